/*
 * Shows the signed-in user's lottery account: balances, a promotional banner, a support-message
 * badge and a grid of entries that open other screens. onCreate binds every view, routes their
 * clicks to onClick, adjusts visibility from stored preferences, subscribes a handler to app
 * counter 33 and sends an identity update. Each onResume calls startIdleTimer to request account
 * info again. Results come back through onResult, which fills the balance views (task 1423) or the
 * banner (412, 413), while onExtraResult and onBankInfo carry the identity and bank checks that
 * handleAction starts. The counter handler kept in the badge view's tag must be removed in
 * onDestroy.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.ReportFields;
import com.sylevo.lottery.response.PingRequest2;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog;
import com.zentarex.control.PicassoTextView;
import com.zentarex.util.EventNameMapper;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.widget.FloatButtonController;

/**
 * 我的彩票
 */
public class MyLotteryActivity extends NeedIdentityActivity implements OnClickListener{

	LinearLayout chargeLayout;   //充值
	
	LinearLayout pullCashLayout;//提现
	
	LinearLayout allBetLayout; //全部投注
	
	LinearLayout winBetLayout; //全部中奖
	
	LinearLayout myZhuihaoLayout;//我的追号
	
	LinearLayout myHeLayout; //我的合买
	
	LinearLayout cashLayout;//现金红包
	
	LinearLayout personInfoLayout;//个人资料
	
	LinearLayout portraitLayout;//用户头像
	
	LinearLayout changePasswordLayout;//修改密码
	
	LinearLayout jifenLayout; //积分兑换
	
	LinearLayout kefuLayout;//客服消息
	
	LinearLayout selfServiceLayout;//银行卡自助服务
	
	LinearLayout winActivityLayout; //中奖活动
	
	LinearLayout caijinbaoLayout;
	
	LinearLayout inviteLayout;
	
	LinearLayout jiangliLayout; //奖励
	
	LinearLayout dongjieLayout; //冻结
	
	ImageButton allBetImageButton; //全部投注ImageButton
	
	TextView accountMoneyView;//彩票账户余额
	
	TextView rechargeNameView; //充值名称
	
	TextView fixPsdView; //修改密码提示视图
	
	ImageButton winBetImageButton;
	
	ImageButton myHeImageButton;
	
	ImageButton myZhuihaoImageButton;
	
	ImageButton dongjieImageButton;
	
	TextView kefuTipNumView;
	
	String userName;
	
	String userPassword;
	
	PicassoTextView getMoneyInfoView;
	
	String loginUsername;
	
	RelativeLayout timeBgLayout;
	
	PullToRefreshScrollView scrollView;
	
	boolean isFirstVisit;
	
	String hoursText;
	
	String descText;
	//奖励
	TextView awardMoneyView;
	//冻结
	TextView freezeMoneyView;
	//标题彩票账户
	TextView titleAccountMoneyView;
	//奖励跳转按钮
	TextView jiangliView;
	//冻结跳转按钮
	TextView dongjieView;
	
	/**
	 * Set to this activity in onCreate and used as the Context for intents and Picasso; it is null
	 * before onCreate runs.
	 */
	Context context10;
	
	/**
	 * Set from isBuy in the 1423 result; the caijinbao click opens the bought screen when true and
	 * the not-bought screen otherwise.
	 */
	boolean caijinbaoBought = false;
	
	/**
	 * Written from the 1423 result; onClick declares a local of the same name read from the
	 * current account and never reads this field.
	 */
	String userId;
	
	ImageView caijinbaoImage;
	
	TextView userInfoTipView; //如果没有完整个人资料显示
	/**
	 * 标题栏设置按钮点击
	 */
	public OnClickListener settingClickListener = new MoreItemsClickListener(this);
	
	/**
	 * Handle returned by taskManager.startTask for the latest account-info request.
	 */
	short lastState = -1;	
	
	//请求Identity
	short identityState = -1;
	
	/**
	 * Bank details recorded by onBankInfo and passed to SelfServiceActivity when onExtraResult
	 * gets bindStatus 12; bankBindStatus2 stays 0 until a non-empty status arrives.
	 */
	String bankNo2 = "";
	String bankName2 = "";
	int bankBindStatus2 = 0;
	
