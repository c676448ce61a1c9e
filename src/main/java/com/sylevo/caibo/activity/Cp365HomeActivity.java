/*
 * Runs the app's home screen: a grid of HomeButton entries that open feature screens, a ticker of
 * activity messages that can expand into a list, and one account-status prompt button. onCreate
 * binds the views and sends the first network requests, onResume re-registers the unread-count
 * handlers and chooses between button mode and ticker mode by login state, and onResult handles
 * each asynchronous reply by its type code. For a logged-in user some buttons first store a code
 * in pendingTarget and call loadUserData, and onLoginRefresh later opens the matching screen. The
 * ticker state in activeMsgs, shownMsgs and shownCount is shared by onResult, showNextActiveMsg
 * and the toggle button.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.launch.sdk.core.StartupAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AuthStatus;
import com.sylevo.caibo.service.AppUpdater;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.caibo.service.HeartBeatHandlerService;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.PingRequest2;
import com.sylevo.lottery.response.QuitRequest;
import com.sylevo.response.BetRecordList;
import com.sylevo.response.FiveStringRecord;
import com.sylevo.response.PersonalMessageResponse;
import com.sylevo.net.request.Request808;
import com.sylevo.net.request.Request809;
import com.sylevo.net.request.Request832;
import com.sylevo.banner.LinkInfo;
import com.sylevo.banner.StatusFlag;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.FloatButtonController;
import com.zentarex.widget.HomeButton;
import com.zentarex.widget.RotateAnimator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Relies on inherited members such as context, taskManager, popupPanel, layout and created, none
 * of which are declared here.
 */
public class Cp365HomeActivity extends NeedIdentityActivity implements View.OnClickListener 
{
	//活动信息列表及已显示的活动信息
	ArrayList<FiveStringRecord> activeMsgs;
	/**
	 * Backing list of the adapter; it gains one entry each time showNextActiveMsg advances, so the
	 * list view shows only messages already ticked.
	 */
	ArrayList<FiveStringRecord> shownMsgs;
	private final String shortcutAction = "com.android.launcher.action.INSTALL_SHORTCUT";
	
	/**
	 * Tapping it hides the message panel, but only while logged out, because onResume attaches the
	 * listener only in that case.
	 */
	View touchView;
	FrameLayout contentFrame;
	LinearLayout btnsLayout;
	LinearLayout activeMsgLayout;
	ListView activeMsgListView;
	ActiveMsgAdapter activeMsgAdapter;
	Button activeMsgToggleButton;
	TextView activeMsgText;	
	private MenuItem loginMenuItem = null;
	private MenuItem quitMenuItem = null;
	
	/**
	 * Runs a HomeScrollTask first after 1000 ms and then every 5000 ms; stopMsgTimer clears both
	 * fields.
	 */
	Timer msgTimer;
	TimerTask msgTimerTask;
	
	//登录后待打开的功能
	public byte pendingTarget = 0;
	
	/**
	 * Mirrors the "showactivemsg" preference; onResume reloads it while logged out and the toggle
	 * button flips it.
	 */
	boolean showActiveMsg;
	/**
	 * Stays false until onLoginRefresh runs; while false, buttons for a logged-in user go through
	 * loadUserData instead of opening directly.
	 */
	boolean actionPending;
	
	HomeButton btnLottery;
	HomeButton btnJinnang;
	HomeButton btnBuyLottery;
	HomeButton btnFocus;
	HomeButton btnScoreLive;
	HomeButton btnPkBattle;
	HomeButton btnLiveVideo;
	HomeButton btnSetting;
	HomeButton btnMyLottery;
	HomeButton btnActivity;
	HomeButton btnJcFootball;
	HomeButton btnSsq;
	
	Button btnNotPerfect;
	Button btnNotRegister;
	Button btnDownloadApp;
	
	/**
	 * Mode codes for animateActiveMsg; any other value skips the animation.
	 */
	int animIn = 1;
	int animOut = 2;
	int animFade = 3;
	
	/**
	 * Holds the mode of the animation most recently started by animateActiveMsg.
	 */
	int animMode = animIn;
	
