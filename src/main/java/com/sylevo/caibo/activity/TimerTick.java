/*
 * Runs every second on the pollTimer thread and drives the activity's countdown. While time
 * remains, it decrements the countdown, may trigger a lottery-info refresh, and sends what=1 to
 * missionHandler. At zero, it counts ticks in pendingCount and, with issueNo non-empty, sends one
 * data request.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.request.RequestBuilder;
import com.zentarex.logging.FileLogger;

import java.util.TimerTask;

/**
 * 倒计时
 * 
 */
final class TimerTick extends TimerTask {
	final TimerHandler handler;

	TimerTick(TimerHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
	    // 倒计时结束
		if (handler.activity.countdownSeconds <= 0) {
			handler.activity.pendingCount++;
			// dataPending lets only one request go out per expiry, while pendingCount keeps
			// growing each second.
			if (!handler.activity.dataPending) {
				if (!handler.activity.issueNo.equals("")) {
					handler.activity.dataPending = true;
					handler.activity.isLastDay = true;
					handler.activity.requestSender.send(
							handler.activity.getClass().getName(),
							RequestBuilder.build(handler.activity.getDataCallback(),
									ClientConfig.getInstance(), handler.activity.lotteryCode));
				}
			}
		} else {
		    // 倒计时
			handler.activity.countdownSeconds -= 1;
			
			
				if(handler.activity.issueIds!=null){
					String latestIssue = handler.activity.parseOptions(handler.activity.issueIds).get(0).getIssueNo();
					// The gap between the two issue numbers must be 2 to 9; 105 and 103 give 2.
					// Inside that gap the refresh fires once countdownSeconds drops below 600
					// minus bonusLimit (540 with a bonusLimit of 60). It then fires again on every
					// later tick.
					long qihao1=Long.parseLong(handler.activity.issueNo)-Long.parseLong(latestIssue);
					if(qihao1>1&&qihao1<10){
						if(handler.activity.countdownSeconds<(10*60)-(handler.activity.bonusLimit)){
							Message message=new Message();
							message.what=1;
							handler.activity.resultHandler.sendMessage(message);
							handler.activity.requestLotteryInfo();
						}
					}
				}
			
			handler.activity.isLastDay = false;

			// 通知界面更新
			Message message = new Message();
			message.what = 1;
			handler.activity.missionHandler.sendMessage(message);

			FileLogger.logDebug("currentTime",
					handler.activity.countdownSeconds + "");
		}
	}
}
