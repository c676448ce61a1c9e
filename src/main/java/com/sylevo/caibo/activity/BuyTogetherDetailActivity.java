/*
 * Launches a joint-purchase plan whose total, counted in 1-yuan shares, comes in the intent
 * extras. The user sets the shares they subscribe, a guarantee count, and a commission from 0 to
 * 10, and can attach a voice or text description. Buying checks the 1.5-million cap and the idle
 * timeout. confirmBuy then enforces the 1% minimum and opens a confirmation dialog. submitOrder
 * either asks for a recharge or sends an ItemRequest built from the activity's fields. onResult
 * handles balance (1567), order (1539), recharge (1534) and anti-addiction (1623) replies.
 * onResponse resends cached requests, and static helpers let other package classes reach the
 * fields and private methods.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.betting.LotteryUtil;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.ValueRequest;
import com.sylevo.lottery.response.ItemRequest;
import com.sylevo.response.AccountSkimInfo;
import com.sylevo.response.AntiAddictionResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.ItemInfo;
import com.sylevo.app.ticket.JointBuyLaunchInfo;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AfterBuyDialog;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.AntiAddictionDialog;
import com.zentarex.control.BetCallback;
import com.zentarex.control.SingleChoiceView;
import com.zentarex.util.LotteryUtils;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.TapeEditView;

import java.util.ArrayList;

public class BuyTogetherDetailActivity extends NeedIdentityActivity implements android.view.View.OnClickListener {

	static String TAG = "BuyTogetherDetailActivity";
	static String KEY_AMOUNT = "jine";
	static String KEY_BALANCE = "";
	static String KEY_LOTTERY_TYPE = "lotterytype";
	static String KEY_PLAY_TYPE = "playtype";
	static String KEY_PLAY_NUM = "playnum";
	static String KEY_ISSUE = "";
	static String KEY_MULTIPLE = "multiple";
	static String KEY_BUY_MODE = "fangshi";
	static String KEY_IS_CHAODAN = "ischaodan";
	static String KEY_CLIENT_PLAY_TYPE = "clientplaytype";
	static String KEY_LAST_GAME_ID = "taglastgameid";
	/**
	 * Static, so the value set through setPlayType is shared by every instance and written into
	 * each order's state.
	 */
	static byte playType = 1;
	static int tagIndex = 1;

	Button addButton;
	Button subtractButton;
	Button buyAddButton;
	Button buySubtractButton;
	SingleChoiceView choiceView;
	Button buyButton;
	Button guaranteeButton;
	ImageButton helpButton;
	EditText subscribeEdit;
	EditText commissionEdit;
	EditText guaranteeEdit;
	LinearLayout topLayout;
	TextView moneyText;
	TextView payText;
	TapeEditView planView;
	String lastGameId;
	int selectedCount;
	String pendingMessage;
	String lotteryType = "";
	String playTypeText = "";

	String playNum = "";
	String issue = "";
	String buyMode = "";
	boolean isChaodan;
	// 下单实体
	ItemInfo orderRequest;
	// 投注倍数
	short multiple = 1;
	/**
	 * Upper bound on subscribe plus guarantee shares, at 1 yuan per share, which matches the
	 * "150万" toast in onClick.
	 */
	private int maxTotalAmount = 1500000;
	// 认购份数 和金额
	int subscribeCount = 0;
	// 剩余份数 和金额
	int remainingCount = 0;

	// 方案金额
	int totalCount = 0;
	// 最少认购份
	int minSubscribe = 0;
	// 保底份数 和金额
	int guaranteeCount = 0;
	// 提成
	byte commission = 0;
	// 客户端玩法类型
	byte clientPlayType = 0;
	// 余额
	double balance = 0;

	String tagPrefix = "@1";

	// 生成下一个投注标记
	static String nextTag() {
		tagIndex++;
		return "@" + tagIndex;
	}

	// 当前投注标记
	static String currentTag() {
		return "@" + tagIndex;
	}

	private void requestBalance() {
		String loginName = SharedPrefsUtil.getString2(this, "loginUsername");
		requestSender.send(getClass().getName(), RequestBuilder.buildBalanceRequest(
				getDataCallback(), ClientConfig.getInstance(), loginName));
	}
	// 订单请求
	private void confirmBuy() {
		// The 1% rule first checks the current subscribeCount. Example: total 250 with
		// subscribeCount 2 gives 200 < 250, which is rejected, while 3 gives 300 and passes.
		try {
			// 认购份数不足总份数的1%时不让买
			if (subscribeCount * 100 < totalCount) {
				showLongToast("最少认购份数不能少于总分数的1%");
				return;
			}
			String arrayOfTextContents = subscribeEdit.getText().toString();
			// zeroLength is true when the field has text. Empty text resets subscribeCount to
			// minSubscribe.
			boolean zeroLength = true;
			if (arrayOfTextContents == null || arrayOfTextContents.equals("")) {
				zeroLength = false;
				subscribeCount = minSubscribe;
			}

			if (zeroLength) {
				// Non-numeric text throws here. The catch below only logs it, and the confirmation
				// dialog still opens with the previous subscribeCount.
				int i = Integer.parseInt(arrayOfTextContents);
				if (i < minSubscribe) {
					showLongToast("最少认购份数不能少于总分数的1%");
					return;
				}
				subscribeCount = i;
			}
		} catch (Exception ex) {
			FileLogger.logError(TAG, ex.getMessage());
		}

		// Opens only after the checks above, and OnSuccessCallback receives this activity.
		new AlarmDialog2(BuyTogetherDetailActivity.this.context, 1,
				new OnSuccessCallback(this), "", "").show();
	}

	public static Intent newIntent(Context packageContext, String amount, String balance,
			String lotteryType, String playType, byte clientPlayType, String playNum, String issue,
			short multiple, String buyMode, boolean isChaodan, String lastGameId) {
		Intent intent = new Intent(packageContext, BuyTogetherDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(KEY_AMOUNT, amount);
		bundle.putString(KEY_BALANCE, balance);
		bundle.putString(KEY_LOTTERY_TYPE, lotteryType);
		bundle.putString(KEY_PLAY_TYPE, playType);
		bundle.putByte(KEY_CLIENT_PLAY_TYPE, clientPlayType);
		bundle.putString(KEY_PLAY_NUM, playNum);
		bundle.putString(KEY_ISSUE, issue);
		bundle.putShort(KEY_MULTIPLE, multiple);
		bundle.putString(KEY_BUY_MODE, buyMode);
		bundle.putBoolean(KEY_IS_CHAODAN, isChaodan);
        bundle.putString(KEY_LAST_GAME_ID, lastGameId);
		intent.putExtras(bundle);
		return intent;
	}
	/**
	 * This overload omits the client play type and last game id, so onCreate gets Bundle defaults
	 * for them (0 for the byte, and no value for the string).
	 */
	public static Intent newIntent(Context packageContext, String amount, String balance,
			String lotteryType, String playType, String playNum, String issue,
            short multiple, String buyMode, boolean isChaodan) {
		Intent intent = new Intent(packageContext, BuyTogetherDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(KEY_AMOUNT, amount);
		bundle.putString(KEY_BALANCE, balance);
		bundle.putString(KEY_LOTTERY_TYPE, lotteryType);
		bundle.putString(KEY_PLAY_TYPE, playType);
		bundle.putString(KEY_PLAY_NUM, playNum);
		bundle.putString(KEY_ISSUE, issue);
		bundle.putShort(KEY_MULTIPLE, multiple);
		bundle.putString(KEY_BUY_MODE, buyMode);
		bundle.putBoolean(KEY_IS_CHAODAN, isChaodan);
		intent.putExtras(bundle);
		return intent;
	}

	public static void setPlayType(byte type) {
		playType = type;
	}

	private void setGuaranteeCount(int count) {
		// Moving the cursor to the end keeps typing after the number; setText also fires
		// guaranteeWatcher.
		guaranteeEdit.setText(String.valueOf(count));
		guaranteeEdit.setSelection(guaranteeEdit.getText().length());
	}

	// 更新底部金额
	private void updatePayText(int amount, double yue) {
		// A balance of -1 means it hasn't been fetched yet. Example: amount 5 and balance 20.0
		// show "应付5元,余额20.0元" with both numbers in red.
		if (yue != -1.0D) {
			payText.setText(Html.fromHtml("应付<font color='red'>" + amount
					+ "</font>元,余额<font color='red'>" + yue + "</font>元"));
			return;
		}
		payText.setText(Html.fromHtml("应付<font color='red'>" + amount + "</font>元,余额:获取中..."));
	}

	static void setSubscribeText(BuyTogetherDetailActivity activity, int count) {
		activity.subscribeEdit.setText(String.valueOf(count));
		activity.subscribeEdit.setSelection(activity.subscribeEdit.getText().length());
	}

	/**
	 * Static wrappers like this give other classes in the package access to the private helpers.
	 */
	static void refreshPayText(BuyTogetherDetailActivity activity, int amount, double yue) {
		activity.updatePayText(amount, yue);
	}

	// 余额不足时提示充值，否则提交合买订单
	static void submitOrder(BuyTogetherDetailActivity activity, String tag) {
		// Subscribe plus guarantee shares are compared with the balance. Example: 3 + 5 = 8 > 6.0
		// leads to the recharge dialog instead of an order.
		if (activity.subscribeCount + activity.guaranteeCount > activity.balance) {
			activity.getDataCallback();
			activity.showRechargeDialog();
		} else {
			activity.showProgress(activity, "正在投注,请稍后");
			activity.orderRequest = new ItemInfo();
			String header = activity.lotteryType;
			// With a last game id the header joins both values, e.g. lotteryType "201" and id
			// "123" give "201$123"; otherwise it is just the lottery type.
			if (!StringUtils.isEmpty(activity.lastGameId)) {
				header = activity.lotteryType + "$" + activity.lastGameId;
			}
			// ItemInfo holds the fields in the order sendTicketOrder writes them.
			activity.orderRequest.header = header;
			// The issue and the tag are concatenated, e.g. "100" with tag "@2" gives "100@2".
			activity.orderRequest.name = activity.issue + tag;
			activity.orderRequest.category = activity.playTypeText;
			activity.orderRequest.content = activity.playNum;
			// multiple is narrowed to a byte, so values above 127 wrap around.
			activity.orderRequest.flag = (byte) activity.multiple;
			activity.orderRequest.count = activity.totalCount;
			activity.orderRequest.amount = activity.subscribeCount;
			activity.orderRequest.total = activity.guaranteeCount;
			activity.orderRequest.mode = activity.commission;
			// Reads the static playType, which is the last value any caller set through
			// setPlayType.
			activity.orderRequest.state = playType;
			activity.orderRequest.extra = "";
			activity.orderRequest.deadline = "";
			String description = "";
			// Only plan-view mode 5 supplies a text description. Any other mode, or empty text,
			// sends the default slogan.
			if (activity.planView.getMode() == 5) {
				description = activity.planView.getContent();
			}
			activity.orderRequest.details = description.equals("")
					? "我出方案你收益,跟的多赚得多" : description;
			activity.orderRequest.option = activity.buyMode;
			ItemRequest jointBuyRequest = new ItemRequest(activity.getDataCallback(), ClientConfig.getInstance());
			jointBuyRequest.setItem(activity.orderRequest);
			activity.requestSender.send(activity.getClass().getName(), jointBuyRequest);
		}
	}

	// 增減提成
	private void adjustCommission(byte delta) {
		// The result is clamped to 0..10. Example: commission 10 + 1 gives 11, which shows 10, and
		// 0 − 1 shows 0. Only the edit text is written here, not the commission field.
		int i = 10;
		int j = delta + commission;
		if (j <= 0)
			j = 0;
		if (j < 10)
			i = j;
		commissionEdit.setText(String.valueOf(i));
	}

	static void applyGuaranteeCount(BuyTogetherDetailActivity activity, int count) {
		activity.setGuaranteeCount(count);
	}

	// 增減份數
	private void adjustSubscribe(int i) {
		// The floor is 1 and there is no upper limit here. Example: 1 − 1 = 0, which becomes 1.
		subscribeCount += i;
		if (subscribeCount <= 0) {
			subscribeCount = 1;
		}
		subscribeEdit.setText("" + subscribeCount);
		int j = subscribeEdit.getText().toString().length();
		subscribeEdit.setSelection(j);
	}

	// 认购份数与保底份数之和
	public final int startIdleTimer() {
		// Despite the name, this returns subscribe plus guarantee shares. An empty guarantee field
		// counts as 0, e.g. 3 + "5" = 8, and non-numeric text throws NumberFormatException.
		String str1 = guaranteeEdit.getText().toString();
		String str2 = "0";
		if (!str1.equals("")) {
			str2 = str1;
		}
		return subscribeCount + Integer.parseInt(str2);
	}

	@Override
	public final void onResult(int i, Message reqMsg) {

		super.onResult(i, reqMsg);

		// Balance reply: parse it and refresh the pay line with the current share sum.
		if (i == 1567) {
			AccountSkimInfo accountSkimInfo = (AccountSkimInfo) reqMsg.obj;
			balance = Double.parseDouble(accountSkimInfo.accountBalance);
			updatePayText(startIdleTimer(), balance);
		} else if (i == 1539) {
			byte cacheFlag = 0;
			JointBuyLaunchInfo jointBuyLaunchInfo = (JointBuyLaunchInfo) reqMsg.obj;
			
			// After success only the subscribed shares are taken off the local balance, e.g. 20.0
			// − 3 = 17.0, until the next balance fetch.
			if (jointBuyLaunchInfo.result == 1) {// 下单成功
				showLongToast("");
				balance = (balance - subscribeCount);
				updatePayText(startIdleTimer(), balance);
				// The recording length and project id are kept only when plan-view mode 3 or 4 has
				// a recording. The recording is renamed to the project id before upload, and in
				// every other case both values are reset.
				selectedCount = planView.getSeconds();
				pendingMessage = jointBuyLaunchInfo.projectId;
				if (planView.getMode() == 3 || planView.getMode() == 4) {
					// 成功语音上传
					if(planView.hasRecording()){
						planView.renameRecord(jointBuyLaunchInfo.projectId);
						planView.uploadRecord(requestSender, jointBuyLaunchInfo.projectId, (byte)1,
								SharedPrefsUtil.getString2(BuyTogetherDetailActivity.this.context, "loginUsername"),"");
					}else{
						pendingMessage = "";
						selectedCount = 0;
					}
				}else{
					pendingMessage = "";
					selectedCount = 0;
				}

				// 缓存上次投注的彩种和期号
				if (footballLotteries.contains(lotteryType)) {
					cacheFlag = 33;
				} else {
					cacheFlag = 32;
				}

				// Football lotteries get flag 33, which clears the pending bet task. Types 200–203
				// clear it with an empty issue, and other football types clear it with this issue.
				if (cacheFlag == 33) {
					if(lotteryType.equals("201")||lotteryType.equals("200")||lotteryType.equals("202")||lotteryType.equals("203")){
						BaseActivity.clearPendingTask(lotteryType,
								"", clientPlayType);
					}
					else{
						BaseActivity.clearPendingTask(lotteryType,
								issue, clientPlayType);
					}
				}
				// Labels are added only to non-empty times, so empty values reach the dialog
				// unchanged.
				String str1 = jointBuyLaunchInfo.openTime;
				String str2 = jointBuyLaunchInfo.backTime;
				if (!StringUtils.isEmpty(str1)) {
					str1 = "预计开奖时间： " + str1;
				}
				if (!StringUtils.isEmpty(str2)) {
					str2 = "预计派奖时间： " + str2;
				}
				OrderSubmitCallback orderSubmitCallback = new OrderSubmitCallback(this, jointBuyLaunchInfo);
				new AfterBuyDialog(BuyTogetherDetailActivity.this, orderSubmitCallback, str1, str2).show();
				
			} else if (jointBuyLaunchInfo.result == 10) {
				// 重复投注
				new AlarmDialog2(BuyTogetherDetailActivity.this.context, 1, 
						new ShareCallback(this),"", "您已成功投注过此方案，是否需要再次投注?").show();
			} else { // 其它服务器信息
				// Every other result is looked up by command 1539 and its code. Result 4 means the
				// issue is closed and gets special handling below.
				String zeroLength = LotteryUtils.getOrderErrorMessage(
						(short) 1539, (short) jointBuyLaunchInfo.result);
				// 不截期显示信息
				if (jointBuyLaunchInfo.result != 4) {
					showLongToast(zeroLength);
				} else if (isChaodan || !footballLotteries.contains(lotteryType)) {
					// If the server names a later issue in extraInfo, the user is offered the
					// chance to bet on it. Otherwise a closed notice is shown.
					if (!StringUtils.isEmpty(jointBuyLaunchInfo.extraInfo)) {
						new AlarmDialog2(BuyTogetherDetailActivity.this.context, 1,
								new BuyTogetherCallback(this,jointBuyLaunchInfo),
								"", issue + "期已截止,当前只能投注" + jointBuyLaunchInfo.extraInfo + "期,是否继续投注?")
								.show();
					} else {
						new AlarmDialog2(BuyTogetherDetailActivity.this.context, 1, 
								new NoOpCallback(this), "", "此彩种已经截期").show();
					}
				} else {
					// This football case applies when the order isn't chaodan. A dialog appears
					// only for types 300, 400 and 301, and the others get the looked-up toast.
					String str3 = "";
					if (!StringUtils.isEmpty(jointBuyLaunchInfo.extraInfo)) {
						str3 = "" + issue + "";
					} else {
						str3 = "此彩种已经截期";
					}
					if (lotteryType.equals("300") || lotteryType.equals("400")
							|| lotteryType.equals("301")) {
						new AlarmDialog2(BuyTogetherDetailActivity.this.context, 1,
								new IgnoreCallback(this), "", str3).show();
					} else {
						showLongToast(zeroLength);
					}
				}
			}

		} else if (i == 1534) {
			
			// Recharge reply: a non-null object starts the recharge screen.
			if (reqMsg.obj != null) {
				
				// Setting pendingFlag makes onStart fetch the balance again when the user returns
				// from recharging.
				pendingFlag = true;
				Intent intent = new Intent();
				// Login type "4" recharges through AlipayActivity, and every other type uses
				// GouCaiChongZhi.
				if (SharedPrefsUtil.getString2(context, "logintype").equals("4")) {
					
					intent.setClass(context,AlipayActivity.class);
				} else {
					intent.setClass(context,GouCaiChongZhi.class);
				}
				startActivity(intent);
			}

		} else if (i == 1623) {
			AntiAddictionResponse antiAddictionResponse = (AntiAddictionResponse) reqMsg.obj;
			String antiString = antiAddictionResponse.callbackInfo;
			byte antiInt = antiAddictionResponse.count;
			// The dialog appears only for code "1", with the server's text and count.
			if (antiAddictionResponse.code.equals("1")) {
				// 显示提示框
				new AntiAddictionDialog(BuyTogetherDetailActivity.this.context, antiString, antiInt).show();
			}
		}
	}
	
	@Override
	public final void onResultSkipped(int i, Message reqMsg,boolean flag) {
	}
	@Override
	protected final void onExtraResult(int what, Object... arg) {
		super.onExtraResult(what, arg);
		// arg[0] must parse as an int equal to 1. Code 57 matches the checkIdentity call in
		// onClick, so a passed check resets idle and continues to confirmBuy.
		if (Integer.parseInt(arg[0].toString()) == 1) {
			switch (what) {
			case 57:
				resetIdle();
				confirmBuy();
				break;
			default:
				break;
			}
		}
	}
	@Override
	public final void onResponse(int i, Message reqMsg) {
		// Resends the cached request for a balance (1567) or order (1539) command. Other codes, or
		// an empty cache, do nothing.
		BaseResponse requestValue = getCacheFor(i);
		if (requestValue != null) {
			if (i == 1567) {
				ValueRequest notifyRequest = (ValueRequest) requestValue;
				requestSender.send(getClass().getName(), notifyRequest);
			} else if (i == 1539) {
				ItemRequest itemRequest = (ItemRequest) requestValue;
				requestSender.send(getClass().getName(), itemRequest);
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.equals(addButton)) {
			adjustCommission((byte) 1);
			return;
		}
		if (view.equals(subtractButton)) {
			adjustCommission((byte) -1);
			return;
		}
		if (view.equals(buyAddButton)) {
			adjustSubscribe(1);
			return;
		}
		if (view.equals(buySubtractButton)) {
			adjustSubscribe(-1);
			return;
		}
		if (view.equals(guaranteeButton)) {
			setGuaranteeCount(this.remainingCount);
			return;
		}
		if (view.equals(buyButton)) {
			// The cap covers subscribe plus guarantee, e.g. 1,400,000 + 200,000 is rejected.
			if (startIdleTimer() > maxTotalAmount) {
				showLongToast("投注总金额不能超过150万.");
				return;
			}
			// 超时检查
			if (timedOut) {
				// After a timeout, login type "0" must pass an identity check whose result arrives
				// in onExtraResult with code 57. Other login types just reset idle.
				if (this.getLoginType().equals("0"))
					checkIdentity((byte) 57, (byte) 1);
				else {
					resetIdle();
					confirmBuy();
				}
			} else {
				confirmBuy();
			}
			return;
		} else if (view.equals(helpButton)) {
			// Request code 1 is used for the help screen.
			startActivityForResult(HelpActivity.newIntent(BuyTogetherDetailActivity.this,HelpActivity.buyTogether),1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buytogetherdetail);
		setCenterTitle("");
		hideLeftButton();
		setBackButton(titleLeftClick);
		setRightVisible(false);
		// The plan view is built in code and its view is added to topLayout, so every planView
		// call below uses this instance.
		planView = new TapeEditView(this, null);
		moneyText = (TextView) findViewById(R.id.buytogether_money);
		payText = (TextView) findViewById(R.id.buytogether_paymoneyandyue);
		buyButton = (Button) findViewById(R.id.buytogether_btntouzhu);
		guaranteeButton = (Button) findViewById(R.id.buytogether_btnbaodi);
		subscribeEdit = (EditText) findViewById(R.id.buytogether_rengou);
		commissionEdit = (EditText) findViewById(R.id.buytogether_ticheng);
		choiceView = (SingleChoiceView) findViewById(R.id.buytogether_singchoice);
		topLayout = (LinearLayout) findViewById(R.id.buytogether_topLin);
		topLayout.addView(planView.createView());
		guaranteeEdit = (EditText) findViewById(R.id.buytogether_baodi);
		addButton = (Button) findViewById(R.id.buytogether_add);
		subtractButton = (Button) findViewById(R.id.buytogether_subtract);
		buyAddButton = (Button) findViewById(R.id.buytogether_buy_add);
		buySubtractButton = (Button) findViewById(R.id.buytogether_buy_subtract);
		helpButton = (ImageButton) findViewById(R.id.help);

		addButton.setOnClickListener(this);
		subtractButton.setOnClickListener(this);
		buyAddButton.setOnClickListener(this);
		buySubtractButton.setOnClickListener(this);
		guaranteeButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		commissionEdit.addTextChangedListener(new MultipleInputWatcher(this));
		subscribeEdit.addTextChangedListener(subscribeWatcher);
		guaranteeEdit.addTextChangedListener(guaranteeWatcher);
		ArrayList<String> rewardRateList = new ArrayList<String>();
		rewardRateList.add("");
		rewardRateList.add("");
		rewardRateList.add("");
		rewardRateList.add("");
		choiceView.setItemsWithLimit(this, rewardRateList, 0, choiceListener, -1);
		// The intent extras replace the saved state here. The saved state is no longer needed
		// after super.onCreate.
		savedInstanceState = getIntent().getExtras();
		multiple = savedInstanceState.getShort(KEY_MULTIPLE);
		
		lotteryType = savedInstanceState.getString(KEY_LOTTERY_TYPE);
		playTypeText = savedInstanceState.getString(KEY_PLAY_TYPE);
		clientPlayType = savedInstanceState.getByte(KEY_CLIENT_PLAY_TYPE);
		playNum = savedInstanceState.getString(KEY_PLAY_NUM);
		lastGameId = savedInstanceState.getString(KEY_LAST_GAME_ID);
		issue = savedInstanceState.getString(KEY_ISSUE);
		setTitleWithSuffix(LotteryUtil.getLotteryName(lotteryType), issue);
		buyMode = savedInstanceState.getString(KEY_BUY_MODE);
		isChaodan = savedInstanceState.getBoolean(KEY_IS_CHAODAN);
		// The amount extra must be an integer string, otherwise parseInt throws and the screen
		// fails to open.
		int amount = Integer.parseInt(savedInstanceState.getString(KEY_AMOUNT));
		totalCount = amount;
		// minSubscribe is 1% of the total rounded up, e.g. 250 gives 3 and 300 gives 3.
		if (totalCount % 100 == 0) {
			minSubscribe = totalCount / 100;
		} else {
			minSubscribe = totalCount / 100 + 1;
		}
		moneyText.setText(Html.fromHtml("" + totalCount + "</font>份,每份<font color='red'>1</font>元"));
		subscribeCount = minSubscribe;
		subscribeEdit.setHint("" + subscribeCount);
		// Shares not covered by the minimum subscription. The guarantee button copies this value,
		// e.g. 250 − 3 = 247.
		remainingCount = totalCount - subscribeCount;
		int remaining = remainingCount;
		balance = Double.parseDouble(savedInstanceState.getString(KEY_BALANCE));
		// -1 marks an unknown balance, so it is fetched and the pay line shows "获取中" until the
		// reply arrives.
		if (balance == -1.0D)
			requestBalance();
		updatePayText(startIdleTimer(), balance);
		setGuaranteeCount(guaranteeCount);
		// commission is still 0 here, so the field starts at 0.
		adjustCommission(commission);
		// Focus listeners run when the user leaves a field, for the subscribe and guarantee
		// inputs.
		subscribeEdit.setOnFocusChangeListener(new MinValueFocusListener(this));
		guaranteeEdit.setOnFocusChangeListener(new ZeroFloorFocusListener(this));
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	// 充值返回后重新获取余额
	@Override
	protected void onStart() {
		super.onStart();
		// The flag is cleared after the check, so only the first start after a recharge triggers a
		// fetch.
		if (pendingFlag)
			requestBalance();
		pendingFlag = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops plan-view playback whenever the screen is no longer visible.
		if(planView!=null){
			planView.stopPlayback();
		}
	}

	// 最少認購份填写监听器
	TextWatcher subscribeWatcher = new SplitCountWatcher(this);
	// 保底份数填写监听器
	TextWatcher guaranteeWatcher = new FollowCountWatcher(this);
	/** 选项监听器 */
	BetCallback choiceListener = new PayChannelCallback(this);
}
