/*
 * Shows the confirmation step of a multi-match bet and builds the text protocols sent to the
 * server for it. createIntent packs the selected matches, pass types, bet mode and flags, and
 * onCreate unpacks them, encodes each match's picks into per-match strings and sends a request
 * with them. Replies arrive in onResult: ids 1558, 1535 and 1618 carry a min/max amount that is
 * shown scaled by the multiple, and id 1228 carries the order result. onClick sends the bet button
 * to login, amount-limit toasts, the buy-together screen or submitBet, and the optimize button to
 * BonusOptimizeActivity. onIssueChanged builds the final bet string for the chosen issue and sends
 * the order.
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
import com.sylevo.lottery.response.PlatformTokenRequest;
import com.sylevo.lottery.response.TicketRequest;
import com.sylevo.lottery.response.UserDetailRequest;
import com.sylevo.response.AntiAddictionResponse;
import com.sylevo.response.JineFanweiResponse;
import com.sylevo.lottery.bet.SystemTimeResponse;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.betting.LotteryUtil;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.AntiAddictionDialog;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.QueryEncoder;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.SelectedMatchAdapter;

import java.util.ArrayList;

public class JingcaiQRActivity extends BaseZuCaiActivity implements
		View.OnClickListener {
	/**
	 * Selected matches from the Intent. Each element's extra is the match key in every protocol
	 * string, and the last element's extra is what showConfirmBetDialog returns.
	 */
	public ArrayList<BetTicket> matchList;
	/**
	 * Pass-type strings from the Intent. onCreate joins them with ";", and the optimize path
	 * passes only the first one.
	 */
	public ArrayList<String> selectedPlays;
	/**
	 * Bundle keys shared by createIntent and onCreate. A value written under one key is read back
	 * under the same constant.
	 */
	static String selectedListKey = "userselectedlist";
	static String stringListKey = "chuanfa";
	static String argStringKey = "";
	static String multipleKey = "";
	static String playTypeKey = "playtype";
	static String isChaodanKey = "ischaodan";
	static String logTag = "JingcaiQRActivity";
	/**
	 * Stake ceilings compared with shouldPay in onClick. The first matches the 150万 toast and the
	 * second matches the 10万 toast.
	 */
	private int maxAmountLimit = 1500000;
	private int maxAmountLimitSpecial = 100000;
	SelectedMatchAdapter adapter;

	/**
	 * The isChaodan argument is the flag onCreate later passes to setHemai.
	 */
	public static Intent createIntent(Context ctx, int mplt, ArrayList<BetTicket> selList0, ArrayList<String> chuanfa, String argString, byte playType, boolean isChaodan, boolean ishemai) {
		Intent intent = new Intent(ctx, JingcaiQRActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(multipleKey, mplt);
		bundle.putSerializable(selectedListKey, selList0);
		bundle.putSerializable(stringListKey, chuanfa);
		bundle.putString(argStringKey, argString);
		bundle.putByte(playTypeKey, playType);
		bundle.putBoolean(isChaodanKey, isChaodan);
		bundle.putBoolean("ishemai", ishemai);
		intent.putExtras(bundle);
		return intent;
	}
	/**
	 * Takes the detail code for the current mode from ScoreRules and hands it to
	 * QueryEncoder.buildEntryWithFlags together with the pass types, matches, count, amount and
	 * multiple. haveDate is true for ordering and buy-together and false for bonus optimization.
	 */
	private String buildBetString(byte playtype, String val0, String shouldpay, String mul, boolean haveDate) {
		String codes1 = ScoreRules.detailCode(this.getBetModeValue());
		String betst = QueryEncoder.buildEntryWithFlags(codes1, this.selectedPlays
				, this.matchList, val0, shouldpay, mul, "", false
				, playtype, haveDate);
		FileLogger.logDebug("JingcaiQRActivity", "" + betst);
		if (this.getBetModeValue() == 17) {
			betst += "";
		}
		return betst;
	}
	
	/**
	 * Encodes a mode-19 match as {raw codes, indices, labels}, each comma-joined. Options fall
	 * into five index groups: 0-2, 3-5, 6-13, 14-44 and 45 onward. A group's header is written
	 * only when its field (home team, away team, league, match time, handicap) is non-empty.
	 */
	private static String[] buildSelectionParts19(BetTicket curSelected) {
		StringBuffer indexSBf = new StringBuffer();
		StringBuffer marksSBf = new StringBuffer();
		StringBuffer availSBf = new StringBuffer();
		String[] names = ScoreRules.optionNames((byte) 19);
		int owLen = names.length;
		String[] raws = curSelected.getRawCodes().split(" ");
		int opSize = curSelected.loadOptions(19).size();
		int rlen = raws.length;
		// Each flag starts true only when its field is non-empty and is cleared once its header is
		// written, so every header appears at most once. A header is written as soon as j enters
		// its range, whether or not an option there is selected.
		boolean rootFlag = curSelected.getHomeTeam().length() > 0;
		boolean leafFlag = curSelected.getAwayTeam().length() > 0;
		boolean shumbFlag = curSelected.getLeague().length() > 0;
		boolean shumbFlag1 = curSelected.getMatchTime().length() > 0;
		boolean shumbFlag2 = curSelected.getHandicap().length() > 0;
		
		for (int j = 0; j < opSize; j++) {
			if (curSelected.getHomeTeam().length() > 0) {
				if (j < 3) {
					if (rootFlag) {
						rootFlag = false;
						availSBf.append("10_");
					}
				}
			}

			if (curSelected.getAwayTeam().length() > 0) {
				if (j >= 3 && j < 6) {
					if (leafFlag) {
						leafFlag = false;
						if (curSelected.getHomeTeam().length() > 0) {
							// Headers get a leading "-" when an earlier group's field is
							// non-empty. For example, with home and league set and away empty, the
							// loop writes "10_" at j=0 and "-03_" at j=6.
							availSBf.append("-01_");
						} else {
							availSBf.append("01_");
						}
					}
				}
			}
			if (curSelected.getLeague().length() > 0) {
				if (j >= 6 && j < 14) {
					if (shumbFlag) {
						shumbFlag = false;
						if (curSelected.getAwayTeam().length() > 0
								|| curSelected.getHomeTeam().length() > 0) {
							availSBf.append("-03_");
						} else {
							availSBf.append("03_");
						}
					}
				}
			}
			if (curSelected.getMatchTime().length() > 0) {
				if (j >= 14 && j < 45) {
					if (shumbFlag1) {
						shumbFlag1 = false;
						if (curSelected.getAwayTeam().length() > 0
								|| curSelected.getHomeTeam().length() > 0
								|| curSelected.getLeague().length() > 0) {
							availSBf.append("-05_");
						} else {
							availSBf.append("05_");
						}
					}
				}
			}

			if (curSelected.getHandicap().length() > 0) {
				if (j >= 45) {
					if (shumbFlag2) {
						shumbFlag2 = false;
						if (curSelected.getAwayTeam().length() > 0
								|| curSelected.getHomeTeam().length() > 0
								|| curSelected.getLeague().length() > 0
								|| curSelected.getMatchTime().length() > 0) {
							availSBf.append("-04_");
						} else {
							availSBf.append("04_");
						}
					}
				}
			}
			// A selected option always records its index. Its raw code and name are recorded only
			// when the space-split code count equals the option-name count, so val[0] can be empty
			// while val[1] is not.
			if (curSelected.loadOptions(19).get(j)
					.isSelected()) {
				if (rlen == owLen) {
					marksSBf.append(raws[j] + ",");
					availSBf.append(names[j]);
					// Only selections in the away group (indices 3-5) carry the selection name in
					// parentheses after the option name.
					if (curSelected.getAwayTeam().length() > 0) {
						if (j > 2) {
							if (j < 6) {
								availSBf.append("(" + curSelected.getSelectionName() + ")");
							}
						}
					}
					availSBf.append(",");
				}
				indexSBf.append(j + ",");
			}
		}

		// Each part drops its trailing comma, and an empty buffer gives "".
		String[] val = new String[3];
		val[0] = marksSBf.length() > 0 ? marksSBf.substring(0, marksSBf.length() - 1) : "";
		val[1] = indexSBf.length() > 0 ? indexSBf.substring(0, indexSBf.length() - 1) : "";
		val[2] = availSBf.length() > 0 ? availSBf.substring(0, availSBf.length() - 1) : "";
		return val;
	}

	/**
	 * Returns the extra of the last match in matchList, or "" when the list is empty. No dialog is
	 * shown.
	 */
	private String showConfirmBetDialog() {
		String confirmDg = "";
		int matchOwSize = matchList.size();
		if (matchOwSize > 0)
			confirmDg = matchList.get(matchOwSize - 1).extra;
		if (!StringUtils.isEmpty((Object) confirmDg)) {
		}
		return confirmDg;
	}

	/**
	 * Sums ScoreRules.countHits over every match for the current mode. A total of 12 or fewer
	 * passes; anything higher shows the alarm and returns false. For example, 5 matches with 3
	 * picks each give 15 and are blocked.
	 */
	private boolean checkSelectionLimit() {
		boolean avail = false;
		int mSize = 0;
		for (int i = 0; i < matchList.size(); i++) {
			int curMatchRowHits = ScoreRules.countHits(matchList.get(i),
					this.getBetMode());
			mSize += curMatchRowHits;
		}
		if (mSize <= 12) {
			avail = true;
		} else {
			new AlarmDialog2(this, 2, new AlwaysTrueCallback(this), "",
					"赛果选择不能超过12个").show();
		}
		return avail;
	}
	
	/**
	 * Returns {raw codes, indices} of the selected mode-2 options. For example, with options 0 and
	 * 2 selected and raw codes "a b c" matching three names, the result is {"a,c", "0,2"}. Codes
	 * are skipped when the counts differ.
	 */
	private static String[] buildSelectionParts2(BetTicket curSelected) {
		StringBuffer buyindexSBf = new StringBuffer();
		StringBuffer indexSBf = new StringBuffer();
		String[] names = ScoreRules.optionNames((byte) 2);
		int owLen = names.length;
		String[] raws = curSelected.getRawCodes().split(" ");
		int opSize = curSelected.loadOptions(2).size();

		int rlen = raws.length;
		for (int j = 0; j < opSize; j++) {
			if (curSelected.loadOptions(2).get(j)
					.isSelected()) {

				if (rlen == owLen) {
					buyindexSBf.append(raws[j] + ",");
				}

				indexSBf.append(j + ",");
			}
		}

		String[] val = new String[2];
		val[0] = buyindexSBf.length() > 0 ? buyindexSBf.substring(0, buyindexSBf.length() - 1) : "";
		val[1] = indexSBf.length() > 0 ? indexSBf.substring(0, indexSBf.length() - 1) : "";
		return val;
	}

	/**
	 * Same encoding as buildSelectionParts2, using the mode-3 option list and names.
	 */
	private static String[] buildSelectionParts3(BetTicket curSelected) {
		StringBuffer buyindexSBf = new StringBuffer();
		StringBuffer indexSBf = new StringBuffer();
		String[] names = ScoreRules.optionNames((byte) 3);
		int owLen = names.length;
		String[] raws = curSelected.getRawCodes().split(" ");
		int opSize = curSelected.loadOptions(3).size();
		int rlen = raws.length;
		for (int j = 0; j < opSize; j++) {
			if (curSelected.loadOptions(3).get(j)
					.isSelected()) {
				if (rlen == owLen) {
					buyindexSBf.append(raws[j] + ",");
				}
				indexSBf.append(j + ",");
			}
		}

		String[] val = new String[2];
		val[0] = buyindexSBf.length() > 0 ? buyindexSBf.substring(0, buyindexSBf.length() - 1) : "";
		val[1] = indexSBf.length() > 0 ? indexSBf.substring(0, indexSBf.length() - 1) : "";
		return val;
	}

	/**
	 * Same encoding as buildSelectionParts2, using the mode-4 option list and names.
	 */
	private static String[] buildSelectionParts4(BetTicket curSelected) {
		StringBuffer buyindexSBf = new StringBuffer();
		StringBuffer indexSBf = new StringBuffer();
		String[] names = ScoreRules.optionNames((byte) 4);
		int owLen = names.length;
		String[] raws = curSelected.getRawCodes().split(" ");
		int opSize = curSelected.loadOptions(4).size();
		int rlen = raws.length;
		for (int j = 0; j < opSize; j++) {
			if (curSelected.loadOptions(4).get(j)
					.isSelected()) {
				if (rlen == owLen) {
					buyindexSBf.append(raws[j] + ",");
				}
				indexSBf.append(j + ",");
			}
		}

		String[] val = new String[2];
		val[0] = buyindexSBf.length() > 0 ? buyindexSBf.substring(0, buyindexSBf.length() - 1) : "";
		val[1] = indexSBf.length() > 0 ? indexSBf.substring(0, indexSBf.length() - 1) : "";
		return val;
	}
	
	@Override
	public final void loadData() {
		showSelectedItems(this.selectedPlays, this.multiple);
	}
	@Override
	public final void onResult(int what, Message msg) {
		super.onResult(what, msg);
		// Amount-range replies. If either parse throws, the exception is only logged. bonus may
		// already be updated but is then not redisplayed. The display is scaled by multiple, so
		// max "12.5" with multiple 3 shows 37.5.
		if (what == 1558 || what == 1535 || what == 1618) {
			try {
				JineFanweiResponse rsp = (JineFanweiResponse) msg.obj;
				this.bonus = Double.parseDouble(rsp.maxAmount);
				this.bonusMin = Double.parseDouble(rsp.minAmount);
				this.showBonus(this.bonus * this.multiple, this.bonusMin
						* this.multiple);
				FileLogger.logDebug(logTag, rsp.minAmount + ","
						+ rsp.maxAmount);
			} catch (Exception e) {
				FileLogger.logDebug(logTag, e.getMessage());
			}
		} else if (what == 1228) {
			SystemTimeResponse rsp = (SystemTimeResponse) msg.obj;

			// Result 0 is a placed order. The stake is taken from the local balance and RESULT_OK
			// is returned to the caller. The time labels get their prefix only when non-empty.
			if (rsp.resultId == 0) {
				BaseActivity.clearPendingTask("201", "", getBetMode());
				this.balance -= (double) this.shouldPay;
				this.showBalance(this.balance);
				this.setResult(Activity.RESULT_OK);
				String openTime = rsp.openTime;
				String backTime = rsp.backTime;
				if (!StringUtils.isEmpty((Object) openTime)) {
					openTime = "预计开奖时间： " + openTime;
				}
				if (!StringUtils.isEmpty((Object) backTime)) {
					backTime = "预计派奖时间： " + backTime;
				}

				this.showInputDialog(new BetRecordCallback(this, rsp),
						openTime, backTime);
			} else if (rsp.resultId == 10) {
				this.showRepeatBetDialog();
			} else if (rsp.resultId == 2) {
				this.getDataCallback();
				this.showRechargeDialog();
			} else {
				this.showLongToast(LotteryUtils.getOrderErrorMessage(
						(short) 1228, rsp.resultId));
			}
		} else if (what == 1623) {// 防沉迷返回结果
			AntiAddictionResponse rsp = (AntiAddictionResponse) msg.obj;
			String callbackInfo = rsp.callbackInfo;
			byte count = rsp.count;
			// rsp.code must be non-null, since equals is called on it. Only code "1" shows the
			// anti-addiction dialog.
			if (rsp.code.equals("1")) {
				new AntiAddictionDialog(context, callbackInfo, count).show();
			}
		}
	}
	@Override
	public final void onResultSkipped(int what, Message msg, boolean hasNup) {
		super.onResultSkipped(what, msg, hasNup);
		
	}
	@Override
	public final void onResponse(int what, Message msg) {
		super.onResponse(what, msg);
		// Resends the cached request for this id under this class's name. Only ids 1558, 1535 and
		// 1228 are resent, and nothing happens when the cache holds nothing.
		BaseResponse rsp = this.getCacheFor(what);
		if (rsp != null) {
			if (what == 1558) {
				UserDetailRequest req = (UserDetailRequest) rsp;
				requestSender.send(this.getClass().getName(), req);
			} else if (what == 1535) {
				TicketRequest jailreq = (TicketRequest) rsp;
				requestSender.send(this.getClass().getName(), jailreq);
			} else if (what == 1228) {
				PlatformTokenRequest qreq = (PlatformTokenRequest) rsp;
				requestSender.send(this.getClass().getName(), qreq);
			}
		}
	}

	@Override
	protected final void onIssueChanged(final String selectedIssue) {
		// When the balance cannot cover the stake, the bet is reset and no order is sent.
		if (this.balance < this.shouldPay)
			this.resetBet();
		else {
			String val0 = String.valueOf(this.betCount);
			String shouldpay = String.valueOf(this.shouldPay);
			String mul = String.valueOf(this.multiple);
			String display = buildBetString(getBetModeValue(), val0, shouldpay, mul, true);
			// The order string is the dated bet string, then the selected issue, then "$" and the
			// last match's extra.
			display += selectedIssue;
			byte openState = this.openMode;
			showProgress(this, "正在投注,请稍后......");
			display = display + "$" + showConfirmBetDialog();
			requestSender
					.send(this.getClass().getName(),
							RequestBuilder.build(this.getDataCallback(),
									ClientConfig.getInstance(), display,
									openState));
		}
	}
	/**
	 * Used as the left title listener in hemai mode.
	 */
	private View.OnClickListener clickListener = new ZuQiuStartClickListener(
			this);

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Checks run in order: login, then the two amount ceilings, then the buy-together
		// checkbox, and only then submitBet. The general ceiling applies to modes outside the
		// special set and the lower ceiling to modes inside it.
		if (v.equals(this.betButton)) {
			if (!this.isLoggedIn()) {
				Intent login = new Intent(this.context, LoginActivity.class);
				this.startActivityForResult(login, 12);
			} else if (this.shouldPay > this.maxAmountLimit
					&& !LotteryUtils.containsInt(this.getBetModeValue(), new int[]{})) {
				this.showLongToast("投注总金额不能超过150万.");
			} else if (this.shouldPay > this.maxAmountLimitSpecial
					&& LotteryUtils.containsInt(this.getBetModeValue(), new int[]{})) {
				this.showLongToast("投注总金额不能超过10万.");
			} else if (hemaiCheckBox.isChecked()) {
				// 合买
				String val0 = String.valueOf(this.betCount);
				String shouldpay = String.valueOf(this.shouldPay);
				String mul = String.valueOf(this.multiple);
				String bettypestr = ScoreRules.typeCode(this.getBetModeValue());
				String bettype = "";
				String betst = buildBetString(getBetModeValue(), val0, shouldpay, mul, true);
				// In mode 16 the prefix of the bet string picks the types: "49" gives 201 with
				// "10", "22" gives 201 with "01", and "47" gives 202 with the ScoreRules type
				// code. Any other prefix leaves bettype as "".
				if (this.getBetMode() == 16) {
					if (betst.startsWith("49")) {
						bettype = "201";
						bettypestr = "10";
					} else if (betst.startsWith("22")) {
						bettype = "201";
						bettypestr = "01";
					} else if (betst.startsWith("47")) {
						bettype = "202";
					}
				} else {
					if (LotteryUtils.containsInt(this.getBetModeValue(), new int[]{})) {
						bettype = "202";
					} else {
						bettype = "201";
					}
					
				}
				// Launched with request code 1.
				this.startActivityForResult(BuyTogetherDetailActivity
						.newIntent(this, String.valueOf(this.shouldPay),
								String.valueOf(this.balance),
								bettype,
								bettypestr,
								this.getBetMode(), betst, this.playedIssue,
								this.multiple, "01", this.isHemai(), showConfirmBetDialog()),
						1);
			} else {
				this.submitBet();
			}
		} else if (v.equals(this.layout.backButton)) {
			// Result code 1 marks a plain back press to the caller.
			this.setResult(1);
			finish();
		} else if (v.equals(this.bonusOptimizeButton)) {
			// Optimization needs the 12-pick limit and the general ceiling to pass. It uses an
			// undated bet string.
			boolean isSelectLimit = checkSelectionLimit();
			if (isSelectLimit) {
				if (this.shouldPay > this.maxAmountLimit) {
					this.showLongToast("");
				} else {
					String val0 = String.valueOf(this.betCount);
					String shouldpay = String.valueOf(this.shouldPay);
					String mul = String.valueOf(this.multiple);
					String bettype = "";
					String betst = buildBetString(getBetModeValue(), val0, shouldpay, mul, false);
					if (LotteryUtils.containsInt(this.getBetModeValue(), new int[]{})) {
						bettype = "202";
					} else {
						bettype = "201";
					}
					
					// The per-unit stake is shouldPay / multiple; for example, 24 with multiple 3
					// gives 8.
					this.startActivity(BonusOptimizeActivity.newIntent(
							this.context, betst, this.playedIssue, this.isHemai(), hemaiCheckBox.isChecked()
							, LotteryUtils.abs(this.getBetMode())
							, this.selectedPlays.get(0), this.shouldPay
							, this.shouldPay / this.multiple, bettype, showConfirmBetDialog()));
				}
			}
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		Bundle bundle = this.getIntent().getExtras();
		this.lastOpenState = bundle.getString(argStringKey);
		this.betCount = bundle.getInt(multipleKey);
		// The stake is 2 per bet times the multiple the field already holds, so 6 bets with
		// multiple 1 give 12.
		this.shouldPay = this.betCount * 2 * this.multiple;
		this.matchList = (ArrayList) bundle.getSerializable(selectedListKey);
		this.selectedPlays = (ArrayList) bundle.getSerializable(stringListKey);

		// lastOpenState must be non-null, since equals is called on it. playedIssue is set only
		// when it is non-empty, taking the first part of splitDateWeekday.
		if (!lastOpenState.equals("")) {
			String[] openStateName = LotteryUtils
					.splitDateWeekday(lastOpenState);
			playedIssue = openStateName[0];
		}

		this.setTitleText(LotteryUtil.getTitle("201"));
		this.setBetMode(bundle.getByte(playTypeKey));
		this.setHemai(bundle.getBoolean(isChaodanKey));

		// Without hemai the right title is hidden and the back button is used. With hemai the left
		// text gets clickListener and the right side a home image button.
		if (!this.isHemai()) {
			this.setRightVisible(false);
			this.setBackButton(this.titleLeftClick);
		} else {
			this.setLeftText("", this.clickListener);
			this.setTitleImageButton(com.sylevo.zgzcw.R.drawable.title_btn_home_bg,
					this.titleRightClick);
		}

		this.adapter = new SelectedMatchAdapter(this, this.matchList,
				this.getBetModeValue());
		this.selBallList.setAdapter(this.adapter);
		this.loadData();
		// The optimize button is enabled only with at most 5 matches and exactly one pass type
		// from the allowed set. Otherwise it is disabled and shows the limit text.
		if (LotteryUtils.containsInt(getBetMode(), new int[]{})) {
			bonusOptimizeButton.setVisibility(View.VISIBLE);
			// 限制不超过5场
			boolean isValidateFive = LotteryUtils.containsInt(getBetMode(), new int[]{})
					&& matchList.size() <= 5;

			// 限制一串,仅限单串
			boolean isBuyOne = selectedPlays.size() == 1
					&& LotteryUtils.containsString(selectedPlays.get(0), new String[]{});
			boolean avail = isValidateFive && isBuyOne;
			if (avail) {
				bonusOptimizeButton.setEnabled(true);
				bonusOptimizeButton.setText("");
			} else {
				bonusOptimizeButton.setEnabled(false);
				bonusOptimizeButton.setText("奖金优化 支持最多5场 2串1-5串1的单串方案");
			}
		} else {
			bonusOptimizeButton.setVisibility(View.GONE);
		}

		// 协议串构建
		ArrayList<BetTicket> selectedlist = this.matchList;
		ArrayList<String> detaillist = this.selectedPlays;
		int mixPlaySize = detaillist.size();
		byte matchRowHits = 0;
		int matchRowSize = selectedlist.size();
		StringBuffer chuanFaBf = new StringBuffer();
		StringBuffer availSBf = new StringBuffer();
		StringBuffer mxBf = new StringBuffer();
		StringBuffer detailSBf = new StringBuffer();
		StringBuffer indexSBf = new StringBuffer();
		// For each match with a hit in the current mode, this loop produces buyCodes (option
		// codes), indexCodes (option indices) and availCodes (labels). These feed the pass, detail
		// and index strings.
		for (int j = 0; j < matchRowSize; j++) {
			BetTicket curSelected = selectedlist.get(j);
			if (ScoreRules.hasHit(curSelected, (int) this.getBetModeValue())) {

				String buyCodes = "";
				String indexCodes;
				String availCodes;
				if (LotteryUtils.containsInt(this.getBetModeValue(), new int[]{})) {
					StringBuffer buyindexSBf = new StringBuffer();
					StringBuffer indexSBf2 = new StringBuffer();
					if (curSelected.betSingle) {
						buyindexSBf.append(curSelected.betNote + ",");
						indexSBf2.append("0,");
					}

					if (curSelected.betDouble) {
						buyindexSBf.append(curSelected.passNote + ",");
						indexSBf2.append("1,");
					}

					if (curSelected.betTriple) {
						buyindexSBf.append(curSelected.matchNote + ",");
						indexSBf2.append("2,");
					}

					buyCodes = buyindexSBf.length() > 0 ? buyindexSBf.substring(0, buyindexSBf
							.length() - 1) : "";
					indexCodes = indexSBf2.length() > 0 ? indexSBf2.substring(0, indexSBf2.length() - 1) : "";
					availCodes = "";
				} else if (this.getBetModeValue() == 17) {// bifen
					byte playtype = getBetModeValue();
					StringBuffer buyindexSBf = new StringBuffer();
					StringBuffer indexSBf2 = new StringBuffer();
					// Mode 17 needs a six-element alt code array. Pass flags take elements 3-5
					// with indices 0-2, and bet flags take elements 0-2 with indices 3-5.
					if (curSelected.getAltCodeArray().length == 6) {
						if (curSelected.passSingle) {
							buyindexSBf.append(curSelected.getAltCodeArray()[3] + ",");
							indexSBf2.append("0,");
						}

						if (curSelected.passDouble) {
							buyindexSBf.append(curSelected.getAltCodeArray()[4] + ",");
							indexSBf2.append("1,");
						}

						if (curSelected.passTriple) {
							buyindexSBf.append(curSelected.getAltCodeArray()[5] + ",");
							indexSBf2.append("2,");
						}

						// When both groups are present, the pass group's trailing comma is removed
						// and "," is appended again for mode 17, leaving one comma between the
						// groups.
						if (curSelected.hasBet() && curSelected.hasPass()) {
							if (buyindexSBf.length() > 0) {
								buyindexSBf = buyindexSBf.delete(
										buyindexSBf.length() - 1, buyindexSBf.length());
							}

							if (playtype == 16) {
								buyindexSBf.append("|");
							}
							if (playtype == 17) {
								buyindexSBf.append(",");
							}
						}

						if (curSelected.betSingle) {
							buyindexSBf.append(curSelected.getAltCodeArray()[0] + ",");
							indexSBf2.append("3,");
						}

						if (curSelected.betDouble) {
							buyindexSBf.append(curSelected.getAltCodeArray()[1] + ",");
							indexSBf2.append("4,");
						}

						if (curSelected.betTriple) {
							buyindexSBf.append(curSelected.getAltCodeArray()[2] + ",");
							indexSBf2.append("5,");
						}
					}

					buyCodes = buyindexSBf.length() > 0 ? buyindexSBf.substring(0, buyindexSBf
							.length() - 1) : "";
					indexCodes = indexSBf2.length() > 0 ? indexSBf2.substring(0, indexSBf2.length() - 1) : "";
					availCodes = "";
				} else if (this.getBetModeValue() == 16) {
					StringBuffer buyindexSBf = null;
					StringBuffer indexSBf2 = null;
					StringBuffer availSBf2 = null;

					boolean hasBet = curSelected.hasBet();
					boolean hasPass = curSelected.hasPass();
					buyindexSBf = new StringBuffer();
					indexSBf2 = new StringBuffer();
					availSBf2 = new StringBuffer();
					// In mode 16 the label buffer gets "10_" before bet picks and "01_" (or "-01_"
					// after bets) before pass picks, plus the selection name in parentheses for
					// each pass pick. The codes come from the alt array and the indices run 0-5.
					if (hasBet) {
						buyindexSBf.append("10_");
					}
					if (curSelected.betSingle) {
						availSBf2.append(curSelected.getAltCodeArray()[0]
								+ ",");
						buyindexSBf.append("");
						indexSBf2.append("0,");
					}
					if (curSelected.betDouble) {
						availSBf2.append(curSelected.getAltCodeArray()[1]
								+ ",");
						buyindexSBf.append("");
						indexSBf2.append("1,");
					}
					if (curSelected.betTriple) {
						availSBf2.append(curSelected.getAltCodeArray()[2]
								+ ",");
						buyindexSBf.append("");
						indexSBf2.append("2,");
					}
					if (hasPass) {
						if (hasBet) {
							buyindexSBf.append("-01_");
						} else {
							buyindexSBf.append("01_");
						}
					}
					if (curSelected.passSingle) {
						availSBf2.append(curSelected.getAltCodeArray()[3]
								+ ",");
						buyindexSBf.append("");
						buyindexSBf.append("("
								+ curSelected.getSelectionName() + "),");
						indexSBf2.append("3,");
					}
					if (curSelected.passDouble) {
						availSBf2.append(curSelected.getAltCodeArray()[4]
								+ ",");
						buyindexSBf.append("");
						buyindexSBf.append("("
								+ curSelected.getSelectionName() + "),");
						indexSBf2.append("4,");
					}
					if (curSelected.passTriple) {
						availSBf2.append(curSelected.getAltCodeArray()[5]
								+ ",");
						buyindexSBf.append("");
						buyindexSBf.append("("
								+ curSelected.getSelectionName() + "),");
						indexSBf2.append("5,");
					}
					// Here availCodes is taken from the label buffer and buyCodes from the code
					// buffer, which is the pairing the detail loop below expects.
					availCodes = buyindexSBf.length() > 0 ? buyindexSBf.substring(0, buyindexSBf
							.length() - 1) : "";
					indexCodes = indexSBf2.length() > 0 ? indexSBf2.substring(0, indexSBf2.length() - 1) : "";
					buyCodes = availSBf2.length() > 0 ? availSBf2.substring(0, availSBf2.length() - 1) : "";

				} else if (this.getBetModeValue() == 2) {
					String[] val = buildSelectionParts2(curSelected);
					buyCodes = val[0];
					indexCodes = val[1];
					availCodes = "";
				} else if (this.getBetModeValue() == 3) {
					String[] val = buildSelectionParts3(curSelected);
					buyCodes = val[0];
					indexCodes = val[1];
					availCodes = "";
				} else if (this.getBetModeValue() == 4) {
					String[] val = buildSelectionParts4(curSelected);
					buyCodes = val[0];
					indexCodes = val[1];
					availCodes = "";
				} else if (this.getBetModeValue() == 19) {
					String[] availval = buildSelectionParts19(curSelected);
					buyCodes = availval[0];
					indexCodes = availval[1];
					availCodes = availval[2];
				} else {
					indexCodes = "";
					availCodes = "";
				}
				// Every hit match adds "extra:1;" to the pass string.
				chuanFaBf.append(curSelected.extra).append(":1;");

				if (this.getBetModeValue() != 19 && this.getBetModeValue() != 16) {
					detailSBf.append(curSelected.extra).append(":").append(buyCodes).append(";");
				} else {
					// Modes 19 and 16 pair each label with its code as "label|code", comma-joined
					// and ended by "/". Two mode-19 picks at 0 and 1 give "10_N0|r0,N1|r1/".
					detailSBf.append(curSelected.extra).append(":");
					String[] rankIds = buyCodes.split(",");
					String[] names = availCodes.split(",");

					// 每项写成 "玩法|选项"
					for (int i = 0; i < rankIds.length; i++) {
						detailSBf.append(names[i]);
						detailSBf.append("|");
						detailSBf.append(rankIds[i]);
						detailSBf.append(",");
					}

					detailSBf.delete(detailSBf.length() - 1, detailSBf.length());
					detailSBf.append("/");
				}

				// The index string is "extra:indices;" for each hit match.
				indexSBf.append(curSelected.extra).append(":").append(indexCodes).append(";");
			}
			// Valid matches are listed whether or not they have a hit.
			if (curSelected.valid) {
				mxBf.append(curSelected.extra).append(",");
			}

			// Counts every match in the list, not only matches with hits.
			matchRowHits++;
		}

		// Drops the final "/" left by the last mode-19 or mode-16 match.
		if (this.getBetModeValue() == 19 || this.getBetModeValue() == 16) {
			detailSBf.delete(detailSBf.length() - 1, detailSBf.length());
		}

		for (int i = 0; i < mixPlaySize; i++) {
			String plays = detaillist.get(i).replaceAll("", "");
			availSBf.append(plays).append(";");
		}

		String mixPlays;
		if (availSBf.length() == 0) {
			mixPlays = "";
		} else {
			mixPlays = availSBf.subSequence(0, availSBf.length() - 1).toString();
		}

		// At least one match must have a hit here, otherwise substring(0, -1) throws.
		String chuanfaStr = chuanFaBf.substring(0, chuanFaBf.length() - 1)
				.toString();
		String potentialMx = "";

		if (mxBf.length() != 0) {
			potentialMx = mxBf.substring(0, mxBf.length() - 1);
		}

		if (this.getBetModeValue() == 16) {
			// Mode 16 marks the valid-match list with "@huntou".
			potentialMx += "@huntou";
		}

		// Joins a group header onto the previous pick, so "10_N0|r0,-01_N3|r3" becomes
		// "10_N0|r0-01_N3|r3".
		String buystr = detailSBf.toString().replace(",-", "-");
		String detailstr = indexSBf.substring(0, indexSBf.length() - 1);

		// Without hemai, modes other than 19 and 16 use buildIssueRequest with lottery type 202
		// for mode 17 and 201 otherwise. Modes 19 and 16 use a TicketRequest with id 1618. Hemai
		// uses buildDetailRequest, which sends the index string instead of the detail string, plus
		// playedIssue.
		if (!this.isHemai()) {
			if (this.getBetMode() != 19 && this.getBetMode() != 16) {
				String plays = mixPlays.equals("") ? "" : mixPlays;
				short mul = this.multiple;
				String lotteryType = this.getBetMode() == 17 ? "202" : "201";
				requestSender.send(this.getClass().getName(), RequestBuilder.buildIssueRequest(
						this.getDataCallback(),
						ClientConfig.getInstance(), chuanfaStr, matchRowHits,
						plays, potentialMx,
						buystr
						, (byte) mul
						, lotteryType
						, String.valueOf(this.getBetMode())));
			} else {
				String plays = mixPlays.equals("") ? "" : mixPlays;
				short mul = this.multiple;
				String name = this.getClass().getName();
				TicketRequest request = new TicketRequest(this.getDataCallback(),
						ClientConfig.getInstance(), (short) 1618);
				// The setters carry, in order: pass string, match count, pass types, valid
				// matches, detail string, multiple, "202" and the mode.
				request.setFromCity(chuanfaStr);
				request.setSeatType(matchRowHits);
				request.setToCity(plays);
				request.setFromDate(potentialMx);
				request.setToDate(buystr);
				request.setTicketClass((byte) mul);
				request.setPassengerName("202");
				request.setPhone(String.valueOf(this.getBetMode()));
				requestSender.send(name, request);
			}
		} else {
			String plays = mixPlays.equals("") ? "" : mixPlays;
			byte mul = (byte) this.multiple;
			requestSender.send(this.getClass().getName(), RequestBuilder
					.buildDetailRequest(this.getDataCallback(),
							ClientConfig.getInstance(), chuanfaStr, matchRowHits,
							plays, potentialMx
							, mul
							, detailstr
							, (byte) 1
							, this.getBetModeValue()
							, this.playedIssue));
		}

		// The idle timer starts only for a logged-in user.
		if (this.isLoggedIn()) {
			this.startIdleTimer();
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In hemai mode the back key returns false without reaching the superclass, so its back
		// handling is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK && this.isHemai()) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
