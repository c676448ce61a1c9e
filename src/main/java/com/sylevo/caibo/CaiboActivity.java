/*
 * Startup loading screen. onCreate makes the window full-screen, shows the loading layout and sets
 * up the SDK objects and preference flags. When no new_maccode is saved, it builds a digest from
 * device identifiers and sends a fetch request whose reply goes to responseListener. It then posts
 * CaiboActivityRunner after three seconds, posts SlideInAnimator if delayedStart is set, and
 * starts LoadDataService; any exception in that sequence sends the user straight to the home
 * screen through openHome. getPhotoPath and openUrlStream are static helpers for a photo folder
 * and for HTTP downloads.
 */
package com.sylevo.caibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Transformation;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.activity.ActivityStack;
import com.sylevo.caibo.activity.Cp365HomeActivity;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.caibo.service.LoadDataService;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.logging.FileLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CaiboActivity extends Activity {
	/**
	 * Shared by every call of getPhotoPath, so that checking for and creating the folder happens
	 * on one thread at a time.
	 */
	private static Object lock = new Object();
	private com.tencent.mm.sdk.f.a_2 wxApi;
	String packageName;
	String typeCodeOne = "01";
	String typeCodeTwo = "02";
	String typeCodeThree = "03";
	RelativeLayout loadingLayout;
	LinearLayout logoLayout;
	String loadingImageName = "loading.jpg";
	DisplayMetrics displayMetrics;
	ImageView snowView;
	Transformation imageTransform = new ImageTransform(this);
	String channelCode = "2";
	boolean delayedStart = false;

	/**
	 * Returns a folder path ending in "/": under external storage when it is mounted, otherwise
	 * under /data/data/<packetname>/photo/, and creates the folder if it is absent. The mkdirs
	 * result is not checked, so the path is returned even if creation failed.
	 */
	public static String getPhotoPath(String packetname) {
		String iniLoadPicPath = "";
		synchronized (lock) {
			String sdState = Environment.getExternalStorageState();
			if (sdState.equals(android.os.Environment.MEDIA_MOUNTED)) {
				File sdDir = null;
				sdDir = Environment.getExternalStorageDirectory();
				iniLoadPicPath = sdDir
						+ "/acmesoft/caibo/photo/";
			} else {
				iniLoadPicPath = "/data/data/%packetname%/photo/"
						.replaceFirst("%packetname%", packetname);

			}

			FileLogger.logDebug("CaiboActivity", "iniLoadPicPath: "
					+ iniLoadPicPath);
			File photoFile = new File(iniLoadPicPath);
			if (!photoFile.exists()) {
				photoFile.mkdirs();
			}
		}
		return iniLoadPicPath;
	}

	/** 跳转至首页 */
	final void openHome() {
		// Once this activity is finishing, a repeated call does nothing, so the home screen is not
		// started twice.
		if (isFinishing()) {
			return;
		}

		ActivityStack.getInstance().finishAllExceptHome();
		Intent intent = new Intent(CaiboActivity.this,
				Cp365HomeActivity.class);
		// CLEAR_TOP removes any activities above an existing home activity in the task instead of
		// stacking a new one on top of them.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/** 打开网络链接，获取输入流。 */
	public static InputStream openUrlStream(String url) throws IOException {
		URL urlCon = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) urlCon.openConnection();
		conn.setConnectTimeout(5000);
		conn.setRequestMethod("GET");
		// Only a 200 response yields a stream; any other code returns null, so callers must check
		// for null and close the stream.
		if (conn.getResponseCode() == 200) {
			return conn.getInputStream();
		}
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			com.umeng.a.a_2.a();
			com.umeng.a.a_2.c(this);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// requestWindowFeature must run before setContentView or Android throws, so keep this
			// order.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			displayMetrics = getResources().getDisplayMetrics();
			setContentView(R.layout.loading);

			wxApi = com.tencent.mm.sdk.f.c_2.a(this, "", true);
			wxApi.a("");

			SharedPrefsUtil.putBoolean(CaiboActivity.this,
					"Scroll_the_map_shuzicai", true);
			SharedPrefsUtil.putBoolean(CaiboActivity.this,
					"Scroll_the_map_zucai", true);
			packageName = this.getPackageName();
			FileLogger.logDebug("CaiboActivity", "packetName:" + packageName);

			loadingLayout = (RelativeLayout) findViewById(R.id.loading_framelayoutbg);
			logoLayout = (LinearLayout) findViewById(R.id.loading_linearlogo);
			snowView = (ImageView) findViewById(R.id.loading_snow);

			String maccode = SharedPrefsUtil.getString2(CaiboActivity.this,
					"new_maccode");
			FileLogger.logDebug("CaiboActivity", "new_maccode:" + maccode);
			// Device identifiers are gathered and the fetch request is sent only when no
			// new_maccode has been stored yet.
			if (maccode == null || maccode.equals("")) {
				String imei = ((TelephonyManager) this
						.getSystemService(TELEPHONY_SERVICE)).getDeviceId();
				FileLogger.logDebug("CaiboActivity", "imei:" + imei);

				String imsi = CaiboApp.getInstance().getSubscriberId();
				FileLogger.logDebug("CaiboActivity", "imsi:" + imsi);

				String mac = ((WifiManager) getSystemService(Context.WIFI_SERVICE))
						.getConnectionInfo().getMacAddress();
				FileLogger.logDebug("CaiboActivity", "mac:" + mac);

				String channelName = CaiboApp.getInstance().getChannelName();
				FileLogger.logDebug("CaiboActivity", "" + channelName);

				String time = LotteryUtils.formatTimestamp(System
						.currentTimeMillis());
				FileLogger.logDebug("CaiboActivity", "time:" + time);
				StringBuffer beforemd5 = new StringBuffer();
				// Without an IMSI, fifteen zeros are used both in the digest input and in the imsi
				// argument, so both carry the same value.
				if (imsi != null){
					beforemd5.append(imsi);
				}
				else {
					beforemd5.append("000000000000000");
					imsi = "000000000000000";
				}
				// The digest input is imsi, channel name, time and channelCode joined in this
				// order with no separators; sendFetch gets the same parts plus the hex digest.
				beforemd5.append(channelName);
				beforemd5.append(time);
				beforemd5.append(channelCode);
				beforemd5.append("");
				FileLogger.logDebug("CaiboActivity", "beforemd5="
						+ beforemd5.toString());
				String aftermd5 = LotteryUtils.computeDigestHex(beforemd5
						.toString());
				FileLogger.logDebug("CaiboActivity", "aftermd5=" + aftermd5);

				RequestSender.getInstance().sendFetch(imsi, channelName, time,
						channelCode, aftermd5, responseListener);
			}
			// Created in onCreate, this Handler uses the main looper, so the runner executes on
			// the UI thread three seconds later.
			new Handler().postDelayed(new CaiboActivityRunner(this), 3000);
			if (delayedStart) {
				new Handler(getMainLooper()).postDelayed(new SlideInAnimator(
						this), 500);
			}
			startService(new Intent(this, LoadDataService.class));
			SharedPrefsUtil.putString(CaiboActivity.this, "regpass", null);
		} catch (Exception e) {
			e.printStackTrace();
			FileLogger.logDebug("event_startup", e.getMessage());
			openHome();
		}
		// These run after the try block on both the success path and the failure path.
		startService(new Intent(this, LoadDataService.class));
		SharedPrefsUtil.putString(CaiboActivity.this, "regpass", null);
	}

	/**
	 * Initialized at construction, before onCreate, so it is already set when sendFetch is called.
	 */
	public BaseMessageCallback responseListener = new ImageUpdateHandler(this);

}
