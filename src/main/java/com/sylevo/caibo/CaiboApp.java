/*
 * Application singleton that holds state shared by all screens. onCreate stores the instance, so
 * getInstance returns null until the framework has created the application. Static fields keep the
 * session id and a request cache keyed by tag and request id; instance maps keep unread counters
 * with their Handler listeners, cached match lists with version strings, and pending tasks that
 * can also be serialized to files under the app's tasks directory. Counter changes are pushed to
 * registered handlers, and a repeating alarm starts the message-check service.
 */
package com.sylevo.caibo;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.sylevo.app.ticket.ExtraDataHolder;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.protocol.RequestDispatcher;
import com.zentarex.logging.FileLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 应用程序：保存设备信息、渠道、当前账号、会话、未读计数及其监听者、请求缓存和待办任务。
 */
public class CaiboApp extends Application {

	/**
	 * Written only in onCreate; static so code without a Context can reach the application.
	 */
	private static CaiboApp instance;

	/** 会话编号，登录、心跳时更新，注销时清空；请求地址带上它。 */
	private static String sessionId = "";
	private static String password = "";
	private static String accessToken = "";
	/** 当前显示的界面类名 */
	private static String currentScreen = "";

	/** 已发请求的缓存，键为 标签 + "_" + 请求号，收到应答后移除，失败时用于重发 */
	private static final HashMap<String, BaseResponse> requestCache = new HashMap<String, BaseResponse>();

	private LotteryInfo currentAccount;
	private RequestDispatcher requestManager;
	/**
	 * Unread counts by type; a type never set reads as 0 through getCounter.
	 */
	private final HashMap<Integer, Integer> counters = new HashMap<Integer, Integer>();
	/**
	 * Listeners by type; addHandler keeps each handler at most once per type.
	 */
	private final HashMap<Integer, ArrayList<Handler>> handlers = new HashMap<Integer, ArrayList<Handler>>();
	/**
	 * Keyed by the text, extra and kind joined by ExtraDataHolder.join; a task saved to file may
	 * exist only on disk until putPendingTask loads it.
	 */
	private final HashMap<String, ExtraDataHolder> pendingTasks = new HashMap<String, ExtraDataHolder>();
	/**
	 * cachedObjects and cachedStrings share keys: saveEntry writes both, while refreshCacheTime
	 * clears only the strings.
	 */
	private final HashMap<String, Object> cachedObjects = new HashMap<String, Object>();
	private final HashMap<String, String> cachedStrings = new HashMap<String, String>();
	/**
	 * Only whether this is above zero matters; the exact number is never read.
	 */
	private int refreshCount = 0;
	private int backType = 0;

	/**
	 * Returns null if called before onCreate has run.
	 */
	public static CaiboApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	// ---------------------------------------------------------------- 设备与渠道

	/** 手机卡的IMSI，没有时为null */
	public final String getSubscriberId() {
		// A SecurityException, thrown when the phone-state permission is missing, is logged and
		// turned into null; the system call itself can also give null, for example with no SIM.
		try {
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			return tm.getSubscriberId();
		} catch (SecurityException e) {
			FileLogger.logDebug("CaiboApp", "getSubscriberId: " + e.getMessage());
			return null;
		}
	}