	/**
	 * Time of the last back press that showed the exit toast, used for the two-press exit.
	 */
	private long lastBackPressTime;
	int unusedFlag = 0;
	String loginUsername = "";
	/**
	 * The first type 1534 reply only stores jcMatchId; later replies also open the football
	 * screen.
	 */
	boolean firstLaunch = true;
	Handler loginHandler = new HomeHandler(this);
	/**
	 * Index in activeMsgs of the next message to show; reset to 0 whenever a type 1551 reply
	 * replaces the list.
	 */
	int shownCount = 0;
	/**
	 * True from onResume until onPause; it gates the ticker request and the slide-in animation.
	 */
	boolean resumed = true;
	Animation.AnimationListener animListener = new HomeAnimationListener(this);
	Handler dismissHandler = new HomeScrollHandler(this);
	/**
	 * While true, the touch views and the back key do nothing, so a running transition is not
	 * interrupted.
	 */
	boolean animating = false;
	/**
	 * Set to null when the ticker is switched off; onResult creates a new one when needed.
	 */
	Handler refreshHandler = new Handler();
	/**
	 * Posted 1800000 ms (30 minutes) after each type 1551 reply while the ticker is on.
	 */
	Runnable refreshRunnable = new HomeUpdateRunnable(this);
	boolean firstResume = true;
	/**
	 * Zero until the first resume, which only records the time; later resumes compare against it.
	 */
	long lastRefreshTime;
	View touchMainView;
	/**
	 * Filled from a type 1534 reply; while empty, the football button sends sendPageView again
	 * instead of opening the screen.
	 */
	String jcMatchId;
	FrameLayout rootFrame;
	FrameLayout contentRoot;
	Activity selfRef;
	
	public Cp365HomeActivity()
	{
		super();
		lastRefreshTime = 0l;
	}

	/**
	 * Cancels the ticker timer, removes the float button and unregisters the unread-count handlers
	 * that onResume stored as button tags under keys 32 and 19.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		selfRef = null;
		if(msgTimer != null)
		{
			msgTimer.cancel();
			msgTimer = null;
		}
		
		loginMenuItem = null;
		quitMenuItem = null;
		
		popupPanel.removeFloatButton();
		CaiboApp s = CaiboApp.getInstance();
		s.removeHandler(32,(Handler) btnFocus.getTag());
		s.removeHandler(19,(Handler) btnMyLottery.getTag());
	}
	
	/**
	 * 自动登陆
	 */
	private void autoLogin()
	{
		//直接登录刷新用户信息
		loginUsername = SharedPrefsUtil.getString2(context, "loginUsername");
		
		// Sends a fetch for the stored username together with the device subscriber id; the reply
		// comes back through getDataCallback.
		RequestSender.getInstance().sendFetch(loginUsername, getDataCallback(),LotteryUtils.getSubscriberIdOrDefault(this));
	}
	
	/**
	 * 开启活动信息且页面可见时请求活动信息
	 */
	final void sendActiveMsgRequest()
	{
		// Requests messages only while the ticker is on and the screen is resumed; onResponse
		// resends a cached QuitRequest for type 1551, so this is the request behind the ticker's
		// 1551 replies.
		if(showActiveMsg && resumed)
		{
			taskManager.sendRequest(getClass().getName(), new QuitRequest(getDataCallback(),ClientConfig.getInstance()));
		}
	}
	/**
	 * 显示下一条活动信息
	 */
	private void showNextActiveMsg()
	{
		// Stops at the end of the list: with 3 messages, shownCount goes 0, 1, 2 and at 3 nothing
		// is shown until a new reply resets it. It also waits while the button layout is not
		// visible.
		if(shownCount < activeMsgs.size() && btnsLayout.getVisibility() == View.VISIBLE)
		{
			String msg = activeMsgs.get(shownCount).toString();
			// Added to shownMsgs before notifyDataSetChanged so the list view includes the new
			// entry.
			shownMsgs.add(activeMsgs.get(shownCount));
			activeMsgAdapter.notifyDataSetChanged();
			shownCount++;
			activeMsgText.setText(msg);
			// The text is updated even while paused, but it slides in only when resumed.
			if(resumed)
			{
				animateActiveMsg(animIn);
			}
		}
	}
	
	/**
	 * 启动活动信息定时器
	 */
	final void startMsgTimer()
	{
		if(showActiveMsg)
		{
			// Creates a new Timer on each call, so stopMsgTimer must have cleared the previous one
			// before this is called again.
			msgTimer = new Timer();
			msgTimerTask = new HomeScrollTask(this);
			msgTimer.schedule(msgTimerTask,1000,5000);
		}
	}
	
