/*
 * Click listener that refuses to open the selection dialog while the activity's checked flag is
 * set, showing a toast instead. Otherwise it shows dialog2 and starts the activity's scale
 * animation.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class SlipOpenClick implements View.OnClickListener {
        
        SlipOpenClick(final JingcaiZuQiuNewAcitivity a) {
            activity = a;
        }

        @Override
        public final void onClick(View view) {
            if (activity.isChecked()) {
                activity.showLongToast("抄单不可选择玩法");
                return;
            }
            activity.dialog2.show();
            activity.playScaleAnimation();
        }
        final JingcaiZuQiuNewAcitivity activity;
    }
