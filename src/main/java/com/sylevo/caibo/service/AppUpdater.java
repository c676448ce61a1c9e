/*
 * Checks the server for a newer app version, prompts the user, and downloads the package before
 * handing it to installation. There is one shared instance: checkUpdate or checkUpdateWithCallback
 * sends the version and channel name through RequestSender with this handler as the reply target.
 * handleMessage then reacts to a reply with what 0 by choosing which dialog to show. The download
 * methods report back to the same handleMessage through sendMessage, using 36865 with a percentage
 * in arg1 or 36866 for failure. The checking flag blocks a second check until some message
 * arrives.
 */
package com.sylevo.caibo.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.ActivityStack;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.activity.ErrorMessageMapper;
import com.sylevo.caibo.model.UpdateInfo;
import com.zentarex.control.AlarmDialog;
import com.zentarex.control.BetCallback;
import com.zentarex.util.http.HttpResponse;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.http.support.HttpHelper;
import com.zentarex.transaction.EventCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

public final class AppUpdater extends BaseMessageCallback {
	/**
	 * Static, so it outlives a single check; it is set from each reply's update state and sent to
	 * dialogHandler at the end of handleMessage.
	 */
	public static boolean hasUpdate = false;
	/**
	 * Guards both check methods against overlapping requests; handleMessage clears it on every
	 * message it receives, including download progress.
	 */
	boolean checking = false;

	/**
	 * Created lazily by getInstance; the private constructor makes this the only instance.
	 */
	static AppUpdater instance = null;

	/**
	 * True after checkUpdate and false after checkUpdateWithCallback. Only a false value lets an
	 * up-to-date reply or an error be shown. With popup "1", a true value also suppresses the
	 * dialog for a forced update when there is no connection.
	 */
	boolean autoCheck;

	/**
	 * Set only when the up-to-date dialog is shown; both check methods reset it.
	 */
	boolean upToDateShown = false;
	AlarmDialog updateDialog;

	/**
	 * handleMessage uses it for messages 36865 and 36866 without a null check, so it must be
	 * assigned before a download reports anything.
	 */
	ProgressDialog progressDialog;

	/**
	 * Receives onEvent(291) whenever an update or up-to-date dialog is actually shown.
	 */
	EventCallback callback;

	/**
	 * Makes the next reply with update state "1" show the dialog regardless of network class or
	 * popup flag; cleared once that dialog is shown.
	 */
	boolean fromCallback;
	/**
	 * Polled by both download loops to stop early, and set by them on failure so the package is
	 * not installed.
	 */
	boolean downloadCancelled;
	/**
	 * Receives message 1 carrying the hasUpdate Boolean after each successful reply.
	 */
	Handler dialogHandler = new ResultForwardHandler(this);

	/**
	 * Replaced by the handler passed to checkUpdate.
	 */
	Handler callbackHandler = new EmptyMessageHandler(this);

	BetCallback dialogListener = new DownloadDialogListener(this);

	String updateUrl;
	/**
	 * Set by checkUpdateWithCallback and cleared after the up-to-date dialog appears; that dialog
	 * is shown only while it is true.
	 */
	public static boolean manualCheck = false;

	private AppUpdater() {
	}

	public static AppUpdater getInstance() {
		if (instance == null) {
			instance = new AppUpdater();
		}

		return instance;
	}

	/**
	 * Sets a Range header from the two byte offsets and returns the response once its status is
	 * 200 or 206, waiting five seconds between attempts. When the attempts run out it posts
	 * failure message 36866 itself and returns null, so callers only need to stop. Example:
	 * offsets 1024 and 5000 give "bytes=1024-5000", while an end at or below the start gives the
	 * open range "bytes=1024-".
	 */
	private HttpResponse requestRange(String updateUrl, long startPoint,
			long endPoint) {
		HttpResponse resp = null;
		resp = HttpHelper.openRequest(updateUrl, "GET");
		String range = "bytes=" + startPoint + "-";
		if (endPoint > startPoint) {
			range = range + endPoint;
		}
		resp.setHeader("RANGE", range);
		int i = 0;
		while (i < 3) {
			FileLogger.logDebug("UpdateService",
					"------------Request-Range count:" + i + "---------");
			try {
				int code = resp.getStatusCode();
				if ((code == 200) || (code == 206))
					return resp;
				Thread.sleep(5000L);
				// a bad status code counts twice against the attempts
				i++;
			} catch (Exception e) {
				// An exception while reading the status costs one attempt, so up to three tries
				// happen on that path.
				try {
					Thread.sleep(5000L);
				} catch (Exception e1) {
				}
			}
			i++;
		}
		sendMessage(Message.obtain(this, 36866));
		return null;
	}

