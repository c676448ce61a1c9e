/*
 * Runs the pick screen for a five-position digit draw: the user picks digits per position, or a
 * random pick is made, and the picks become a counted bet. onPlayWaySelected calls switchPlayType,
 * which sets which rows are visible and rebinds the ball adapters, and records how many positions
 * a random pick fills. Ball taps and applyDrawResult set checked flags on the lazily built
 * BonusOption lists. placeBets then collects the checked numbers into selectedBets, gets the bet
 * count from LotteryBetHelper or from BettingCalculator through buildCombinations, and
 * updateBetTotal shows the count and a cost of 2 per bet. onResult handles server replies by code:
 * 1544 recent draws, 1583 issue and countdown, 1550 scrolling online messages, and 805 per-digit
 * statistics that refreshBetSelection copies onto the balls.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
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

import com.sylevo.caibo.model.BetOption;
import com.sylevo.caibo.model.LotteryDetail;
import com.sylevo.betting.BettingCalculator;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.core.model.OnlineInfo;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.AccountRequest;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.lottery.response.NameRequest;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;
import com.zentarex.control.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * 时时彩投注界面，按位选号。
 */
public class ShiShiCaiActivity extends NumLotteryActivity implements View.OnClickListener {
	/**
	 * Log tag that playScrollAnimation uses when parsing a scroll message fails.
	 */
	static String TAG = "ShiShiCaiActivity";

	/**
	 * Static, so every instance of this screen shares it; onStop cancels it and sets it back to
	 * null.
	 */
	static Timer lotteryTimer;
	public static int modeOne = 1;
	public static int modeTwo = 2;
	public static int modeThree = 3;
	public static int modeFour = 4;
	public static int modeFive = 5;
	static boolean timerStarted = false;

	/**
	 * Replaced wholesale by the list in reply 805; read through getResultList, which creates an
	 * empty list on first use.
	 */
	ArrayList<LotteryDetail> resultList;
	/**
	 * Keys 0 to 3 are filled from the option group 11 items of reply 805, then copied onto columns
	 * 6 and 7 by one branch of refreshBetSelection.
	 */
	SparseArray<Integer> positionSetA;
	SparseArray<Integer> positionSetB;
	/**
	 * digitMapZero is keyed by the parsed option keys of group 32; digitMapOne to digitMapFive are
	 * keyed by digit and filled from group 12, split by group code. refreshBetSelection copies
	 * them by index onto the balls of columns 1 to 5.
	 */
	SparseArray<Integer> digitMapZero;
	SparseArray<Integer> digitMapOne;
	SparseArray<Integer> digitMapTwo;
	SparseArray<Integer> digitMapThree;
	SparseArray<Integer> digitMapFour;
	SparseArray<Integer> digitMapFive;

	/**
	 * gridView5 shows column 1, gridView4 column 2, down to gridView1 for column 5; gridView6 and
	 * gridView7 show the four-option columns 6 and 7.
	 */
	GridView gridView1;
	GridView gridView2;
	GridView gridView3;
	GridView gridView4;
	GridView gridView5;
	GridView gridView6;
	GridView gridView7;

	/**
	 * switchPlayType turns these rows on or off so that only as many position rows show as the
	 * play type needs; layout5 is visible in every branch.
	 */
	LinearLayout layout1;
	LinearLayout layout2;
	LinearLayout layout3;
	LinearLayout layout4;
	LinearLayout layout5;

	/**
	 * Shared BettingCalculator instance; onCreate points its handler at betCallback, and
	 * buildCombinations hands it the group sizes for play types 9 to 11.
	 */
	BettingCalculator betManager;
	/**
	 * Adapters 1 to 7 wrap getBallList(1) to getBallList(7); switchPlayType recreates adapters 1
	 * to 5 so that the last visible digit row gets 1 as its second argument and the rows above it
	 * get 2.
	 */
	GridItemAdapter ballAdapter1;
	GridItemAdapter ballAdapter2;
	GridItemAdapter ballAdapter3;
	GridItemAdapter ballAdapter4;
	GridItemAdapter ballAdapter5;
	GridItemAdapter ballAdapter6;
	GridItemAdapter ballAdapter7;
	TimerTask pollTask;
	/**
	 * Lines of the previous 1544 reply; its first entry is compared with the newest reply to tell
	 * whether a new draw has arrived.
	 */
	String[] lastResultArray;
	// 开奖倒计时
	String countdownText;

	TextView hintView1;
	TextView hintView2;
	TextView hintView3;
	TextView hintView4;
	TextView hintView5;
	TextView lastResultView;
	TextView nextIssueView;
	TextView countdownView;
	TextView moneyView;
	/**
	 * Cleared whenever a 1583 reply arrives, whether it was handled, skipped or answered from
	 * cache.
	 */
	boolean requestPending;
	LinearLayout topClickLayout;
	/**
	 * Last three characters of issueNo; it keeps its earlier value when issueNo is shorter than
	 * three characters.
	 */
	String issueSuffix;

	/**
	 * getBallList maps column 4 to ballList6, column 5 to ballList7, column 6 to ballList9 and
	 * column 7 to ballList8, so the digit in a name does not match its column.
	 */
	ArrayList<BonusOption> ballList7;
	ArrayList<BonusOption> ballList6;
	ArrayList<BonusOption> ballList3;
	ArrayList<BonusOption> ballList2;
	ArrayList<BonusOption> ballList1;
	ArrayList<BonusOption> ballList8;
	ArrayList<BonusOption> ballList9;
	/**
	 * Play type 0 to 11, set only by switchPlayType; it drives the row layout, the random pick,
	 * the bet counting in placeBets and the play way code in startIdleTimer.
	 */
	int playType;
	/**
	 * Set by reply 1550; playScrollAnimation cycles through its messages and shows its online
	 * count.
	 */
	OnlineInfo onlineInfo;
	Animation currentAnimation;

	TextView unitsView;
	TextView tensView;
	TextView hundredsView;
	TextView thousandsView;
	TextView tenThousandsView;

	ListView historyListView;
	TextView periodView;
	TextView resultNumberView;
	ImageView historyImage;
	ShiShiCaiHistoryAdapter resultAdapter;
	TextView realtimeInfoView;
	TextView onlineCountView;
	ImageView shakeImage;

	boolean enabled = true;
	int betTotal = 0;
	String betText = null;
	/**
	 * Text of hallInfo.remainTime after its first colon, so "01:02:03" is stored as "02:03".
	 */
	String remainingTime = "00:00";
	String pendingIssue = null;
	boolean firstLoad = true;
	/**
	 * Set by the 1583 branch that shows the closed-issue toast; updateIssueLabels then shows the
	 * closing label instead of a countdown.
	 */
	boolean islastTime = false;
	/**
	 * Keeps the two history requests in onResult to one pair per screen instance.
	 */
	boolean historyLoaded = false;
	Rect hitRect1 = new Rect();
	Rect hitRect2 = new Rect();
	Rect hitRect3 = new Rect();
	Rect hitRect4 = new Rect();
	/**
	 * True only after onPlayWaySelected takes the branch that switches to play type 4.
	 */
	boolean specialMode = false;
	/**
	 * Whole seconds left, built from the hours, minutes and seconds fields of hallInfo.remainTime.
	 */
	long remainingSeconds = 0L;
	/**
	 * Drive applyDrawResult: ballCount is how many positions get a random number, and ballRange
	 * bounds the option loop (j < ballRange for play type 0's four options, j <= ballRange for the
	 * ten digit options).
	 */
	int ballRange = 0;
	int ballCount = 0;
	/**
	 * stateIdle and stateShow share the value 1, so a request for either takes the show branch of
	 * playScrollAnimation.
	 */
	int stateIdle = 1;
	int stateShow = 1;
	int stateStop = 2;
	int stateHide = 3;
	/**
	 * Index into onlineInfo.messages of the next line to show; it wraps to 0 before a read and
	 * after each step past the end.
	 */
	int scrollIndex = 0;
	int animState = stateShow;
	/**
	 * Count of checked balls in column 2 and in column 1; onClick requires selectedCountA to be at
	 * least 2 for play type 4.
	 */
	int selectedCountB = 0;
	int selectedCountA = 0;
	float touchDownX = 0.0F;
	float touchDownY = 0.0F;
	float touchMoveX = 0.0F;
	float touchMoveY = 0.0F;
	boolean scrolling = false;
	/**
	 * Replaced by hallInfo.interval when a 1583 reply carries a non-empty interval.
	 */
	int bonusLimit = 90;

	Handler countdownHandler = new CountdownHandler(this);
	Handler messageHandler = new ScrollHandler(this);
	Animation.AnimationListener animEndListener = new BallAnimationListener(this);
	/**
	 * When above zero, a newly detected draw in reply 1544 sends message 1 to issueHandler.
	 */
	int pendingCount = 0;

	@Override
	final public void loadData(){
		// The random pick; resetSelections runs first so that the new pick replaces the old one
		// instead of adding to it.
		applyDrawResult();
	}	
	
	@Override
	final public void prepareData(){
		buildMenuItems(false,true,false);
	}				
			
	@Override
	protected final boolean isSingleBetMode(){
		// True only when random picking is enabled and none of the seven columns has a checked
		// ball; the first checked ball found returns false at once.
		boolean isSinglePlay = false;
		if(isRandomEnabled()){
			for (int i = 1; i < 8; i++) {
				ArrayList<BonusOption> col = getBallList(i);
				boolean hasChecked = false;
				for (int j = 0; j < col.size(); j++) {
					if (col.get(j).isChecked()) {
						hasChecked = true;
						break;
					}
				}
				if(hasChecked){
					return isSinglePlay;
				}
			}
			isSinglePlay = true;
		}
		return isSinglePlay;
		
	}			
	
	@Override
	protected final String getBetTypeKey(){
		// onClick shows this as a toast when selectionDone is false; for play type 4 it asks for
		// one banker and one drag number.
		return playType == 0 ? ""
		: playType == 2 ? ""
        : playType == 5 ? ""
        : playType == 6 ? ""
        : playType == 7 ? ""
        : playType == 8 ? ""
        : playType == 3 ? ""
        : playType == 4 ? "胆码拖码各选1个"
        : playType == 10 ? ""
        : playType == 11 ? "" : "";					
	}
	
	@Override
	protected final boolean isSelectionComplete(){
		// Counts only columns 1 and 2, so picks in columns 3 to 7 alone do not count; for example
		// one checked ball in column 2 and none in column 1 gives true.
		int count1 = 0;
		for (int j = 0; j < getBallList(1).size(); j++) {
			if (getBallList(1).get(j).isChecked()) {
				count1++;
			}
		}
		int count2 = 0;
		for (int j = 0; j < getBallList(2).size(); j++) {
			if (getBallList(2).get(j).isChecked()) {
				count2++;
			}
		}

		if(isRandomEnabled() || count1 != 0 || count2 != 0)
		{
			return true;
		}
		return false;
	}	
		
