/*
 * Shows a confirmation screen for a basketball bet built from tickets passed in the Intent, asks
 * the server for the bonus range, and places the bet or opens a shared-buy screen. onCreate reads
 * the extras and derives shouldPay. It then turns each hit ticket into three ';'-joined strings
 * (match ids, selection codes, selection indexes), using a builder chosen by the bet mode value
 * (13, 18 or other), and sends a bonus request. onResult shows the scaled bonus range and handles
 * bet replies by result id, and onResponse resends cached requests for the same ids.
 * onIssueChanged builds the order key through buildOrderParams and sends the bet request.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.sylevo.lottery.bet.SystemTimeResponse;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.PlatformTokenRequest;
import com.sylevo.lottery.response.TicketRequest;
import com.sylevo.lottery.response.UserDetailRequest;
import com.sylevo.response.JineFanweiResponse;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.QueryEncoder;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.SelectedMatchAdapter;

import java.util.ArrayList;
import java.util.List;

public class JingCaiBasketBallQRActivity extends BaseZuCaiActivity implements View.OnClickListener {

	/**
	 * Extra keys shared by createIntent and onCreate; the value stored under betCountKey is read
	 * back into betCount.
	 */
	static String betCountKey = "mBetCount";

	static String userSelectedListKey = "userselectedlist";

	static String chuanfaKey = "chuanfa";

	static String qiciKey = "qici";

	static String logTag = "JingCaiBasketBallQRActivity";

	static String playTypeKey = "playtype";

	static String chaoDanKey = "ischaodan";

	SelectedMatchAdapter adapter;

	public ArrayList<String> selectedItemNames;// 串法

	/**
	 * Upper limit on shouldPay, checked in onClick before a bet goes out; larger totals only get a
	 * toast.
	 */
	private int maxTotalAmount = 100000;

	public ArrayList<BetTicket> betItems;// 用户选择列表

	/**
	 * Packs the bet into extras: multiple goes under betCountKey, isChaoDan under chaoDanKey and
	 * isHemai under the literal key "ishemai". onCreate reads betCountKey into betCount and
	 * chaoDanKey into setHemai.
	 */
	public static Intent createIntent(Context context, final int multiple, final ArrayList<BetTicket> items,
			final ArrayList<String> selectedItemNames, final String qici, final byte openMode, boolean isChaoDan,
			boolean isHemai) {
		Intent intent = new Intent(context, JingCaiBasketBallQRActivity.class);
		Bundle bundle = new Bundle();

		bundle.putInt(betCountKey, multiple);
		bundle.putSerializable(userSelectedListKey, items);
		bundle.putSerializable(chuanfaKey, selectedItemNames);
		bundle.putString(qiciKey, qici);
		bundle.putByte(playTypeKey, openMode);
		bundle.putBoolean(chaoDanKey, isChaoDan);
		bundle.putBoolean("ishemai", isHemai);
		intent.putExtras(bundle);
		return intent;
	}

	private View.OnClickListener editClickListener = new JingCaiBasketBallQRClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		Bundle bundle = getIntent().getExtras();
		lastOpenState = bundle.getString(qiciKey);
		betCount = bundle.getInt(betCountKey);
		// The amount due is two per note times the inherited multiple, so 3 notes at multiple 2
		// give 3*2*2 = 12.
		shouldPay = betCount * 2 * multiple;
		betItems = (ArrayList<BetTicket>) bundle.getSerializable(userSelectedListKey);
		selectedItemNames = (ArrayList<String>) bundle.getSerializable(chuanfaKey);
		// An empty issue string leaves playedIssue as it was; otherwise the first part from
		// splitDateWeekday is kept for the shared-buy bonus request and BuyTogetherDetailActivity.
		if (!lastOpenState.equals("")) {
			playedIssue = LotteryUtils.splitDateWeekday(lastOpenState)[0];
		}
		setTitleText(LotteryUtil.getLotteryName("200"));
		setBetMode(bundle.getByte(playTypeKey));

		setHemai(bundle.getBoolean(chaoDanKey));

		// In shared-buy mode the title gets an edit button on the left and a home button on the
		// right instead of the back button.
		if (!isHemai()) {
			setRightVisible(false);
			setBackButton(titleLeftClick);
		} else {
			setLeftText("编辑", editClickListener);
			setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
		}

		adapter = new SelectedMatchAdapter(this, betItems, getBetModeValue());

		selBallList.setAdapter(adapter);
		addButton.setOnClickListener(this);
		subtractButton.setOnClickListener(this);
		betButton.setOnClickListener(this);
		loadData();

		ArrayList<BetTicket> items = betItems;
		ArrayList<String> selectedItemNames = this.selectedItemNames;
		int selecteditemsize = selectedItemNames.size();
		int listsize = items.size();
		StringBuffer itemNames = new StringBuffer();
		StringBuffer numbers = new StringBuffer();
		byte matchcount = 0;
		StringBuffer matchIndexs = new StringBuffer();
		StringBuffer designbonus = new StringBuffer();
		StringBuffer numbers2 = new StringBuffer();
		// Only items passing ScoreRules.hasHit add to the three selection strings, each as
		// 'id:1;', 'id:codes;' and 'id:indexes;'. matchcount counts every item, and matchIndexs
		// takes every valid item.
		for (int i = 0; i < listsize; i++) {
			BetTicket item = items.get(i);
			
			if (ScoreRules.hasHit(item, getBetModeValue())) {
				String twoStr;
				String orderStr;
				
				// Modes 13 and 18 map labels through their own tables; any other mode uses the
				// single and double flags.
				if(getBetModeValue() == 13) {
					twoStr = buildType13Selections(item)[0];
					orderStr = buildType13Selections(item)[1];
				}else {
					if(getBetModeValue() == 18) {
						//混合过关
						String[] selections = buildMixedSelections(item);
						twoStr = selections[0];
						orderStr = selections[1];
					}else {
						twoStr = buildDefaultSelections(item)[0];
						orderStr = buildDefaultSelections(item)[1];
					}
				}
				itemNames.append(item.matchNumber).append(":1;");
				numbers.append(item.matchNumber).append(":").append(twoStr).append(";");
				numbers2.append(item.matchNumber).append(":").append(orderStr).append(";");
			}
			if (item.valid) {
				matchIndexs.append(item.matchNumber).append(",");
			}
			matchcount++;
		}
		// Each pass name has 串 replaced by x, so "2串1" becomes "2x1"; the names are joined with
		// ';'.
		for (int i = 0; i < selecteditemsize; i++) {
			designbonus.append(selectedItemNames.get(i).replaceAll("串", "x")).append(";");
		}
		String playType = "";
		if (designbonus.length() != 0) {
			playType = designbonus.subSequence(0, designbonus.length() - 1).toString();
		}
		// Dropping the last character removes the trailing ';'. This needs at least one hit item,
		// because substring(0, -1) on an empty buffer throws StringIndexOutOfBoundsException.
		String allGameBetItems = itemNames.substring(0, itemNames.length() - 1).toString();
		String allMatchInfo = "";
		if (matchIndexs.length() != 0) {
			allMatchInfo = matchIndexs.substring(0, matchIndexs.length() - 1);
		}
		// Mode 18 marks the match list with the '@huntou' suffix.
		if (getBetModeValue() == 18){
			allMatchInfo += "@huntou";
		}
		String allSelectedInfo = numbers.substring(0, numbers.length() - 1);
		String allSelectedInfo2 = numbers2.substring(0, numbers2.length() - 1);
		// With no pass names the play type falls back to 单关 in both branches. The normal request
		// sends the code strings with lottery id 203 for bet mode 18, else 200. The shared-buy
		// request sends the index strings, the mode value and playedIssue instead.
		if (!isHemai()) {
			playType = playType.equals("") ? "单关" : playType;
			byte win = (byte) multiple;
			String lotteryId = getBetMode() == 18 ? "203" : "200";
			requestSender.send(getClass().getName(),
					RequestBuilder.createBonusRequest(getDataCallback(), ClientConfig.getInstance(), allGameBetItems,
							matchcount, playType, allMatchInfo, allSelectedInfo, win, lotteryId,
							String.valueOf(getBetMode())));
		} else {
			playType = playType.equals("") ? "单关" : playType;
			byte win = (byte) multiple;
			requestSender.send(getClass().getName(),
					RequestBuilder.createHemaiBonusRequest(getDataCallback(), ClientConfig.getInstance(),
							allGameBetItems, matchcount, playType, allMatchInfo, win, allSelectedInfo2, (byte) 1,
							getBetModeValue(), playedIssue));
		}

		if (isLoggedIn()) {
			startIdleTimer();
		}
	}

	/**
	 * Reads the item's issue as four '_'-separated groups of ','-separated labels; any other group
	 * count yields two empty strings. Non-empty labels are queued with a '|' after each group that
	 * had one. The first string gets each label's raw code, only when raw and label counts match,
	 * with groups split by '|'. The second gets table indexes with no group marks. Example: issue
	 * "A,B_C__" with A, B, C at indexes 0, 1, 5 gives "rA,rB|rC" and "0,1,5".
	 */
	private static String[] buildMixedSelections(BetTicket item) {
		StringBuffer numbers = new StringBuffer();
		StringBuffer numbers2 = new StringBuffer();
		
		String[] codes = ScoreRules.labelsFor((byte)18);
		int len1 = codes.length;
		List<String> seleList = new ArrayList<String>();
		String selectedScoreStr  = item.getIssue();
		// The limit of 4 keeps trailing empty groups, so "A___" still splits into four parts.
		String[] selectedScoreArr = selectedScoreStr.split("_",4);
		if (selectedScoreArr.length == 4){
			for (int j = 0; j < 4; j++){
				boolean hasCon = false;
				String scores = selectedScoreArr[j];
				String[] multiselected = scores.split(",");
				if (multiselected  != null && multiselected.length > 0){
					int itemlength = multiselected.length;
					for (int k = 0; k < itemlength; k++) {
						if(multiselected[k].length() > 0){
							seleList.add(multiselected[k]);
							hasCon = true;
						}
					}
				}
				if (hasCon){
					seleList.add("|");
				}
			}
		}
		String selectedScoreStr2 = item.getRawCodes();
		
		String[] multiselected2 = selectedScoreStr2.split(" ");
		int len2 = multiselected2.length;
		int len3 = seleList.size();
		for(int k = 0; k<len3;k++) {
			for (int i = 0; i<len1; i++){
				if(seleList.get(k).equals(codes[i])){
					if(len2 == len1){
						numbers.append(multiselected2[i]+",");
					}
					numbers2.append(i+",");
					break;
				}else if(seleList.get(k).equals("|")){
					StringUtils.trimEnd(numbers, ",");
					numbers.append("|");
					break;
				}
			}
		}
		StringUtils.trimEnd(numbers, "|");
		
		StringUtils.trimEnd(numbers, ",");
		StringUtils.trimEnd(numbers2, ",");
		
		return new String[]{numbers.toString(),numbers2.toString()};
	}
	
	/**
	 * Matches each ','-separated issue label against the mode-13 table; labels not in the table
	 * are dropped. The first string holds the space-separated raw code at the matching index, only
	 * when both lists have equal length, and the second holds the index itself. Example: table
	 * [L0, L1, L2], issue "L0,L2", raw "x y z" give "x,z" and "0,2".
	 */
	private static String[] buildType13Selections(BetTicket item) {
		StringBuffer numbers = new StringBuffer();
		StringBuffer numbers2 = new StringBuffer();
		
		String[] codes = ScoreRules.labelsFor((byte)13);
		int len1 = codes.length;
		
		String selectedScoreStr = item.getIssue();
		String selectedScoreStr2 = item.getRawCodes();
		
		String[] multiselected = selectedScoreStr.split(",");
		String[] multiselected2 = selectedScoreStr2.split(" ");
		int len2 = multiselected.length;
		int len3 = multiselected2.length;
		
		for (int k = 0; k < len2; k++) {
			for (int i = 0; i<len1; i++){
				if(multiselected[k].equals(codes[i])){
					if(len3 == len1){
						numbers.append(multiselected2[i]+",");
					}
					numbers2.append(i+",");
					break;
				}
			}
		}
		String allSelectedInfo = numbers.length() > 0 ? numbers.substring(0, numbers.length() - 1) : "";
		String allSelectedInfo2 = numbers2.length() > 0 ? numbers2.substring(0, numbers2.length() - 1) : "";

		
		return new String[]{allSelectedInfo,allSelectedInfo2};
	}
	
	/**
	 * The single flag adds betNote with index 0 and the double flag adds matchNote with index 1.
	 * Both set gives "betNote,matchNote" and "0,1"; neither gives two empty strings.
	 */
	private static String[] buildDefaultSelections(BetTicket item) {
		StringBuffer numbers = new StringBuffer();
		StringBuffer numbers2 = new StringBuffer();
		
		if (item.betSingle) {
			numbers.append(item.betNote + ",");
			numbers2.append("0" + ",");
		}
		if (item.betDouble) {
			numbers.append(item.matchNote + ",");
			numbers2.append("1" + ",");
		}
		String allSelectedInfo = numbers.length() > 0 ? numbers.substring(0, numbers.length() - 1) : "";
		String allSelectedInfo2 = numbers2.length() > 0 ? numbers2.substring(0, numbers2.length() - 1) : "";
		
		return new String[]{allSelectedInfo,allSelectedInfo2};
	}

	/**
	 * Resends the cached request for ids 1558, 1535 and 1228 when one is held; other ids or no
	 * cache do nothing beyond the superclass.
	 */
	@Override
	public final void onResponse(int reqType, Message message) {
		super.onResponse(reqType, message);
		BaseResponse cache = getCacheFor(reqType);
		if (cache != null) {
			if (reqType == 1558) {
				UserDetailRequest balanceRequest = (UserDetailRequest) cache;
				requestSender.send(getClass().getName(), balanceRequest);
			} else if (reqType == 1535) {
				TicketRequest bonusRequest = (TicketRequest) cache;
				requestSender.send(getClass().getName(), bonusRequest);
			} else if (reqType == 1228) {
				PlatformTokenRequest betRecordRequest = (PlatformTokenRequest) cache;
				requestSender.send(getClass().getName(), betRecordRequest);
			}
		}
	}

	@Override
	public final void onResultSkipped(int tid, Message msg, boolean isLastMessage) {
		super.onResultSkipped(tid, msg, isLastMessage);
	}

	@Override
	public final void onResult(int tid, Message msg) {
		super.onResult(tid, msg);
		// The amounts in the reply are for one multiple. Mode 13 with no pass names doubles them,
		// then both are scaled by multiple for display, so max "10.5" at multiple 3 shows 31.5.
		// Parse or cast failures are only logged.
		if (tid == 1558 || tid == 1535) {
			try {

				JineFanweiResponse m = (JineFanweiResponse) msg.obj;
				bonus = Double.parseDouble(m.maxAmount);
				bonusMin = Double.parseDouble(m.minAmount);
				if (getBetModeValue() == 13 && selectedItemNames.size() == 0) {
					bonus = bonus * 2;
					bonusMin = bonusMin * 2;
				}
				showBonus(bonus * multiple, bonusMin * multiple);
				FileLogger.logDebug(logTag, m.minAmount + "," + m.maxAmount);
			} catch (Exception e) {
				FileLogger.logDebug(logTag, e.getMessage());
			}
		} else if (tid == 1228) {
			SystemTimeResponse m = (SystemTimeResponse) msg.obj;
			// resultId 0 is success: the pending task is cleared, balance is lowered locally by
			// shouldPay and RESULT_OK is set. The draw and payout times get their labels only when
			// present.
			if (m.resultId == 0) {
				BaseActivity.clearPendingTask("200", "", getBetMode());
				balance = balance - shouldPay;
				showBalance(balance);
				setResult(RESULT_OK);
				String date = m.openTime;
				String week = m.backTime;
				date = StringUtils.isEmpty(date) ? date : ("预计开奖时间： " + date);
				week = StringUtils.isEmpty(week) ? week : ("预计派奖时间： " + week);
				showInputDialog(new BasketBallBetRecordCallback(this, m), date, week);
			} else if (m.resultId == 10) {
				showRepeatBetDialog();

			} else if (m.resultId == 2) {
				getDataCallback();
				showRechargeDialog();
			} else {
				showLongToast(LotteryUtils.getOrderErrorMessage((short) tid, m.resultId));
			}
		}
	}

	/**
	 * Returns the match number of the last bet item, or "" for an empty list. It is appended after
	 * '$' in the order key and passed to the shared-buy screen.
	 */
	private String showConfirmBetDialogText() {
		String issueinfo = "";
		int len = betItems.size();
		if (len > 0) {
			BetTicket bticket = betItems.get(len - 1);
			issueinfo = bticket.matchNumber;
		}

		if (!StringUtils.isEmpty(issueinfo)) {
		}

		return issueinfo;
	}

	/**
	 * Only refreshes the shown pass names and multiple; nothing is fetched.
	 */
	@Override
	public final void loadData() {
		int count = betCount;
		showSelectedItems(selectedItemNames, multiple);
	}

	@Override
	protected final void onIssueChanged(String currentIssue) {
		// When balance cannot cover shouldPay the bet is reset instead of sent. Otherwise the key
		// is the order params, then currentIssue, then '$' and the last match number.
		if (balance < shouldPay) {
			resetBet();
		} else {
			String _n = String.valueOf(betCount);
			String _b = String.valueOf(shouldPay);
			String _m = String.valueOf(multiple);
			String pKey = buildOrderParams(getBetModeValue(), _n, _b, _m) + currentIssue;

			byte openMode = this.openMode;
			showProgress(this, "正在投注,请稍后......");

			pKey = pKey + "$" + showConfirmBetDialogText();
			requestSender.send(getClass().getName(),
					RequestBuilder.createBetRequest(getDataCallback(), ClientConfig.getInstance(), pKey, openMode));
		}
	}

	/**
	 * Callers pass count, amount and multiple in that order (_n, _b, _m). The detail code always
	 * comes from getBetModeValue, and openMode is handed on to buildEntry.
	 */
	private String buildOrderParams(byte openMode, String beishu, String amount, String zhushu) {
		return QueryEncoder.buildEntry(ScoreRules.detailCode(getBetModeValue()), selectedItemNames, betItems,
				beishu, amount, zhushu, "0-0,5.01-42.24", openMode);
	}

	@Override
	public void onClick(View src) {
		super.onClick(src);// 添加一些共有的操作
		// Checks run in order: login (request code 12), then the total cap, then the shared-buy
		// checkbox, else direct submission.
		if (src.equals(betButton)) {
			if (!isLoggedIn()) {

				Intent i = new Intent(context, LoginActivity.class);
				startActivityForResult(i, 12);
			} else if (shouldPay > maxTotalAmount) {
				showLongToast("投注总金额不能超过10万.");
			} else if (hemaiCheckBox.isChecked()) {
				String _n = String.valueOf(betCount);
				String _b = String.valueOf(shouldPay);
				String _m = String.valueOf(multiple);
				String playType = ScoreRules.typeCode(getBetModeValue());

				String pKey = buildOrderParams(getBetModeValue(), _n, _b, _m);

				// Game id 203 is used when the absolute bet mode is 18, else 200.
				String gameId = LotteryUtils.abs(getBetMode()) == 18 ? "203" : "200";

				Intent intent = BuyTogetherDetailActivity.newIntent(this, String.valueOf(shouldPay),
						String.valueOf(balance), gameId, playType, getBetMode(), pKey, playedIssue, this.multiple, "01",
						isHemai(), showConfirmBetDialogText());
				startActivityForResult(intent, 1);

			} else {
				submitBet();
			}
		} else if (src.equals(layout.backButton)) {
			// Result code 1 tells the caller the user went back.
			setResult(1);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In shared-buy mode the back key returns false without calling super, so the superclass
		// handling never sees the press.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isHemai()) {
				return false;
			}

		}
		return super.onKeyDown(keyCode, event);
	}
}
