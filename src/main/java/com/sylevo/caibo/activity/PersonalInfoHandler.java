package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.model.UserInfo2;

import java.util.ArrayList;

/**
 * Applies results of the personal-info requests; arg1 identifies the request, what is zero on
 * success.
 */
final class PersonalInfoHandler extends BaseMessageCallback {

    final PersonalInformationActivity activity;

    PersonalInfoHandler(PersonalInformationActivity personalinformationactivity) {
        activity = personalinformationactivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages arriving when created is false are dropped before any UI is touched.
        if (!activity.created) {
            return;
        }
        int i = message.what;
        int j = message.arg1;
        activity.hideLogoWait();
        // On any failure the activity finishes after the message is shown.
        if (i != 0) {
            // Request 114 has its own text; other failures map what to a string resource, 0
            // meaning none.
            if (114 == j) {
                activity.showLongToast("获取用户数据失败");
            } else {
                int k = ErrorMessageMapper.getErrorMessageRes(message.what);
                if (k != 0) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, k, Toast.LENGTH_LONG).show();
                }
            }
            activity.finish();
            return;
        }
        switch (j) {
        case 114:
            activity.userInfo = (UserInfo2) message.obj;
            activity.showUserInfo(activity.userInfo);
            break;
        case 116:
            activity.userInfo = (UserInfo2) message.obj;
            activity.showUserInfo(activity.userInfo);
            break;
        case 135:
            // Follow moves 0→1 and 2→3; other states are left as they are, but the toast still
            // shows.
            if (activity.userInfo.attentionStatus == 0 || activity.userInfo.attentionStatus == 2) {
                activity.userInfo.attentionStatus = 1 + activity.userInfo.attentionStatus;
                activity.updateActionButton(activity.userInfo.attentionStatus);
            }
            activity.showLongToast("添加关注成功");
            break;
        case 136:
            // Unfollow moves 3→2 and 1→0, undoing step 135.
            if (activity.userInfo.attentionStatus == 3 || activity.userInfo.attentionStatus == 1) {
                activity.userInfo.attentionStatus = -1 + activity.userInfo.attentionStatus;
                activity.updateActionButton(activity.userInfo.attentionStatus);
            }
            activity.showLongToast("成功解除关注");
            break;
        case 289:
            // Keeps the post count in step after request 289 succeeds.
            activity.userInfo.topicSize = -1 + activity.userInfo.topicSize;
            break;
        case 388:
            activity.dismissProgress();
            if (message.obj != null) {
                ArrayList arraylist = (ArrayList) message.obj;
                // Only the first order is read; an empty list does nothing beyond dismissing
                // progress.
                if (arraylist != null && arraylist.size() > 0) {
                    activity.displayName = ((BetOrder) arraylist.get(0)).userName;
                    String s = ((BetOrder) arraylist.get(0)).nickName;
                    String s1 = ((BetOrder) arraylist.get(0)).userId;
                    boolean flag1;
                    // flag1 is true when the order's user differs from getSafeUsername().
                    if (!activity.displayName.equals(activity.getSafeUsername()))
                    {
                        flag1 = true;
                    } else
                    {
                        flag1 = false;
                    }
                    // pendingFlag3 (set by the co-buy row) picks which screen opens; both get the same arguments.
                    if (activity.pendingFlag3)
                    {
                        activity.openRecord(activity.displayName, s, s1, flag1);
                    } else
                    {
                        activity.openBetRecord(activity.displayName, s, s1, flag1);
                    }
                }
            }
            break;
        default:
            break;
        }
    }
}
