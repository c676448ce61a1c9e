/*
 * A seven-row number picker in which each row is a list of digit options shown in its own GridView
 * through a GridItemAdapter. The checked labels of all rows are gathered into one map keyed 0 to
 * 6. That map feeds LotteryBetHelper.countBets for the bet count, and startIdleTimer packs it into
 * a ScoreLine, with the displayed cost always the count times 2. Server results arrive in onResult
 * under request keys 1583, 1544 and 1548 and update the deadline, title, past-draw list and prize
 * pool. The row-wide helpers dereference the seven adapters, so they need onCreate to have built
 * them first.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.lottery.response.RemarkRequest;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.PrizePoolInfo;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.zgzcw.R;
import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;
import com.zentarex.util.text.StringUtils;
import com.zentarex.control.CustomHScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class LotterySevenStartActivity extends NumLotteryActivity implements View.OnClickListener {

	/**
	 * Builds the row on the first call and keeps it in the field, so the adapter and every later
	 * caller work on the same list. The other six row getters follow this pattern with their own
	 * fields.
	 */
	public final ArrayList<BonusOption> getRowOneNumbers() {
		if (rowOneNumbers == null)
			rowOneNumbers = createDigitBalls();
		return rowOneNumbers;
	}

	/**
	 * The result drives both the money shown (count times 2) and the choice between the "01" and
	 * "02" bet codes in startIdleTimer. The two byte arguments are passed through unchanged,
	 * matching the ones given to ScoreLine.
	 */
	final int countBets() {
		return LotteryBetHelper.countBets(collectSelections(), (byte) 6, (byte) 6);
	}

	public final ArrayList<BonusOption> getRowTwoNumbers() {
		if (rowTwoNumbers == null)
			rowTwoNumbers = createDigitBalls();
		return rowTwoNumbers;
	}

	public final ArrayList<BonusOption> getRowThreeNumbers() {
		if (rowThreeNumbers == null)
			rowThreeNumbers = createDigitBalls();
		return rowThreeNumbers;
	}

	public final ArrayList<BonusOption> getRowFourNumbers() {
		if (rowFourNumbers == null)
			rowFourNumbers = createDigitBalls();
		return rowFourNumbers;
	}

	public final ArrayList<BonusOption> getRowFiveNumbers() {
		if (rowFiveNumbers == null)
			rowFiveNumbers = createDigitBalls();
		return rowFiveNumbers;
	}

	public final ArrayList<BonusOption> getRowSixNumbers() {
		if (rowSixNumbers == null)
			rowSixNumbers = createDigitBalls();
		return rowSixNumbers;
	}

	public final ArrayList<BonusOption> getRowSevenNumbers() {
		if (rowSevenNumbers == null)
			rowSevenNumbers = createDigitBalls();
		return rowSevenNumbers;
	}

	// Clears the row, then marks one randomly drawn number in it.
	private static void pickRandomNumbers(ArrayList<BonusOption> items, GridItemAdapter adapter) {
		clearSelection(items);

		try {
			// Asks for a single value and matches it against getNumber of each option, so if no
			// option carries that number the row is left with nothing checked.
			int[] randomIndices = RandomNumbers.randomUniqueIndices(1, 10);

			// Runs exactly once, for index 0, matching the one value requested.
			for (int i = 0; i <= 0; i++) {
				for (int j = 0; j < items.size(); j++) {
					BonusOption bonusOption = items.get(j);
					if (randomIndices[i] == bonusOption.getNumber()) {
						bonusOption.setChecked(true);
						// Stops after the first match, so at most one option per row gets checked
						// even if numbers repeat.
						break;
					}
				}
			}
		} catch (RandomException randomexception) {
			// On failure the row stays cleared; the adapter is still notified below, so the grid
			// shows the empty row.
			randomexception.printStackTrace();
		}

		// Runs on both the success and failure paths so the grid redraws with the new checked
		// state.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Carries the issue, the bet list, play way and bet way, with EXTRA_IS_CHAODAN set to true.
	 */
	public static Intent newTicketIntent(Context ctx, String issue, String playWay, String betWay, ArrayList<ScoreLine> betList) {
		Intent intent = new Intent(ctx, LotterySevenStartActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(NumLotteryActivity.EXTRA_ISSUE, issue);
		bundle.putBoolean(NumLotteryActivity.EXTRA_IS_CHAODAN, true);
		bundle.putSerializable(NumLotteryActivity.EXTRA_BALL_LIST, betList);
		bundle.putString(NumLotteryActivity.EXTRA_PLAY_WAY, playWay);
		bundle.putString(NumLotteryActivity.EXTRA_BET_WAY, betWay);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Same extras as newTicketIntent except EXTRA_IS_CHAODAN is false and EXTRA_LUCK is added as
	 * true.
	 */
	public static Intent newCopyTicketIntent(Context ctx, String issue, String playWay, String betWay, ArrayList<ScoreLine> betList) {
		Intent intent = new Intent(ctx, LotterySevenStartActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(NumLotteryActivity.EXTRA_ISSUE, issue);
		bundle.putBoolean(NumLotteryActivity.EXTRA_IS_CHAODAN, false);
		bundle.putSerializable(NumLotteryActivity.EXTRA_BALL_LIST, betList);
		bundle.putBoolean(NumLotteryActivity.EXTRA_LUCK, true);
		bundle.putString(NumLotteryActivity.EXTRA_PLAY_WAY, playWay);
		bundle.putString(NumLotteryActivity.EXTRA_BET_WAY, betWay);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Carries only the issue and the EXTRA_IS_HEMAI flag; no bet list is passed.
	 */
	public static Intent newFlagIntent(Context ctx, String issue, boolean isOpen) {
		Intent intent = new Intent(ctx, LotterySevenStartActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(NumLotteryActivity.EXTRA_ISSUE, issue);
		bundle.putBoolean(NumLotteryActivity.EXTRA_IS_HEMAI, isOpen);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * issueNo must be non-null here because length is read unguarded. Example: issueNo "18123"
	 * gives "七星彩123期", while "12" is used whole as "七星彩12期".
	 */
	private void updateTitle() {
		if (issueNo.length() >= 3)
			setCenterTitle((new StringBuilder()).append("七星彩").append(issueNo.substring(issueNo.length() - 3)).append("期").toString());
		else
			setCenterTitle((new StringBuilder()).append("七星彩").append(issueNo).append("期").toString());
		// Applied after the title is set, on every call.
		layout.titleText.setTextSize(18F);
	}

	/**
	 * Every key from 0 to 6 is put before its row is scanned, so an empty row gives an empty
	 * Vector rather than a missing key. Labels keep list order: checking the options labelled "3"
	 * and "7" in row one gives key 0 the vector ["3", "7"].
	 */
	private HashMap<Integer, Vector<String>> collectSelections() {
		HashMap<Integer, Vector<String>> mission = new HashMap<Integer, Vector<String>>();

		mission.put(0, new Vector<String>());
		int i;
		for (i = 0; i < getRowOneNumbers().size(); i++) {
			BonusOption bonusOption = getRowOneNumbers().get(i);
			if (bonusOption.isChecked()) {
				Vector<String> rowA = mission.get(0);
				rowA.add(bonusOption.getLabel());
			}
		}

		mission.put(1, new Vector<String>());
		for (i = 0; i < getRowTwoNumbers().size(); i++) {
			BonusOption bonusOption = getRowTwoNumbers().get(i);
			if (bonusOption.isChecked()) {
				Vector<String> rowB = mission.get(1);
				rowB.add(bonusOption.getLabel());
			}
		}

		mission.put(2, new Vector<String>());
		for (i = 0; i < getRowThreeNumbers().size(); i++) {
			BonusOption bonusOption = getRowThreeNumbers().get(i);
			if (bonusOption.isChecked()) {
				Vector<String> rowC = mission.get(2);
				rowC.add(bonusOption.getLabel());
			}
		}

		mission.put(3, new Vector<String>());
		for (i = 0; i < getRowFourNumbers().size(); i++) {
			BonusOption bonusOption = getRowFourNumbers().get(i);
			if (bonusOption.isChecked()) {
				Vector<String> rowD = mission.get(3);
				rowD.add(bonusOption.getLabel());
			}
		}

		mission.put(4, new Vector<String>());
		for (i = 0; i < getRowFiveNumbers().size(); i++) {
			BonusOption bonusOption = getRowFiveNumbers().get(i);
			if (bonusOption.isChecked()) {
				Vector<String> rowE = mission.get(4);
				rowE.add(bonusOption.getLabel());
			}
		}

		mission.put(5, new Vector<String>());
		for (i = 0; i < getRowSixNumbers().size(); i++) {
			BonusOption bonusOption = getRowSixNumbers().get(i);
			if (bonusOption.isChecked()) {
				Vector<String> rowF = mission.get(5);
				rowF.add(bonusOption.getLabel());
			}
		}

		mission.put(6, new Vector<String>());
		for (i = 0; i < getRowSevenNumbers().size(); i++) {
			BonusOption bonusOption = getRowSevenNumbers().get(i);
			if (bonusOption.isChecked()) {
				Vector<String> rowG = mission.get(6);
				rowG.add(bonusOption.getLabel());
			}
		}

		return mission;
	}

	/**
	 * All rows are cleared before any adapter is notified. The cost is then recomputed from the
	 * now-empty selection map rather than being set directly.
	 */
	private void resetAllRows() {
		clearSelection(getRowOneNumbers());
		clearSelection(getRowTwoNumbers());
		clearSelection(getRowThreeNumbers());
		clearSelection(getRowFourNumbers());
		clearSelection(getRowFiveNumbers());
		clearSelection(getRowSixNumbers());
		clearSelection(getRowSevenNumbers());
		rowOneAdapter.notifyDataSetChanged();
		rowTwoAdapter.notifyDataSetChanged();
		rowThreeAdapter.notifyDataSetChanged();
		rowFourAdapter.notifyDataSetChanged();
		rowFiveAdapter.notifyDataSetChanged();
		rowSixAdapter.notifyDataSetChanged();
		rowSevenAdapter.notifyDataSetChanged();
		refreshBetMoney(countBets() * 2);
	}

	/**
	 * Filled from the lines of the 1544 response and then parsed into historyItems.
	 */
	String[] row_data;
	TextView historyIssueText;
	TextView historyNumText;
	ImageView historyImage;
	TextView deadlineText4;
	TextView rowOneLabel;
	TextView rowTwoLabel;
	TextView rowThreeLabel;
	TextView rowFourLabel;
	TextView rowFiveLabel;
	TextView rowSixLabel;
	TextView rowSevenLabel;
	/**
	 * This one listener object goes to all seven adapters, and each adapter also gets its own row
	 * listener.
	 */
	View.OnClickListener sharedClickListener = new SevenStartToggleClickListener(this);
	View.OnClickListener rowOneClickListener = new SevenStartRowOneClickListener(this);
	View.OnClickListener rowTwoClickListener = new SevenStartRowTwoClickListener(this);
	View.OnClickListener rowThreeClickListener = new SevenStartRowThreeClickListener(this);
	View.OnClickListener rowFourClickListener = new SevenStartRowFourClickListener(this);
	View.OnClickListener rowFiveClickListener = new SevenStartRowFiveClickListener(this);
	View.OnClickListener rowSixClickListener = new LotterySevenStartTabClickListener(this);
	View.OnClickListener rowSevenClickListener = new SevenStartRowSevenClickListener(this);
	ArrayList<BonusOption> rowOneNumbers;
	GridItemAdapter rowOneAdapter;
	GridView rowOneGrid;
	LinearLayout topClickLayout;
	ArrayList<BonusOption> rowTwoNumbers;
	GridItemAdapter rowTwoAdapter;
	GridView rowTwoGrid;
	ArrayList<BonusOption> rowThreeNumbers;
	GridItemAdapter rowThreeAdapter;
	GridView rowThreeGrid;
	ArrayList<BonusOption> rowFourNumbers;
	GridItemAdapter rowFourAdapter;
	GridView rowFourGrid;
	ArrayList<BonusOption> rowFiveNumbers;
	GridItemAdapter rowFiveAdapter;
	GridView rowFiveGrid;
	ArrayList<BonusOption> rowSixNumbers;
	GridItemAdapter rowSixAdapter;
	GridView rowSixGrid;
	ArrayList<BonusOption> rowSevenNumbers;
	GridItemAdapter rowSevenAdapter;
	GridView rowSevenGrid;
	ListView pastResultList;
	/**
	 * Rebuilt on every 1544 result, and a new historyAdapter wraps it each time.
	 */
	ArrayList<HistoryItem> historyItems;
	private SevenStartMenuAdapter historyAdapter;

	@Override
	protected final void onPlayWaySelected(String playWay, int wayIndex) {
	}

	@Override
	public final void onResult(int requestKey, Message msg) {
		// Request keys are matched as bare numbers; any other key is ignored.
		switch (requestKey) {
		case 1583:
			hideLogoWait();
			GcHallLotteryList result = (GcHallLotteryList) msg.obj;
			// Applies only when the result is for this screen's lotteryCode, which onCreate sets
			// to "110".
			if (result.lotteryId.equals(lotteryCode)) {
				String countDown = result.thirdCount;
				// Drops the first five characters and shows the rest. A string shorter than five
				// leaves the deadline text unchanged, and exactly five shows an empty string.
				if (countDown.length() >= 5) {
					countDown = countDown.substring(5);
					setDeadlineText(deadlineText4, countDown);
				}
				// Takes the server issue only when none is already set, so an issue passed in
				// through the intent is kept.
				if (StringUtils.isEmpty(issueNo) && result.lotteryId.equals(lotteryCode)) {
					issueNo = result.issue;
					updateTitle();
				}
			}
			break;

		case 1544:
			if (msg.obj != null) {
				ResponseRealInfo realInfo = (ResponseRealInfo) msg.obj;
				// The array is sized to the line list so that toArray fills it in place.
				row_data = new String[realInfo.lines.size()];
				realInfo.lines.toArray(row_data);
				historyItems = parseOptions(row_data);
				historyAdapter = new SevenStartMenuAdapter(this, this, historyItems);
				pastResultList.setAdapter(historyAdapter);
				// The list is redrawn here only while the guide is not shown.
				if (!isGuideShown())
					historyAdapter.notifyDataSetChanged();
				// Needs at least one record, because index 0 is read without a size check.
				showPreviousResult((realInfo.records.get(0)).issue, (realInfo.records.get(0)).numbers);
			}
			break;

		case 1548:
			showPoolPrize(((PrizePoolInfo) msg.obj).prizePool);
			break;

		default:
			break;
		}
	}

	@Override
	public final void onResultSkipped(int requestKey, Message msg, boolean realInfo) {
	}

	@Override
	public final void onResponse(int requestKey, Message msg) {
		// Looks up a cached request for the key and re-runs it through taskManager, using this
		// class's name as the tag. 1544 runs it as a FlagRequest and 1548 as a RemarkRequest; no
		// cache, or any other key, does nothing.
		BaseResponse baseResponse = getCacheFor(requestKey);
		if (baseResponse != null) {
			switch (requestKey) {
			case 1544:
				taskManager.execute(getClass().getName(), (FlagRequest) baseResponse);
				break;
			case 1548:
				taskManager.execute(getClass().getName(), (RemarkRequest) baseResponse);
				break;
			}
		}
	}

	@Override
	public final void loadData() {
		// Fills every row with one random number through pickRandomAll.
		pickRandomAll();
	}

	@Override
	public final void prepareData() {
		buildMenuItems(false, false, false);
	}

	/**
	 * Each row is cleared and drawn independently before the cost is refreshed once at the end.
	 * Example: 3 bets show 6.
	 */
	private void pickRandomAll() {
		pickRandomNumbers(getRowOneNumbers(), rowOneAdapter);
		pickRandomNumbers(getRowTwoNumbers(), rowTwoAdapter);
		pickRandomNumbers(getRowThreeNumbers(), rowThreeAdapter);
		pickRandomNumbers(getRowFourNumbers(), rowFourAdapter);
		pickRandomNumbers(getRowFiveNumbers(), rowFiveAdapter);
		pickRandomNumbers(getRowSixNumbers(), rowSixAdapter);
		pickRandomNumbers(getRowSevenNumbers(), rowSevenAdapter);
		refreshBetMoney(countBets() * 2);
	}

	@Override
	protected final boolean isSelectionComplete() {
		// Always reports complete, whatever is selected.
		return true;
	}

	// True only when no number is selected in any of the seven rows.
	@Override
	protected final boolean isSingleBetMode() {
		// A row is counted only when every earlier row was empty, so the first row with a checked
		// number ends the check and the result stays false.
		boolean isSingle = false;

		int rowOneCount = 0;
		for (int i = 0; i < getRowOneNumbers().size(); i++) {
			BonusOption bonusOption = getRowOneNumbers().get(i);
			if (bonusOption.isChecked())
				rowOneCount++;
		}
		if (rowOneCount == 0) {
			// RowTwo
			int rowTwoCount = 0;
			for (int i = 0; i < getRowTwoNumbers().size(); i++) {
				BonusOption bonusOption = getRowTwoNumbers().get(i);
				if (bonusOption.isChecked())
					rowTwoCount++;
			}
			if (rowTwoCount == 0) {
				// RowThree
				int rowThreeCount = 0;
				for (int i = 0; i < getRowThreeNumbers().size(); i++) {
					BonusOption bonusOption = getRowThreeNumbers().get(i);
					if (bonusOption.isChecked())
						rowThreeCount++;
				}
				if (rowThreeCount == 0) {
					// RowFour
					int rowFourCount = 0;
					for (int i = 0; i < getRowFourNumbers().size(); i++) {
						BonusOption bonusOption = getRowFourNumbers().get(i);
						if (bonusOption.isChecked())
							rowFourCount++;
					}
					if (rowFourCount == 0) {
						// RowFive
						int rowFiveCount = 0;
						for (int i = 0; i < getRowFiveNumbers().size(); i++) {
							BonusOption bonusOption = getRowFiveNumbers().get(i);
							if (bonusOption.isChecked())
								rowFiveCount++;
						}
						if (rowFiveCount == 0) {
							// RowSix
							int rowSixCount = 0;
							for (int i = 0; i < getRowSixNumbers().size(); i++) {
								BonusOption bonusOption = getRowSixNumbers().get(i);
								if (bonusOption.isChecked())
									rowSixCount++;
							}
							if (rowSixCount == 0) {
								// RowSeven
								int rowSevenCount = 0;
								for (int i = 0; i < getRowSevenNumbers().size(); i++) {
									BonusOption bonusOption = getRowSevenNumbers().get(i);
									if (bonusOption.isChecked())
										rowSevenCount++;
								}
								if (rowSevenCount == 0)
									isSingle = true;
							}
						}
					}
				}
			}
		}

		return isSingle;
	}

	@Override
	public final void onMissionChanged() {
		// Only redraws the grids; the bet count and money are not recomputed here.
		rowOneAdapter.notifyDataSetChanged();
		rowTwoAdapter.notifyDataSetChanged();
		rowThreeAdapter.notifyDataSetChanged();
		rowFourAdapter.notifyDataSetChanged();
		rowFiveAdapter.notifyDataSetChanged();
		rowSixAdapter.notifyDataSetChanged();
		rowSevenAdapter.notifyDataSetChanged();
	}

	@Override
	protected final ScoreLine startIdleTimer() {
		// Exactly one bet gives "单式" with code "01"; any other count, including 0, gives "复式" with
		// "02". Example: 4 bets give "02"/"复式".
		betWay = "单式";
		if (countBets() != 1)
			betWay = "复式";
		// countBets is called again here, so the selections must not change between the two calls.
		return new ScoreLine(collectSelections(), countBets() != 1 ? "02" : "01", betWay, (byte) 6, (byte) 6);
	}

	@Override
	protected final String getBetTypeKey() {
		// Same text as the toast onClick shows when the selection is not done.
		return "每位至少选择1个号码";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result clears the rows first, whatever the request or result code.
		resetAllRows();
		// Any result but RESULT_OK only clears the rows and passes through to the base
		// class.
		if (resultCode == Activity.RESULT_OK)
			if (requestCode == 49)
				showMissionMenu();
			else if (requestCode == 50) {
				// The old list is emptied first and the betList field is then replaced from the
				// "list" extra. With no data the rows are reset a second time.
				getBetList().clear();
				if (data != null) {
					Bundle bundle = data.getExtras();
					betList = (ArrayList<ScoreLine>) bundle.getSerializable("list");
				} else {
					resetAllRows();
				}
			}
		// Always runs last, on every path.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		if (view.equals(clearButton)) {
			resetAllRows();
		} else if (view.equals(confirmButton)) {
			// A confirm button labelled "机选" acts as a random-pick button instead of submitting.
			if (confirmButton.getText().toString().equals("机选"))
				pickRandomAll();
			else if (!selectionDone) {
				showShortToast("每位至少选择1个号码");
			} else if (countBets() * 2 > maxBetAmount)
				showLongToast((new StringBuilder()).append("单注投注额不能超过").append(maxBetAmount).append("元").toString());
			else
				onConfirmClicked();
		} else if (view.equals(layout.rightButton)) {
			// When isChaodan is set, the login button does nothing.
			if (isChaodan)
				;
			else
				startActivityForResult(new Intent(this, LoginActivity.class), 49);
		} else if (view.equals(layout.cardInfo)) {
			// Opens the confirmation screen and closes this one, so the back button does not
			// return here.
			startActivity(buildConfirmIntent());
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so it is already in place while the base class initialises.
		lotteryCode = "110";
		super.onCreate(savedInstanceState);
		playWay = "00";
		// The layout must be set before any findViewById below, or those lookups return null.
		setContentView(R.layout.sevenstar_layout);
		// Runs before any server issue arrives, so issueNo must already be non-null at this point.
		updateTitle();
		leftMenu.setVisibility(View.GONE);
		confirmButton = (Button) findViewById(R.id.numlottery_selOK);
		clearButton = (Button) findViewById(R.id.numlottery_clear);
		betCountText = (TextView) findViewById(R.id.numlottery_tv_zhu);
		moneyText = (TextView) findViewById(R.id.numlottery_tv_money);
		poolText = (TextView) findViewById(R.id.gcsevenstar_tv_prizepool);
		deadlineText = (TextView) findViewById(R.id.syxw_last);
		deadlineText4 = (TextView) findViewById(R.id.gcsevenstar_deadline);
		rowOneLabel = (TextView) findViewById(R.id.gcsevenstar_tv_rowone);
		rowTwoLabel = (TextView) findViewById(R.id.gcsevenstar_tv_rowtwo);
		rowThreeLabel = (TextView) findViewById(R.id.gcsevenstar_tv_rowthree);
		rowFourLabel = (TextView) findViewById(R.id.gcsevenstar_tv_rowfour);
		rowFiveLabel = (TextView) findViewById(R.id.gcsevenstar_tv_rowfive);
		rowSixLabel = (TextView) findViewById(R.id.gcsevenstar_tv_rowsix);
		rowSevenLabel = (TextView) findViewById(R.id.gcsevenstar_tv_rowseven);
		topClickLayout = (LinearLayout) findViewById(R.id.top_click);
		pastResultList = (ListView) findViewById(R.id.top_list_wangqikaijiang);
		topClickLayout.setOnClickListener(new LotterySevenStartShowListClickListener(this));
		pastResultList.setOnItemClickListener(new SevenStartItemClickListener(this));
		rowOneGrid = (GridView) findViewById(R.id.gcsevenstar_gv_rowone);
		rowTwoGrid = (GridView) findViewById(R.id.gcsevenstar_gv_rowtwo);
		rowThreeGrid = (GridView) findViewById(R.id.gcsevenstar_gv_rowthree);
		rowFourGrid = (GridView) findViewById(R.id.gcsevenstar_gv_rowfour);
		rowFiveGrid = (GridView) findViewById(R.id.gcsevenstar_gv_rowfive);
		rowSixGrid = (GridView) findViewById(R.id.gcsevenstar_gv_rowsix);
		rowSevenGrid = (GridView) findViewById(R.id.gcsevenstar_gv_rowseven);
		hScrollView = (CustomHScrollView) findViewById(R.id.horizontalScrollView);
		bettingLayout = (LinearLayout) findViewById(R.id.myview);
		// Links the betting layout to the horizontal scroller, so both fields must be found first.
		bindScrollLayout(bettingLayout, hScrollView);
		layout.shareLayout.setVisibility(View.GONE);
		historyIssueText = (TextView) findViewById(R.id.lishikaijiang_qishu_tv);
		historyNumText = (TextView) findViewById(R.id.lishikaijiang_num_tv);
		historyImage = (ImageView) findViewById(R.id.lishikaijiang_img);
		rowOneLabel.setText("一位");
		rowTwoLabel.setText("二位");
		rowThreeLabel.setText("三位");
		rowFourLabel.setText("四位");
		rowFiveLabel.setText("五位");
		rowSixLabel.setText("六位");
		rowSevenLabel.setText("七位");
		bottomLayout = (LinearLayout) findViewById(R.id.top_layout);
		scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
		scrollView.post(new SevenStartLayoutRunnable(this));
		pastResultList.setAdapter(historyAdapter);
		// The adapters are built only here. resetAllRows, pickRandomAll and onMissionChanged call
		// methods on them, so those must not run before this point.
		rowOneAdapter = new GridItemAdapter(this, getRowOneNumbers(), 2, sharedClickListener, rowOneClickListener, 6);
		rowTwoAdapter = new GridItemAdapter(this, getRowTwoNumbers(), 2, sharedClickListener, rowTwoClickListener, 6);
		rowThreeAdapter = new GridItemAdapter(this, getRowThreeNumbers(), 2, sharedClickListener, rowThreeClickListener, 6);
		rowFourAdapter = new GridItemAdapter(this, getRowFourNumbers(), 2, sharedClickListener, rowFourClickListener, 6);
		rowFiveAdapter = new GridItemAdapter(this, getRowFiveNumbers(), 2, sharedClickListener, rowFiveClickListener, 6);
		rowSixAdapter = new GridItemAdapter(this, getRowSixNumbers(), 2, sharedClickListener, rowSixClickListener, 6);
		rowSevenAdapter = new GridItemAdapter(this, getRowSevenNumbers(), 2, sharedClickListener, rowSevenClickListener, 6);
		rowOneGrid.setAdapter(rowOneAdapter);
		rowTwoGrid.setAdapter(rowTwoAdapter);
		rowThreeGrid.setAdapter(rowThreeAdapter);
		rowFourGrid.setAdapter(rowFourAdapter);
		rowFiveGrid.setAdapter(rowFiveAdapter);
		rowSixGrid.setAdapter(rowSixAdapter);
		rowSevenGrid.setAdapter(rowSevenAdapter);
		confirmButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		// The confirm button state and random-pick flag are set before the first cost refresh
		// below.
		updateConfirmButton(false, true);
		setRandomEnabled(true);
		saveBetRecord(lotteryCode, true);
		// Shows the starting cost from whatever is checked after the lazily created rows are
		// built.
		refreshBetMoney(countBets() * 2);
		showGuide();
	}

}
