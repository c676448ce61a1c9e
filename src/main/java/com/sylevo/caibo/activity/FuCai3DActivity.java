/*
 * Lets the user pick three-digit numbers under ten play types, turns the checked balls into a bet
 * map and a ScoreLine, and shows the draw history and per-number miss charts. The play type is set
 * through onPlayWaySelected and setPlayType, which swap the grid adapters, labels and visible
 * rows. Every change to the checked balls ends in buildSelection and setSelectedCount, which
 * update the bet count, the money and betMap. Server answers arrive in onResult by action id, and
 * action 805 fills the miss-value arrays. applySelections copies those values onto the balls, and
 * fillMissionRows turns the records into chart columns. The ball lists are created lazily and
 * shared by all layouts, so onCreate must build the adapters before any play type is applied.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.caibo.model.BetOption;
import com.sylevo.caibo.model.LotteryDetail;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.lottery.bet.RealInfoResponse;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.lottery.response.PairRequest;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.widget.mission.MissionItemColumns;
import com.sylevo.widget.mission.MissionItemStyle;
import com.sylevo.widget.mission.MissionView;
import com.sylevo.zgzcw.R;
import com.zentarex.util.RandomNumbers;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.widget.ShakeDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

/**
 * Fields such as issueNo, playWay, betWay, isChaodan, isLuck, confirmButton, bottomLayout and
 * betList come from NumLotteryActivity and are read or written throughout this class.
 */
public class FuCai3DActivity extends NumLotteryActivity implements OnClickListener {
	
	static boolean sharedFlag = false;

	/**
	 * Play-type codes that match the values setPlayType takes for 直选, 组三单式 and 组三复式.
	 */
	public static int playTypeDirect=1;
	
	public static int playTypeGroupThreeSingle=2;
	
	public static int playTypeGroupThreeMultiple=3;
	
	
	GridView gridFirst;
	
	GridView gridSecond;
	
	GridView gridThird;
	
	GridView gridFourth;
	
	LinearLayout linearOne;
	
	LinearLayout linearTwo;
	
	TextView hundredsLabel,tensLabel,unitsLabel,upgradeNotice;
	
	LinearLayout middleLayout;
	
	ImageView yaoyiyaoImage;
	
	TextView qishuText, numText;
	
	ImageView historyImage;
	
	String[] previousIssues;
	
	ArrayList<HistoryItem> lastResults;
	LinearLayout topClickLayout;
	ListView historyList;
	
	TextView deadlineText;
	TextView prizeText1,prizeText2,prizeText3;
	TextView lastResultText,trialNumText,moneyText2;
	/**
	 * Ten balls per digit row, one for each digit 0 to 9. Each ball's number equals its index in
	 * the list, which several loops here rely on.
	 */
	private static final int ballCount = 10;
	/**
	 * Issue number of the newest draw, taken from the first history record in onResult.
	 */
	String lastOpenNum;
	
	// 1 直选 2 组三单式 3 组三复式 5 组六 6 直选和值 7 组三和值 8 组六和值 9 组三胆拖 10 组六胆拖
	int playType;
	
	// selected numbers per row
	HashMap<Integer, Vector<String>> betMap;
	
	/**
	 * Replaced by a new adapter each time action 1544 delivers the draw history.
	 */
	private FuCai3DHistoryAdapter historyAdapter;
	
	// true while 直选 is shown
	boolean isDirectMode;
	
	/**
	 * Bet count last passed to setSelectedCount. onClick reads it for the money check, and
	 * startIdleTimer reads it to choose between the single and multiple codes.
	 */
	int selectedCount = 0;
	
	int reservedCount = 11;
	
	/**
	 * Opens the screen to copy an existing bet list onto the given issue. EXTRA_IS_CHAODAN is true
	 * and luck mode is not set.
	 */
	public static Intent createChaodanIntent(final Context context, 
			final String issueNo, final String firstText, final String secondText,
			final ArrayList<ScoreLine> scoreLinesDistribute) {
		final Intent intent = new Intent(context, FuCai3DActivity.class);
		final Bundle bd = new Bundle();
		bd.putString(EXTRA_ISSUE, issueNo);
		bd.putBoolean(EXTRA_IS_CHAODAN, true);
		bd.putSerializable(EXTRA_BALL_LIST, scoreLinesDistribute);
		bd.putString(EXTRA_PLAY_WAY,firstText);
		bd.putString(EXTRA_BET_WAY,secondText);
		intent.putExtras(bd);
		
		return intent;
	}
	/**
	 * Opens the screen for an issue with no carried bet list. The boolean is stored under
	 * EXTRA_IS_HEMAI, not under EXTRA_IS_CHAODAN.
	 */
	public static Intent createIntent(final Context context,
			final String issueNo, final boolean isChaodan) {
		final Intent intent = new Intent(context, FuCai3DActivity.class);
		final Bundle bd = new Bundle();
		bd.putString(EXTRA_ISSUE, issueNo);
		bd.putBoolean(EXTRA_IS_HEMAI, isChaodan);
		intent.putExtras(bd);
		return intent;
	}
	/**
	 * Same extras as the copy intent, but with EXTRA_IS_CHAODAN false and EXTRA_LUCK true, so
	 * the bet list is opened in luck mode.
	 */
	public static Intent createEditIntent(final Context context, 
			final String issueNo, final String firstText, final String secondText,
			final ArrayList<ScoreLine> scoreLinesDistribute) {
		final Intent intent = new Intent(context, FuCai3DActivity.class);
		final Bundle bd = new Bundle();
		bd.putString(EXTRA_ISSUE, issueNo);
		bd.putBoolean(EXTRA_IS_CHAODAN, false);
		bd.putBoolean(EXTRA_LUCK, true);
		bd.putSerializable(EXTRA_BALL_LIST, scoreLinesDistribute);
		bd.putString(EXTRA_PLAY_WAY,firstText);
		bd.putString(EXTRA_BET_WAY,secondText);
		intent.putExtras(bd);
		
		return intent;
	}
	
	// number of selected balls in the first row
	static int getBaiSelectedCount(FuCai3DActivity activity) {
		// Counts the checked balls in the first row, so the result ranges from 0 to 10.
		int count = 0;
		for (int index = 0; index < activity.getBaiBalls().size(); index++) {
			if (activity.getBaiBalls().get(index).isChecked()) {
				count++;
			}
		}
		return count;
	}
	
	/**
	 * Static wrapper around the private setSelectedCount, which also updates the money text and
	 * the confirm button.
	 */
	static void updateSelectedCount(FuCai3DActivity activity, int count) {
		activity.setSelectedCount(count);
	}
	
	/**
	 * Static wrapper over clearSelections. The adapters are not refreshed here.
	 */
	static void clearBallList(ArrayList<BonusOption> list) {
		clearSelections(list);
	}
	
	// shows a hint and returns true when a 胆码/拖码 ball may not be picked
	static boolean isDanTuoConflict(FuCai3DActivity activity, BonusOption ball) {
		// A type-86 ball, which is the first-row code under 组三胆拖 (see getBallCode), is refused
		// when its label is found in the second row or when the first-row list has exactly two
		// elements. A type-87 ball is refused when its label is found in the first row. Each
		// refusal shows a long toast before returning true.
		if (ball.getType() == 86) {
			if (containsBall(activity.getTensBalls(), ball.getLabel())) {
				activity.showLongToast("胆码和拖码不可重复");
				return true;
			}
			if (activity.getBaiBalls().size() == 2) {
				activity.showLongToast("最多选择2个球作为胆码");
				return true;
			}
		} else if (ball.getType() == 87 && containsBall(activity.getBaiBalls(), ball.getLabel())) {
			activity.showLongToast("胆码和拖码不可重复");
			return true;
		}
		return false;
	}
	
	// number of selected balls in the second row
	static int getTensSelectedCount(FuCai3DActivity activity) {
		int count = 0;
		for (int index = 0; index < activity.getTensBalls().size(); index++) {
			if (activity.getTensBalls().get(index).isChecked()) {
				count++;
			}
		}
		return count;
	}
	
