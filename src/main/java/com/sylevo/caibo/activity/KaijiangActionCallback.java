/*
 * List action handler for the lottery draw results screen. Pulling to open reloads the latest
 * draws. Tapping a row opens the screen that fits that draw's lottery code, then passes an event
 * name built from that code to com.umeng.a.a_2.a.
 */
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
        // Opening (pull to refresh) loads the newest draws again; closing does nothing.
        this.activity.loadLatestDraws();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onItemSelected(ListRefreshHelper ref, View pull, int index) {
        // index - 1 shifts the list position down by one to index the adapter; e.g. tapping
        // position 3 reads adapter item 2. Items that are not LotteryDraw are ignored.
        Object obj = this.activity.refreshHelper.getAdapter().getItem(index - 1);
        if (obj instanceof LotteryDraw) {
            LotteryDraw drawObj = (LotteryDraw) obj;

            final String issue = drawObj.issue;

            // Codes 201, 200 and 400 open their own result screens. 113 and 001 get the detail with
            // the bonus button; any other code the plain detail, both for this draw's issue.
            if (drawObj.lotteryCode.equals("201")) {
                this.activity.startActivity(new Intent(this.activity,
                        JingcaiZuqiuKaijiangActivity.class));
            } else if (drawObj.lotteryCode.equals("200")) {
                this.activity.startActivity(new Intent(this.activity,
                        JingcaiBasketBallKaijiangActivity.class));
            } else if (drawObj.lotteryCode.equals("400")) {
                this.activity.startActivity(new Intent(this.activity,
                        BeidanKaijiangActivity.class));
            } else if (drawObj.lotteryCode.equals("113") || drawObj.lotteryCode.equals("001")) {
                this.activity.startActivity(LotteryDetailsActivity
                        .createIntentWithBouns(this.activity, drawObj.lotteryCode,
                                issue, drawObj.lotteryName, true));
            } else {
                this.activity.startActivity(LotteryDetailsActivity
                        .createIntent(this.activity, drawObj.lotteryCode,
                                issue, drawObj.lotteryName, true));
            }

            // Runs after every route, including the three fixed result screens. The event name
            // comes from type 18 combined with the draw's lottery code, so each code maps to its
            // own event.
            com.umeng.a.a_2.a(this.activity, EventNameMapper
                    .getEventByTypeAndCode((byte) 18, drawObj.lotteryCode));
        }
    }
}
