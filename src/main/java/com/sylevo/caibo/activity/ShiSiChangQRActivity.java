/*
 * Shows the confirmation page for a football pool bet slip and submits the bet. buildIntent packs
 * the slip, issue, lottery type, bet count and buy-together flag into extras, and onCreate reads
 * them back. onCreate maps lottery type 14 or 9 to a game type and play code, lists only the
 * matches that have a pick, and chooses the encoding prefix. The bet button checks login and the
 * amount cap, then opens the buy-together screen or calls submitBet. onIssueChanged encodes the
 * slip and queues the bet request, and onResponse and onResult handle replies of type 1332.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.sylevo.lottery.bet.MatrixReply;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.ProductListRequest;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.PurchaseResult;
import com.sylevo.app.ticket.SfcBean;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.QueryEncoder;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.ZucaiListAdapter;

import java.util.ArrayList;

public class ShiSiChangQRActivity extends BaseZuCaiActivity implements View.OnClickListener {

	/**
	 * Extras keys shared by buildIntent and onCreate; a key changed in one place must change in
	 * the other or onCreate reads defaults.
	 */
	static String KEY_DATA = "shengfucai";
	static String KEY_ISSUE = "issu";
	static String KEY_TYPE = "shengfutype";
	static String KEY_BET_COUNT = "betcount";
	static String KEY_SOURCE = "bettingsource";

	MatrixReply   betSlip;
	ZucaiListAdapter matchAdapter;
	int     lotteryType;

	/**
	 * Cap on shouldPay, in the same units: 150 * 10000 = 1,500,000, which the toast in onClick
	 * shows as 1500000 / 10000 = "150万".
	 */
	private int     maxTotalAmount = 150 * 10000;
	private String gameType;
	private String playCode;
	private String playPrefix;

	private View.OnClickListener editClickListener = new ShiSiChangQRBetClickListener(this);

	/**
	 * 创建意图。
	 * 
	 * @param context
	 *            父环境。
	 * @return 意图。
	 */
	public static Intent buildIntent(Context context, MatrixReply betSlip, String issue, int shengfucaiplaytype, int betCount, boolean hemai, boolean ishemai) {
		Intent intent = new Intent(context, ShiSiChangQRActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(KEY_DATA, betSlip);
		bundle.putString(KEY_ISSUE, issue);
		bundle.putInt(KEY_TYPE, shengfucaiplaytype);
		bundle.putInt(KEY_BET_COUNT, betCount);
		// The buy-together flag goes under KEY_SOURCE, and onCreate passes it to setHemai; that
		// choice drives the title buttons, the back key and the buy-together branch of onClick.
		bundle.putBoolean(KEY_SOURCE, hemai);
		bundle.putBoolean("ishemai", ishemai);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Keeps, in slip order, each item with at least one of win, draw or lose picked; onCreate
	 * gives the result to the list adapter. A slip with no picks gives an empty list.
	 */
	private ArrayList<SfcBean> showConfirmBetDialog() {
		ArrayList<SfcBean> selectedItems = new ArrayList<SfcBean>();
		for (int i = 0; i < betSlip.items.size(); i++) {
			SfcBean item = betSlip.items.get(i);
			if (item.winSelected || item.drawSelected || item.loseSelected) {
				selectedItems.add(item);
			}
		}
		return selectedItems;
	}

	@Override
	public final void loadData() {
		showBetInfo(multiple);
	}

	@Override
	public final void onResult(int type, Message msg) {
		super.onResult(type, msg);

		// For a 1332 reply: betResult 0 completes the bet, 10 shows the repeat-bet dialog, 2 shows
		// the recharge dialog, and any other code shows betDetail, with 4 also prompting login for
		// the reply's current issue.
		if (type == 1332) {
			PurchaseResult result = (PurchaseResult) msg.obj;
			if (result.betResult == 0) {
				showLongToast(result.betDetail);
				// Play type "300" for lottery type 14 and "301" for anything else, matching the
				// game types chosen in onCreate.
				String playType = this.lotteryType == 14 ? "300" : "301";

				clearPendingTask(playType, this.playedIssue, ShengfuRenJiuActivity.mode);
				// The balance is lowered locally by the amount paid before showBalance, so the
				// screen shows the new balance; setResult(RESULT_OK) then tells the caller a bet
				// went through.
				super.balance -= shouldPay;
				showBalance(balance);
				setResult(RESULT_OK);
				// 显示预计开奖时间和预计派奖时间
				String openTime = result.openTime;
				String awardTime = result.backTime;
				// The labels are added only to non-empty times; an empty time is passed on
				// unchanged.
				if (!StringUtils.isEmpty(openTime)) {
					openTime = "预计开奖时间： " + openTime;
				}
				if (!StringUtils.isEmpty(awardTime)) {
					awardTime = "预计派奖时间： " + awardTime;
				}
				showInputDialog(new ShiSiChangQRCallback(this, result), openTime, awardTime);
			} else if (result.betResult == 10) {
				showRepeatBetDialog();
			} else if (result.betResult == 2) {
				getDataCallback();
				showRechargeDialog();
			} else {
				showLongToast(result.betDetail);
				if (result.betResult == 4)
					showLoginPrompt(result.currentIssue);
			}
		}

	}

	@Override
	public final void onResultSkipped(int type, Message message, boolean dbCache) {
		super.onResultSkipped(type, message, dbCache);
		if (type == 1332) {
			this.showLongToast("投注失败..");
		}
	}

	@Override
	public final void onResponse(int type, Message msg) {
		super.onResponse(type, msg);
		// A null cached response for this type ends handling here; for 1332 the response is queued
		// as a task keyed by this class name.
		BaseResponse resp = this.getCacheFor(type);
		if (resp == null)
			return;

		if (type == 1332) {
			ProductListRequest betResponse = (ProductListRequest) resp;
			TaskManager.addTask(this.getClass().getName(), betResponse);
		}
	}

	/**
	 * Returns the serial number of the last slip item, picked or not, or "" for an empty slip;
	 * onIssueChanged and onClick append it after "$", so game type "300" and serial "14" give
	 * "300$14".
	 */
	private String getLastMatchId() {
		String res = "";
		int size = betSlip.items.size();
		if (size > 0) {
			res = betSlip.items.get(size - 1).serialNo;
		}
		return res;

	}

	@Override
	protected final void onIssueChanged(String issue) {
		// If the amount due is above the balance, the bet is reset and nothing is sent.
		if (shouldPay > balance) {
			resetBet();
		} else {
			String betCode = QueryEncoder.encodeFlags(this.playPrefix, this.betSlip);
			int total = shouldPay;
			String ggType = gameType + "$" + getLastMatchId();
			String playKind = playCode;
			// The issue sent is playedIssue with the given issue string appended directly, with no
			// separator.
			String issue1 = playedIssue + issue;
			byte openMode = this.openMode;
			short multiple = this.multiple;
			showProgressDialog(this, "正在投注,请稍后");
			TaskManager.addTask(this.getClass().getName(), RequestBuilder.buildBetRequest(getDataCallback(), ClientConfig.getInstance(), ggType, playKind, issue1,
					betCode, total, (byte) 0, openMode, multiple, 0));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.equals(betButton)) {
			// Login is opened with request code 12; nothing is submitted until the user is logged
			// in.
			if (!isLoggedIn()) // 先登录
			{
				Intent loginIntent = new Intent(context, LoginActivity.class);
				startActivityForResult(loginIntent, 12);
			} else {
				// The cap is checked before either path, so neither the buy-together screen nor
				// submitBet sees an amount above maxTotalAmount.
				if (shouldPay > this.maxTotalAmount) {
					showLongToast("投注总金额不能超过" + (this.maxTotalAmount / 10000) + "万.");
					return;
				}
				if (this.hemaiCheckBox.isChecked()) {
					String betCode = QueryEncoder.encodeFlags(this.playPrefix, this.betSlip);
					Intent intent;
					// Both calls differ only in the boolean after the empty string, which passes
					// on isHemai(); the result comes back under request code 1.
					if (this.isHemai()) {
						intent = BuyTogetherDetailActivity.newIntent(this, String.valueOf(shouldPay), String.valueOf(balance), gameType, playCode,
								ShengfuRenJiuActivity.mode, betCode, playedIssue, multiple, "", true, getLastMatchId());
					} else {
						intent = BuyTogetherDetailActivity.newIntent(this, String.valueOf(shouldPay), String.valueOf(balance), gameType, playCode,
								ShengfuRenJiuActivity.mode, betCode, playedIssue, multiple, "", false, getLastMatchId());
					}
					startActivityForResult(intent, 1);
				} else {
					submitBet();
				}
			}
		} else if (v.equals(layout.backButton)) {
			// Result code 1 tells the caller the page was closed from the back button, not by a
			// completed bet.
			setResult(1);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Caps the multiple at 99 for this page.
		this.maxBet = 99;
		Bundle bundle = getIntent().getExtras();
		this.lotteryType = bundle.getInt(KEY_TYPE);
		this.betSlip = (MatrixReply) bundle.getSerializable(KEY_DATA);
		this.playedIssue = bundle.getString(KEY_ISSUE);
		this.betCount = bundle.getInt(KEY_BET_COUNT);
		setCenterTitle("投注详情");
		// Any lottery type other than 14 or 9 leaves gameType and playCode null, and
		// setTitleWithSuffix and the bet requests then use null.
		if (this.lotteryType == 14) {
			gameType = "300";
			playCode = "01";
		} else if (this.lotteryType == 9) {
			gameType = "301";
			playCode = "02";
		}
		setTitleWithSuffix(LotteryUtil.getLotteryName(gameType), playedIssue);
		setHemai(bundle.getBoolean(KEY_SOURCE));
		// Outside buy-together mode the right title button is hidden and the left acts as back; in
		// that mode the left reads "编辑" and runs editClickListener, and the right becomes a home
		// image button.
		if (!isHemai()) {
			setRightVisible(false);
			setBackButton(titleLeftClick);
		} else {
			setLeftText("编辑", editClickListener);
			setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
		}

		matchAdapter = new ZucaiListAdapter(this, showConfirmBetDialog());
		selBallList.setAdapter(matchAdapter);

		addButton.setOnClickListener(this);
		subtractButton.setOnClickListener(this);
		betButton.setOnClickListener(this);

		// A bet count of 1 gives "01#", otherwise "02#"; for example, lottery type 9 with 11
		// picked matches and a bet count of 1 ends as "03#".
		this.playPrefix = this.betCount == 1 ? "01#" : "02#";
		if (this.lotteryType == 9) {// 选中场次超过9场时改用03#
			int rxnCount = 0;
			for (int i = 0; i < betSlip.items.size(); i++) {
				SfcBean item = betSlip.items.get(i);
				if (item.winSelected || item.drawSelected || item.loseSelected) {
					rxnCount++;
				}
			}
			if (rxnCount > 9) {
				this.playPrefix = "03#";
			}
		}

		bonusView.setVisibility(View.GONE);
		loadData();
		// The idle timer starts only for a logged-in user.
		if (isLoggedIn()) {
			startIdleTimer();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// In buy-together mode the back key skips the superclass handling and is reported as not
		// handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isHemai())
				return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