	// false when the same number is picked in both of the first two rows
	static boolean hasNoSameNumberPicked(FuCai3DActivity activity) {
		for (int index = 0; index < activity.getBaiBalls().size(); index++) {
			// Rows are built with each ball's number equal to its index, so the same index in both
			// rows is the same digit. A 4 checked in both rows returns false.
			if (activity.getBaiBalls().get(index).isChecked() && activity.getTensBalls().get(index).isChecked()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Splits on every '@', so "1@2@3" gives {"1", "2", "3"}.
	 */
	static String[] splitByAt(String text) {
		return text.split("@");
	}
	
	// 组六, 组三 or 豹子 for a three digit draw number, else ""
	static String getGroupTypeName(String number) {
		// Spaces are removed first, so "1 1 2" becomes "112".
		String digits = number.replaceAll(" ", "");
		if (digits.length() == 3) {
			// The keys are the single digits, so repeats collapse and the map size is the number
			// of distinct digits. "123" gives 3 (组六), "112" gives 2 (组三), and "777" gives 1 (豹子).
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(digits.substring(0, 1), "一位");
			map.put(digits.substring(1, 2), "二位");
			map.put(digits.substring(2, 3), "三位");
			if (map.size() == 3) {
				return "组六";
			}
			if (map.size() == 2) {
				return "组三";
			}
			if (map.size() == 1) {
				return "豹子";
			}
		}
		// Any input that is not exactly three characters after the spaces are removed gives an
		// empty string.
		return "";
	}
	
	// @param type see playType
	private void setPlayType(int type) {
		// Every ball row is cleared first, so no selection from the previous layout carries into
		// the new one.
		this.resetSelections();
		this.playType = type;
		
		// While copying (chaodan) or in luck mode, the carried bet list must survive a play-type switch.
		// Otherwise it is dropped.
		if(!isChaodan&&!isLuck){
			getBetList().clear();
		}
		
		// The picking area is shown again in case the miss-chart view hid it.
		bottomLayout.setVisibility(View.VISIBLE);
		String str="";
		// The hint shows the last three characters of the issue: "123456" gives "456". An issue
		// shorter than three characters gives no suffix.
		if(issueNo.length()>=3){
			str=issueNo.substring(issueNo.length()-3);
		}
		
		if (type == 1) {
			isDirectMode = true;
			this.showWhiteHint("直选"+str+"期");
			yaoyiyaoImage.setVisibility(View.VISIBLE);
			// Only the digit-row layouts (1, 2, 3, 5) enable random picks and show the shake image.
			// The 和值 layouts turn both off.
			this.setRandomEnabled(true);
			// Layout 1 shows all three digit rows.
			setLayoutVisibility(1);
			hundredsLabel.setText("百位");
			tensLabel.setText("十位");
			unitsLabel.setText("个位");
			prizeText1.setText("至少选1个号");
			prizeText2.setText("至少选1个号");
			prizeText3.setText("至少选1个号");
			gridFirst.setAdapter(adapterHundreds);
			gridSecond.setAdapter(adapterTens);
			gridThird.setAdapter(adapterUnits);
		} else if (type == 2) {
			isDirectMode = false;
			this.showWhiteHint("组三单式"+str+"期");
			yaoyiyaoImage.setVisibility(View.VISIBLE);
			hundredsLabel.setText("重号");
			tensLabel.setText("单号");
			prizeText1.setText("选1个重号");
			prizeText2.setText("选1个单号");
			this.setRandomEnabled(true);
			// Layout 5 shows the first grid and linearOne, and hides linearTwo and the sum grid.
			setLayoutVisibility(5);
			gridFirst.setAdapter(adapterHundreds);
			gridSecond.setAdapter(adapterTens);
		} else if (type == 3) {
			isDirectMode = false;
			this.showWhiteHint("组三复式"+str+"期");
			yaoyiyaoImage.setVisibility(View.VISIBLE);
			hundredsLabel.setText("组三复式");
			prizeText1.setText("至少选2个号");
			this.setRandomEnabled(true);
			setLayoutVisibility(2);
			gridFirst.setAdapter(adapterHundreds);
		} else if (type == 5) {
			isDirectMode = false;
			this.showWhiteHint("组六"+str+"期");
			yaoyiyaoImage.setVisibility(View.VISIBLE);
			hundredsLabel.setText("组六");
			prizeText1.setText("至少选3个号");
			this.setRandomEnabled(true);
			setLayoutVisibility(3);
			gridFirst.setAdapter(adapterHundreds);
		} else if (type == 6) {
			isDirectMode = false;
			this.showWhiteHint("直选和值"+str+"期");
			yaoyiyaoImage.setVisibility(View.GONE);
			hundredsLabel.setText("和值");
			prizeText1.setText("至少选1个号");
			setLayoutVisibility(4);
			this.setRandomEnabled(false);
			gridFourth.setAdapter(this.adapterSumA);
		} else if (type == 7) {
			isDirectMode = false;
			this.showWhiteHint("组三和值"+str+"期");
			yaoyiyaoImage.setVisibility(View.GONE);
			hundredsLabel.setText("和值");
			prizeText1.setText("至少选1个号");
			setLayoutVisibility(4);
			this.setRandomEnabled(false);
			gridFourth.setAdapter(this.adapterSumB);
		} else if (type == 8) {
			isDirectMode = false;
			this.showWhiteHint("组六和值"+str+"期");
			yaoyiyaoImage.setVisibility(View.GONE);
			hundredsLabel.setText("和值");
			prizeText1.setText("至少选1个号");
			setLayoutVisibility(4);
			this.setRandomEnabled(false);
			gridFourth.setAdapter(this.adapterSumC);
		}else if(type==9){
			isDirectMode=false;
			this.showWhiteHint("组三胆拖"+str+"期");
			setLayoutVisibility(5);
			hundredsLabel.setText(Html.fromHtml(StringUtils.toHtmlText("胆码①")));
			tensLabel.setText(Html.fromHtml(StringUtils.toHtmlText("拖码①")));
			gridFirst.setAdapter(adapterHundreds);
			gridSecond.setAdapter(adapterTens);
		}else if(type==10){
			isDirectMode=false;
			this.showWhiteHint("组六胆拖"+str+"期");
			setLayoutVisibility(5);
			hundredsLabel.setText(Html.fromHtml(StringUtils.toHtmlText("胆码1-2")));
			tensLabel.setText(Html.fromHtml(StringUtils.toHtmlText("拖码①")));
			gridFirst.setAdapter(adapterHundreds);
			gridSecond.setAdapter(adapterTens);
		}
		
		// Adapters may have been swapped above, so all of them are refreshed before the count is
		// set to zero and the prize text is updated.
		notifyAllAdapters();
		this.setSelectedCount(0);
		moneyText2.setText(getPrizeText(this.playType));
	}
	
	private static boolean containsBall(ArrayList<BonusOption> ballList, String number) {
		boolean finded = false;
		for (int i = 0; i < ballList.size(); ++i) {
			if (ballList.get(i).equals(number)) {
				finded = true;
				break;
			}
		}
		return finded;
	}
	
	/**
	 * Miss values from action 805, keyed by ball number. zsBalls serves the 组三 and 组六 rows, and
	 * yiBalls, erBalls and sanBalls serve the three 直选 positions. The three sum arrays cover sums
	 * 0-27, 1-26 and 3-24.
	 */
	SparseArray<Integer> zsBalls;
	SparseArray<Integer> yiBalls;
	SparseArray<Integer> erBalls;
	SparseArray<Integer> sanBalls;
	SparseArray<Integer> sumValues;
	SparseArray<Integer> sumValuesShift;
	SparseArray<Integer> sumValuesTail;
	/**
	 * Each getter creates its array on first use, so callers never get null.
	 */
	private SparseArray<Integer> getZsBalls() {
		if (zsBalls == null) {
			zsBalls = new SparseArray<Integer>();
		}
		return zsBalls;
	}
	private SparseArray<Integer> getYiBalls() {
		if (yiBalls == null) {
			yiBalls = new SparseArray<Integer>();
		}
		return yiBalls;
	}
	private SparseArray<Integer> getErBalls() {
		if (erBalls == null) {
			erBalls = new SparseArray<Integer>();
		}
		return erBalls;
	}
	private SparseArray<Integer> getSanBalls() {
		if (sanBalls == null) {
			sanBalls = new SparseArray<Integer>();
		}
		return sanBalls;
	}
	private SparseArray<Integer> getSumValues() {
		if (sumValues == null) {
			sumValues = new SparseArray<Integer>();
		}
		return sumValues;
	}
	private SparseArray<Integer> getSumValuesShift() {
		if (sumValuesShift == null) {
			sumValuesShift = new SparseArray<Integer>();
		}
		return sumValuesShift;
	}
	private SparseArray<Integer> getSumValuesTail() {
		if (sumValuesTail == null) {
			sumValuesTail = new SparseArray<Integer>();
		}
		return sumValuesTail;
	}
	private void applySelections()
	{
		// In this method groupSize holds the digit-row length, which is 10.
		groupSize = getBaiBalls().size();
		// 组三单式, 组三复式 and 组六 show the same zs miss values on both of the first two rows.
		if (playType==2 || playType==3 || playType == 5) {
			// Values are applied only when all ten digits have arrived. A partial set leaves the
			// balls as they were.
			if (getZsBalls().size() == 10) {
				// 直三预选赋值
				for (int index = 0; index < groupSize; index++) {
					getBaiBalls().get(index).setSelectedIndex(getZsBalls().get(index));
					getTensBalls().get(index).setSelectedIndex(getZsBalls().get(index));
				}
			}
		} else {
			if (getYiBalls().size() == 10) {
				// 直选预选赋值
				for (int index = 0; index < groupSize; index++) {
					getBaiBalls().get(index).setSelectedIndex(getYiBalls().get(index));
					getTensBalls().get(index).setSelectedIndex(getErBalls().get(index));
					getGeBalls().get(index).setSelectedIndex(getSanBalls().get(index));
				}
			}
		}
		// The three sum lists start at different numbers, so a ball's list position is the sum
		// minus the list's start. Sum 10 goes to sumBallsA[10], sumBallsB[9] and sumBallsC[7]. The
		// index range checks keep within the shorter lists.
		int length = getSumBallsA().size();
		if (getSumValues().size() > 0) { // 和值预选赋值
			for (int index = 0; index < length; index++) {
				getSumBallsA().get(index).setSelectedIndex(getSumValues().get(index));
				if ((index > 0) && (index <= 26)) {
					getSumBallsB().get(index - 1).setSelectedIndex(getSumValuesShift().get(index));
				}
				if ((index >= 3) && (index <= 24)) {
					getSumBallsC().get(index - 3).setSelectedIndex(getSumValuesTail().get(index));
				}
			}
			// The drag row also takes the zs values. Because this loop sits inside the sum branch,
			// the drag row is filled only when sum values exist.
			for (int index = 0; index < getZsBalls().size(); index++) {
				getDragBalls().get(index).setSelectedIndex(getZsBalls().get(index));
			}
		}
		highlightMax(getBaiBalls());
		highlightMax(getTensBalls());
		highlightMax(getGeBalls());
		highlightMax(getDragBalls());
		highlightMax(getSumBallsA());
		highlightMax(getSumBallsB());
		highlightMax(getSumBallsC());
		notifyAllAdapters();
		// The chart needs at least 30 records. With fewer, only the ball values are updated.
		if (getMissionData().size() >= 30) {
			setupMissionViews();
		}
	}
	private void setupMissionViews() {
		// Sends message 4 to missionHandler. While the chart is up, the picking area is hidden and
		// horizontal scrolling of hScrollView is switched off.
		missionHandler.sendEmptyMessage(4);
		missionHead.setVisibility(View.VISIBLE);
		missionPager.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.GONE);
		hScrollView.scrollable = false;
		// The header views are inflated and added to missionHead only on the first call, and later
		// calls just toggle them. Set A serves the non-direct chart and set B serves the 直选 chart;
		// both come from the same layout.
		if (FuCai3DActivity.this.firstBuild) {
			topViewNormal = inflater.inflate(R.layout.mission_syxw_top_qian,
					null);
			topViewAlt = inflater.inflate(R.layout.mission_syxw_top_qian,
					null);
			topOneA = (ImageView) topViewAlt
					.findViewById(R.id.syxw_top_one_qian);
			topTwoA = (ImageView) topViewAlt
					.findViewById(R.id.syxw_top_two_qian);
			topThreeA = (ImageView) topViewAlt
					.findViewById(R.id.syxw_top_three_qian);

			topOneB = (ImageView) topViewNormal
					.findViewById(R.id.syxw_top_one_qian);
			topTwoB = (ImageView) topViewNormal
					.findViewById(R.id.syxw_top_two_qian);
			topThreeB = (ImageView) topViewNormal
					.findViewById(R.id.syxw_top_three_qian);

			missionHead.addView(topViewAlt);
			missionHead.addView(topViewNormal);
		}
		
		// The three pages and their BallLayouts are rebuilt on every call. At start, only the
		// indicator for the first page is visible.
		if (!isDirectMode) {
			topViewAlt.setVisibility(View.VISIBLE);
			topViewNormal.setVisibility(View.GONE);
			topOneA.setVisibility(View.VISIBLE);
			topTwoA.setVisibility(View.INVISIBLE);
			topThreeA.setVisibility(View.INVISIBLE);
			pagesA = new ArrayList<View>();
			final View view1 = inflater.inflate(R.layout.missionview_syxw, null);
			final View view2 = inflater.inflate(R.layout.missionview_syxw, null);
			final View view3 = inflater.inflate(R.layout.missionview_syxw, null);
			missionViewA1 = (MissionView)view1.findViewById(R.id.mission_tv_missionview);
			missionViewA2 = (MissionView)view2.findViewById(R.id.mission_tv_missionview);
			missionViewA3 = (MissionView)view3.findViewById(R.id.mission_tv_missionview);
			// Each BallLayout takes a layout type, this activity, 30 and the header height in
			// pixels. fillMissionRows later resets its index to the record count whenever the two
			// differ.
			missionAdapterA1 = new BallLayout(BallLayout.LAYOUT_TYPE_29, FuCai3DActivity.this, 30, (int) getDimension(R.dimen.mission_ssq_headheight));
			missionAdapterA2 = new BallLayout(BallLayout.LAYOUT_TYPE_30, FuCai3DActivity.this, 30, (int) getDimension(R.dimen.mission_ssq_headheight));
			missionAdapterA3 = new BallLayout(BallLayout.LAYOUT_TYPE_31, FuCai3DActivity.this, 30, (int) getDimension(R.dimen.mission_ssq_headheight));
			pagesA.add(view1);
			pagesA.add(view2);
			pagesA.add(view3);

			missionPager.setAdapter(new MissionPagerAdapter(pagesA));
			// Cleared in both branches, so the header block above runs only on the first call.
			firstBuild = false;
			
		}else{
			this.topViewAlt.setVisibility(View.GONE);
			this.topViewNormal.setVisibility(View.VISIBLE);
			this.topOneB.setVisibility(View.VISIBLE);
			this.topTwoB.setVisibility(View.INVISIBLE);
			this.topThreeB.setVisibility(View.INVISIBLE);
			this.pagesB = new ArrayList<View>();
			View view1 = this.inflater.inflate(R.layout.missionview_syxw, null);
			View view2 = this.inflater.inflate(R.layout.missionview_syxw, null);
			View view3 = this.inflater.inflate(R.layout.missionview_syxw, null);
			this.missionViewB1 = ((MissionView)view1.findViewById(R.id.mission_tv_missionview));
			this.missionViewB2 = ((MissionView)view2.findViewById(R.id.mission_tv_missionview));
			this.missionViewB3 = ((MissionView)view3.findViewById(R.id.mission_tv_missionview));

			this.missionAdapterB1 = new BallLayout(BallLayout.LAYOUT_TYPE_28, this, 30, (int)getDimension(R.dimen.mission_ssq_headheight));
			this.missionAdapterB2 = new BallLayout(BallLayout.LAYOUT_TYPE_27, this, 30, (int)getDimension(R.dimen.mission_ssq_headheight));
			this.missionAdapterB3 = new BallLayout(BallLayout.LAYOUT_TYPE_26, this, 30, (int)getDimension(R.dimen.mission_ssq_headheight));
			this.pagesB.add(view1);
			this.pagesB.add(view2);
			this.pagesB.add(view3);
			this.missionPager.setAdapter(new MissionPagerAdapter(this.pagesB));
			this.firstBuild = false;
			
		}

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.missionPager.getLayoutParams();
		// The pager is sized for 30 rows, each one item height plus 2 pixels. An item height of 40
		// px gives (40 + 2) * 30 = 1260 px.
		layoutParams.height = (getResources().getDimensionPixelSize(R.dimen.mission_item_yilou_height) + 2) * 30;
		this.missionPager.setLayoutParams(layoutParams);
		this.missionPager.setCurrentItem(0);
		this.scrollView.attachPager(this.missionPager, this.missionHead);
		this.missionPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrollStateChanged(int state)
			{
				// Any change in scroll state turns paging back on for the pager.
				FuCai3DActivity.this.missionPager.setScrollable(true);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}
			
			// Only one of the three page indicators is visible, matching the current page.
			@Override
			public void onPageSelected(int position)
			{
				switch (position)
				{
				// Positions other than 0, 1 and 2 leave the indicators unchanged.
				default:
					return;
					
				case 0:
					if (!isDirectMode)
					{
						FuCai3DActivity.this.topOneA.setVisibility(View.VISIBLE);
						FuCai3DActivity.this.topTwoA.setVisibility(View.INVISIBLE);
						FuCai3DActivity.this.topThreeA.setVisibility(View.INVISIBLE);
					}
					else
					{
						FuCai3DActivity.this.topOneB.setVisibility(View.VISIBLE);
						FuCai3DActivity.this.topTwoB.setVisibility(View.INVISIBLE);
						FuCai3DActivity.this.topThreeB.setVisibility(View.INVISIBLE);
					}
					break;
					
				case 1:
					if (!isDirectMode)
					{
						FuCai3DActivity.this.topOneA.setVisibility(View.INVISIBLE);
						FuCai3DActivity.this.topTwoA.setVisibility(View.VISIBLE);
						FuCai3DActivity.this.topThreeA.setVisibility(View.INVISIBLE);
					}
					else
					{
						FuCai3DActivity.this.topOneB.setVisibility(View.INVISIBLE);
						FuCai3DActivity.this.topTwoB.setVisibility(View.VISIBLE);
						FuCai3DActivity.this.topThreeB.setVisibility(View.INVISIBLE);
					}
					break;
					
				case 2:
					if (!isDirectMode)
					{
						FuCai3DActivity.this.topOneA.setVisibility(View.INVISIBLE);
						FuCai3DActivity.this.topTwoA.setVisibility(View.INVISIBLE);
						FuCai3DActivity.this.topThreeA.setVisibility(View.VISIBLE);
					}
					else
					{
						FuCai3DActivity.this.topOneB.setVisibility(View.INVISIBLE);
						FuCai3DActivity.this.topTwoB.setVisibility(View.INVISIBLE);
						FuCai3DActivity.this.topThreeB.setVisibility(View.VISIBLE);
					}
					break;
				}
				
			}
		
		});
		// Rows are filled only when records exist. The layout updater is then queued on
		// missionHead, so it runs after the current UI work.
		if ((getMissionData() != null) && (getMissionData().size() != 0))
		{
			fillMissionRows(getMissionData());
			this.missionHead.post(new FuCai3DLayoutUpdater(this));
		}
	}
	ArrayList<BonusOption> dragBalls;
	/**
	 * Created once, using the ball code for the playType current at first use. Later play-type
	 * switches do not change the code of balls that already exist.
	 */
	private ArrayList<BonusOption> getDragBalls() {
		if (dragBalls == null) {
			dragBalls = new ArrayList<BonusOption>();
			for (int index = 0; index < ballCount; index++) {
				dragBalls.add(new BonusOption(index,
						StringUtils.toDigitText(index), 2,getBallCode(playType, 0)));
			}
		}
		return dragBalls;
	}
	
