/*
 * Handles replies posted to a base activity. While the activity is resumed, it dismisses the
 * progress dialog for each reply. For a successful reply whose arg1 is 1560, it also stores the
 * session id carried by a HeartbeatReply through CaiboApp.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.lottery.bet.HeartbeatReply;
import com.sylevo.caibo.CaiboApp;
import com.zentarex.logging.FileLogger;

final class BaseActivityMessageHandler extends BaseMessageCallback {
    final BaseFragmentActivity activity;

    BaseActivityMessageHandler(BaseFragmentActivity baseactivity)
    {
        activity = baseactivity;
    }

    public final void handleMessage( Message message )
    {
        // Messages that arrive while the activity is not resumed are dropped whole, so the
        // progress dialog is not dismissed for them.
        if( activity.resumed )
        {
            int i = message.what;
            activity.dismissProgressDialog();
            if( message.obj != null )
            {
                // what 0 marks success; the cast below assumes obj is a HeartbeatReply whenever
                // arg1 is 1560.
                if( i == 0 )
                    switch( message.arg1 )
                    {
                    case 1560:
                        if( FileLogger.enabled )
                            FileLogger.logDebug( activity.tag, "\u83B7\u53D6sessionId\u8FD4\u56DE" );
                    	HeartbeatReply heartbeatreply = (HeartbeatReply)message.obj;
                    	if( CaiboApp.getInstance() != null)
                        {
                            CaiboApp.setSessionId(heartbeatreply.sessionId );
                        }
                        break;
                    }
                // Logged whenever obj is non-null, whatever what and arg1 are, and without the
                // FileLogger.enabled check used above.
                FileLogger.logDebug( activity.tag, "~~~~end \u83B7\u53D6sessionId~~~" );
            }
        }
    }
}