	/**
	 * When true, the next 1423 result ends the pull-to-refresh animation and resets this flag, so
	 * the animation is stopped once per refresh.
	 */
	boolean refreshing = false;
	
	// 请求账户信息
	final void startIdleTimer() {
		// Builds an account-info request for loginUsername and starts it under this class name;
		// runs on every onResume and again after a type-1 banner click result.
		lastState = taskManager.startTask(getClass().getName(),
				RequestBuilder.createAccountInfoRequest(getDataCallback(),
						ClientConfig.getInstance(), loginUsername));
	}
	
	void handleAction(byte verifyType) {
		// Stores the action code in the inherited verifyType field before branching. Login type
		// "0" goes through checkIdentity with the code and 2; every other login type calls
		// fetchUserInfo("", "1"). onClick passes 1 for withdraw, 2 for the cash red packet, 12 for
		// bank self-service and 51 for personal info.
		this.verifyType = verifyType;
		if (getLoginType().equals("0")) {
			this.checkIdentity(verifyType, (byte) 2);
		} else {
			fetchUserInfo("","1");
		}
	}
	/**
	 * 显示横幅
	 */
	private void showBanner(int type, String bannerText,String imgUrl) {
		// Type 1 shows an image banner with small black text at the bottom that opens the binding
		// flow on click. Type 2 shows red centered text on a fixed background with no click. Type
		// 3 hides the view, and any other type leaves it unchanged.
		switch (type) {
		case 1:
			this.getMoneyInfoView.setVisibility(View.VISIBLE);
			PicassoTextView picassoTextView = getMoneyInfoView;
			com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback.EmptyCallback();
			// The image is requested only when both context10 and imgUrl are set, but the text,
			// colour and click listener below are applied either way.
			if (context10 != null && imgUrl != null) {
				// 相对地址补全为完整地址
				String fullUrl = !imgUrl.startsWith("http://") ? "http://t.picture.example" + imgUrl : imgUrl;
				// fetch with an empty callback only loads the image; into then displays it in the
				// banner view.
				RequestCreator creator = Picasso.with(context10).load(fullUrl);
				creator.fetch(callback);
				creator.into(picassoTextView);
			}
			picassoTextView.setTextColor(this.getResources().getColor(R.color.black));
			picassoTextView.setText(bannerText);
			picassoTextView.setTextSize(10.0f);
			picassoTextView.setGravity(Gravity.BOTTOM
					| Gravity.CENTER_HORIZONTAL);
			picassoTextView
			.setOnClickListener(new LotteryBindClickListener(this));
			break;
		case 2:
			this.getMoneyInfoView.setVisibility(View.VISIBLE);
			this.getMoneyInfoView.setTextColor(this.getResources().getColor(R.color.red));
			this.getMoneyInfoView.setGravity(Gravity.CENTER);
			this.getMoneyInfoView.setTextSize(12f);
			this.getMoneyInfoView.setBackgroundResource(R.drawable.mylottery_getmoney_bg);
			this.getMoneyInfoView.setOnClickListener(null);
			this.getMoneyInfoView.setText(bannerText);			
			break;
		case 3:
			this.getMoneyInfoView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public final void onResult(int TaskId, Message msg) {
		super.onResult(TaskId, msg);
		
		switch (TaskId) {
		case 412:
			// 横幅刷新完成
			ReportFields reportFields = (ReportFields) msg.obj;
			// The code field is parsed as the banner type, so "3" hides the banner and a
			// non-numeric code throws NumberFormatException. The remark is the image URL; keeping
			// it in descText lets the 413 branch pass the same URL again.
			this.hoursText = reportFields.value;
			this.descText = reportFields.remark;			
			showBanner(Integer.parseInt(reportFields.code), reportFields.name,descText);
			break;
		case 413:
			// 横幅点击刷新完成
			int showBannerType = msg.arg2;
			String bannerText = (String) msg.obj;
			// The dialog always shows the returned text. Only when arg2 is 1 does the banner
			// switch to type-2 style with that text and the balances get reloaded.
			AlarmDialog dialog = new AlarmDialog(this, new LotteryConfirmCallback(this), "提示", bannerText);
			dialog.show();
			if (showBannerType == 1) {
				showBanner(2, bannerText,descText);
				startIdleTimer();
			}
			break;
		case 1423:
			// Clears the pull-to-refresh state before the data is read, so the spinner stops even
			// if parsing below throws.
			if (refreshing) {
				scrollView.onRefreshComplete();
				refreshing = false;
			}
			AccountBalanceInfo userInfo = (AccountBalanceInfo) msg.obj;			
			// An empty isBuy keeps the earlier value, "1" marks the product as bought, any other
			// number clears it, and non-numeric text throws.
			if (!userInfo.isBuy.equals("")) {
				caijinbaoBought = Integer.valueOf(userInfo.isBuy).intValue() == 1;
			}
			
			userId = userInfo.systemTime;
			
			// A null balance shows "--". Otherwise the string goes through float and formatAmount,
			// so the displayed value is re-rounded by that formatter.
			String accountMoney = userInfo.accountBalance;
			if (accountMoney == null) {
				accountMoney = "--";
			} else {
				float money = Float.parseFloat(accountMoney);
				accountMoney = StringUtils.formatAmount(String.valueOf(money));
			}
			// When the text contains a dot, for example 12.50, "12." stays in the view's style and
			// "50" is wrapped in white at size 22. "--" has no dot and is shown unchanged.
			String[] moneyParts = accountMoney.split("\\.");
			if (moneyParts.length > 1) {
				accountMoneyView.setText(this.textFormatter.format(moneyParts[0] + "." + TextFormatter.wrapFont("#ffffff",22,moneyParts[1])));
			} else {
				accountMoneyView.setText(accountMoney);
			}
			// A null or zero reward becomes "--", and that hides the whole reward row with GONE so
			// the layout closes up.
			String awardMoney = userInfo.reward;
			if (awardMoney == null) {
				awardMoney = "--";
			} else {
				float money = Float.parseFloat(awardMoney);
				if (money == 0) {
					awardMoney = "--";
				} else {
					awardMoney = StringUtils.formatAmount(String.valueOf(money));
				}
			}
			if (awardMoney.equals("--")) {
				jiangliLayout.setVisibility(View.GONE);
			} else {
				jiangliLayout.setVisibility(View.VISIBLE);
			}
			awardMoneyView.setText(awardMoney);
			
			// Same rule as the reward, but the frozen row uses INVISIBLE, so it keeps its space in
			// the layout when hidden.
			String freezeMoney = userInfo.freezeCash;
			if (freezeMoney == null) {
				freezeMoney = "--";
			} else {
				float money = Float.parseFloat(freezeMoney);
				if (money == 0) {
					freezeMoney = "--";
				} else {
					freezeMoney = StringUtils.formatAmount(String.valueOf(money));
				}
			}
			if (freezeMoney.equals("--")) {
				dongjieLayout.setVisibility(View.INVISIBLE);
			} else {
				dongjieLayout.setVisibility(View.VISIBLE);
			}
			freezeMoneyView.setText(freezeMoney);
			
			// A missing withdrawCash counts as 0. The cast truncates, so 0.99 counts as 0
			// and the title falls back to a plain "余额" with no click.
			float menoyInfo = userInfo.withdrawCash == null ? 0 : Float.parseFloat(userInfo.withdrawCash);
			// With 1 or more in withdrawable cash, this branch leaves the title text, click and
			// background as they were.
			if ((int) menoyInfo <= 0) {
				this.titleAccountMoneyView.setText("余额");
				this.titleAccountMoneyView.setOnClickListener(null);
				this.titleAccountMoneyView.setBackgroundResource(R.color.trans);
			}
			break;
		}
		// Runs for every task id, including ids with no branch above, so the wait indicator is
		// always dismissed.
		this.hideLogoWait();
	}

	@Override
	public final void onResultSkipped(int TaskId, Message msg,boolean isCache) {
		// A skipped result, cached or not, only dismisses the wait indicator and leaves every view
		// as it was.
		this.hideLogoWait();
	}

	@Override
	protected final void onExtraResult(int bindStatus, Object... params) {
		super.onExtraResult(bindStatus, params);
		// params[0] is parsed as the state, and only state 1 is handled. Its bindStatus chooses
		// the screen: 1 opens DrawMoneyActivity, 2 opens CashInfoActivity, 12 opens
		// SelfServiceActivity with the saved bank fields, and any other value opens nothing.
		int state = Integer.parseInt(params[0].toString());
		switch (state) {
		case 1:
			if (bindStatus == 1) {
				Intent intent = new Intent(context10,DrawMoneyActivity.class);
				startActivity(intent);
			} else if (bindStatus == 2) {		
				Intent intent = new Intent(context10, CashInfoActivity.class);
				startActivity(intent);
			} else if (bindStatus == 12) {
				Intent intent = new Intent(context10, SelfServiceActivity.class);// 自助服务界面
				Bundle bundle = new Bundle();				
				bundle.putString("bankNo", bankNo2);
				bundle.putString("bankName", bankName2);
				bundle.putInt("bankBindStatus", bankBindStatus2);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		}

	}

	@Override
	public final void onResponse(int taskid, Message msg) {
		// A cached response is started again as a new task: task 1423 as a TitleRequest and 1534
		// as a PingRequest2. With no cache entry, nothing happens.
		BaseResponse response = getCacheFor(taskid);
		if (response != null) {
			if (taskid == 1423) {
				TitleRequest request = (TitleRequest) response;
				taskManager.startTask(MyLotteryActivity.this.getClass().getName(),
						request);
			} else if (taskid == 1534) {
				PingRequest2 pingRequest = (PingRequest2) response;
				taskManager.startTask(MyLotteryActivity.this.getClass().getName(),
						pingRequest);
			}
		}
	}

	@Override
	protected final void onBankInfo(String stateCode, String message, String bankStatus) {
		// stateCode is saved as the bank number and message as the bank name. A null or empty
		// bankStatus keeps the previous bind status, which starts at 0.
		this.bankNo2 = stateCode;
		this.bankName2 = message;
		if(bankStatus != null && !"".equals(bankStatus)) {
			bankBindStatus2 = Integer.parseInt(bankStatus);				
		}
	}

	@Override
	public void onClick(View v) {
		// Each click reads the current account's user id and logs the event mapped from the view
		// id before dispatching. Most entries list both the row and its image button, so either
		// one opens the same screen.
		String userId= CaiboApp.getInstance().getCurrentAccount().userId;
		int vId = v.getId();
		com.umeng.a.a_2.a(this, EventNameMapper.getEventByViewId(vId));
		switch (vId) {
		case R.id.mylottery_btn_allbet:
		case R.id.mylottery_btn_allbet_imgb:		//全部投注点击	
			startActivity(BetRecordActivity.createIntent(
					context10,loginUsername, userName,false,userId,false));
			break;
		case R.id.mylottery_btn_winbet:
		case R.id.mylottery_btn_winbet_imgb:			//中奖记录
			startActivity(BetRecordActivity.createIntent(
					context10, loginUsername, userName, true, userId,false));
			break;
		case R.id.mylottery_btn_myhe:
		case R.id.mylottery_btn_myhe_imgb:			//我的合买
			startActivity(MyHeMaiActivity.newIntent(this, loginUsername, userName, false, userId));
			break;
		case R.id.mylottery_btn_myzhui:   		//我的追号
		case R.id.mylottery_btn_myzhuihao_imgb:
			Intent intent = new Intent(context10, MyZhuihaoActivity.class);
			startActivity(intent);
			break;
		case R.id.mylottery_btn_charge:   		//充值
			// Channels A and B always use mobile-card payment. Otherwise login type "4" opens
			// Alipay and every other type opens the default recharge screen.
			if (isChannelA() || isChannelB()) {
				startActivity(PaymentByMoblieCardActivity.newIntent(this));
			} else {
				String loginType = SharedPrefsUtil.getString2(this, "logintype");
				if (loginType.equals("4")) {
					startActivity(AlipayActivity.newIntent(this));
				} else {
					intent = new Intent();
					intent.setClass(context10, GouCaiChongZhi.class);
					startActivity(intent);
				}
			}	
			break;
		case R.id.mylottery_btn_pullcash:		//提现
			handleAction((byte) 1);
			break;
		case R.id.mylottery_btn_cash:				//现金红包
			handleAction((byte) 2);
			
			break;
		case R.id.mylottery_kefu:         //客服消息
			startActivity(new Intent(context10, ServerFAQActivity.class));
			break;
		case R.id.mylottery_selfservice:         //银行卡自助服务
			handleAction((byte) 12);       
			break;
		case R.id.mylottery_btn_jifen:	      // 积分兑换
			intent = new Intent();
			intent.setClass(context10, MatchraffleActivity.class);
			startActivity(intent);
			break;
		case R.id.xbp_mylottery_winactivity_ll:				   // 中奖活动
			String winRankUrl = "http://www.activity.example/huodong/index.html";
			startActivity(NewsDetailActivity.newIntent(this, winRankUrl, "活动"));
			break;
		case R.id.xbp_mylottery_caijinbao_ll:				  //彩金宝
			intent = new Intent();
			if (caijinbaoBought) {
				intent.setClass(context10, CaiJinBaoBuyedActivity.class);	
			} else {
				intent.setClass(context10,CaiJinBaoNotBuyActivity.class);
			}
			startActivity(intent);
			break;
		case R.id.mylottery_btn_personinfo: //个人资料
			handleAction((byte) 51);
			
			break;
		case R.id.xbp_mylottery_invite_ll: //邀请好友
			startActivity(InviteFriendActivity.createIntent(this));
			break;
		case R.id.mylottery_btn_portrait:	//用户头像
			String user=CaiboApp.getInstance().getCurrentAccount().userId;
			startActivity(EditInfoActivity.createIntent(context10, user));
			break;	
		case R.id.mylottery_changepassword://修改密码(绑定密保)
			String username = CaiboApp.getInstance().getCurrentAccount().userName;
			// The password is copied into userPassword here, but only the username is passed to
			// the change-password intent.
			userPassword = CaiboApp.getInstance().getCurrentAccount().password;
			intent = Change_PassWord_Activity.createIntent(username);
			intent.setClass(context10, Change_PassWord_Activity.class);
			// Request code 0 is used. Any result comes back through the inherited
			// onActivityResult, because this class does not override it.
			startActivityForResult(intent,0);
			break;
		case R.id.mylottery_dongjie_imgbtn:
			Intent dongIntent =FAQHelpActivity.createIntent(context10, 22);
			startActivity(dongIntent);
			break;
		}
		// Checked after the switch for every clicked view, so the back button shows the exit
		// dialog even if it also matched a case.
		if(v.equals(layout.backButton)){
			showExitDialog();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context10 = this;
		// Login name, first-visit flag and account name are read before the layout is inflated,
		// because setCenterTitle and the clicks use them.
		loginUsername = SharedPrefsUtil.getString2(context10,"loginUsername");
		isFirstVisit = SharedPrefsUtil.getBooleanDefaultTrue(context10, "isfirsttomylottery");
		userName = CaiboApp.getInstance().getCurrentAccount().userName;
		userPassword = CaiboApp.getInstance().getCurrentAccount().password;
		setContentView(R.layout.mylottery_layout);
		popupPanel = new FloatButtonController(this, this);
		popupPanel.addFloatButton(); 
		//设置左边返回按钮图标
		setBackButton(titleLeftClick);
		// A signed-out user gets right-button type 2; a signed-in user gets the settings image
		// wired to MoreItemsClickListener.
		if (!isLoggedIn()) {
			setTitleRightButton((byte) 2, -1, null);
		} else {
			setTitleImageButton(R.drawable.xbp_mylottery_setting_bg,settingClickListener);
		}

		//标题
		setCenterTitle(userName);
		accountMoneyView = (TextView) findViewById(R.id.mylottery_tv_accountmoney);
		fixPsdView = (TextView) findViewById(R.id.xbp_fixpsd_tv);
		
		awardMoneyView = (TextView) findViewById(R.id.mylottery_tv_awardmoney);
		freezeMoneyView = (TextView) findViewById(R.id.mylottery_tv_freezemoney);
		titleAccountMoneyView = (TextView) findViewById(R.id.mylottery_tv_title_accountmoney);
		jiangliView = (TextView) findViewById(R.id.mylottery_tv_jiangli);
		dongjieView = (TextView) findViewById(R.id.mylottery_tv_dongjie);
		allBetLayout = (LinearLayout) findViewById(R.id.mylottery_btn_allbet);//全部投注
		allBetImageButton = (ImageButton) findViewById(R.id.mylottery_btn_allbet_imgb);
		cashLayout = (LinearLayout) findViewById(R.id.mylottery_btn_cash);//现金红包
		chargeLayout = (LinearLayout) findViewById(R.id.mylottery_btn_charge);//充值	
		rechargeNameView = (TextView) findViewById(R.id.rechaege_tv_name);
		myHeLayout = (LinearLayout) findViewById(R.id.mylottery_btn_myhe);
		myHeImageButton = (ImageButton) findViewById(R.id.mylottery_btn_myhe_imgb);
		myZhuihaoImageButton = (ImageButton) findViewById(R.id.mylottery_btn_myzhuihao_imgb);
		dongjieImageButton = (ImageButton) findViewById(R.id.mylottery_dongjie_imgbtn);
		myZhuihaoLayout = (LinearLayout) findViewById(R.id.mylottery_btn_myzhui);//我的追号
		personInfoLayout = (LinearLayout) findViewById(R.id.mylottery_btn_personinfo);//个人资料
		caijinbaoImage = (ImageView) findViewById(R.id.mylottery_btn_caijinbao);
		caijinbaoLayout = (LinearLayout) findViewById(R.id.xbp_mylottery_caijinbao_ll);
		portraitLayout = (LinearLayout) findViewById(R.id.mylottery_btn_portrait);//用户头像
		pullCashLayout = (LinearLayout) findViewById(R.id.mylottery_btn_pullcash);//提款
		winBetLayout = (LinearLayout) findViewById(R.id.mylottery_btn_winbet);
		winBetImageButton = (ImageButton) findViewById(R.id.mylottery_btn_winbet_imgb);
		jifenLayout = (LinearLayout) findViewById(R.id.mylottery_btn_jifen);
		changePasswordLayout = (LinearLayout) findViewById(R.id.mylottery_changepassword);//修改密码(购彩密保)
		kefuLayout = (LinearLayout) findViewById(R.id.mylottery_kefu); // 客服	
		jiangliLayout = (LinearLayout) findViewById(R.id.jiangli_mylottery_ll);
		dongjieLayout = (LinearLayout) findViewById(R.id.dongjie_mylottery_ll);
	
		kefuTipNumView = (TextView) findViewById(R.id.mylottery_kefu_tishinum_tv);
		
		selfServiceLayout = (LinearLayout) findViewById(R.id.mylottery_selfservice);
		winActivityLayout = (LinearLayout) findViewById(R.id.xbp_mylottery_winactivity_ll);
		inviteLayout = (LinearLayout) findViewById(R.id.xbp_mylottery_invite_ll);
		
		userInfoTipView = (TextView) findViewById(R.id.xbp_mylottery_isfinish_userinfo_tv);
		this.timeBgLayout = (RelativeLayout) findViewById(R.id.rl_time_bg);			
		scrollView = (PullToRefreshScrollView) findViewById(R.id.mylottery_scrollview);		
		inviteLayout.setOnClickListener(this);
		winActivityLayout.setOnClickListener(this);
		allBetLayout.setOnClickListener(this);
		cashLayout.setOnClickListener(this);
		chargeLayout.setOnClickListener(this);
		myHeLayout.setOnClickListener(this);
		myZhuihaoLayout.setOnClickListener(this);
		caijinbaoLayout.setOnClickListener(this);
		personInfoLayout.setOnClickListener(this);
		portraitLayout.setOnClickListener(this);
		pullCashLayout.setOnClickListener(this);
		winBetLayout.setOnClickListener(this);
		jifenLayout.setOnClickListener(this);
		changePasswordLayout.setOnClickListener(this);
		selfServiceLayout.setOnClickListener(this);
		kefuLayout.setOnClickListener(this);
		allBetImageButton.setOnClickListener(this);
		myHeImageButton.setOnClickListener(this);
		myZhuihaoImageButton.setOnClickListener(this);
		dongjieImageButton.setOnClickListener(this);
		winBetImageButton.setOnClickListener(this);
		this.getMoneyInfoView = (PicassoTextView) findViewById(R.id.mylottery_tv_getmoneyinfo);
		//设置默认文本内容
		titleAccountMoneyView.setText("余额");
		jiangliView.setText("奖励");
		jiangliView.setOnClickListener(this);
		dongjieView.setText("冻结");
		
		//隐藏购彩密保相关信息
		String loginType = SharedPrefsUtil.getString2(context10,"logintype");
		// Any login type other than "0" hides the password row and its hint and also drops its
		// click listener.
		if (!loginType.equals("0")) {
			changePasswordLayout.setVisibility(View.GONE);
			fixPsdView.setVisibility(View.GONE);	
			changePasswordLayout.setOnClickListener(null);
		}
		
		if(loginType.equals("4")) {//支付宝充值
			rechargeNameView.setText("支付宝充值"); 			
		}
		
		// Both flags default to true, so the tip stays visible unless both preferences are stored
		// as false.
		boolean isIdentity=SharedPrefsUtil.getBooleanDefaultTrue(this,"autheniction");
		boolean isMobile=SharedPrefsUtil.getBooleanDefaultTrue(this,"isbindmobile");
		if((!isIdentity)&&(!isMobile)){
			userInfoTipView.setVisibility(View.GONE);
		}else{
			userInfoTipView.setVisibility(View.VISIBLE);
		}
		
		//下拉刷新
		scrollView.setOnRefreshListener(new LotteryRefreshListener(this));	
		
		// The badge starts from the app's counter 33; zero or a negative value hides it.
		int count = CaiboApp.getInstance().getCounter(33);
		if(count > 0) {
			this.kefuTipNumView.setVisibility(View.VISIBLE);
			kefuTipNumView.setText(String.valueOf(count));
		}else {
			this.kefuTipNumView.setVisibility(View.GONE);
		}
		
		// The handler keeps the badge updated while this screen lives. It is stored in the badge's
		// tag so onDestroy can remove the same instance.
		LotteryCountHandler handler = new LotteryCountHandler(this, kefuTipNumView);
		CaiboApp.getInstance().addHandler(33, handler);
		kefuTipNumView.setTag(handler);
		
		this.initLogoWait(true);		
		// The wait indicator is initialised first so the identity update's reply can dismiss it in
		// onResult.
		identityState = RequestSender.getInstance().sendUpdate(getDataCallback(), CaiboApp.getInstance().getCurrentAccount().userId);	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The counter handler is removed here; without this the app would keep a handler that
		// references this destroyed activity.
		popupPanel.removeFloatButton();		
		
		// 删除
		CaiboApp.getInstance().removeHandler(33, (Handler) kefuTipNumView.getTag());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops the floating button's hide timer while the screen is in the background.
		popupPanel.cancelHideTimer();
	}
	
	@Override
	protected void onResume() {
		super.onResume();	
		popupPanel.showTips();	
		
		// The preference is only ever switched from false to true, and nothing in this class reads
		// it back.
		boolean isclicked = SharedPrefsUtil.getBooleanWithDefault(context10,"isclickedcaijinbao", false);
		if (!isclicked) {
			SharedPrefsUtil.putBoolean(context10,"isclickedcaijinbao", true);
		} 
		// Balances are requested on every resume, so they refresh after returning from recharge,
		// withdrawal or other screens.
		startIdleTimer();
	}

	@Override
	protected void onStop() {
		// After the first stop, isFirstVisit reads false on later visits.
		super.onStop();
		//标记已不是首次进入我的彩票
		SharedPrefsUtil.putBoolean(context10, "isfirsttomylottery", false);
	}
	
}
