/*
 * Click listener that reloads the activity's current play by calling switchPlayType with the play
 * type the activity already holds, for any view clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ActivityRefreshClick implements View.OnClickListener {
        
        ActivityRefreshClick(final JingcaiZuQiuNewAcitivity a) {
            activity = a;
        }

        @Override
        public final void onClick(View view) {
            JingcaiZuQiuNewAcitivity.switchPlayType(activity, activity.playType);
        }
        final JingcaiZuQiuNewAcitivity activity;
    }
