/*
 * Handles the reply to a heartbeat request from HeartBeatHandlerService and always stops that
 * service when done.
 */
package com.sylevo.caibo.service;

import android.os.Message;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.lottery.bet.HeartbeatReply;
import com.zentarex.logging.FileLogger;

final class HeartBeatHandler extends BaseMessageCallback {
	final HeartBeatHandlerService service;

	HeartBeatHandler(HeartBeatHandlerService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		int what = msg.what;
		// A missing reply stops the service without changing the stored heartbeat flag.
		if (msg.obj == null) {
			this.service.stopSelf();
			return;
		}
		// Only a success reply with arg1 1103 updates the session id. Any non-zero what records
		// failure, which makes CheckLatestHandler start the heartbeat service again.
		if (what == 0) {
			switch (msg.arg1)
			{
			case 1103:
				if (FileLogger.enabled) {
					FileLogger.logDebug("HeartBeatHandlerService", "心跳请求返回");
				}
				HeartbeatReply response = (HeartbeatReply) msg.obj;

				if (HeartBeatHandlerService.app != null) {
					CaiboApp.setSessionId(response.sessionId);
					SharedPrefsUtil.putBoolean(this.service.getApplicationContext(),
							"heartbeatsuccess", true);
				}
				break;
			default:
				break;
			}
		} else {
			SharedPrefsUtil.putBoolean(this.service.getApplicationContext(),
					"heartbeatsuccess", false);
		}

		FileLogger.logDebug("HeartBeatHandlerService", "~~~~end Heratbeat~~~");
		this.service.stopSelf();
	}
}
