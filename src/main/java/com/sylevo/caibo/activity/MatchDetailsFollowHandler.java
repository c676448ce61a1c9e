/*
 * Handles the reply to a follow request. It dismisses the pending progress dialog first. On
 * success it records the match as followed and relabels the button; on failure it marks the match
 * as not followed.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.zgzcw.R;

final class MatchDetailsFollowHandler extends BaseMessageCallback {
    final MatchDetailsActivity activity;

    MatchDetailsFollowHandler(MatchDetailsActivity matchdetailsactivity)
    {
        activity = matchdetailsactivity;
    }

    public final void handleMessage( Message message )
    {
        int i = message.what;
        // Every reply, success or not, clears progressDialog5 so a later request can show a fresh
        // dialog.
        if( activity.progressDialog5 != null && activity.progressDialog5.isShowing() )
            activity.progressDialog5.dismiss();
        activity.progressDialog5 = null;
        if( i == 0 )
        {
        	activity.matchInfo.attentionFlag = "1"; //已经关注
            activity.followButton.setText(R.string.remove_from_my_attention);
            activity.showLongToast("\u5173\u6CE8\u6210\u529F\uFF0C\u8BF7\u5728\u6211\u7684\u5173\u6CE8\u91CC\u67E5\u770B\u6BD4\u8D5B\u72B6\u51B5");
        } else
        {
        	// On failure only the flag is reset; the button text is left as it was.
        	activity.matchInfo.attentionFlag = "0"; //没有关注
            activity.showLongToast("\u5173\u6CE8\u5931\u8D25");
        }
    }
}
