/*
 * Classifies the active network from ConnectivityManager. It checks for no connection first, then
 * Wi-Fi by type, then mobile access points by a case-insensitive substring test on the APN name
 * from getExtraInfo.
 */
package com.zentarex.logging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络类型：-1 无网络，0 WiFi，4 移动 cmwap，5 其他 wap 接入点，6 其他移动网络。
 * wap 接入点走代理，下载时分段进行。
 */
public final class NetworkUtil {

	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
		if (info == null || !info.isConnected()) {
			return -1;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 0;
		}
		// A missing APN name becomes the empty string, which matches neither test and yields 6.
		String apn = info.getExtraInfo() != null ? info.getExtraInfo().toLowerCase() : "";
		// Tested before plain "wap" because "cmwap" also contains it: "CMWAP" gives 4 after
		// lowering, "3gwap" gives 5.
		if (apn.contains("cmwap")) {
			return 4;
		}
		if (apn.contains("wap")) {
			return 5;
		}
		return 6;
	}
}
