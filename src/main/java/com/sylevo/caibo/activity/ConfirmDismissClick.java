/*
 * Click listener that dismisses the dialog passed to its constructor when its view is tapped. It
 * changes no ticket or activity state.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

final class ConfirmDismissClick implements View.OnClickListener {
        ConfirmDismissClick(final JingcaiZuQiuNewAcitivity a, final Dialog d) {
            activity = a;
            dialog = d;
        }

        @Override
        public final void onClick(View view) {
            dialog.dismiss();
        }
        final JingcaiZuQiuNewAcitivity activity;
        final Dialog dialog;
    }
