/*
 * On event 1, takes one digit from the file path in data[0], shows the pick button for that image
 * slot again, clears tempPath and disables submit. Other events do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.transaction.EventCallback;

final class ChangeInfoEventListener implements EventCallback {

    final SelfService_ChangeInfo activity;

    ChangeInfoEventListener(SelfService_ChangeInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int event, Object... data) {
        if (event == 1) {
            // the fifth-last character of the path selects the image slot
            int eventId = Integer.valueOf(data[0].toString()
                    .substring(data[0].toString().length() - 5, data[0].toString().length() - 4));
            // Digits other than 1 to 4 change no button but still clear the path and disable
            // submit.
            switch (eventId) {
                case 1:
                    this.activity.frontButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    this.activity.backButton.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    this.activity.newFrontButton.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    this.activity.newBackButton.setVisibility(View.VISIBLE);
                    break;
            }
            this.activity.tempPath = "";
            this.activity.disableSubmitButton();
        }
    }
}
