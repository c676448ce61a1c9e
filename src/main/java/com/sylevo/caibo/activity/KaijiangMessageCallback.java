/*
 * Handles responses to the draw hall request (event 352) on the results screen. When msg.what is
 * 0, it refills the activity's item list from the returned draws and refreshes the list. Otherwise
 * it logs a failure, shows a toast and ends the pull refresh.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.logging.FileLogger;

import java.util.Vector;

final class KaijiangMessageCallback extends BaseMessageCallback {
    final KaiJiangActivity activity;
    
    KaijiangMessageCallback(KaiJiangActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Nothing is handled while created is false, not even hiding the wait indicator.
        if (!this.activity.created) return;
        
        final int msgType = msg.what;
        final int msgEvent = msg.arg1;

        this.activity.hideLogoWait();

        if (msgType == 0) {
            switch (msgEvent) {
            // 开奖大厅
            case 352:
                // Cleared first, so a null or empty response leaves an empty list instead of stale
                // draws.
                this.activity.items.clear();
                Vector drawVector = (Vector) msg.obj;

                if (drawVector != null && drawVector.size() > 0) {
                    KaiJiangActivity.addOrderedDraws(this.activity, drawVector);
                }
                this.activity.refreshHelper.updateData(false,
                        this.activity.items);
                this.activity.refreshHelper.completeRefresh();
                break;
            }
        } else {
            FileLogger.logDebug(this.activity.pendingText, "response fail");
            switch (msgEvent) {
            // 开奖大厅
            case 352:
                this.activity.showLongToast("获取开奖大厅失败");
                this.activity.listView.onRefreshComplete();
                break;
            }
        }
    }
}
