/*
 * Runs the betting screen for a five-position digit lottery. Seven cached option lists (five digit
 * rows 0–9 and two four-entry attribute rows) back seven grid adapters; setPlayType decides which
 * rows are visible and rebuilds their adapters. Checked options become per-position vectors in
 * selectedBets, which LotteryBetHelper counts and formats synchronously, except for types 9–11,
 * where distributeBets hands them to BettingCalculator and the result returns through
 * dataCallback2. Server replies reach onResult under numeric codes: 1583 for the current issue and
 * remaining time, 1544 for recent draws, 1550 for scrolling info and 805 for statistics that
 * restoreSelections writes onto the options. onCreate creates all seven adapters before
 * onPlayWaySelected runs, because clearSelections and notifyAllAdapters use every one of them.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.model.LotteryDetail;
import com.sylevo.caibo.model.BetOption;
import com.sylevo.betting.BettingCalculator;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.bet.RealInfoReply;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.lottery.response.AccountRequest;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.lottery.response.NameRequest;
import com.sylevo.zgzcw.R;
import com.zentarex.common.ArrayUtil;
import com.zentarex.util.RandomException;
import com.zentarex.common.RandomUtil;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;
import com.zentarex.control.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/*
 * 重庆时时彩
 */
public class ChongQingShiShiCaiActivity extends NumLotteryActivity implements
		View.OnClickListener {
	/**
	 * Tag passed to FileLogger when playInfoAnimation fails to format an info line.
	 */
	static String logTag = "ChongQingShiShiCaiActivity";
	/**
	 * Bet count for the current selection. The submitBetForType branches and updateBetSummary
	 * write it; startIdleTimer reads it and onClick doubles it to check the money limit.
	 */
	int comboCount = 0;
	LinearLayout rowLayout3;
	TextView lastWinText;
	TextView thousandsText;
	public static int codeTypeFive = 5;
	GridView gridView6;
	GridView gridView7;
	GridItemAdapter ballAdapter1;
	GridView gridView5;
	GridView gridView4;
	GridView gridView3;
	TextView countdownView;
	TextView realtimeInfoText;
	TextView hundredsText;
	/**
	 * Per-digit values for the fourth digit row, keyed by digit 0–9. They are filled from reply
	 * 805 and written onto the options by restoreSelections.
	 */
	SparseArray<Integer> col4Map;
	/**
	 * Maps a position index 0–4 to the labels checked in that position. submitBetForType replaces
	 * it with a fresh map on every call, and startIdleTimer passes it into the ScoreLine.
	 */
	HashMap<Integer, Vector<String>> selectedBets;
	public static int codeTypeThree = 3;
	/**
	 * Draw lines from the last 1544 reply. Only element 0 is compared to decide whether a new draw
	 * has arrived.
	 */
	String[] lastWinNumbers;
	GridItemAdapter ballAdapter6;
	GridItemAdapter ballAdapter7;
	GridItemAdapter ballAdapter4;
	GridItemAdapter ballAdapter5;
	GridItemAdapter ballAdapter2;
	GridView gridView2;
	GridItemAdapter ballAdapter3;
	/**
	 * Values for the four entries of attribute row 6, keyed 0–3 and filled from option group 11 of
	 * reply 805.
	 */
	SparseArray cellAmountMap;
	SparseArray<Integer> col2Map;
	LinearLayout rowLayout1;
	LinearLayout rowLayout5;
	/**
	 * Values for the four entries of attribute row 7, keyed 0–3. Its size also decides whether the
	 * attribute branches of clearMissLabels and restoreSelections run at all.
	 */
	SparseArray cellBonusMap;
	ArrayList<BonusOption> ballList7;
	/**
	 * Bet lines handed to distributeBets and on to BettingCalculator. onCreate creates the list;
	 * types 10 and 11 clear it before encoding, type 9 does not.
	 */
	ArrayList<String> betLines;
	Rect hitRect2 = new Rect();
	Rect hitRect1 = new Rect();
	LinearLayout rowLayout4;
	/**
	 * Shared BettingCalculator instance. onCreate points its handler at dataCallback2, so results
	 * of calculate come back through ChongQingMessageHandler and not as a return value.
	 */
	BettingCalculator lotteryEngine;
	TextView unitsText;
	public static int codeTypeFour = 4;
	ArrayList<BonusOption> ballList4;
	TextView nextIssueText;
	TextView prizeText;
	/**
	 * Number of values applyRandomPick draws. onPlayWaySelected sets it per play type, for example
	 * 3 for type 5 and 5 for types 7 and 8.
	 */
	int pickCount = 0;
	SparseArray<Integer> col5Map;
	ArrayList<LotteryDetail> lotteryRecords;
	/**
	 * Realtime info reply from code 1550. playInfoAnimation walks its items with scrollIndex,
	 * wrapping back to 0.
	 */
	RealInfoReply drawInfo;
	/**
	 * Index of the next info item to show; it wraps to 0 whenever it reaches the item count.
	 */
	int scrollIndex = 0;
	LinearLayout rowLayout2;
	TextView tensText;
	/**
	 * Upper value bound for the random draw. It is 4 for the attribute type 0 and 9 for the digit
	 * types, and it also limits how many options applyRandomPick scans per row.
	 */
	int pickRange = 0;
	/**
	 * Animation states for the info line: 1 shows the next item with a slide-in, 2 uses the stop
	 * animation, 3 slides out downward, and any other value hides the text and restarts the
	 * scroll.
	 */
	int stateSpin = 1;
	int stateStop = 2;
	int stateBottomOut = 3;
	int animState = stateSpin;
	ArrayList<BonusOption> ballList5;
	TimerTask refreshTask;
	GridView gridView1;
	SparseArray<Integer> col3Map;
	ArrayList<BonusOption> ballList6;
	ArrayList<BonusOption> ballList2;
	ArrayList<BonusOption> ballList3;
	Rect hitRect3 = new Rect();
	Rect hitRect4 = new Rect();
	ArrayList<BonusOption> ballList1;
	/**
	 * Set to true once a non-null 805 statistics reply has been received.
	 */
	Boolean hasRecords = false;
	/**
	 * Timer cancelled in onDestroy when it exists.
	 */
	Timer timer2 = null;
	ListView topListView;
	LinearLayout topClickLayout;
	Animation slideAnimation;
	public static int codeTypeTwo = 2;
	public static int codeTypeOne = 1;
	TextView rowHint1;
	TextView rowHint2;
	TextView rowHint3;
	TextView rowHint4;
	TextView rowHint5;
	String issueSuffix;
	String remainingTimeText;
	/**
	 * Countdown text taken from the part of remainTime after the first colon, so "01:02:03" gives
	 * "02:03". updateIssueView parses its first two characters to choose the colour.
	 */
	String countdownClock = "00:00";
	/**
	 * Tracked issue of the previous draw; the shown code does not write it.
	 */
	String lastIssue = null;
	boolean firstRound = true;
	/**
	 * Set when the 1583 reply reports the lottery closed; updateIssueView then shows the closed
	 * text in place of a countdown.
	 */
	boolean isClosed = false;
	/**
	 * Keeps the issue-detail and recent-draw requests to one round per activity, however many 1583
	 * replies arrive.
	 */
	boolean historyRequested = false;
	/**
	 * Remaining time in seconds, computed from remainTime in the 1583 handler, for example
	 * "01:02:03" gives 3600 + 120 + 3 = 3723.
	 */
	long remainingSeconds = 0L;
	/**
	 * Current play type, 0–11. It selects the visible rows, the bet rule in submitBetForType, the
	 * random-pick strategy, the prize hint and the play-way code.
	 */
	int playType;
	/**
	 * Count of checked options in row 2, recomputed by checkBallSelection for the rule that allows
	 * at most one.
	 */
	int selectedCountSecond = 0;
	/**
	 * Count of checked options in row 1, kept by countFirstSelected. onClick requires at least 2
	 * for type 4.
	 */
	int selectedCountFirst = 0;
	float touchX1 = 0.0F;
	float touchY1 = 0.0F;
	float touchX2 = 0.0F;
	float touchY2 = 0.0F;
	boolean isDragging = false;
	/**
	 * Refresh interval, 90 until a 1583 reply carries a non-empty interval, which must parse as an
	 * int.
	 */
	int serverInterval = 90;

	/**
	 * Reads the last play way saved in shared preferences, using an empty string when none is
	 * stored. It then overrides the result whenever playWay holds one of the six codes that
	 * startIdleTimer assigns (23, 01, 02, 03, 05, 14).
	 */
	private String getPlayWayName() {
		String string2 = SharedPrefsUtil.getString2(this, "cqshishicailastplayway");
		if (null == string2) string2 = "";
		if (playWay.equals("23")) {
			string2 = "";
		} else if (playWay.equals("01")) {
			string2 = "";
		} else if (playWay.equals("02")) {
			string2 = "";
		} else if (playWay.equals("03")) {
			string2 = "";
		} else if (playWay.equals("05")) {
			string2 = "";
		} else if (playWay.equals("14")) {
			string2 = "";
		}
		return string2;
	}

	/**
	 * Stores each non-empty vector under its position key 0–4, so empty positions are absent from
	 * selectedBets and distributeBets sees them as null. It logs the formatted bet string and
	 * returns comboCount, which every caller has just set to 0.
	 */
	private int encodeBetVectors(final Vector<String> vector, final Vector<String> vector2, final Vector<String> vector3, final Vector<String> vector4, final Vector<String> vector5) {
        if (vector.size() != 0) {
            this.selectedBets.put(0, vector);
        }
        if (vector2.size() != 0) {
            this.selectedBets.put(1, vector2);
        }
        if (vector3.size() != 0) {
            this.selectedBets.put(2, vector3);
        }
        if (vector4.size() != 0) {
            this.selectedBets.put(3, vector4);
        }
        if (vector5.size() != 0) {
            this.selectedBets.put(4, vector5);
        }
        FileLogger.logDebug("", "时时彩投注格式:" + LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte)0, (byte)9));
        return this.comboCount;
    }

	/**
	 * Builds a launch intent that carries the issue, play way (s2), bet way (s3), a ball list and
	 * fixed flags: not chaodan, luck on. Note that the play way comes before the bet way in the
	 * parameters but after it in the bundle writes.
	 */
	public static Intent createIntentWithList(final Context context, final String s, final String s2, final String s3, final ArrayList<ScoreLine> list) {
		final Intent intent = new Intent(context, ChongQingShiShiCaiActivity.class);
		final Bundle extras = new Bundle();
		extras.putString(EXTRA_ISSUE, s);
		extras.putString(EXTRA_BET_WAY, s3);
		extras.putString(EXTRA_PLAY_WAY, s2);
		extras.putBoolean(EXTRA_IS_CHAODAN, false);
		extras.putBoolean(EXTRA_LUCK, true);
		extras.putSerializable(EXTRA_BALL_LIST, list);
		intent.putExtras(extras);
		return intent;
	}


	/**
	 * Builds a launch intent that carries only the issue and the hemai flag.
	 */
	public static Intent createIntent(final Context context, final String s, final boolean b) {
		final Intent intent = new Intent(context, ChongQingShiShiCaiActivity.class);
		intent.putExtra(EXTRA_ISSUE, s);
		intent.putExtra(EXTRA_IS_HEMAI, b);
		return intent;
	}
	
	/**
	 * Rebuilds selectedBets from the checked options and derives the bet count for play type b.
	 * Every branch resets comboCount to 0 first, so an incomplete selection shows zero bets.
	 */
	void submitBetForType(final byte b) {
        this.selectedBets = new HashMap<Integer, Vector<String>>();
        final Vector<String> vector = new Vector<String>();
        final Vector<String> vector2 = new Vector<String>();
        final Vector<String> vector3 = new Vector<String>();
        final Vector<String> vector4 = new Vector<String>();
        final Vector<String> vector5 = new Vector<String>();
        // Digit rows 1–5 fill vectors 1–5 with the formatted number labels, in list order.
        for (int i = 0; i < this.getBallList(1).size(); ++i) {
            if (this.getBallList(1).get(i).isChecked()) {
                vector.add(StringUtils.numberLabel(this.getBallList(1).get(i).getNumber()));
            }
        }
        for (int j = 0; j < this.getBallList(2).size(); ++j) {
            if (this.getBallList(2).get(j).isChecked()) {
                vector2.add(StringUtils.numberLabel(this.getBallList(2).get(j).getNumber()));
            }
        }
        for (int k = 0; k < this.getBallList(3).size(); ++k) {
            if (this.getBallList(3).get(k).isChecked()) {
                vector3.add(StringUtils.numberLabel(this.getBallList(3).get(k).getNumber()));
            }
        }
        for (int l = 0; l < this.getBallList(4).size(); ++l) {
            if (this.getBallList(4).get(l).isChecked()) {
                vector4.add(StringUtils.numberLabel(this.getBallList(4).get(l).getNumber()));
            }
        }
        for (int n = 0; n < this.getBallList(5).size(); ++n) {
            if (this.getBallList(5).get(n).isChecked()) {
                vector5.add(StringUtils.numberLabel(this.getBallList(5).get(n).getNumber()));
            }
        }
        // Attribute rows 6 and 7 append their raw numbers to the first two vectors, so type 0
        // reuses positions 0 and 1 for its two attribute picks.
        for (int n2 = 0; n2 < this.getBallList(6).size(); ++n2) {
            if (this.getBallList(6).get(n2).isChecked()) {
                vector.add(String.valueOf(this.getBallList(6).get(n2).getNumber()));
            }
        }
        for (int n3 = 0; n3 < this.getBallList(7).size(); ++n3) {
            if (this.getBallList(7).get(n3).isChecked()) {
                vector2.add(String.valueOf(this.getBallList(7).get(n3).getNumber()));
            }
        }
        // Type 0 needs at least one pick in both attribute rows. After this block, b == 0 also
        // runs through the else chain below but matches none of its branches.
        if (b == 0) {
            this.comboCount = 0;
            if (vector.size() != 0 && vector2.size() != 0) {
	            this.selectedBets.put(1, vector2);
	            this.selectedBets.put(0, vector);
	            this.comboCount = LotteryBetHelper.countBets(this.selectedBets, (byte)0, (byte)0);
	            this.betCodeText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte)0, (byte)0);
	            FileLogger.logDebug("", "" + this.betCodeText);
	            this.logDebug("" + this.comboCount);
            }
            this.updateBetSummary(this.comboCount);
        }
        // Type 1 uses position 0 alone; any non-empty first row gives a count.
        if (b == 1) {
            this.comboCount = 0;
            if (vector.size() != 0) {
                this.selectedBets.put(0, vector);
                this.comboCount = LotteryBetHelper.countBets(this.selectedBets, (byte)0, (byte)0);
                this.betCodeText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte)0, (byte)0);
                FileLogger.logDebug("", "" + this.betCodeText);
                this.logDebug("" + this.comboCount);
            }
            this.updateBetSummary(this.comboCount);
        }
        else if (b != 3 && b != 2 && b != 4) {
            // Type 5 requires the first three positions to be non-empty before counting.
            if (b == 5) {
                this.comboCount = 0;
                if (vector.size() != 0 && vector2.size() != 0 && vector3.size() != 0) {
	                this.selectedBets.put(0, vector);
	                this.selectedBets.put(1, vector2);
	                this.selectedBets.put(2, vector3);
	                this.comboCount = LotteryBetHelper.countBets(this.selectedBets, (byte)0, (byte)0);
	                this.betCodeText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte)0, (byte)0);
	                FileLogger.logDebug("", "" + this.betCodeText);
	                this.logDebug("" + this.comboCount);
                }
                this.updateBetSummary(this.comboCount);
            }
            else if (b == 6) {
                this.comboCount = 0;
                if (vector.size() != 0 && vector2.size() != 0 && vector3.size() != 0 && vector4.size() != 0) {
                    this.selectedBets.put(0, vector);
                    this.selectedBets.put(1, vector2);
                    this.selectedBets.put(2, vector3);
                    this.selectedBets.put(3, vector4);
                    this.comboCount = LotteryBetHelper.countBets(this.selectedBets, (byte)0, (byte)0);
                    this.betCodeText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte)0, (byte)0);
                    FileLogger.logDebug("", "" + this.betCodeText);
                    this.logDebug("" + this.comboCount);
                }
                this.updateBetSummary(this.comboCount);
            }
            else if (b != 7 && b != 8) {
                // Types 9–11 do not count here. The vectors are stored by encodeBetVectors and
                // distributeBets needs at least 1, 2 or 3 non-empty positions; the summary is
                // updated later from the calculator's callback or set to 0 by distributeBets.
                if (b == 9) {
                    this.comboCount = 0;
                    this.encodeBetVectors(vector, vector2, vector3, vector4, vector5);
                    // Guarantees at least one line in betLines before the calculator uses it.
                    if (this.betLines.size() <= 0) {
                        this.betLines.add("");
                    }
                    this.distributeBets(this.betLines, 1);
                }
                else if (b == 10) {
                    // Type 10 clears betLines before encoding, so earlier lines are not resent,
                    // and then asks for at least two positions.
                    this.comboCount = 0;
                    this.betLines.clear();
                    this.encodeBetVectors(vector, vector2, vector3, vector4, vector5);
                    if (this.betLines.size() <= 0) {
                        this.betLines.add("");
                    }
                    this.distributeBets(this.betLines, 2);
                }
                else if (b == 11) {
                    // Type 11 works the same way with a minimum of three positions.
                    this.comboCount = 0;
                    this.betLines.clear();
                    this.encodeBetVectors(vector, vector2, vector3, vector4, vector5);
                    if (this.betLines.size() <= 0) {
                        this.betLines.add("");
                    }
                    this.distributeBets(this.betLines, 3);
                }
            }
            else {
                // Types 7 and 8 check that the first four positions are non-empty and store the
                // fifth vector as collected.
                this.comboCount = 0;
                if (vector.size() != 0 && vector2.size() != 0 && vector3.size() != 0 && vector4.size() != 0) {
                    this.selectedBets.put(0, vector);
                    this.selectedBets.put(1, vector2);
                    this.selectedBets.put(2, vector3);
                    this.selectedBets.put(3, vector4);
                    this.selectedBets.put(4, vector5);
                    this.comboCount = LotteryBetHelper.countBets(this.selectedBets, (byte)0, (byte)0);
                    this.betCodeText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte)0, (byte)0);
                    FileLogger.logDebug("", "" + this.betCodeText);
                    this.logDebug("" + this.comboCount);
                }
                this.updateBetSummary(this.comboCount);
            }
        }
        else {
            // Types 2, 3 and 4 need both of the first two positions. Both inner branches store the
            // same two keys and count them the same way.
            this.comboCount = 0;
            if (vector.size() != 0 && vector2.size() != 0) {
                if (b == 4) {
                    this.selectedBets.put(0, vector);
                    this.selectedBets.put(1, vector2);
                    this.comboCount = LotteryBetHelper.countBets(this.selectedBets, (byte)0, (byte)0);
                    this.betCodeText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte)0, (byte)0);
                    this.logDebug("" + this.comboCount);
                }
                else {
                    this.selectedBets.put(0, vector);
                    this.selectedBets.put(1, vector2);
                    this.comboCount = LotteryBetHelper.countBets(this.selectedBets, (byte)0, (byte)0);
                    this.betCodeText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte)0, (byte)0);
                    this.logDebug("" + this.comboCount);
                }
            }
            this.updateBetSummary(this.comboCount);
        }
    }

	/**
	 * Compacts the sizes of the non-empty positions, in position order, into an int array and
	 * passes it to BettingCalculator.calculate together with the bet lines and an all-false flag
	 * array. When fewer than n positions hold picks, it shows a zero summary instead.
	 */
	private void distributeBets(final ArrayList<String> list, final int n) {
        this.betLines = list;
        int numeral = 0;
        int n3;
        int n2;
        if (this.selectedBets.get(0) != null && this.selectedBets.get(0).size() != 0) {
            n2 = 1;
            n3 = this.selectedBets.get(0).size();
        }
        else {
            n3 = 0;
            n2 = 0;
        }
        // The variables shift meaning as the checks proceed. Afterwards n3, n2, n4, n5 and n6 hold
        // the sizes of positions 0–4 (0 when empty), and n7 counts the non-empty positions.
        // Example: 3 picks at position 0 and 2 at position 2 give n3=3, n4=2 and n7=2.
        int n4;
        if (this.selectedBets.get(1) != null && this.selectedBets.get(1).size() != 0) {
            n4 = n2 + 1;
            n2 = this.selectedBets.get(1).size();
        }
        else {
            n4 = n2;
            n2 = 0;
        }
        int n5;
        if (this.selectedBets.get(2) != null && this.selectedBets.get(2).size() != 0) {
            n5 = n4 + 1;
            n4 = this.selectedBets.get(2).size();
        }
        else {
            n5 = n4;
            n4 = 0;
        }
        int n6;
        if (this.selectedBets.get(3) != null && this.selectedBets.get(3).size() != 0) {
            n6 = n5 + 1;
            n5 = this.selectedBets.get(3).size();
        }
        else {
            n6 = n5;
            n5 = 0;
        }
        int n7;
        if (this.selectedBets.get(4) != null && this.selectedBets.get(4).size() != 0) {
            n7 = n6 + 1;
            n6 = this.selectedBets.get(4).size();
        }
        else {
            n7 = n6;
            n6 = 0;
        }
        // Continuing the example with n=1: the array becomes [3, 2]. All work happens in the first
        // pass of the outer loop, because each size is zeroed once copied, so later passes change
        // nothing.
        if (n7 >= n) {
            final int[] array = new int[n7];
            final Boolean[] array2 = new Boolean[n7];
            for (int i = 0; i < n7; ++i) {
                array2[i] = false;
            }
            for (int j = 0; j < n7; ++j) {
                if (n3 != 0) {
                    array[j] = n3;
                    n3 = 0;
                    ++numeral;
                }
                if (n2 != 0) {
                    array[numeral] = n2;
                    n2 = 0;
                    ++numeral;
                }
                if (n4 != 0) {
                    array[numeral] = n4;
                    n4 = 0;
                    ++numeral;
                }
                if (n5 != 0) {
                    array[numeral] = n5;
                    n5 = 0;
                    ++numeral;
                }
                if (n6 != 0) {
                    array[numeral] = n6;
                    n6 = 0;
                    ++numeral;
                }
            }
            this.lotteryEngine.calculate(array, list, array2, 1);
        }
        else {
            this.updateBetSummary(0);
        }
    }

	/**
	 * Returns the cached option list for row n, creating it on first use. Rows 1–5 hold digits 0–9
	 * with number labels; rows 6 and 7 hold four entries with attribute labels. Each option's type
	 * equals its row number through mapPositionType. Any other n gets a new empty list on every
	 * call, so loops over it do nothing.
	 */
	public final ArrayList<BonusOption> getBallList(final int n) {
        ArrayList<BonusOption> list = null;
        switch (n) {
            default: {
                list = new ArrayList<BonusOption>();
                break;
            }
            case 1: {
                if (this.ballList1 == null) {
                    this.ballList1 = new ArrayList<BonusOption>();
                    for (int i = 0; i < 10; ++i) {
                        this.ballList1.add(new BonusOption(i, StringUtils.numberLabel(i), 2, mapPositionType(1)));
                    }
                }
                return this.ballList1;
            }
            case 2: {
                if (this.ballList2 == null) {
                    this.ballList2 = new ArrayList<BonusOption>();
                    for (int j = 0; j < 10; ++j) {
                        this.ballList2.add(new BonusOption(j, StringUtils.numberLabel(j), 2, mapPositionType(2)));
                    }
                }
                return this.ballList2;
            }
            case 3: {
                if (this.ballList3 == null) {
                    this.ballList3 = new ArrayList<BonusOption>();
                    for (int k = 0; k < 10; ++k) {
                        this.ballList3.add(new BonusOption(k, StringUtils.numberLabel(k), 2, mapPositionType(3)));
                    }
                }
                return this.ballList3;
            }
            case 4: {
                if (this.ballList4 == null) {
                    this.ballList4 = new ArrayList<BonusOption>();
                    for (int l = 0; l < 10; ++l) {
                        this.ballList4.add(new BonusOption(l, StringUtils.numberLabel(l), 2, mapPositionType(4)));
                    }
                }
                return this.ballList4;
            }
            case 5: {
                if (this.ballList5 == null) {
                    this.ballList5 = new ArrayList<BonusOption>();
                    for (int n2 = 0; n2 < 10; ++n2) {
                        this.ballList5.add(new BonusOption(n2, StringUtils.numberLabel(n2), 2, mapPositionType(5)));
                    }
                }
                return this.ballList5;
            }
            case 6: {
                if (this.ballList6 == null) {
                    this.ballList6 = new ArrayList<BonusOption>();
                    for (int n3 = 0; n3 < 4; ++n3) {
                        this.ballList6.add(new BonusOption(n3, StringUtils.attributeLabel(n3), 2, mapPositionType(6)));
                    }
                }
                return this.ballList6;
            }
            case 7: {
                if (this.ballList7 == null) {
                    this.ballList7 = new ArrayList<BonusOption>();
                    for (int n4 = 0; n4 < 4; ++n4) {
                        this.ballList7.add(new BonusOption(n4, StringUtils.attributeLabel(n4), 2, mapPositionType(7)));
                    }
                }
                return this.ballList7;
            }
        }
        return list;
    }

    // Returns false when the selection breaks the dan/tuo rules
    boolean checkBallSelection(BonusOption ball) {
        boolean valid = false;
        selectedCountSecond = 0;
        countFirstSelected();
        // Only a click in row 2 triggers the at-most-one check. Clicks in other rows go straight
        // to the overlap scan.
        if (ball.getType() == 2) {
            for (int i = 0; i < getBallList(2).size(); i++) {
                if (getBallList(2).get(i).isChecked()) {
                    selectedCountSecond++;
                }
            }
            if (selectedCountSecond > 1) {
                showLongToast("\u6700\u591a\u9009\u4e00\u4e2a\u80c6\u7801");
                return valid;
            }
        }
        int i = 0;
        while (true) {
            if (i >= getBallList(1).size()) {
                valid = true;
                break;
            }
            if (getBallList(1).get(i).isChecked() && getBallList(2).get(i).isChecked()) {
                showLongToast("\u4e0d\u53ef\u91cd\u590d\u9009\u7403");
                break;
            }
            i++;
        }
        return valid;
    }

    /**
     * Runs the same row 1 / row 2 overlap check as checkBallSelection, without the count rule. It
     * returns false after the first shared digit, with a toast.
     */
    boolean hasNoRepeatedBall() {
        boolean valid = false;
        for (int i = 0; i < getBallList(1).size(); i++) {
            if (getBallList(1).get(i).isChecked() && getBallList(2).get(i).isChecked()) {
                showLongToast("\u4e0d\u53ef\u91cd\u590d\u9009\u7403");
                return valid;
            }
        }
        valid = true;
        return valid;
    }

    /**
     * Sets every option's selectedIndex to -1, the reset value, then reapplies highlightMax and
     * refreshes the grids. Each branch runs only when its statistics map has entries and the row
     * is full length, so an early call before reply 805 changes nothing.
     */
    void clearMissLabels() {
        if (ArrayUtil.contains(playType, new int[]{})) {
            int size = getBallList(6).size();
            if (getCellBonusMap().size() > 0 && size >= 4) {
                for (int i = 0; i < size; i++) {
                    getBallList(6).get(i).setSelectedIndex(-1);
                    getBallList(7).get(i).setSelectedIndex(-1);
                }
                highlightMax(getBallList(6));
                highlightMax(getBallList(7));
                onMissionChanged();
            }
        } else {
            int size = getBallList(3).size();
            if (getCol1Map().size() > 0 && size >= 10) {
                for (int i = 0; i < size; i++) {
                    getBallList(1).get(i).setSelectedIndex(-1);
                    getBallList(2).get(i).setSelectedIndex(-1);
                    getBallList(3).get(i).setSelectedIndex(-1);
                    getBallList(4).get(i).setSelectedIndex(-1);
                    getBallList(5).get(i).setSelectedIndex(-1);
                }
                highlightMax(getBallList(1));
                highlightMax(getBallList(2));
                highlightMax(getBallList(3));
                highlightMax(getBallList(4));
                highlightMax(getBallList(5));
                onMissionChanged();
            }
        }
    }

    // Shows the next realtime info line or switches the info animation state
    void playInfoAnimation(int state) {
        int animId;
        if (state == stateSpin) {
            if (scrollIndex >= drawInfo.items.size()) {
                scrollIndex = 0;
            }
            // An item is split at "@" into a label and a body, and the body is split into three
            // coloured parts. Any formatting exception is logged, so one malformed item does not
            // stop the rotation.
            try {
                String[] parts = drawInfo.items.get(scrollIndex).split("@");
                int indexOf = parts[1].indexOf("");
                int indexOf1 = parts[1].indexOf("");
                String highlight = parts[1].substring(indexOf + 2, indexOf1);
                String head = parts[1].substring(0, indexOf + 2);
                String tail = parts[1].substring(indexOf + 2 + highlight.length(), parts[1].length());
                if (parts != null) {
                    if (parts.length == 2) {
                        realtimeInfoText.setText(Html.fromHtml("<font color='black'>" + parts[0]
                                + "  </font><font color='#7c7c7c'>" + head + "</font><font color='red'>" + highlight
                                + "</font><font color='#7c7c7c'>" + tail + "</font>"));
                    } else if (parts.length == 0) {
                        realtimeInfoText.setText(Html.fromHtml(""));
                    } else if (parts.length == 1) {
                        realtimeInfoText.setText(Html.fromHtml(parts[0]));
                    }
                }
            } catch (Exception e1) {
                FileLogger.logError(logTag, e1.getMessage());
            }
            // Advances past the item just shown and wraps to 0, so the items cycle endlessly.
            scrollIndex++;
            if (scrollIndex >= drawInfo.items.size()) {
                scrollIndex = 0;
                animId = R.anim.right_in;
            } else {
                animId = R.anim.right_in;
            }
        } else if (state == stateStop) {
            animId = R.anim.stop;
        } else if (state == stateBottomOut) {
            animId = R.anim.bottom_out;
        } else {
            // An unknown state hides the text and posts message 1 to tipHandler, which starts the
            // scroll over.
            realtimeInfoText.setVisibility(View.INVISIBLE);
            startInfoScroll();
            animId = R.anim.right_in;
        }
        animState = state;
        slideAnimation = AnimationUtils.loadAnimation(this, animId);
        slideAnimation.setAnimationListener(animListener);
        realtimeInfoText.startAnimation(slideAnimation);
    }

    /**
     * The statistics maps are created lazily, so the 805 handler and restoreSelections can use
     * them before any data arrives.
     */
    final SparseArray<Integer> getCol1Map() {
        if (col1Map == null) {
            col1Map = new SparseArray<>();
        }
        return col1Map;
    }

    private SparseArray<Integer> getCol2Map() {
        if (col2Map == null) {
            col2Map = new SparseArray<>();
        }
        return col2Map;
    }

    private SparseArray<Integer> getCol3Map() {
        if (col3Map == null) {
            col3Map = new SparseArray<>();
        }
        return col3Map;
    }

    private SparseArray<Integer> getCol4Map() {
        if (col4Map == null) {
            col4Map = new SparseArray<>();
        }
        return col4Map;
    }

    private SparseArray<Integer> getCol5Map() {
        if (col5Map == null) {
            col5Map = new SparseArray<>();
        }
        return col5Map;
    }

    /**
     * Never returns null, even before the 805 reply has replaced the list.
     */
    private ArrayList<LotteryDetail> getLotteryRecords() {
        if (lotteryRecords == null) {
            lotteryRecords = new ArrayList<>();
        }
        return lotteryRecords;
    }

    private SparseArray<Integer> getCellAmountMap() {
        if (cellAmountMap == null) {
            cellAmountMap = new SparseArray<>();
        }
        return cellAmountMap;
    }

    final SparseArray<Integer> getCellBonusMap() {
        if (cellBonusMap == null) {
            cellBonusMap = new SparseArray<>();
        }
        return cellBonusMap;
    }

    /**
     * Counts checked options in row 1 into selectedCountFirst. onClick's type 4 check depends on
     * this having run after the last change.
     */
    final void countFirstSelected() {
        selectedCountFirst = 0;
        for (int i = 0; i < getBallList(1).size(); i++) {
            if (getBallList(1).get(i).isChecked()) {
                selectedCountFirst++;
            }
        }
    }

    /**
     * Clears the board, draws pickCount random values bounded by pickRange and checks the matching
     * options, then recomputes the bet through submitBetForType so the summary matches the new
     * selection. Any exception is printed, leaving the board cleared.
     */
    private void applyRandomPick() {
        clearSelections();
        try {
            int[] numbers;
            if (playType == 0) {
                numbers = RandomUtil.randomNumbers(pickCount, pickRange);
            } else if (playType == 3) {
                numbers = RandomUtil.randomDistinctNumbers(pickCount, pickRange);
            } else {
                numbers = RandomUtil.randomDigits(pickCount, pickRange);
            }
            // Placement depends on the play type. Types 9–11 pick random positions, type 0 fills
            // the attribute rows, and the digit types fill rows 1 to pickCount in order.
            if (playType != 0 && playType != 1 && playType != 2 && playType != 3 && playType != 5 && playType != 6
                    && playType != 7 && playType != 8 && playType != 4) {
                if (playType == 9 || playType == 10 || playType == 11) {
                    try {
                        // Draws pickCount position indices below 5 and checks value numbers[index]
                        // in row positions[i1] + 1. Example: positions [4] with value 7 checks
                        // digit 7 in row 5.
                        int[] positions = RandomUtil.randomNumbers(pickCount, 5);
                        int index = 0;
                        for (int i1 = 0; i1 < pickCount; i1++) {
                            for (int i2 = 0; i2 <= pickRange; i2++) {
                                BonusOption ball = getBallList(positions[i1] + 1).get(i2);
                                if (numbers[index] == ball.getNumber()) {
                                    getBallList(positions[i1] + 1).get(i2).setChecked(true);
                                    index++;
                                    break;
                                }
                            }
                        }
                    } catch (RandomException ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (playType == 0) {
                // Type 0 maps draw i to row i + 6, so two draws fill rows 6 and 7. The inner bound
                // pickRange (4) covers all four attribute entries.
                for (int i = 0; i < pickCount; i++) {
                    for (int i1 = 0; i1 < pickRange; i1++) {
                        BonusOption ball = getBallList(i + 6).get(i1);
                        if (numbers[i] == ball.getNumber()) {
                            getBallList(i + 6).get(i1).setChecked(true);
                        }
                    }
                }
            } else {
                // Digit types map draw i to row i + 1. The inclusive bound pickRange (9) covers
                // digits 0–9, so type 5 fills rows 1–3 with one digit each.
                for (int i = 0; i < pickCount; i++) {
                    for (int i1 = 0; i1 <= pickRange; i1++) {
                        BonusOption ball = getBallList(i + 1).get(i1);
                        if (numbers[i] == ball.getNumber()) {
                            getBallList(i + 1).get(i1).setChecked(true);
                        }
                    }
                }
            }
            submitBetForType((byte) playType);
            notifyAllAdapters();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Unchecks rows 1–7, refreshes all grids and shows a zero summary, which also disables the
     * confirm state.
     */
    private void clearSelections() {
        for (int i = 1; i < 8; i++) {
            uncheckAll(getBallList(i));
        }
        notifyAllAdapters();
        updateBetSummary(0);
    }

    /**
     * Dereferences all seven adapters, so it must run after onCreate has created them.
     */
    private void notifyAllAdapters() {
        ballAdapter1.notifyDataSetChanged();
        ballAdapter2.notifyDataSetChanged();
        ballAdapter3.notifyDataSetChanged();
        ballAdapter4.notifyDataSetChanged();
        ballAdapter5.notifyDataSetChanged();
        ballAdapter6.notifyDataSetChanged();
        ballAdapter7.notifyDataSetChanged();
    }

    /**
     * Attaches the adapters in reverse order (adapter 1 to gridView5, adapter 5 to gridView1).
     * setPlayType calls it after replacing adapter objects, because the grids would otherwise keep
     * showing the old ones.
     */
    private void bindAdapters() {
        gridView5.setAdapter(ballAdapter1);
        gridView4.setAdapter(ballAdapter2);
        gridView3.setAdapter(ballAdapter3);
        gridView2.setAdapter(ballAdapter4);
        gridView1.setAdapter(ballAdapter5);
    }

    /**
     * Takes the last three characters of issueNo as the suffix, for example "12345" gives "345". A
     * shorter issue keeps the previous suffix. When not closed, the countdown is shown in the
     * asset font: orange when the first two characters parse to 0 (for example "00:45"), grey
     * otherwise (for example "03:10"). A non-numeric prefix would throw NumberFormatException.
     */
    final void updateIssueView() {
        if (issueNo.length() >= 3) {
            issueSuffix = issueNo.substring(issueNo.length() - 3, issueNo.length());
        }
        if (isClosed) {
            nextIssueText.setText(Html.fromHtml("<font color='#838383'>\u5f53\u65e5\u622a\u671f</font>"));
            nextIssueText.setGravity(Gravity.CENTER);
        } else if (countdownClock.equals("")) {
            nextIssueText.setText("" + issueSuffix + "");
            nextCountdownText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));
            nextCountdownText.setText(Html.fromHtml("<font color='#838383'>" + countdownClock + "</font>"));
        } else if (Integer.valueOf(countdownClock.substring(0, 2)).intValue() == 0) {
            nextIssueText.setText("" + issueSuffix + "");
            nextCountdownText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));
            nextCountdownText.setText(Html.fromHtml("<font color='#ff6c00'>" + countdownClock + "</font>"));
        } else {
            nextIssueText.setText("" + issueSuffix + "");
            nextCountdownText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));
            nextCountdownText.setText(Html.fromHtml("<font color='#838383'>" + countdownClock + "</font>"));
        }
    }

    /**
     * Posts message 1 to tipHandler to start the info rotation. Both the 1550 reply and an unknown
     * animation state call it.
     */
    final void startInfoScroll() {
        Message message = new Message();
        message.what = 1;
        tipHandler.sendMessage(message);
    }

    /**
     * Copies the statistics values onto the options' selectedIndex, then reapplies highlightMax
     * and refreshes. Every index from 0 to the row size minus 1 must be present in each map it
     * reads, because get returns null for a missing key and intValue would then throw, for example
     * if col1Map lacks digit 9.
     */
    private void restoreSelections() {
        if (ArrayUtil.contains(playType, new int[]{})) {
            int size = getBallList(6).size();
            if (getCellBonusMap().size() > 0 && size >= 4) {
                for (int i = 0; i < size; i++) {
                    getBallList(6).get(i).setSelectedIndex(getCellAmountMap().get(i).intValue());
                    getBallList(7).get(i).setSelectedIndex(getCellBonusMap().get(i).intValue());
                }
                highlightMax(getBallList(6));
                highlightMax(getBallList(7));
                onMissionChanged();
            }
        } else {
            int size = getBallList(3).size();
            if (getCol1Map().size() > 0 && size >= 10) {
                for (int i = 0; i < size; i++) {
                    getBallList(1).get(i).setSelectedIndex(getCol1Map().get(i).intValue());
                    getBallList(2).get(i).setSelectedIndex(getCol2Map().get(i).intValue());
                    getBallList(3).get(i).setSelectedIndex(getCol3Map().get(i).intValue());
                    getBallList(4).get(i).setSelectedIndex(getCol4Map().get(i).intValue());
                    getBallList(5).get(i).setSelectedIndex(getCol5Map().get(i).intValue());
                }
                highlightMax(getBallList(1));
                highlightMax(getBallList(2));
                highlightMax(getBallList(3));
                highlightMax(getBallList(4));
                highlightMax(getBallList(5));
                onMissionChanged();
            }
        }
    }

    /**
     * Unchecks every option in the list; it ignores the selectedIndex values.
     */
    static void uncheckAll(ArrayList<BonusOption> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(false);
        }
    }

    /**
     * Clears the previous selection, records the type and updates the title. It then shows only
     * the rows the type uses and rebuilds the adapters for them. Within each set, the last adapter
     * gets 1 as its third argument and the rest get 2. It finishes with a zero summary and message
     * 2 to refreshHandler.
     */
    private void setPlayType(int type) {
        clearSelections();
        this.playType = type;
        updateTitle(type);
        // Type 0 hides rows 1–3 and swaps gridView5 and gridView4 for the attribute grids 6 and 7.
        if (type == 0) {
            rowLayout1.setVisibility(View.GONE);
            rowLayout2.setVisibility(View.GONE);
            rowLayout3.setVisibility(View.GONE);
            rowLayout4.setVisibility(View.VISIBLE);
            rowLayout5.setVisibility(View.VISIBLE);
            gridView5.setVisibility(View.GONE);
            gridView4.setVisibility(View.GONE);
            gridView6.setVisibility(View.VISIBLE);
            gridView7.setVisibility(View.VISIBLE);
            unitsText.setText("");
            tensText.setText("");
            hundredsText.setText("");
            thousandsText.setText("");
            tenThousandsText.setText("");
            rowHint4.setText("\u81f3\u5c11\u9009\u4e00\u4e2a\u5c5e\u6027");
            rowHint5.setText("\u81f3\u5c11\u9009\u4e00\u4e2a\u5c5e\u6027");
        } else if (type == 1) {
            rowLayout1.setVisibility(View.GONE);
            rowLayout2.setVisibility(View.GONE);
            rowLayout3.setVisibility(View.GONE);
            rowLayout4.setVisibility(View.GONE);
            rowLayout5.setVisibility(View.VISIBLE);
            gridView6.setVisibility(View.GONE);
            gridView7.setVisibility(View.GONE);
            gridView5.setVisibility(View.VISIBLE);
            gridView4.setVisibility(View.VISIBLE);
            unitsText.setText("");
            tensText.setText("");
            hundredsText.setText("");
            thousandsText.setText("");
            tenThousandsText.setText("");
            rowHint5.setText("");
            ballAdapter1 = new GridItemAdapter(this, getBallList(1), 1, ballClickListener, ballClickCol1);
            bindAdapters();
        } else if (type != 2 && type != 3 && type != 4) {
            // Type 5 shows rows 3–5 and rebuilds adapters 1–3.
            if (type == 5) {
                rowLayout1.setVisibility(View.GONE);
                rowLayout2.setVisibility(View.GONE);
                rowLayout3.setVisibility(View.VISIBLE);
                rowLayout4.setVisibility(View.VISIBLE);
                rowLayout5.setVisibility(View.VISIBLE);
                gridView6.setVisibility(View.GONE);
                gridView7.setVisibility(View.GONE);
                gridView5.setVisibility(View.VISIBLE);
                gridView4.setVisibility(View.VISIBLE);
                unitsText.setText("");
                tensText.setText("");
                hundredsText.setText("");
                thousandsText.setText("");
                tenThousandsText.setText("");
                rowHint3.setText("");
                rowHint4.setText("");
                rowHint5.setText("");
                ballAdapter1 = new GridItemAdapter(this, getBallList(1), 2, ballClickListener, ballClickCol1);
                ballAdapter2 = new GridItemAdapter(this, getBallList(2), 2, ballClickListener, ballClickCol2);
                ballAdapter3 = new GridItemAdapter(this, getBallList(3), 1, ballClickListener, ballClickCol3);
                bindAdapters();
            } else if (type == 6) {
                rowLayout1.setVisibility(View.GONE);
                rowLayout2.setVisibility(View.VISIBLE);
                rowLayout3.setVisibility(View.VISIBLE);
                rowLayout4.setVisibility(View.VISIBLE);
                rowLayout5.setVisibility(View.VISIBLE);
                gridView6.setVisibility(View.GONE);
                gridView7.setVisibility(View.GONE);
                gridView5.setVisibility(View.VISIBLE);
                gridView4.setVisibility(View.VISIBLE);
                unitsText.setText("");
                tensText.setText("");
                hundredsText.setText("");
                thousandsText.setText("");
                tenThousandsText.setText("");
                rowHint2.setText("");
                rowHint3.setText("");
                rowHint4.setText("");
                rowHint5.setText("");
                ballAdapter1 = new GridItemAdapter(this, getBallList(1), 2, ballClickListener, ballClickCol1);
                ballAdapter2 = new GridItemAdapter(this, getBallList(2), 2, ballClickListener, ballClickCol2);
                ballAdapter3 = new GridItemAdapter(this, getBallList(3), 2, ballClickListener, ballClickCol3);
                ballAdapter4 = new GridItemAdapter(this, getBallList(4), 1, ballClickListener, ballClickCol4);
                bindAdapters();
            } else if (type == 7 || type == 8 || type == 9 || type == 10 || type == 11) {
                rowLayout1.setVisibility(View.VISIBLE);
                rowLayout2.setVisibility(View.VISIBLE);
                rowLayout3.setVisibility(View.VISIBLE);
                rowLayout4.setVisibility(View.VISIBLE);
                rowLayout5.setVisibility(View.VISIBLE);
                gridView6.setVisibility(View.GONE);
                gridView7.setVisibility(View.GONE);
                gridView5.setVisibility(View.VISIBLE);
                gridView4.setVisibility(View.VISIBLE);
                unitsText.setText("");
                tensText.setText("");
                hundredsText.setText("");
                thousandsText.setText("");
                tenThousandsText.setText("");
                rowHint1.setText("");
                rowHint2.setText("");
                rowHint3.setText("");
                rowHint4.setText("");
                rowHint5.setText("");
                ballAdapter1 = new GridItemAdapter(this, getBallList(1), 2, ballClickListener, ballClickCol1);
                ballAdapter2 = new GridItemAdapter(this, getBallList(2), 2, ballClickListener, ballClickCol2);
                ballAdapter3 = new GridItemAdapter(this, getBallList(3), 2, ballClickListener, ballClickCol3);
                ballAdapter4 = new GridItemAdapter(this, getBallList(4), 2, ballClickListener, ballClickCol4);
                ballAdapter5 = new GridItemAdapter(this, getBallList(5), 1, ballClickListener, ballClickCol5);
                bindAdapters();
            }
        } else {
            // Types 2, 3 and 4 show rows 4 and 5 with adapters 1 and 2. Only type 4 gets its own
            // row hints.
            rowLayout1.setVisibility(View.GONE);
            rowLayout2.setVisibility(View.GONE);
            rowLayout3.setVisibility(View.GONE);
            rowLayout4.setVisibility(View.VISIBLE);
            rowLayout5.setVisibility(View.VISIBLE);
            gridView6.setVisibility(View.GONE);
            gridView7.setVisibility(View.GONE);
            gridView5.setVisibility(View.VISIBLE);
            gridView4.setVisibility(View.VISIBLE);
            if (type == 4) {
                tensText.setText("");
                unitsText.setText("");
                rowHint4.setText("\u6211\u8ba4\u4e3a\u5fc5\u51fa\u7684\u53f7\uff0c\u90091\u4e2a");
                rowHint5.setText("\u6211\u8ba4\u4e3a\u53ef\u80fd\u51fa\u7684\u53f7\uff0c\u81f3\u5c11\u90091\u4e2a");
            } else {
                tensText.setText("");
                unitsText.setText("");
                rowHint4.setText("");
                rowHint5.setText("");
            }
            ballAdapter1 = new GridItemAdapter(this, getBallList(1), 2, ballClickListener, ballClickCol1);
            ballAdapter2 = new GridItemAdapter(this, getBallList(2), 1, ballClickListener, ballClickCol2);
            bindAdapters();
        }
        updateBetSummary(0);
        refreshHandler.sendEmptyMessage(2);
    }

    /**
     * Sets the title from the last three issue characters and enables random pick for types 0, 1,
     * 2, 5, 7 and 8. Other types leave both the title and the random state unchanged.
     */
    private void updateTitle(int type) {
        String suffix = "";
        if (issueNo.length() >= 3) {
            suffix = issueNo.substring(issueNo.length() - 3);
        }
        if (type == 0) {
            setTitleText("" + suffix);
            setRandomEnabled(true);
        } else if (type == 1) {
            setTitleText("" + suffix);
            setRandomEnabled(true);
        } else if (type == 2) {
            setTitleText("" + suffix);
            setRandomEnabled(true);
        } else if (type == 5) {
            setTitleText("" + suffix);
            setRandomEnabled(true);
        } else if (type == 7) {
            setTitleText("" + suffix);
            setRandomEnabled(true);
        } else if (type == 8) {
            setTitleText("" + suffix);
            setRandomEnabled(true);
        }
    }

    /**
     * Identity mapping for rows 1–7 and 0 for anything else. Options therefore carry their row
     * number, which deselectBall and checkBallSelection test through getType.
     */
    private static int mapPositionType(int position) {
        int result = 0;
        switch (position) {
            case 1:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            case 3:
                result = 3;
                break;
            case 4:
                result = 4;
                break;
            case 5:
                result = 5;
                break;
            case 6:
                result = 6;
                break;
            case 7:
                result = 7;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Enables the confirm state for a non-zero count, stores the count in comboCount and shows it
     * with the money at 2 per bet, for example 6 bets shows 12.
     */
    void updateBetSummary(int count) {
        if (count == 0) {
            updateConfirmButton(false, isSingleBetMode());
        } else {
            updateConfirmButton(true, isSingleBetMode());
        }
        comboCount = count;
        betCountText.setText(String.valueOf(count));
        moneyText.setText("" + count * 2);
    }

    /**
     * Builds the prize hint for a play type, with the amount in red. It returns null for any type
     * outside 0–11.
     */
    private static Spanned getPrizeHint(int type) {
        Spanned spanned = null;
        if (type == 0) {
            spanned = Html.fromHtml("\u731c\u4e2d\u5f00\u5956\u53f7\u6700\u540e2\u4f4d\u7684\u5c5e\u6027\u5373\u4e2d<font color='red'>4</font>\u5143");
        } else if (type == 1) {
            spanned = Html.fromHtml("\u731c\u4e2d\u5f00\u5956\u53f7\u7684\u6700\u540e1\u4f4d\u5373\u5956<font color='red'>10</font>\u5143");
        } else if (type == 2) {
            spanned = Html.fromHtml("\u6309\u4f4d\u731c\u4e2d\u5f00\u5956\u53f7\u540e2\u4f4d\u5373\u5956<font color='red'>100</font>\u5143");
        } else if (type == 3) {
            spanned = Html.fromHtml("\u731c\u4e2d\u5f00\u5956\u53f7\u540e2\u4f4d(\u987a\u5e8f\u4e0d\u9650)\u5373\u5956<font color='red'>50</font>\u5143");
        } else if (type == 4) {
            spanned = Html.fromHtml("\u731c\u4e2d\u5f00\u5956\u53f7\u540e2\u4f4d(\u987a\u5e8f\u4e0d\u9650)\u5373\u5956<font color='red'>50</font>\u5143");
        } else if (type == 5) {
            spanned = Html.fromHtml("\u6309\u4f4d\u731c\u4e2d\u5f00\u5956\u53f7\u540e3\u4f4d\u5373\u5956<font color='red'>1000</font>\u5143");
        } else if (type == 6) {
            spanned = Html.fromHtml("\u6309\u4f4d\u731c\u4e2d\u5f00\u5956\u53f7\u540e4\u4f4d<font color='red'>10000</font>\u5143");
        } else if (type == 7) {
            spanned = Html.fromHtml("\u6309\u4f4d\u731c\u4e2d\u5168\u90e85\u4e2a\u53f7\u5373\u5956<font color='red'>100000</font>\u5143");
        } else if (type == 8) {
            spanned = Html.fromHtml("\u6309\u4f4d\u731c\u4e2d\u5168\u90e85\u4e2a\u53f7 \u6700\u9ad8\u5956<font color='red'>20220</font>\u5143");
        } else if (type == 9) {
            spanned = Html.fromHtml("\u731c\u4e2d\u5f00\u5956\u53f7\u5bf9\u5e94\u76841\u4f4d\u5373\u5956<font color='red'>10</font>\u5143");
        } else if (type == 10) {
            spanned = Html.fromHtml("\u731c\u4e2d\u5f00\u5956\u53f7\u5bf9\u5e94\u76842\u4f4d\u5373\u5956<font color='red'>100</font>\u5143");
        } else if (type == 11) {
            spanned = Html.fromHtml("\u731c\u4e2d\u5f00\u5956\u53f7\u5bf9\u5e94\u76843\u4f4d\u5373\u5956<font color='red'>1000</font>\u5143");
        }
        return spanned;
    }

    /**
     * Builds the ScoreLine for the current selection. The bet mode is 03 for type 4; otherwise it
     * comes from the count shown in betCountText: 02 above 1, 01 at exactly 1, none otherwise.
     * That text must already have been written by updateBetSummary and must be numeric.
     */
    @Override
    public final ScoreLine startIdleTimer() {
        String typeName = null;
        String betMode;
        String modeName;
        if (playType == 4) {
            betMode = "03";
            modeName = "";
        } else if (Integer.valueOf(betCountText.getText().toString()).intValue() > 1) {
            betMode = "02";
            modeName = "";
        } else if (Integer.valueOf(betCountText.getText().toString()).intValue() == 1) {
            betMode = "01";
            modeName = "";
        } else {
            modeName = null;
            betMode = null;
        }
        // Assigns the play-way code for types 0, 1, 2, 5, 7 and 8. Other types keep whatever
        // playWay already holds.
        if (playType == 0) {
            typeName = "";
            playWay = "23";
        } else if (playType == 1) {
            typeName = "";
            playWay = "01";
        } else if (playType == 2) {
            typeName = "";
            playWay = "02";
        } else if (playType == 5) {
            typeName = "";
            playWay = "03";
        } else if (playType == 7) {
            typeName = "";
            playWay = "05";
        } else if (playType == 8) {
            typeName = "";
            playWay = "14";
        }
        betWay = typeName + modeName;
        // The ScoreLine gets the live selectedBets map, not a copy, with its score set to
        // comboCount.
        ScoreLine scoreLine = new ScoreLine(selectedBets, betMode, betWay, (byte) 0, (byte) playType, comboCount);
        scoreLine.setScore(comboCount);
        return scoreLine;
    }

    @Override
    public final void loadData() {
        // The data-load hook fills the board with a random pick.
        applyRandomPick();
    }

    @Override
    public final void prepareData() {
        buildMenuItems(false, true, false);
    }

    /**
     * Returns true only when random pick is enabled and no option in rows 1–7 is checked. The
     * confirm state uses it to tell an empty board from a partial one.
     */
    @Override
    protected final boolean isSingleBetMode() {
        boolean empty = false;
        if (isRandomEnabled()) {
            for (int i = 1; i < 8; i++) {
                ArrayList<BonusOption> list = getBallList(i);
                int index = 0;
                int found;
                while (true) {
                    if (index >= list.size()) {
                        found = 0;
                        break;
                    }
                    if (list.get(index).isChecked()) {
                        found = 1;
                        break;
                    }
                    index++;
                }
                if (found != 0) {
                    return empty;
                }
            }
            empty = true;
        }
        return empty;
    }

    /**
     * Returns the hint that onClick shows when the selection is not done, chosen by playType.
     */
    @Override
    protected final String getBetTypeKey() {
        return playType == 0 ? ""
                : playType == 2 ? ""
                : playType == 5 ? ""
                : playType == 6 ? ""
                : playType == 7 ? ""
                : playType == 8 ? ""
                : playType == 3 ? ""
                : playType == 4 ? "\u80c6\u7801\u62d6\u7801\u5404\u90091\u4e2a"
                : playType == 10 ? ""
                : playType == 11 ? "" : "";
    }

    /**
     * Returns true when random pick is enabled or any option in row 1 or row 2 is checked. Rows
     * 3–7 are not counted.
     */
    @Override
    protected final boolean isSelectionComplete() {
        boolean result = false;
        int firstCount = 0;
        for (int i1 = 0; i1 < getBallList(1).size(); i1++) {
            if (getBallList(1).get(i1).isChecked()) {
                firstCount++;
            }
        }
        int secondCount = 0;
        for (int i2 = 0; i2 < getBallList(2).size(); i2++) {
            if (getBallList(2).get(i2).isChecked()) {
                secondCount++;
            }
        }
        return isRandomEnabled() || firstCount != 0 || secondCount != 0 ? true : result;
    }

    /**
     * Refreshes all seven grids, the same work as notifyAllAdapters.
     */
    @Override
    public final void onMissionChanged() {
        ballAdapter1.notifyDataSetChanged();
        ballAdapter2.notifyDataSetChanged();
        ballAdapter3.notifyDataSetChanged();
        ballAdapter4.notifyDataSetChanged();
        ballAdapter5.notifyDataSetChanged();
        ballAdapter6.notifyDataSetChanged();
        ballAdapter7.notifyDataSetChanged();
    }

    /**
     * Handles server replies by code. 1583 also clears isLoading first, and the wait indicator is
     * hidden for every code.
     */
    @Override
    public final void onResult(int n, Message message) {
        if (n == 1583) {
            isLoading = false;
        }
        hideLogoWait();
        if (n == 1544) {
            ResponseRealInfo reply = (ResponseRealInfo) message.obj;
            if (reply.lines != null && reply.lines.size() != 0) {
                int changed;
                // A new draw is one whose first line differs from the previous reply's. Only then
                // are the prize hint reset and cancelRequest called. The first reply counts as new
                // but skips those two calls.
                if (lastWinNumbers != null) {
                    if (lastWinNumbers[0].equals(reply.lines.get(0))) {
                        changed = 0;
                    } else {
                        prizeText.setText(getPrizeHint(playType));
                        cancelRequest();
                        changed = 1;
                    }
                } else {
                    changed = 1;
                }
                if (changed != 0) {
                    // Posts message 1 to refreshHandler2 when refreshes are pending.
                    if (pendingRefreshCount > 0) {
                        Message refreshMessage = Message.obtain();
                        refreshMessage.what = 1;
                        refreshHandler2.sendMessage(refreshMessage);
                    }
                    lastWinNumbers = new String[reply.lines.size()];
                    reply.lines.toArray(lastWinNumbers);
                    // Builds one spanned entry per parsed history item: the issue in black, the
                    // numbers in red padded with non-breaking spaces, the prize in blue.
                    ArrayList list = parseOptions(lastWinNumbers);
                    MessageContent textQueue = new MessageContent();
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        textQueue.addSpannedItem(Html.fromHtml("<font color='#000000'>" + ((HistoryItem) list.get(i2)).getIssue()
                                + "</font><font color='#ff0000'>&#160;&#160;&#160;&#160;&#160;&#160;"
                                + ((HistoryItem) list.get(i2)).getNumbers()
                                + "&#160;&#160;&#160;&#160;&#160;&#160;</font><font color='#008aff'>"
                                + ((HistoryItem) list.get(i2)).getPrize() + "</font>"));
                    }
                    // The history list gets its own parsed copy. The newest item (index 0) fills
                    // lastWinText with the last three issue characters, for example "12345" gives
                    // "345", and its prize.
                    topAdapter = new TopIssueAdapter(this, this, parseOptions(lastWinNumbers));
                    topListView.setAdapter(topAdapter);
                    String issue = parseOptions(lastWinNumbers).get(0).getIssue();
                    setResultText(issue.length() >= 3 ? issue.substring(issue.length() - 3, issue.length()) : issue,
                            parseOptions(lastWinNumbers).get(0).getPrize(), lastWinText);
                }
            }
        } else if (n == 1583) {
            // Current-issue reply. It is ignored unless its lottery id equals lotteryCode, apart
            // from the interval, which is read first.
            GcHallLotteryList reply = (GcHallLotteryList) message.obj;
            if (!StringUtils.isEmpty(reply.interval)) {
                serverInterval = Integer.parseInt(reply.interval);
            }
            if (reply.lotteryId.equals(lotteryCode)) {
                if (issueNo != null) {
                    // The first issue check marks the lottery closed and returns before the
                    // countdown is parsed, so no countdown message is sent.
                    if (reply.issue.equals("")) {
                        showLongToast("\u6b64\u5f69\u79cd\u5df2\u7ecf\u622a\u671f");
                        issueNo = reply.issue;
                        isClosed = true;
                        updateIssueView();
                        return;
                    }
                    // A reply issue that differs from the stored one triggers showDeadlineDialog
                    // before the new issue is stored.
                    if (!issueNo.equals(reply.issue) && !issueNo.equals("")) {
                        showDeadlineDialog(reply);
                    }
                    issueNo = reply.issue;
                    updateTitle(playType);
                    // The first time only, queues a detail request for the previous issue (issue
                    // parsed as an int minus 1, for example "12345" gives "12344") and a request
                    // for the 20 most recent draws.
                    if (!historyRequested) {
                        TaskManager.addTask(getClass().getName(), RequestBuilder.issueDetailRequest(getDataCallback(),
                                ClientConfig.get(), lotteryCode, "" + (Integer.parseInt(issueNo) - 1)));
                        TaskManager.addTask(getClass().getName(),
                                RequestBuilder.recentDrawsRequest(getDataCallback(), ClientConfig.get(), lotteryCode, (byte) 20));
                    }
                    historyRequested = true;
                }
                // remainTime must be "hh:mm:ss". The clock keeps "mm:ss" and the total goes to
                // remainingSeconds. Message 1 to issueHandler then starts the countdown.
                countdownClock = reply.remainTime.substring(reply.remainTime.indexOf(":") + 1, reply.remainTime.length());
                String[] parts = reply.remainTime.split(":");
                int seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60;
                remainingSeconds = Integer.parseInt(parts[2]) + seconds;
                Message countdownMessage = new Message();
                countdownMessage.what = 1;
                issueHandler.sendMessage(countdownMessage);
            }
        } else if (n == 1550) {
            // Stores the info reply and starts the rotation.
            drawInfo = (RealInfoReply) message.obj;
            startInfoScroll();
        } else if (n == 805 && message.obj != null) {
            // Statistics reply. Only the first record is used: option group 12 fills the per-digit
            // maps by group code and digit key, group 11 fills keys 0–3 of the two attribute maps.
            // The selections are then restored.
            hasRecords = true;
            lotteryRecords = (ArrayList) message.obj;
            if (getLotteryRecords().size() > 0) {
                ArrayList<BetOption> list = getLotteryRecords().get(0).getOrCreateOptions(Integer.valueOf(12));
                ArrayList<BetOption> list1 = getLotteryRecords().get(0).getOrCreateOptions(Integer.valueOf(11));
                for (int i1 = 0; i1 < list.size(); i1++) {
                    if (list.get(i1).getGroupCode().equals("")) {
                        getCol1Map().put(Integer.parseInt(list.get(i1).getOptionKey()), list.get(i1).getOptionValue());
                    } else if (list.get(i1).getGroupCode().equals("")) {
                        getCol2Map().put(Integer.parseInt(list.get(i1).getOptionKey()), list.get(i1).getOptionValue());
                    } else if (list.get(i1).getGroupCode().equals("")) {
                        getCol3Map().put(Integer.parseInt(list.get(i1).getOptionKey()), list.get(i1).getOptionValue());
                    } else if (list.get(i1).getGroupCode().equals("")) {
                        getCol4Map().put(Integer.parseInt(list.get(i1).getOptionKey()), list.get(i1).getOptionValue());
                    } else if (list.get(i1).getGroupCode().equals("")) {
                        getCol5Map().put(Integer.parseInt(list.get(i1).getOptionKey()), list.get(i1).getOptionValue());
                    }
                }
                for (int i1 = 0; i1 < list1.size(); i1++) {
                    if (list1.get(i1).getOptionLabel().equals("")) {
                        if (list1.get(i1).getGroupCode().equals("")) {
                            if (list1.get(i1).getOptionKey().equals("")) {
                                getCellAmountMap().put(0, list1.get(i1).getOptionValue());
                            } else {
                                getCellAmountMap().put(1, list1.get(i1).getOptionValue());
                            }
                        } else if (list1.get(i1).getOptionKey().equals("")) {
                            getCellBonusMap().put(0, list1.get(i1).getOptionValue());
                        } else {
                            getCellBonusMap().put(1, list1.get(i1).getOptionValue());
                        }
                    } else if (list1.get(i1).getOptionLabel().equals("")) {
                        if (list1.get(i1).getGroupCode().equals("")) {
                            if (list1.get(i1).getOptionKey().equals("")) {
                                getCellAmountMap().put(2, list1.get(i1).getOptionValue());
                            } else {
                                getCellAmountMap().put(3, list1.get(i1).getOptionValue());
                            }
                        } else if (list1.get(i1).getOptionKey().equals("")) {
                            getCellBonusMap().put(2, list1.get(i1).getOptionValue());
                        } else {
                            getCellBonusMap().put(3, list1.get(i1).getOptionValue());
                        }
                    }
                }
                restoreSelections();
            }
        }
    }

	/**
	 * Static, so it is shared by all instances. onStop cancels and clears it.
	 */
	static Timer countdownTimer;

	TextView nextCountdownText;
	TextView historyIssueText;
	TextView historyNumText;
	ImageView historyImage;

	ImageView shakeImage;
	static boolean isPaused = false;
	@Override
	protected void onDestroy() {
		// Cancels the instance timer before the activity is torn down.
		if (timer2 != null)
			timer2.cancel();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Queues a current-issue request on every resume. The resulting 1583 reply refreshes the
	 * issue, title and countdown.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		TaskManager.addTask(getClass().getName(), RequestBuilder
				.currentIssueRequest(getDataCallback(), ClientConfig.get(), lotteryCode));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Cancels the shared countdown timer so it stops ticking while the screen is not visible.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}
	
	 @Override
    protected void onCreate(Bundle savedInstanceState) {
		 // Sets the lottery code before super.onCreate runs. The 1583 handler filters replies by
		 // this value.
		 lotteryCode = "014";
		 super.onCreate(savedInstanceState);
        setContentView(R.layout.shishicai_layout);
        initLogoWait(true);
        hScrollView.scrollable = false;
        leftMenu.setVisibility(View.GONE);
        gridView1 = (GridView) findViewById(R.id.shishicai_gv1);
        gridView2 = (GridView) findViewById(R.id.shishicai_gv2);
        gridView3 = (GridView) findViewById(R.id.shishicai_gv3);
        gridView4 = (GridView) findViewById(R.id.shishicai_gv4);
        gridView5 = (GridView) findViewById(R.id.shishicai_gv5);
        gridView6 = (GridView) findViewById(R.id.shishicai_gv6);
        gridView7 = (GridView) findViewById(R.id.shishicai_gv7);
        rowLayout1 = (LinearLayout) findViewById(R.id.shishicai_lin1);
        rowLayout2 = (LinearLayout) findViewById(R.id.shishicai_lin2);
        rowLayout3 = (LinearLayout) findViewById(R.id.shishicai_lin3);
        rowLayout4 = (LinearLayout) findViewById(R.id.shishicai_lin4);
        rowLayout5 = (LinearLayout) findViewById(R.id.shishicai_lin5);
        topClickLayout = (LinearLayout) findViewById(R.id.top_click);
        topListView = (ListView) findViewById(R.id.top_list_wangqikaijiang);
        // Header taps and history item taps go to separate listener classes that hold this
        // activity.
        topClickLayout.setOnClickListener(new ChongQingLotteryClickListener(this));
        topListView.setOnItemClickListener(new ChongQingLotteryItemClickListener(this));

        unitsText = (TextView) findViewById(R.id.shishicai_tv_ge);
        tensText = (TextView) findViewById(R.id.shishicai_tv_shi);
        hundredsText = (TextView) findViewById(R.id.shishicai_tv_bai);
        thousandsText = (TextView) findViewById(R.id.shishicai_tv_qian);
        tenThousandsText = (TextView) findViewById(R.id.shishicai_tv_wan);
        historyIssueText = (TextView) findViewById(R.id.lishikaijiang_qishu_tv);
        historyNumText = (TextView) findViewById(R.id.lishikaijiang_num_tv);
        historyImage = (ImageView) findViewById(R.id.lishikaijiang_img);
        shakeImage = (ImageView) findViewById(R.id.shishicai_yaoyiyao_img);
        countdownView = (TextView) findViewById(R.id.shishicai_time_daojishi);
        realtimeInfoText = (TextView) findViewById(R.id.syxw_realtimeinfo);
        bottomLayout = (LinearLayout) findViewById(R.id.top_layout);

        // The scroll view's touch handling is delegated to ScrollSnapTouchListener.
        scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
        rowHint1 = (TextView) findViewById(R.id.shishicai_tv1);
        rowHint2 = (TextView) findViewById(R.id.shishicai_tv2);
        rowHint3 = (TextView) findViewById(R.id.shishicai_tv3);
        rowHint4 = (TextView) findViewById(R.id.shishicai_tv4);
        rowHint5 = (TextView) findViewById(R.id.shishicai_tv5);
        lastWinText = (TextView) findViewById(R.id.syxw_last);
        nextIssueText = (TextView) findViewById(R.id.syxw_next1);
        nextCountdownText = (TextView) findViewById(R.id.syxw_next2);
        prizeText = (TextView) findViewById(R.id.syxw_money);

        clearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Creates all seven adapters up front, with the same argument pattern setPlayType uses for
        // five rows. Attribute rows 6 and 7 use the constructor with an extra byte, and every grid
        // is bound before a play type is selected.
        this.ballAdapter1 = new GridItemAdapter(this, this.getBallList(1), 2, this.ballClickListener, this.ballClickCol1);
        this.ballAdapter2 = new GridItemAdapter(this, this.getBallList(2), 2, this.ballClickListener, this.ballClickCol2);
        this.ballAdapter3 = new GridItemAdapter(this, this.getBallList(3), 2, this.ballClickListener, this.ballClickCol3);
        this.ballAdapter4 = new GridItemAdapter(this, this.getBallList(4), 2, this.ballClickListener, this.ballClickCol4);
        this.ballAdapter5 = new GridItemAdapter(this, this.getBallList(5), 1, this.ballClickListener, this.ballClickCol5);
        this.ballAdapter6 = new GridItemAdapter(this, this.getBallList(6), 2, this.ballClickListener, this.ballClickCol6, (byte)0);
        this.ballAdapter7 = new GridItemAdapter(this, this.getBallList(7), 1, this.ballClickListener, this.ballClickCol7, (byte)0);
        this.gridView5.setAdapter(this.ballAdapter1);
        this.gridView4.setAdapter(this.ballAdapter2);
        this.gridView3.setAdapter(this.ballAdapter3);
        this.gridView2.setAdapter(this.ballAdapter4);
        this.gridView1.setAdapter(this.ballAdapter5);
        this.gridView6.setAdapter(this.ballAdapter6);
        this.gridView7.setAdapter(this.ballAdapter7);
        gridView1.setSelector(new ColorDrawable(0));//去除黄色点击
        gridView2.setSelector(new ColorDrawable(0));
        gridView3.setSelector(new ColorDrawable(0));
        gridView4.setSelector(new ColorDrawable(0));
        gridView5.setSelector(new ColorDrawable(0));
        gridView6.setSelector(new ColorDrawable(0));
        gridView7.setSelector(new ColorDrawable(0));
        // Prepares the list used by types 9–11 and connects the calculator's results to this
        // screen's handler. The handler is created only once per instance.
        this.betLines = new ArrayList<String>();
        this.lotteryEngine = BettingCalculator.getInstance();
        final BettingCalculator lotteryEngine = this.lotteryEngine;
        if (dataCallback2 == null) {
            dataCallback2 = new ChongQingMessageHandler(this);
        }
        lotteryEngine.handler = dataCallback2;

        // Runs ChongQingLayoutRunnable after the scroll view has been laid out.
        scrollView.post(new ChongQingLayoutRunnable(this));

        String[] array;
        array = new String[] { "", "", "",
				"",
				"", "" };
        // Sets up the play-way menu from six labels, then reapplies the saved play way, which also
        // sets playType, pickRange and pickCount.
        this.initWanfaViews(array, null);
        onPlayWaySelected(getPlayWayName(), 1);
        selectedPlayWay = getPlayWayName();
        reportBet(1, 0);
    }	

    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        // Any returning activity clears the board and both counters, whatever the result.
        this.clearSelections();
        this.selectedCountSecond = 0;
        this.selectedCountFirst = 0;
        // -1 is Activity.RESULT_OK. Request 49 is the login started from onClick; request 50
        // replaces betList with the "list" extra.
        if (n2 == -1) {
            if (n == 49) {
                showMissionMenu();
            }
            else if (n == 50) {
                this.getBetList().clear();
                if (intent != null) {
                    this.betList = (ArrayList)intent.getExtras().getSerializable("list");
                }
                else {
                    this.clearSelections();
                }
            }
        }
        super.onActivityResult(n, n2, intent);
    }

	/**
	 * Each branch sets the play type first, because setPlayType clears the board, and then the
	 * random-pick parameters. The prize hint and restoreSelections run whichever branch matched.
	 * The branches are tested in order and the first match wins.
	 */
	@Override
	protected final void onPlayWaySelected(final String s, int selectedIndex) {
        if (s.equals("")) {
            this.setPlayType(0);
            this.pickRange = 4;
            this.pickCount = 2;
        }
        else if (s.equals("")) {
            this.setPlayType(1);
            this.pickRange = 9;
            this.pickCount = 1;
        }
        else if (s.equals("")) {
            this.setPlayType(2);
            this.pickRange = 9;
            this.pickCount = 2;
        }
        else if (s.equals("")) {
            this.setPlayType(5);
            this.pickRange = 9;
            this.pickCount = 3;
        }
        else if (s.equals("")) {
            this.setPlayType(7);
            this.pickRange = 9;
            this.pickCount = 5;
        }
        else if (s.equals("")) {
            this.setPlayType(8);
            this.pickRange = 9;
            this.pickCount = 5;
        }
        this.prizeText.setText(getPrizeHint(this.playType));
        this.restoreSelections();
    }
	
	@Override
	public void onClick(final View view) {
        // Confirm runs a random pick when the button shows its random label. Otherwise it checks
        // completion, then the money limit (comboCount × 2, for example 600 bets means 1200
        // against maxBetAmount), then the type 4 rule, before onConfirmClicked.
        if (view.equals(this.confirmButton)) {
            if (this.confirmButton.getText().toString().equals("")) {
                applyRandomPick();
            }
            else if (!this.selectionDone) {
                this.showShortToast(this.getBetTypeKey());
            }
            else if (this.comboCount * 2 > maxBetAmount) {
                this.showLongToast("单注投注额不能超过" + maxBetAmount + "");
            }
            else if (this.playType == 4) {
                // Type 4 relies on selectedCountFirst, which is current only after
                // countFirstSelected or checkBallSelection has run.
                if (this.selectedCountFirst < 2) {
                    this.showLongToast("胆码+拖码个数不小于3个号码");
                }
                else {
                    this.onConfirmClicked();
                }
            }
            else {
                this.onConfirmClicked();
            }
        }
        else if (view.equals(this.clearButton)) {
            this.clearSelections();
        }
        else if (view.equals(this.layout.backButton)) {
            this.finish();
        }
        else if (view.equals(this.layout.backButton)) {
            startActivityForResult(new Intent(this, LoginActivity.class), 49);
        }
    }

    /**
     * A skipped 1583 reply still clears isLoading so later loads can proceed.
     */
    @Override
    public final void onResultSkipped(final int n, final Message message, final boolean b) {
        if (n == 1583) {
            isLoading = false;
        }
    }

    /**
     * Re-queues the cached request for reply codes 1544, 1583 and 1550. Nothing is queued when
     * getCacheFor returns null.
     */
    @Override
    public final void onResponse(final int n, final Message message) {
        if (n == 1583) {
            isLoading = false;
        }
        final BaseResponse cacheFor = getCacheFor(n);
        if (cacheFor != null) {
            if (n == 1544) {
                final FlagRequest flagRequest = (FlagRequest)cacheFor;
                TaskManager.addTask(this.getClass().getName(), flagRequest);
            }
            else if (n == 1583) {
                final NameRequest nameRequest = (NameRequest)cacheFor;
                TaskManager.addTask(this.getClass().getName(), nameRequest);
            } else if (n == 1550) {
                final AccountRequest accountRequest = (AccountRequest)cacheFor;
                TaskManager.addTask(this.getClass().getName(), accountRequest);
            }
        }
    }

	/**
	 * Cleared whenever a 1583 reply arrives, is skipped, or its response is handled.
	 */
	boolean isLoading;
	private BaseMessageCallback dataCallback2 = null;
	/**
	 * issueHandler receives message 1 once the countdown has been parsed from a 1583 reply.
	 */
	Handler issueHandler = new CountdownStartHandler(this);
	Handler animHandler = new WaitingForDrawHandler(this);
	Handler dataHandler2 = new CountdownTextHandler(this);
	TextView tenThousandsText;
	View.OnClickListener ballClickListener = new ChongQingToggleListener(this);
	DialogInterface.OnClickListener dialogClickListener = new DialogDismissListener(this);
	String betCodeText = null;
	/**
	 * Receives message 1 from the 1544 handler when pendingRefreshCount is above 0.
	 */
	Handler refreshHandler2 = new RefreshStartHandler(this);
	/**
	 * Receives the info-line animation events, with animState holding the state that started each
	 * one.
	 */
	Animation.AnimationListener animListener = new FlipAnimationListener(this);
	int pendingRefreshCount = 0;
	SparseArray<Integer> col1Map;
	TopIssueAdapter topAdapter;

	/**
	 * Unchecks the option with the same number in row 1 or row 2, chosen by the option's type. Any
	 * other type only refreshes the first two grids.
	 */
	public final void deselectBall(final BonusOption bonusOption) {
        if (bonusOption.getType() == 1) {
            for (int i = 0; i < this.getBallList(1).size(); ++i) {
                if (bonusOption.getNumber() == this.getBallList(1).get(i).getNumber()) {
                    this.getBallList(1).get(i).setChecked(false);
                }
            }

        }
        else if (bonusOption.getType() == 2) {
            for (int j = 0; j < this.getBallList(2).size(); ++j) {
                if (bonusOption.getNumber() == this.getBallList(2).get(j).getNumber()) {
                    this.getBallList(2).get(j).setChecked(false);
                }
            }
        }
        this.ballAdapter2.notifyDataSetChanged();
        this.ballAdapter1.notifyDataSetChanged();

    }

	int tab = 1;
	/**
	 * Per-row click listeners, passed as the fifth adapter argument next to the shared
	 * ballClickListener.
	 */
	View.OnClickListener ballClickCol1 = new TabClickListener1(this);
	View.OnClickListener ballClickCol2 = new TabClickListener2(this);
	View.OnClickListener ballClickCol3 = new TabClickListener3(this);
	View.OnClickListener ballClickCol4 = new TabClickListener4(this);
	View.OnClickListener ballClickCol5 = new TabClickListener5(this);
	View.OnClickListener ballClickCol6 = new TabClickListener6(this);
	View.OnClickListener ballClickCol7 = new TabClickListener7(this);
	boolean isFirstLoad2 = true;
	/**
	 * Receives message 1 from startInfoScroll to drive the info rotation.
	 */
	Handler tipHandler = new ShowResultHandler(this);
}
