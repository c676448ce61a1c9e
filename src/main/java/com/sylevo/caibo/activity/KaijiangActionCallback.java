package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.app.ticket.LotteryDraw;
import com.zentarex.util.EventNameMapper;
import com.zentarex.widget.ListRefreshHelper;

final class KaijiangActionCallback implements ListActionCallback {
    final KaiJiangActivity activity;
    
    KaijiangActionCallback(KaiJiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        // Opening starts the idle timer; closing does nothing.
        this.activity.startIdleTimer();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onItemSelected(ListRefreshHelper ref, View pull, int index) {
        // The list position is one ahead of the adapter, so position 1 reads adapter item 0.
        // Anything other than a LotteryDraw, including null, is ignored.
        Object obj = this.activity.refreshHelper.getAdapter().getItem(index - 1);
        if (obj instanceof LotteryDraw) {
            LotteryDraw drawObj = (LotteryDraw) obj;

            // Newlines are stripped from the content before it goes into a detail intent.
            final String text = drawObj.content.replaceAll("\n", "");
            final String issue = drawObj.issue;

            // Codes 201, 200 and 400 open their own result screens. 113 and 001 get the simple
            // detail with the content alone. Any other code gets the issue prefixed to the
            // content, so issue "x" with text "y" passes "xy".
            if (drawObj.code.equals("201")) {
                this.activity.startActivity(new Intent(this.activity,
                        JingcaiZuqiuKaijiangActivity.class));
            } else if (drawObj.code.equals("200")) {
                this.activity.startActivity(new Intent(this.activity,
                        JingcaiBasketBallKaijiangActivity.class));
            } else if (drawObj.code.equals("400")) {
                this.activity.startActivity(new Intent(this.activity,
                        BeidanKaijiangActivity.class));
            } else if (drawObj.code.equals("113") || drawObj.code.equals("001")) {
                this.activity.startActivity(LotteryDetailsActivity
                        .createSimpleDetailIntent(this.activity, drawObj.code,
                                drawObj.name, text, true));
            } else {
                this.activity.startActivity(LotteryDetailsActivity
                        .createDetailIntent(this.activity, drawObj.code,
                                drawObj.name, issue + text, true));
            }

            // This runs after every branch.
            com.umeng.a.a_2.a(this.activity, EventNameMapper
                    .getEventByTypeAndCode((byte) 18, drawObj.code));
        }
    }
}
