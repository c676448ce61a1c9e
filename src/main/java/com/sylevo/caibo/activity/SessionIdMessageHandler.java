/*
 * Handles replies for a BaseActivity, but only once that activity is created. The progress
 * indicator is dismissed before anything else, and messages with no payload are then dropped. A
 * what-0 reply with arg1 1560 carries a HeartbeatReply whose sessionId goes to CaiboApp before
 * onLoginRefresh runs. A what-3000 reply passes its payload as text to onHeaderText.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.lottery.bet.HeartbeatReply;
import com.zentarex.logging.FileLogger;

final class SessionIdMessageHandler extends BaseMessageCallback {
	final BaseActivity activity;
	
	SessionIdMessageHandler(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (activity.created) {
			int resend = msg.what;
			
			activity.dismissProgress();
			
			Object obj = msg.obj;
			// Returning here also skips the closing debug log.
			if (obj == null) return;


			if (resend == 0) {
				int msgId = msg.arg1;
				switch (msgId) {
					case 1560:
						if (FileLogger.enabled) FileLogger.logDebug(activity.pendingText, "获取sessionId返回");
						HeartbeatReply reply = (HeartbeatReply)obj;
						CaiboApp app = CaiboApp.getInstance();
						// With no app instance, the session id is not stored and no refresh
						// happens.
						if (app != null) {
							CaiboApp.setSessionId(reply.sessionId);
							activity.onLoginRefresh();
						}
						break;
						
				}
			} else if (resend == 3000 && obj != null) {
				String text = (String)obj;
				activity.onHeaderText(text);
			}
			
			// Unlike the call above, this log is not guarded by FileLogger.enabled.
			FileLogger.logDebug(activity.pendingText, "~~~~end 获取sessionId~~~");
		}
	}
}
