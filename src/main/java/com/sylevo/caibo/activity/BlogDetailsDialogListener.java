/*
 * Handles choices from the blog detail menu: on event 4 it reads the chosen index from args[0] and
 * either refreshes comments behind a wait indicator or shows a delete confirmation and sends a log
 * request, then closes the menu. Event 5 with index 0 only closes the menu.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.BetCallback;

final class BlogDetailsDialogListener implements BetCallback {
    final BlogDetailsActivity activity;

    BlogDetailsDialogListener(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int event, Object... args) {
        if(event == 4) {
            // args[0] must be present and its text an integer, otherwise parseInt throws before
            // the menu is dismissed.
            switch(Integer.parseInt(args[0].toString())) {
            case 0:
                activity.showLogoWait();
                activity.refreshComments();
                break;
            case 1:
                // The confirmation dialog is built on first use and reused for later choices.
                if(activity.favoriteDialog == null) {
                    activity.favoriteDialog = new AlarmDialog2(activity.context5, activity.dialogListener);
                }

                // With pendingAction back at actionNone, an event 0 reaching
                // BlogDetailsConfirmCallback sends a plain query rather than a favorite request.
                activity.pendingAction = activity.actionNone;
                activity.favoriteDialog.setAlarmTitle("提示");
                activity.favoriteDialog.setAlarmMessage("是否确定删除此博文？");
                activity.favoriteDialog.show();
                RequestSender.getInstance().sendLog("", activity.userId, activity.userNickname, activity.requestCallback);
            }

            activity.menuDialog.dismiss();
        } else if(event == 5 && Integer.parseInt(args[0].toString()) == 0) {
            activity.menuDialog.dismiss();
        }

        return true;
    }
}