	private void hideActiveMsgPanel()
	{
		// Fades out the content frame; HomeTickerAnimationListener handles the end of the fade.
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_out);
		contentFrame.startAnimation(anim);
		anim.setAnimationListener(new HomeTickerAnimationListener(this));
	}
	/**
	 * 关闭活动信息定时器
	 */
	final void stopMsgTimer()
	{
		// A cancelled java.util.Timer cannot schedule again, so both fields are nulled and the
		// next startMsgTimer builds fresh ones.
		if(msgTimer != null)
		{
			msgTimer.cancel();
			msgTimer = null;
		}
		if(msgTimerTask != null)
		{
			msgTimerTask.cancel();
			msgTimerTask = null;
		}
	}
	
	/**
	 * 根据账户状态决定显示哪个提示按钮
	 */
	private void updateButtonVisibility()
	{
		// All three prompts are hidden first, so at most one is shown afterwards.
		btnNotRegister.setVisibility(View.GONE);
		btnNotPerfect.setVisibility(View.GONE);
		btnDownloadApp.setVisibility(View.GONE);
		
		if(CaiboApp.getInstance().getCurrentAccount() == null)
		{
			btnNotRegister.setVisibility(View.VISIBLE);
		}
		else
		{
			// getBooleanDefaultTrue treats a missing key as true, so a user whose status is not
			// yet stored sees no download prompt.
			if(SharedPrefsUtil.getBooleanDefaultTrue(Cp365HomeActivity.this, "autheniction"))
			{
				btnNotPerfect.setVisibility(View.GONE);
			}
			else
			{
				// The download prompt appears only for an unverified user whose "showdownloadapp"
				// flag is still set; tapping the prompt clears that flag.
				if(SharedPrefsUtil.getBooleanDefaultTrue(Cp365HomeActivity.this, "showdownloadapp"))
				{
					//部分渠道不显示下载按钮
					if(isChannelD() || isChannelE() || isChannelF() || isChannelG() || isChannelH() || isChannelI())
					{
						btnDownloadApp.setVisibility(View.GONE);
					}
					else
					{
						btnDownloadApp.setVisibility(View.VISIBLE);
					}
				}
				else
				{
					btnDownloadApp.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Maps the mode to an animation resource and starts it on the ticker text with animListener.
	 * An unknown mode, such as 0, hides the layout and moves straight to the next message without
	 * animating.
	 */
	void animateActiveMsg(int mode)
	{
		int resId = 0;
		Animation anim = null;
		activeMsgLayout.setVisibility(View.VISIBLE);
		if(mode == animIn)
		{
			resId = R.anim.bottom_in;
		}
		else if(mode == animOut)
		{
			resId = R.anim.stopfive;
		}
		else if(mode == animFade)
		{
			resId = R.anim.fade_out;
		}
		else
		{
			activeMsgLayout.setVisibility(View.INVISIBLE);
			showNextActiveMsg();
			return;
		}
		animMode = mode;
		anim = AnimationUtils.loadAnimation(this, resId);
		anim.setAnimationListener(animListener);
		activeMsgText.startAnimation(anim);
	}
	
	@Override
	public final boolean isChannelI() 
	{
		// Compares the app's channel name with a fixed string; the result skips the update check
		// in onCreate and hides the download prompt.
		return CaiboApp.getInstance().getChannelName().equals("");
	}
	
	/**
	 * Sends the request built by RequestBuilder.createRequest; the football button also calls it
	 * while jcMatchId is empty.
	 */
	private void sendPageView()
	{
		ClientConfig config = ClientConfig.getInstance();
		taskManager.sendRequest(getClass().getName(), RequestBuilder.createRequest(getDataCallback(), config));
	}
	
	private void openKaiJiang()
	{
		startActivity(new Intent(this, KaiJiangActivity.class));
	}
	
	private void openStrategy()
	{
		Intent intent = new Intent();
		intent.setClass(this, StrategyTabActivity.class);
		startActivity(intent);
	}
	
	private void openFocus()
	{
		startActivity(MainTabActivity.createIntent(Cp365HomeActivity.this, (byte) 32));
	}
	
	private void openMyLottery()
	{
		Intent intent = new Intent();
		intent.setClass(this, MyLotteryActivity.class);
		startActivity(intent);
	}
	
	private void openBuyLottery()
	{
		Intent intent =new Intent();
		intent.setClass(this, GCNewHallTabActivity.class);
		// Uses request code 1, but onActivityResult here acts only on code 51.
		startActivityForResult(intent, 1);
	}
	
	private void openJcFootball()
	{
		startActivity(JingcaiZuQiuNewAcitivity.createIntent(this, false, jcMatchId, false));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// These assignments run before super.onCreate, so pendingText and both lists are set
		// before the base class starts.
		pendingText = "Cp365HomeActivity";
		activeMsgs = new ArrayList<FiveStringRecord>();
		shownMsgs = new ArrayList<FiveStringRecord>();
		super.onCreate(savedInstanceState);
		selfRef = this;
		// The base layout's title bar is hidden because this screen has its own layout.
		layout.titleView.setVisibility(View.GONE);
		setContentView(R.layout.cp365home);
		sendPageView();
		
		String unionChannel = CaiboApp.getInstance().getChannelName();
		String carrierName = LotteryUtils.getCarrierName(this);
		// When the channel, carrier and connectivity checks pass, a Request808 is sent; the 808
		// branch of onResult handles its StatusFlag reply.
		if (unionChannel.endsWith("") && carrierName.equals("") && LotteryUtils.isNetworkConnected(this)) 
		{
			RequestSender.getInstance().sendUpdate(new Request808(getDataCallback()));
		}
		
		//设置浮动按钮
		popupPanel = new FloatButtonController(this,this);
		popupPanel.addFloatButton();
		
		// AppState.enabled keeps StartupAgent.init to one call until the exit path in onKeyDown
		// resets the flag.
		if(!AppState.enabled && ClientConfig.getInstance().clientId.equals(""))
		{	
			StartupAgent.init(this, "");
			AppState.enabled = true;
		}

		// rootFrame and contentRoot are bound to the same view id.
		rootFrame = (FrameLayout) findViewById(R.id.cp365home);

		contentRoot = (FrameLayout) findViewById(R.id.cp365home);
		btnLottery = (HomeButton) findViewById(R.id.cp365home_btn_lottery);
		btnJinnang = (HomeButton) findViewById(R.id.cp365home_btn_jinnang);
		btnBuyLottery = (HomeButton) findViewById(R.id.cp365home_btn_buylottery);
		btnFocus = (HomeButton) findViewById(R.id.cp365home_btn_focus);
		btnScoreLive = (HomeButton) findViewById(R.id.cp365home_btn_scorelive);
		btnPkBattle = (HomeButton) findViewById(R.id.cp365home_btn_pkbattle);
		btnSetting = (HomeButton) findViewById(R.id.cp365home_btn_setting);
		btnMyLottery = (HomeButton) findViewById(R.id.cp365home_btn_mylottery);
		btnLiveVideo = (HomeButton) findViewById(R.id.cp365home_btn_livevideo);
		btnActivity = (HomeButton) findViewById(R.id.cp365home_btn_activity);
		btnJcFootball = (HomeButton) findViewById(R.id.cp365home_btn_jcfootball);
		btnSsq = (HomeButton) findViewById(R.id.cp365home_btn_ssq);
		
		btnNotPerfect = (Button) findViewById(R.id.btnnotprefect);
		btnNotRegister = (Button) findViewById(R.id.btnnotregister);
		btnDownloadApp = (Button) findViewById(R.id.btndownloadapp);
		
		activeMsgText = (TextView) findViewById(R.id.home_tv_activemsg);
		touchMainView = findViewById(R.id.home_maintouchview);
		touchView = findViewById(R.id.home_touchview);
		btnsLayout = (LinearLayout) findViewById(R.id.home_ll_btns);
		activeMsgLayout = (LinearLayout) findViewById(R.id.home_ll_activemsg);
		contentFrame = (FrameLayout) findViewById(R.id.frameLayout_content);
		activeMsgToggleButton = (Button) findViewById(R.id.home_btn_getActiveMsg);
		activeMsgToggleButton.setOnClickListener(this);
		activeMsgListView = (ListView) findViewById(R.id.home_listView_activemsg);
		View footView = LayoutInflater.from(this).inflate(R.layout.activemsg_footview, null);
		TextView footTextView = ((TextView) footView.findViewById(R.id.activemsg_footview_tv_round));
		(new RotateAnimator(footTextView,this)).start();
		activeMsgListView.addFooterView(footView);
		activeMsgListView.setDivider(null);
		// The adapter shows shownMsgs, not activeMsgs, so only messages already ticked appear in
		// the list.
		activeMsgAdapter = new ActiveMsgAdapter(this, shownMsgs);
		activeMsgListView.setAdapter(activeMsgAdapter);
		btnLottery.setClickListener(this);
		btnJinnang.setClickListener(this);
		btnBuyLottery.setClickListener(this);
		btnFocus.setClickListener(this);
		btnScoreLive.setClickListener(this);
		btnPkBattle.setClickListener(this);
		btnSetting.setClickListener(this);
		btnMyLottery.setClickListener(this);
		btnLiveVideo.setClickListener(this);
		btnActivity.setClickListener(this);
		btnJcFootball.setClickListener(this);
		btnSsq.setClickListener(this);
		
		btnNotPerfect.setOnClickListener(this);
		btnNotRegister.setOnClickListener(this);
		btnDownloadApp.setOnClickListener(this);
		
		//未记录登录类型时设为默认值
		String logintype = SharedPrefsUtil.getString2(context, "logintype");
		// Stores "0" as the login type when none has been saved yet.
		if(logintype == null)
		{
			SharedPrefsUtil.putString(context, "logintype", "0");
		}

		//启动后台服务
		startService(new Intent(this, BackgroundService.class));
		startService(new Intent(this, HeartBeatHandlerService.class));
		
		// A stored account refreshes its user data through autoLogin; otherwise an anonymous fetch
		// is sent.
		if(CaiboApp.getInstance().getCurrentAccount() != null)
		{
			autoLogin();
		}
		else
		{
			RequestSender.getInstance().sendFetchAnonymous(getDataCallback());
		}

    	// The update check reports through loginHandler.
    	if(!isChannelI())
    	{
			AppUpdater.getInstance().checkUpdate(loginHandler);
    	}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Item 1 is Login when there is no account and About Us otherwise; item 2 is Quit.
		// onOptionsItemSelected checks the account again rather than trusting the label.
		CaiboApp aApp = CaiboApp.getInstance();
		if(aApp.getCurrentAccount() == null)
		{
			loginMenuItem = menu.add(0, 1, 0,  R.string.login);
			loginMenuItem.setIcon(R.drawable.menu_login);
		}
		else
		{
			loginMenuItem = menu.add(0, 1, 0,  R.string.aboutus_title);
			loginMenuItem.setIcon(R.drawable.aboutushuise);
		}
		quitMenuItem = menu.add(0, 2, 0,  R.string.quit);
		quitMenuItem.setIcon(R.drawable.menu_logout);
		return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId()) 
		{ 
		case 1:
			if(CaiboApp.getInstance().getCurrentAccount() == null)
			{
				// Request code 51 makes onActivityResult call autoLogin after a successful login.
				startActivityForResult(new Intent(this, LoginActivity.class), 51);
			}
			else
			{
				Intent intent = new Intent();
				intent.setClass(context, AboutUsActivity.class);
				startActivity(intent);
			}
			return true;
		case 2:
			// Asks the user to confirm; HomeQuitListener handles the answer.
			AlarmDialog2 alarm = new AlarmDialog2(context, 1,new HomeQuitListener(this),
					"",this.getString(R.string.quitsure));
			alarm.show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{  
		super.onActivityResult(requestCode, resultCode, data);  
		// Only a RESULT_OK from the login screen, code 51, triggers autoLogin.
		if(resultCode == Activity.RESULT_OK)
		{
			switch(requestCode) 
			{  
			case 51:
				autoLogin();
				break;
			}
		}
	}  
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		popupPanel.cancelHideTimer();
		resumed = false;
		// The timer is stopped only when the content frame is visible, the same condition onResume
		// uses to start it.
		if(contentFrame.getVisibility() == View.VISIBLE)
		{
			stopMsgTimer();
		}
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		RequestSender sender = RequestSender.getInstance();
		Request832 request832 = new Request832(getDataCallback());
		// The request is tagged with the device MAC address; the 832 branch of onResult handles
		// the LinkInfo reply.
		request832.label = LotteryUtils.getMacAddress3(context);
		sender.sendUpdate(request832);
		CaiboApp s = CaiboApp.getInstance();
		//更新未读消息数
		s.removeHandler(32,(Handler) btnFocus.getTag());
		s.removeHandler(19,(Handler) btnMyLottery.getTag());
		HomeButtonHandler handler = new HomeButtonHandler(this,btnFocus);
		HomeButtonHandler handler2 = new HomeButtonHandler(this,btnMyLottery);
		btnFocus.setTag(handler);
		CaiboApp.getInstance().addHandler(32, handler);
		CaiboApp s2 = CaiboApp.getInstance();
		// Writes each counter back unchanged after its handler is registered: key 32 only when
		// positive, key 19 always.
		if(s2.getCounter(32)>0)
		{
			s2.setCounter(32, s2.getCounter(32));
		}
		btnMyLottery.setTag(handler2);
		CaiboApp.getInstance().addHandler(19, handler2);
		CaiboApp.getInstance().setCounter(19,CaiboApp.getInstance().getCounter(19));
		
		com.baidu.android.moplus.a.b_2.e(getApplicationContext());
		popupPanel.showTips();
		resumed = true;
		
		//更新未读活动
    	if(lastRefreshTime == 0)
    	{
    		lastRefreshTime = System.currentTimeMillis();
    	}
    	else if(System.currentTimeMillis() - lastRefreshTime > 1800000)
    	{
    		//超过30分钟未刷新且未登录时重新请求
    		if(!isLoggedIn())
    		{
    			sendActiveMsgRequest();
    		}
    	}
    	
    	if(contentFrame.getVisibility() == View.VISIBLE)
    	{
    		startMsgTimer();
    	}
    	
    	if(btnsLayout.getVisibility() == View.VISIBLE)
    	{
    		if(showActiveMsg)
    		{
    			activeMsgLayout.setVisibility(View.VISIBLE);
    		}
    	}

    	// Logged in shows the button grid, hides the ticker, stops the timer and turns the touch
    	// views off. Logged out reloads the preference and requests messages.
    	if(isLoggedIn())
		{
			touchView.setOnClickListener(null);
			touchMainView.setOnClickListener(null);
			btnsLayout.setVisibility(View.VISIBLE);
			contentFrame.setVisibility(View.GONE);
			activeMsgLayout.setVisibility(View.GONE);
			stopMsgTimer();
		}
		else
		{
			touchView.setOnClickListener(this);
			touchMainView.setOnClickListener(this);
			showActiveMsg = SharedPrefsUtil.getBooleanDefaultTrue(context, "showactivemsg");
			if(!showActiveMsg)
			{
				activeMsgToggleButton.setText("");
				activeMsgLayout.setVisibility(View.GONE);
			}
			else
			{
				activeMsgToggleButton.setText("");
			}
			// resumed is already true here, so the request is sent whenever the ticker is on.
			sendActiveMsgRequest();
		}
	}
	
	//从其它页面返回，或者其它应用程序返回，只有生命周期为stop的时候才会执行onStart
	@Override
	protected void onStart() 
	{
		super.onStart();

		// Runs on each start, so the prompts reflect preferences changed on other screens.
		updateButtonVisibility();
	}
	
	@Override
	public void onClick(View v)
	{
		// Some cases reuse this Intent and set its class; others replace it.
		Intent intent = new Intent();
		switch (v.getId()) 
		{
		case R.id.cp365home_btn_lottery:
			// When logged in with no action pending, the screen opens later from onLoginRefresh
			// with code 84; when logged out, it opens at once.
			if(!actionPending && isLoggedIn())
			{
				pendingTarget = 84;
				loadUserData();
			}
			else
			{
				openKaiJiang();
			}
			break;

		case R.id.cp365home_btn_jinnang:
			// This feature needs a login; the login screen uses code 51 so that autoLogin follows.
			if(!isLoggedIn())
			{
				intent.setClass(context,LoginActivity.class);
				startActivityForResult(intent, 51);
				break;
			}
			if(!actionPending)
			{
				pendingTarget = 85;
				loadUserData();
				break;
			}
			openStrategy();
			break;
		case R.id.cp365home_btn_focus:
			// Logged-out users get the tab intent with code 33 instead of the login screen.
			if(!isLoggedIn())
			{
				intent = MainTabActivity.createIntent(Cp365HomeActivity.this, (byte) 33);
				startActivity(intent);
				break;
			}
			if(!actionPending)
			{
				pendingTarget = 83;
				loadUserData();
				break;
			}
			openFocus();
			break;
		case R.id.cp365home_btn_scorelive:
			intent.setClass(context,ScoreLiveHallActivity.class);
			startActivity(intent);
			break;
		case R.id.cp365home_btn_pkbattle:
			intent.setClass(context,PKBattleTabActivity.class);
			startActivity(intent);
			break;
		case R.id.cp365home_btn_setting:
			intent.setClass(context,AboutUsActivity.class);
			startActivity(intent);
			break;
		case R.id.cp365home_btn_mylottery:
			if(!isLoggedIn())
			{
				intent.setClass(context,LoginActivity.class);
				startActivityForResult(intent, 51);
				break;
			}
			if(!actionPending)
			{
				pendingTarget = 82;
				loadUserData();
				break;
			}
			openMyLottery();
			break;
		case R.id.cp365home_btn_livevideo:
			intent = new Intent(context,Cp365BiSaiZhiBo.class);
			startActivity(intent);
			break;
		case R.id.home_maintouchview:
			if(!animating)
			{
				// Fades out the button grid; HomeFadeInListener handles what follows.
				Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_out);
				btnsLayout.startAnimation(anim);
				anim.setAnimationListener(new HomeFadeInListener(this));
			}
			break;
		case R.id.home_touchview:
			if(!animating)
			{
				hideActiveMsgPanel();
			}
			break;
		case R.id.btnnotregister:
			intent = new Intent();
			intent.setClass(context, RegisterAcitivity.class);
			startActivity(intent);
			break;
		case R.id.btnnotprefect:
			checkIdentity((byte) 50, (byte) 3);
			break;
		case R.id.btndownloadapp:
			// Clearing this flag hides the download prompt for good.
			SharedPrefsUtil.putBoolean(this, "showdownloadapp", false);
			//已绑定手机或已实名认证时走身份验证流程，否则打开应用列表
			boolean hasbind = SharedPrefsUtil.getBooleanDefaultTrue(context, "isbindmobile");
			boolean hauth = SharedPrefsUtil.getBooleanDefaultTrue(context, "autheniction");
			// Both flags default to true, so the identity check runs unless both were stored as
			// false.
			if(hasbind || hauth)
			{
				checkIdentity((byte) 53, (byte) 3);
			}
			else
			{
				startActivity(new Intent(this, ApplicationListActivity.class));
			}
			break;
		case R.id.cp365home_btn_buylottery:
			if(!actionPending && isLoggedIn())
			{
				pendingTarget = 81;
				loadUserData();
			}
			else
			{
				openBuyLottery();
			}
			break;
		case R.id.cp365home_btn_activity:
			intent = NewsDetailActivity.newIntent(this, "http://www.portal.example/huodong/index.html", "");
			startActivity(intent);
			break;
		case R.id.home_btn_getActiveMsg:
			// Turning off clears both lists and the index, hides the panel and drops any pending
			// 30-minute refresh along with its handler.
			if(showActiveMsg)
			{
				showActiveMsg = false;
				SharedPrefsUtil.putBoolean(context, "showactivemsg", false);
				activeMsgToggleButton.setText("");
				activeMsgs.clear();
				shownMsgs.clear();
				activeMsgAdapter.notifyDataSetChanged();
				shownCount = 0;
				hideActiveMsgPanel();
				if(refreshHandler != null)
				{
					refreshHandler.removeCallbacks(refreshRunnable);
					refreshHandler = null;
				}
			}
			else
			{
				// Turning on saves the preference, requests messages and starts the timer.
				activeMsgToggleButton.setText("");
				showActiveMsg = true;
				sendActiveMsgRequest();
				activeMsgLayout.setVisibility(View.GONE);
				SharedPrefsUtil.putBoolean(context, "showactivemsg", true);
				startMsgTimer();
			}
			break;
		case R.id.cp365home_btn_jcfootball:
			if(StringUtils.isEmpty((Object) jcMatchId))
			{
				sendPageView();
				break;
			}
			openJcFootball();
			break;
		case R.id.cp365home_btn_ssq:
			intent = GCShuangseqiuActivity.newHemaiIntent(this, "", false);
			startActivity(intent);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// A back press while animating is swallowed, and one while the panel is open closes the
		// panel. For exit, presses at 10000 and 11500 ms are 1500 ≤ 2000 apart and exit; a second
		// press at 12500 is 2500 apart, shows the toast again and resets the time.
		if (keyCode == KeyEvent.KEYCODE_BACK  && event.getAction() == KeyEvent.ACTION_DOWN) 
		{
			if(animating)
			{
				return true;
			}
			if(contentFrame.getVisibility() == View.VISIBLE)
			{
				hideActiveMsgPanel();
				return true;
			}
			// 两次回退间隔小于2秒才退出
			long time = System.currentTimeMillis();
			if(time - lastBackPressTime > 2000)
			{
				Toast.makeText(context, R.string.pressonemoreforexit, Toast.LENGTH_SHORT).show();
				lastBackPressTime = time;
				return true;
			}
			// The first quit offers the shortcut dialog instead of exiting. Later quits reset
			// AppState.enabled and close every activity in the stack.
			Boolean isFirstQuit = SharedPrefsUtil.getBooleanDefaultTrue(context, "isfirstquit");
			if(isFirstQuit)
			{
				startIdleTimer();
			}
			else
			{
				AppState.enabled = false;
				ActivityStack.getInstance().finishAll();
				finish();
			}
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
		
	}
	
	public final void startIdleTimer()
	{
		// Asks whether to create a home-screen shortcut; ShortcutDialogCallback handles the
		// answer.
		AlarmDialog2 dialog = new AlarmDialog2(context, 1,new ShortcutDialogCallback(this),
				"", this.getString(R.string.createshortcut));
		dialog.show();
	}

	@Override
	protected final void onHeaderText(String text)
	{
		// Header text from the base class is shown as a long toast.
		showLongToast(text);
	}
	
	@Override
	public final void onResultSkipped(int type, Message msg,boolean bIgnore)
	{
	}
	
	//登录完成后打开待处理的功能
	@Override
	public final void onLoginRefresh()
	{
		// Runs only after creation. It sets actionPending so later clicks open screens directly,
		// then opens the screen for codes 81 to 85; any other code, such as the initial 0, opens
		// nothing.
		if(created)
		{
			actionPending = true;
			switch (pendingTarget) 
			{
			case 81:
				openBuyLottery();
				break;
			case 82:
				openMyLottery();
				break;
			case 83:
				openFocus();
				break;
			case 84:
				openKaiJiang();
				break;
			case 85:
				openStrategy();
				break;
			}
		}
	}
	
	@Override
	public final void onResult(int type, Message msg)
	{
		// The base class handles the reply first. Type 1551 replaces the message list and restarts
		// the ticker at index 0.
		super.onResult(type, msg);
		if(type == 1551)
		{
			lastRefreshTime = System.currentTimeMillis();
			BetRecordList resp = (BetRecordList)msg.obj;
			activeMsgs.clear();
			shownMsgs.clear();
			shownCount = 0;
			activeMsgs.addAll(resp.records);
			activeMsgAdapter.notifyDataSetChanged();
			if(btnsLayout.getVisibility() == View.VISIBLE)
			{
				showNextActiveMsg();
			}
			if(showActiveMsg)
			{
				// Recreated here if the toggle had nulled it. Each reply posts another refresh for
				// 30 minutes later.
				if(refreshHandler == null)
				{
					refreshHandler = new Handler();
				}
				refreshHandler.postDelayed(refreshRunnable,1800000);
			}
		}
		else if(type == 406)
		{
			AuthStatus res = (AuthStatus)msg.obj;
			// A userStatus of "0" logs the user out; any other value stores the account details.
			if(res.userStatus.equals("0"))
			{
				logout();
				this.showLongToast("您的账号已被锁定，请联系客服");
			}
			else
			{
				//更新头像和保存unionState和addictSwitch
				SharedPrefsUtil.putString(context, "headUrl", res.midImage);
				SharedPrefsUtil.putString(context, "unionState", res.unionStatus);
				SharedPrefsUtil.putString(context, "registersource", res.registerSource);
				SharedPrefsUtil.putString(context, "addictSwitch", res.addictSwitch);
				
				//彩票密码
				CaiboApp.getInstance().savePassword(res.accessToken);

				//注册信息（实名制）
				if(res.authentication.equals("0"))
				{
					SharedPrefsUtil.putBoolean(context, "autheniction", false);
				}
				else
				{
					SharedPrefsUtil.putBoolean(context, "autheniction", true);
				}
				//判断是否已绑定手机
				if(res.bindMobile.equals("1"))
				{
					SharedPrefsUtil.putBoolean(context, "isbindmobile", false);
				}
				else
				{
					SharedPrefsUtil.putBoolean(context, "isbindmobile", true);
				}
				if(res.activityFee.equals("0"))
				{
					// With activityFee "0", the identity request is sent only when all three flags
					// are stored as false; the last argument is "9".
					if(!SharedPrefsUtil.getBooleanDefaultTrue(context, "tmnotactived") && !SharedPrefsUtil.getBooleanDefaultTrue(context, "autheniction") && !SharedPrefsUtil.getBooleanDefaultTrue(context, "isbindmobile"))
					{
						String identify = getIdCard().toLowerCase();
						String trueName = SharedPrefsUtil.getString2(context, "loginTrueName");
						String moil = SharedPrefsUtil.getString2(context, "key_usermobile");
						String flag = LotteryUtils.getSubscriberIdOrDefault(this);
						taskManager.sendRequest(getClass().getName(), RequestBuilder.createIdentityRequest(getDataCallback(), ClientConfig.getInstance(),identify,getLoginUserId(),trueName,moil,flag,"9"));
					}
				}
				else
				{
					// Any other activityFee value marks "issended" as true.
					SharedPrefsUtil.putBoolean(this, "issended", true);
				}
				updateButtonVisibility();
			}
		}
		else if(type == 1534)
		{
			PersonalMessageResponse response = (PersonalMessageResponse)msg.obj;
			// The match id comes from the reply's systemTime field.
			jcMatchId = response.systemTime;
			if(!firstLaunch)
			{
				openJcFootball();
			}
			else
			{
				firstLaunch = false;
			}
		}
		else if(type == 832)
		{
			LinkInfo response = (LinkInfo) msg.obj;
			String oldtime = SharedPrefsUtil.getString2(context, "key_last_unloadtime");
			if (response.getCode() == 1) 
			{
				int type2 = response.getLinkType();
				String imgurl = response.getImageUrl();
				final String url = response.getLinkUrl();
				String newtime = response.getUploadTime();
				// An ad is shown only when the reply code is 1 and its upload time differs from
				// the stored one; type 2 ads also need a login.
				if (oldtime == null || !oldtime.equals(newtime)) 
				{
						//如果广告类型不是2
						if (type2 != 2 || isLoggedIn()) {
							LayoutInflater mLayoutInflater = LayoutInflater.from(context);
							View view = mLayoutInflater.inflate(R.layout.inapp_dialog, null);
							final ImageView imgClose = (ImageView) view.findViewById(R.id.closedialog);
							final AlertDialog mdialog = new AlertDialog.Builder(this).create();
							final ImageView load_img = (ImageView) view.findViewById(R.id.img);
							AdDialogCallback imageLoaderCallBack = new AdDialogCallback(
									this, newtime, mdialog, view, load_img, type2, url, imgClose);
							// The dialog is built in AdDialogCallback once the image has loaded.
							AppStorage.loadImage(context, imgurl, load_img, null, imageLoaderCallBack);
						}
				}
			}
		}
		else if(type == 808)
		{
			StatusFlag response = (StatusFlag) msg.obj;
			// When enabled, a Request809 is sent; parameterOne is a hex digest of authType, the
			// label and a fixed suffix, joined in that order.
			if(response.isEnabled())
			{
				RequestSender requestSender808 = RequestSender.getInstance();
				String label = response.label;
				Request809 request809 = new Request809(getDataCallback());
				//签名由前缀、标识和盐拼接后计算
				request809.parameterOne = LotteryUtils.computeDigestHex(request809.authType + label + "SIGN_SALT_PLACEHOLDER");
				request809.parameterThree = label;
				request809.parameterTwo = "";
				request809.extraParameter = "";
				requestSender808.sendUpdate(request809);
			}
		}
	}
	
	@Override
	public final void onResponse(int type, Message msg) 
	{
		// 取出缓存的请求并重新发送
		BaseResponse base = super.getCacheFor(type);
		if(base != null)
		{
			if(type == 1551)
			{
				QuitRequest req = (QuitRequest) base;
				taskManager.sendRequest(getClass().getName(), req);
			}
			else if(type == 1534)
			{
				PingRequest2 req = (PingRequest2) base;
				taskManager.sendRequest(getClass().getName(), req);
			}
		}
	}
}
