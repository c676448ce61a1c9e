/*
 * Mirrors tagged messages to Android logcat and appends them, with a timestamp, to a size-capped
 * file in the directory chosen by setAppPath. The public log methods go through log, which drops
 * everything unless enabled is set, and then writeLog, which prints to logcat and calls
 * writeToFile. All file state (directory, name, open stream, byte count) is static and guarded by
 * lock. openLogStream opens "<dir><name>_log.temp" lazily and falls back to a default path if
 * setAppPath has not run. When the byte count reaches the cap, that file is renamed to
 * "_log_last.txt" and a new one is started, so one previous file is kept.
 */
package com.zentarex.logging;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

public final class FileLogger {

	public static boolean enabled = false;
	
	/**
	 * Guards every static field in this class; Java monitors are reentrant, so openLogStream
	 * calling setAppPath inside writeToFile's lock does not deadlock.
	 */
	private static Object lock = new Object();
	
	//Internal Log File Paths
	static String logDirectory;
	static String logFileName;

	//Log File Configurations
	static final long maxLogFileSize = 1024 * 1024;
	/**
	 * Bytes written to the current file; it counts message bytes but not the "\r\n" written after
	 * each one.
	 */
	static long logFileSize;

	//Log Output Stream
	static OutputStream logStream;

	public static LogcatThread logcatThread = null;
	
	public static void setAppPath(String thepackName, String appname) {
		synchronized (lock) {
			// External storage is used only when it is mounted; otherwise the app's private files
			// directory for the given package is used.
			if ((Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED)) 
			{
				logDirectory = Environment.getExternalStorageDirectory() + "/acmesoft/caibo/";
			} 
			else 
			{
				String defaultPath = "/data/data/%packetname%/files/";
				logDirectory = defaultPath.replaceFirst("%packetname%", thepackName);
			}
			logFileName = appname;
			
			Log.d("iniAppPath",logDirectory );
			File appDirectory = new File(logDirectory);
			// A failed mkdirs is not reported here; openLogStream then catches the open failure,
			// and writeToFile logs a warning.
			if (!appDirectory.exists())
				appDirectory.mkdirs();
		}
	}

	public static void logDebug(String tag, String msg) {
		log(tag, msg, android.util.Log.DEBUG);
	}

	public static void logInfo(String tag, String msg) {
		log(tag, msg, android.util.Log.INFO);
	}

	public static void logError(String tag, String msg) {
		log(tag, msg, android.util.Log.ERROR);
	}

	public static void logMessage(String msg) {
		log("NeteaseWeibo", msg, Log.DEBUG);
	}

	/**
	 * A null tag or message becomes a placeholder, so the string building in writeToFile never
	 * sees null.
	 */
	private static void log(String tag, String msg, int level) {
		if (enabled) {
			if (tag == null)
				tag = "TAG_NULL";
			if (msg == null)
				msg = "MSG_NULL";

			writeLog(tag, msg, level);
		}
	}

	private static void writeLog(String tag, String msg, int level) {
		// Levels below VERBOSE are dropped; a higher level with no case, such as ASSERT, skips
		// logcat but still reaches the file.
		if (level < android.util.Log.VERBOSE)
			return;

		switch (level) {
		case android.util.Log.VERBOSE:
			android.util.Log.v(tag, msg);
			break;
		case android.util.Log.DEBUG:
			android.util.Log.d(tag, msg);
			break;
		case android.util.Log.INFO:
			android.util.Log.i(tag, msg);
			break;
		case android.util.Log.WARN:
			android.util.Log.w(tag, msg);
			break;
		case android.util.Log.ERROR:
			android.util.Log.e(tag, msg);
			break;
		default:
			break;
		}

		writeToFile(tag, msg, level);
	}

	static Calendar calendar = Calendar.getInstance();
	static StringBuffer lineBuffer = new StringBuffer();

	/**
	 * 写入文件
	 */
	static void writeToFile(String tag, String msg, int level) {
		// Line format is "[tag : M-D H:m:s:ms] msg" with unpadded fields, e.g. "[Net : 3-7
		// 9:5:2:40] ok" for March 7; Calendar.MONTH is zero-based, hence the +1. The shared
		// calendar and lineBuffer are only touched while lock is held.
		synchronized (lock) {
			OutputStream os = openLogStream();
			if (os != null) {
				try {
					calendar.setTimeInMillis(System.currentTimeMillis());
					lineBuffer.setLength(0);
					lineBuffer.append('[');
					lineBuffer.append(tag).append(" : ");
					lineBuffer.append(calendar.get(Calendar.MONTH) + 1)
							.append('-');
					lineBuffer.append(calendar.get(Calendar.DAY_OF_MONTH))
							.append(' ');
					lineBuffer.append(calendar.get(Calendar.HOUR_OF_DAY))
							.append(':');
					lineBuffer.append(calendar.get(Calendar.MINUTE)).append(':');
					lineBuffer.append(calendar.get(Calendar.SECOND)).append(':');
					lineBuffer.append(calendar.get(Calendar.MILLISECOND));
					lineBuffer.append("] ");
					lineBuffer.append(msg);

					byte[] buffer = lineBuffer.toString().getBytes("utf-8");
					// Example: at 1,048,000 bytes a 1,000-byte line is still written and the count
					// becomes 1,049,000; the next call rotates instead of writing.
					if (logFileSize < maxLogFileSize) {
						os.write(buffer);
						os.write("\r\n".getBytes());
						os.flush();
						logFileSize += buffer.length;
					} else {
						//Try Close
						try
						{
							// Closing the stream and zeroing the count makes openLogStream create
							// a fresh file on the recursive call below.
							if (logStream!=null){
								logStream.close();
								logStream = null;
								logFileSize = 0;
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						
						//Try Rename
						synchronized (lock) {
							File fTemp = logFile("log.temp");
							File lastLog = logFile("log_last.txt");
							if (lastLog.exists())
								lastLog.delete();
							// Any earlier last log is deleted first, and then the full temp file
							// takes its name.
							fTemp.renameTo(lastLog);
						}
						// Retries the same line; the new stream starts at a count of 0, so the
						// line is written on this pass.
						writeToFile(tag, msg, level);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Log.w("acmesoft Log", "Log File open fail: [AppPath]="
						+ logDirectory + ",[LogName]:" + logFileName);
			}
		}

	}
	
	/**
	 * 创建文件OutputStream对象
	 */
	private static OutputStream openLogStream() {
		// Reuses the open stream, so a file is opened only once after startup or after a rotation.
		if (logStream == null) {
			try {

				if ((logDirectory == null) || (logDirectory.length() == 0)) {
					Log.d("PalLog", "mAppPath is null");
					// Default location used when logging starts before setAppPath has been called.
					setAppPath("com.acmesoft.caibo", "acmesoft");
				}

				File f = logFile("log.temp");
				if (f == null)
					return null;

				// When appending to an existing file, the count is seeded from its length, so the
				// cap still holds across restarts.
				if (f.exists()) {
					logStream = new FileOutputStream(f, true);
					logFileSize = f.length();
				} else {
					logStream = new FileOutputStream(f);
					logFileSize = 0;
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return logStream;
	}

	/**
	 * Returns null until a directory is set; names take the form "<dir><logFileName>_<fileName>".
	 */
	private static File logFile(String fileName) {
		if ((logDirectory == null) || (logDirectory.length() == 0))
			return null;
		String fname = logDirectory + logFileName + "_" + fileName;
		return new File(fname);
	}
}
