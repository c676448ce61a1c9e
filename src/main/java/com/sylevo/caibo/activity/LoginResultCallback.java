/*
 * Event callback that reacts only to event 0 and ignores every other id.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class LoginResultCallback implements EventCallback {
        LoginResultCallback(final JingcaiZuQiuNewAcitivity a) {
            activity = a;
        }

        @Override
        public final void onEvent(int eventId, Object... args) {
            if (eventId == 0) {
                // The first argument's string form is parsed. parseBoolean gives true only for
                // "true" in any letter case, and any other text gives false.
                activity.setSelectionChanged(Boolean.parseBoolean(args[0].toString()));
            }
        }
        final JingcaiZuQiuNewAcitivity activity;
    }
