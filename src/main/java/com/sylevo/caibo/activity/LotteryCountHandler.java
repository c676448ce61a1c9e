/*
 * Shows a count badge in the given TextView, driven by the arg2 of each message.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

public final class LotteryCountHandler extends Handler {

    public LotteryCountHandler(MyLotteryActivity activity, TextView view) {

        super();
        this.activity = activity;
        this.countView = view;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);

        // A positive arg2 shows the number as text and zero hides the view. A negative value
        // leaves the view as it was.
        if (message.arg2 > 0) {
            this.countView.setVisibility(View.VISIBLE);
            this.countView.setText(message.arg2 + "");
        } else if (message.arg2 == 0) {

            this.countView.setVisibility(View.GONE);
        }
    }

    TextView countView;

    final MyLotteryActivity activity;
}
