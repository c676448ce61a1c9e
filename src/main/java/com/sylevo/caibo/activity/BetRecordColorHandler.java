/*
 * Restyles a view that MyBetRecordInfoActivity passes in msg.obj. Code 1 sets a TextView's text to
 * titletextcolor, and code 2 gives a LinearLayout the trans background. A null object or any other
 * code does nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

final class BetRecordColorHandler extends Handler {

    BetRecordColorHandler(MyBetRecordInfoActivity base) {
        activity = base;
    }
    final MyBetRecordInfoActivity  activity;

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // For code 1, msg.obj must be a TextView, or the cast throws ClassCastException.
                if (msg.obj != null) {
                    ((TextView) msg.obj).setTextColor(activity.getResources().getColor(R.color.titletextcolor));
                }
            }
                break;
            case 2: {
                if (msg.obj != null) {
                    ((LinearLayout) msg.obj).setBackgroundResource(R.color.trans);
                }
            }
                break;
            default:
                break;
        }
    }
}