	@Override
	public final void onMissionChanged(){
		// Redraws all seven grids, hidden ones included.
		ballAdapter1.notifyDataSetChanged();
		ballAdapter2.notifyDataSetChanged();
		ballAdapter3.notifyDataSetChanged();
		ballAdapter4.notifyDataSetChanged();
		ballAdapter5.notifyDataSetChanged();
		ballAdapter6.notifyDataSetChanged();
		ballAdapter7.notifyDataSetChanged();
	}		

	private String getPlayWayName() {
		// Starts from the stored last play way name, with a missing value treated as empty, then
		// replaces it when playWay equals one of the listed codes; onCreate passes the result to
		// onPlayWaySelected.
		String cur = SharedPrefsUtil.getString2(this, "shishicailastplayway");
		String var0;
		if (cur == null) {
			var0 = "";
		} else {
			var0 = cur;
		}
		if(playWay.equals("23")){
			var0 = "";
		}else if(playWay.equals("01")){
			var0 = "";
		}else if(playWay.equals("02")){
			var0 = "";
		}else if(playWay.equals("06")){
			var0 = "";
		}else if(playWay.equals("03")){
			var0 = "";
		}else if(playWay.equals("04")){
			var0 = "";
		}else if(playWay.equals("05")){
			var0 = "";
		}else if(playWay.equals("14")){
			var0 = "";
		}else if(playWay.equals("20")){
			var0 = "";
		}else if(playWay.equals("21")){
			var0 = "";
		}else if(playWay.equals("22")){
			var0 = "";
		}
		return var0;
	}

	final public ArrayList<BonusOption> getBallList(int column) {
		// Each list is built once and then reused: columns 1 to 5 hold ten options numbered 0 to 9
		// and labelled with formatNumber, columns 6 and 7 hold four options labelled with
		// formatLetter, and each option's type is its column. Any other column gets a fresh empty
		// list that is not kept.
		ArrayList<BonusOption> balls;
		int i;
		switch (column) {
		default:
			balls = new ArrayList<BonusOption>();
			break;
		case 1:
			if (this.ballList1 == null) {
				this.ballList1 = new ArrayList<BonusOption>();
				for (int m = 0; m < 10; m++) {
					this.ballList1.add(new BonusOption(m, StringUtils.formatNumber(m), 2, normalizeColumn(1)));
				}
			}
			balls = this.ballList1;
			break;
		case 2:
			if (this.ballList2 == null) {
				this.ballList2 = new ArrayList<BonusOption>();
				for (int k = 0; k < 10; k++) {
					this.ballList2.add(new BonusOption(k, StringUtils.formatNumber(k), 2, normalizeColumn(2)));
				}
			}
			balls = this.ballList2;
			break;
		case 3:
			if (this.ballList3 == null) {
				this.ballList3 = new ArrayList<BonusOption>();
				for (int j = 0; j < 10; j++) {
					this.ballList3.add(new BonusOption(j, StringUtils.formatNumber(j), 2, normalizeColumn(3)));
				}
			}
			balls = this.ballList3;
			break;
		case 4:
			if (this.ballList6 == null) {
				this.ballList6 = new ArrayList<BonusOption>();
				for (int i2 = 0; i2 < 10; i2++) {
					this.ballList6.add(new BonusOption(i2, StringUtils.formatNumber(i2), 2, normalizeColumn(4)));
				}
			}
			balls = this.ballList6;
			break;
		case 5:
			if (this.ballList7 == null) {
				this.ballList7 = new ArrayList<BonusOption>();
				for (int i1 = 0; i1 < 10; i1++) {
					this.ballList7.add(new BonusOption(i1, StringUtils.formatNumber(i1), 2, normalizeColumn(5)));
				}
			}
			balls = this.ballList7;
			break;
		case 6:
			if (this.ballList9 == null) {
				this.ballList9 = new ArrayList<BonusOption>();
				for (i = 0; i < 4; i++) {
					this.ballList9.add(new BonusOption(i, StringUtils.formatLetter(i), 2, normalizeColumn(6)));
				}
			}
			balls = this.ballList9;
			break;
		case 7:
			if (this.ballList8 == null) {
				this.ballList8 = new ArrayList<BonusOption>();
				for (int n = 0; n < 4; n++) {
					this.ballList8.add(new BonusOption(n, StringUtils.formatLetter(n), 2, normalizeColumn(7)));
				}
			}
			balls = this.ballList8;
			break;
		}
		return balls;
	}

	private static int normalizeColumn(int column) {
		// Returns 1 to 7 unchanged and 0 for any other value; getBallList uses it as the option
		// type.
		int var0 = 0;
		switch (column) {
		default:
			break;
		case 1:
			var0 = 1;
			break;
		case 2:
			var0 = 2;
			break;
		case 3:
			var0 = 3;
			break;
		case 4:
			var0 = 4;
			break;
		case 5:
			var0 = 5;
			break;
		case 6:
			var0 = 6;
			break;
		case 7:
			var0 = 7;
			break;
		}
		return var0;
	}

	/**
	 * Row index 0 to 4 mapped to that row's picked numbers as strings; placeBets replaces it on
	 * every call, and startIdleTimer passes it into the ScoreLine.
	 */
	HashMap<Integer, Vector<String>> selectedBets ;

