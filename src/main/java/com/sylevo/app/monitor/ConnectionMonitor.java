/*
 * Shows a toast when the app singleton's ConnectivityManager reports no connected active network,
 * and uses a static flag so the toast appears once per outage.
 */
package com.sylevo.app.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;

/**
 * 界面回到前台时检查网络：没有可用网络时提示一次，网络恢复后再断开时再提示。
 */
public final class ConnectionMonitor {

	private static boolean warned = false;

	public static void check() {
		CaiboApp app = CaiboApp.getInstance();
		if (app == null) {
			return;
		}
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
		// A null manager or null NetworkInfo counts as offline.
		if (info != null && info.isConnected()) {
			warned = false;
		} else if (!warned) {
			warned = true;
			Toast.makeText(app, "网络连接不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
		}
	}

	public static void resume() {
		check();
	}
}
