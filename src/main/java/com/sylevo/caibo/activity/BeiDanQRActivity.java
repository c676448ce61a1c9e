/*
 * Shows a confirmation screen for a set of selected matches and submits the bet. onCreate restores
 * the matches, pass ways, issue, bet mode and hemai flag written by createIntent, and computes
 * shouldPay. It then encodes the selection into match, pass, value and index strings and sends
 * either a ticket request or a min/max amount request. onResult reads a min/max bonus reply for
 * messages 1535 and 1558 and a PurchaseResult for 1332. The bet button checks login and the 200000
 * cap, then either opens BuyTogetherDetailActivity or calls submitBet, while onIssueChanged sends
 * a product list request carrying the code built by buildBetCode.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.UserDetailRequest;
import com.sylevo.lottery.response.ProductListRequest;
import com.sylevo.lottery.response.TicketRequest;
import com.sylevo.response.JineFanweiResponse;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.PurchaseResult;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.QueryEncoder;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.SelectedMatchAdapter;

import java.util.ArrayList;

public class BeiDanQRActivity extends BaseZuCaiActivity {
	public ArrayList<String> passWays;
	SelectedMatchAdapter betAdapter;
	/**
	 * Upper limit on shouldPay checked in onClick; a larger total only raises a toast and sends
	 * nothing.
	 */
	private int maxBetAmount = 200000;
	private View.OnClickListener editClickListener = new BeiDanQRStartClickListener(this);
	public ArrayList<BetTicket> selectedMatches;
	/**
	 * Bundle keys shared by createIntent and onCreate; a key changed in one place must change in
	 * the other, or onCreate reads defaults or null.
	 */
	static String betCountKey = "mBetCount";
	static String userSelectedListKey = "userselectedlist";
	static String chuanfaKey = "chuanfa";
	static String qiciKey = "qici";
	static String jingcaiQrTag = "JingcaiQRActivity";
	static String playTypeKey = "playtype";
	static String chaodanKey = "ischaodan";

	/**
	 * Packs the arguments into extras under the static keys. playType is stored as a byte and read
	 * back by onCreate through setBetMode; the ischaodan flag is the value onCreate passes to
	 * setHemai.
	 */
	public static Intent createIntent(Context context, int mBetCount,
			ArrayList<BetTicket> userSelectedList, ArrayList<String> chuanfa,
			String qici, byte playType, boolean ischaodan, boolean ishemai) {
		Intent intent = new Intent(context, BeiDanQRActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(betCountKey, mBetCount);
		bundle.putSerializable(userSelectedListKey, userSelectedList);
		bundle.putSerializable(chuanfaKey, chuanfa);
		bundle.putString(qiciKey, qici);
		bundle.putByte(playTypeKey, playType);
		bundle.putBoolean(chaodanKey, ischaodan);
		bundle.putBoolean("ishemai", ishemai);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Delegates the encoding to QueryEncoder using the shared passWays and selectedMatches, so it
	 * gives a meaningful code only after onCreate has filled them; playType picks the detail code
	 * from ScoreRules.
	 */
	private String buildBetCode(byte playType, String betCount, String multiple) {
		String code = ScoreRules.detailCode(playType);
		String result = QueryEncoder.buildRecord(code, passWays, selectedMatches, betCount, multiple, getBetMode());
		return result;
	}

	// Returns the selected option values and their indexes, each joined by ","
	private String[] buildOptionCodes(BetTicket ticket) {
		// Example: options 0 and 2 selected with a code array of ["3","1","0"] give values "3,0"
		// and indexes "0,2". An option whose index is at or past the code array length is skipped,
		// so options beyond the code array produce no code.
		StringBuffer values = new StringBuffer();
		StringBuffer indexes = new StringBuffer();
		String[] codes = new String[2];
		int size = ticket.loadOptions(getBetMode()).size();
		int length = ticket.getCodeArray().length;
		for (int i = 0; i < size; i++) {
			if (ticket.loadOptions(getBetMode()).get(i).isSelected() && i < length) {
				StringUtils.append(values, ticket.getCodeArray()[i], ",");
				StringUtils.append(indexes, String.valueOf(i), ",");
			}
		}
		StringUtils.trimEnd(values, ",");
		StringUtils.trimEnd(indexes, ",");
		codes[0] = values.toString();
		codes[1] = indexes.toString();
		return codes;
	}

	/**
	 * Redraws the selected items from passWays and the current multiple; onCreate calls it only
	 * after the adapter and click listeners are set up.
	 */
	@Override
	public final void loadData() {
		int currentBetCount = this.betCount;
		showSelectedItems(passWays, multiple);
	}

	/**
	 * Bet button: a user who is not logged in is sent to LoginActivity with request code 12, and a
	 * total above maxBetAmount is refused. With the hemai box checked, the encoded bet goes to
	 * BuyTogetherDetailActivity with request code 1; otherwise submitBet runs. The left title
	 * button returns result code 1 and closes the screen.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.equals(betButton)) {
			if (!isLoggedIn()) {
				Intent intent = new Intent(context, LoginActivity.class);
				startActivityForResult(intent, 12);
			} else if (shouldPay > maxBetAmount) {
				showLongToast("投注总金额不能超过20万.");
			} else {
				if (hemaiCheckBox.isChecked()) {
					String betCount = String.valueOf(this.betCount);
					String multiple = String.valueOf(this.multiple);
					String buildBetCode = buildBetCode(getBetMode(), betCount, multiple);
					String typeCode = ScoreRules.typeCode(getBetMode());

					Intent intent = BuyTogetherDetailActivity.newIntent(this, String.valueOf(shouldPay), String.valueOf(balance), "400", typeCode, getBetMode(), buildBetCode, playedIssue, this.multiple, "01",
							isHemai(), showConfirmBetDialog());
					startActivityForResult(intent, 1);
				} else {
					submitBet();
				}
			}
		} else if (v.equals(layout.leftButton)) {
			setResult(1);
			finish();
		}

	}

	/**
	 * Returns the extra field of the last selected ticket, or an empty string when no ticket is
	 * selected. onClick passes it on to BuyTogetherDetailActivity, and onIssueChanged appends it
	 * to the play id after "400$".
	 */
	private String showConfirmBetDialog() {
		String agreement = "";
		if (selectedMatches.size() > 0) {
			BetTicket ticket = selectedMatches.get(selectedMatches.size() - 1);
			agreement = ticket.extra;
		}
		if (!StringUtils.isEmpty(agreement)) {

		}
		return agreement;

	}

	/**
	 * Bonus replies hold per-multiple amounts, so both are multiplied before display: maxAmount
	 * "12.5" at multiple 4 shows 50.0. A missing or unparsable amount, or a reply of another type,
	 * is caught and only logged, and showBonus is then not called. For 1332, betResult 0 is
	 * success, 10 a repeated bet, 2 too little balance, and 4 a login prompt for the current
	 * issue; any other code is turned into a message by LotteryUtils.
	 */
	@Override
	public final void onResult(int whatMessage, Message msg) {
		super.onResult(whatMessage, msg);
		if (whatMessage == 1535 || whatMessage == 1558) {
			try {
				JineFanweiResponse result = (JineFanweiResponse) msg.obj;
				bonus = Double.parseDouble(result.maxAmount);
				bonusMin = Double.parseDouble(result.minAmount);
				showBonus(bonus * multiple, bonusMin * multiple);
				FileLogger.logDebug(jingcaiQrTag, result.minAmount + "," + result.maxAmount);
			} catch (Exception e) {
				FileLogger.logDebug(jingcaiQrTag, e.getMessage());
			}
		} else if (whatMessage == 1332) {
			PurchaseResult result = (PurchaseResult) msg.obj;
			if (result.betResult == 0) {
				// On success the local balance is reduced by shouldPay without a new balance
				// query, and RESULT_OK is set for the calling activity.
				clearPendingTask("400", playedIssue, getBetMode());
				balance = balance - shouldPay;
				showBalance(balance);
				setResult(Activity.RESULT_OK);

				String openTime = result.openTime;
				String rewardTime = result.backTime;
				// The time labels are prefixed only when present, so an empty time stays empty in
				// the dialog.
				if (!StringUtils.isEmpty(openTime)) {
					openTime = "预计开奖时间： " + openTime;
				}
				if (!StringUtils.isEmpty(rewardTime)) {
					rewardTime = "预计派奖时间： " + rewardTime;
				}
				// 购彩成功
				showInputDialog(new BeiDanQRCallback(this, result), openTime, rewardTime);
			} else if (result.betResult == 10) {
				// 用户投注重复
				showRepeatBetDialog();
			} else if (result.betResult == 2) {
				getDataCallback();
				// 余额不足
				showRechargeDialog();
			} else if (result.betResult == 4) {
				showLoginPrompt(result.currentIssue);
			} else {
				// 其他错误
				showLongToast(LotteryUtils.getOrderErrorMessage((short) 1332, (short) result.betResult));
			}
		}
	}

	@Override
	protected final void onIssueChanged(String latestIssue) {
		// The request is sent only when the known balance covers shouldPay; otherwise resetBet
		// runs. The issue sent is playedIssue followed directly by latestIssue, with no separator.
		if (balance >= shouldPay) {
			String betCount = String.valueOf(this.betCount);
			String multiple = String.valueOf(this.multiple);
			String betCode = buildBetCode(getBetMode(), betCount, multiple);
			String betType = ScoreRules.typeCode(getBetMode());
			int totalAmount = shouldPay;
			byte dragStatus = openMode;
			short betMultiple = this.multiple;
			showProgress(this, "正在投注,请稍后");
			String playid = "400" + "$" + showConfirmBetDialog();
			requestSender.send(getClass().getName(), RequestBuilder.buildProductListRequest(getDataCallback(), ClientConfig.getInstance(), playid, betType, playedIssue + latestIssue, betCode, totalAmount, (byte) 0, dragStatus, betMultiple, 0));
		} else {
			resetBet();
		}
	}

	@Override
	public final void onResultSkipped(int arg0, Message arg1, boolean isNewRequest) {
		super.onResultSkipped(arg0, arg1, isNewRequest);
	}

	@Override
	public final void onResponse(int requestId, Message responseStatus) {
		super.onResponse(requestId, responseStatus);
		// Resends the cached request for this id. The casts require each id to keep the request
		// type it was sent with: 1535 TicketRequest, 1558 UserDetailRequest, 1332
		// ProductListRequest.
		BaseResponse reqParam = getCacheFor(requestId);
		if (reqParam != null) {
			if (requestId == 1535) {
				TicketRequest mreqParam = (TicketRequest) reqParam;
				requestSender.send(getClass().getName(), mreqParam);
			} else if (requestId == 1558) {
				UserDetailRequest mreqParam = (UserDetailRequest) reqParam;
				requestSender.send(getClass().getName(), mreqParam);
			} else if (requestId == 1332) {
				ProductListRequest mreqParam = (ProductListRequest) reqParam;
				requestSender.send(getClass().getName(), mreqParam);
			}
		}
	}

	/**
	 * Reads the extras written by createIntent. shouldPay is 2 per bet times the multiple, so 6
	 * bets at multiple 3 give 36. The multiple is whatever the base class holds at this point,
	 * since createIntent passes none.
	 */
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		maxBet = 10000;
		Bundle bundle = getIntent().getExtras();
		betCount = bundle.getInt(betCountKey);
		shouldPay = this.betCount * 2 * multiple;
		selectedMatches = (ArrayList<BetTicket>) bundle.getSerializable(userSelectedListKey);
		passWays = (ArrayList<String>) bundle.getSerializable(chuanfaKey);
		playedIssue = bundle.getString(qiciKey);
		setBetMode(bundle.getByte(playTypeKey));
		String gameName = LotteryUtil.getGameName("400");
		setTitleWithSuffix(gameName, playedIssue);
		setHemai(bundle.getBoolean(chaodanKey));
		// Hemai mode shows an edit button wired to editClickListener and a home image button;
		// otherwise the right side is hidden and only the back button stays.
		if (!isHemai()) {
			setRightVisible(false);
			setBackButton(titleLeftClick);
		} else {
			// 编辑
			setRightText("编辑", editClickListener);
			setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
		}
		betAdapter = new SelectedMatchAdapter(this, selectedMatches, getBetMode());
		selBallList.setAdapter(betAdapter);

		addButton.setOnClickListener(this);
		subtractButton.setOnClickListener(this);
		betButton.setOnClickListener(this);
		loadData();

		// Encodes the selection. Only tickets passing ScoreRules.hasHit add to the match, value
		// and index strings, each entry keyed by the ticket's extra. Tickets with valid set are
		// listed in the marked string whether or not they hit. matchCount counts every ticket and,
		// as a byte, holds at most 127.
		ArrayList<BetTicket> matches = selectedMatches;
		ArrayList<String> ways = passWays;
		int wayCount = ways.size();
		byte matchCount = 0;
		int matchSize = matches.size();
		StringBuffer matchBuffer = new StringBuffer();
		StringBuffer passBuffer = new StringBuffer();
		StringBuffer markedBuffer = new StringBuffer();
		StringBuffer valueBuffer = new StringBuffer();
		StringBuffer indexBuffer = new StringBuffer();
		for (int i = 0; i < matchSize; i++) {
			BetTicket ticket = matches.get(i);
			if (ScoreRules.hasHit(ticket, (int) getBetMode())) {
				String values;
				String indexes;
				// Modes 5 and 10 use the three note fields instead of the option list, with fixed
				// indexes 0, 1 and 2. With betSingle and betTriple set, for example, the values
				// are betNote and matchNote joined by "," and the indexes are "0,2".
				if (getBetMode() != 5 && getBetMode() != 10) {
					String[] codes = buildOptionCodes(ticket);
					values = codes[0];
					indexes = codes[1];
				} else {
					StringBuffer optionValues = new StringBuffer();
					StringBuffer optionIndexes = new StringBuffer();
					String[] codes = new String[2];
					if (ticket.betSingle) {
						optionValues.append(ticket.betNote + ",");
						optionIndexes.append("0,");
					}
					if (ticket.betDouble) {
						optionValues.append(ticket.passNote + ",");
						optionIndexes.append("1,");
					}
					if (ticket.betTriple) {
						optionValues.append(ticket.matchNote + ",");
						optionIndexes.append("2,");
					}
					codes[0] = optionValues.length() > 0 ? optionValues.substring(0, optionValues.length() - 1) : "";
					codes[1] = optionIndexes.length() > 0 ? optionIndexes.substring(0, optionIndexes.length() - 1) : "";
					values = codes[0];
					indexes = codes[1];
				}
				// Entries take the form "extra:1;", "extra:values;" and "extra:indexes;"; the last
				// ";" of each buffer is trimmed below.
				matchBuffer.append(ticket.extra).append(":1;");
				valueBuffer.append(ticket.extra).append(":").append(values).append(";");
				indexBuffer.append(ticket.extra).append(":").append(indexes).append(";");
			}
			if (ticket.valid) {
				markedBuffer.append(ticket.extra).append(",");
			}
			matchCount++;
		}
		// Pass ways swap "串" for "x" and are joined by ";", so ["2串1", "3串1"] becomes "2x1;3x1".
		for (int i = 0; i < wayCount; i++) {
			passBuffer.append(ways.get(i).replaceAll("串", "x")).append(";");
		}

		// Each buffer loses its trailing separator; a buffer with nothing appended yields an empty
		// string.
		String passCode = "";
		if (passBuffer.length() > 0) {
			passCode = passBuffer.subSequence(0, passBuffer.length() - 1).toString();
		}
		String betCode = "";
		if (matchBuffer.length() > 0) {
			betCode = matchBuffer.substring(0, matchBuffer.length() - 1).toString();
		}
		String markedCode = "";
		if (markedBuffer.length() != 0) {
			markedCode = markedBuffer.substring(0, markedBuffer.length() - 1);
		}
		String valueCode = valueBuffer.length() > 0 ? valueBuffer.substring(0, valueBuffer.length() - 1) : "";
		String indexCode = indexBuffer.length() > 0 ? indexBuffer.substring(0, indexBuffer.length() - 1) : "";

		// Without hemai, a ticket request goes out with the letters a and d removed from the value
		// code and the multiple cast to a byte. With hemai, a min/max amount request carries the
		// index code and playedIssue instead.
		if (!isHemai()) {
			short type = multiple;
			requestSender.send(getClass().getName(), RequestBuilder.buildTicketRequest(getDataCallback(), ClientConfig.getInstance(), betCode, matchCount, passCode, markedCode,
					valueCode.replace("a", "").replace("d", ""), (byte) type, "400", String.valueOf(getBetMode())));
		} else {
			byte type = (byte) multiple;
			requestSender.send(getClass().getName(), RequestBuilder.buildMinMaxBuyAmountRequest(getDataCallback(), ClientConfig.getInstance(), betCode, matchCount, passCode, markedCode, type, indexCode, (byte) 2, getBetMode(), playedIssue));
		}

		startIdleTimer();
	}

	/**
	 * In hemai mode the back key returns false without calling super, so the default back handling
	 * in super.onKeyDown does not run for it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && isHemai()) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
