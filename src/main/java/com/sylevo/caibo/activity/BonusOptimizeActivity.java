/*
 * Lets a user rebalance the multiples of a match betting plan against a planned stake, then place
 * the bet or pass it to the buy-together screen. onCreate reads the plan from the launching
 * intent's extras and at once sends an optimize request. Every reply comes back through onResult,
 * keyed by request code. The optimize reply refills betItems and optimizeItems, refreshTotals
 * recomputes count and cost, and renderBetItems redraws one row per match. The bet button checks
 * login, stake and identity before the order is sent; showLoginPrompt builds and sends the order
 * content. The balance is fetched in onStart and lowered locally after a successful order.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.bet.SystemTimeResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.MemberProfileRequest;
import com.sylevo.response.AccountSkimInfo;
import com.sylevo.response.AntiAddictionResponse;
import com.sylevo.api.response.BonusOptimizeResponse;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AfterBuyDialog;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.AntiAddictionDialog;
import com.zentarex.control.BetCallback;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.slideexpandablelistview.ActionSlideExpandableListView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BonusOptimizeActivity extends NeedIdentityActivity implements
		View.OnClickListener {

	static int requestCounter = 1; // 用于生成方案标记

	TextView balanceView; // 余额view
	TextView betCountView; // 总注数
	TextView expectBonusView, leastMoneyTipsView; // 预计奖金
	TextView shouldPayView; // 应付
	int planMoney, leastMoney; // 单位是元
	double balance; // 单位是元
	Button optimizeButton, privateButton, touzhuButton;
	CheckBox hemaiCheckBox;
	EditText planMoneyEdit; // 计划投注金额的输入框
	long shouldPay = 0; // 应付金额
	short dealMode = 1; // 投注的保底方式
	/**
	 * 150 * 10000 = 1,500,000 yuan; the limit message divides by 10000 and shows 150.
	 */
	int maxMoney = 150 * 10000; // 一次最多能投的金额
	ArrayList<String> secrecyOptions;
	ActionSlideExpandableListView optBetRecordList;
	/**
	 * secrecy takes 0, 1, 2 or 4 as set in onResume; the privacy dialog shows 4 as option index 3.
	 */
	byte playWay, secrecy = 0;
	String tag = "@1", beans, chuanfa; // tag标识方案的标记,beans标识投注内容
	boolean isHemai;
	String issue, lotteryId, lastGameId;
	String optimizeText = "", optimizeSuffix = "", playWayName;
	boolean chaoDan, firstOptimize = false; // 是否首次优化,用于设置"立即优化"按钮的文本用
	LinearLayout betRecordLayout; // 投注构成的layout,每条投注从此处inflate

	ArrayList<PipeSeparatedRecord> betItems;
	ArrayList<BonusOptimizeItem> optimizeItems;
	BonusOptimizeAdapter betRecordAdapter;

	Handler handler = new BonusOptimizeHandler(this);
	int secrecyIndex = 0;
	BetCallback secrecyListener = new BonusOptimizeTabCallback(this);

	// 生成下一个方案标记
	static String nextTag() {
		// Incrementing first means no tag repeats "@1".
		requestCounter++;
		return "@" + requestCounter;
	}

	/**
	 * Static and given the activity explicitly, so it can be called from outside the activity.
	 * true shows 发起, false shows 投注.
	 */
	static void setTouzhuButtonText(BonusOptimizeActivity activity,
			boolean hemai) {
		if (hemai) {
			activity.touzhuButton.setText("发起");
		} else {
			activity.touzhuButton.setText("投注");
		}
	}

	/**
	 * The bundle keys are lowercase and must match the keys onCreate reads back exactly; a key
	 * that does not match comes back as the bundle's default value.
	 */
	public static Intent newIntent(Context packageContext, String beans,
			String issue, boolean chaodan, boolean ishemai, byte playWay,
			String chuanfa, int planMoney, int leastMoney, String lotteryId,
			String lastGameId) {
		Intent intent = new Intent(packageContext, BonusOptimizeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("beans", beans);
		bundle.putString("issue", issue);
		bundle.putString("chuanfa", chuanfa);
		bundle.putBoolean("chaodan", chaodan);
		bundle.putByte("playway", playWay);
		bundle.putInt("leastmoney", leastMoney);
		bundle.putInt("planmoney", planMoney);
		bundle.putString("lotteryid", lotteryId);
		bundle.putBoolean("ishemai", ishemai);
		bundle.putString("lastgameid", lastGameId);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Handles every reply by request code. The balance reply (1567) is the only one that leaves
	 * the wait indicator alone, since the balance request in onStart never shows it.
	 */
	@Override
	public final void onResult(int requestCode, Message message) {
		super.onResult(requestCode, message);
		if (requestCode != 1567)
			hideLogoWait();
		switch (requestCode) {
		case 1588:
			BonusOptimizeResponse response = (BonusOptimizeResponse) message.obj;
			// "0000" is the only code handled as success; any other non-null reply just shows its
			// message.
			if (response != null && response.code.equals("0000")) {
				// The reply to the automatic request from onCreate arrives while optimizeText is
				// still empty and leaves the button reading 立即优化. Every later reply switches it to
				// 已优化 and disables it.
				if (StringUtils.isEmpty(optimizeText)) {// 只有以前没有的时候才能优化
					firstOptimize = true;
				} else {
					firstOptimize = false;
				}
				setOptimizeEnabled(firstOptimize);
				optimizeText = response.optimizeText;
				optimizeSuffix = response.optimizeSuffix;
				// Clearing first makes each reply replace the lists rather than append to them.
				// Entry i of optimizeItems must line up with segment i of optimizeText, which
				// buildOptimizeText relies on.
				betItems.clear();
				optimizeItems.clear();
				for (int i = 0; i < response.betItems.size(); i++) {
					betItems.add(new PipeSeparatedRecord(this,
							response.betItems.get(i)));
				}
				for (int k = 0; k < response.optimizeItems.size(); k++) {
					optimizeItems.add(new BonusOptimizeItem(this,
							response.optimizeItems.get(k)));
				}
				// refreshTotals hides expectBonusView, so it has to run before the view is made
				// visible again below.
				refreshTotals();
				expectBonusView.setVisibility(View.VISIBLE);
				// Shows the bonus range as minBonus-maxBonus in red, followed by a grey 元.
				String expectBounsText = "预计奖金:  "
						+ textFormatter.colorText("#ff0000", scaleSize(15),
								response.minBonus + "-" + response.maxBonus);
				expectBonusView.setText(textFormatter.format(textFormatter
						.colorText("#7c7c7c", scaleSize(12), expectBounsText)
						+ textFormatter.colorText("#7c7c7c", scaleSize(12),
								"元")));
				renderBetItems();
				// The list adapter is refreshed only after both lists hold the new reply.
				betRecordAdapter.notifyDataSetChanged();
			} else if (response != null)
				showLongToast(response.message);
			break;
		case 1567:
			// 余额
			if (message.obj != null) {
				AccountSkimInfo entity = (AccountSkimInfo) message.obj;
				balance = Double.parseDouble(entity.accountBalance);
				showBalance(balance);
			}
			break;
		case 1228:
			SystemTimeResponse resultTouzhu = (SystemTimeResponse) message.obj;
			// resultId 0 means the order succeeded: the pending task is cleared, shouldPay is
			// subtracted from the local balance without a fresh query, and RESULT_OK is set. 10
			// asks whether to bet the same plan again, 2 opens the recharge dialog, and any other
			// id is turned into a message under code 1228.
			if (resultTouzhu.resultId == 0) {
				showLongToast("购买成功");
				BaseActivity.clearPendingTask("201", "", playWay);
				balance = balance - shouldPay;
				showBalance(balance);
				setResult(Activity.RESULT_OK);
				String oepnSuffix = resultTouzhu.openTime;
				String backSuffix = resultTouzhu.backTime;
				// Only non-empty times get a label prefix; empty ones reach the dialog unchanged.
				if (!StringUtils.isEmpty(oepnSuffix))
					oepnSuffix = "预计开奖时间： " + oepnSuffix;
				if (!StringUtils.isEmpty(backSuffix))
					backSuffix = "预计派奖时间： " + backSuffix;
				new AfterBuyDialog(this, new BonusOptimizeResultCallback(this,
						resultTouzhu), oepnSuffix, backSuffix).show();
			} else if (resultTouzhu.resultId == 10) {
				new AlarmDialog2(BonusOptimizeActivity.this, 1,
						new BonusOptimizeRefreshCallback(this), "提示",
						"您已成功投注过此方案，是否需要再次投注?")
						.show();

			} else if (resultTouzhu.resultId == 2) {
				getDataCallback();
				showRechargeDialog();
			} else
				showLongToast(LotteryUtils.getOrderErrorMessage(
						(short) 1228, resultTouzhu.resultId));
			break;
		case 1623:
			AntiAddictionResponse antiResponse = (AntiAddictionResponse) message.obj;
			String info = antiResponse.callbackInfo;
			byte level = antiResponse.count;
			// The anti-addiction dialog appears only when code is "1". It shows callbackInfo at
			// the level taken from count.
			if (antiResponse.code.equals("1"))
				new AntiAddictionDialog(context, info,
						level).show();
			break;
		}
	}

	@Override
	protected final void onExtraResult(int code, Object... extra) {
		super.onExtraResult(code, extra);
		// extra[0] must parse as an int, and only the value 1 goes on. Code 55 matches
		// checkIdentity((byte) 55, (byte) 1) in onClick, so a passed check resets the idle timer
		// and opens the bet confirmation.
		if (Integer.parseInt(extra[0].toString()) == 1)
			switch (code) {
			case 55:
				resetIdle();
				showConfirmDialog();
				break;
			}
	}

	@Override
	public final void onResponse(int requestCode, Message message) {

	}

	@Override
	public final void onResultSkipped(int requestCode, Message message,
			boolean isMarry) {
		// A skipped result only removes the wait indicator, so the screen is not left blocked.
		hideLogoWait();
	}

	/**
	 * Rebuilds one inflated row per betItems entry, removing all old rows first so that repeated
	 * calls do not stack them.
	 */
	private void renderBetItems() {
		betRecordLayout.removeAllViews();
		for (int i = 0; i < betItems.size(); i++) {
			PipeSeparatedRecord betRecord = betItems.get(i);
			View view = inflater.inflate(R.layout.bonusopt_betitem_layout,
					null);
			TextView noTv = (TextView) view
					.findViewById(R.id.bonusopt_betitem_tv_no);
			TextView leaTv = (TextView) view
					.findViewById(R.id.bonusopt_betitem_tv_leagename);
			TextView endTimeTv = (TextView) view
					.findViewById(R.id.bonusopt_betitem_tv_deadline);
			TextView zhuTv = (TextView) view
					.findViewById(R.id.bonusopt_betitem_tv_host);
			TextView keTv = (TextView) view
					.findViewById(R.id.bonusopt_betitem_tv_guest);
			Button bt0 = (Button) view.findViewById(R.id.bonusopt_btn_win);
			Button bt1 = (Button) view.findViewById(R.id.bonusopt_btn_draw);
			Button bt2 = (Button) view.findViewById(R.id.bonusopt_btn_lose);
			Button bt3 = (Button) view
					.findViewById(R.id.bonusopt_btn_rang_win);
			Button bt4 = (Button) view
					.findViewById(R.id.bonusopt_btn_rang_draw);
			Button bt5 = (Button) view
					.findViewById(R.id.bonusopt_btn_rang_lose);
			LinearLayout rangstuffLayout = (LinearLayout) view
					.findViewById(R.id.bonusopt_ll_rang_winorlose);
			String endTime = betRecord.part5;
			// Keeps the text from the last space on, space included; for example "A B" becomes "
			// B". Text without a space is shown whole.
			if (endTime != null && endTime.contains(" "))
				endTime = endTime.substring(endTime.lastIndexOf(" "));
			endTimeTv.setText(endTime + "截止");
			keTv.setText(betRecord.part4);
			// A non-empty part7 is appended to the host name in red.
			if (!StringUtils.isEmpty(betRecord.part7))
				zhuTv.setText(textFormatter.format(betRecord.part3
						+ textFormatter.colorText("#ff0000", scaleSize(12),
								betRecord.part7)));
			else
				zhuTv.setText(betRecord.part3);
			leaTv.setText(betRecord.part1);
			noTv.setText(betRecord.part0);
			String preBet = betRecord.part6;
			// Three space-separated tokens are plain win/draw/lose odds. A '#' marks the chosen
			// option: it is stripped and that button is highlighted. For example "1.50# 3.20 5.00"
			// highlights the win button, which then shows 胜 1.50.
			String[] resultMultipleOdds = preBet.split(" ");
			if (resultMultipleOdds.length == 3) { // 胜平负比例
				rangstuffLayout.setVisibility(View.GONE);
				if (resultMultipleOdds[0].contains("#")) {// 说明包含了圈
					resultMultipleOdds[0] = resultMultipleOdds[0].replace("#",
							"");
					bt0.setTextColor(getResources().getColor(R.color.white));
					bt0.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
				}
				if (resultMultipleOdds[1].contains("#")) {// 说明包含了圈
					resultMultipleOdds[1] = resultMultipleOdds[1].replace("#",
							"");
					bt1.setTextColor(getResources().getColor(R.color.white));
					bt1.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
				}
				if (resultMultipleOdds[2].contains("#")) {// 说明包含了圈
					resultMultipleOdds[2] = resultMultipleOdds[2].replace("#",
							"");
					bt2.setTextColor(getResources().getColor(R.color.white));
					bt2.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
				}
				bt0.setText(textFormatter.format(textFormatter.colorText(
						"#000000", scaleSize(13), "胜 "))
						+ resultMultipleOdds[0]);
				bt1.setText(textFormatter.format(textFormatter.colorText(
						"#000000", scaleSize(13), "平 "))
						+ resultMultipleOdds[1]);
				bt2.setText(textFormatter.format(textFormatter.colorText(
						"#000000", scaleSize(13), "负 "))
						+ resultMultipleOdds[2]);
			} else if (betRecord.part6.contains(",")) {
				String[] s = betRecord.part6.replace(",", " ").split(" ");
				if (playWay == 16) {
					int pos = 0;
					if (s[pos].contains("#")) {
						s[pos] = s[pos].replace("#", "");
						bt0.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
						bt0.setTextColor(getResources().getColor(R.color.white));
					}
					pos = 1;
					if (s[pos].contains("#")) {
						s[pos] = s[pos].replace("#", "");
						bt1.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
						bt1.setTextColor(getResources().getColor(R.color.white));
					}
					pos = 2;
					if (s[pos].contains("#")) {
						s[pos] = s[pos].replace("#", "");
						bt2.setTextColor(getResources().getColor(R.color.white));
						bt2.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
					}
					pos = 3;
					if (s[pos].contains("#")) {
						s[pos] = s[pos].replace("#", "");
						bt3.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
						bt3.setTextColor(getResources().getColor(R.color.white));
					}
					pos = 4;
					if (s[pos].contains("#")) {
						s[pos] = s[pos].replace("#", "");
						bt4.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
						bt4.setTextColor(getResources().getColor(R.color.white));
					}
					pos = 5;
					if (s[pos].contains("#")) {
						s[pos] = s[pos].replace("#", "");
						bt5.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
						bt5.setTextColor(getResources().getColor(R.color.white));
					}
					bt0.setText(s[0].equals("-") ? "-" : "胜 " + s[0]);
					bt1.setText(s[1].equals("-") ? "-" : "平 " + s[1]);
					bt2.setText(s[2].equals("-") ? "-" : "负 " + s[2]);
					bt3.setText(s[3].equals("-") ? "-" : "让胜 " + s[3]);
					bt4.setText(s[4].equals("-") ? "-" : "让平 " + s[4]);
					bt5.setText(s[5].equals("-") ? "-" : "让负 " + s[5]);
				} else if (playWay == 17) {
					// For playWay 17, isZhu is true when part7 has no '-', and part7 must be
					// non-null here. The draw button and the handicap row are hidden, and only two
					// buttons are filled.
					boolean isZhu = betRecord.part7.contains("-") ? false
							: true;
					String[] s0 = betRecord.part6.replace(",", " ").split(" ");
					rangstuffLayout.setVisibility(View.GONE);
					bt1.setVisibility(View.INVISIBLE);
					// With isZhu the buttons use tokens 3 (主不败) and 2 (客胜); otherwise they use
					// tokens 0 (主胜) and 5 (客不败). Each token loses its '#' and highlights its
					// button the same way as above.
					if (isZhu) {
						int pos = 3;
						if (s0[pos].contains("#")) {
							s0[pos] = s0[pos].replace("#", "");
							bt0.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
							bt0.setTextColor(getResources().getColor(
									R.color.white));
						}
						bt0.setText("主不败 " + s0[3]);
						pos = 2;
						if (s0[pos].contains("#")) {
							s0[pos] = s0[pos].replace("#", "");
							bt2.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
							bt2.setTextColor(getResources().getColor(
									R.color.white));
						}
						bt2.setText("客胜 " + s0[2]);
					} else {
						int pos = 0;
						if (s0[pos].contains("#")) {
							s0[pos] = s0[pos].replace("#", "");
							bt0.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
							bt0.setTextColor(getResources().getColor(
									R.color.white));
						}
						bt0.setText("主胜 " + s0[0]);
						pos = 5;
						if (s0[pos].contains("#")) {
							s0[pos] = s0[pos].replace("#", "");
							bt2.setBackgroundResource(R.drawable.bonusopt_peilv_selected);
							bt2.setTextColor(getResources().getColor(
									R.color.white));
						}
						bt2.setText("客不败" + " " + s0[5]);
					}
				}
			}
			// Rows are added in betItems order; a part6 that fits no case still gets a row, with
			// its buttons left unset.
			betRecordLayout.addView(view);
		}

	}

	/**
	 * The bet count is the sum of all multiples, and the cost is two yuan per bet. For example,
	 * multiples 3 and 5 give 8 注 and shouldPay 16 yuan. The expected bonus is hidden because it no
	 * longer matches until the next optimize reply.
	 */
	final void refreshTotals() {
		long bet = totalOptimizedAmount();
		betCountView.setText(textFormatter.format(textFormatter.colorText(
				"#454545", scaleSize(18), String.valueOf(bet))
				+ textFormatter.colorText("#b5b5b5", scaleSize(14), "  注  ")
				+ textFormatter.colorText("#b5b5b5", scaleSize(12), chuanfa)));
		shouldPay = totalOptimizedAmount() * 2;
		shouldPayView
				.setText(textFormatter.format(textFormatter
						.colorText("#858585", scaleSize(16), "应付: ")
						+ textFormatter.colorText("#11a3ff", scaleSize(18), ""
								+ shouldPay)
						+ textFormatter.colorText("#b5b5b5", scaleSize(12),
								" 元")));
		expectBonusView.setVisibility(View.GONE);
	}

	/**
	 * Returns 0 for an empty list, which onClick treats as nothing to bet.
	 */
	private long totalOptimizedAmount() {
		long amount = 0;
		long length = optimizeItems.size();
		for (int index = 0; index < length; index++){
			amount += optimizeItems.get(index).multiple;
		}
		return amount;
	}

	// 显示投注确认对话框
	private void showConfirmDialog() {
		// Shows shouldPay as the last refreshTotals left it.
		new AlarmDialog2(BonusOptimizeActivity.this, 1,
				new BonusOptimizeReloadCallback(this), "提示", "投注金额为"
						+ shouldPay + "元,您确定投注?").show();
	}

	// 按优化后的倍数重组投注内容
	private String buildOptimizeText() {
		// optimizeText is ';'-separated items with '^'-separated fields. Field 4 becomes the
		// item's multiple and field 5 that multiple times two, so "a^b^c^d^1^2" with multiple 3
		// becomes "a^b^c^d^3^6". Every item needs at least six fields and a matching optimizeItems
		// entry.
		String[] items = optimizeText.split(";");
		StringBuilder textbuff = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			String[] item = items[i].split("\\^");
			item[4] = optimizeItems.get(i).multiple + "";
			item[5] = optimizeItems.get(i).multiple * 2L + "";
			StringBuilder tBuff = new StringBuilder();
			for (int k = 0; k < item.length; k++) {
				tBuff.append(item[k]);
				if (k != item.length - 1)
					tBuff.append("^");
			}
			textbuff.append(tBuff);
			if (i != items.length - 1)
				textbuff.append(";");
		}
		// The suffix from the optimize reply is joined after a single '*'.
		textbuff.append("*").append(optimizeSuffix);
		FileLogger.logDebug("OptimizeBonusKey", textbuff.toString());
		return textbuff.toString();

	}

	/**
	 * Rounds down to two decimals (12.349 becomes 12.34) and stores the result back in the field,
	 * which the later balance checks use.
	 */
	private void showBalance(double balance) {
		this.balance = BigDecimal.valueOf(balance).setScale(2,
				BigDecimal.ROUND_FLOOR).doubleValue();
		balanceView.setText(textFormatter.format(textFormatter.colorText(
				"#858585", scaleSize(12), "余额:")
				+ textFormatter.colorText("#454545", scaleSize(16),
						this.balance + "")
				+ textFormatter.colorText("#b5b5b5", scaleSize(12), "元")));
	}

	/**
	 * The label is also the state onClick reads: only the text 立即优化 lets a click start a new
	 * optimization.
	 */
	public final void setOptimizeEnabled(boolean enabled) {
		if (enabled) {
			optimizeButton.setText("立即优化");
			optimizeButton.setEnabled(true);
		} else {
			optimizeButton.setText("已优化");
			optimizeButton.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(optimizeButton)) {// 立即优化事件
			String optimizStuff = optimizeButton.getText().toString();
			// When the button has any other label, a dialog asks the user to change the planned
			// amount instead.
			if ((optimizStuff).equals("立即优化")) {
				String tmpOptimize = planMoneyEdit.getText().toString();
				// Empty input counts as 0, so it fails the minimum check whenever leastMoney is
				// above 0. An amount too long for an int counts as the largest amount.
				if (tmpOptimize.equals(""))
					tmpOptimize = "0";
				int moneyDisplayed;
				try {
					moneyDisplayed = Integer.parseInt(tmpOptimize);
				} catch (NumberFormatException e) {
					moneyDisplayed = Integer.MAX_VALUE;
				}
				// The even check runs first. 101 gives the even-multiple message, and 100 with
				// leastMoney 200 gives the minimum message. Integer.MAX_VALUE (2147483647) is odd,
				// so an over-long input gets the even-multiple message.
				if (moneyDisplayed % 2 != 0)
					showLongToast("输入的金额必须为偶数倍");
				else if (moneyDisplayed < leastMoney)
					showLongToast("投注金额必须大于等于" + leastMoney + "元");
				else
					requestOptimize();
			} else
				new AlarmDialog2(context, 2,
						new BonusOptimizeNoopCallback(this), "提示", "请修改计划投注金额")
						.show();

		} else if (v.equals(privateButton)) {
			// The list is rebuilt on every click. Indexes 0 to 2 match secrecy values 0 to 2, and
			// index 3 (隐藏) stands for secrecy 4.
			secrecyOptions = new ArrayList<String>();
			secrecyOptions.add("公开");
			secrecyOptions.add("保密");
			secrecyOptions.add("截止后公开");
			secrecyOptions.add("隐藏");

			secrecyIndex = (int) secrecy;
			if (secrecyIndex == 4)// 界面上防止显示错误
				secrecyIndex = 3;
			BaomiOpenDialog dialog = new BaomiOpenDialog(
					context,
					this.secrecyListener, this.secrecyOptions, "保密设置",
					this.secrecyIndex);
			Window win = dialog.getWindow();
			win.setGravity(Gravity.CENTER);
			getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			win.setAttributes(lp);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		} else if (v.equals(touzhuButton)) {
			// Request code 12 goes to login; onActivityResult acts only on 11, so nothing more
			// happens when login returns.
			if (!isLoggedIn()) {
				startActivityForResult(
						new Intent(context,
								LoginActivity.class),
						12);
			} else {
				// An empty plan is rejected first, then a cost above maxMoney; both checks use the
				// totals from the last refresh.
				long t = totalOptimizedAmount();
				if (t == 0) {
					showLongToast("暂无投注内容");
				} else if (shouldPay > maxMoney)
					showLongToast("投注总金额不能超过" + maxMoney / 10000 + "万.");
				else {
					String betContent = BonusOptimizeActivity.this
							.buildOptimizeText();
					// With buy-together ticked, the rebuilt content, cost and balance go to the
					// buy-together screen under request 11. When that screen returns OK, this
					// activity also returns OK and closes.
					if (hemaiCheckBox.isChecked()) {
						String t0 = ScoreRules
								.typeCode(LotteryUtils.abs(playWay));
						Intent hemaiIntent = BuyTogetherDetailActivity
								.newIntent(BonusOptimizeActivity.this,
										shouldPay + "", this.balance + "",
										lotteryId, t0, playWay, betContent,
										issue, dealMode, "01", chaoDan,
										lastGameId);
						startActivityForResult(hemaiIntent,
								11);
					} else {
						// identitycheck
						if (timedOut == false)
							showConfirmDialog();
						else {
							if (getLoginType().equals("0"))
								checkIdentity((byte) 55, (byte) 1);
							else {
								resetIdle();
								showConfirmDialog();
							}
						}
					}
				}
			}
		} else if (v.equals(layout.rightImageButton)) {
			// The help button opens help page 20.
			startActivity(FAQHelpActivity.createIntent(context, 20));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bonusoptimize_layout);
		Bundle bundle = getIntent().getExtras();
		// These keys must match the ones newIntent writes.
		playWay = bundle.getByte("playway");
		beans = bundle.getString("beans");
		chuanfa = bundle.getString("chuanfa");
		issue = bundle.getString("issue");
		chaoDan = bundle.getBoolean("chaodan");
		planMoney = bundle.getInt("planmoney");
		leastMoney = bundle.getInt("leastmoney");
		lotteryId = bundle.getString("lotteryid");
		isHemai = bundle.getBoolean("ishemai");
		lastGameId = bundle.getString("lastgameid");
		String title = "";
		playWayName = ScoreRules.typeCode(playWay);
		// Only playWay 1, 15, 16 and 17 get a title; any other value leaves it empty.
		if (playWay == 1) {
			title = "胜平负奖金优化";
		} else if (playWay == 15) {
			title = "让球胜平负奖金优化";
		} else if (playWay == 16) {
			title = "胜平负混合奖金优化";
		} else if (playWay == 17) {
			title = "混合二选一奖金优化";
		}
		setCenterTitle(title);
		setBackButton(titleLeftClick);
		setTitleImageButton(R.drawable.mybetrecordinfo_help_bg, this);
		optBetRecordList = (ActionSlideExpandableListView) findViewById(R.id.bonusopt_lv_optbetrecord);
		View titleview = inflater.inflate(R.layout.bonusopt_list_title_layout,
				null);
		View footview = inflater.inflate(R.layout.bonusopt_list_foot_layout,
				null);
		optBetRecordList.addHeaderView(titleview);
		optBetRecordList.addFooterView(footview);
		planMoneyEdit = (EditText) findViewById(R.id.bonusopt_edittext_planmoney);
		optimizeButton = (Button) findViewById(R.id.bonusopt_btn_optimize);
		optimizeButton.setEnabled(true);
		betRecordLayout = (LinearLayout) findViewById(R.id.bonusopt_ll_betrecord);
		balanceView = (TextView) findViewById(R.id.bonusopt_tv_balance);
		betCountView = (TextView) findViewById(R.id.bonusopt_tv_betcount);
		expectBonusView = (TextView) findViewById(R.id.bonusopt_tv_expectbonuse);
		leastMoneyTipsView = (TextView) findViewById(R.id.bonusopt_tv_leastmoneytips);
		shouldPayView = (TextView) findViewById(R.id.bonusopt_tv_shouldpay);
		privateButton = (Button) findViewById(R.id.bonusopt_btn_private);
		touzhuButton = (Button) findViewById(R.id.bonusopt_btn_touzhu);
		hemaiCheckBox = (CheckBox) findViewById(R.id.bonusopt_cb_hemai);
		hemaiCheckBox.setChecked(isHemai);
		hemaiCheckBox
				.setOnCheckedChangeListener(new BonusOptimizeCheckedListener(
						this));
		// The amount field starts at planMoney with the cursor placed at the end.
		planMoneyEdit.setText(planMoney + "");
		planMoneyEdit.setSelection(planMoneyEdit.getText().length());
		leastMoneyTipsView.setText("注：金额必须大于等于" + leastMoney
				+ "元，金额越多，变化幅度越大。");
		planMoneyEdit.addTextChangedListener(new BonusAmountTextWatcher(this));
		optimizeButton.setOnClickListener(this);
		// Both lists and the adapter must exist before requestOptimize, because its reply fills
		// them.
		betItems = new ArrayList<PipeSeparatedRecord>();
		optimizeItems = new ArrayList<BonusOptimizeItem>();
		betRecordAdapter = new BonusOptimizeAdapter(this);
		optBetRecordList.setAdapter(betRecordAdapter);
		privateButton.setOnClickListener(this);
		touzhuButton.setOnClickListener(this);
		initLogoWait(true);
		requestOptimize();// 首次请求优化方案
	}

	/**
	 * Maps the remembered label to secrecy, with 隐藏 mapped to 4. An unknown label is shown but
	 * leaves secrecy as it was, and an empty or missing value shows 公开 without changing secrecy.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		String remember = SharedPrefsUtil.getString2(context, "touzhu_open");
		if (remember == null || "".equals(remember)) {
			privateButton.setText("公开");
		} else {
			privateButton.setText(remember);
			if (("公开").equals(remember)) {
				this.secrecy = 0;
			}
			if (("保密").equals(remember)) {
				this.secrecy = 1;
			}
			if (("截止后公开").equals(remember)) {
				this.secrecy = 2;
			}
			if (("隐藏").equals(remember)) {
				this.secrecy = 4;
			}
		}
	}
	
	/**
	 * Runs on every start, so the balance is fetched again after returning from login or another
	 * screen. The balance view is hidden while logged out.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (isLoggedIn())
			requestSender.send(getClass().getName(), RequestBuilder
					.buildAccountSkim(getDataCallback(),
							ClientConfig.getInstance(), getLoginUsername()));
		balanceView.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 11 is acted on.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 11:
				setResult(Activity.RESULT_OK);
				finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * If the balance is below shouldPay, the recharge dialog opens and nothing is sent. Otherwise
	 * the order content is the rebuilt optimize text plus beansToBuy, with "$" and lastGameId
	 * appended when lastGameId is non-empty, and it is sent with the current secrecy.
	 */
	protected final void showLoginPrompt(String beansToBuy) {
		if (balance < shouldPay) {// 余额比较
			getDataCallback();
			showRechargeDialog();
			return;
		}
		String optimizeCont = buildOptimizeText();
		String betContent = optimizeCont + beansToBuy;
		byte sec = secrecy;
		showProgress(BonusOptimizeActivity.this, "正在投注,请稍后......");

		if (!StringUtils.isEmpty(lastGameId)) {// 特殊情况
			betContent += "$" + lastGameId;
		}

		requestSender.send(getClass().getName(), RequestBuilder.build(
				getDataCallback(), ClientConfig.getInstance(), betContent, sec));
	}

	/**
	 * Sends the amount exactly as typed; the checks in onClick do not cover the automatic call
	 * from onCreate, which uses the seeded planMoney. The request also carries lotteryId, beans
	 * and playWayName.
	 */
	private void requestOptimize() {
		showLogoWait();
		String resValue = planMoneyEdit.getText().toString();
		MemberProfileRequest r = new MemberProfileRequest(getDataCallback(),
				ClientConfig.getInstance());
		r.setLocation(resValue);
		r.setAvatar(lotteryId);
		r.resetGender();
		r.setName(beans);
		r.setIntro(playWayName);
		requestSender.send(getClass().getName(), r);
	}

}
