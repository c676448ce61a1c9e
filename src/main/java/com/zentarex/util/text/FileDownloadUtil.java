/*
 * Fetches a text file over a plain URLConnection with 10 s connect and read timeouts and joins its
 * lines. It stores the result under prefKey through SharedPrefsUtil only when the whole read
 * succeeds.
 */
package com.zentarex.util.text;

import android.content.Context;

import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.protocol.ProtocolPacketBuilder;
import com.zentarex.logging.FileLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下载一个文本配置文件，把内容存入偏好设置的 prefKey；下载失败时保留原来的内容。
 * 相对地址按服务器地址 ProtocolPacketBuilder.serverHost 解析。要在工作线程中调用。
 */
public final class FileDownloadUtil {

	public static void downloadFile(String url, String prefKey, Context context) {
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		try {
			URLConnection conn = new URL(new URL(ProtocolPacketBuilder.serverHost), url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine drops line breaks, so a file with lines "a" and "b" is stored as "ab".
				sb.append(line);
			}
		} catch (Exception e) {
			// Any failure, a malformed URL included, returns before the write, so the old
			// preference stays.
			FileLogger.logDebug("FileDownloadUtil", "download " + url + " failed: " + e);
			return;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
		}
		SharedPrefsUtil.putString(context, prefKey, sb.toString());
	}
}
