/*
 * Reads device identifiers and network state from Android system services through one process-wide
 * instance. The instance keeps the application context when one exists, so no Activity is
 * retained, and the first caller's context is the one kept. The identifier getters catch runtime
 * failures and return an empty string instead, and getDeviceId builds a repeatable UUID from
 * ANDROID_ID, falling back to getImei.
 */
package com.zenbevio.secure.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 设备标识与网络信息，拿不到（无权限等）时返回空串。
 */
public final class DeviceInfo {
	private static DeviceInfo instance;
	private final Context context;

	private DeviceInfo(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/**
	 * Synchronized so two first calls cannot create two instances; context arguments on later
	 * calls are ignored.
	 */
	public static synchronized DeviceInfo getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceInfo(context);
		}
		return instance;
	}

	public String getMacAddress() {
		try {
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wm == null ? null : wm.getConnectionInfo();
			// A missing connection info and a null address both map to an empty string.
			return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
		} catch (RuntimeException e) {
			return "";
		}
	}

	public String getImei() {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String id = tm == null ? null : tm.getDeviceId();
			return id == null ? "" : id;
		} catch (RuntimeException e) {
			return "";
		}
	}

	public String getImsi() {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String id = tm == null ? null : tm.getSubscriberId();
			return id == null ? "" : id;
		} catch (RuntimeException e) {
			return "";
		}
	}

	/**
	 * Uses the ctx argument, not the stored context; a missing package or any other exception
	 * yields an empty string.
	 */
	public String getAppVersion(Context ctx) {
		try {
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			return pi.versionName == null ? "" : pi.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/** 当前网络类型（ConnectivityManager.TYPE_*），无网络时为 -1 */
	public int getNetType() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info == null ? -1 : info.getType();
	}

	/** 由 ANDROID_ID 生成的 UUID 文本 */
	public String getDeviceId() {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (androidId == null) {
			androidId = getImei();
		}
		// nameUUIDFromBytes builds an MD5-based (type 3) UUID, so the same ANDROID_ID always
		// yields the same text; getBytes uses the platform default charset.
		return UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
	}
}