	/**
	 * Unchecks every ball in all seven lists, refreshes the adapters and sets the count to zero,
	 * which passes false to updateConfirmButton.
	 */
	private void resetSelections(){
		clearSelections(getBaiBalls());
		clearSelections(getTensBalls());
		clearSelections(getGeBalls());
		clearSelections(getSumBallsA());
		clearSelections(getDragBalls());
		clearSelections(getSumBallsB());
		clearSelections(getSumBallsC());
		notifyAllAdapters();
		setSelectedCount(0);
	}
	/**
	 * Refreshes only the six grid adapters; dragBalls is not bound to any of them.
	 */
	private void notifyAllAdapters() {
		adapterHundreds.notifyDataSetChanged();
		adapterTens.notifyDataSetChanged();
		adapterUnits.notifyDataSetChanged();
		adapterSumA.notifyDataSetChanged();
		adapterSumB.notifyDataSetChanged();
		adapterSumC.notifyDataSetChanged();
	}
	
	private void autoPick() {
		resetSelections();
		// groupSize becomes the number of random indices to draw: 3 for 直选 and 组六, 2 for the two
		// 组三 types, and 0 for every other type. With 0, no branch below checks a ball.
		groupSize=0;
		if (playType == 1 || playType==5) {
			groupSize = 3;
		}
		if (playType==3 || playType==2) {
			groupSize = 2;
		}
		try {
			int[] indexNum = RandomNumbers.randomUniqueIndices(
					groupSize, ballCount);
			// For 组六 and 组三复式, every drawn digit is checked in the first row: indices {2, 5, 8}
			// check 2, 5 and 8.
			if (playType==5 || playType==3) {
				for (int index = 0; index < groupSize; index++) {
					for (int i = 0; i < ballCount; i++) {
						BonusOption number = getBaiBalls().get(i);
						if (indexNum[index] == number.getNumber()) {
							getBaiBalls().get(i).setChecked(
									true);
						}
					}
				}
			} else if (playType == 1) {
				// 直选 puts one drawn digit in each position: {2, 5, 8} checks 2 in the first row, 5
				// in the second and 8 in the third.
				for (int index = 0; index < ballCount; index++) {
					BonusOption obj = getBaiBalls().get(index);
					if (indexNum[0] == obj.getNumber()) {
						getBaiBalls().get(index).setChecked(true);
					}
					if (indexNum[1] == obj.getNumber()) {
						getTensBalls().get(index).setChecked(true);
					}
					if (indexNum[2] == obj.getNumber()) {
						getGeBalls().get(index).setChecked(true);
					}
				}
			}else if(playType==2){
				// 组三单式 takes the first drawn digit as the 重号 in the first row and the second as
				// the 单号 in the second row.
				for(int index=0;index<ballCount;index++){
					BonusOption obj = getBaiBalls().get(index);
					if (indexNum[0] == obj.getNumber()) {
						getBaiBalls().get(index).setChecked(true);
					}
					if (indexNum[1] == obj.getNumber()) {
						getTensBalls().get(index).setChecked(true);
					}
				}
				
			}
			// The count is recomputed from the checked balls through buildSelection, which also
			// stores betMap.
			setSelectedCount(buildSelection((byte) playType));
			notifyAllAdapters();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// ball type code for a play type and row
	private static int getBallCode(int playType,int index){
		// Types not listed, such as 0 and 4, keep the default code 80. For 9 and 10 the row index
		// picks the code, and rows past the second get 0.
		int code=80;
		if(playType==1){
			code=80;
		}else if(playType==9){
			if(index==0){
				code=86;
			}else if(index==1){
				code=87;
			}else{
				code=0;
			}
		}else if(playType==10){
			if(index==0){
				code=88;
			}else if(index==1){
				code=89;
			}else{
				code=0;
			}
		}else if(playType==2){
			code=90;
		}else if(playType==3){
			code=81;
		}else if(playType==5){
			code=82;
		}else if(playType==6){
			code=83;
		}else if(playType==7){
			code=84;
		}else if(playType==8){
			code=85;
		}
		
		return code;
	}
	
	/**
	 * Rebuilds the chart rows from scratch. The three lists for the current mode are cleared, and
	 * each BallLayout is recomputed only when its record count changed. Each record then becomes
	 * one column inserted at the head of the list, so every list ends up in the reverse order of
	 * missionData.
	 */
	private void fillMissionRows(ArrayList<LotteryDetail> missionData){
		if(!isDirectMode){
			this.getRowsOne().clear();
			this.getRowsTwo().clear();
			this.getRowsThree().clear();
			if(missionData.size()!=missionAdapterA1.getIndex()){
				
				missionAdapterA1.setIndex(missionData.size());
				missionAdapterA1.computeLayout(FuCai3DActivity.this);
			}
			if(missionData.size()!=missionAdapterA2.getIndex()){
				missionAdapterA2.setIndex(missionData.size());
				missionAdapterA2.computeLayout(FuCai3DActivity.this);
			}
			if(missionData.size()!=missionAdapterA3.getIndex()){
				missionAdapterA3.setIndex(missionData.size());
				missionAdapterA3.computeLayout(FuCai3DActivity.this);
			}
			
			// The issue and result cells get their widths from BallLayout.splitProportionally with
			// weights 2 and 3.
			int[] gap = new int[2];
			int i = 0;
			while (i < 2)
			{
				gap[i] = (BallLayout.splitProportionally(missionAdapterA1.getBottomX(), new int[] { 2, 3 })[i]);
				i++;
			}
			
			for(int index=0;index<missionAdapterA1.getIndex();index++){
				// Option group 15 holds the per-digit miss values. The "zs" argument selects the
				// entries with that group code.
				ArrayList<BetOption> options = missionData.get(index).getOrCreateOptions(Integer.valueOf(15));
				MissionItemColumns col = new MissionItemColumns();
				LotteryDetail ld = this.getMissionData().get(index);
				MissionItemStyle style1 = new MissionItemStyle();
				// The issue cell shows only the last BallLayout.DEFAULT_LAYOUT_TYPE characters of
				// the issue.
				style1.text=((ld.getIssue().substring(ld.getIssue().length()-BallLayout.DEFAULT_LAYOUT_TYPE)));
				style1.width=(gap[0]);
				MissionItemStyle style2 = new MissionItemStyle();
				style2.text = ld.getResultCodes();
				style2.width=(gap[1]);
				col.getSecondItems().add(style1);
				col.getSecondItems().add(style2);
				SparseArray<String> data = LotteryDetail.buildSparseArray(options, "zs");
				// Cells are added only when the data has exactly one entry per chart column.
				// Otherwise the column carries just the issue and the result.
				if(data.size()==missionAdapterA1.getCellWidth()){
					for(int i1=0;i1<missionAdapterA1.getCellWidth();i1++){
						MissionItemStyle style3 = new MissionItemStyle();
						String value = data.get(i1)+"";
						// A value of "0" is drawn as a ball labelled with the column digit, and
						// any other value is shown as plain text.
						if(value.equals("0")){
							style3.showBall=(true);
							style3.ballShape=(1);
							style3.connected=(false);
							// The ball colour depends on computeResultType: 1 gives red. 2 gives
							// orange on the column matching getSelectedResult and red elsewhere.
							// Any other value gives blue.
							if(ld.computeResultType()==1){
								style3.ballColor = R.color.red_elven;
							}else if(ld.computeResultType()==2){
								int result = Integer.parseInt(ld.getSelectedResult().trim());
								if(result==i1){
									style3.ballColor = R.color.orange_elven;
								}else{
									style3.ballColor=(R.color.red_elven);
									
								}
							}else{
								style3.ballColor=(R.color.blue_elven);
							}
							
							style3.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style3.titleColor=(R.color.white);
							style3.text=(String.valueOf(i1));
						}else{
							style3.showBall=(false);
							style3.text=(value);
							style3.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style3.titleColor=(R.color.mission_itemtitle_textcolor_issue);
						}
						col.getFirstItems().add(style3);
						
					}
				}
				
				this.getRowsOne().add(0, col);
				
			}
			for(int index=0;index<missionAdapterA2.getIndex();index++){
				MissionItemColumns col = new MissionItemColumns();
				LotteryDetail ld = this.getMissionData().get(index);
				MissionItemStyle style1 = new MissionItemStyle();
				style1.text=(ld.getIssue().substring(ld.getIssue().length()-BallLayout.DEFAULT_LAYOUT_TYPE));
				style1.width=(BallLayout.splitProportionally(missionAdapterA2.getBottomX(), 1)[0]);
				col.getSecondItems().add(style1);
				String[] data = new String[5];
				// scoreSummary is comma separated. The first getCellWidth entries are copied, and
				// cells are built only when that width is 5.
				String[] temp = ld.scoreSummary().split(",");
				System.arraycopy(temp,0,data,0,missionAdapterA2.getCellWidth());
				if(5==missionAdapterA2.getCellWidth()){
					for(int i1=0;i1<missionAdapterA2.getCellWidth();i1++){
						MissionItemStyle style2 = new MissionItemStyle();
						String value = data[i1];
						if(value.equals("0")){
							style2.showBall=(true);
							style2.ballShape=(2);
							style2.connected=(false);
							style2.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style2.titleColor=(R.color.white);
							
							// The first three columns get the labels 组三, 组六 and 豹子, each with its
							// own colour. A "0" in a later column keeps its text and is shown
							// without a ball.
							if(i1==0){
								value="组三";
								style2.ballColor=(R.color.orange_elven);
								
							}else if(i1==1){
								value="组六";
								style2.ballColor=(R.color.red_elven);
							}else if(i1==2){
								style2.ballColor=(R.color.blue_elven);
								value="豹子";
							}else{
								style2.showBall=(false);
								style2.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
								style2.titleColor=(R.color.mission_itemtitle_textcolor_issue);
							}
							style2.text=(value);
						}else{
							style2.showBall=(false);
							style2.text=(value);
							style2.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style2.titleColor=(R.color.mission_itemtitle_textcolor_issue);
							
						}
						col.getFirstItems().add(style2);
						
					}
				}
				
				this.getRowsTwo().add(0, col);
			}
			for(int index=0;index<missionAdapterA3.getIndex();index++){
				MissionItemColumns col = new MissionItemColumns();
				LotteryDetail ld = this.getMissionData().get(index);
				MissionItemStyle style1 = new MissionItemStyle();
				style1.text=(ld.getIssue().substring(ld.getIssue().length()-BallLayout.DEFAULT_LAYOUT_TYPE));
				style1.width=(BallLayout.splitProportionally(missionAdapterA3.getBottomX(), 1)[0]);
				col.getSecondItems().add(style1);
				String[] data = new String[8];
				// oddsSummary supplies eight columns. A "0" becomes a ball, green in columns 0-3
				// and orange in columns 4-7, labelled with the ratio text chosen below; the labels
				// repeat for each group of four.
				String[] temp = ld.oddsSummary().split(",");
				System.arraycopy(temp,0,data,0,missionAdapterA3.getCellWidth());
				if(8==missionAdapterA3.getCellWidth()){
					for(int i1=0;i1<missionAdapterA3.getCellWidth();i1++){
						MissionItemStyle style2 = new MissionItemStyle();
						String value = data[i1];
						if(value.equals("0")){
							style2.showBall=(true);
							style2.ballShape=(2);
							style2.connected=(false);
							if(i1<=3){
								style2.ballColor=(R.color.green_elven);
							}else{
								style2.ballColor=(R.color.orange_elven);
							}
							
							style2.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style2.titleColor=(R.color.white);
							String intValue="";
							if(i1==0){
								intValue="0:3";
							}else if(i1==1){
								intValue="1:2";
							}else if(i1==2){
								intValue="2:1";
							}else if(i1==3){
								intValue="3:0";
							}else if(i1==4){
								intValue="0:3";
							}else if(i1==5){
								intValue="1:2";
							}else if(i1==6){
								intValue="2:1";
							}else if(i1==7){
								intValue="3:0";
							}
							
							style2.text=(intValue);
						}else{
							style2.showBall=(false);
							style2.text=(value);
							style2.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style2.titleColor=(R.color.mission_itemtitle_textcolor_issue);
							
						}
						col.getFirstItems().add(style2);
						
					}
				}
				
				this.getRowsThree().add(0, col);
				
			}
			
		}else{
			// 直选 mode fills rowsSix, rowsFive and rowsFour from the 三, 二 and 一 entries, using
			// BallLayouts B1, B2 and B3. Balls there are connected and coloured blue, orange and
			// red.
			this.getRowsFour().clear();
			this.getRowsFive().clear();
			this.getRowsSix().clear();
			if(missionData.size()!=missionAdapterB1.getIndex()){
				
				missionAdapterB1.setIndex(missionData.size());
				missionAdapterB1.computeLayout(FuCai3DActivity.this);
			}
			if(missionData.size()!=missionAdapterB2.getIndex()){
				missionAdapterB2.setIndex(missionData.size());
				missionAdapterB2.computeLayout(FuCai3DActivity.this);
			}
			if(missionData.size()!=missionAdapterB3.getIndex()){
				missionAdapterB3.setIndex(missionData.size());
				missionAdapterB3.computeLayout(FuCai3DActivity.this);
			}
			
			int[] gap = new int[2];
			int i = 0;
			while (i < 2)
			{
				gap[i] = (BallLayout.splitProportionally(missionAdapterB1.getBottomX(), new int[] { 2, 3 })[i]);
				i++;
			}
			
			for(int index=0;index<missionAdapterB1.getIndex();index++){
				ArrayList<BetOption> options = missionData.get(index).getOrCreateOptions(Integer.valueOf(15));
				MissionItemColumns col = new MissionItemColumns();
				LotteryDetail ld = this.getMissionData().get(index);
				MissionItemStyle style1 = new MissionItemStyle();
				style1.text=((ld.getIssue().substring(ld.getIssue().length()-BallLayout.DEFAULT_LAYOUT_TYPE)));
				style1.width=(gap[0]);
				MissionItemStyle style2 = new MissionItemStyle();
				style2.text = ld.getResultCodes();
				style2.width=(gap[1]);
				col.getSecondItems().add(style1);
				col.getSecondItems().add(style2);
				SparseArray<String> data = LotteryDetail.buildSparseArray(options, "三");
				if(data.size()==missionAdapterB1.getCellWidth()){
					for(int i1=0;i1<missionAdapterB1.getCellWidth();i1++){
						MissionItemStyle style3 = new MissionItemStyle();
						String value = data.get(i1);
						if(value.equals("0")){
							style3.showBall=(true);
							style3.ballShape=(1);
							style3.connected=(true);
							style3.ballColor=(R.color.blue_elven);
							style3.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style3.titleColor=(R.color.white);
							style3.text=(String.valueOf(i1));
						}else{
							style3.showBall=(false);
							style3.text=(value);
							style3.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style3.titleColor=(R.color.mission_itemtitle_textcolor_issue);
						}
						col.getFirstItems().add(style3);
					}
				}
				
				this.getRowsSix().add(0, col);
				
			}
			
			// The widths are split again, this time from B2's own bottom extent.
			int temp[] = new int[2];
			int k = 0;
			while (k < 2)
			{
				temp[k] = (BallLayout.splitProportionally(missionAdapterB2.getBottomX(), new int[] { 2, 3 })[k]);
				k++;
			}
			for(int index=0;index<missionAdapterB2.getIndex();index++){
				ArrayList<BetOption> options = missionData.get(index).getOrCreateOptions(Integer.valueOf(15));
				MissionItemColumns col = new MissionItemColumns();
				LotteryDetail ld = this.getMissionData().get(index);
				SparseArray<String> data = LotteryDetail.buildSparseArray(options, "二");
				MissionItemStyle style1 = new MissionItemStyle();
				style1.text=((ld.getIssue().substring(ld.getIssue().length()-BallLayout.DEFAULT_LAYOUT_TYPE)));
				style1.width=(temp[0]);
				MissionItemStyle style2 = new MissionItemStyle();
				style2.text = ld.getResultCodes();
				style2.width=(temp[1]);
				col.getSecondItems().add(style1);
				col.getSecondItems().add(style2);
				if(data.size()==missionAdapterB2.getCellWidth()){
					for(int i1=0;i1<missionAdapterB2.getCellWidth();i1++){
						MissionItemStyle style3 = new MissionItemStyle();
						String value = data.get(i1);
						if(value.equals("0")){
							style3.showBall=(true);
							style3.ballShape=(1);
							style3.connected=(true);
							style3.ballColor=(R.color.orange_elven);
							style3.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style3.titleColor=(R.color.white);
							style3.text=(String.valueOf(i1));
						}else{
							style3.showBall=(false);
							style3.text=(value);
							style3.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style3.titleColor=(R.color.mission_itemtitle_textcolor_issue);
						}
						col.getFirstItems().add(style3);
					}
				}
				
				this.getRowsFive().add(0, col);
				
			}
			// B3 gets its own width split, in the same 2 to 3 weights.
			int gap2[] = new int[2];
			int j = 0;
			while (j < 2)
			{
				gap2[j] = (BallLayout.splitProportionally(missionAdapterB3.getBottomX(), new int[] { 2, 3 })[j]);
				j++;
			}
			for(int index=0;index<missionAdapterB3.getIndex();index++){
				ArrayList<BetOption> options = missionData.get(index).getOrCreateOptions(Integer.valueOf(15));
				MissionItemColumns col = new MissionItemColumns();
				LotteryDetail ld = this.getMissionData().get(index);
				MissionItemStyle style1 = new MissionItemStyle();
				style1.text=((ld.getIssue().substring(ld.getIssue().length()-BallLayout.DEFAULT_LAYOUT_TYPE)));
				style1.width=(gap2[0]);
				MissionItemStyle style2 = new MissionItemStyle();
				style2.text = ld.getResultCodes();
				style2.width=(gap2[1]);
				col.getSecondItems().add(style1);
				col.getSecondItems().add(style2);
				SparseArray<String> data = LotteryDetail.buildSparseArray(options, "一");
				if(data.size()==missionAdapterB3.getCellWidth()){
					for(int i1=0;i1<missionAdapterB3.getCellWidth();i1++){
						MissionItemStyle style3 = new MissionItemStyle();
						String value = data.get(i1);
						if(value.equals("0")){
							style3.showBall=(true);
							style3.ballShape=(1);
							style3.connected=(true);
							style3.ballColor=(R.color.red_elven);
							style3.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style3.titleColor=(R.color.white);
							style3.text=(String.valueOf(i1));
						}else{
							style3.showBall=(false);
							style3.text=(value);
							style3.textSize=(getDimension(R.dimen.mission_item_issue_textsize));
							style3.titleColor=(R.color.mission_itemtitle_textcolor_issue);
						}
						col.getFirstItems().add(style3);
					}
				}
				
				this.getRowsFour().add(0, col);
				
			}
			
		}
		
	}
	
	/**
	 * Types 2 and 3 show only the first grid, and 4 shows only the sum grid. 5 shows the first
	 * grid plus linearOne, and any other value, such as 1, shows all the digit rows.
	 */
	private void setLayoutVisibility(int type) {
		if (type == 2) {
			linearOne.setVisibility(View.GONE);
			linearTwo.setVisibility(View.GONE);
			gridFourth.setVisibility(View.GONE);
			gridFirst.setVisibility(View.VISIBLE);
		} else if (type == 3) {
			linearOne.setVisibility(View.GONE);
			linearTwo.setVisibility(View.GONE);
			gridFourth.setVisibility(View.GONE);
			gridFirst.setVisibility(View.VISIBLE);
		} else if (type == 4) {
			linearOne.setVisibility(View.GONE);
			linearTwo.setVisibility(View.GONE);
			gridFourth.setVisibility(View.VISIBLE);
			gridFirst.setVisibility(View.GONE);
		} else if (type == 5) {
			linearTwo.setVisibility(View.GONE);
			linearOne.setVisibility(View.VISIBLE);
			gridFourth.setVisibility(View.GONE);
			gridFirst.setVisibility(View.VISIBLE);
		} else {
			linearOne.setVisibility(View.VISIBLE);
			linearTwo.setVisibility(View.VISIBLE);
			gridFourth.setVisibility(View.GONE);
			gridFirst.setVisibility(View.VISIBLE);
		}
	}
	
	// whether any ball in the list is selected
	private static boolean hasSelected(ArrayList<BonusOption>  balllist) {
		boolean hasSelected = false;
		for (int i = 0; i < balllist.size(); ++i) {
			if (balllist.get(i).isChecked()) {
				hasSelected = true;
				break;
			}
		}

		return hasSelected;
	}
	
	/**
	 * Only unchecks the balls; callers refresh the adapters themselves.
	 */
	private static void clearSelections(ArrayList<BonusOption> balllist) {
		for (int i = 0; i < balllist.size(); i++) {
			balllist.get(i).setChecked(false);
		}
	}
	
	/**
	 * A count of zero passes false to updateConfirmButton, and any other count passes true. Each
	 * bet costs 2, so 7 bets show 14 in moneyText.
	 */
	private void setSelectedCount(int selectedCount) {

		if(selectedCount==0){
			this.updateConfirmButton(false, isSingleBetMode());
		}else{
			this.updateConfirmButton(true, isSingleBetMode());
		}
		
		this.selectedCount = selectedCount;
		betCountText.setText(String.valueOf(selectedCount));
		moneyText.setText("" + selectedCount * 2);
	}
	/**
	 * Types 0 and 4 share the text of 1 and 5. The second if chain matches only 6 to 8, so it
	 * never overwrites an earlier text. Types 9 and 10 get null.
	 */
	private static Spanned getPrizeText(int type) {
		Spanned prizeText = null;
		if ((type == 1) || (type == 0))
		{
			prizeText = Html.fromHtml("按位猜中3个开奖号即奖<font color='red'>1040</font>元");
		}
		else if ((type == 3) || (type == 2))
		{
			prizeText = Html.fromHtml("猜中全部开奖号(顺序不限)即奖<font color='red'>346</font>元");
		}
		else if ((type == 5) || (type == 4))
		{
			prizeText = Html.fromHtml("猜中全部开奖号(顺序不限）即奖<font color='red'>173</font>元");
		}
		if (type == 6)
		{
			prizeText = Html.fromHtml("猜中开奖号相加之和即奖<font color='red'>1040</font>元");
		}
		else if (type == 7)
		{
			prizeText = Html.fromHtml("猜中开奖号相加之和即奖<font color='red'>346</font>元");
		}
		else if (type == 8)
		{
			prizeText = Html.fromHtml("猜中开奖号相加之和即奖<font color='red'>173</font>元");
		}
		return prizeText;
	}
	/**
	 * Packs betMap, as last stored by buildSelection, into a ScoreLine with a code and a label.
	 * For types 1 to 8 it also overwrites the inherited playWay and betWay.
	 */
	@Override
	public final ScoreLine startIdleTimer(){
		String pT = null;
		// The digit types use "02" when more than one bet is counted and "01" otherwise. 组三胆拖 uses
		// "03" and the three sum types use "04". 组六胆拖 matches no branch, so its code and label
		// stay null.
		if((playType == 1) || (playType == 5) || (playType == 3) || (playType == 2)){
			if(selectedCount>1){
				pT = "02";
			}else{
				pT = "01";
			}
		}else if(playType==9){
			pT = "03";
		}else if(playType==6||playType==7||playType==8){
			pT = "04";
		}
		
		HashMap<Integer, Vector<String>> s = betMap;
		
		String bw = null;
		if(playType==1){
			playWay="01";
			betWay="单式";
			if(selectedCount>1){
				bw = "直选 复式";
			}else{
				bw = "直选 单式";
			}
		}
		if(playType==5){
			playWay="03";
			betWay="组六";
			if(selectedCount>1){
				bw = "组六 复式";
			}else{
				bw = "组六 单式";
			}
		}
		
		// Both 组三 types share playWay "02", and the bet count alone picks 组三复式 or 组三单式. So 组三单式
		// with 2 bets is labelled 复式.
		if(playType==3||playType==2){
			playWay="02";
			if(selectedCount>1){
				bw = "组三 复式";
				betWay="组三复式";
			}else{
				betWay="组三单式";
				bw = "组三 单式";
			}
		}
		if(playType==6){
			playWay="01";
			betWay="和值";
			bw = "直选和值";
		}
		if(playType==7){
			playWay="02";
			betWay="和值";
			bw = "组三和值";
		}
		if(playType==8){
			playWay="03";
			betWay="和值";
			bw = "组六和值";
		}
		
		
		// The byte 2 is the same value buildSelection passes to LotteryBetHelper.
		return new ScoreLine(s, pT, bw, (byte)2, (byte)playType);
	}
	
	@Override
	public final void loadData(){
		// Loading the data fills the rows with a random pick.
		autoPick();
		
	}
	@Override
	public final void prepareData() {
		
		buildMenuItems(true, true, false);
		
	}
	/**
	 * True only when random picks are enabled and no ball is checked in the digit or sum rows. The
	 * drag row is not considered.
	 */
	@Override
	protected final boolean isSingleBetMode(){
		if(this.isRandomEnabled()&&!hasSelected(getBaiBalls())&&
		!	hasSelected(getTensBalls())&&
		!	hasSelected(getGeBalls())&&
		!	hasSelected(getSumBallsA())&&
		!	hasSelected(getSumBallsB())&&
		!	hasSelected(getSumBallsC())){
			return true;
		}
		return false;
	}
	
	@Override
	protected final String getBetTypeKey(){
		
		// The message index is chosen by play type: 直选 uses 0, 组六 uses 1 and 组三复式 uses 5. 组三单式
		// uses 2 when no 重号 is picked and 4 when no 单号 is picked. Every other case, including 组三单式
		// with both rows picked, returns an empty string.
		final String[] betMsgs = {"每位至少选择1个号码", "至少选择3个号码","请选择重号",  "至少选择2个号码", 
				"请选择单号", "至少选择2个号码","至少选择1个号码"}; 
		int i = -1;
		if(playType==2){
			if(!hasSelected(getBaiBalls())){
				i=2;
			}else{
				if(!hasSelected(getTensBalls())){
					i=4;
				}
			}
		}else if(playType==3){
			i=5;
		}else if(playType==5){
			i=1;
		}else if(playType==1){
			i=0;
		}
		
		if(i!=-1){
			return betMsgs[i];
		}else{
			return "";
		}
	}
	@Override
	protected final boolean isSelectionComplete(){
		// A sum type counts as incomplete only when random picks are off and no sum ball is
		// checked, and setPlayType turns random picks off for the sum types. Every other type
		// reports complete.
		if(playType==6){
			int count = 0;
			for(int i=0;i<getSumBallsA().size();i++){
				if(getSumBallsA().get(i).isChecked()){
					count++;
				}
			}
			if(!this.isRandomEnabled()&&count==0){
				return false;
			}
		}
		if(playType==7){
			int count = 0;
			for(int i=0;i<getSumBallsB().size();i++){
				if(getSumBallsB().get(i).isChecked()){
					count++;
				}
			}
			if(!this.isRandomEnabled()&&count==0){
				return false;
			}
		}
		if(playType==8){
			int count = 0;
			for(int i=0;i<getSumBallsC().size();i++){
				if(getSumBallsC().get(i).isChecked()){
					count++;
				}
			}
			if(!this.isRandomEnabled()&&count==0){
				return false;
			}
		}
		return true;
	}
	@Override
	public final void onMissionChanged(){
		// Refreshes the same six adapters as notifyAllAdapters.
		adapterHundreds.notifyDataSetChanged();
		adapterTens.notifyDataSetChanged();
		adapterUnits.notifyDataSetChanged();
		adapterSumA.notifyDataSetChanged();
		adapterSumB.notifyDataSetChanged();
		adapterSumC.notifyDataSetChanged();
	}

	
	//for 10  type : 0 -9
	ArrayList<BonusOption> baiBalls;
	ArrayList<BonusOption> shiBalls;
	ArrayList<BonusOption> geBalls;
	
	/**
	 * First-row balls carry type 0 and digit text for 0 to 9. The list is created once and reused
	 * across all play types.
	 */
	public final ArrayList<BonusOption> getBaiBalls(){
		if(baiBalls==null){
			
			baiBalls = new ArrayList<BonusOption>();
			for(int index=0;index<ballCount;index++){
				baiBalls.add(new BonusOption(index, StringUtils.toDigitText(index),2, 0));
			}
		}
		return baiBalls;
		
	}
	/**
	 * Second-row balls carry type 1 and are likewise created once.
	 */
	public final ArrayList<BonusOption> getTensBalls(){
		if(shiBalls==null){
			shiBalls = new ArrayList<BonusOption>();
			for(int index=0;index<ballCount;index++){
				shiBalls.add(new BonusOption(index, 
						StringUtils.toDigitText(index), 2, 1));
			}
		}
		return shiBalls;
	}
	
	/**
	 * Unlike the first two rows, these balls take their code from getBallCode for the playType at
	 * first call, with row index 2. That index changes the code only for types 9 and 10.
	 */
	public final ArrayList<BonusOption> getGeBalls(){
		if(geBalls==null){
			geBalls = new ArrayList<BonusOption>();
			for(int index=0;index<ballCount;index++){
				geBalls.add(new BonusOption(index,StringUtils.toDigitText(index),2,getBallCode(playType, 2)));
			}
		}
		return geBalls;
	}
	
	/**
	 * Reads the checked balls into up to three vectors of digit text. When every row the type
	 * needs is non-empty, the vectors go into a new betMap and LotteryBetHelper counts the bets.
	 * Otherwise it returns 0 and leaves the previous betMap in place.
	 */
	public final int buildSelection(byte playType1){
		int selectCount=0;
		
		HashMap<Integer, Vector<String>> betMap = new HashMap<Integer, Vector<String>>();
		Vector<String> betNums0 = new Vector<String>();
		Vector<String> betNums1 = new Vector<String>();
		Vector<String> betNums2 = new Vector<String>();
		// The sum types read one of the three sum lists into betNums0.
		if(playType1==6){
			for(int i=0;i<getSumBallsA().size();i++){
				if(getSumBallsA().get(i).isChecked()){
					betNums0.add(StringUtils.toDigitText(getSumBallsA().get(i).getNumber()));
				}
			}
		}else if(playType1==7){
			for(int i=0;i<getSumBallsB().size();i++){
				if(getSumBallsB().get(i).isChecked()){
					betNums0.add(StringUtils.toDigitText(getSumBallsB().get(i).getNumber()));
				}
			}
		}else if(playType1==8){
			for(int i=0;i<getSumBallsC().size();i++){
				if(getSumBallsC().get(i).isChecked()){
					betNums0.add(StringUtils.toDigitText(getSumBallsC().get(i).getNumber()));
				}
			}
		}else if(playType1==9||playType1==10){
			for(int i=0;i<getBaiBalls().size();i++){
				if(getBaiBalls().get(i).isChecked()){
					betNums0.add(StringUtils.toDigitText(getBaiBalls().get(i).getNumber()));
				}
			}
			for(int i=0;i<getTensBalls().size();i++){
				if(getTensBalls().get(i).isChecked()){
					betNums1.add(StringUtils.toDigitText(getTensBalls().get(i).getNumber()));
				}
			}
		}else if(playType1==2){
			// 组三单式 writes the 重号 twice and then the 单号 into one vector: 重号 3 and 单号 5 give 3, 3,
			// 5.
			for(int i=0;i<getBaiBalls().size();i++){
				if(getBaiBalls().get(i).isChecked()){
					betNums0.add(StringUtils.toDigitText(getBaiBalls().get(i).getNumber()));
					betNums0.add(StringUtils.toDigitText(getBaiBalls().get(i).getNumber()));
				}
			}
			for(int i=0;i<getTensBalls().size();i++){
				if(getTensBalls().get(i).isChecked()){
					betNums0.add(StringUtils.toDigitText(getTensBalls().get(i).getNumber()));
				}
			}
		}else{
			for(int i=0;i<getBaiBalls().size();i++){
				if(getBaiBalls().get(i).isChecked()){
					betNums0.add(StringUtils.toDigitText(getBaiBalls().get(i).getNumber()));
				}
			}
			for(int i=0;i<getTensBalls().size();i++){
				if(getTensBalls().get(i).isChecked()){
					betNums1.add(StringUtils.toDigitText(getTensBalls().get(i).getNumber()));
				}
			}
			for(int i=0;i<getGeBalls().size();i++){
				if(getGeBalls().get(i).isChecked()){
					betNums2.add(StringUtils.toDigitText(getGeBalls().get(i).getNumber()));
				}
			}
		}
		

		if(playType1==1){
			if(!(betNums0.size()==0)&& !(betNums1.size()==0) &&!(betNums2.size()==0)){
				betMap.put(0, betNums0);
				betMap.put(1, betNums1);
				betMap.put(2, betNums2);
				this.betMap= betMap;
				
				selectCount = LotteryBetHelper.countBets(betMap, (byte)2,playType1);
				// Logs the formatted bet numbers under the 福彩3d tag. Types 2, 9 and 10 are not
				// logged.
				FileLogger.logDebug("福彩3d", "直选"+LotteryBetHelper.formatBetNumbers(betMap, (byte)2,playType1));
			}
		}else if(playType1==3){
			if(!(betNums0.size()==0) ){
				betMap.put(0, betNums0);
				this.betMap= betMap;
				
				selectCount = LotteryBetHelper.countBets(betMap, (byte)2,playType1);
				FileLogger.logDebug("福彩3d", "组3复式"+LotteryBetHelper.formatBetNumbers(betMap, (byte)2,playType1));
			}
		}else if(playType1==5){
			if(!(betNums0.size()==0) ){
				betMap.put(0, betNums0);
				this.betMap= betMap;
				
				selectCount = LotteryBetHelper.countBets(betMap, (byte)2,playType1);
				FileLogger.logDebug("福彩3d", "组6复式"+LotteryBetHelper.formatBetNumbers(betMap, (byte)2,playType1));
			}
		}else if(playType1==6){
			if(!(betNums0.size()==0) ){
				betMap.put(0, betNums0);
				this.betMap= betMap;
				
				selectCount = LotteryBetHelper.countBets(betMap, (byte)2,playType1);
				FileLogger.logDebug("福彩3d", "直选和值"+LotteryBetHelper.formatBetNumbers(betMap, (byte)2,playType1));
			}
		}else if(playType1==7){
			if(!(betNums0.size()==0) ){
				betMap.put(0, betNums0);
				this.betMap= betMap;
				
				selectCount = LotteryBetHelper.countBets(betMap, (byte)2,playType1);
				FileLogger.logDebug("福彩3d", "组三和值"+LotteryBetHelper.formatBetNumbers(betMap, (byte)2,playType1));
			}
		}else if(playType1==8){
			if(!(betNums0.size()==0) ){
				betMap.put(0, betNums0);
				this.betMap= betMap;
				
				selectCount = LotteryBetHelper.countBets(betMap, (byte)2,playType1);
				FileLogger.logDebug("福彩3d", "组六和值"+LotteryBetHelper.formatBetNumbers(betMap, (byte)2,playType1));
			}
		}else if(playType1==9){
			if(!(betNums0.size()==0) && !(betNums1.size()==0)  ){
				betMap.put(0, betNums0);
				betMap.put(1, betNums1);
				this.betMap= betMap;
				
				selectCount = LotteryBetHelper.countBets(betMap, (byte)2,playType1);
			}
		}else if(playType1==10){
			if(!(betNums0.size()==0)  && !(betNums1.size()==0) ){
				betMap.put(0, betNums0);
				betMap.put(1, betNums1);
				this.betMap= betMap;
				
				selectCount = LotteryBetHelper.countBets(betMap, (byte)2,playType1);
			}
		}else if(playType1==2){
			if(!(betNums0.size()==0) ){
				betMap.put(0, betNums0);
				this.betMap= betMap;
				
				selectCount = LotteryBetHelper.countBets(betMap, (byte)2,playType1);
			}
		}
		
		return selectCount;
		
		
	}
	
	
	@Override
	public final void onResult(int actionId, Message msg) {
		// Handles server answers by action id; each branch casts msg.obj to the type that action
		// delivers.
		if (actionId == 1544) {
			ResponseRealInfo historyLottery = (ResponseRealInfo) msg.obj;
			// Action 1544 carries the draw history. The first records entry is taken as the
			// latest draw, so the list must not be empty.
			previousIssues = new String[historyLottery.lines.size()];
			historyLottery.lines.toArray(previousIssues);
			
			// The parsed history entries feed the history list adapter created next.
			lastResults = FuCai3DActivity.this.parseOptions(previousIssues);
			
			historyAdapter = new FuCai3DHistoryAdapter(FuCai3DActivity.this, FuCai3DActivity.this, lastResults);
			historyList.setAdapter(historyAdapter);
			if (!isGuideShown()) {
				historyAdapter.notifyDataSetChanged();
			}

			// 上期开奖
			String lastResult = historyLottery.records.get(0).numbers;
			// 上期期号
			lastOpenNum = historyLottery.records.get(0).issue;
			
			// When both issue numbers are present, a gap of 2 to 99 between the current issue and
			// the newest draw shows 等待开奖 and returns early. Newest 101 and current 103 give a gap
			// of 2 and take this path. Current 102 gives a gap of 1 and falls through to show the
			// last result.
			if(lastOpenNum!=null&&(!"".equals(lastOpenNum))&&issueNo!=null&&(!"".equals(issueNo))){
				int lastNum = Integer.parseInt(lastOpenNum);
				int issueN = Integer.parseInt(issueNo);
				if(issueN-lastNum>1&&issueN-lastNum<100){
					// 显示等待开奖
					lastResultText.setText(
							textFormatter.format(
									TextFormatter.colorText("#838383",  scaleSize(14), "等待开奖")
									));
					showDeadlineNotice();
					return ;
				}
			}
			
			
			// An empty last result leaves the text as it was.
			if (!lastResult.equals("")) {
				// 显示上期开奖
				lastResultText.setText(
						textFormatter.format(
								TextFormatter.colorText("#838383",  scaleSize(14), "上期开奖 ")
								+TextFormatter.colorText("#FF0000",  scaleSize(14), lastResult)
								));
			}
		} else if (actionId == 1566) {
			RealInfoResponse ss = (RealInfoResponse)msg.obj;
			
			String realText=ss.realInfo;
			// An empty trial number shows dashes instead.
			if(!realText.equals("")){
				// 显示试机号
				trialNumText.setText(
						textFormatter.format(
								TextFormatter.colorText("#838383", scaleSize(14), "试机号 ")
								+TextFormatter.colorText("#FF0000",  scaleSize(14), realText)
								));
			}else{
				// 试机号未出
				trialNumText.setText(
						textFormatter.format(
								TextFormatter.colorText("#838383",  scaleSize(14), "试机号 ")
								+TextFormatter.colorText("#838383",  scaleSize(14), "- - -")
								));
				
			}
			
			
		}else if(actionId==1583){
			hideLogoWait();
			GcHallLotteryList result = (GcHallLotteryList)msg.obj;
			
			// Answers for other lotteries are ignored; lotteryCode is set to "002" in onCreate.
			if(result.lotteryId.equals(lotteryCode)){
				String cp_jfro = result.thirdCount;
				setDeadlineText(deadlineText, cp_jfro);
				
				// When the screen opened without an issue, the received issue is adopted and
				// setPlayType is run again so the hint shows its suffix. That call also resets the
				// selections.
				if(StringUtils.isEmpty(issueNo)&&result.lotteryId.equals(this.lotteryCode)){
					issueNo=result.issue;
					
					this.setPlayType(playType);
					
				}
			}
		} else if (actionId == 805) {
			// A null payload skips loading, but applySelections still runs with whatever values
			// were stored earlier.
			if(msg.obj!=null){
				dismissProgress();
				missionData = (ArrayList)msg.obj;
				
				if(getMissionData().size()>0){
					// Only the newest record is read. Group 16 holds the sum miss values and group
					// 15 the per-digit ones.
					ArrayList<BetOption> sumOptions = getMissionData().get(0).getOrCreateOptions(Integer.valueOf(16));
					ArrayList<BetOption> zs = getMissionData().get(0).getOrCreateOptions(Integer.valueOf(15));
					// The sum block needs at least 28 entries, one for each sum from 0 to 27. Each
					// value is also stored in the shifted map when it is 1-26 and in the tail map
					// when it is 3-24, which match the ranges of sumBallsB and sumBallsC.
					if (sumOptions.size() >= 28) {
						for (int i3 = 0; i3 < sumOptions.size(); i3++) {
							BetOption betOption = sumOptions.get(i3);
							int value2 = Integer.valueOf(betOption.getOptionKey());
							getSumValues().put(value2, betOption.getOptionValue());
							if ((value2 <= 26) && (value2 > 0)) {
								getSumValuesShift().put(value2, betOption.getOptionValue());
							}
							if ((value2 <= 24) && (value2 >= 3)) {
								getSumValuesTail().put(value2, betOption.getOptionValue());
							}
						}				
					}
					if (zs.size() >= 10) {
						for (int index = 0; index < zs.size(); index++) {
							int value2 = Integer.valueOf(zs.get(index).getOptionKey());
							// The group code picks the target array: 一, 二 and 三 for the three 直选
							// positions, and zs for the 组 rows. Entries with other codes are
							// ignored.
							if (zs.get(index).getGroupCode().equals("一")) {
								getYiBalls().put(value2, zs.get(index).getOptionValue());
							} else if (zs.get(index).getGroupCode().equals("二")) {
								getErBalls().put(value2, zs.get(index).getOptionValue());
							} else if (zs.get(index).getGroupCode().equals("三")) {
								getSanBalls().put(value2, zs.get(index).getOptionValue());
							} else if (zs.get(index).getGroupCode().equals("zs")) {
								getZsBalls().put(value2, zs.get(index).getOptionValue());
							}
						}
					}
				}
				
			}
			applySelections();
			if(getMissionData().size()>=30){
				setupMissionViews();
			}
		}
		
	}

	@Override
	public final void onResultSkipped(int actionId, Message msg, boolean flagged) {

	}
	
	
	/**
	 * Unchecks the ball with the same number in the row given by the ball's type: 86 and 88 in the
	 * first row, 87 and 89 in the second. Under 组三单式, a type 0 ball clears the first row and any
	 * other type clears the second. All other cases change nothing but still refresh the adapters.
	 */
	public final void toggleBall(BonusOption ball) {
		//获取type   取消选中
		if(ball.getType()==86){
			for(int index=0;index<getBaiBalls().size();index++){
				if(ball.getNumber()==getBaiBalls().get(index).getNumber()){
					getBaiBalls().get(index).setChecked(false);
				}
			}
		}else if(ball.getType()==87){
			for(int index=0;index<getTensBalls().size();index++){
				if(ball.getNumber()==getTensBalls().get(index).getNumber()){
					getTensBalls().get(index).setChecked(false);
				}
			}
		}else if(ball.getType()==88){
			for(int index=0;index<getBaiBalls().size();index++){
				if(ball.getNumber()==getBaiBalls().get(index).getNumber()){
					getBaiBalls().get(index).setChecked(false);
				}
			}
		}else if(ball.getType()==89){
			for(int index=0;index<getTensBalls().size();index++){
				if(ball.getNumber()==getTensBalls().get(index).getNumber()){
					getTensBalls().get(index).setChecked(false);
				}
			}
		}else if(playType==2){
			if(ball.getType()==0){
				for(int index=0;index<getBaiBalls().size();index++){
					if(ball.getNumber()==getBaiBalls().get(index).getNumber()){
						getBaiBalls().get(index).setChecked(false);
					}
				}
			}else{
				for(int index=0;index<getTensBalls().size();index++){
					if(ball.getNumber()==getTensBalls().get(index).getNumber()){
						getTensBalls().get(index).setChecked(false);
					}
				}
			}
		}
		
		
		onMissionChanged();
	}
	
	@Override
	protected final void onPlayWaySelected(String playName, int group) {
		// The group argument separates the digit layouts (1), the sum layouts (2) and the 胆拖
		// layouts (3) that share a name. 组三单式 and 组三复式 match in any group, and an unknown pair
		// leaves playType unchanged.
		if (playName.equals("直选") && group == 1) {
			setPlayType(1);
		} else if (playName.equals("组三单式")) {
			setPlayType(2);
		} else if (playName.equals("组三复式")) {
			setPlayType(3);
		} else if (playName.equals("组六") && group == 1) {
			setPlayType(5);
		} else if (playName.equals("直选") && group == 2) {
			setPlayType(6);
		} else if (playName.equals("组三") && group == 2) {
			setPlayType(7);
		} else if (playName.equals("组六") && group == 2) {
			setPlayType(8);
		} else if (playName.equals("组三") && group == 3) {
			setPlayType(9);
		} else if (playName.equals("组六") && group == 3) {
			setPlayType(10);
		}
		this.scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
		refreshHandler.sendEmptyMessage(2);
		moneyText2.setText(getPrizeText(playType));
		// Miss values are applied again for the new layout. The chart views are then hidden and
		// the picking area shown, even if applySelections has just built the chart.
		applySelections();
		missionHead.setVisibility(View.GONE);
		missionPager.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 28 balls for the sums 0 to 27. As with the other lazy lists, the ball code is fixed when the
	 * list is first created.
	 */
	public final ArrayList<BonusOption> getSumBallsA(){
		if(sumBallsA==null){
			sumBallsA = new ArrayList<BonusOption>();
			for(int index=0;index<28;index++){
				sumBallsA.add(new BonusOption(index, 
						StringUtils.toNumberText(index), 2,getBallCode(playType, 1)));
			}
		}
		return sumBallsA;
		
	}
	ArrayList<BonusOption> sumBallsA;
	ArrayList<BonusOption> sumBallsB;
	ArrayList<BonusOption> sumBallsC;
	public final ArrayList<BonusOption> getSumBallsB(){
		if(sumBallsB==null){
			sumBallsB = new ArrayList<BonusOption>();
			
			// 26 balls numbered 1 to 26, so a ball's position is its number minus 1.
			for(int index=0;index<26;index++){
				sumBallsB.add(new BonusOption(index+1, 
						StringUtils.toNumberText(index+1), 2,getBallCode(playType, 1)));
			}
		}
		return sumBallsB;
		
	}
	
	public final ArrayList<BonusOption> getSumBallsC(){
		if(sumBallsC==null){
			sumBallsC = new ArrayList<BonusOption>();
			
			// 22 balls numbered 3 to 24, so a ball's position is its number minus 3.
			for(int index=3;index<25;index++){
				sumBallsC.add(new BonusOption(index, 
						StringUtils.toNumberText(index), 2,getBallCode(playType, 1)));
			}
		}
		return sumBallsC;
		
	}
	
	
	@Override
	protected final void onMissionShown(){
		// With fewer than 30 records, a progress dialog is shown and reportBet(30, 0) is called.
		// Otherwise the chart is built from the stored records.
		if (getMissionData() != null) {
            if (getMissionData().size() < 30) {
                this.showProgressDialog(FuCai3DActivity.this, "正在获取数据,请稍后...");
                reportBet(30, 0);
            }else {
            	setupMissionViews();
            }
        }
		
	}
	
	@Override
	public final void onMissionHidden(){
		// The scroll runnable is queued on missionPager instead of running at once.
		missionPager.post(new FuCai3DScrollToBottomRunnable(this));
	}
	
	/**
	 * True until setupMissionViews first inflates the header views.
	 */
	boolean firstBuild = true;
	BallLayout missionAdapterA1, missionAdapterA2, missionAdapterA3,
			missionAdapterB1, missionAdapterB2, missionAdapterB3;
	ImageView topOneA;
	ImageView topTwoA;
	ImageView topThreeA;
	ImageView topOneB;
	ImageView topTwoB;
	ImageView topThreeB;
	
	ArrayList<View> pagesA;
	ArrayList<View> pagesB;
	MissionView missionViewA1;
	MissionView missionViewA2;
	MissionView missionViewA3;
	MissionView missionViewB1;
	MissionView missionViewB2;
	MissionView missionViewB3;
	/**
	 * Chart columns, newest record first. rowsOne to rowsThree serve the non-direct pages, and
	 * rowsSix, rowsFive and rowsFour serve the 直选 pages.
	 */
	LinkedList<MissionItemColumns> rowsOne;
	LinkedList<MissionItemColumns> rowsTwo;
	LinkedList<MissionItemColumns> rowsThree;
	LinkedList<MissionItemColumns> rowsFour;
	
	LinkedList<MissionItemColumns> rowsFive;
	
	LinkedList<MissionItemColumns> rowsSix ;
	
	/**
	 * Draw records from action 805. The chart is built only when 30 or more are present.
	 */
	ArrayList<LotteryDetail> missionData;
	
	private ArrayList<LotteryDetail> getMissionData(){
		if(missionData==null){
			missionData = new ArrayList<LotteryDetail>();
		}
		return missionData;
	}
	
	public final LinkedList<MissionItemColumns> getRowsOne(){
		if(rowsOne==null){
			rowsOne = new LinkedList<MissionItemColumns>();
		}
		return rowsOne;
	}
	
	public final LinkedList<MissionItemColumns> getRowsTwo(){
		if(rowsTwo==null){
			rowsTwo = new LinkedList<MissionItemColumns>();
		}
		return rowsTwo;
	}
	
	public final LinkedList<MissionItemColumns> getRowsThree(){
		if(rowsThree==null){
			rowsThree = new LinkedList<MissionItemColumns>();
		}
		return rowsThree;
	}
	public final LinkedList<MissionItemColumns> getRowsFour(){
		if(rowsFour==null){
			rowsFour = new LinkedList<MissionItemColumns>();
		}
		return rowsFour;
	}
	public final LinkedList<MissionItemColumns> getRowsFive(){
		if(rowsFive==null){
			rowsFive = new LinkedList<MissionItemColumns>();
		}
		return rowsFive;
	}
	public final LinkedList<MissionItemColumns> getRowsSix() {
		if (rowsSix == null) {
			rowsSix = new LinkedList<MissionItemColumns>();
		}
		return rowsSix;
	}
	
	View topViewNormal;
	View topViewAlt;
	ShakeDetector progressDialog4 = null;
	@Override
	public final void onResponse(int actionId, Message msg) {
		// When a cached request exists for the action, it is sent again: 1566 as a PairRequest and
		// 1544 as a FlagRequest. Other ids and a null cache do nothing.
		final BaseResponse cache= getCacheFor(actionId); 
		if(cache!=null){
			if(actionId==1566){
				final PairRequest pair1 = (PairRequest)cache;
				requestSender.send(this.getClass().getName(), pair1);
			}
			if(actionId==1544){
				final FlagRequest pair1 = (FlagRequest)cache;
				requestSender.send(this.getClass().getName(), 
						pair1);
			}
			
		}
		
	}
	
	
	/**
	 * Every grid adapter receives this shared listener plus its own second listener from the
	 * fields below.
	 */
	OnClickListener itemClickListener = new FuCai3DNumberToggleListener(this);
	
	OnClickListener hundredsClick = new FuCai3DHistoryResetListener(this);
	
	OnClickListener tensClick = new FuCai3DOddsResetListener(this);
	
	OnClickListener unitsClick = new FuCai3DPlayResetListener(this);
	
	OnClickListener sumClickA = new FuCai3DBetResetListener(this);
	
	OnClickListener sumClickB = new FuCai3DHotResetListener(this);
	
	OnClickListener sumClickC = new FuCai3DTrendResetListener(this);
	
	
	GridItemAdapter adapterHundreds, adapterTens, adapterUnits,
			adapterSumA, adapterSumB, adapterSumC;
	
	
	/**
	 * Scratch size shared by two methods: applySelections stores the row length here, and autoPick
	 * stores the number of digits to draw.
	 */
	int groupSize ;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Selections and the bet list are cleared for every result, before the request code is
		// checked.
		this.resetSelections();
		this.getBetList().clear();
		if (resultCode == RESULT_OK) {
			// 49 comes from the login screen started in onClick and opens the mission menu. 50
			// replaces betList with the "list" extra, or clears the selections again when no data
			// comes back.
			if (requestCode == 49) {
				this.showMissionMenu();
			} else if (requestCode == 50) {
				
				if(data!=null){
					ArrayList<ScoreLine> bets = (ArrayList)data.getExtras().getSerializable("list");
					betList = bets;
				}else{
					this.resetSelections();
				}
				
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onClick(View v) {
		if (v.equals(confirmButton)) {
			// When the confirm button reads 机选, it makes a random pick. Otherwise the inherited
			// selectionDone must be set, and the cost selectedCount * 2 must not exceed
			// maxBetAmount. Under a limit of 1000, 600 bets cost 1200 and are refused.
			if(confirmButton.getText().toString().equals("机选")){
				autoPick();
			}else{
				if (!selectionDone) {
					showShortToast(getBetTypeKey());
				} else {
					if (selectedCount * 2 > maxBetAmount) {
						showLongToast("单注投注额不能超过"+maxBetAmount+"元");
					} else {
						onConfirmClicked();
					}
				}
			}
			
		} else if (v.equals(clearButton)) {
			
			resetSelections();
		} else if (v.equals(layout.cardList)) {
			// Result code 4 is set before the screen closes.
			setResult(4);
			finish();
		} else if (v.equals(layout.rightButton)) {
			// Login is not offered while a bet list is being copied.
			if (!isChaodan) {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivityForResult(intent, 49);
			}
		} else if (v.equals(layout.cardInfo)) {
			
			startActivity(buildConfirmIntent());
			finish();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// lotteryCode is set before super.onCreate, so anything the base setup reads already sees
		// it.
		this.lotteryCode="002";
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fucai3d_layout);
		
		leftMenu.setVisibility(View.GONE);
		
		gridFirst = (GridView) this.findViewById(R.id.fucai3d_gv1);
		gridSecond = (GridView) this.findViewById(R.id.fucai3d_gv2);
		gridThird = (GridView) this.findViewById(R.id.fucai3d_gv3);
		gridFourth = (GridView) this.findViewById(R.id.fucai3d_gv4);
		linearOne = (LinearLayout) this.findViewById(R.id.fucai3d_linear2);
		linearTwo = (LinearLayout) this.findViewById(R.id.fucai3d_linear3);
		hundredsLabel = (TextView) this.findViewById(R.id.fucai3d_tv1);
		tensLabel = (TextView) this.findViewById(R.id.fucai3d_tv2);
		unitsLabel = (TextView) this.findViewById(R.id.fucai3d_tv3);
		deadlineText = (TextView) this.findViewById(R.id.fucai3d_deadline);
		yaoyiyaoImage = (ImageView) this.findViewById(R.id.fucai3d_yaoyiyao_img);
		qishuText = (TextView) this.findViewById(R.id.lishikaijiang_qishu_tv);
		numText = (TextView) this.findViewById(R.id.lishikaijiang_num_tv);
		historyImage = (ImageView) this.findViewById(R.id.lishikaijiang_img);
		middleLayout = (LinearLayout) this.findViewById(R.id.middle_layout);
		topClickLayout = (LinearLayout)findViewById(R.id.top_click);
		historyList = (ListView) this.findViewById(R.id.top_list_wangqikaijiang);
		topClickLayout.setOnClickListener(new FuCai3DLotteryButtonListener(this));
		historyList.setOnItemClickListener(new FuCai3DLotteryItemClickListener(this));
		prizeText1 = (TextView) this.findViewById(R.id.fucai3d_jiangjin_tv1);
		prizeText2 = (TextView) this.findViewById(R.id.fucai3d_jiangjin_tv2);
		prizeText3 = (TextView) this.findViewById(R.id.fucai3d_jiangjin_tv3);
		lastResultText = (TextView) this.findViewById(R.id.syxw_last);
		trialNumText = (TextView) this.findViewById(R.id.fucai3d_shijihao);
		moneyText2 = (TextView) this.findViewById(R.id.syxw_money);

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		upgradeNotice = (TextView)findViewById(R.id.shengjigonggao);
		
		upgradeNotice.setOnClickListener(
				new FuCai3DBlogClickListener(this)
				);
	
		bottomLayout = (LinearLayout)findViewById(R.id.top_layout);
		
		this.scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
		this.scrollView.post(new FuCai3DLayoutSizeRunnable(this));
		
		
		historyList.setAdapter(historyAdapter);
		
		// The adapters are created before the play way is restored below, because setPlayType and
		// onPlayWaySelected notify them.
		adapterHundreds = new GridItemAdapter(this, getBaiBalls(), 1,
				itemClickListener,hundredsClick);
		adapterTens = new GridItemAdapter(this, getTensBalls(), 2,
				itemClickListener,tensClick);
		adapterUnits = new GridItemAdapter(this, getGeBalls(), 2,
				itemClickListener,unitsClick);
		adapterSumA = new GridItemAdapter(this, getSumBallsA(), 1,
				itemClickListener,sumClickA);
		adapterSumB = new GridItemAdapter(this, getSumBallsB(), 1,
				itemClickListener,sumClickB);
		adapterSumC = new GridItemAdapter(this, getSumBallsC(), 1,
				itemClickListener,sumClickC);
		this.saveBetRecord(this.lotteryCode, false);
		// Requests data for the lottery code and the current issue.
		PairRequest pairRequest = new PairRequest(this.getDataCallback(),
				ClientConfig.getInstance());
		pairRequest.setFirst(this.lotteryCode);
		pairRequest.setSecond(issueNo);
		requestSender.send(this.getClass().getName(), pairRequest);
		
		this.initWanfaViews(new String[] { "直选", "组三单式", "组三复式", "组六" },
				new String[] { "直选", "组三", "组六"});

		// If set, the inherited playWay and betWay pick the play type: 01 is 直选, 02 is 组三 and 03
		// is 组六, and 和值 chooses the sum layout. Otherwise the last play way saved in shared
		// preferences is restored, falling back to 直选 when either key is missing.
		if (playWay.equals("02")) {
			if (betWay.equals("和值")) {
				this.onPlayWaySelected("组三", 2);
				this.setSelectedPlayWay("组三", 2);
				this.setPlayType(7);
			}  else {
				if (betWay.equals("组三复式")) {
					this.setPlayType(3);
					this.onPlayWaySelected("组三复式",1);
					this.setSelectedPlayWay("组三复式",1);
				} else {
					this.setPlayType(2);
					this.onPlayWaySelected("组三单式",1);
					this.setSelectedPlayWay("组三单式",1);
				}
			}
		} else if (playWay.equals("01")) {
			if (betWay.equals("和值")) {
				this.onPlayWaySelected("直选", 2);
				this.setSelectedPlayWay("直选", 2);
				this.setPlayType(6);
			} else {
				this.onPlayWaySelected("直选", 1);
				this.setSelectedPlayWay("直选", 1);
				this.setPlayType(1);
			}
		} else if (playWay.equals("03")) {
			if (betWay.equals("和值")) {
				this.onPlayWaySelected("组六", 2);
				this.setSelectedPlayWay("组六", 2);
				this.setPlayType(8);
			} else {
				this.onPlayWaySelected("组六", 1);
				this.setSelectedPlayWay("组六", 1);
				this.setPlayType(5);
			}
		} else {
			String wayString = SharedPrefsUtil.getString2(this, "fucai3dlastplayway");
			String wayString2 = SharedPrefsUtil.getString2(this, "fucai3dlastplayway1");
			if (wayString == null || wayString2 == null) {
				this.setSelectedPlayWay("直选", 1);
				this.onPlayWaySelected("直选", 1);
			} else {
				this.setSelectedPlayWay(wayString, Integer.valueOf(wayString2));
				this.onPlayWaySelected(wayString,Integer.valueOf(wayString2));
			}
		}

		showGuide();
		reportBet(1, 0);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Every time the screen starts again, all selections are cleared.
		resetSelections();
	}
}
