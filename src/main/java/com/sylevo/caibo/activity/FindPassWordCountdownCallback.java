/*
 * Updates the verification-code countdown on the FindPassWordChecking screen each time it gets an
 * event, using the activity's countdownSeconds, views, button and timer as shared state.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import com.zentarex.transaction.EventCallback;

final class FindPassWordCountdownCallback implements EventCallback {
    final FindPassWordChecking activity;

    FindPassWordCountdownCallback(FindPassWordChecking activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int eventId, Object... params) {
        // The count is decremented first. From 60 the first event shows 59 and later events show
        // down to 0. The next event reaches -1, which hides the countdown, shows the note,
        // re-enables the button, stops and clears the timer and resets the count to 60.
        this.activity.countdownSeconds--;
        if (this.activity.countdownSeconds >= 0) {
            this.activity.countdownContainer.setVisibility(View.VISIBLE);
            this.activity.noteText.setVisibility(View.GONE);
            this.activity.countdownText.setText(String.valueOf(this.activity.countdownSeconds));
            return;
        }
        this.activity.countdownContainer.setVisibility(View.GONE);
        this.activity.noteText.setVisibility(View.VISIBLE);
        this.activity.getCodeButton.setEnabled(true);
        // The null check covers a countdown that ends after the timer was already cleared
        // elsewhere.
        if (this.activity.countdownTimer != null) {
            this.activity.countdownTimer.stop();
            this.activity.countdownTimer = null;
        }
        this.activity.countdownSeconds = 60;
    }
}
