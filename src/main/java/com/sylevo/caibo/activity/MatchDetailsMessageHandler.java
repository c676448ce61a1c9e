/*
 * Dispatches MatchDetailsActivity replies by arg1, with what 0 meaning success: 305 loads and
 * shows the match details, while 313 and 320 switch the goal-notice state. Each reply first
 * dismisses and clears progressDialog5. When 313 or 320 fails, goalNotice is set to the opposite
 * of what success would give, and notifyRadio follows it when visible. For those two codes a toast
 * then reports the outcome.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.model.MatchInfo2;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;

final class MatchDetailsMessageHandler extends BaseMessageCallback {
    final MatchDetailsActivity activity;

    MatchDetailsMessageHandler(MatchDetailsActivity matchdetailsactivity)
    {
        activity = matchdetailsactivity;
    }

    @Override
    public final void onResult(int msgType, int matchId,int wagerFlag, Object messageObject)
    {
        super.onResult( msgType, matchId,wagerFlag, messageObject );
    }

    public final void handleMessage( Message message )
    {
        int msgType = message.what;
        // arg1 holds the reply type compared with 305, 313 and 320 below.
        int matchId = message.arg1;
        String s = null;
        if( activity.progressDialog5 != null && activity.progressDialog5.isShowing() )
            activity.progressDialog5.dismiss();
        activity.progressDialog5 = null;
        if( msgType == 0 )
            switch( matchId )
            {


            case 305:
            	FileLogger.logDebug("MatchDetailsActivity", "GETMATCHINFO");
                MatchInfo2 matchinfo = (MatchInfo2)message.obj;
                // Kept on the activity because the 313 and 320 branches and the follow handlers
                // read matchInfo later.
                activity.matchInfo=matchinfo;
                activity.showMatchDetails(matchinfo);
                break;

            case 313:
                s = "\u6DFB\u52A0\u6210\u529F";
                // When the match is followed, notifyRadio and goalNotice reflect the notice;
                // otherwise only followButton's text changes and goalNotice is not updated.
                if("1".equals(activity.matchInfo.attentionFlag))
                {
                    activity.notifyRadio.setChecked(true);
                    activity.matchInfo.goalNotice = "1";
                } else
{
                    activity.followButton.setText(R.string.matchdetails_cancelnoticenewgoal);
}
                break;

            case 320:
                s = "\u53D6\u6D88\u6210\u529F";
                if("1".equals(activity.matchInfo.attentionFlag))
                 {
                    activity.notifyRadio.setChecked(false);
                    activity.matchInfo.goalNotice = "0";
                      }
                else
                {
                    	activity.followButton.setText(R.string.matchdetails_noticemenewgoal);
}
                break;

            default:
                break;
            }
        else
            switch( matchId )
            {
           

            case 305:
                activity.showLongToast("\u83B7\u53D6\u6BD4\u8D5B\u8BE6\u60C5\u4FE1\u606F\u5931\u8D25\uFF0C\u8BF7\u6309\u5237\u65B0\u6309\u94AE\u91CD\u8BD5");
                break;

            case 313:
            	activity.matchInfo.goalNotice = "0";
                if( activity.notifyRadio.isShown() )
                    activity.notifyRadio.setChecked( false );
                s = "\u6DFB\u52A0\u8FDB\u7403\u901A\u77E5\u5931\u8D25\uFF01";
                break;

            case 320:
            	activity.matchInfo.goalNotice = "1";
                if( activity.notifyRadio.isShown() )
                    activity.notifyRadio.setChecked( true );
                s = "\u53D6\u6D88\u8FDB\u7403\u901A\u77E5\u5931\u8D25\uFF01";
                break;

            default:
                break;
            }
        // s is set only in the 313 and 320 branches, so only those two codes show a toast here; a
        // failed 305 shows its own toast above.
        if( matchId == 313 || matchId == 320 )
            activity.showLongToast( s );
    }

}
