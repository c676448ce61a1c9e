/*
 * Message callback that logs every reply and saves a non-empty string result in shared
 * preferences.
 */
package com.sylevo.caibo;

import android.os.Message;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.zentarex.logging.FileLogger;

/**
 * 设备登记的应答：成功（what 为 0）时服务器给出的设备码存为 "new_maccode"，以后启动不再登记；
 * 失败时下次启动再登记。
 */
final class ImageUpdateHandler extends BaseMessageCallback {

	final CaiboActivity activity;

	ImageUpdateHandler(CaiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		FileLogger.logDebug("CaiboActivity", "fetch result:" + msg.what + " obj:" + msg.obj);
		// All three tests must hold: what 0, a String obj and non-empty text; an error code,
		// another object type or "" saves nothing.
		if (msg.what == 0 && msg.obj instanceof String && ((String) msg.obj).length() > 0) {
			SharedPrefsUtil.putString(activity, "new_maccode", (String) msg.obj);
		}
	}
}
