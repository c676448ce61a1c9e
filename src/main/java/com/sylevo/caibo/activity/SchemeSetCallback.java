/*
 * Passes text events from the dialog's tape view back into the dialog: events other than 105 are
 * ignored, and userInput keeps the latest value.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class SchemeSetCallback implements EventCallback {
    final SchemeSetDialog dialog;

    SchemeSetCallback(final SchemeSetDialog d) {
        super();
        this.dialog = d;
    }

    // event 105 delivers the text entered in the tape view
    @Override
    public void onEvent(final int evt, final Object ... args) {
        if (evt == 105) {
            // args[0] must be a String or null, or the cast throws.
            this.dialog.userInput = (String) args[0];
        }

    }
}
