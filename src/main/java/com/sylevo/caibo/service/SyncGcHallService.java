/*
 * Service that downloads the hall sync file once per creation and then stops. onCreate starts one
 * worker thread. Its run fetches the file at the configured URL under key_gchallsyncfile and calls
 * stopSelf when the download call returns.
 */
package com.sylevo.caibo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.FileDownloadUtil;

public class SyncGcHallService extends Service implements Runnable {
	Thread thread=null;
	
	static CaiboApp app = null;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}
	
	@Override
	public void onDestroy() {
		thread = null;
		super.onDestroy();
		FileLogger.logDebug("SyncGcHallService", "!!SyncGcHallService onDestory!!");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		FileLogger.logDebug("SyncGcHallService", "!!SyncGcHallService onStart!!");
		// A null intent stops only this start id.
		if (intent == null)
		{//intent 为空时停止服务
			FileLogger.logDebug("SyncGcHallService", "SyncGcHallService onStart intent is null");
			this.stopSelf(startId);
		}
		else super.onStart(intent, startId);
	}	
	
	@Override
	public void run() {
		//下载大厅同步文件
		FileLogger.logDebug("SyncGcHallService", "~~~~run sync gchall~~~");
        FileDownloadUtil.downloadFile(getString(R.string.gchall_synclocation_hallurl),
                "key_gchallsyncfile", this);
        // stopSelf with no id stops the service even if other start requests arrived meanwhile.
        this.stopSelf();
	}	
}
