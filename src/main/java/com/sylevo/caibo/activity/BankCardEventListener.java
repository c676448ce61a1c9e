/*
 * Reacts to event 1 from the transaction library by reading one digit from the file path in
 * data[0] and making the pick button for that image slot visible again. It then clears the
 * activity's current image path and disables commit. Other event codes are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.transaction.EventCallback;

final class BankCardEventListener implements EventCallback {

    final SelfService_BankCard activity;

    BankCardEventListener(SelfService_BankCard activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int event, Object... data) {
        if (event == 1) {
            // the fifth-last character of the path selects the image slot
            int eventId = Integer.valueOf(data[0].toString()
                    .substring(data[0].toString().length() - 5, data[0].toString().length() - 4));
            // Digits 3, 4, 9 and 0 match no case, so no button changes, but the path is still
            // cleared below.
            switch (eventId) {
                case 1:
                    this.activity.identityFrontPickButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    this.activity.identityBackPickButton.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    this.activity.bankFrontPickButton.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    this.activity.bankBackPickButton.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    this.activity.replaceFrontPickButton.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    this.activity.replaceBackPickButton.setVisibility(View.VISIBLE);
                    break;
            }
            // Runs for every event-1 call, whichever slot matched.
            this.activity.currentImageFullPath = "";
            this.activity.disableCommit();
        }
    }
}
