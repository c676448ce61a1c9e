package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.zgzcw.R;

/**
 * Handles the reply to an unfollow request.
 */
final class MatchDetailsUnfollowHandler extends BaseMessageCallback {
    final MatchDetailsActivity activity;

    MatchDetailsUnfollowHandler(MatchDetailsActivity matchdetailsactivity)
    {
        activity = matchdetailsactivity;
    }

    public final void handleMessage( Message message )
    {
        int i = message.what;
        // The progress dialog is closed and cleared whatever the result.
        if( activity.progressDialog5 != null && activity.progressDialog5.isShowing() )
            activity.progressDialog5.dismiss();
        activity.progressDialog5 = null;
        if( i == 0 )
        {
            activity.matchInfo.attentionFlag = "0"; //没有关注
            activity.followButton.setText(R.string.add_to_my_attention);
            activity.showLongToast("\u53D6\u6D88\u5173\u6CE8\u6210\u529F");
        } else
        {
        	activity.matchInfo.attentionFlag = "1"; //已经关注
            activity.showLongToast("\u53D6\u6D88\u5173\u6CE8\u5931\u8D25");
        }
    }
}
