/*
 * Runs logcat in time-stamped format as a child process and copies each output line into
 * FileLogger's file under the tag "SysLog". The loop ends when stopped is set or when logcat's
 * output ends, and then the process is destroyed.
 */
package com.zentarex.logging;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

final class LogcatThread extends Thread {
	Process process;
	boolean stopped;

	@Override
	public final void run() {
		try {
			FileLogger.logInfo("PaintLogThread:", "start");

			// 创建命令列表
			ArrayList<String> command = new ArrayList<String>();
			command.add("logcat"); // 查看日志命令
			command.add("-v"); // 输出日志的显示的格式
			command.add("time"); // 显示时间格式

			// 执行该命令，返回logcat实例
			process = Runtime.getRuntime().exec(
					command.toArray(new String[command.size()]));

			// 由logcat实例中获得输入流， 用来获取logcat命令的输出
			BufferedReader mReader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));

			// 用来存储每条日志
			String line = null;

			// stopped is checked only between lines, so after it is set the thread exits once the
			// next line arrives.
			while (!stopped) {
				// Each line goes to writeToFile directly rather than through log, so it is not
				// printed back to logcat and skips the enabled check.
				line = mReader.readLine();

				if (line == null) {
					Log.i("PaintLogThread:", "readLine==null");
					break;
				}

				// 日志目录未设置时跳过该行
				if (FileLogger.logDirectory != null)
					FileLogger.writeToFile("SysLog", line, android.util.Log.VERBOSE);
			}

			mReader.close();
			if (process != null) {
				process.destroy();
			}
			process = null;
			FileLogger.logcatThread = null;
			Log.i("PaintLogThread:", "end PaintLogThread:");

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("NeteaseLog", "logcatToFile Exception:" + e.toString());
		}
	}
}