	/**
	 * cfgType is the play type, as applyDrawResult passes it. The method gathers each column's
	 * checked numbers into one row per position and counts the bet in the branch for that type;
	 * every branch zeroes betTotal before counting, so a selection that does not meet the branch's
	 * rule shows 0.
	 */
	void placeBets(byte cfgType) {
		this.selectedBets = new HashMap<Integer, Vector<String>>();
		Vector<String> firstRow = new Vector<String>();
		Vector<String> secondRow = new Vector<String>();
		Vector<String> thirdRow = new Vector<String>();
		Vector<String> fourthRow = new Vector<String>();
		Vector<String> fifthRow = new Vector<String>();

		for (int i = 0; i < getBallList(1).size(); i++) {

			if (this.getBallList(1).get(i).isChecked()) {
				firstRow.add(StringUtils.formatNumber(this.getBallList(1).get(i).getNumber()));
			}
		}
		for (int i = 0; i < getBallList(2).size(); i++) {

			if (this.getBallList(2).get(i).isChecked()) {
				secondRow.add(StringUtils.formatNumber(this.getBallList(2).get(i).getNumber()));
			}
		}
		for (int i = 0; i < getBallList(3).size(); i++) {

			if (this.getBallList(3).get(i).isChecked()) {
				thirdRow.add(StringUtils.formatNumber(this.getBallList(3).get(i).getNumber()));
			}
		}
		for (int i = 0; i < getBallList(4).size(); i++) {

			if (this.getBallList(4).get(i).isChecked()) {
				fourthRow.add(StringUtils.formatNumber(this.getBallList(4).get(i).getNumber()));
			}
		}

		for (int i = 0; i < getBallList(5).size(); i++) {

			if (this.getBallList(5).get(i).isChecked()) {
				fifthRow.add(StringUtils.formatNumber(this.getBallList(5).get(i).getNumber()));
			}
		}

		// Columns 6 and 7 are added to the same first and second rows as columns 1 and 2, using
		// the bare number instead of formatNumber, so in play type 0 the two attribute rows take
		// keys 0 and 1.
		for (int i = 0; i < getBallList(6).size(); i++) {

			if (this.getBallList(6).get(i).isChecked()) {
				firstRow.add(String.valueOf(this.getBallList(6).get(i).getNumber()));
			}
		}

		for (int i = 0; i < getBallList(7).size(); i++) {

			if (this.getBallList(7).get(i).isChecked()) {
				secondRow.add(String.valueOf(this.getBallList(7).get(i).getNumber()));
			}
		}

		if (cfgType == 0) {
			this.betTotal = 0;
			// Play type 0 needs a pick in both rows; otherwise the total stays 0 and
			// updateBetTotal disables confirmation.
			if (firstRow.size() != 0 && secondRow.size() != 0) {
				this.selectedBets.put(0+1, secondRow);
				this.selectedBets.put(0, firstRow);

				this.betTotal = LotteryBetHelper.countBets(this.selectedBets, (byte) 0,
						(byte) 0);
				this.betText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte) 0, (byte)0);
				FileLogger.logDebug("", this.betText+"");
				logDebug(this.betTotal+"");				
			}
			this.updateBetTotal(this.betTotal);
		}
		// This is a separate if, not part of the else-if chain below; since cfgType 0 matches none
		// of that chain, a type 0 call does not run it.
		if (cfgType == 1) {
			this.betTotal = 0;
			// Play type 1 uses only the first row.
			if (firstRow.size() != 0 ) {
				this.selectedBets.put(0, firstRow);

				this.betTotal = LotteryBetHelper.countBets(this.selectedBets, (byte) 0,
						(byte) 0);
				this.betText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte) 0, (byte)0);
				FileLogger.logDebug("", this.betText+"");
				logDebug(this.betTotal+"");				
			}
			this.updateBetTotal(this.betTotal);
		} else if (cfgType == 3 || cfgType == 2
				|| cfgType == 4) {
			this.betTotal = 0;
			
			// Types 2, 3 and 4 store the first two rows and count them the same way in both inner
			// branches.
			if (firstRow.size() != 0 && secondRow.size() != 0) {
				if (cfgType == 4) {
					this.selectedBets.put(0, firstRow);
					this.selectedBets.put(0+1, secondRow);
					this.betTotal = LotteryBetHelper.countBets(this.selectedBets, (byte) 0,
							(byte) 0);
					this.betText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte) 0,(byte) 0);
					logDebug(this.betTotal+"");					
				} else {
					this.selectedBets.put(0, firstRow);
					this.selectedBets.put(0+1, secondRow);
					this.betTotal = LotteryBetHelper.countBets(this.selectedBets, (byte) 0,
							(byte) 0);
					this.betText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte) 0,(byte) 0);
					logDebug(this.betTotal+"");					
				}

			}
			this.updateBetTotal(this.betTotal);
		} else if (cfgType == 5) {
			this.betTotal = 0;
			// Type 5 needs all three of the first rows to be non-empty.
			if (firstRow.size() != 0 && secondRow.size() != 0 && thirdRow.size() != 0) {
				this.selectedBets.put(0, firstRow);
				this.selectedBets.put(0+1, secondRow);
				this.selectedBets.put(0+2, thirdRow);

				this.betTotal = LotteryBetHelper.countBets(this.selectedBets, (byte) 0,
						(byte) 0);
				this.betText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte) 0,(byte) 0);
				FileLogger.logDebug("", this.betText+"");
				logDebug(this.betTotal+"");				
			}
			this.updateBetTotal(this.betTotal);
		} else if(cfgType == 6){
			this.betTotal = 0;
			// Type 6 needs the first four rows, stored under keys 0 to 3.
			if (firstRow.size() != 0 && secondRow.size() != 0 && thirdRow.size() != 0 && fourthRow.size() != 0) {
				this.selectedBets.put(0, firstRow);
				this.selectedBets.put(0+1, secondRow);
				this.selectedBets.put(0+2, thirdRow);
				this.selectedBets.put(0+3, fourthRow);

				this.betTotal = LotteryBetHelper.countBets(this.selectedBets, (byte) 0,
						(byte) 0);
				this.betText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte) 0,(byte) 0);
				FileLogger.logDebug("", this.betText+"");
				logDebug(this.betTotal+"");
			}
			this.updateBetTotal(this.betTotal);
		} else if(cfgType == 7 || cfgType == 8){
			this.betTotal = 0;
			// Types 7 and 8 store five rows under keys 0 to 4.
			if (firstRow.size() != 0 && secondRow.size() != 0 && thirdRow.size() != 0 && fourthRow.size() != 0) {
				this.selectedBets.put(0, firstRow);
				this.selectedBets.put(0+1, secondRow);
				this.selectedBets.put(0+2, thirdRow);
				this.selectedBets.put(0+3, fourthRow);
				this.selectedBets.put(0+4, fifthRow);

				this.betTotal = LotteryBetHelper.countBets(this.selectedBets, (byte) 0,
						(byte) 0);
				this.betText = LotteryBetHelper.formatBetNumbers(this.selectedBets, (byte) 0,(byte) 0);
				FileLogger.logDebug("", this.betText+"");
				logDebug(this.betTotal+"");		
			}
			this.updateBetTotal(this.betTotal);
		} else if(cfgType == 9){
			this.betTotal = 0;
			// Types 9 to 11 accept any subset of positions: submitSelections stores only the
			// non-empty rows, and buildCombinations needs at least 1, 2 or 3 of them to count
			// anything.
			submitSelections(firstRow, secondRow, thirdRow, fourthRow, fifthRow);
			// Adds a placeholder token so that the calculator never gets an empty token list.
			if(selectedNumbers.size()<=0){
				selectedNumbers.add("");
			}
			buildCombinations(selectedNumbers,1);
		} else if(cfgType == 10){
			this.betTotal = 0;
			selectedNumbers.clear();
			submitSelections(firstRow, secondRow, thirdRow, fourthRow, fifthRow);
			if(selectedNumbers.size()<=0){
				selectedNumbers.add("");
			}
			buildCombinations(selectedNumbers,2);
		} else if(cfgType == 11){
			this.betTotal = 0;
			selectedNumbers.clear();
			submitSelections(firstRow, secondRow, thirdRow, fourthRow, fifthRow);
			if(selectedNumbers.size()<=0){
				selectedNumbers.add("");
			}
			buildCombinations(selectedNumbers,3);
		}

	}
	/**
	 * Created in onCreate and replaced by the token list in buildCombinations; types 10 and 11
	 * clear it before rebuilding.
	 */
	ArrayList<String> selectedNumbers ;

	// 按已选位置数组装各组号码个数，交给计算器算注数
	private void buildCombinations(ArrayList<String> tokens, int params) {
		// Gathers the sizes of the non-empty rows under keys 0 to 4 in key order and passes them
		// to the calculator; with fewer non-empty rows than params the total is set to 0. Example:
		// rows 0 and 2 hold 2 and 3 numbers and params is 2, so the sizes are [2, 3]; with params
		// 3 the result is 0.
		selectedNumbers = tokens;
		int _groups;
		int _nums;
		if (selectedBets.get(0) != null && selectedBets.get(Integer.valueOf(0)).size() != 0) {
			_nums = selectedBets.get(0).size();
			_groups = 1;
		} else {
			_nums = 0;
			_groups = 0;
		}
		int _groupB;
		if (selectedBets.get(1) != null && selectedBets.get(Integer.valueOf(1)).size() != 0) {
			_groups++;
			_groupB = selectedBets.get(1).size();
		} else {
			_groupB = 0;
		}
		int _groupC;
		if (selectedBets.get(2) != null && selectedBets.get(Integer.valueOf(2)).size() != 0) {
			_groups++;
			_groupC = selectedBets.get(2).size();
		} else {
			_groupC = 0;
		}
		int _groupD;
		if (selectedBets.get(3) != null && selectedBets.get(Integer.valueOf(3)).size() != 0) {
			_groups++;
			_groupD = selectedBets.get(3).size();
		} else {
			_groupD = 0;
		}
		int _groupE;
		if (selectedBets.get(4) != null && selectedBets.get(Integer.valueOf(4)).size() != 0) {
			_groups++;
			_groupE = selectedBets.get(4).size();
		} else {
			_groupE = 0;
		}

		if (_groups >= params) {
			int[] _groupSizes = new int[_groups];
			Boolean[] _groupFixed = new Boolean[_groups];
			for (int idx = 0; idx < _groups; idx++) {
				_groupFixed[idx] = false;
			}
			// Each inner if advances idx itself, so the first pass fills every slot; for sizes [2,
			// 3] idx ends at 2 and the loop's own increment makes it 3, which ends the loop.
			for (int idx = 0; idx < _groups; idx++) {
				if (_nums != 0) {
					_groupSizes[idx] = _nums;
					idx++;
					_nums = 0;
				}
				if (_groupB != 0) {
					_groupSizes[idx] = _groupB;
					idx++;
					_groupB = 0;
				}
				if (_groupC != 0) {
					_groupSizes[idx] = _groupC;
					idx++;
					_groupC = 0;
				}
				if (_groupD != 0) {
					_groupSizes[idx] = _groupD;
					idx++;
					_groupD = 0;
				}
				if (_groupE != 0) {
					_groupSizes[idx] = _groupE;
					idx++;
					_groupE = 0;
				}
			}
			// Every group is passed as not fixed; betTotal is not set here on this path.
			betManager.calculate(_groupSizes, tokens, _groupFixed, 1);
		} else {
			updateBetTotal(0);
		}
	}


	/**
	 * Stores each non-empty row under its position key, leaving empty positions out, and logs the
	 * formatted bet. It returns betTotal, which placeBets has just set to 0, and the callers
	 * ignore it.
	 */
	private int submitSelections(Vector<String> firstRow, Vector<String> secondRow,
			Vector<String> thirdRow, Vector<String> fourthRow, Vector<String> fifthRow) {
		if (firstRow.size() != 0) {
			this.selectedBets.put(0,firstRow);
		}
		if (secondRow.size() != 0) {
			this.selectedBets.put(1,secondRow);
		}
		if (thirdRow.size() != 0) {
			this.selectedBets.put(2,thirdRow);
		}
		if (fourthRow.size() != 0) {
			this.selectedBets.put(3,fourthRow);
		}
		if (fifthRow.size() != 0) {
			this.selectedBets.put(4,fifthRow);
		}
		FileLogger.logDebug("","时时彩投注格式:"+ LotteryBetHelper.formatBetNumbers(selectedBets, (byte)0, (byte) 9));
		return this.betTotal;
	}

	static boolean canSelectBall(ShiShiCaiActivity activity, BonusOption option) {
		// Checks a banker/drag pick. It refreshes selectedCountA, rejects a second checked banker
		// in column 2, then rejects any number checked in both columns; for example 3 checked in
		// both columns shows the repeat toast and returns false.
		boolean canSelect = false;
		activity.selectedCountB = 0;
		activity.countSelectedFirst();
		if (option.getType() == 2) {
			for (int i = 0; i < activity.getBallList(2).size(); i++) {
				if (activity.getBallList(2).get(i).isChecked()) {
					activity.selectedCountB++;
				}
			}
			if (activity.selectedCountB > 1) {
				activity.showToast("最多选一个胆码");
				return canSelect;
			}
		}
		int i = 0;
		while (true) {
			if (i >= activity.getBallList(1).size()) {
				canSelect = true;
				break;
			}
			if (activity.getBallList(1).get(i).isChecked() && activity.getBallList(2).get(i).isChecked()) {
				activity.showToast("不可重复选球");
				break;
			}
			i++;
		}
		return canSelect;
	}

	// 滚动显示实时信息，按状态选择进出动画
	static void playScrollAnimation(ShiShiCaiActivity activity, int state) {
		int animRes;
		if (state == activity.stateShow) {
			if (activity.scrollIndex >= activity.onlineInfo.messages.size()) {
				activity.scrollIndex = 0;
			}
			try {
				String[] parts = activity.onlineInfo.messages.get(activity.scrollIndex).split("@");
				int start = parts[1].indexOf("");
				int end = parts[1].indexOf("");
				String highlight = parts[1].substring(start + 2, end);
				String prefix = parts[1].substring(0, start + 2);
				String suffix = parts[1].substring(start + 2 + highlight.length(), parts[1].length());
				if (parts != null) {
					if (parts.length == 2) {
						activity.realtimeInfoView.setText(Html.fromHtml("<font color='black'>" + parts[0]
								+ "  </font><font color='#7c7c7c'>" + prefix + "</font><font color='red'>" + highlight
								+ "</font><font color='#7c7c7c'>" + suffix + "</font>"));
					} else if (parts.length == 0) {
						activity.realtimeInfoView.setText(Html.fromHtml(""));
					} else if (parts.length == 1) {
						activity.realtimeInfoView.setText(Html.fromHtml(parts[0]));
					}
				}
			} catch (Exception e) {
				FileLogger.logError(activity.TAG, e.getMessage());
			}
			activity.onlineCountView.setText(Html.fromHtml("<font color='#7c7c7c'>在线</font> <font color='red'>"
					+ activity.onlineInfo.onlineCount + "</font> <font color='#7c7c7c'>人<font>"));
			// Moves to the next message and wraps to 0 after the last one, so the cycle repeats.
			activity.scrollIndex++;
			if (activity.scrollIndex >= activity.onlineInfo.messages.size()) {
				activity.scrollIndex = 0;
				animRes = R.anim.right_in;
			} else {
				animRes = R.anim.right_in;
			}
		} else if (state == activity.stateStop) {
			animRes = R.anim.stop;
		} else if (state == activity.stateHide) {
			animRes = R.anim.bottom_out;
		} else {
			activity.realtimeInfoView.setVisibility(View.INVISIBLE);
			activity.sendRefreshMessage();
			animRes = R.anim.right_in;
		}
		// Recorded before the animation starts; the end listener is attached to every animation
		// started here.
		activity.animState = state;
		activity.currentAnimation = AnimationUtils.loadAnimation(activity, animRes);
		activity.currentAnimation.setAnimationListener(activity.animEndListener);
		activity.realtimeInfoView.startAnimation(activity.currentAnimation);
	}

	static boolean hasNoDuplicateBall(ShiShiCaiActivity activity) {
		// Same repeat rule as canSelectBall, without the banker count: false when any number is
		// checked in both column 1 and column 2.
		boolean valid = false;
		for (int i = 0; i < activity.getBallList(1).size(); i++) {
			if (activity.getBallList(1).get(i).isChecked() && activity.getBallList(2).get(i).isChecked()) {
				activity.showToast("不可重复选球");
				return valid;
			}
		}
		valid = true;
		return valid;
	}

	static void clearBonusIndices(ShiShiCaiActivity activity) {
		// Each branch resets selectedIndex to -1 for the rows it covers, but only once digitMapOne
		// has data and column 3 has at least ten options; highlightMax then recomputes the marks
		// and the affected grids are redrawn. The last branch covers all five digit columns.
		if (LotteryUtils.containsInt(activity.playType, new int[] {})) {
			int size = activity.getBallList(3).size();
			if (activity.getDigitMapOne().size() > 0 && size >= 10) {
				for (int i = 0; i < size; i++) {
					activity.getBallList(1).get(i).setSelectedIndex(-1);
					activity.getBallList(2).get(i).setSelectedIndex(-1);
				}
				highlightMax(activity.getBallList(1));
				highlightMax(activity.getBallList(2));
				activity.ballAdapter1.notifyDataSetChanged();
				activity.ballAdapter2.notifyDataSetChanged();
			}
		} else if (LotteryUtils.containsInt(activity.playType, new int[] {})) {
			int size = activity.getBallList(3).size();
			if (activity.getDigitMapOne().size() > 0 && size >= 10) {
				for (int i = 0; i < size; i++) {
					activity.getBallList(1).get(i).setSelectedIndex(-1);
					activity.getBallList(2).get(i).setSelectedIndex(-1);
				}
				highlightMax(activity.getBallList(1));
				highlightMax(activity.getBallList(2));
				activity.ballAdapter1.notifyDataSetChanged();
				activity.ballAdapter2.notifyDataSetChanged();
			}
		} else {
			int size = activity.getBallList(3).size();
			if (activity.getDigitMapOne().size() > 0 && size >= 10) {
				for (int i = 0; i < size; i++) {
					activity.getBallList(1).get(i).setSelectedIndex(-1);
					activity.getBallList(2).get(i).setSelectedIndex(-1);
					activity.getBallList(3).get(i).setSelectedIndex(-1);
					activity.getBallList(4).get(i).setSelectedIndex(-1);
					activity.getBallList(5).get(i).setSelectedIndex(-1);
				}
				highlightMax(activity.getBallList(1));
				highlightMax(activity.getBallList(2));
				highlightMax(activity.getBallList(3));
				highlightMax(activity.getBallList(4));
				highlightMax(activity.getBallList(5));
				activity.ballAdapter1.notifyDataSetChanged();
				activity.ballAdapter2.notifyDataSetChanged();
				activity.ballAdapter3.notifyDataSetChanged();
				activity.ballAdapter4.notifyDataSetChanged();
				activity.ballAdapter5.notifyDataSetChanged();
			}
		}
	}

	private void switchPlayType(int playType) {
		// resetSelections runs while the old play type is still set, clearing every column and the
		// total before the layout changes.
		resetSelections();
		this.playType = playType;
		updateIssueDisplay(playType);
		// Type 0 shows the attribute grids 6 and 7 in rows 4 and 5 in place of the digit grids 5
		// and 4, and keeps the existing adapters.
		if (playType == 0) {
			this.layout1.setVisibility(View.GONE);
			this.layout2.setVisibility(View.GONE);
			this.layout3.setVisibility(View.GONE);
			this.layout4.setVisibility(View.VISIBLE);
			this.layout5.setVisibility(View.VISIBLE);
			this.gridView5.setVisibility(View.GONE);
			this.gridView4.setVisibility(View.GONE);
			this.gridView6.setVisibility(View.VISIBLE);
			this.gridView7.setVisibility(View.VISIBLE);
			this.unitsView.setText("");
			this.tensView.setText("");
			this.hundredsView.setText("");
			this.thousandsView.setText("");
			this.tenThousandsView.setText("");
			this.hintView4.setText("至少选一个属性");
			this.hintView5.setText("至少选一个属性");
		} else if (playType == 1) {
			this.layout1.setVisibility(View.GONE);
			this.layout2.setVisibility(View.GONE);
			this.layout3.setVisibility(View.GONE);
			this.layout4.setVisibility(View.GONE);
			this.layout5.setVisibility(View.VISIBLE);
			this.gridView6.setVisibility(View.GONE);
			this.gridView7.setVisibility(View.GONE);			
			this.gridView5.setVisibility(View.VISIBLE);
			this.gridView4.setVisibility(View.VISIBLE);
			this.unitsView.setText("");
			this.tensView.setText("");
			this.hundredsView.setText("");
			this.thousandsView.setText("");
			this.tenThousandsView.setText("");
			this.hintView5.setText("");			
			// Type 1 has a single row, so adapter 1 is rebuilt with 1 as its second argument, like
			// the last row of the other types.
			this.ballAdapter1 = new GridItemAdapter(this, getBallList(1),
					1, this.ballClickListener, this.clickListener1);
			this.gridView5.setAdapter(ballAdapter1);
			this.gridView4.setAdapter(ballAdapter2);
			this.gridView3.setAdapter(ballAdapter3);
			this.gridView2.setAdapter(ballAdapter4);
			this.gridView1.setAdapter(ballAdapter5);
		} else if ((playType == 2) || (playType == 3) || (playType == 4)) {
			this.layout1.setVisibility(View.GONE);
			this.layout2.setVisibility(View.GONE);
			this.layout3.setVisibility(View.GONE);
			this.layout4.setVisibility(View.VISIBLE);
			this.layout5.setVisibility(View.VISIBLE);
			this.gridView6.setVisibility(View.GONE);
			this.gridView7.setVisibility(View.GONE);
			this.gridView5.setVisibility(View.VISIBLE);
			this.gridView4.setVisibility(View.VISIBLE);
			
			// Type 4 turns the two rows into a banker row and a drag row, shown by their hints:
			// one sure number, and at least one possible number.
			if(playType == 4){
				this.tensView.setText("");
				this.unitsView.setText("");
				this.hintView4.setText("我认为必出的号，选1个");
				this.hintView5.setText("我认为可能出的号，至少选1个");
			} else{
				this.tensView.setText("");
				this.unitsView.setText("");
				this.hintView4.setText("");
				this.hintView5.setText("");
			}
			this.ballAdapter1 = new GridItemAdapter(this, getBallList(1),
					2, this.ballClickListener, this.clickListener1);
			this.ballAdapter2 = new GridItemAdapter(this, getBallList(2),
					1, this.ballClickListener, this.clickListener2);

			// Every branch rebinds all five digit grids, so that recreated adapters replace the
			// ones the grids still hold.
			this.gridView5.setAdapter(ballAdapter1);
			this.gridView4.setAdapter(ballAdapter2);
			this.gridView3.setAdapter(ballAdapter3);
			this.gridView2.setAdapter(ballAdapter4);
			this.gridView1.setAdapter(ballAdapter5);
		} else if (playType == 5) {
			this.layout1.setVisibility(View.GONE);
			this.layout2.setVisibility(View.GONE);
			this.layout3.setVisibility(View.VISIBLE);
			this.layout4.setVisibility(View.VISIBLE);
			this.layout5.setVisibility(View.VISIBLE);
			this.gridView6.setVisibility(View.GONE);
			this.gridView7.setVisibility(View.GONE);
			this.gridView5.setVisibility(View.VISIBLE);
			this.gridView4.setVisibility(View.VISIBLE);			
			this.unitsView.setText("");
			this.tensView.setText("");
			this.hundredsView.setText("");
			this.thousandsView.setText("");
			this.tenThousandsView.setText("");
			this.hintView3.setText("");
			this.hintView4.setText("");
			this.hintView5.setText("");			
			this.ballAdapter1 = new GridItemAdapter(this, getBallList(1),
					2, this.ballClickListener, this.clickListener1);
			this.ballAdapter2 = new GridItemAdapter(this, getBallList(2),
					2, this.ballClickListener, this.clickListener2);
			this.ballAdapter3 = new GridItemAdapter(this, getBallList(3),
					1, this.ballClickListener, this.clickListener3);
			this.gridView5.setAdapter(ballAdapter1);
			this.gridView4.setAdapter(ballAdapter2);
			this.gridView3.setAdapter(ballAdapter3);
			this.gridView2.setAdapter(ballAdapter4);
			this.gridView1.setAdapter(ballAdapter5);
		} else if(playType == 6){
			this.layout1.setVisibility(View.GONE);
			this.layout2.setVisibility(View.VISIBLE);
			this.layout3.setVisibility(View.VISIBLE);
			this.layout4.setVisibility(View.VISIBLE);
			this.layout5.setVisibility(View.VISIBLE);
			this.gridView6.setVisibility(View.GONE);
			this.gridView7.setVisibility(View.GONE);
			this.gridView5.setVisibility(View.VISIBLE);
			this.gridView4.setVisibility(View.VISIBLE);
			this.unitsView.setText("");
			this.tensView.setText("");
			this.hundredsView.setText("");
			this.thousandsView.setText("");
			this.tenThousandsView.setText("");
			this.hintView2.setText("");
			this.hintView3.setText("");
			this.hintView4.setText("");
			this.hintView5.setText("");			
			this.ballAdapter1 = new GridItemAdapter(this, getBallList(1),
					2, this.ballClickListener, this.clickListener1);
			this.ballAdapter2 = new GridItemAdapter(this, getBallList(2),
					2, this.ballClickListener, this.clickListener2);
			this.ballAdapter3 = new GridItemAdapter(this, getBallList(3),
					2, this.ballClickListener, this.clickListener3);
			this.ballAdapter4 = new GridItemAdapter(this, getBallList(4),
					1, this.ballClickListener, this.clickListener4);
			this.gridView5.setAdapter(ballAdapter1);
			this.gridView4.setAdapter(ballAdapter2);
			this.gridView3.setAdapter(ballAdapter3);
			this.gridView2.setAdapter(ballAdapter4);
			this.gridView1.setAdapter(ballAdapter5);
		} else if(playType == 7 || playType == 8 || playType == 9 || playType == 10 || playType == 11){
			this.layout1.setVisibility(View.VISIBLE);
			this.layout2.setVisibility(View.VISIBLE);
			this.layout3.setVisibility(View.VISIBLE);
			this.layout4.setVisibility(View.VISIBLE);
			this.layout5.setVisibility(View.VISIBLE);
			this.gridView6.setVisibility(View.GONE);
			this.gridView7.setVisibility(View.GONE);
			this.gridView5.setVisibility(View.VISIBLE);
			this.gridView4.setVisibility(View.VISIBLE);			
			this.unitsView.setText("");
			this.tensView.setText("");
			this.hundredsView.setText("");
			this.thousandsView.setText("");
			this.tenThousandsView.setText("");
			this.hintView1.setText("");
			this.hintView2.setText("");
			this.hintView3.setText("");
			this.hintView4.setText("");
			this.hintView5.setText("");			
			this.ballAdapter1 = new GridItemAdapter(this, getBallList(1),
					2, this.ballClickListener, this.clickListener1);
			this.ballAdapter2 = new GridItemAdapter(this, getBallList(2),
					2, this.ballClickListener, this.clickListener2);
			this.ballAdapter3 = new GridItemAdapter(this, getBallList(3),
					2, this.ballClickListener, this.clickListener3);
			this.ballAdapter4 = new GridItemAdapter(this, getBallList(4),
					2, this.ballClickListener, this.clickListener4);
			this.ballAdapter5 = new GridItemAdapter(this, getBallList(5),
					1, this.ballClickListener, this.clickListener5);
			this.gridView5.setAdapter(ballAdapter1);
			this.gridView4.setAdapter(ballAdapter2);
			this.gridView3.setAdapter(ballAdapter3);
			this.gridView2.setAdapter(ballAdapter4);
			this.gridView1.setAdapter(ballAdapter5);
		}
		// Zeroes the total again after the adapters are replaced, then sends message 2 to
		// refreshHandler.
		updateBetTotal(0);
		this.refreshHandler.sendEmptyMessage(2);
	}

	private void updateIssueDisplay(int type) {
		// Uses the last three characters of issueNo, for example "456" from "123456", or an empty
		// suffix when issueNo is shorter than three characters.
		String curdate = "";
		if(issueNo.length()>=3){
			curdate = issueNo.substring(issueNo.length()-3);
		}
		
		// Shown first and hidden again only for type 4, which is also the only type that turns off
		// random picking.
		this.shakeImage.setVisibility(View.VISIBLE);
		if (type == 0) {
			showWhiteHint("" + curdate);
			setRandomEnabled(true);
		} else if (type == 1) {
			showWhiteHint("" + curdate);
			setRandomEnabled(true);
		} else if (type == 2) {
			showWhiteHint("" + curdate);
			setRandomEnabled(true);
		} else if (type == 3) {
			showWhiteHint("" + curdate);
			setRandomEnabled(true);
		} else if (type == 4) {
			showWhiteHint(""+ curdate);			
			setRandomEnabled(false);
			shakeImage.setVisibility(View.GONE);		
		} else if (type == 5) {
			showWhiteHint("" + curdate);
			setRandomEnabled(true);	
		} else if (type == 6) {
			showWhiteHint("" + curdate);
			setRandomEnabled(true);	
		}  else if (type == 7) {
			showWhiteHint("" + curdate);
			setRandomEnabled(true);	
		}  else if (type == 8) {
			showWhiteHint(""+ curdate);
			setRandomEnabled(true);	
		}  else if (type == 9) {
			showWhiteHint("" + curdate);
			setRandomEnabled(true);	
		}  else if (type == 10) {
			showWhiteHint(""+ curdate);
			setRandomEnabled(true);	
		}  else if (type == 11) {
			showWhiteHint("" + curdate);
			setRandomEnabled(true);	
		} 			
	}

	void updateBetTotal(int betCount) {
		// A zero count disables confirmation. The cost is two per bet, so 6 bets show 12, and
		// betTotal is overwritten with the given count.
		if (betCount == 0) {
			updateConfirmButton(false,isSingleBetMode());
		} else {
			updateConfirmButton(true,isSingleBetMode());
		}
		this.betTotal = betCount;
		this.betCountText.setText(String.valueOf(betCount));
		this.moneyText.setText(""+betCount*2);			
	}

	final void updateIssueLabels() {
		// Without a countdown, or when islastTime is set, only the closing label is shown.
		if(issueNo.length()>=3){
			issueSuffix = issueNo.substring(issueNo.length()-3,issueNo.length());
		}
		if (this.islastTime){
		    this.nextIssueView.setText(Html.fromHtml("<font color='#838383'>当日截期</font>"));
		    this.nextIssueView.setGravity(Gravity.CENTER);
		}else{
			// Empty countdown text is shown without parsing, since substring(0, 2) needs two
			// characters; otherwise a leading field of 0, as in "00:45", turns the text orange,
			// and "01:30" stays grey.
			if (this.countdownText.equals("")) {
			    this.nextIssueView.setText("" + issueSuffix + "");	
			    countdownView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));
				this.countdownView.setText(Html.fromHtml("<font color='#838383'>" + this.countdownText + "</font>"));		
				} else if (Integer.valueOf(this.countdownText.substring(0, 2)).intValue() == 0) {
				    this.nextIssueView.setText("" + issueSuffix + "");
				    countdownView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));				
					this.countdownView.setText(Html.fromHtml("<font color='#ff6c00'>" + this.countdownText + "</font>"));	
				} else {
				    this.nextIssueView.setText("" + issueSuffix + "");	
				    countdownView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/QuartzType.ttf"));
					this.countdownView.setText(Html.fromHtml("<font color='#838383'>" + this.countdownText + "</font>"));		
				}
		}
	}

	private static Spanned getPrizeHint(int playType) {
		// Returns the prize line for the play type with the amount in red; types 3 and 4 share one
		// line, and any other value returns null.
		Spanned hint = null;
		if(playType == 0){
			hint = Html
	        		.fromHtml("猜中开奖号最后2位的属性即中<font color='red'>4</font>元");
		} else if(playType == 1){
			hint = Html
	        		.fromHtml("猜中开奖号的最后1位即奖<font color='red'>10</font>元");
		} else if(playType == 2){
			hint = Html
					.fromHtml("按位猜中开奖号后2位即奖<font color='red'>100</font>元");
	    }  else if(playType == 3){
			    hint = Html
						.fromHtml("猜中开奖号后2位(顺序不限)即奖<font color='red'>50</font>元");
	        } else if(playType == 4){
				    hint = Html
							.fromHtml("猜中开奖号后2位(顺序不限)即奖<font color='red'>50</font>元");	
		} else if(playType == 5){
			    hint = Html
						.fromHtml("按位猜中开奖号后3位即奖<font color='red'>1000</font>元");
		} else if(playType == 6){	
			hint =  Html
					.fromHtml("按位猜中开奖号后4位<font color='red'>10000</font>元");
		}  else if(playType == 7){		
			hint = Html
					.fromHtml("按位猜中全部5个号即奖<font color='red'>100000</font>元");
		} else if(playType == 8){
			hint = Html
					.fromHtml("按位猜中全部5个号 最高奖<font color='red'>20220</font>元");
		} else if(playType == 9){
		
						  hint = Html
							.fromHtml("猜中开奖号对应的1位即奖<font color='red'>10</font>元");			   
		
	} else if(playType == 10){
		  hint = Html
					.fromHtml("猜中开奖号对应的2位即奖<font color='red'>100</font>元");
	} else if(playType == 11){
		  hint = Html
			.fromHtml("猜中开奖号对应的3位即奖<font color='red'>1000</font>元");
}
		return hint;
	}

	@Override
	public final ScoreLine startIdleTimer() {
		// Bet code "03" is used for play type 4; otherwise it follows the count in betCountText,
		// which updateBetTotal keeps as a plain integer: more than 1 gives "02", exactly 1 gives
		// "01", and 0 leaves it null.
		String playName = null;
		String betcode;
		String bet;
		if (playType == 4) {
			betcode = "03";
			bet = "";
		} else if (Integer.valueOf(betCountText.getText().toString()).intValue() > 1) {
			betcode = "02";
			bet = "";
		} else if (Integer.valueOf(betCountText.getText().toString()).intValue() == 1) {
			betcode = "01";
			bet = "";
		} else {
			bet = null;
			betcode = null;
		}
		// Sets playWay to the server code for the current type; types 3 and 4 both map to "06".
		if (playType == 0) {
			playName = "";
			playWay = "23";
		} else if (playType == 1) {
			playName = "";
			playWay = "01";
		} else if (playType == 2) {
			playName = "";
			playWay = "02";
		} else if (playType == 3) {
			playName = "";
			playWay = "06";
		} else if (playType == 4) {
			playName = "";
			playWay = "06";
		} else if (playType == 5) {
			playName = "";
			playWay = "03";
		} else if (playType == 6) {
			playName = "";
			playWay = "04";
		} else if (playType == 7) {
			playName = "";
			playWay = "05";
		} else if (playType == 8) {
			playName = "";
			playWay = "14";
		} else if (playType == 9) {
			playName = "";
			playWay = "20";
		} else if (playType == 10) {
			playName = "";
			playWay = "21";
		} else if (playType == 11) {
			playName = "";
			playWay = "22";
		}
		betWay = playName + bet;
		// The ScoreLine carries the current selectedBets map, so the next placeBets call builds a
		// new map instead of changing this one.
		ScoreLine var2 = new ScoreLine(this.selectedBets, betcode, betWay, (byte) 0, (byte) this.playType, this.betTotal);
		var2.setScore(betTotal);	
		return var2;
	}

	/**
	 * One listener per grid, passed to the adapter of the same number; column 7 gets the refresh
	 * listener.
	 */
	View.OnClickListener clickListener1 = new FirstTabListener(this);

	View.OnClickListener clickListener2 = new SecondTabListener(this);

	View.OnClickListener clickListener3 = new ThirdTabListener(this);

	View.OnClickListener clickListener4 = new FourthTabListener(this);

	View.OnClickListener clickListener5 = new FifthTabListener(this);

	View.OnClickListener clickListener6 = new SixthTabListener(this);

	View.OnClickListener clickListener7 = new ShiShiCaiRefreshClickListener(this);

	/**
	 * Each map getter creates its map on first use, so callers never see null even before reply
	 * 805 arrives.
	 */
	private SparseArray<Integer> getDigitMapZero() {
		if (this.digitMapZero == null) {
			this.digitMapZero = new SparseArray<Integer>();
		}
		return this.digitMapZero;
	}

	final SparseArray<Integer> getDigitMapOne() {
		if (this.digitMapOne == null) {
			this.digitMapOne = new SparseArray<Integer>();
		}
		return this.digitMapOne;
	}

	private SparseArray<Integer> getDigitMapTwo() {
		if (this.digitMapTwo == null) {
			this.digitMapTwo = new SparseArray<Integer>();
		}
		return this.digitMapTwo;
	}

	private SparseArray<Integer> getDigitMapThree() {
		if (this.digitMapThree == null) {
			this.digitMapThree = new SparseArray<Integer>();
		}
		return this.digitMapThree;
	}

	private SparseArray<Integer> getDigitMapFour() {
		if (this.digitMapFour == null) {
			this.digitMapFour = new SparseArray<Integer>();
		}
		return this.digitMapFour;
	}

	private SparseArray<Integer> getDigitMapFive() {
		if (this.digitMapFive == null) {
			this.digitMapFive = new SparseArray<Integer>();
		}
		return this.digitMapFive;
	}

	private ArrayList<LotteryDetail> getResultList() {
		if (this.resultList == null) {
			this.resultList = new ArrayList<LotteryDetail>();
		}
		return this.resultList;
	}

	private SparseArray<Integer> getPositionSetA() {
		if (this.positionSetA == null) {
			this.positionSetA = new SparseArray<Integer>();
		}
		return this.positionSetA;
	}

	private SparseArray<Integer> getPositionSetB() {
		if (this.positionSetB == null) {
			this.positionSetB = new SparseArray<Integer>();
		}
		return positionSetB;
	}
	private void resetSelections() {
		// Unchecks all seven columns, then recomputes the cross-column tags of columns 1 and 2. It
		// needs all seven adapters, which onCreate builds before its first switchPlayType call.
		for (int i = 1; i < 8; i++) {
			clearSelections(getBallList(i));
		}
	    this.ballAdapter1.items = syncFirstColumn();	    		
		this.ballAdapter2.items = syncSecondColumn();
		notifyAllAdapters();
		updateBetTotal(0);
	}

	private void notifyAllAdapters() {
		this.ballAdapter1.notifyDataSetChanged();
		this.ballAdapter2.notifyDataSetChanged();
		this.ballAdapter3.notifyDataSetChanged();
		this.ballAdapter4.notifyDataSetChanged();
		this.ballAdapter5.notifyDataSetChanged();
		this.ballAdapter6.notifyDataSetChanged();
		this.ballAdapter7.notifyDataSetChanged();
	}

	private void bindAdapters() {
		// Same column-to-grid order as switchPlayType: column 1 in gridView5 through column 5 in
		// gridView1.
		this.gridView5.setAdapter(ballAdapter1);
		this.gridView4.setAdapter(ballAdapter2);
		this.gridView3.setAdapter(ballAdapter3);
		this.gridView2.setAdapter(ballAdapter4);
		this.gridView1.setAdapter(ballAdapter5);
	}
	
	final ArrayList<BonusOption> syncSecondColumn() {
		// The column 2 option at index j gets tag 0 when the same number is checked in column 1,
		// and -1 otherwise; for example a checked 5 in column 1 tags column 2's 5 with 0.
		for (int j = 0; j < getBallList(1).size(); j++) {
			if (getBallList(1).get(j).isChecked()) {
				getBallList(2).get(j).setTag(0);
			} else {
				getBallList(2).get(j).setTag(-1);
			}
		}
		return getBallList(2);
	}
	
	final ArrayList<BonusOption> syncFirstColumn() {
		// Mirror of syncSecondColumn: column 1 tags follow the checked state of column 2.
		for (int j = 0; j < getBallList(2).size(); j++) {
			if (getBallList(2).get(j).isChecked()) {
				getBallList(1).get(j).setTag(0);
			} else {
				getBallList(1).get(j).setTag(-1);
			}
		}
		return getBallList(1);
	}

	final void countSelectedFirst() {
        // Sets selectedCountA to the number of checked balls in column 1; canSelectBall calls this
        // before onClick reads it.
        this.selectedCountA = 0;
		for (int j = 0; j < getBallList(1).size(); j++) {
			if (getBallList(1).get(j).isChecked()) {
                this.selectedCountA = this.selectedCountA +1;
			}
		}
	}	
	private void applyDrawResult() {
		resetSelections();
		try {
			int[] drawNumbers = null;
			if(playType == 0){
	            drawNumbers = RandomNumbers.randomUniqueIndices(ballCount,ballRange);
			}else if(playType == 3){
				drawNumbers = RandomNumbers.randomUniqueNumbers(ballCount,ballRange);
			}else{
				drawNumbers = RandomNumbers.randomNumbers(ballCount,ballRange);
			}
			// Position i of the draw is checked in column i + 6 for type 0 and in column i + 1
			// otherwise; for type 5 with a draw of [4, 0, 7], column 1 gets 4, column 2 gets 0 and
			// column 3 gets 7.
			if (playType == 0 || playType == 1 || playType == 2
					|| playType == 3 || playType == 5|| playType == 6|| playType == 7|| playType == 8|| playType == 4) {
                if(playType == 0){
                	for (int i = 0; i < ballCount; i++) {
						for (int j = 0; j < ballRange; j++) {
							BonusOption ball = getBallList(i + 6).get(j);
							if (drawNumbers[i] == ball.getNumber()) {
								getBallList(i + 6).get(j).setChecked(true);
							}
						}
					}					
                } else{
                	for (int i = 0; i < ballCount; i++) {
					for (int j = 0; j < ballRange+1; j++) {
						BonusOption ball = getBallList(i + 1).get(j);
						if (drawNumbers[i] == ball.getNumber()) {
							getBallList(i + 1).get(j).setChecked(true);
						}
					}
				}
                }
			} else if(playType == 9 || playType == 10 || playType == 11){
			// For types 9 to 11, randomUniqueIndices(ballCount, 5) chooses the 0-based columns;
			// each drawn number goes into its chosen column, and idx moves on only after a match.
			// A RandomException here is caught locally, so placeBets still runs.
			try {
				
				int[] _sels = RandomNumbers.randomUniqueIndices(ballCount, 5);
				int idx = 0;
				
				for (int i = 0; i < ballCount; i++) {
					for (int j = 0; j < ballRange+1; j++) {
						BonusOption ball = getBallList(_sels[i] + 1).get(j);
						if (drawNumbers[idx] == ball.getNumber()) {
							getBallList(_sels[i] + 1).get(j).setChecked(true);
							idx = idx +1;
							break;						
						}
					}
				}
			} catch (RandomException e) {
			
				e.printStackTrace();
			}
			}
			// Recounts and redraws after the pick; any other exception skips both and is only
			// printed.
			placeBets((byte)playType);
			notifyAllAdapters();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void clearSelections(ArrayList<BonusOption> col) {
		for (int i = 0; i < col.size(); i++) {
			col.get(i).setChecked(false);
		}
	}

	final void sendRefreshMessage(){
		// Message 1 goes to messageHandler, the scroll handler, which drives the next step of the
		// online message display.
		Message msg = new Message();
		msg.what = 1;
		messageHandler.sendMessage(msg);
	}	

	private void refreshBetSelection() {
		// Copies the statistics from reply 805 onto selectedIndex, one option at a time; each
		// branch does so only when its map has data and the columns are full size, then recomputes
		// the marks with highlightMax. The tags of columns 1 and 2 are always recomputed
		// afterwards.
		if (LotteryUtils.containsInt(this.playType, new int[] {})) {
			int size = this.getBallList(3).size();
			if(getDigitMapOne().size()>0 && size >= 10 ){
			for (int i = 0; i < size; i++) {
			    this.getBallList(1).get(i).setSelectedIndex(getDigitMapOne().get(i));
				this.getBallList(2).get(i).setSelectedIndex(getDigitMapTwo().get(i));
			}
			highlightMax(this.getBallList(1));
			highlightMax(this.getBallList(2));
			}
		} else if (LotteryUtils.containsInt(this.playType, new int[] {})) {
			int size = this.getBallList(3).size();
			if(getDigitMapOne().size()>0 && size >= 10 ){
			for (int i = 0; i < size; i++) {
			    this.getBallList(1).get(i).setSelectedIndex(getDigitMapZero().get(i));
				this.getBallList(2).get(i).setSelectedIndex(getDigitMapZero().get(i));
			}
			highlightMax(this.getBallList(1));
			highlightMax(this.getBallList(2));			
			}
		} else if (LotteryUtils.containsInt(this.playType, new int[] {})) {
			int size =  this.getBallList(6).size();
			if(getPositionSetB().size()>0 && size >= 4){
				for (int i = 0; i < size; i++) {
					this.getBallList(6).get(i).setSelectedIndex(getPositionSetA().get(i));
					this.getBallList(7).get(i).setSelectedIndex(getPositionSetB().get(i));
				}
				highlightMax(this.getBallList(6));
				highlightMax(this.getBallList(7));
				ballAdapter3.notifyDataSetChanged();
				ballAdapter4.notifyDataSetChanged();
			    ballAdapter5.notifyDataSetChanged();
			    ballAdapter6.notifyDataSetChanged();
				ballAdapter7.notifyDataSetChanged();
			}
		} else {			
			// The last branch fills columns 1 to 5 from digitMapOne to digitMapFive by index 0 to
			// 9.
			int m = this.getBallList(3).size();
			if(this.getDigitMapOne().size()>0 && m >= 10 ){
			for (int i = 0; i < m; i++) {
				BonusOption	fifthBall = this.getBallList(5).get(i);
				fifthBall.setSelectedIndex(getDigitMapFive().get(i));
				BonusOption fourthBall = this.getBallList(4).get(i);
				fourthBall.setSelectedIndex(getDigitMapFour().get(i));
				BonusOption thirdBall = this.getBallList(3).get(i);
				thirdBall.setSelectedIndex(this.getDigitMapThree().get(i));
				BonusOption ball = this.getBallList(2).get(i);
				ball.setSelectedIndex(this.getDigitMapTwo().get(i));
				ball = this.getBallList(1).get(i);
				ball.setSelectedIndex(this.getDigitMapOne().get(i));
			}
			highlightMax(this.getBallList(1));
			highlightMax(this.getBallList(2));
			highlightMax(this.getBallList(3));	
			highlightMax(this.getBallList(4));
			highlightMax(this.getBallList(5));
			this.ballAdapter3.notifyDataSetChanged();
			this.ballAdapter4.notifyDataSetChanged();
			this.ballAdapter5.notifyDataSetChanged();
			}
		}

			this.ballAdapter1.items = syncFirstColumn();	    		
			this.ballAdapter2.items = syncSecondColumn();
			this.ballAdapter1.notifyDataSetChanged();
			this.ballAdapter2.notifyDataSetChanged();
	}

	/**
	 * Builds a launch for repeating a bet: the luck flag is set, the chaodan flag is cleared, and
	 * the ScoreLine list goes in as a Serializable extra.
	 */
	public static Intent createBetIntent(Context context, String terminalCode, String playWay, String param, ArrayList<ScoreLine> scoreLines) {
		Intent intent = new Intent(context, ShiShiCaiActivity.class);
		Bundle data = new Bundle();
		data.putString(EXTRA_ISSUE, terminalCode);
		data.putString(EXTRA_BET_WAY, param);
		data.putString(EXTRA_PLAY_WAY, playWay);
		data.putBoolean(EXTRA_IS_CHAODAN, false);
		data.putBoolean(EXTRA_LUCK, true);
		data.putSerializable(EXTRA_BALL_LIST, scoreLines);
		intent.putExtras(data);
		return intent;
	}
	
	/**
	 * Plain launch with only the issue and the hemai flag.
	 */
	public static Intent createIntent(Context context, String code,boolean luck) {
		Intent intent = new Intent(context, ShiShiCaiActivity.class);
		intent.putExtra(EXTRA_ISSUE, code);
		intent.putExtra(EXTRA_IS_HEMAI, luck);
		return intent;
	}	
	
	@Override
	public void onClick(View view){
		// A confirm tap runs a random pick when the button's text matches the compared literal.
		// Otherwise a complete selection is checked against maxBetAmount at two per bet, for
		// example 600 bets cost 1200. Play type 4 also needs at least two banker-column picks, and
		// an incomplete selection shows getBetTypeKey as a toast.
		if(view.equals(confirmButton)){
			if (confirmButton.getText().toString().equals("")) {
				applyDrawResult();
			} else if (this.selectionDone){
			     if (this.betTotal * 2 > maxBetAmount) {
					 showToast("单注投注额不能超过" + maxBetAmount + "");
				 } else {
						if(playType == 4){
							if(this.selectedCountA<2){
					      this.showToast("胆码+拖码个数不小于3个号码");	
					  } else{
						  onConfirmClicked();  
					  }
				    }else{
				      onConfirmClicked();  
					}
		         }
			}else{
				showShortToast(getBetTypeKey());
			}
		}else if(view.equals(clearButton)){
			resetSelections();
		}else if(view.equals(layout.cardList)){
			finish();
		}else if(view.equals(layout.rightButton)){
			Intent intent = new Intent(this, LoginActivity.class);
			// Request 49 comes back through onActivityResult, which opens the mission menu on
			// success.
			startActivityForResult(intent, 49);
		}else if(view.equals(layout.cardInfo)){
			Intent  intent = buildConfirmIntent();
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the code is already set while that call runs.
		lotteryCode = "006";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shishicai_layout);
		initLogoWait(true);
		hScrollView.scrollable = false;
		leftMenu.setVisibility(View.GONE);
		this.gridView1 = ((GridView) findViewById(R.id.shishicai_gv1));
		this.gridView2 = ((GridView) findViewById(R.id.shishicai_gv2));
		this.gridView3 = ((GridView) findViewById(R.id.shishicai_gv3));
		this.gridView4 = ((GridView) findViewById(R.id.shishicai_gv4));
		this.gridView5 = ((GridView) findViewById(R.id.shishicai_gv5));
		this.gridView6 = ((GridView) findViewById(R.id.shishicai_gv6));
		this.gridView7 = ((GridView) findViewById(R.id.shishicai_gv7));
		this.layout1 = ((LinearLayout) findViewById(R.id.shishicai_lin1));
		this.layout2 = ((LinearLayout) findViewById(R.id.shishicai_lin2));
		this.layout3 = ((LinearLayout) findViewById(R.id.shishicai_lin3));
		this.layout4 = ((LinearLayout) findViewById(R.id.shishicai_lin4));
		this.layout5 = ((LinearLayout) findViewById(R.id.shishicai_lin5));
		
		this.topClickLayout = (LinearLayout) findViewById(R.id.top_click);
		this.historyListView = (ListView) findViewById(R.id.top_list_wangqikaijiang);
		
		this.topClickLayout.setOnClickListener(new ShiShiCaiLotteryListClickListener(this));

		this.historyListView.setOnItemClickListener(new ShiShiCaiLotteryListItemClickListener(this));
		
		this.unitsView = ((TextView) findViewById(R.id.shishicai_tv_ge));
		this.tensView = ((TextView) findViewById(R.id.shishicai_tv_shi));
		this.hundredsView = ((TextView) findViewById(R.id.shishicai_tv_bai));
		this.thousandsView = ((TextView) findViewById(R.id.shishicai_tv_qian));
		this.tenThousandsView = ((TextView) findViewById(R.id.shishicai_tv_wan));
		this.periodView = ((TextView) findViewById(R.id.lishikaijiang_qishu_tv));
		this.resultNumberView = ((TextView) findViewById(R.id.lishikaijiang_num_tv));
		this.historyImage = ((ImageView) findViewById(R.id.lishikaijiang_img));
		this.shakeImage =  ((ImageView) findViewById(R.id.gcssq_shakeimg));
		this.realtimeInfoView = ((TextView) findViewById(R.id.syxw_realtimeinfo));
		this.onlineCountView = ((TextView) findViewById(R.id.syxw_realpersoncount));
		this.bottomLayout = (LinearLayout) findViewById(R.id.top_layout);
		this.scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
		this.hintView1 = ((TextView) findViewById(R.id.shishicai_tv1));
		this.hintView2 = ((TextView) findViewById(R.id.shishicai_tv2));
		this.hintView3 = ((TextView) findViewById(R.id.shishicai_tv3));
		this.hintView4 = ((TextView) findViewById(R.id.shishicai_tv4));
		this.hintView5 = ((TextView) findViewById(R.id.shishicai_tv5));		
		this.lastResultView = ((TextView) findViewById(R.id.syxw_last));
		this.nextIssueView = ((TextView) findViewById(R.id.syxw_next1));
		this.countdownView = ((TextView) findViewById(R.id.syxw_next2));
		this.moneyView = ((TextView) findViewById(R.id.syxw_money));
		this.clearButton.setOnClickListener(this);
		this.confirmButton.setOnClickListener(this);

		// All seven adapters are built before onPlayWaySelected runs below, because switchPlayType
		// and resetSelections use every one of them.
		this.ballAdapter1 = new GridItemAdapter(this, getBallList(1),
				2, this.ballClickListener, this.clickListener1);
		this.ballAdapter2 = new GridItemAdapter(this, getBallList(2),
				2, this.ballClickListener, this.clickListener2);
		this.ballAdapter3 = new GridItemAdapter(this, getBallList(3),
				2, this.ballClickListener, this.clickListener3);
		this.ballAdapter4 = new GridItemAdapter(this, getBallList(4),
				2, this.ballClickListener, this.clickListener4);
		this.ballAdapter5 = new GridItemAdapter(this, getBallList(5),
				1, this.ballClickListener, this.clickListener5);
		this.ballAdapter6 = new GridItemAdapter(this, getBallList(6),
				2, this.ballClickListener, this.clickListener6, (byte) 0);
		this.ballAdapter7 = new GridItemAdapter(this, getBallList(7),
				1, this.ballClickListener, this.clickListener7, (byte) 0);

		this.gridView5.setAdapter(ballAdapter1);
		this.gridView4.setAdapter(ballAdapter2);
		this.gridView3.setAdapter(ballAdapter3);
		this.gridView2.setAdapter(ballAdapter4);
		this.gridView1.setAdapter(ballAdapter5);
		this.gridView6.setAdapter(ballAdapter6);
		this.gridView7.setAdapter(ballAdapter7);
		// A ColorDrawable of 0 is fully transparent, which removes the grids' press highlight.
		this.gridView1.setSelector(new ColorDrawable(0));
		this.gridView2.setSelector(new ColorDrawable(0));
		this.gridView3.setSelector(new ColorDrawable(0));
		this.gridView4.setSelector(new ColorDrawable(0));
		this.gridView5.setSelector(new ColorDrawable(0));
		this.gridView6.setSelector(new ColorDrawable(0));	
		this.gridView7.setSelector(new ColorDrawable(0));	
		selectedNumbers = new ArrayList<String>();			
		this.betManager = BettingCalculator.getInstance();
		BettingCalculator calculator = this.betManager;
		// The handler is created once per instance, and the shared calculator's handler is then
		// pointed at it, so the screen created most recently receives its results.
		if (betCallback == null) {
			betCallback = new ShiShiCaiNumberHandler(this);
		}
		calculator.handler = betCallback;
		scrollView.post(new ShiShiCaiLayoutRunnable(this));
		initWanfaViews(new String[]{"","","","","","","","","","","","",}, null);
		// Restores the last play way: getPlayWayName picks the name, and onPlayWaySelected lays
		// out the rows, sets the prize hint and applies any statistics.
		onPlayWaySelected(getPlayWayName(),1);
		selectedPlayWay = getPlayWayName();
		reportBet(1,0);		
	}

	@Override
	protected void onDestroy() {
		// Only countdownTimer is cancelled here; the static lotteryTimer is handled in onStop.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * refreshHandler3, tickHandler and issueHandler each hold this activity; issueHandler gets
	 * message 1 when a new draw arrives and pendingCount is above zero.
	 */
	Handler refreshHandler3 = new ShiShiCaiPreSaleHandler(this);

	Handler tickHandler = new ShiShiCaiCountdownHandler(this);

	View.OnClickListener ballClickListener = new ShiShiCaiToggleClickListener(this);

	DialogInterface.OnClickListener dialogClickListener = new ShiShiCaiDismissClickListener(this);

	private Handler betCallback = null;

	Timer countdownTimer = null;

	Handler issueHandler = new ShiShiCaiTimerHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Every return clears the picks and both counters, whatever the result code.
		resetSelections();
		this.selectedCountB = 0;
		this.selectedCountA = 0;
		if (resultCode == Activity.RESULT_OK) {
			// 49 is the login request from onClick; 50 replaces betList with the "list" extra, or
			// clears the picks again when no intent comes back.
			if (requestCode == 49) {
				showMissionMenu();
			} else if (requestCode == 50) {
				getBetList().clear();
				if (intent != null) {
					this.betList = (ArrayList) intent.getExtras().getSerializable("list");
				} else {
					resetSelections();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	Boolean hasResult = false;
	
	@Override
	public final void onResult(int i, Message message) {
		// Code 1583 clears requestPending, and the loading logo is hidden for every code.
		if (i == 1583) {
			this.requestPending = false;
		}
		hideLogoWait();
		if (i == 1544) {
			
			
			ResponseRealInfo realInfo = (ResponseRealInfo) message.obj;
			if (realInfo.lines != null && realInfo.lines.size()!= 0) {
				boolean resultChanged;
				// The first 1544 reply counts as new; later ones count as new only when their
				// first line differs, and then the prize hint is refreshed and cancelRequest is
				// called.
				if(lastResultArray!=null){
					resultChanged = !lastResultArray[0].equals(realInfo.lines.get(0));
					if(resultChanged){
						moneyView.setText(getPrizeHint(this.playType));	
					 	cancelRequest();
					}
				}else{
					resultChanged = true;				
				}
				
				if(resultChanged){
					if(pendingCount> 0){
						Message idleTask = Message.obtain();
					    idleTask.what = 1;
					    issueHandler.sendMessage(idleTask);
					}			
					
					// Rebuilds the history list from the new lines; the last-draw view shows the
					// last three characters of the newest issue together with its prize.
					this.lastResultArray = new String[realInfo.lines.size()];			
					realInfo.lines.toArray(this.lastResultArray);
					ArrayList<HistoryItem> strItems = this.parseOptions(lastResultArray);
					MessageContent stringBuilder = new MessageContent();
		
					for (int i1 = 0; i1 < strItems.size(); i1++) {
						stringBuilder.addSpannedItem(Html.fromHtml("<font color='#000000'>"
								+ strItems.get(i1).getIssue()
								+ "</font><font color='#ff0000'>&#160;&#160;&#160;&#160;&#160;&#160;"
								+ strItems.get(i1).getResult()
								+ "&#160;&#160;&#160;&#160;&#160;&#160;</font><font color='#008aff'>"
								+ strItems.get(i1).getPrize() + "</font>"));
					}
		
					this.resultAdapter = new ShiShiCaiHistoryAdapter(this, this,
							parseOptions(lastResultArray));
					this.historyListView.setAdapter(resultAdapter);
					String curissueNo = parseOptions(lastResultArray).get(0).getIssue();
		
					setResultText(
							curissueNo.length() >= 3 ? curissueNo.substring(curissueNo.length()-3,curissueNo.length()) : curissueNo,
							parseOptions(lastResultArray).get(0).getPrize(), this.lastResultView);
				}
			}
		} else if (i == 1583) {

			GcHallLotteryList hallInfo = (GcHallLotteryList) message.obj;
			// The interval replaces bonusLimit only when present, and the rest of the reply
			// applies only when its lottery id matches lotteryCode.
			if(!StringUtils.isEmpty((Object) hallInfo.interval)){
				bonusLimit = Integer.parseInt(hallInfo.interval);
			}			
			if (hallInfo.lotteryId.equals(this.lotteryCode)) {
                if(issueNo != null){
					if(hallInfo.issue.equals("")){
						showToast("此彩种已经截期");
						this.issueNo = hallInfo.issue;						
						this.islastTime = true;
						updateIssueLabels();
						return;						
					}
					// An issue change is reported in a dialog only when an earlier non-empty issue
					// was already held.
					if(!issueNo.equals(hallInfo.issue) &&!issueNo.equals("")){
						showDeadlineDialog(hallInfo);
					}
					this.issueNo = hallInfo.issue;
					updateIssueDisplay(this.playType);
					if (!this.historyLoaded) {
			            // Requests the issue before the current one (for issue 123456 that is
			            // "123455") and the latest 20 results, once per screen because
			            // historyLoaded is set right after.
			            taskManager.submit(this.getClass().getName(),RequestBuilder.buildIssueRequest(getDataCallback(), ClientConfig.getInstance(),lotteryCode, "" + (Integer.parseInt(this.issueNo) - 1)));
			    		taskManager.submit(this.getClass().getName(),RequestBuilder.buildLimitedRequest(getDataCallback(), ClientConfig.getInstance(),lotteryCode,(byte)20));
					}
				    this.historyLoaded = true;				
                }
				
				// remainTime is read as "H:M:S"; "01:02:03" gives 1*3600 + 2*60 + 3 = 3723
				// seconds, and message 1 then starts the countdown handler.
				this.remainingTime = hallInfo.remainTime.substring(hallInfo.remainTime.indexOf(":") + 1,
								hallInfo.remainTime.length());
				String[] remain = hallInfo.remainTime.split(":");
				int hoursAndMinutes = Integer.parseInt(remain[0]) * 3600
						+ Integer.parseInt(remain[1]) * 60;
				this.remainingSeconds = Integer.parseInt(remain[2]) + hoursAndMinutes;
				Message message2 = new Message();
				message2.what = 1;
				this.countdownHandler.sendMessage(message2);
			}
			
		} else if (i == 1550) {			

			// Stores the online info and starts the scroll cycle through messageHandler.
			this.onlineInfo = (OnlineInfo) message.obj;
			sendRefreshMessage();				

		} else if (i == 805 && message.obj != null){
			// Only the first LotteryDetail is read: group 32 fills digitMapZero, group 12 fills
			// the five digit maps by group code, and group 11 fills the position sets by label,
			// group code and key. refreshBetSelection then applies them.
			hasResult = true;
			this.resultList = (ArrayList<LotteryDetail>) message.obj;

			if (getResultList().size() > 0) {
				ArrayList<BetOption> _itemsA = getResultList().get(0).getOrCreateOptions(Integer.valueOf(12));				
				ArrayList<BetOption> _itemsB = getResultList().get(0).getOrCreateOptions(Integer.valueOf(11));
				ArrayList<BetOption> _itemsC = getResultList().get(0).getOrCreateOptions(Integer.valueOf(32)); 
				for (int i1 = 0; i1 < _itemsC.size(); i1++) {
					this.getDigitMapZero().put(Integer.parseInt( _itemsC.get(i1).getOptionKey()), _itemsC.get(i1).getOptionValue());
				}
				
				for (int i1 = 0; i1 < _itemsA.size(); i1++) {
					if (_itemsA.get(i1).getGroupCode().equals("")) {
						this.getDigitMapOne().put(Integer.parseInt(_itemsA.get(i1).getOptionKey()), _itemsA.get(i1).getOptionValue());
					} else if (_itemsA.get(i1).getGroupCode().equals("")) {
						this.getDigitMapTwo().put(Integer.parseInt(_itemsA.get(i1).getOptionKey()), _itemsA.get(i1).getOptionValue());
					} else if (_itemsA.get(i1).getGroupCode().equals("")) {
						this.getDigitMapThree().put(Integer.parseInt(_itemsA.get(i1).getOptionKey()), _itemsA.get(i1).getOptionValue());
					} else if (_itemsA.get(i1).getGroupCode().equals("")) {
						this.getDigitMapFour().put(Integer.parseInt(_itemsA.get(i1).getOptionKey()), _itemsA.get(i1).getOptionValue());
					} else if (_itemsA.get(i1).getGroupCode().equals("")) {			
						this.getDigitMapFive().put(Integer.parseInt( _itemsA.get(i1).getOptionKey()), _itemsA.get(i1).getOptionValue());
					}
				}
				for (int i1 = 0; i1 < _itemsB.size(); i1++) {
					if (_itemsB.get(i1).getOptionLabel().equals("")) {
						if (_itemsB.get(i1).getGroupCode().equals("")) {
							if(_itemsB.get(i1).getOptionKey().equals("")){
							    this.getPositionSetA().put(0, _itemsB.get(i1).getOptionValue());
							}else{
								this.getPositionSetA().put(1, _itemsB.get(i1).getOptionValue());
							}
						} else {
							if(_itemsB.get(i1).getOptionKey().equals("")){
							    this.getPositionSetB().put(0, _itemsB.get(i1).getOptionValue());
							}else{
								this.getPositionSetB().put(1, _itemsB.get(i1).getOptionValue());
							}
						}
					} else if (_itemsB.get(i1).getOptionLabel().equals("")) {
						if (_itemsB.get(i1).getGroupCode().equals("")) {
							if(_itemsB.get(i1).getOptionKey().equals("")){
							    this.getPositionSetA().put(2, _itemsB.get(i1).getOptionValue());
							}else{
								this.getPositionSetA().put(3, _itemsB.get(i1).getOptionValue());
							}
						} else {
							if(_itemsB.get(i1).getOptionKey().equals("")){
							    this.getPositionSetB().put(2, _itemsB.get(i1).getOptionValue());
							}else{
								this.getPositionSetB().put(3, _itemsB.get(i1).getOptionValue());
							}
						}
					}
				}	 
				refreshBetSelection();
			}		
		}
	}
	@Override
	public final void onResultSkipped(int msgType, Message message, boolean isLast) {
		// A skipped 1583 reply still clears requestPending, so the pending flag does not stay set.
		if (msgType == 1583) {
			this.requestPending = false;
		}
	}
	@Override
	public final void onResponse(int what, Message message) {
		if (what == 1583) {
			requestPending = false;
		}
		// When getCacheFor returns a request for the code, it is cast to the type used for that
		// code and submitted again under this class's name; codes other than 1544, 1583 and 1550
		// are ignored.
		BaseResponse request = getCacheFor(what);
		if (request != null) {
			if(what == 1544){
				FlagRequest fRequest = (FlagRequest) request; 
				taskManager.submit(this.getClass().getName(),fRequest);				
			} else if(what == 1583){
				NameRequest fRequest = (NameRequest) request; 
				taskManager.submit(this.getClass().getName(),fRequest);				
			}else if(what == 1550){
				AccountRequest fRequest = (AccountRequest) request; 
				taskManager.submit(this.getClass().getName(),fRequest);					
			}
		}				
	}
	
	public final void clearMatchingBall(BonusOption ball){
		// Unchecks the option with the same number in the column that matches the ball's type, 1
		// or 2; for other types the two grids are only redrawn.
		if (ball.getType() == 1) {
			for (int i = 0; i < this.getBallList(1).size(); i++) {
				if (ball.getNumber() == this.getBallList(1).get(i).getNumber()) {
					(this.getBallList(1).get(i)).setChecked(false);
				}
			}
		} else if (ball.getType() == 2) {
			for (int i = 0; i < this.getBallList(2).size(); i++) {
				if (ball.getNumber() == this.getBallList(2).get(i).getNumber()) {
					(this.getBallList(2).get(i)).setChecked(false);
				}
			}
		}
		
		this.ballAdapter2.notifyDataSetChanged();
		this.ballAdapter1.notifyDataSetChanged();	
	}	
		
	
	@Override
	protected void onResume() {
		super.onResume();
		// Submits the base request on every resume, so the issue and countdown are fetched again
		// after the screen returns.
		taskManager.submit(this.getClass().getName(),RequestBuilder.buildBaseRequest(getDataCallback(), ClientConfig.getInstance(),lotteryCode));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The timer is static, so stopping any instance cancels the timer shared by all instances.
		if(lotteryTimer!=null){
			lotteryTimer.cancel();
			lotteryTimer = null;
		}

	}

	@Override
	protected final void onPlayWaySelected(String newid, int position) {
		// specialMode is cleared first and set again only by the branch that switches to type 4.
		// Each branch switches the layout before setting ballCount and ballRange, which the next
		// random pick uses; the prize hint and the statistics marks are then refreshed for the
		// chosen type.
		this.specialMode = false;
		if (newid.equals("")) {
			switchPlayType(0);
			ballRange = 4;
			ballCount = 2;
		} else if (newid.equals("")) {
			switchPlayType(1);
			ballRange = 9;
			ballCount = 1;			
		} else if (newid.equals("")) {
			switchPlayType(2);
			ballRange = 9;
			ballCount = 2;
		} else if (newid.equals("")) {
			switchPlayType(3);
			ballRange = 9;
			ballCount = 2;
		} else if (newid.equals("")) {
			this.specialMode = true;
			switchPlayType(4);
			ballRange = 9;
			ballCount = 2;
		} else if (newid.equals("")) {
			switchPlayType(5);
			ballRange = 9;
			ballCount = 3;
		} else if (newid.equals("")) {
			switchPlayType(6);
			ballRange = 9;
			ballCount = 4;
		}  else if (newid.equals("")) {
			switchPlayType(7);
			ballRange = 9;
			ballCount = 5;
			this.playWay = "";
		} else if (newid.equals("")) {
			switchPlayType(8);
			ballRange = 9;
			ballCount = 5;
		} else if (newid.equals("")) {
			switchPlayType(9);
			ballRange = 9;
			ballCount = 1;
		} else if (newid.equals("")) {
			switchPlayType(10);
			ballRange = 9;
			ballCount = 2;
		} else if (newid.equals("")) {
			switchPlayType(11);
			ballRange = 9;
			ballCount = 3;
		}
		moneyView.setText(getPrizeHint(playType));	
		refreshBetSelection();
	}

	}