	/**
	 * Shows the current version, the new version if the reply names one, and each note line
	 * numbered from 1, in a dialog with two buttons. Nothing is shown and the callback is not
	 * notified when no activity is on top of the stack.
	 */
	private void showUpdateDialog(UpdateInfo result, String updateUrl) {
		Activity top = ActivityStack.getInstance().getTopActivity();
		String nowVname = CaiboApp.getInstance().getVersionName();
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("当前版本:");
		sBuffer.append(nowVname);
		if (result.getVersion() != null) {
			sBuffer.append(", 发现新版本:");
			sBuffer.append(result.getVersion());
		} else
			sBuffer.append(", 发现有新版本");
		sBuffer.append(", 是否更新?\n");
		for (int i = 0; i < result.getLines().size(); ++i) {
			sBuffer.append(String.valueOf(i + 1) + ":" + result.getLines().get(i))
					.append("\n");
		}
		if (top != null) {
			updateDialog = new AlarmDialog(top,
					dialogListener, "软件更新",
					sBuffer.toString(), updateUrl, "立即更新", "稍后更新");
			updateDialog.show();
			if (callback != null) {
				callback.onEvent(291);
			}
		}
	}

	private void installDownloadedPackage() {
		// Posting to this handler runs InstallApkRunnable on the handler's thread rather than
		// inside the download loop.
		post(new InstallApkRunnable(this));
	}

	/**
	 * Uses the same text layout as showUpdateDialog with a different closing phrase. The dialog is
	 * built without the two button labels and is made non-cancelable.
	 */
	private void showForcedUpdateDialog(UpdateInfo result, String updateUrl) {
		Activity top = ActivityStack.getInstance().getTopActivity();
		String nowVname = CaiboApp.getInstance().getVersionName();
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("当前版本:");
		sBuffer.append(nowVname);
		if (result.getVersion() != null) {
			sBuffer.append(", 发现新版本:");
			sBuffer.append(result.getVersion());
		} else {
			sBuffer.append(", 发现有新版本");
		}
		sBuffer.append(", 请更新。\n");
		for (int i = 0; i < result.getLines().size(); ++i) {
			sBuffer.append(String.valueOf(i + 1) + ":" + result.getLines().get(i))
					.append("\n");
		}
		if (top != null) {
			updateDialog = new AlarmDialog(top,
					dialogListener, "软件更新",
					sBuffer.toString(), updateUrl);
			updateDialog.setCancelable(false);
			updateDialog.show();
			if (callback != null)
				callback.onEvent(291);
		}
	}

	/**
	 * Automatic check: does nothing while a check is pending. Otherwise it records the reply
	 * handler and sends the current version and channel name.
	 */
	public final void checkUpdate(Handler callbackHandler) {
		if (!(checking)) {
			autoCheck = true;
			fromCallback = false;
			this.callbackHandler = callbackHandler;
			checking = true;
			upToDateShown = false;
			String versionName = CaiboApp.getInstance().getVersionName();
			String channelName = CaiboApp.getInstance().getChannelName();

			RequestSender.getInstance().sendCommand(this, versionName,
					channelName);
		}
	}

	/**
	 * User-started check: reports through callback rather than a handler. fromCallback makes an
	 * available update always prompt, and manualCheck lets an up-to-date reply show a dialog.
	 */
	public final void checkUpdateWithCallback(EventCallback callback) {
		if (!(checking)) {
			fromCallback = true;
			this.callback = callback;
			autoCheck = false;
			checking = true;
			upToDateShown = false;
			manualCheck = true;
			String versionName = CaiboApp.getInstance().getVersionName();
			String channelName = CaiboApp.getInstance().getChannelName();

			RequestSender.getInstance().sendCommand(this, versionName,
					channelName);
		}
	}

