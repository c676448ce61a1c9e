/*
 * Builds a settings screen whose rows all go to one onClick handler, which opens the matching
 * screen or dialog or runs an identity check. onCreate finds the rows and shows or hides some of
 * them depending on the install channel. It wires most row listeners only for a logged-in user; a
 * logged-out user sees grey rows that do nothing, while clear cache, logout and network detection
 * stay active. A HandlerThread computes the cache size off the UI thread by running cacheRunnable,
 * and onDestroy stops that thread. onResume refreshes the gesture lock status text, and ping runs
 * the system ping command for a host and returns its output as text.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.SmsPushSettingActivity;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.util.EventNameMapper;
import com.zentarex.widget.FloatButtonController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

@SuppressLint("NewApi")
public class MoreItemsActivity extends NeedIdentityActivity implements View.OnClickListener {
	private View pushSettingsItem;
	private View smsPushItem;
	private RelativeLayout myIdentityItem;

	private RelativeLayout gestureLockItem;
	private RelativeLayout shareItem;
	Button copyButton;
	Button closeButton;
	TextView networkText;
	String feedbackInfo = null;
	TextView inviteText;

	ImageView pushArrow;
	ImageView pushSettingIcon;
	ImageView smsPushIcon;
	TextView pushSettingText;
	TextView smsPushText;

	TextView downloadMarketText;
	ImageView recommendArrow;
	ImageView recommendIcon;
	TextView recommendText;
	TextView shareText;

	private RelativeLayout downloadMarketItem;

	private RelativeLayout recommendItem;

	private RelativeLayout inviteItem;

	private RelativeLayout networkDetectItem;

	TextView gestureLockStatus;

	ImageView inviteIcon;
	ImageView shareIcon;
	/**
	 * The background thread and its handler live from onCreate to onDestroy, and cacheRunnable is
	 * posted to them once.
	 */
	Handler cacheHandler;
	HandlerThread cacheThread;
	/**
	 * Created on each network detection click. copyButton, closeButton and networkText belong to
	 * its content view and stay null until the first such click.
	 */
	AlertDialog networkDialog;
	RelativeLayout clearCacheItem;
	TextView cacheSizeText;
	private View changeImgItem;
	ImageView changeImgArrow;
	ImageView changeImgIcon;
	TextView changeImgText;
	private RelativeLayout logoutItem;

	private String cachedStatus = null;

	ImageView myIdentityArrow;

	ImageView myIdentityIcon;

	TextView myIdentityText;

	// Copies the network detection result to the clipboard.
	static void copyNetworkInfo(MoreItemsActivity activity) {
		// networkText is assigned only when the network dialog opens, so this must run after that.
		// Null or empty text shows a hint toast instead of copying.
		if (activity.networkText.getText() != null && !"".equals(activity.networkText.getText())) {
			String text = activity.networkText.getText().toString();
			((ClipboardManager) activity.getSystemService("clipboard")).setText(text);
			activity.showToast("已复制");
		} else {
			activity.showToast("还没有检测到网络反馈信息");
		}
	}

	/**
	 * Runs the system ping with 3 packets and a 4 second deadline and waits for it to exit. It
	 * then writes a success or failure line based on the exit status (0 means success), followed
	 * by every output line, each ending in CRLF. On an I/O error or an interruption it returns
	 * whatever was built so far, which may be empty.
	 */
	static String ping(String host) {
		String str = "";
		StringBuffer strbBuffer = new StringBuffer(str);
		try {
			String line;
			Process p = Runtime.getRuntime().exec("ping -c 3 -w 4 " + host);
			// waitFor blocks the calling thread until the ping process exits.
			int status = p.waitFor();
			BufferedReader buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
			if (status == 0) {
				strbBuffer.append(host + " 连接成功\r\n");
			} else {
				strbBuffer.append(host + " 连接失败\r\n");
			}
			while ((line = buf.readLine()) != null) {
				strbBuffer.append(line + "\r\n");
			}
			return strbBuffer.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return strbBuffer.toString();
	}

	/**
	 * Created when the activity is constructed, so it is bound to the looper of the thread that
	 * builds the activity.
	 */
	Handler updateHandler = new CacheSizeHandler(this);

	/**
	 * Results go on to the base class; skipped results and plain responses below are ignored.
	 */
	@Override
	public final void onResult(int msgType, Message message) {
		super.onResult(msgType, message);
	}

	@Override
	public final void onResultSkipped(int msgType, Message message, boolean success) {
	}

	@Override
	public final void onResponse(int msgType, Message message) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		// One Intent is shared. Only the branches that call setClass use it; the others build
		// their own.
		Intent intent = new Intent();
		if (view.equals(pushSettingsItem)) {
			
			com.umeng.a.a_2.a(this, EventNameMapper.getEventByViewId(view.getId()));
			intent.setClass(this, SendNoticeSettings.class);
			startActivity(intent);
		} else if (view.equals(smsPushItem)) {
			intent.setClass(this, SmsPushSettingActivity.class);
			startActivity(intent);
		} else if (view.equals(changeImgItem)) {
			
			com.umeng.a.a_2.a(this, EventNameMapper.getEventByViewId(view.getId()));
			if (isLoggedIn()) {
				startActivity(EditInfoActivity.createIntent(this, CaiboApp.getInstance().getCurrentAccount().userId));
			}
		} else if (view.equals(myIdentityItem)) {
			
			com.umeng.a.a_2.a(this, EventNameMapper.getEventByViewId(view.getId()));
			// A stored login type of "0" leads to identity check 59; any other value, including a
			// missing one, fetches user info instead.
			String logintype = SharedPrefsUtil.getString2(this, "logintype");
			if (logintype != null && logintype.equals("0")) {
				checkIdentity((byte) 59, (byte) 3);
			} else {
				fetchUserInfo("", "1");
			}

		} else if (view.equals(inviteItem)) {
			startActivity(InviteFriendActivity.createIntent((Context) this));
		} else if (view.equals(layout.rightButton)) {
			intent.setClass(this, Cp365HomeActivity.class);
			startActivity(intent);
		} else if (view.equals(layout.titleText)) {
			intent.setClass(this, Cp365HomeActivity.class);
			startActivity(intent);
		} else if (view.equals(recommendItem)) {
			// Both flags count as true when absent, so the app list opens directly only when both
			// are stored as false; otherwise identity check 53 runs first.
			boolean isbindhandphone = SharedPrefsUtil.getBooleanDefaultTrue(context, "isbindmobile");
			boolean autheniction = SharedPrefsUtil.getBooleanDefaultTrue(context, "autheniction");
			if (!isbindhandphone && !autheniction) {
				startActivity(new Intent(this, ApplicationListActivity.class));
			}else{
				this.checkIdentity((byte) 53, (byte) 3);
			}

		} else if (view.equals(downloadMarketItem)) {
			// The download address depends on the install channel name: one channel gets its own
			// link, and every other channel gets the default.
			String market = CaiboApp.getInstance().getChannelName();
			String url = "http://sc.hiapk.com/Download.aspx?aid=51&sc=1";
			if (market.equals("27003330001")) {
				url = "http://dl.sj.91.com/business/91soft/91assistant_Andphone181.apk";
			}
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} else if (view.equals(gestureLockItem)){
			startActivity(new Intent(context, GestureLockSettingsActivity.class));
		} else if (view.equals(shareItem)){
			startActivity(new Intent(this, ShareSettingsActivity.class));
		} else if (view.equals(clearCacheItem)) {
			// Asks for confirmation first; the clearing itself is handled by ClearCacheCallback.
			new AlarmDialog2(context, 1, new ClearCacheCallback(this), "提示", "确定要清空缓存数据?").show();
		} else if (view.equals(networkDetectItem)) {
			// The dialog is shown before its content view is set, and the buttons and text are
			// looked up only after setContentView so that they exist.
			networkDialog = new AlertDialog.Builder(this).show();
			networkDialog.getWindow().setContentView(R.layout.network_dialog);
			copyButton = (Button) networkDialog.findViewById(R.id.network_copy);
			closeButton = (Button) networkDialog.findViewById(R.id.network_close);
			networkText = (TextView) networkDialog.findViewById(R.id.network_text);
			new ServerAddressTask(this).execute();
			copyButton.setOnClickListener(new ClearCacheClickListener(this));
			closeButton.setOnClickListener(new DismissDialogListener(this));
			new ServerAddressTask(this).execute();
		} else if (view.equals(logoutItem)) {
			showExitDialog();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.morelist);
		// The float button is added here and removed in onDestroy; onPause cancels its hide timer
		// and onResume shows its tips.
		popupPanel = new FloatButtonController(this, this);
		popupPanel.addFloatButton();
		setCenterTitle("设置");

		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		setCenterTitle("设置");
		shareItem = (RelativeLayout) findViewById(R.id.settings_share);
		shareIcon = (ImageView) findViewById(R.id.share_img_icon);
		shareText = (TextView) findViewById(R.id.share_tv);
		pushSettingsItem = findViewById(R.id.settings_pushsettings);
		smsPushItem = findViewById(R.id.settings_pushsmssettings);
		pushSettingText = (TextView) findViewById(R.id.pushsetting_tv);
		smsPushText = (TextView) findViewById(R.id.smspushsetting_tv);
		pushSettingIcon = (ImageView) findViewById(R.id.pushsetting_img_icon);
		pushArrow = (ImageView) findViewById(R.id.pushsetting_img_arrow);
		smsPushIcon = (ImageView) findViewById(R.id.smspushsetting_img_icon);
		changeImgItem = findViewById(R.id.settings_changeimg);
		changeImgText = (TextView) findViewById(R.id.changeimg_tv);
		changeImgArrow = (ImageView) findViewById(R.id.changeimg_img_arrow);
		changeImgIcon = (ImageView) findViewById(R.id.changeimg_img_icon);
		myIdentityItem = (RelativeLayout) findViewById(R.id.settings_myidentityinfo);
		gestureLockItem = (RelativeLayout) findViewById(R.id.settings_rela_gesturelock);
		myIdentityText = (TextView) findViewById(R.id.myidentityinfo_tv);
		myIdentityArrow = (ImageView) findViewById(R.id.myidentityinfo_img_arrow);
		myIdentityIcon = (ImageView) findViewById(R.id.myidentityinfo_img_icon);

		inviteText = (TextView) findViewById(R.id.invite_software_tv);
		inviteIcon = (ImageView) findViewById(R.id.invite_software_icon);
		recommendItem = (RelativeLayout) findViewById(R.id.application_recommend);
		recommendText = (TextView) findViewById(R.id.recommend_software_tv);
		recommendArrow = (ImageView) findViewById(R.id.recommend_software_arrow);
		recommendIcon = (ImageView) findViewById(R.id.recommend_software_icon);
		inviteItem = (RelativeLayout) findViewById(R.id.application_invite);
		downloadMarketItem = (RelativeLayout) findViewById(R.id.morelist_rl_downloadanzhuomarket);
		downloadMarketText = (TextView) findViewById(R.id.downloadanzhuomarket_tv);
		gestureLockStatus = (TextView) findViewById(R.id.setting_tv_gesturelock_statue);
		networkDetectItem = (RelativeLayout) findViewById(R.id.network_detection);
		clearCacheItem = (RelativeLayout) findViewById(R.id.settings_rela_clearcache);
		cacheSizeText = (TextView) findViewById(R.id.setting_tv_cachesize);
		// Clear cache and logout respond to taps whatever the login state, as does network
		// detection further down.
		clearCacheItem.setOnClickListener(this);
		logoutItem = (RelativeLayout) findViewById(R.id.setting_loginout_rl);
		logoutItem.setOnClickListener(this);

		if (isChannelG()) {
			downloadMarketItem.setVisibility(View.VISIBLE);
			downloadMarketItem.setOnClickListener(this);
		} else if (isChannelF()) {
			downloadMarketItem.setVisibility(View.VISIBLE);
			downloadMarketItem.setOnClickListener(this);
			recommendItem.setVisibility(View.GONE);
			downloadMarketText.setText("泡91，淘应用");
		}
		if (isChannelE()) {
			recommendItem.setVisibility(View.GONE);
		}
		if (isChannelD() || isChannelG() || isChannelH() || isChannelI() || isChannelB()) {
			recommendItem.setVisibility(View.GONE);
		}

		// A logged-out user gets no listeners on these rows, so taps do nothing, and the rows are
		// drawn grey instead.
		if (isLoggedIn()) {
			changeImgItem.setOnClickListener(this);
			pushSettingsItem.setOnClickListener(this);
			smsPushItem.setOnClickListener(this);
			myIdentityItem.setOnClickListener(this);
			recommendItem.setOnClickListener(this);
			inviteItem.setOnClickListener(this);
			gestureLockItem.setOnClickListener(this);
			shareItem.setOnClickListener(this);
		} else {
			shareIcon.setImageResource(R.drawable.share_gray);
			shareText.setTextColor(Color.GRAY);
			myIdentityText.setTextColor(Color.GRAY);
			changeImgText.setTextColor(Color.GRAY);
			pushSettingText.setTextColor(Color.GRAY);
			smsPushText.setTextColor(Color.GRAY);
			recommendText.setTextColor(Color.GRAY);
			inviteText.setTextColor(Color.GRAY);
			myIdentityArrow.setImageResource(R.drawable.arrow_gray);
			changeImgArrow.setImageResource(R.drawable.arrow_gray);
			pushArrow.setImageResource(R.drawable.arrow_gray);
			myIdentityArrow.setImageResource(R.drawable.arrow_gray);
			myIdentityIcon.setImageResource(R.drawable.myidentity_gray);
			changeImgIcon.setImageResource(R.drawable.portrait_gray);
			pushSettingIcon.setImageResource(R.drawable.pushsetting_gray);
			smsPushIcon.setImageResource(R.drawable.smspushsetting_gray);
			recommendIcon.setImageResource(R.drawable.application_logo);
			inviteIcon.setImageResource(R.drawable.invite_gray);
		}
		networkDetectItem.setOnClickListener(this);
		// The thread must be started before getLooper, which returns null for a thread that is not
		// running. The posted runnable then computes the cache size off the UI thread.
		cacheThread = new HandlerThread("cachethread");
		cacheThread.start();
		cacheHandler = new Handler(cacheThread.getLooper());
		cacheHandler.post(cacheRunnable);
	}

	/**
	 * Field initializers run before onCreate, so this field is non-null when it is posted.
	 */
	Runnable cacheRunnable = new CacheSizeCalculator(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		popupPanel.removeFloatButton();
		// quit ends the looper, and removeCallbacks then drops any pending run of cacheRunnable.
		cacheThread.quit();
		cacheHandler.removeCallbacks(cacheRunnable);
	}

	@Override
	protected void onPause() {
		super.onPause();
		popupPanel.cancelHideTimer();
	}

	@Override
	protected void onRestart() {
		// On return after a login, only the share row gets its listener and normal colours back;
		// the other rows keep the state set in onCreate.
		super.onRestart();
		if (isLoggedIn()) {
			shareItem.setOnClickListener(this);
			shareIcon.setImageResource(R.drawable.sharesetting_blue);
			shareText.setTextColor(Color.BLACK);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// verifyType is reset to 0 each time the screen comes back.
		verifyType = 0;
		popupPanel.showTips();

		// The gesture lock row stays visible only for a logged-in user with login type "0". States
		// 3, 2 and 1 each set a fixed status label, and any other state leaves the text unchanged.
		if (isLoggedIn() && getLoginType().equals("0")) {
			if (getGestureState() == 3) {
				gestureLockStatus.setText("未设置");
			} else if (getGestureState() == 2) {
				gestureLockStatus.setText("开启");
			} else if (getGestureState() == 1) {
				gestureLockStatus.setText("关闭");
			}
		} else {
			gestureLockItem.setVisibility(View.GONE);
		}

	}

	Runnable networkRunnable = new CacheClearTask(this);

}
