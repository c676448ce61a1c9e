/*
 * Click handler for MyLotteryActivity. It sends a fetch with hoursText and the current account's
 * userId only when isbindmobile and autheniction are both stored as false. Otherwise it shows a
 * prompt whose confirm button is handled by LotteryCompleteInfoCallback.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.AlarmDialog2;

final class LotteryBindClickListener implements View.OnClickListener {
    LotteryBindClickListener(MyLotteryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Both flags default to true when absent, so with no stored values the prompt is always
        // shown. IdentityBindHandler stores isbindmobile as false after a successful binding.
        boolean bindMobile = SharedPrefsUtil.getBooleanDefaultTrue(this.activity.context10, "isbindmobile");
        boolean auth = SharedPrefsUtil.getBooleanDefaultTrue(this.activity.context10, "autheniction");
        if (!bindMobile && !auth) {
            RequestSender.getInstance().sendFetch(this.activity.getDataCallback(), this.activity.hoursText,
                                                  CaiboApp.getInstance().getCurrentAccount().userId);
        } else {
            AlarmDialog2 alarmDialog = new AlarmDialog2(this.activity.context10, new LotteryCompleteInfoCallback(this));
            alarmDialog.setAlarmTitle("提示");
            alarmDialog.setAlarmMessage("尚未完善信息,是否现在完善?");
            alarmDialog.show();
        }
    }

    final MyLotteryActivity activity;
}
