/*
 * Applies server replies to the search result screen, always dismissing progressDialog8 first. On
 * success it dispatches on the command: 377 and 388 fill items, 116 loads the user's follow info,
 * and 135 and 136 step attentionStatus after a follow or unfollow. requestId is reset to -1 after
 * each message, except when a list reply is empty and the method returns early.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.View;

import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.model.UserInfo2;

import java.util.ArrayList;

final class SearchResultHandler extends BaseMessageCallback {

    final SearchResultActivity activity;

    SearchResultHandler(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, int command, int totalResults, Object obj) {
        super.onResult(resultCode, command, totalResults, obj);
    }

    @Override
    public void handleMessage(Message msg) {
        int resultCode = msg.what;
        int command = msg.arg1;
        if (activity.progressDialog8.isShowing()) {
            activity.progressDialog8.dismiss();
        }
        if (resultCode == 0) {
            switch (command) {
                // Appends to the current items, so successive pages accumulate. An empty array
                // shows the no-result view and returns before requestId is reset.
                case 377: {
                    if (msg.obj != null) {
                        BetOrder[] data = (BetOrder[]) msg.obj;
                        if (data.length == 0) {
                            activity.noResultView.setVisibility(View.VISIBLE);
                            return;
                        }
                        for (int i = 0; i < data.length; i++) {
                            activity.items.add(data[i]);
                        }
                        activity.adapter.notifyDataSetChanged();
                    }
                    break;
                }
                // Replaces items with the reply list itself. The adapter reads activity.items on
                // every call, so it sees the new list after notifyDataSetChanged.
                case 388:
                    if (msg.obj != null) {
                        activity.items = (ArrayList<BetOrder>) msg.obj;
                        if (activity.items.size() == 0) {
                            activity.noResultView.setVisibility(View.VISIBLE);
                            return;
                        }
                        activity.adapter.notifyDataSetChanged();
                    }
                    break;
                case 116:
                    // Once userInfo is set, the adapter stops sending its follow-state request,
                    // because it sends one only while userInfo is null.
                    activity.userInfo = (UserInfo2) msg.obj;
                    SearchResultActivity.updateAttentionButton(activity, activity.userInfo.attentionStatus);
                    break;
                case 135:
                    // After a follow, status 0 becomes 1 and 2 becomes 3. Other values leave the
                    // button unchanged, but the toast still shows.
                    if (activity.userInfo.attentionStatus == 0 || activity.userInfo.attentionStatus == 2) {
                        activity.userInfo.attentionStatus++;
                        SearchResultActivity.updateAttentionButton(activity, activity.userInfo.attentionStatus);
                    }
                    activity.showLongToast("添加关注成功");
                    break;
                case 136:
                    // The reverse step after an unfollow: 3 becomes 2 and 1 becomes 0.
                    if (activity.userInfo.attentionStatus == 3 ||
                            activity.userInfo.attentionStatus == 1) {
                        activity.userInfo.attentionStatus--;
                        SearchResultActivity.updateAttentionButton(activity, activity.userInfo.attentionStatus);
                    }
                    activity.showLongToast("成功解除关注");
                    break;
            }
        }
        // Also runs for error replies, where the only other action is dismissing the dialog.
        activity.requestId = -1;
    }
}
