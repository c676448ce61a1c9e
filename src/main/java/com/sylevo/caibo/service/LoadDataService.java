/*
 * Background loader run as an IntentService. Each intent is handled on its worker thread, which
 * downloads the admin account list from the server host and then the hall sync file under
 * key_gchallsyncfile.
 */
package com.sylevo.caibo.service;

import android.app.IntentService;
import android.content.Intent;

import com.sylevo.protocol.ProtocolPacketBuilder;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.FileDownloadUtil;

/**
 * 交互初始化服务
 */
public class LoadDataService extends IntentService{

	/**
	 * The name passed to super names the worker thread.
	 */
	public LoadDataService(){
		super("loadDataService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// 从配置文件中下载认证用户列表
		LotteryUtils.downloadWeiboAdminAccounts(ProtocolPacketBuilder.serverHost + "app/config/caibo_master.txt", this);
        //下载大厅同步文件
        FileDownloadUtil.downloadFile(getString(R.string.gchall_synclocation_hallurl),
                "key_gchallsyncfile", this);

	}
	
}
