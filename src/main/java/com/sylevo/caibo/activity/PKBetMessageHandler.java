/*
 * Handles replies for PKBetActivity and acts only when what is 0 and obj is set. Operation 378
 * appends a SortOptions array to the activity's items and refreshes the list. Operation 379 either
 * sets RESULT_OK and finishes the activity when arg2 is 0, or shows an AlarmDialog2 with obj as
 * its text when arg2 is 1.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.zentarex.control.AlarmDialog2;
import com.sylevo.caibo.model.SortOptions;

final class PKBetMessageHandler extends BaseMessageCallback {
    final PKBetActivity activity;

    PKBetMessageHandler(PKBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        int status = message.what;
        int opcode = message.arg1;
        // Runs before the status check, so the wait indicator is hidden even for failed or empty
        // replies.
        activity.hideLogoWait();

        if (status == 0 && message.obj != null) {
            if (opcode == 378) {
                // The appended options land after any rows already present; notifyDataSetChanged
                // is what makes the list show them.
                SortOptions[] options = (SortOptions[]) message.obj;
                for (int i = 0; i < options.length; i++) {
                    activity.items.add(options[i]);
                }
                activity.adapter.notifyDataSetChanged();
            } else if (opcode == 379) {
                int value = message.arg2;
                String payload = (String) message.obj;
                if (value == 0) {
                    Intent intent = new Intent(activity, PKBetActivity.class);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.showLongToast("");
                    activity.finish();
                } else if (value == 1) {
                    new AlarmDialog2(activity, 2, new PKBetConfirmCallback(this),
                            "", payload).show();
                }
            }
        }
    }

    @Override
    public void onResult(int id, int v0, int v1, Object payload) {
        super.onResult(id, v0, v1, payload);
    }
}