	/** 无线网卡的MAC地址，没有时为"" */
	public final String getMacAddress2() {
		// Uses the application context for the wifi service; a missing service and a missing
		// connection info both end in "".
		WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wm == null) {
			return "";
		}
		WifiInfo info = wm.getConnectionInfo();
		String mac = info != null ? info.getMacAddress() : null;
		return mac != null ? mac : "";
	}

	/** 渠道名，取自清单的 meta-data "UMENG_CHANNEL"，没有时为"" */
	public final String getChannelName() {
		return getMetaData("UMENG_CHANNEL");
	}

	/** 渠道编号，取自清单的 meta-data "CHANNEL_ID"，没有时为"" */
	public final String getChannelId() {
		return getMetaData("CHANNEL_ID");
	}

	/**
	 * Reads one key from the manifest's application meta-data; any value type, a number included,
	 * becomes text through String.valueOf, and a missing bundle, key or package gives "".
	 */
	private String getMetaData(String key) {
		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;
			if (meta != null && meta.get(key) != null) {
				return String.valueOf(meta.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			FileLogger.logDebug("CaiboApp", "meta-data " + key + ": " + e.getMessage());
		}
		return "";
	}

	/** 版本名，取自清单 */
	public final String getVersionName() {
		try {
			// versionName may be null, so it is mapped to "".
			String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			return name != null ? name : "";
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public final NotificationManager getNotificationManager() {
		return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** 全应用共用一个请求分发器 */
	public final RequestDispatcher getRequestManager() {
		// Created on the first call and reused afterward, so every caller shares one dispatcher.
		if (requestManager == null) {
			requestManager = new RequestDispatcher(this);
		}
		return requestManager;
	}

	// ---------------------------------------------------------------- 账号与会话

	public final LotteryInfo getCurrentAccount() {
		return currentAccount;
	}

	public final void setCurrentAccount(LotteryInfo account) {
		currentAccount = account;
	}

	/** 与 getCurrentAccount 是同一个账号 */
	public final LotteryInfo getCurrentUser() {
		return currentAccount;
	}

	public final void setCurrentUser(LotteryInfo account) {
		currentAccount = account;
	}

	public static void setSessionId(String id) {
		// Null is stored as "", so the field never holds null after a set.
		sessionId = id != null ? id : "";
	}

	/** 与 setSessionId 写同一个会话编号（注销时传入""） */
	public static void setSessionKey(String key) {
		setSessionId(key);
	}

	/** 请求地址后附加的会话参数，没有会话时为null */
	public static String getSessionParam() {
		// Example: id "abc" gives ";jsessionid=abc"; an empty id gives null rather than an empty
		// suffix.
		if (sessionId == null || sessionId.length() == 0) {
			return null;
		}
		return ";jsessionid=" + sessionId;
	}

	public static void savePassword(String pwd) {
		password = pwd;
	}

	public static void setAccessToken(String token) {
		accessToken = token;
	}

	/** 记下当前显示的界面（onResume 时传入类名） */
	public static void setUserName(String screen) {
		currentScreen = screen;
	}

	public final void setBackType(int type) {
		backType = type;
	}

	/** 声音提醒：当前账号在 "key_voice"（"账号,值;" 列表）中的值为 "0" 时关闭，其余开启 */
	public final boolean isVoiceEnabled() {
		// Example: a stored "u1,0;u2,1;" turns voice off for account u1 and on for u2; a missing
		// preference, no logged-in account, or an account not in the list all give true.
		String code = SharedPrefsUtil.getString2(this, "key_voice");
		if (code == null || currentAccount == null) {
			return true;
		}
		// The first entry whose account matches decides; entries with fewer than two cells are
		// skipped.
		for (String item : code.split(";")) {
			String[] cells = item.split(",");
			if (cells.length >= 2 && cells[0].equals(currentAccount.userId)) {
				return !cells[1].equals("0");
			}
		}
		return true;
	}

	/** 注销后：清除本账号的通知 */
	public final void onLogout() {
		// cancelAll removes every notification this app has posted, whichever account it was for.
		getNotificationManager().cancelAll();
	}

	/** 注销时：清除本账号的待办任务和赛事缓存 */
	public final void clearUserCache() {
		// Memory is cleared first, then every file in the tasks directory is deleted, so
		// putPendingTask cannot reload a task afterward.
		pendingTasks.clear();
		cachedObjects.clear();
		cachedStrings.clear();
		// listFiles gives null if the directory cannot be read, hence the check.
		File[] files = getTaskDir().listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	// ---------------------------------------------------------------- 未读计数

	public final int getCounter(int type) {
		Integer n = counters.get(type);
		return n != null ? n.intValue() : 0;
	}

	/** 保存计数并通知该类型的所有监听者（what=类型，arg2=计数） */
	public final void setCounter(int type, int count) {
		// The count is stored before listeners are told, so a handler that calls getCounter sees
		// the new value.
		counters.put(type, count);
		ArrayList<Handler> list = handlers.get(type);
		if (list != null) {
			for (Handler h : list) {
				if (h != null) {
					// arg1 is always 0; the message is queued, so listeners run later on their
					// handler's thread rather than inside this call.
					Message msg = Message.obtain(h, type, 0, count);
					h.sendMessage(msg);
				}
			}
		}
	}

	/**
	 * setCount and updateStatistic are plain aliases of setCounter.
	 */
	public final void setCount(int type, int count) {
		setCounter(type, count);
	}

	public final void updateStatistic(int type, int count) {
		setCounter(type, count);
	}

	public final void addHandler(int type, Handler handler) {
		ArrayList<Handler> list = handlers.get(type);
		if (list == null) {
			list = new ArrayList<Handler>();
			handlers.put(type, list);
		}
		// Adding the same handler twice for one type has no effect, so it gets one message per
		// change.
		if (!list.contains(handler)) {
			list.add(handler);
		}
	}

	public final void removeHandler(int type, Handler handler) {
		// Removing an unregistered handler or type does nothing; an emptied list stays in the map.
		ArrayList<Handler> list = handlers.get(type);
		if (list != null) {
			list.remove(handler);
		}
	}

	/** 未登录时每次查询新消息加一，界面上松手后清零 */
	public final void incrementRefresh() {
		refreshCount++;
	}

	public final boolean isRefreshPending() {
		return refreshCount > 0;
	}

	public final void clearRefreshPending() {
		refreshCount = 0;
	}

	/**
	 * resetLoading and clearRefreshPending both set the count back to 0.
	 */
	public final void resetLoading() {
		refreshCount = 0;
	}

	// ---------------------------------------------------------------- 定时查询新消息

	/** 新消息查询服务（按类名找，应用类不必依赖服务类） */
	private Intent checkLatestIntent() {
		// The same explicit intent serves the immediate start and the alarm's PendingIntent.
		return new Intent().setClassName(this, "com.sylevo.caibo.service.CheckLatestService");
	}

	/** 登录后立即查询一次新消息 */
	public final void registerMessageTypes() {
		startService(checkLatestIntent());
	}

	/**
	 * 定时启动新消息查询服务：18:00-22:59（开奖时段）每5分钟，其余时间每30分钟。服务发现时段变化时再次调用。
	 */
	public final void scheduleAlarms() {
		int hour = new Date().getHours();
		// Example: at 21:40 the hour is 21, giving 300000 ms; at 23:05 it is 23, giving 1800000
		// ms.
		long interval = (hour >= 18 && hour <= 22) ? 5 * 60 * 1000L : 30 * 60 * 1000L;
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The same request code and intent give a PendingIntent matching the earlier one, so
		// cancel drops the old schedule before the new interval is set.
		PendingIntent pi = PendingIntent.getService(this, 0,
				checkLatestIntent(), PendingIntent.FLAG_IMMUTABLE);
		am.cancel(pi);
		// ELAPSED_REALTIME does not wake the device, and the first run comes one interval from
		// now, not at once.
		am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval,
				interval, pi);
	}

	// ---------------------------------------------------------------- 请求缓存

	/** 缓存已发出的请求，键为 标签 + 请求号 */
	public static void putCache(String tag, BaseResponse request) {
		// All access to the static map locks the map itself, so threads never see it mid-change.
		synchronized (requestCache) {
			// Example: tag "HomeActivity" and request id 7 give key "HomeActivity_7"; a second put
			// with the same tag and id replaces the first.
			requestCache.put(tag + "_" + request.getRequestId(), request);
		}
	}

	public static BaseResponse getCachedBean(String tag, int requestId) {
		synchronized (requestCache) {
			return requestCache.get(tag + "_" + requestId);
		}
	}

	public static void removeCache(String tag, int requestId) {
		synchronized (requestCache) {
			requestCache.remove(tag + "_" + requestId);
		}
	}

	/** 移除该标签（界面类名）下的全部缓存 */
	public static void removeCacheKey(String tag) {
		synchronized (requestCache) {
			// Removing through the iterator avoids ConcurrentModificationException during the
			// scan.
			Iterator<String> it = requestCache.keySet().iterator();
			while (it.hasNext()) {
				// The "_" after the tag keeps tag "Home" from also removing keys such as
				// "HomeList_7".
				if (it.next().startsWith(tag + "_")) {
					it.remove();
				}
			}
		}
	}

	// ---------------------------------------------------------------- 赛事缓存

	/** 保存某赛事列表的数据和它的版本串 */
	public final void saveEntry(String cacheKey, Object obj, String key) {
		// Both maps take the same key, and a later save replaces both entries.
		cachedObjects.put(cacheKey, obj);
		cachedStrings.put(cacheKey, key);
	}

	public final Object loadObject(String cacheKey) {
		return cachedObjects.get(cacheKey);
	}

	/** 版本串，没有缓存时为"" */
	public final String readCacheString(String cacheKey) {
		String s = cachedStrings.get(cacheKey);
		return s != null ? s : "";
	}

	/** 缓存过期：丢弃版本串，下次请求取全部数据 */
	public final void refreshCacheTime() {
		// Objects stay, so loadObject still returns old data while readCacheString gives "" until
		// the next saveEntry.
		cachedStrings.clear();
	}

	// ---------------------------------------------------------------- 待办任务

	public static ExtraDataHolder buildMessage(String text, String extra, byte kind, Object payload) {
		// Text, extra and kind are the parts saveCache later joins into the task key.
		ExtraDataHolder holder = ExtraDataHolder.create();
		holder.setText(text);
		holder.setExtra(extra);
		holder.setKind(kind);
		holder.setPayload(payload);
		return holder;
	}

	private File getTaskDir() {
		// mkdirs runs on every call, so the directory exists again even after deletion; its result
		// is ignored.
		File dir = new File(getFilesDir(), "tasks");
		dir.mkdirs();
		return dir;
	}

	private File getTaskFile(String key) {
		// The name is the key's hashCode in hex: a hash of 255 gives "ff", and a negative hash
		// such as -1 gives "ffffffff".
		return new File(getTaskDir(), Integer.toHexString(key.hashCode()));
	}

	/** 保存任务；toCache 为真时同时写入文件，重启后仍可取回 */
	public final void saveCache(ExtraDataHolder task, boolean toCache) {
		// Because the key is built from text, extra and kind, putPendingTask and removePendingTask
		// must be given the same joined string.
		String key = ExtraDataHolder.join(task.getText(), task.getExtra(), task.getKind());
		pendingTasks.put(key, task);
		if (toCache) {
			ObjectOutputStream out = null;
			try {
				// Writing needs the holder and its payload to be Serializable; a failure is only
				// logged, and the task stays in memory.
				out = new ObjectOutputStream(new FileOutputStream(getTaskFile(key)));
				out.writeObject(task);
			} catch (Exception e) {
				FileLogger.logDebug("CaiboApp", "saveCache: " + e.getMessage());
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/** 取回保存的任务，没有时为null */
	public final ExtraDataHolder putPendingTask(String key) {
		// Memory is checked first; on a miss, a file written by saveCache is read back and put
		// into memory, so later calls skip the disk.
		ExtraDataHolder task = pendingTasks.get(key);
		if (task == null) {
			File f = getTaskFile(key);
			if (f.exists()) {
				ObjectInputStream in = null;
				try {
					in = new ObjectInputStream(new FileInputStream(f));
					// A corrupt or unreadable file is logged, the method returns null and the file
					// stays in place.
					task = (ExtraDataHolder) in.readObject();
					pendingTasks.put(key, task);
				} catch (Exception e) {
					FileLogger.logDebug("CaiboApp", "putPendingTask: " + e.getMessage());
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (Exception e) {
						}
					}
				}
			}
		}
		return task;
	}

	public final void removePendingTask(String key) {
		// Removing both the entry and its file keeps the task from coming back after a restart.
		pendingTasks.remove(key);
		getTaskFile(key).delete();
	}
}
