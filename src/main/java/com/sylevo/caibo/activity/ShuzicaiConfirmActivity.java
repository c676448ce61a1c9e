/*
 * Confirmation screen for number-lottery bets. It receives the bet lines, lottery id, play way,
 * bet way and issue as intent extras, which the static factories build, and shows the bet count,
 * amount payable and account balance. From here the user can change the multiple, privacy and
 * chase settings, add random lines, or go back to the picking screen. A bet is sent either as a
 * single-issue request or, when more than one chase issue is set, as a chase request carrying the
 * chase items. Server results arrive in onResult, keyed by event code, and onResponse resends
 * cached requests for some of those codes. Both the amount display and submission go through
 * getTotalAmount, which reads the shared bet list and chase state.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.lottery.bet.ScoreRatio;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.PurchaseResult;
import com.sylevo.lottery.response.ValueRequest;
import com.sylevo.lottery.response.ProductListRequest;
import com.sylevo.lottery.response.FeedPostRequest;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.response.AccountSkimInfo;
import com.sylevo.response.AntiAddictionResponse;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.MostZhuiqiResponse;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.control.AfterBuyDialog;
import com.zentarex.control.AlarmDialog;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.AntiAddictionDialog;
import com.zentarex.control.BetCallback;
import com.zentarex.widget.ChaseSettingsDialog;
import com.zentarex.widget.CountDownHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ShuzicaiConfirmActivity extends NeedIdentityActivity implements View.OnClickListener {

	/**
	 * Bet lines taken from the "list" extra. The adapter, removeBetItem, random add,
	 * appendBetNumbers and buildResultIntent all read or change this one list. The bet count is
	 * the sum of each line's getScore.
	 */
	ArrayList<ScoreLine> betItems;

	TextView balanceText;
	TextView payText;
	TextView betCountText;
	TextView prizeText;
	TextView multipleText;
	ListView betListView;
	BetContentAdapter betAdapter;

	Button multipleAddButton;
	Button multipleMinusButton;
	Button privacyButton;
	Button betButton;
	Button chaseButton;
	CheckBox jointBuyCheckBox;
	CheckBox additionalCheckBox;

	LinearLayout multipleLayout;
	LinearLayout inputNumLayout;
	LinearLayout aboveInputLayout;
	LinearLayout confirmLayout;

	CountDownHelper countDownTimer;
	/**
	 * While this is true, slideInputPanel ignores calls, so a second slide cannot start over a
	 * running one.
	 */
	boolean isAnimating;
	/**
	 * Vertical offset in pixels used as the start Y when sliding up and the end Y when sliding
	 * down. It stays 0 until something assigns it.
	 */
	int slideDistance;
	boolean isJointBuy;
	/**
	 * Read from the "ischaodan" extra, and createIntent always sets it to true. It changes the
	 * title buttons, the back-key behaviour, where the back and add-normal buttons navigate, and
	 * whether the joint-buy screen is started for a result.
	 */
	boolean isChaodan;
	// 是否幸运购彩
	boolean isLucky;

	Context appContext;
	String lotteryId;
	double balance;
	String issue;
	String playWay;
	String betWay;
	Button addRandomButton;
	Button addNormalButton;
	/**
	 * Taken from the 1581 response and capped at 50, then passed to the chase settings dialog.
	 */
	int maxMultiple = 0;
	/**
	 * One factor of the non-chase total, and also set on every chase item before its amount is
	 * calculated. For example, 3 bet lines with unitPrice 1 and no chase give 3 * 2 * 1 * 1 = 6.
	 */
	int multiplier = 2;
	ChaseSettingsDialog chaseDialog;
	ArrayList<ScoreRatio> chaseList;
	ArrayList<String> issueList;
	/**
	 * Set after a successful bet to "1|n", where n is chaseIndex + 1, and left empty when
	 * chaseIndex is 0.
	 */
	String chaseParam = "";
	/**
	 * Another factor of the total and the multiple field of the single-issue request. It is
	 * replaced by the first chase item's base when chase settings come back with one item.
	 */
	short unitPrice = 1;
	/**
	 * Privacy mode sent as the request status. onResume maps labels to the values 0, 1, 2 and 4.
	 */
	byte privacyMode = 0;
	/**
	 * Number of chased issues after the first, equal to chaseList.size() - 1 while chasing.
	 * resetChase sets it back to 0. It is sent as the continue count.
	 */
	int chaseIndex = 0;
	/**
	 * True only after chase settings return more than one item. It switches getTotalAmount and
	 * submitBet to the chase path and disables the multiple controls.
	 */
	boolean isChasing;
	/**
	 * Sent as trunType: 0 when true, 1 when false.
	 */
	boolean stopOnWin = true;
	int maxIssues = 120;

	String typeName;// 玩法名称
	int orderSeq = 1;
	String sequenceTag = "@1";
	ArrayList<String> privacyOptions;
	/**
	 * Index of the selected entry in privacyOptions. Mode 4 maps to index 3, and every other mode
	 * equals its index.
	 */
	int privacyIndex = 0;

	// 投注总金额上限
	private int maxBetAmount = 1500000;

	EventCallback netListener = new NetworkCallback(this);

	/** 追号 */
	BetCallback multipleListener = new ChaseSelectListener(this);

	/** 保密设置 */
	BetCallback privacyListener = new PrivacySelectListener(this);

	/** 请求-账户信息(余额) */
	private void requestUserInfo() {
		// Username from shared preferences is the only per-user input. The balance is applied
		// later, when onResult receives an AccountSkimInfo.
		String username = SharedPrefsUtil.getString2(this, "loginUsername");
		requestSender.send(getClass().getName(),
						RequestBuilder.buildUserInfoRequest(getDataCallback(), ClientConfig.getInstance(), username));
	}

	/** 提示确认投注对话框 */
	private void showConfirmDialog() {
		// This method only shows the prompt. The listener decides what happens on confirm or
		// cancel.
		AlarmDialog2 alarmDialog = new AlarmDialog2(this, new ConfirmListener(this));
		alarmDialog.setAlarmTitle("提示");
		alarmDialog.setAlarmMessage("确认投注吗?");
		alarmDialog.show();
	}

	/** 计算投注注数 */
	private int getBetCount() {
		// Besides returning the sum, it enables the bet button only when the sum is non-zero.
		// Every amount calculation therefore also refreshes the button state.
		int betCount = 0;

		for (int i = 0; i < betItems.size(); i++) {
			betCount += betItems.get(i).getScore();
		}

		if (betCount == 0) {
			betButton.setEnabled(false);
		} else {
			betButton.setEnabled(true);
		}

		return betCount;
	}

	/** 计算总投注金额 */
	final int getTotalAmount() {
		// In chase mode each chase item is given the current multiplier and then asked for its own
		// amount, and the amounts are summed, so the items are changed as a side effect. Otherwise
		// the result is count * multiplier * unitPrice * (chaseIndex + 1). With 4 lines,
		// multiplier 2, unitPrice 3 and chaseIndex 0 that is 24. The int product is not checked
		// for range here.
		int betCount = 0;

		// getBetCount is re-evaluated for every chase item, so an empty list gives 0 for each
		// item.
		if (isChasing) {
			for (int i = 0; i < chaseList.size(); i++) {
				chaseList.get(i).setMultiplier(multiplier);

				betCount += chaseList.get(i).calculate(getBetCount());
			}
		} else {
			// 投注组数 * 投注倍数 * 单注金额
			betCount = getBetCount() * multiplier * unitPrice * (chaseIndex + 1);
		}

		return betCount;
	}

	/** 根据彩种返回玩法, 113 按是否追加区分 */
	final String getPlayWay() {
		// For lottery "113" the play way comes from the additional checkbox: checked gives "01",
		// unchecked gives "00". onCreate starts the box checked when the extra play way is "01".
		if (lotteryId.equals("113")) {
			return additionalCheckBox.isChecked() ? "01" : "00";
		} else {
			return playWay;
		}
	}

	/**
	 * Returns to single-issue mode and re-enables the multiple controls. The lists are cleared in
	 * place, and the null checks cover the case where chase settings have never been returned.
	 */
	final void resetChase() {
		chaseIndex = 0;
		isChasing = false;

		chaseButton.setBackgroundResource(R.drawable.mybetrecordinfo_hemaibtn_bg);
		chaseButton.setText("追号设置");

		multipleLayout.setEnabled(true);
		multipleAddButton.setEnabled(true);
		multipleMinusButton.setEnabled(true);
		if (chaseList != null)
			chaseList.clear();
		if (issueList != null)
			issueList.clear();
	}

	/**
	 * Hands the current bet list and play way back to the caller, so lines removed or added here
	 * reach the previous screen.
	 */
	private void finishWithResult() {
		setResult(RESULT_OK, buildResultIntent());
		finish();
	}

	/** 直接跳至投注号码确认页 */
	public static Intent createIntent(Context context, ArrayList<ScoreLine> betItems, String lotteryId,
					String playWay, String betWay, String issue) {
		// Fixed flags: "ischaodan" true and "ishemai" false. "isluck" is not put, so onCreate
		// reads it as false.
		Intent intent = new Intent(context, ShuzicaiConfirmActivity.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable("list", betItems);
		bundle.putString("lotteryid", lotteryId);
		bundle.putString("playway", playWay);
		bundle.putString("betway", betWay);
		bundle.putString("issue", issue);
		bundle.putBoolean("ischaodan", true);
		bundle.putBoolean("ishemai", false);
		intent.putExtras(bundle);

		return intent;
	}

	/**
	 * Sets "iscomformloadproject", which makes onCreate read "zhuihaodatas", "issuelist" and
	 * "zhuiting" from the same intent. Those keys are not put here, so the caller must add them
	 * before starting the activity.
	 */
	public static Intent createFromProjectIntent(Context context, ArrayList<ScoreLine> betItems, String lotteryId,
					String playWay, String betWay, String issue, boolean isChaodan, boolean ishemai) {
		Intent intent = new Intent(context, ShuzicaiConfirmActivity.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable("list", betItems);
		bundle.putString("lotteryid", lotteryId);
		bundle.putString("playway", playWay);
		bundle.putString("betway", betWay);
		bundle.putString("issue", issue);
		bundle.putBoolean("ischaodan", isChaodan);
		bundle.putBoolean("ishemai", ishemai);
		bundle.putBoolean("iscomformloadproject", true);
		bundle.putBoolean("isluck", false);

		intent.putExtras(bundle);

		return intent;
	}

	/** 直接跳至投注号码确认页 */
	public static Intent createLuckyIntent(Context context, ArrayList<ScoreLine> betItems, String lotteryId,
					String playWay, String betWay, String issue, boolean isChaodan, boolean ishemai, boolean isLucky) {
		// Same extras as the project variant except "iscomformloadproject", so onCreate reads no
		// chase data from the intent.
		Intent intent = new Intent(context, ShuzicaiConfirmActivity.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable("list", betItems);
		bundle.putString("lotteryid", lotteryId);
		bundle.putString("playway", playWay);
		bundle.putString("betway", betWay);
		bundle.putString("issue", issue);
		bundle.putBoolean("ischaodan", isChaodan);
		bundle.putBoolean("ishemai", ishemai);
		bundle.putBoolean("isluck", isLucky);

		intent.putExtras(bundle);

		return intent;
	}

	/**
	 * The field keeps the unrounded value for comparisons. Only the displayed text is floored to 2
	 * decimals and padded by "0.00", so 12.349 shows as "12.34" and 5.0 as "5.00". ROUND_FLOOR
	 * rounds negative values away from zero.
	 */
	private void showBalance(double balance2) {
		balance = balance2;

		BigDecimal bd = BigDecimal.valueOf(balance2);
		bd = bd.setScale(2, BigDecimal.ROUND_FLOOR);
		balance2 = bd.doubleValue();
		DecimalFormat format = new DecimalFormat("0.00");

		String balanceText = format.format(balance2);
		this.balanceText.setText(this.textFormatter.format(TextFormatter.format("#8B857B", scaleSize(16), "余额  ")
						+ TextFormatter.format("#454545", scaleSize(18), balanceText + " ")
						+ TextFormatter.format("#b5b5b5", scaleSize(12), "元")));
	}

	void closeInputPanel() {
		slideInputPanel(false);
	}

	/**
	 * position must be a valid index of betItems. startIdleTimer then recounts, and it also leaves
	 * chase mode if the list is now empty.
	 */
	void removeBetItem(int position) {
		betItems.remove(position);
		betAdapter.notifyDataSetChanged();
		startIdleTimer();
	}

	/** 余额不足时提示充值, 否则提交投注 */
	void confirmBet(String any) {
		// The recharge prompt appears only when the total exceeds a non-zero balance. balance
		// stays 0.0 until a balance response arrives, and in that case the bet is submitted
		// without the comparison.
		if (getTotalAmount() > balance && balance != 0.0) {
			getDataCallback();
			showRechargeDialog();
		} else {
			StringBuilder betting = new StringBuilder();
			appendBetNumbers(betting);
			FileLogger.logDebug("ShuzicaiBeanActivity", "playNum==" + betting);
			// Lottery "119" is submitted under type id "107"; every other id is sent as is.
			String typeId = lotteryId.equals("119") ? "107" : lotteryId;
			String playway = getPlayWay();
			int totalAmount = getTotalAmount();
			// stopOnWin becomes trunType 0 or 1, privacyMode becomes the status, unitPrice becomes
			// the multiple and chaseIndex becomes the continue count.
			submitBet(typeId, playway, betting.toString(), totalAmount, (byte) (stopOnWin ? 0 : 1), privacyMode,
							unitPrice, chaseIndex, issue, any);
		}
	}

	String nextSequenceTag() {
		orderSeq++;
		return "@" + orderSeq;
	}

	/** 提交投注 */
	private void submitBet(String typeId, String playWay, String betting, int totalAmount, byte trunType, byte status,
					short multiple, int continueTime, String qiHao, String any) {
		// The progress dialog is shown before either path. Only the empty-issue branch below
		// dismisses it here.
		showProgress(this, "正在投注,请稍后");
		if (isChasing) {
			boolean hasEmptyIssue = false;

			// Every chase item must have a non-empty name. The first empty one shows a dialog that
			// asks the user to set up the chase again, and stops the scan.
			for (ScoreRatio scoreRatio : chaseList) {
				if (StringUtils.isEmpty(scoreRatio.name)) {
					new AlarmDialog(context, new ChaseEmptyListener(this), "提示", "追号期次为空,请重新设置追号").show();
					hasEmptyIssue = true;
					dismissProgress();
					break;
				}
			}

			// The chase request uses the type id as title, the play way as tag, the bet numbers as
			// cover, the total as count, trunType as type, privacy as status and the extra text as
			// content. qiHao, multiple and continueTime are not part of this request.
			if (!hasEmptyIssue) {
				FeedPostRequest request = new FeedPostRequest(getDataCallback(), ClientConfig.getInstance());
				request.setTitle(typeId);
				request.setTag(playWay);
				request.setItems(chaseList);
				request.setCover(betting);
				request.setCount(totalAmount);
				request.setType(trunType);
				request.setStatus(status);
				request.setContent(any);
				requestSender.send(getClass().getName(), request);
			}
			// Returning here keeps the single-issue request from also being sent while chasing.
			return;
		}

		// The issue and the extra text are concatenated into one argument.
		requestSender.send(getClass().getName(),
						RequestBuilder.buildBetRequest(getDataCallback(), ClientConfig.getInstance(), typeId, playWay,
										qiHao + any, betting, totalAmount, trunType, status, multiple, continueTime));
	}

	/** 拼接投注号码 */
	private void appendBetNumbers(StringBuilder betNumbers) {
		// Lines are joined with "%" and no trailing separator. The four special lottery and
		// play-way cases emit only getPrimary. Every other case emits title, "#", primary, so
		// lines (T1, P1) and (T2, P2) give "T1#P1%T2#P2".
		for (int i = 0; i < betItems.size(); i++) {
			ScoreLine chaodanNumber = betItems.get(i);

			if (lotteryId.equals("002")
							&& (playWay.equals("01") || playWay.equals("02") || playWay.equals("03"))
							&& betWay.equals("和值")) {
				if (i != betItems.size() - 1)
					betNumbers.append(chaodanNumber.getPrimary()).append("%");
				else
					betNumbers.append(chaodanNumber.getPrimary());
			} else if ((lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019"))
							&& playWay.equals("02")) {
				if (i != betItems.size() - 1) {
					betNumbers.append(chaodanNumber.getPrimary()).append("%");
				} else {
					betNumbers.append(chaodanNumber.getPrimary());
				}
			} else if (lotteryId.equals("108")
							&& (playWay.equals("01") || playWay.equals("04") || playWay.equals("03"))
							&& betWay.equals("和值")) {
				if (i != betItems.size() - 1) {
					betNumbers.append(chaodanNumber.getPrimary()).append("%");
				} else {
					betNumbers.append(chaodanNumber.getPrimary());
				}
			} else if (lotteryId.equals("011")
							&& (playWay.equals("11") || playWay.equals("12") || playWay.equals("13"))) {
				if (i != betItems.size() - 1) {
					// For "011" play ways 11 to 13, a non-last primary that already ends with "%"
					// gets no second one, which avoids "%%".
					if (!chaodanNumber.getPrimary().endsWith("%")) {
						betNumbers.append(chaodanNumber.getPrimary()).append("%");
					} else {
						betNumbers.append(chaodanNumber.getPrimary());
					}
				} else {
					betNumbers.append(chaodanNumber.getPrimary());
				}
			} else {
				if (i != betItems.size() - 1) {
					betNumbers.append(chaodanNumber.getTitle() + "#" + chaodanNumber.getPrimary()).append("%");
				} else {
					betNumbers.append(chaodanNumber.getTitle() + "#" + chaodanNumber.getPrimary());
				}
			}
		}
	}

	/**
	 * Carries the same "list" and "playway" keys the factories use, with the play way resolved
	 * through getPlayWay.
	 */
	private Intent buildResultIntent() {
		Intent result = new Intent();

		Bundle bundle = new Bundle();
		bundle.putSerializable("list", betItems);
		bundle.putString("playway", getPlayWay());

		result.putExtras(bundle);
		return result;
	}

	/** 切换输入号码与倍数用的动画效果 */
	private void slideInputPanel(boolean slideUp) {
		// Sliding up stops the countdown and makes the panel visible before it moves from
		// slideDistance to 0. Sliding down only animates from 0 to slideDistance and leaves
		// visibility unchanged here.
		if (!isAnimating) {
			TranslateAnimation transAnim;
			if (slideUp) {
				countDownTimer.stop();

				transAnim = new TranslateAnimation(0, 0, slideDistance, 0); // 位移动画
				inputNumLayout.setVisibility(View.VISIBLE);
			} else {
				transAnim = new TranslateAnimation(0, 0, 0, slideDistance); // 位移动画
			}

			// setFillAfter keeps the end position after the 200 ms run. Both layouts share one
			// animation object, so they move together.
			transAnim.setFillAfter(true); // 保存动画效果
			transAnim.setDuration(200); // 动画时间
			transAnim.setAnimationListener(new SlideAnimationListener(this, slideUp));
			aboveInputLayout.startAnimation(transAnim);
			inputNumLayout.startAnimation(transAnim);
		}
	}

	/** 按彩种和玩法取追号用的奖金基数, 未知玩法为 0 */
	private int getOddsValue(String lotteryCode, String playWay) {
		// Returns 0 for any lottery or play way not listed. The caller passes the value to the
		// chase screen together with a flag that is true only when the value is above 0.
		int palyDw = 0;

		if (lotteryCode.equals("006")) {
			if (playWay.equals("23")) {
				palyDw = 4;
			} else if (playWay.equals("01")) {
				palyDw = 10;
			} else if (playWay.equals("02")) {
				palyDw = 100;
			} else if (playWay.equals("06")) {
				palyDw = 50;
			} else if (playWay.equals("03")) {
				palyDw = 1000;
			} else if (playWay.equals("04")) {
				palyDw = 10000;
			} else if (playWay.equals("05")) {
				palyDw = 100000;
			} else if (playWay.equals("20")) {
				palyDw = 11;
			} else if (playWay.equals("21")) {
				palyDw = 116;
			} else if (playWay.equals("22")) {
				palyDw = 1000;
			}
		} else if (lotteryCode.equals("119")) {
			if (playWay.equals("02")) {
				palyDw = 6;
			} else if (playWay.equals("03")) {
				palyDw = 19;
			} else if (playWay.equals("04")) {
				palyDw = 78;
			} else if (playWay.equals("05")) {
				palyDw = 540;
			} else if (playWay.equals("06")) {
				palyDw = 90;
			} else if (playWay.equals("07")) {
				palyDw = 26;
			} else if (playWay.equals("08")) {
				palyDw = 9;
			} else if (playWay.equals("09")) {
				palyDw = 13;
			} else if (playWay.equals("10")) {
				palyDw = 130;
			} else if (playWay.equals("11")) {
				palyDw = 1170;
			} else if (playWay.equals("12")) {
				palyDw = 65;
			} else if (playWay.equals("13")) {
				palyDw = 195;
			}
		} else if (lotteryCode.equals("121")) {
			if (playWay.equals("02")) {
				palyDw = 6;
			} else if (playWay.equals("03")) {
				palyDw = 19;
			} else if (playWay.equals("04")) {
				palyDw = 78;
			} else if (playWay.equals("05")) {
				palyDw = 540;
			} else if (playWay.equals("06")) {
				palyDw = 90;
			} else if (playWay.equals("07")) {
				palyDw = 26;
			} else if (playWay.equals("08")) {
				palyDw = 9;
			} else if (playWay.equals("09")) {
				palyDw = 130;
			} else if (playWay.equals("10")) {
				palyDw = 1170;
			} else if (playWay.equals("11")) {
				palyDw = 65;
			} else if (playWay.equals("12")) {
				palyDw = 195;
			} else if (playWay.endsWith("01")) {
				palyDw = 13;
			}
		} else if (lotteryCode.equals("002")) {
			if (playWay.equals("01") || playWay.equals("04")) {
				palyDw = 1040;
			} else if (playWay.equals("02")) {
				palyDw = 346;
			} else if (playWay.equals("03")) {
				palyDw = 173;
			}
		} else if (lotteryCode.equals("108")) {
			if (playWay.equals("01")) {
				palyDw = 1040;
			} else if (playWay.equals("03")) {
				palyDw = 346;
			} else if (playWay.equals("04")) {
				palyDw = 173;
			}
		} else if (lotteryCode.equals("012") || lotteryCode.equals("013") || lotteryCode.equals("019")) {
			if (playWay.equals("01")) {
				// 各注号码相同时才按号码取值
				boolean isSame = betItems.size() != 0;
				// For play way "01" the value depends on the content only when the list is
				// non-empty and every primary is equal. All lines "4" give 80, while "4" and "5"
				// together give 0. An empty list starts isSame as false, so get(0) is never
				// reached.
				String cur = "";
				// cur starts empty, so the first line never clears isSame. Each later line is
				// compared with the one before it.
				for (int i = 0; i < betItems.size(); i++) {
					ScoreLine betItem = betItems.get(i);
					if (!cur.equals("") && !cur.equals(betItem.getPrimary())) {
						isSame = false;
					}

					cur = betItem.getPrimary();
				}

				if (isSame) {
					String content = betItems.get(0).getPrimary();
					if (content.equals("4")) {
						palyDw = 80;
					} else if (content.equals("5")) {
						palyDw = 40;
					} else if (content.equals("6")) {
						palyDw = 25;
					} else if (content.equals("7")) {
						palyDw = 16;
					} else if (content.equals("8")) {
						palyDw = 12;
					} else if (content.equals("9")) {
						palyDw = 10;
					} else if (content.equals("10")) {
						palyDw = 9;
					} else if (content.equals("11")) {
						palyDw = 9;
					} else if (content.equals("12")) {
						palyDw = 10;
					} else if (content.equals("13")) {
						palyDw = 12;
					} else if (content.equals("14")) {
						palyDw = 16;
					} else if (content.equals("15")) {
						palyDw = 25;
					} else if (content.equals("16")) {
						palyDw = 40;
					} else if (content.equals("17")) {
						palyDw = 80;
					}
				}
			} else if (playWay.equals("02")) {
				palyDw = 240;
			} else if (playWay.equals("04")) {
				palyDw = 40;
			} else if (playWay.equals("06")) {
				palyDw = 80;
			} else if (playWay.equals("07")) {
				palyDw = 15;
			} else if (playWay.equals("05")) {
				palyDw = 40;
			} else if (playWay.equals("08")) {
				palyDw = 8;
			} else if (playWay.equals("03")) {
				palyDw = 10;
			}
		} else if (lotteryCode.equals("011")) {
			if (playWay.equals("01")) {
				palyDw = 24;
			} else if (playWay.equals("02")) {
				palyDw = 8;
			} else if (playWay.equals("07")) {
				palyDw = 8;
			} else if (playWay.equals("04")) {
				palyDw = 62;
			} else if (playWay.equals("03")) {
				palyDw = 31;
			} else if (playWay.equals("08")) {
				palyDw = 24;
			} else if (playWay.equals("06")) {
				palyDw = 8000;
			} else if (playWay.equals("05")) {
				palyDw = 1300;
			} else if (playWay.equals("09")) {
				palyDw = 80;
			} else if (playWay.equals("10")) {
				palyDw = 320;
			} else if (playWay.equals("13")) {
				palyDw = 3;
			}
		} else if (lotteryCode.equals("014")) {
			if (playWay.equals("23")) {
				palyDw = 4;
			} else if (playWay.equals("01")) {
				palyDw = 10;
			} else if (playWay.equals("02")) {
				palyDw = 100;
			} else if (playWay.equals("06")) {
				palyDw = 50;
			} else if (playWay.equals("05")) {
				palyDw = 100000;
			}
		}

		return palyDw;
	}

	/**
	 * Despite the name, it refreshes the count and payable texts. An empty list first leaves chase
	 * mode, so the amount is not computed from old chase items.
	 */
	public final void startIdleTimer() {
		if (getBetCount() == 0)
			resetChase();

		betCountText.setText(textFormatter.format(
						TextFormatter.format("#454545", scaleSize(18), String.valueOf(getBetCount()))
						+ TextFormatter.format("#b5b5b5", scaleSize(12), "注")));

		payText.setText(textFormatter.format(TextFormatter.format("#8B857B", scaleSize(16), "应付  ")
						+ TextFormatter.format("#4F91ED", scaleSize(18), getTotalAmount() + " ")
						+ TextFormatter.format("#b5b5b5", scaleSize(12), "元")));
	}

	/**
	 * Dispatches server results by event code. Each case casts msg.obj to the type that code
	 * carries.
	 */
	@Override
	public final void onResult(int what, Message msg) {
		super.onResult(what, msg);

		switch (what) {
		case 1583: {
			hideLogoWait();
			GcHallLotteryList issueInfo = (GcHallLotteryList) msg.obj;
			// Issue info for a different lottery id is ignored.
			if (issueInfo.lotteryId.equals(lotteryId)) {
				issue = issueInfo.issue;
				setTitleWithSuffix(LotteryUtil.getLotteryName(lotteryId), issue);
			}
			break;
		}
		case 1567: {
			AccountSkimInfo uinfo = (AccountSkimInfo) msg.obj;
			balance = Double.parseDouble(uinfo.accountBalance);
			showBalance(balance);
			break;
		}
		case 1581: {
			MostZhuiqiResponse most = (MostZhuiqiResponse) msg.obj;
			// The server value is capped at 50: 80 becomes 50 and 30 stays 30. A new dialog is
			// created only when none is currently showing.
			maxMultiple = most.mostZhuiNum > 50 ? 50 : (int) most.mostZhuiNum;

			if (chaseDialog == null || !chaseDialog.isShowing()) {
				chaseDialog = new ChaseSettingsDialog(this, multipleListener, maxMultiple, chaseIndex, stopOnWin);
				chaseDialog.show();
			}
			break;
		}
		case 1332:
		case 1564: {
			PurchaseResult purchaseResult = (PurchaseResult) msg.obj;
			// Codes 1332 and 1564 share this handling. onResponse pairs 1564 with the chase
			// request and 1332 with the single-issue request. betResult 0 means success.
			if (purchaseResult.betResult == 0) { // 投注成功
				showLongToast(purchaseResult.betDetail);
				// The local balance is reduced by the current total rather than fetched again.
				balance -= getTotalAmount();

				showBalance(balance);

				String no = purchaseResult.openTime;
				String yes = purchaseResult.backTime;

				if (!StringUtils.isEmpty(no)) {
					no = "预计开奖时间： " + no;
				}

				if (!StringUtils.isEmpty(yes)) {
					yes = "预计派奖时间： " + yes;
				}

				chaseParam = "";
				if (chaseIndex > 0) {
					chaseParam = "1|" + (chaseIndex + 1);
				}

				BetResultListener afterBuyListener = new BetResultListener(this, purchaseResult);
				new AfterBuyDialog(this, afterBuyListener, no, yes).show();
			} else if (purchaseResult.betResult == 10) { // 有投注记录
				AlarmDialog2 dialog = new AlarmDialog2(this, new AlreadyBetListener(this));
				dialog.setAlarmTitle("提示");
				dialog.setAlarmMessage("您已成功投注过此方案，是否需要再次投注?");
				dialog.show();
			} else if (purchaseResult.betResult == 4) {
				if (purchaseResult.currentIssue != null && !purchaseResult.currentIssue.equals("")) {
					if (what == 1564) {
						String newIssue = purchaseResult.currentIssue;
						AlarmDialog2 dialog = new AlarmDialog2(this, new StopIssueListener(this, newIssue));
						dialog.setAlarmTitle("提示");
						dialog.setAlarmMessage(issue + "期已截止，当前只能投注" + newIssue + "期,请重新设置追号");
						dialog.show();
					} else {
						String newIssue = purchaseResult.currentIssue;
						AlarmDialog2 dialog = new AlarmDialog2(this, new ContinueBetListener(this, newIssue));
						dialog.setAlarmTitle("提示");
						dialog.setAlarmMessage(issue + "期已截止，当前只能投注" + newIssue + "期,是否继续投注?");
						dialog.show();
					}
				} else {
					showLongToast("此彩种已经截期");
				}
			} else if (purchaseResult.betResult == 2) {
				getDataCallback();
				showRechargeDialog();
			} else {
				showLongToast(purchaseResult.betDetail);
			}
			break;
		}
		case 1623: {// 防沉迷对话框
			AntiAddictionResponse result = (AntiAddictionResponse) msg.obj;
			String callbackInfo = result.callbackInfo;
			byte lotType = result.count;
			String code = result.code;
			// Only code "1" shows the dialog; any other code is ignored.
			if (code.equals("1")) {// 需要显示防沉迷对话框
				new AntiAddictionDialog(context, callbackInfo, lotType).show();
			}
			break;
		}
		}
	}

	/**
	 * A skipped result only removes the wait logo that onCreate shows while the issue is fetched.
	 */
	@Override
	public final void onResultSkipped(int what, Message msg, boolean hasLogo) {
		hideLogoWait();
	}

	/**
	 * obj[0] must be present and parse as an int, or parseInt throws. Only status 1 for event 61,
	 * the identity check started from the bet button, goes on to the confirm dialog.
	 */
	@Override
	protected final void onExtraResult(int what, Object... obj) {
		super.onExtraResult(what, obj);
		int identityStatus = Integer.parseInt(obj[0].toString());
		if (identityStatus == 1 && what == 61) {
			resetIdle();
			showConfirmDialog();
		}
	}

	/**
	 * Resends the cached request for codes 1564, 1332 and 1567. Any other code, or a code with
	 * nothing cached, does nothing.
	 */
	@Override
	public final void onResponse(int what, Message message) {
		BaseResponse request = getCacheFor(what);
		if (request != null) {
			switch (what) {
			case 1564:
				FeedPostRequest chaseRequest = (FeedPostRequest) request;
				requestSender.send(getClass().getName(), chaseRequest);
				break;
			case 1332:
				ProductListRequest betRequest = (ProductListRequest) request;
				requestSender.send(getClass().getName(), betRequest);
				break;
			case 1567:
				ValueRequest balanceRequest = (ValueRequest) request;
				requestSender.send(getClass().getName(), balanceRequest);
				break;
			}
		}
	}

	/**
	 * Request codes: 16 is chase settings, 1 is the joint-buy screen, 1000 goes straight to
	 * confirm, and 2 is login. Results other than OK are only passed to super.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 16) {
				// 追号设置
				chaseList = (ArrayList<ScoreRatio>) data.getExtras().getSerializable("zhuihaodatas");
				// Chase settings come back under the same keys onCreate reads for a loaded
				// project, plus "maxqishu".
				issueList = data.getExtras().getStringArrayList("issuelist");
				maxIssues = data.getExtras().getInt("maxqishu");
				stopOnWin = data.getExtras().getBoolean("zhuiting");
				// More than one item means chasing. For example, 5 items give chaseIndex 4 and a
				// button labelled with 4 issues.
				if (chaseList.size() > 1) {
					chaseIndex = chaseList.size() - 1;
					isChasing = true;
					multipleLayout.setEnabled(false);
					multipleAddButton.setEnabled(false);
					multipleMinusButton.setEnabled(false);

					if (inputNumLayout.getVisibility() == View.VISIBLE) {
						slideInputPanel(false);
					}

					multipleText.setText("" + chaseList.get(0).base);
					chaseButton.setText("追号" + (chaseList.size() - 1) + "期");
					chaseButton.setBackgroundResource(R.drawable.touzhu_zhuihao);
				} else {
					// With one item unitPrice takes its base. With none, unitPrice keeps its
					// value. resetChase then clears both lists.
					if (chaseList.size() > 0)
						unitPrice = (short) chaseList.get(0).base;
					multipleText.setText(unitPrice + "");
					resetChase();
				}

				startIdleTimer();
			} else if (requestCode == 1) {
				// After an OK joint-buy purchase the bets are cleared, so the caller receives an
				// empty list.
				if (betItems != null) {
					betItems.clear();
				}

				setResult(RESULT_OK, buildResultIntent());

				finish();
			} else if (requestCode == 1000) {
				// Same confirm entry as onExtraResult, after the idle state is reset.
				resetIdle();
				showConfirmDialog();
			} else if (requestCode == 2) {
				// Returning from login refreshes the balance only if the login took effect.
				if (isLoggedIn())
					requestUserInfo();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Back and add-normal share this branch. In chaodan mode they open the picking screen for
		// the lottery with the current lines and close this one. A lottery id with no match leaves
		// intent null, so nothing happens.
		if (v.equals(layout.backButton) || v.equals(addNormalButton)) {
			if (isChaodan) {
				Intent intent = null;
				if (lotteryId.equals("001")) {
					intent = GCShuangseqiuActivity.newShuangseqiuIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("113")) {
					intent = GCBigLotteryActivity.createChaodanIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("109")) {
					intent = LotteryRankFiveActivity.createIntentWithList(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("110")) {
					intent = LotterySevenStartActivity.newTicketIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("002")) {
					intent = FuCai3DActivity.createChaodanIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("119") || lotteryId.equals("107") || lotteryId.equals("121")) {
					intent = ShiYiXuanWuActivity.newIntentWithList(this, issue, playWay, betWay, betItems, lotteryId);
				} else if (lotteryId.equals("108")) {
					intent = PaiLieThreeActivity.createLotteryIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("003")) {
					intent = SevenHappyActivity.newBetIntent(this, issue, playWay, betWay, betItems);
				}

				if (intent != null) {
					startActivity(intent);
					finish();
				}
			} else if (v.equals(addNormalButton) && isLucky) {
				// In lucky mode only add-normal gets here. It uses different factories and a wider
				// set of lotteries than chaodan mode.
				Intent intent = null;
				if (lotteryId.equals("001")) {
					intent = GCShuangseqiuActivity.newLuckIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("113")) {
					intent = GCBigLotteryActivity.createLuckIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("109")) {
					intent = LotteryRankFiveActivity.createCooperationIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("110")) {
					intent = LotterySevenStartActivity.newCopyTicketIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("002")) {
					intent = FuCai3DActivity.createEditIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("119") || lotteryId.equals("107") || lotteryId.equals("121")) {
					intent = ShiYiXuanWuActivity.newBonusIntent(this, issue, playWay, betWay, betItems, lotteryId);
				} else if (lotteryId.equals("108")) {
					intent = PaiLieThreeActivity.createHistoryLotteryIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("003")) {
					intent = SevenHappyActivity.newDanBetIntent(this, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("006")) {
					intent = ShiShiCaiActivity.createBetIntent(context, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("014")) {
					intent = ChongQingShiShiCaiActivity.createIntentWithList(context, issue, playWay, betWay, betItems);
				} else if (lotteryId.equals("011")) {
					intent = HappyTenActivity.buildIntentWithPlays(context, issue, playWay, betWay, betItems);
				}

				if (intent != null) {
					startActivity(intent);
					finish();
				}
			} else {
				finishWithResult();
			}
		} else if (v.equals(multipleLayout)) {
			// Toggles the input panel based on whether it is GONE.
			if (inputNumLayout.getVisibility() == View.GONE) {
				slideInputPanel(true);
			} else {
				slideInputPanel(false);
			}
		} else if (v.equals(multipleAddButton)) {
			// Empty text becomes "1", and any other text must parse as an int. No upper bound is
			// applied here.
			String beitouText = multipleText.getText().toString();
			if (beitouText.equals("")) {
				multipleText.setText("1");
			} else {
				int beitou = Integer.valueOf(beitouText);
				beitou++;
				multipleText.setText(String.valueOf(beitou));
			}
		} else if (v.equals(multipleMinusButton)) {
			String beitouText = multipleText.getText().toString();
			// Minus never goes below 1; empty text and "1" both give "1".
			if (beitouText.equals("") || beitouText.equals("1")) {
				multipleText.setText("1");
			} else {
				int beitou = Integer.valueOf(beitouText);
				beitou--;
				multipleText.setText(String.valueOf(beitou));
			}
		} else if (v.equals(privacyButton)) {
			// Labels follow the mode values written in the line comments, so mode 4 sits at list
			// index 3.
			privacyOptions = new ArrayList<String>();
			privacyOptions.add("公开");// 0
			privacyOptions.add("保密");// 1
			privacyOptions.add("截止后公开");// 2
			privacyOptions.add("隐藏"); // 4

			privacyIndex = privacyMode == 4 ? 3 : privacyMode;

			BaomiOpenDialog betDialog = new BaomiOpenDialog(context, privacyListener, privacyOptions, "保密设置",
							privacyIndex);
			Window dialogWindow = betDialog.getWindow();
			dialogWindow.setGravity(Gravity.CENTER);
			getWindowManager().getDefaultDisplay();
			dialogWindow.setAttributes(betDialog.getWindow().getAttributes());
			betDialog.setCanceledOnTouchOutside(true);
			betDialog.show();
		} else if (v.equals(chaseButton)) {
			// Chase settings need a logged-in user, are blocked in joint-buy mode, and open only
			// when there is at least one bet.
			if (!isLoggedIn()) {
				showNotLoginToast();
				return;
			}

			if (jointBuyCheckBox.isChecked()) {
				showLongToast("合买模式下追期不可用");
				return;
			}

			if (getBetCount() > 0) {
				// When already chasing, the current items, issue list and issue limit are handed
				// over so they can be edited. Otherwise the screen starts fresh. Both paths return
				// under code 16.
				if (isChasing) {
					int odds = getOddsValue(lotteryId, playWay);

					startActivityForResult(ZhuiHaoBeiTouActivity.createIntent(this, lotteryId, getBetCount(), chaseIndex,
									unitPrice, odds, odds > 0, stopOnWin, issue, chaseList, issueList,
									additionalCheckBox.isChecked(), maxIssues), 16);
				} else {
					int odds = getOddsValue(lotteryId, playWay);

					startActivityForResult(ZhuiHaoBeiTouActivity.createIntent(this, lotteryId, getBetCount(), chaseIndex,
									unitPrice, odds, odds > 0, stopOnWin, issue, false, null, null,
									additionalCheckBox.isChecked()), 16);
				}
			}
		} else if (v.equals(betButton)) {
			// Login uses request code 2, which refreshes the balance on return.
			if (!isLoggedIn()) {
				startActivityForResult(new Intent(context, LoginActivity.class), 2);
				return;
			}
			// 投注金额上限
			if (getTotalAmount() > maxBetAmount) {
				// Same limit as maxBetAmount, 1,500,000.
				showLongToast("投注总金额不能超过150万.");
				return;
			}
			// Joint buy skips the confirm dialog and hands the number string, total, balance and
			// print code to the joint-buy screen.
			if (jointBuyCheckBox.isChecked()) {
				StringBuilder betNumbers = new StringBuilder();
				appendBetNumbers(betNumbers);
				String print = "01";

				// "02" wins whenever "02#" appears, "01" when only "01#" does, then "03#", then
				// "04" anywhere, with "01" otherwise. For example, "01#1%02#3" gives "02".
				if ((betNumbers.indexOf("01#") != -1) && (betNumbers.indexOf("02#") != -1)) {
					print = "02";
				} else if ((betNumbers.indexOf("01#") != -1) && (betNumbers.indexOf("02#") == -1)) {
					print = "01";
				} else if ((betNumbers.indexOf("01#") == -1) && (betNumbers.indexOf("02#") != -1)) {
					print = "02";
				} else if (betNumbers.indexOf("03#") != -1) {
					print = "03";
				} else if (betNumbers.indexOf("04") != -1) {
					print = "04";
				}

				String playway = getPlayWay();
				// Outside chaodan mode the screen is started for result 1, so an OK result clears
				// the bets and closes this screen.
				if (isChaodan) {
					startActivity(BuyTogetherDetailActivity.newIntent(this, String.valueOf(getTotalAmount()),

					String.valueOf(balance), lotteryId, playway, betNumbers.toString(), issue, unitPrice, print,
									isChaodan));
				} else {
					startActivityForResult(BuyTogetherDetailActivity.newIntent(this, String.valueOf(getTotalAmount()),

					String.valueOf(balance), lotteryId, playway, betNumbers.toString(), issue, unitPrice, print,
									isChaodan), 1);
				}

				return;
			}

			// After the idle timeout, login type "0" must pass an identity check first. The check
			// reports back through onExtraResult with event 61, which then shows the confirm dialog.
			if (timedOut) {
				/* 身份鉴别 */
				String loginType = this.getLoginType();
				// Only login type "0" needs the identity check. Other types reset idle and confirm
				// directly.
				if (loginType.equals("0")) {
					checkIdentity((byte) 61, (byte) 1);
				} else {
					resetIdle();
					showConfirmDialog();
				}
			} else {
				showConfirmDialog();
			}
		} else if (v.equals(addRandomButton)) {
			// 随机添加一注
			if (betItems.size() >= 50) {
				// At most 50 lines, so random adds stop at 50.
				showLongToast("已经有50组号码，先去投注吧!");
			} else {
				// Each lottery branch builds one random ticket through LotteryBetHelper with a
				// play-way-dependent id. A lottery with no branch leaves ticket null, and the list
				// is only refreshed.
				ScoreLine ticket = null;
				if (lotteryId.equals("001")) {
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", "单式", (byte) 3, (byte) 1);
				} else if (lotteryId.equals("006")) {
					// Unmatched play ways use playid 0. typeName is a field, so it keeps whatever
					// value it held before.
					int playid = 1;
					if (playWay.equals("23")) {
						typeName = "大小单双";
						playid = 0;
					} else if (playWay.equals("01")) {
						typeName = "一星复式";
					} else if (playWay.equals("02")) {
						typeName = "二星复式";
						playid = 2;
					} else if (playWay.equals("06")) {
						if (betWay.equals("二星组选 单式") || betWay.equals("二星组选 复式")) {
							typeName = "二星组选";
							playid = 3;
						} else {
							typeName = "二星组选胆拖";
							playid = 4;
						}
					} else if (playWay.equals("03")) {
						typeName = "三星复式";
						playid = 5;
					} else if (playWay.equals("04")) {
						typeName = "四星复式";
						playid = 6;
					} else if (playWay.equals("05")) {
						typeName = "五星复式";
						playid = 7;
					} else if (playWay.equals("14")) {
						typeName = "五星通选";
						playid = 8;
					} else if (playWay.equals("20")) {
						typeName = "任选一";
						playid = 9;
					} else if (playWay.equals("21")) {
						typeName = "任选二";
						playid = 10;
					} else if (playWay.equals("22")) {
						typeName = "任选三";
						playid = 11;
					} else {
						playid = 0;
					}
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", typeName + " 单式", (byte) 0,
									(byte) playid);
				} else if (lotteryId.equals("014")) {
					int playid = 1;
					if (playWay.equals("23")) {
						typeName = "大小单双";
						playid = 0;
					} else if (playWay.equals("01")) {
						typeName = "一星直选";
					} else if (playWay.equals("02")) {
						typeName = "二星直选";
						playid = 2;
					} else if (playWay.equals("03")) {
						typeName = "三星直选";
						playid = 5;
					} else if (playWay.equals("05")) {
						typeName = "五星直选";
						playid = 7;
					} else if (playWay.equals("14")) {
						typeName = "五星通选";
						playid = 8;
					} else {
						playid = 0;
					}
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", typeName + " 单式", (byte) 0,
									(byte) playid);
				} else if (lotteryId.equals("113")) {
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", "单式", (byte) 4, (byte) 1);
				} else if (lotteryId.equals("002")) {
					if (playWay.equals("01")) {
						if (betWay.equals("和值")) {
							LotteryBetHelper.createTicket(lotteryId, "04", "直选和值", (byte) 2, (byte) 6);
						}

						ticket = LotteryBetHelper.createTicket(lotteryId, "01", "直选 单式", (byte) 2, (byte) 1);
					} else if (playWay.equals("02")) {
						if ("组三单式".equals(betWay)) {
							ticket = LotteryBetHelper.createTicket(lotteryId, "01", "组三 单式", (byte) 2, (byte) 2);
						} else {
							ticket = LotteryBetHelper.createTicket(lotteryId, "02", "组三 复式", (byte) 2, (byte) 3);
						}
					} else if (playWay.equals("03")) {
						ticket = LotteryBetHelper.createTicket(lotteryId, "01", "组六 单式", (byte) 2, (byte) 5);
					} else if (playWay.equals("04")) {
						ticket = LotteryBetHelper.createTicket(lotteryId, "03", "直选胆拖", (byte) 2, (byte) 9);
					}
				} else if (lotteryId.equals("111")) {
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", "单式", (byte) 8, (byte) 8);
				} else if (lotteryId.equals("119") || lotteryId.equals("107") || lotteryId.equals("121")) {
					// Both byte arguments take the same playid. "107" and "119" share one mapping,
					// and "121" maps "01" to the first entry and shifts the later codes down by
					// one.
					int playid = 0;
					if (lotteryId.equals("107") || lotteryId.equals("119")) {
						if (playWay.equals("02")) {
							typeName = "任选二";
							playid = 17;
						} else if (playWay.equals("03")) {
							typeName = "任选三";
							playid = 18;
						} else if (playWay.equals("04")) {
							typeName = "任选四";
							playid = 19;
						} else if (playWay.equals("05")) {
							typeName = "任选五";
							playid = 20;
						} else if (playWay.equals("06")) {
							typeName = "任选六";
							playid = 21;
						} else if (playWay.equals("07")) {
							typeName = "任选七";
							playid = 22;
						} else if (playWay.equals("08")) {
							typeName = "任选八";
							playid = 23;
						} else if (playWay.equals("09")) {
							typeName = "前一直选";
							playid = 12;
						} else if (playWay.equals("10")) {
							typeName = "前二直选";
							playid = 13;
						} else if (playWay.equals("11")) {
							typeName = "前三直选";
							playid = 15;
						} else if (playWay.equals("12")) {
							typeName = "前二组选";
							playid = 14;
						} else if (playWay.equals("13")) {
							typeName = "前三组选";
							playid = 16;
						}
					} else if (lotteryId.equals("121")) {
						// For "121", play way "09" gives playid 13, which "107" and "119" assign
						// to "10".
						if (playWay.equals("02")) {
							typeName = "任选二";
							playid = 17;
						} else if (playWay.equals("03")) {
							typeName = "任选三";
							playid = 18;
						} else if (playWay.equals("04")) {
							typeName = "任选四";
							playid = 19;
						} else if (playWay.equals("05")) {
							typeName = "任选五";
							playid = 20;
						} else if (playWay.equals("06")) {
							typeName = "任选六";
							playid = 21;
						} else if (playWay.equals("07")) {
							typeName = "任选七";
							playid = 22;
						} else if (playWay.equals("08")) {
							typeName = "任选八";
							playid = 23;
						} else if (playWay.equals("01")) {
							typeName = "前一直选";
							playid = 12;
						} else if (playWay.equals("09")) {
							typeName = "前二直选";
							playid = 13;
						} else if (playWay.equals("10")) {
							typeName = "前三直选";
							playid = 15;
						} else if (playWay.equals("11")) {
							typeName = "前二组选";
							playid = 14;
						} else if (playWay.equals("12")) {
							typeName = "前三组选";
							playid = 16;
						}
					}
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", typeName + " 单式", (byte) playid,
									(byte) playid);
				} else if (lotteryId.equals("003")) {
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", "单式", (byte) 7, (byte) 1);
				} else if (lotteryId.equals("108")) {
					if (playWay.equals("01")) {
						ticket = LotteryBetHelper.createTicket(lotteryId, "01", "直选 单式", (byte) 9, (byte) 1);
					} else if (playWay.equals("02")) {
						ticket = LotteryBetHelper.createTicket(lotteryId, "01", "组选单式 单式", (byte) 9, (byte) 2);
					} else if (playWay.equals("03")) {
						ticket = LotteryBetHelper.createTicket(lotteryId, "02", "组三 复式", (byte) 9, (byte) 6);
					} else if (playWay.equals("04")) {
						ticket = LotteryBetHelper.createTicket(lotteryId, "02", "组六 复式", (byte) 9, (byte) 9);
					}
				} else if (lotteryId.equals("109")) {
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", "单式", (byte) 5, (byte) 5);
				} else if (lotteryId.equals("110")) {
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", "单式", (byte) 6, (byte) 6);
				} else if (lotteryId.equals("011")) {
					// The initial 2 is always overwritten, and unmatched play ways fall back to 0.
					int playid = 2;
					if (playWay.equals("01")) {
						playid = 0;
					} else if (playWay.equals("02")) {
						playid = 1;
					} else if (playWay.equals("03")) {
						playid = 4;
					} else if (playWay.equals("04")) {
						playid = 3;
					} else if (playWay.equals("05")) {
						playid = 7;
					} else if (playWay.equals("06")) {
						playid = 6;
					} else if (playWay.equals("07")) {
						playid = 2;
					} else if (playWay.equals("08")) {
						playid = 5;
					} else if (playWay.equals("09")) {
						playid = 8;
					} else if (playWay.equals("10")) {
						playid = 9;
					} else if (playWay.equals("11")) {
						playid = 101;
					} else if (playWay.equals("12")) {
						playid = 102;
					} else if (playWay.equals("13")) {
						playid = 103;
					} else {
						playid = 0;
					}
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", "单式", (byte) 1, (byte) playid);
				} else if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
					// Codes are mapped in the order 01, 02, 04, 06, 07, 05, 08, 03 onto 0 to 7.
					int playid = 1;
					if (playWay.equals("01")) {
						playid = 0;
					} else if (playWay.equals("02")) {
						playid = 1;
					} else if (playWay.equals("04")) {
						playid = 2;
					} else if (playWay.equals("06")) {
						playid = 3;
					} else if (playWay.equals("07")) {
						playid = 4;
					} else if (playWay.equals("05")) {
						playid = 5;
					} else if (playWay.equals("08")) {
						playid = 6;
					} else if (playWay.equals("03")) {
						playid = 7;
					} else {
						playid = 0;
					}
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", "单式", (byte) 44, (byte) playid);
				} else if (lotteryId.equals("122")) {
					// "01" to "11" map in order onto 0 to 10, and anything else gives 0.
					int playid = 1;
					if (playWay.equals("01")) {
						playid = 0;
					} else if (playWay.equals("02")) {
						playid = 1;
					} else if (playWay.equals("03")) {
						playid = 2;
					} else if (playWay.equals("04")) {
						playid = 3;
					} else if (playWay.equals("05")) {
						playid = 4;
					} else if (playWay.equals("06")) {
						playid = 5;
					} else if (playWay.equals("07")) {
						playid = 6;
					} else if (playWay.equals("08")) {
						playid = 7;
					} else if (playWay.equals("09")) {
						playid = 8;
					} else if (playWay.equals("10")) {
						playid = 9;
					} else if (playWay.equals("11")) {
						playid = 10;
					} else {
						playid = 0;
					}
					ticket = LotteryBetHelper.createTicket(lotteryId, "01", "单式", (byte) 45, (byte) playid);
				}

				// notifyDataSetChanged and startIdleTimer run whether or not a ticket was added.
				if (ticket != null)
					betItems.add(ticket);
				betAdapter.notifyDataSetChanged();
				startIdleTimer();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shuzicai_confirm_layout);

		// Reads the factory extras. "isluck" and "iscomformloadproject" default to false when
		// absent.
		Bundle bundle = getIntent().getExtras();
		betItems = (ArrayList<ScoreLine>) bundle.getSerializable("list");

		lotteryId = bundle.getString("lotteryid");
		isChaodan = bundle.getBoolean("ischaodan");
		issue = bundle.getString("issue");
		// A missing issue triggers a lottery info request and the wait logo. The 1583 result fills
		// issue and the title later.
		if (issue == null || issue.equals("")) {
			requestSender.send(getClass().getName(), RequestBuilder.buildLotteryRequest(
							getDataCallback(), ClientConfig.getInstance(), lotteryId));
			initLogoWait(true);
		}
		isJointBuy = bundle.getBoolean("ishemai");

		playWay = bundle.getString("playway");
		betWay = bundle.getString("betway");
		isLucky = bundle.getBoolean("isluck");

		appContext = this;

		setTitleWithSuffix(LotteryUtil.getLotteryName(lotteryId), issue);

		if (isChaodan) {
			hideLeftButton();
			setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
		} else {
			setRightVisible(false);
			setBackButton(this);
		}

		addRandomButton = (Button) findViewById(R.id.shuzicaiconfirm_btn_addrandombet);
		addNormalButton = (Button) findViewById(R.id.shuzicaiconfirm_btn_addnormalbet);
		multipleAddButton = (Button) findViewById(R.id.shuzicaiconfirm_btn_beitouadd);
		multipleMinusButton = (Button) findViewById(R.id.shuzicaiconfirm_btn_beitouminus);
		privacyButton = (Button) findViewById(R.id.shuzicaiconfirm_btn_private);
		betButton = (Button) findViewById(R.id.shuzicaiconfirm_btn_touzhu);
		chaseButton = (Button) findViewById(R.id.shuzicaiconfirm_btn_zhuihao);
		additionalCheckBox = (CheckBox) findViewById(R.id.shuzicaiconfirm_cb_zhuijia);
		jointBuyCheckBox = (CheckBox) findViewById(R.id.shuzicaiconfirm_cb_hemai);

		multipleText = (TextView) findViewById(R.id.shuzicaiconfirm_tv_beitou);
		balanceText = (TextView) findViewById(R.id.shuzicaiconfirm_tv_balance);
		payText = (TextView) findViewById(R.id.shuzicaiconfirm_tv_shouldpay);
		betCountText = (TextView) findViewById(R.id.shuzicaiconfirm_tv_betcount);
		multipleLayout = (LinearLayout) findViewById(R.id.shuzicaiconfirm_ll_beitou);
		inputNumLayout = (LinearLayout) findViewById(R.id.include_ll_inputnum);

		aboveInputLayout = (LinearLayout) findViewById(R.id.shuzicaiconfirm_ll_aboveinputnum);
		betListView = (ListView) findViewById(R.id.shuzicaiconfirm_listView_betContents);
		prizeText = (TextView) findViewById(R.id.tv_jiangjin);
		confirmLayout = (LinearLayout) findViewById(R.id.confirm_lin);
		// Posted to the view's queue, so it runs after onCreate returns rather than during it.
		inputNumLayout.post(new PostLayoutRunnable(this));

		// Countdown of 10 seconds bound to the multiple text and input panel. slideInputPanel
		// stops it when the panel opens.
		countDownTimer = new CountDownHelper(multipleText, inputNumLayout, 10 * 1000, new CountDownTickListener(this));

		multipleText.addTextChangedListener(new AmountTextWatcher(this));

		if (isJointBuy) {
			betButton.setText("发起");
			chaseButton.setTextColor(getResources().getColor(R.color.white1));
		}

		multipleAddButton.setOnClickListener(this);
		multipleMinusButton.setOnClickListener(this);
		privacyButton.setOnClickListener(this);
		betButton.setOnClickListener(this);
		addNormalButton.setOnClickListener(this);
		addRandomButton.setOnClickListener(this);

		// These lotteries hide the joint-buy box. The others start it from the "ishemai" extra.
		if (lotteryId.equals("119") || lotteryId.equals("006")
						|| lotteryId.equals("014")
						|| lotteryId.equals("107")
						|| lotteryId.equals("011")
						|| lotteryId.equals("012")
						|| lotteryId.equals("122")
						|| lotteryId.equals("121")
						|| lotteryId.equals("013")
						|| lotteryId.equals("019")) {
			jointBuyCheckBox.setVisibility(View.GONE);
		} else {
			jointBuyCheckBox.setChecked(isJointBuy);

			jointBuyCheckBox.setOnCheckedChangeListener(new JointBuyCheckListener(this));
		}

		// Random add is disabled for dan-tuo and sum bet ways, and for "012" and "013" play ways
		// 03 and 04.
		if (betWay.equals("胆拖") || betWay.equals("和值") || betWay.equals("二星组选胆拖")) {
			addRandomButton.setEnabled(false);
			addRandomButton.setTextColor(getResources().getColor(R.color.gray));
		} else if ((lotteryId.equals("012") || lotteryId.equals("013"))
						&& (playWay.equals("03") || playWay.equals("04"))) {
			addRandomButton.setEnabled(false);
			addRandomButton.setTextColor(getResources().getColor(R.color.gray));
		}

		betAdapter = new BetContentAdapter(this);
		betListView.setAdapter(betAdapter);

		// The additional-bet box exists only for "113". It starts checked for play way "01",
		// matching what getPlayWay returns.
		if (lotteryId.equals("113")) {
			confirmLayout.setVisibility(View.VISIBLE);
			additionalCheckBox.setVisibility(View.VISIBLE);
			additionalCheckBox.setOnCheckedChangeListener(new AdditionalCheckListener(this));
			additionalCheckBox.setOnClickListener(new AdditionalClickListener(this));
			if (playWay.equals("01")) {
				additionalCheckBox.setChecked(true);
			}
		}

		multipleLayout.setOnClickListener(this);
		chaseButton.setOnClickListener(this);

		// The balance is fetched only for a logged-in user, so otherwise balance stays 0.0.
		if (isLoggedIn())
			requestUserInfo();

		startIdleTimer();

		// Mirrors the request-16 handling in onActivityResult but does not read "maxqishu".
		// "zhuihaodatas" must be present or chaseList.size() fails.
		if (getIntent().getExtras().getBoolean("iscomformloadproject")) {
			Intent intent = getIntent();
			chaseList = (ArrayList<ScoreRatio>) intent.getExtras().getSerializable("zhuihaodatas");
			issueList = intent.getExtras().getStringArrayList("issuelist");
			stopOnWin = intent.getExtras().getBoolean("zhuiting");
			if (chaseList.size() > 1) {
				chaseIndex = chaseList.size() - 1;
				isChasing = true;
				multipleLayout.setEnabled(false);
				multipleAddButton.setEnabled(false);
				multipleMinusButton.setEnabled(false);

				if (inputNumLayout.getVisibility() == View.VISIBLE) {
					slideInputPanel(false);
				}

				multipleText.setText("" + chaseList.get(0).base);
				chaseButton.setText("追号" + (chaseList.size() - 1) + "期");
				chaseButton.setBackgroundResource(R.drawable.touzhu_zhuihao);
			} else {
				if (chaseList.size() > 0)
					unitPrice = (short) chaseList.get(0).base;
				multipleText.setText(unitPrice + "");
				resetChase();
			}

			startIdleTimer();
		}
	}

	/**
	 * In chaodan mode back returns false without finishing. Otherwise the result is set and finish
	 * is called before super also handles the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isChaodan) {
				return false;
			} else
				finishWithResult();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The privacy label comes from the "touzhu_open" preference. An unrecognised label is
	 * displayed, but privacyMode keeps its previous value.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		String obj = SharedPrefsUtil.getString2(appContext, "touzhu_open");
		if (obj == null || "".equals(obj)) {
			privacyButton.setText("公开");
		} else {
			privacyButton.setText(obj);
			if ("公开".equals(obj)) {
				privacyMode = 0;
			}
			if ("保密".equals(obj)) {
				privacyMode = 1;
			}
			if ("截止后公开".equals(obj)) {
				privacyMode = 2;
			}
			if ("隐藏".equals(obj)) {
				privacyMode = 4;
			}
		}
	}

	/**
	 * pendingFlag triggers at most one balance refresh per start and is cleared whether or not the
	 * user is logged in.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (pendingFlag && isLoggedIn())
			requestUserInfo();
		pendingFlag = false;
	}
}