	/**
	 * Streams the whole package into tempFile in 1024-byte reads until Content-Length bytes have
	 * arrived, posting a percentage after each write. If a read throws, the stream is reopened
	 * with requestRange from the byte count already written, so the download resumes instead of
	 * restarting. If that reopening fails, the loop stops with downloadCancelled set. A short
	 * total, such as 1500 of 2048 bytes when the stream ends early, also counts as failure. Only a
	 * complete, uncancelled file is handed to installation.
	 */
	final void downloadFile(String updateUrl, File tempFile) {
		HttpResponse resp = null;
		resp = HttpHelper.openRequest(updateUrl, "GET");
		try {
			InputStream is;
			FileOutputStream fos = null;
			int code = resp.getStatusCode();
			FileLogger
					.logDebug("UpdateService", "------------first request code:"
							+ code + "---------");
			if ((code != 200) && (code != 206)) {
				sendMessage(Message.obtain(this, 36866));
				return;
			}
			int count = 0;
			long responseLength = resp.getContentLength();
			is = resp.getContent();
			if (is != null) {
				long sum = 0L;
				FileLogger.logDebug("UpdateService",
						"------------file size :" + responseLength + "---------");
				fos = new FileOutputStream(tempFile);
				byte[] buffer = new byte[1024];
				while ((sum < responseLength) && (!(downloadCancelled))) {
					try {
						count = is.read(buffer);
						FileLogger.logDebug("UpdateService",
								"------------ch size :" + count + "---------");
						if (count == -1)
							break;
					} catch (IOException ioe) {
						ioe.printStackTrace();
						FileLogger.logDebug("UpdateService",
								"------------Request-Range:" + sum + "---------");
						try {
							is.close();
						} catch (Exception e) {
						}
						resp = requestRange(updateUrl, sum, responseLength);
						if (resp == null) {
							downloadCancelled = true;
							is = null;
							break;
						}

						is = resp.getContent();
						// Resetting count keeps the old buffer from being written again after
						// reconnecting.
						count = 0;
					}

					if (count > 0) {
						fos.write(buffer, 0, count);
						sum += count;
						// Example: 512 of 2048 bytes gives arg1 25; the product is computed as a
						// long before the division.
						sendMessage(Message.obtain(this, 36865, (int) (sum * 100
								/ responseLength), -1));
					}
				}
				if (is != null) {
					is.close();
				}

				if ((!(downloadCancelled)) && (sum != responseLength)) {
					downloadCancelled = true;
					sendMessage(Message.obtain(this, 36866));
				}
			}
			if (fos != null) {
				fos.flush();
				fos.close();
			}
			if (!(downloadCancelled))
				installDownloadedPackage();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			sendMessage(Message.obtain(this, 36866));
		} catch (IOException e) {
			e.printStackTrace();
			FileLogger.logDebug("UpdateService", e.toString());
			sendMessage(Message.obtain(this, 36866));
		}
	}

	// downloads the package in Range requests of at most 256000 bytes
	final void downloadFileRange(String updateUrl, File tempFile) {
		long responseLength;
		InputStream is;
		int code;
		int count = 0;
		HttpResponse resp = null;
		FileOutputStream fos = null;
		long startPoint = 0L;
		long endPoint = 256000L;
		// The first request asks for "bytes=0-256000". The total size comes from the number after
		// the last slash of Content-Range, so "bytes 0-256000/600000" gives 600000.
		resp = requestRange(updateUrl, startPoint, endPoint);
		if (resp == null) {
			return;
		}
		int responseCode = resp.getResponseCode();
		try {
			code = responseCode;
			if ((code != 206) && (code != 200)) {
				return;
			}
			String length = resp.getHeader("Content-Range");
			responseLength = Long.valueOf(length.substring(length
					.lastIndexOf("/") + 1)).longValue();
			is = resp.getContent();
			fos = new FileOutputStream(tempFile);
			byte[] buffer = new byte[1024];
			// A read error is treated like end of stream. A zero-byte read loops again, while end
			// of stream before the total falls through to request the next chunk.
			while ((startPoint < responseLength) && (!(downloadCancelled))) {
				try {
					count = is.read(buffer);
				} catch (Exception e) {
					count = -1;
				}
				if (count > 0) {
					fos.write(buffer, 0, count);
					startPoint += count;
					sendMessage(Message.obtain(this, 36865, (int) (startPoint * 100
							/ responseLength), -1));
				} else if ((count != -1) || (startPoint >= responseLength)) {
					continue;
				}
				if (startPoint >= responseLength) {
					break;
				}
				is.close();
				// The next range starts at the byte count written so far and spans at most 256000
				// more. Example: with a total of 600000 and 256001 bytes written, the range is
				// 256001-512001. At 512002 written, the remaining 87998 bytes give 512002-600000.
				endPoint = (responseLength - startPoint > 256000L) ? 256000L
						: responseLength - startPoint;
				endPoint += startPoint;
				resp = requestRange(updateUrl, startPoint, endPoint);
				// requestRange has already posted the failure message, so returning is enough
				// here.
				if (resp == null) {
					downloadCancelled = true;
					return;
				}

				is = resp.getContent();
			}

			if (is != null) {
				is.close();
			}

			fos.flush();
			fos.close();
			if (!(downloadCancelled))
				installDownloadedPackage();
		} catch (Exception e) {
			e.printStackTrace();
			FileLogger.logDebug("UpdateService", e.toString());
			sendMessage(Message.obtain(this, 36866));
		}
	}

