/*
 * Waits up to CheckInstallService.timeout milliseconds for a running process whose name contains
 * processName, then reports it. The process list is re-read on every pass with no pause between
 * reads. On the first match it sends a key/value request (key extraInfo, value the subscriber id)
 * under the service name, removes msgCode from pendingInstalls, and ends. If the deadline passes,
 * nothing is sent and the code stays pending.
 */
package com.sylevo.caibo.service;

import android.app.ActivityManager;

import com.sylevo.lottery.response.KeyValueRequest;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.CaiboApp;
import com.zentarex.util.LotteryUtils;

import java.util.ArrayList;

final class ProcessWatchThread extends java.lang.Thread {
	final CheckInstallService service;
	final String processName;
	final String extraInfo;
	final int msgCode;

	ProcessWatchThread(CheckInstallService service, String threadName, String processName, String extraInfo, int msgCode) {
		super(threadName);
		this.service = service;
		this.processName = processName;
		this.extraInfo = extraInfo;
		this.msgCode = msgCode;
	}

	@Override
	public final void run() {
		super.run();
		long deadline = System.currentTimeMillis() + CheckInstallService.timeout;

		while(deadline >= System.currentTimeMillis()) {
			ArrayList<ActivityManager.RunningAppProcessInfo> processes = (ArrayList<ActivityManager.RunningAppProcessInfo>) ((ActivityManager) service.getSystemService("activity")).getRunningAppProcesses();
			int count = processes.size();

			for(int j = 0; j < count; ++j) {
				if(processes.get(j).processName.contains(processName)) {
					String cacheKey = CheckInstallService.getServiceName(service);
					KeyValueRequest request = new KeyValueRequest(service.listener, ClientConfig.getInstance());
					String subscriberId = LotteryUtils.getSubscriberIdOrDefault(service.getApplicationContext());
					request.setKey(extraInfo);
					request.setValue(subscriberId);
					((CaiboApp)service.getApplicationContext()).getRequestManager().send(cacheKey, request);
					service.pendingInstalls.remove(Integer.valueOf(msgCode));
					return;
				}
			}
		}

	}
}
