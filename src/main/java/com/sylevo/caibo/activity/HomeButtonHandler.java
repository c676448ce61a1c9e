/*
 * Handler bound to one HomeButton that sets the badge count from each message's arg2; the other
 * message fields are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.widget.HomeButton;

public final class HomeButtonHandler extends Handler {
    final Cp365HomeActivity activity;
    HomeButton homeButton;

    public HomeButtonHandler(Cp365HomeActivity activity, HomeButton homeButton) {
        this.activity = activity;
        this.homeButton = homeButton;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // For example, arg2 = 3 sets a badge count of 3.
        this.homeButton.setBadgeCount(msg.arg2);
    }
}