	/**
	 * Handles three message kinds. 36865 updates the progress text from arg1, 36866 cancels the
	 * progress dialog and shows a failure toast, and 0 carries the UpdateInfo reply. Any other
	 * what only clears checking.
	 */
	@Override
	public final void handleMessage(Message result) {
		checking = false;
		if (result.what == 36865) { // 下载进度
			progressDialog.setMessage("已下载 " + result.arg1 + "%");
		} else {
			Activity top;
			if (result.what == 36866) { // 下载包失败
				progressDialog.cancel();
				Toast.makeText(ActivityStack.getInstance().getTopActivity(), "更新包下载失败",
						Toast.LENGTH_SHORT).show();
			} else if (result.what == 0) { // 返回值是成功
				UpdateInfo up = (UpdateInfo) result.obj;
				String updateType = up.updateType;
				// updateType is a comma-separated list of network classes on which an automatic
				// check may prompt, for example "1,3".
				String[] typeStr = updateType.split(",");
				List<String> typeArrays = new ArrayList<String>();
				typeArrays.addAll(Arrays.asList(typeStr));

				// Network class is "1" for Wi-Fi, no network or unlisted types, "2" for GPRS, EDGE
				// and CDMA, and "3" for UMTS, EVDO and HSPA variants. Example: with updateType
				// "1,3", an automatic check on HSDPA gives "3" and prompts if popup is "1", while
				// on EDGE it stays silent.
				String subType;
				ConnectivityManager connectivityManager = (ConnectivityManager) CaiboApp
						.getInstance().getSystemService(
								android.content.Context.CONNECTIVITY_SERVICE);
				NetworkInfo net = connectivityManager.getActiveNetworkInfo();
				if (net != null) {
					if (net.getType() == ConnectivityManager.TYPE_WIFI) {
						subType = "1";
					} else if (net.getType() == ConnectivityManager.TYPE_MOBILE) {
						switch (net.getSubtype()) {
						case TelephonyManager.NETWORK_TYPE_GPRS:
						case TelephonyManager.NETWORK_TYPE_EDGE:
						case TelephonyManager.NETWORK_TYPE_CDMA:
							subType = "2";
							break;
						case TelephonyManager.NETWORK_TYPE_UMTS:
						case TelephonyManager.NETWORK_TYPE_EVDO_0:
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
						case TelephonyManager.NETWORK_TYPE_HSDPA:
						case TelephonyManager.NETWORK_TYPE_HSUPA:
						case TelephonyManager.NETWORK_TYPE_HSPA:
							subType = "3";
							break;
						default:
							subType = "1";
							break;
						}
					} else {
						subType = "1";
					}
				} else {
					subType = "1";
				}

				if (up.getUpdateState().equals("1")) { // 有更新返回
					hasUpdate = true;
					if (fromCallback) {
						showUpdateDialog(up, up.url);
						fromCallback = false;
					} else if (typeArrays.contains(subType)) {
						if (up.popup.equals("1"))
							showUpdateDialog(up, up.url);
					}
				} else if (up.getUpdateState().equals("2")) { // 强制更新
					hasUpdate = true;
					// When connected, the non-cancelable dialog is used. Without a connection, an
					// automatic check with popup "1" shows nothing, and every other case falls
					// back to the regular dialog.
					if (HttpHelper.isNetworkConnected(ActivityStack
							.getInstance().getTopActivity())) {
						showForcedUpdateDialog(up, up.url);
					} else {
						if (autoCheck && up.popup.equals("1")) {
						} else {
							showUpdateDialog(up, up.url);
						}
					}
				} else {
					hasUpdate = false;
					if (!(autoCheck)) { // 手动检查新版本
						if (up.getUpdateState().equals("0")) { // Version already
																// updated
							autoCheck = true;
							top = ActivityStack.getInstance().getTopActivity();
							String nowVname = CaiboApp.getInstance().getVersionName();
							StringBuffer vBuffer = new StringBuffer();
							if ((autoCheck) && (manualCheck)) {
								vBuffer.append("当前版本:").append(nowVname)
										.append(",\n已是最新版,无需更新!");
								upToDateShown = true;
								updateDialog = new AlarmDialog(top,
										dialogListener, "软件更新",
										vBuffer.toString());
								updateDialog.show();
								manualCheck = false;
							}
							if (callback != null)
								callback.onEvent(291);
						} else { // error message
							// Any update state other than "0", "1" or "2" is treated as an error
							// and shown as a toast if ErrorMessageMapper has text for it.
							int errRes = ErrorMessageMapper
									.getErrorMessageRes(result.what);
							top = ActivityStack.getInstance().getTopActivity();
							if ((errRes != 0) && (top != null))
								Toast.makeText(top, errRes, Toast.LENGTH_SHORT)
										.show();
						}
					}
				}

				// Sent after every successful reply, whichever dialog was chosen.
				Message message = dialogHandler.obtainMessage(1, Boolean.valueOf(hasUpdate));
				dialogHandler.sendMessage(message);
			}
		}
	}
}
