/*
 * Runs a bonus calculator screen for two lottery types, "001" and "113", chosen by the lotteryType
 * field, which every branch of the screen checks. onCreate builds fixed choice lists of bet and
 * hit counts, binds the views and calls setupLotteryType, which asks RequestSender for an issue
 * page the first time each type is shown. onResult then handles three request codes. Code 354
 * fills the issue list and asks for the first issue's awards, code 353 turns the calculate button
 * on or off from those awards, and code 800 shows the computed bonus in a dialog. Each row click
 * opens a dialog over one ChoiceItem list, where a locked item is the committed choice and a
 * checked item is the working choice inside the dialog.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.LotteryPage;
import com.sylevo.caibo.model.LotteryResult;
import com.sylevo.caibo.model.LotteryResult2;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.ChoiceItem;

import java.util.ArrayList;
import java.util.HashMap;

public class BounsCalActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	/**
	 * Bundle key for the lottery type; newIntent writes it and onCreate reads it back.
	 */
	private static String lotteryIdKey = "key_lotteryid";

	//选中数据仓库
	ArrayList<ChoiceItem> ssqRedBetList;
	/**
	 * Each of these lists holds one ChoiceItem per selectable count. restoreSelection copies
	 * locked into checked before a dialog opens, and selectFirstOnly moves locked back to the
	 * first entry.
	 */
	ArrayList<ChoiceItem> ssqBlueBetList;
	ArrayList<ChoiceItem> ssqRedHitList;
	ArrayList<ChoiceItem> ssqBlueHitList;

	ArrayList<ChoiceItem> dltRedBetList;
	ArrayList<ChoiceItem> dltBlueBetList;
	ArrayList<ChoiceItem> dltRedHitList;
	ArrayList<ChoiceItem> dltBlueHitList;

	/**
	 * Null until setupLotteryType first runs for that type; the code 354 handler in onResult then
	 * appends up to ten issue labels.
	 */
	ArrayList<ChoiceItem> dltIssueList;
	ArrayList<ChoiceItem> ssqIssueList;

	/**
	 * Replaced with a new dialog each time the issue row is clicked.
	 */
	AlertDialog issueDialog;

	//对话框对象

	AlertDialog dltRedBetDialog;
	/**
	 * Each field keeps the latest dialog opened from its row; a click always builds a fresh dialog
	 * rather than reusing the old one.
	 */
	AlertDialog dltBlueBetDialog;
	AlertDialog dltRedHitDialog;
	AlertDialog dltBlueHitDialog;

	AlertDialog ssqRedBetDialog;
	AlertDialog ssqBlueBetDialog;
	AlertDialog ssqRedHitDialog;
	AlertDialog ssqBlueHitDialog;

	/**
	 * Shared by all dialogs: each open points these at the grid of the dialog just built.
	 */
	GridView issueGridView;
	GridView chooseNumGridView;

	/**
	 * Adapters are created again for each dialog open. The blue-ball dialogs of both types reuse
	 * the dltNumAdapter field.
	 */
	ChuanFaAdapter issueGridAdapter;
	BounsCalNumberAdapter ssqNumAdapter;
	BlueNumberAdapter dltNumAdapter;
	RedNumberAdapter redNumAdapter;

	/**
	 * Overwritten by whichever dialog was opened last, so they refer only to the current dialog's
	 * buttons.
	 */
	Button closeButton;
	Button okButton;
	ImageView oneTypeImage;
	ImageView twoTypeImage;
	ImageView normalModeImage;
	ImageView addModeImage;

	/**
	 * Looked up again from each new result dialog in the code 800 handler; they refer to nothing
	 * until the first result arrives.
	 */
	TextView oneCountText;
	TextView twoCountText;
	TextView threeCountText;
	TextView fourCountText;
	TextView fiveCountText;
	TextView sixCountText;
	TextView sevenCountText;
	TextView eightCountText;
	TextView addThreeCountText;
	TextView addFourCountText;

	TextView bonusMoneyText;
	TextView oneBonusText;
	TextView twoBonusText;
	TextView threeBonusText;
	TextView fourBonusText;
	TextView fiveBonusText;
	TextView sixBonusText;
	TextView sevenBonusText;
	TextView eightBonusText;
	TextView addThreeBonusText;
	TextView addFourBonusText;

	/**
	 * Shown or hidden per lottery type when a result dialog is filled; the two added rows are
	 * hidden for both types.
	 */
	RelativeLayout sevenRow;
	RelativeLayout eightRow;
	RelativeLayout addThreeRow;
	RelativeLayout addFourRow;

	Button closeBonusButton;

	/**
	 * Holds "001" or "113". It starts from the intent extra and the two tab buttons overwrite it.
	 * Any other value makes the type branches throughout the class do nothing.
	 */
	String lotteryType;
	/**
	 * Sent with the calculation: "1" when normalMode is set, "2" otherwise.
	 */
	String playType = "1";
	/**
	 * Award data per type. A null object or empty awards means the awards are not known yet; only
	 * a code 353 response with non-empty awards replaces the stored object.
	 */
	LotteryResult dltBonusInfo;
	LotteryResult ssqBonusInfo;
	static String logTag = "BounsCalActivity";
	/**
	 * Start true and become false once that type's issue page has arrived. The tab handlers only
	 * refresh the issue text, balls and button when the flag is false.
	 */
	boolean ssqLoaded = true;
	boolean dltLoaded = true;
	/**
	 * True for the normal mode image and false for the added mode. It picks playType and the
	 * multiplier used for betCountText.
	 */
	boolean normalMode = true;

	AlertDialog bonusDialog;
	/**
	 * Status returned by the last sendUpdate. refreshCurrentIssue shows the wait overlay only when
	 * it is positive.
	 */
	short requestStatus;
	Button ssqTabButton;
	TextView ssqBlueBetTitle;
	TextView ssqRedHitTitle;
	TextView ssqBlueHitTitle;

	Button calcBonusButton;
	Button dltTabButton;

	LinearLayout redBallLayout;
	LinearLayout blueBallLayout;
	LinearLayout dltBonusLayout;
	LinearLayout normalModeLayout;
	LinearLayout addModeLayout;

	RelativeLayout issueSelectRow;
	RelativeLayout redBetRow;
	RelativeLayout blueBetRow;
	RelativeLayout redHitRow;
	RelativeLayout blueHitRow;

	TextView issueText;
	TextView redBetCountText;
	TextView blueBetCountText;
	TextView redHitCountText;
	TextView blueHitCountText;
	TextView betCountText;
	TextView ssqRedBetTitle;
	TextView dltRedBetTitle;
	TextView dltBlueBetTitle;
	TextView dltRedHitTitle;
	TextView dltBlueHitTitle;

	/**
	 * Issue label to drawn numbers for the latest page; the code 354 handler then hands it to the
	 * current type's map.
	 */
	HashMap<String, String> currentIssueMap;
	HashMap<String, String> dltIssueMap;
	HashMap<String, String> ssqIssueMap;

	/**
	 * Attached to the red and blue bet count texts in onCreate, so it also fires when
	 * setupLotteryType writes their defaults.
	 */
	TextWatcher betCountWatcher = new BounsCalAmountTextWatcher(this);

	/**
	 * Asks for the award data of one issue, answered later in onResult. Both tab handlers call it
	 * only when the cached awards for the type are missing or empty.
	 */
	void refreshCurrentIssue(String containsString, String newIssue) {
		FileLogger.logDebug(logTag, "doCurrentRefresh");
		RequestSender requestSender = RequestSender.getInstance();
		// The key is the prefix plus the issue label; both callers pass "", so issue "123" gives
		// key "123".
		String key = containsString + newIssue + "";
		requestStatus = requestSender.sendUpdate(getDataCallback(), lotteryType,
				newIssue, "0", key);
		// A zero or negative status leaves the screen without the wait overlay.
		if (requestStatus > 0) {
			showLogoWait();
		}
	}

	/**
	 * Makes the dialog's working choice match the committed one by copying locked into checked; an
	 * empty list is left as is.
	 */
	private static void restoreSelection(ArrayList<ChoiceItem> source) {
		for (int i = 0; i < source.size(); i++) {
			if (source.get(i).locked) {
				source.get(i).checked = true;
			} else {
				source.get(i).checked = false;
			}
		}
	}

	/**
	 * Locks only index 0; for a seven-entry list, entry 0 becomes locked and entries 1 to 6
	 * unlocked. An empty list is a no-op.
	 */
	private static void selectFirstOnly(ArrayList<ChoiceItem> source) {
		for (int i = 0; i < source.size(); i++) {
			if (i == 0) {
				source.get(i).locked = true;
			} else {
				source.get(i).locked = false;
			}
		}
	}

	/**
	 * Clears only the working choice; locked flags are kept.
	 */
	public static void deselectAll(ArrayList<ChoiceItem> source) {
		for (int i = 0; i < source.size(); i++) {
			source.get(i).checked = false;
		}
	}

	/**
	 * Resets the committed choice of every list for the current type to its first entry. The issue
	 * list then points at the first issue received, and each count list at its lowest value.
	 */
	private void startIdleTimer() {
		if (lotteryType.equals("001")) {
			BounsCalActivity.selectFirstOnly(this.dltIssueList);
			BounsCalActivity.selectFirstOnly(this.dltRedBetList);
			BounsCalActivity.selectFirstOnly(this.dltRedHitList);
			BounsCalActivity.selectFirstOnly(this.dltBlueBetList);
			BounsCalActivity.selectFirstOnly(this.dltBlueHitList);
		} else if (lotteryType.equals("113")) {
			BounsCalActivity.selectFirstOnly(this.ssqIssueList);
			BounsCalActivity.selectFirstOnly(this.ssqRedBetList);
			BounsCalActivity.selectFirstOnly(this.ssqRedHitList);
			BounsCalActivity.selectFirstOnly(this.ssqBlueBetList);
			BounsCalActivity.selectFirstOnly(this.ssqBlueHitList);
		}
	}

	/**
	 * Writes the default counts, which match the first entry of each list that selectFirstOnly
	 * locks: red bet 6 and blue bet 1 for "001", red bet 5 and blue bet 2 for "113", and hit
	 * counts 0 for both.
	 */
	private void setupLotteryType() {
		if (this.lotteryType.equals("001")) {
			redBetCountText.setText("6");
			this.blueBetCountText.setText("1");
			redHitCountText.setText("0");
			blueHitCountText.setText("0");
			// The tab button that switches to the current type is made unclickable, since
			// ssqTabButton sets "001" and dltTabButton sets "113".
			ssqTabButton.setClickable(false);
			dltTabButton.setClickable(true);
			ssqTabButton.setTextColor(Color.BLACK);
			dltTabButton.setTextColor(R.color.bounstitle);
			oneTypeImage.setVisibility(View.VISIBLE);
			twoTypeImage.setVisibility(View.INVISIBLE);
			// The list being null marks a type whose issues were never requested, so the page is
			// fetched once per type. A later visit reuses the stored list and map.
			if (dltIssueList == null) {
				dltIssueList = new ArrayList<ChoiceItem>();
				dltIssueMap = new HashMap<String, String>();
				RequestSender requestSender = RequestSender.getInstance();
				requestSender.sendUpdate(getDataCallback(), lotteryType, 1, 10);
				showLogoWait();
			}
		} else if (this.lotteryType.equals("113")) {
			redBetCountText.setText("5");
			blueBetCountText.setText("2");
			redHitCountText.setText("0");
			blueHitCountText.setText("0");
			ssqTabButton.setClickable(true);
			dltTabButton.setClickable(false);
			dltTabButton.setTextColor(Color.BLACK);
			ssqTabButton.setTextColor(R.color.bounstitle);
			oneTypeImage.setVisibility(View.INVISIBLE);
			twoTypeImage.setVisibility(View.VISIBLE);
			if (ssqIssueList == null) {
				ssqIssueList = new ArrayList<ChoiceItem>();
				ssqIssueMap = new HashMap<String, String>();
				RequestSender requestSender = RequestSender.getInstance();
				requestSender.sendUpdate(getDataCallback(), lotteryType, 1, 10);
				showLogoWait();
			}
		}
	}

	/**
	 * Builds the only launch intent shown: it carries the lottery type under lotteryIdKey.
	 */
	public static Intent newIntent(Context context, String lotteryid) {
		Intent intent = new Intent(context, BounsCalActivity.class);

		Bundle bundle = new Bundle();
		bundle.putString(lotteryIdKey, lotteryid);

		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bonuscalculation_layout);

		// Reads the type written by newIntent; every later branch compares it with "001" or "113".
		lotteryType = getIntent().getExtras().getString(lotteryIdKey);

		// Creates the choice lists once with labels of consecutive numbers, all unchecked. For
		// "001" they are red bet 6–20 (15 items), blue bet 1–16, red hit 0–6 and blue hit 0–1.
		if (dltRedBetList == null) {
			this.dltRedBetList = new ArrayList<ChoiceItem>();
			for (int i = 6; i <= 20; i++)
				dltRedBetList.add(new ChoiceItem(String.valueOf(i), false));
		}
		if (dltBlueBetList == null) {
			this.dltBlueBetList = new ArrayList<ChoiceItem>();
			for (int i = 1; i <= 16; i++)
				dltBlueBetList.add(new ChoiceItem(String.valueOf(i), false));
		}
		if (dltRedHitList == null) {
			this.dltRedHitList = new ArrayList<ChoiceItem>();
			for (int i = 0; i <= 6; i++)
				dltRedHitList.add(new ChoiceItem(String.valueOf(i), false));
		}
		if (dltBlueHitList == null) {
			this.dltBlueHitList = new ArrayList<ChoiceItem>();
			for (int i = 0; i <= 1; i++)
				dltBlueHitList.add(new ChoiceItem(String.valueOf(i), false));
		}
		// The "113" lists are red bet 5–35 (31 items), blue bet 2–12, red hit 0–5 and blue hit
		// 0–2.
		if (ssqRedBetList == null) {
			this.ssqRedBetList = new ArrayList<ChoiceItem>();
			for (int i = 5; i <= 35; i++)
				ssqRedBetList.add(new ChoiceItem(String.valueOf(i), false));
		}
		if (ssqBlueBetList == null) {
			this.ssqBlueBetList = new ArrayList<ChoiceItem>();
			for (int i = 2; i <= 12; i++)
				ssqBlueBetList.add(new ChoiceItem(String.valueOf(i), false));
		}
		if (ssqRedHitList == null) {
			this.ssqRedHitList = new ArrayList<ChoiceItem>();
			for (int i = 0; i <= 5; i++)
				ssqRedHitList.add(new ChoiceItem(String.valueOf(i), false));
		}
		if (ssqBlueHitList == null) {
			this.ssqBlueHitList = new ArrayList<ChoiceItem>();
			for (int i = 0; i <= 2; i++)
				ssqBlueHitList.add(new ChoiceItem(String.valueOf(i), false));
		}

		setCenterTitle("");
		setBackButton(titleLeftClick);
		setRightVisible(false);

		ssqTabButton = (Button) findViewById(R.id.bouns_shuangseqiu_btn);
		dltTabButton = (Button) findViewById(R.id.bouns_daletou_btn);

		issueSelectRow = (RelativeLayout) findViewById(R.id.ll_choose_qici);

		issueText = (TextView) findViewById(R.id.issue_tv);

		dltBonusLayout = (LinearLayout) findViewById(R.id.dlt_ll_bouns);
		addModeLayout = (LinearLayout) findViewById(R.id.zhuijia_bouns);
		normalModeLayout = (LinearLayout) findViewById(R.id.putong_bouns);
		normalModeImage = (ImageView) findViewById(R.id.putong_img);
		addModeImage = (ImageView) findViewById(R.id.zhuijia_img);

		redBallLayout = (LinearLayout) findViewById(R.id.left_redball_ll);
		blueBallLayout = (LinearLayout) findViewById(R.id.right_blueball_ll);

		betCountText = (TextView) findViewById(R.id.bouns_zhushu);

		redBetRow = (RelativeLayout) findViewById(R.id.rl_choose_redbal_touzhu);
		blueBetRow = (RelativeLayout) findViewById(R.id.rl_choose_bluebal_touzhu);
		redBetCountText = (TextView) findViewById(R.id.red_touzhu_num);
		blueBetCountText = (TextView) findViewById(R.id.blue_touzhu_num);

		redHitRow = (RelativeLayout) findViewById(R.id.rl_choose_redbal_mingzhong);
		blueHitRow = (RelativeLayout) findViewById(R.id.rl_choose_bluebal_mingzhong);
		redHitCountText = (TextView) findViewById(R.id.red_mingzhong_num);
		blueHitCountText = (TextView) findViewById(R.id.blue_mingzhong_num);

		calcBonusButton = (Button) findViewById(R.id.cal_bouns_btn);

		oneTypeImage = (ImageView) findViewById(R.id.img_one);
		twoTypeImage = (ImageView) findViewById(R.id.img_two);

		// All clickable rows, tabs and the calculate button go through onClick, which tells them
		// apart by view identity.
		dltTabButton.setOnClickListener(this);
		ssqTabButton.setOnClickListener(this);
		calcBonusButton.setOnClickListener(this);
		issueSelectRow.setOnClickListener(this);
		blueBetRow.setOnClickListener(this);
		redBetRow.setOnClickListener(this);
		blueHitRow.setOnClickListener(this);
		redHitRow.setOnClickListener(this);
		normalModeLayout.setOnClickListener(this);
		addModeLayout.setOnClickListener(this);

		redBetCountText.addTextChangedListener(betCountWatcher);
		blueBetCountText.addTextChangedListener(betCountWatcher);

		// The mode layout is shown only for "113", with the normal mode image preselected, which
		// matches the state dltTabButton sets later.
		if (lotteryType.equals("001")) {
			dltBonusLayout.setVisibility(View.GONE);
		} else if (lotteryType.equals("113")) {
			dltBonusLayout.setVisibility(View.VISIBLE);
			normalModeImage
					.setBackgroundResource(R.drawable.dlt_touzhu_select);
			normalMode = true;
		}

		// Called after every view is bound, because it writes the count texts, tab states and type
		// images.
		setupLotteryType();
		initLogoWait(true);
	}

	@Override
	public final void onResult(int requestCode, Message responseMsg) {
		hideLogoWait();
		// Code 354 carries a LotteryPage of issues for the current type.
		if (requestCode == 354) {
			LotteryPage page = (LotteryPage) responseMsg.obj;

			currentIssueMap = new HashMap<String, String>();
			// At most ten issues are kept: a page of 14 items yields 10 entries and a page of 4
			// yields 4.
			int maxPage = page.items.size();

			if (page.items != null) {
				if (maxPage >= 10) {
					maxPage = 10;
				}
				for (int i = 0; i < maxPage; i++) {
					String numbers = page.items.elementAt(i).numbers.toString();
					String issue = page.items.elementAt(i).issue.toString();
					currentIssueMap.put(issue, numbers);

					// Draws the first item's numbers on every pass, so the loop redraws the same
					// balls once per entry, with a limit of 7.
					LotteryUtils.fillBetBallsLimited(
							page.items.elementAt(0).numbers, lotteryType,
							redBallLayout, blueBallLayout, 7);

					// Appends the issue label to the current type's list, unchecked;
					// selectFirstOnly later locks the first one.
					if (lotteryType.equals("001")) {
						this.dltIssueList.add(new ChoiceItem(page.items
								.elementAt(i).issue, false));
					} else if (lotteryType.equals("113")) {
						this.ssqIssueList.add(new ChoiceItem(page.items
								.elementAt(i).issue, false));
					}
				}

				// Shows the first issue on the page; the calculate click later reads this text
				// back.
				this.issueText.setText(page.items.elementAt(0).issue + "");

				// Clears ssqLoaded so the tab handler knows the data is present. The award request
				// for the first issue is sent only if no awards are cached, and its key equals
				// that issue label.
				if (lotteryType.equals("113")) {
					ssqLoaded = false;
					ssqIssueMap = currentIssueMap;

					if (ssqBonusInfo == null
							|| StringUtils.isEmpty(ssqBonusInfo.awards)) {
						ssqBonusInfo = new LotteryResult();
						RequestSender requestSender = RequestSender
								.getInstance();
						String key = "" + ssqIssueList.get(0).getLabel()
								.toString()
								+ "";
						requestStatus = requestSender.sendUpdate(
								getDataCallback(), lotteryType, ssqIssueList
										.get(0).getLabel().toString(), "0", key);
					}
				} else if (lotteryType.equals("001")) {
					dltLoaded = false;
					dltIssueMap = currentIssueMap;

					if (dltBonusInfo == null
							|| StringUtils.isEmpty(dltBonusInfo.awards)) {
						dltBonusInfo = new LotteryResult();
						RequestSender requestSender = RequestSender
								.getInstance();
						String key = "" + dltIssueList.get(0).getLabel()
								.toString()
								+ "";
						requestStatus = requestSender.sendUpdate(
								getDataCallback(), lotteryType, dltIssueList
										.get(0).getLabel().toString(), "0", key);
					}

				}

				// Locks the first issue and lowest counts once the lists for this type are
				// complete.
				startIdleTimer();
			}
		}

		// Code 800 carries the computed bonus. The result dialog is built from scratch and its
		// text views are bound again each time.
		if (requestCode == 800) {
			LotteryResult2 lotteryResult = (LotteryResult2) responseMsg.obj;
			bonusDialog = new AlertDialog.Builder(this).show();
			bonusDialog.getWindow().setContentView(R.layout.jiangjin_ssq);

			bonusDialog.setCanceledOnTouchOutside(false);
			closeBonusButton = (Button) bonusDialog.getWindow().findViewById(
					R.id.shuoming_ok_btn);

			sevenRow = (RelativeLayout) bonusDialog.getWindow().findViewById(
					R.id.rl_seven);
			eightRow = (RelativeLayout) bonusDialog.getWindow().findViewById(
					R.id.rl_eight);
			addFourRow = (RelativeLayout) bonusDialog.getWindow().findViewById(
					R.id.rl_add_four);
			addThreeRow = (RelativeLayout) bonusDialog.getWindow()
					.findViewById(R.id.rl_san_add);

			bonusMoneyText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.moneybouns_tv);

			oneCountText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.one_zhushu);
			twoCountText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.two_zhushu);
			threeCountText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.three_zhushu);
			fourCountText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.four_zhushu);
			fiveCountText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.five_zhushu);
			sixCountText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.six_zhushu);
			sevenCountText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.seven_zhushu);
			eightCountText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.eight_zhushu);
			addThreeCountText = (TextView) bonusDialog.getWindow()
					.findViewById(R.id.addthree_zhushu);
			addFourCountText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.addfour_zhushu);

			oneBonusText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.one_bouns_tv);
			twoBonusText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.two_bouns_tv);
			threeBonusText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.three_bouns_tv);
			fourBonusText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.four_bouns_tv);
			fiveBonusText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.five_bouns_tv);
			sixBonusText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.six_bouns_tv);
			sevenBonusText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.seven_bouns_tv);
			eightBonusText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.eight_bouns_tv);
			addThreeBonusText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.add_three_bouns_tv);
			addFourBonusText = (TextView) bonusDialog.getWindow().findViewById(
					R.id.add_four_bouns_tv);

			// "001" fills six tiers and hides rows seven, eight and both added rows; "113" fills
			// eight tiers and shows rows seven and eight.
			if (lotteryType.equals("001")) {
				this.oneCountText.setText(lotteryResult.num1);
				this.twoCountText.setText(lotteryResult.num2);
				this.threeCountText.setText(lotteryResult.num3);
				this.fourCountText.setText(lotteryResult.num4);
				this.fiveCountText.setText(lotteryResult.num5);
				this.sixCountText.setText(lotteryResult.num6);

				this.oneBonusText.setText(lotteryResult.award1);
				this.twoBonusText.setText(lotteryResult.award2);
				this.threeBonusText.setText(lotteryResult.award3);
				this.fourBonusText.setText(lotteryResult.award4);
				this.fiveBonusText.setText(lotteryResult.award5);
				this.sixBonusText.setText(lotteryResult.award6);

				sevenRow.setVisibility(View.GONE);
				eightRow.setVisibility(View.GONE);
				addFourRow.setVisibility(View.GONE);
				addThreeRow.setVisibility(View.GONE);
			} else if (lotteryType.equals("113")) {
				this.oneCountText.setText(lotteryResult.num1);
				this.twoCountText.setText(lotteryResult.num2);
				this.threeCountText.setText(lotteryResult.num3);
				this.fourCountText.setText(lotteryResult.num4);
				this.fiveCountText.setText(lotteryResult.num5);
				this.sixCountText.setText(lotteryResult.num6);
				this.sevenCountText.setText(lotteryResult.num7);
				this.eightCountText.setText(lotteryResult.num8);

				this.oneBonusText.setText(lotteryResult.award1);
				this.twoBonusText.setText(lotteryResult.award2);
				this.threeBonusText.setText(lotteryResult.award3);
				this.fourBonusText.setText(lotteryResult.award4);
				this.fiveBonusText.setText(lotteryResult.award5);
				this.sixBonusText.setText(lotteryResult.award6);
				this.sevenBonusText.setText(lotteryResult.award7);
				this.eightBonusText.setText(lotteryResult.award8);

				sevenRow.setVisibility(View.VISIBLE);
				eightRow.setVisibility(View.VISIBLE);
				addFourRow.setVisibility(View.GONE);
				addThreeRow.setVisibility(View.GONE);

			}
			// The total is shown for both types; the close button gets its own listener object.
			bonusMoneyText.setText(lotteryResult.totalAward);

			closeBonusButton.setOnClickListener(new BounsCalCloseListener(this));
		}

		// Code 353 carries award data for one issue. The data is stored only when awards are
		// non-empty, so an empty reply keeps any earlier cached object.
		if (requestCode == 353) {
			LotteryResult lotteryResult = (LotteryResult) responseMsg.obj;
			if (!StringUtils.isEmpty(lotteryResult.awards)) {
				if (lotteryType.equals("001")) {
					dltBonusInfo = lotteryResult;
				} else if (lotteryType.equals("113")) {
					ssqBonusInfo = lotteryResult;
				}
			}
			// The button's label doubles as its enabled state: onClick compares the text with
			// "计算我的奖金" before calculating.
			if (StringUtils.isEmpty(lotteryResult.awards)) {
				calcBonusButton
						.setBackgroundResource(R.drawable.cal_bouns_noclick);
				calcBonusButton.setText("官方奖金未公布不能计算");
			} else {
				calcBonusButton.setBackgroundResource(R.drawable.cal_bouns_bg);
				calcBonusButton.setText("计算我的奖金");
			}
		}
	}

	/**
	 * Left empty: this screen acts only on onResult and onResultSkipped.
	 */
	@Override
	public final void onResponse(int requestCode, Message responseMsg) {
	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean flag) {
		hideLogoWait();
	}

	@Override
	public void onClick(View view) {

		// The issue dialog restores the committed issue into checked before building the adapter;
		// each type has its own select, confirm and cancel listener classes.
		if (view.equals(issueSelectRow)) {
			if (this.lotteryType.equals("001")) {
				issueDialog = new AlertDialog.Builder(this).show();
				issueDialog.getWindow().setContentView(R.layout.qici_dialog_lay);
				issueDialog.setCanceledOnTouchOutside(false);
				closeButton = (Button) issueDialog.getWindow().findViewById(
						R.id.shuoming_close_btn);
				okButton = (Button) issueDialog.getWindow().findViewById(
						R.id.shuoming_ok_btn);
				issueGridView = (GridView) issueDialog.getWindow()
						.findViewById(R.id.control_choosemoney_gv);
				restoreSelection(this.dltIssueList);
				issueGridAdapter = new ChuanFaAdapter(context, this.dltIssueList);
				issueGridView.setAdapter(issueGridAdapter);
				issueGridAdapter.notifyDataSetChanged();

				issueGridView
						.setOnItemClickListener(new BounsCalListSelectListenerF(
								this));

				okButton.setOnClickListener(new BounsCalGroupConfirmListenerF(
						this));

				closeButton.setOnClickListener(new BounsCalCancelListenerH2(
						this));

			} else if (this.lotteryType.equals("113")) {
				issueDialog = new AlertDialog.Builder(this).show();
				issueDialog.getWindow().setContentView(R.layout.qici_dialog_lay);
				issueDialog.setCanceledOnTouchOutside(false);
				closeButton = (Button) issueDialog.getWindow().findViewById(
						R.id.shuoming_close_btn);
				okButton = (Button) issueDialog.getWindow().findViewById(
						R.id.shuoming_ok_btn);
				issueGridView = (GridView) issueDialog.getWindow()
						.findViewById(R.id.control_choosemoney_gv);
				restoreSelection(this.ssqIssueList);

				issueGridAdapter = new ChuanFaAdapter(context, this.ssqIssueList);
				issueGridView.setAdapter(issueGridAdapter);
				issueGridAdapter.notifyDataSetChanged();
				issueGridView
						.setOnItemClickListener(new BounsCalListSelectListenerG(
								this));

				okButton.setOnClickListener(new BounsCalGroupConfirmListener(
						this));

				closeButton.setOnClickListener(new BounsCalCancelListenerE(
						this));
			}
		} else if (view.equals(calcBonusButton)) {
			// Runs only when the label shows the enabled text; any other label opens the notice
			// dialog instead.
			if (calcBonusButton.getText().toString().equals("计算我的奖金")) {
				showLogoWait();
				String redBetString = redBetCountText.getText().toString();

				String blueBetString = blueBetCountText.getText().toString();

				String redHitString = redHitCountText.getText().toString();

				String blueHitString = blueHitCountText.getText().toString();

				// Maps the mode flag to the play type sent to the server: "1" for normal, "2" for
				// added.
				if (normalMode == true) {
					playType = "1";
				} else {
					playType = "2";
				}

				// Sends every character of the issue text except the last one, so a text of six
				// characters yields its first five.
				String issue = this.issueText.getText().toString()
						.substring(0, issueText.getText().toString().length() - 1);

				RequestSender requestSender = RequestSender.getInstance();
				// Passes the issue, the type and the four counts as displayed text; the answer
				// arrives as code 800.
				requestSender.sendFetch(issue, lotteryType, redBetString,
						blueBetString, redHitString, blueHitString, playType,
						getDataCallback());
			} else {
				// Explains that the current issue cannot be calculated before official awards are
				// published.
				new AlarmDialog2(
						context,
						2,
						new BounsCalCallback(this),
						"",
						"在官方公布各奖级之前\n不能计算当期奖金\n可计算往期奖金").show();
			}
		} else if (view.equals(dltTabButton)) {
			// Switches to type "113" in normal mode and shows the mode layout. It then locks the
			// first entry of each "113" list after setupLotteryType has updated the defaults.
			normalMode = true;
			this.dltBonusLayout.setVisibility(View.VISIBLE);
			normalModeImage.setBackgroundResource(R.drawable.dlt_touzhu_select);
			addModeImage.setBackgroundResource(R.drawable.dlt_touzhu_normal);
			lotteryType = "113";
			setupLotteryType();
			selectFirstOnly(this.ssqIssueList);
			selectFirstOnly(this.ssqRedBetList);
			selectFirstOnly(this.ssqRedHitList);
			selectFirstOnly(this.ssqBlueBetList);
			selectFirstOnly(this.ssqBlueHitList);
			// Only when this type's page has already arrived. On the first visit setupLotteryType
			// has just sent the request, and onResult fills the screen later.
			if (ssqLoaded == false) {
				if (ssqBonusInfo != null
						&& !StringUtils.isEmpty(ssqBonusInfo.awards)) {
					calcBonusButton
							.setBackgroundResource(R.drawable.cal_bouns_bg);
					calcBonusButton.setText("计算我的奖金");
				} else {
					calcBonusButton
							.setBackgroundResource(R.drawable.cal_bouns_noclick);
					calcBonusButton.setText("官方奖金未公布不能计算");
					// Requests the first issue's awards again, since none are cached for this
					// type.
					refreshCurrentIssue("", ssqIssueList.get(0).getLabel()
							.toString());
				}
				this.issueText.setText(this.ssqIssueList.get(0).getLabel()
						.toString()
						+ "");
				// Redraws the first issue's numbers from the stored map, with a limit of 14 here
				// against 7 in onResult.
				LotteryUtils.fillBetBallsLimited(
						this.ssqIssueMap.get(this.ssqIssueList.get(0)
								.getLabel().toString()), lotteryType,
						redBallLayout, blueBallLayout, 14);

			}

		} else if (view.equals(ssqTabButton)) {
			// Switches to type "001" and hides the mode layout, then resets the "001" lists the
			// same way as the other tab.
			normalMode = true;
			this.dltBonusLayout.setVisibility(View.GONE);
			lotteryType = "001";
			setupLotteryType();
			selectFirstOnly(this.dltIssueList);
			selectFirstOnly(this.dltRedBetList);
			selectFirstOnly(this.dltBlueBetList);
			selectFirstOnly(this.dltRedHitList);
			selectFirstOnly(this.dltBlueHitList);
			if (dltLoaded == false) {
				if (dltBonusInfo != null
						&& !StringUtils.isEmpty(dltBonusInfo.awards)) {
					calcBonusButton
							.setBackgroundResource(R.drawable.cal_bouns_bg);
					calcBonusButton.setText("计算我的奖金");
				} else {
					calcBonusButton
							.setBackgroundResource(R.drawable.cal_bouns_noclick);
					calcBonusButton.setText("官方奖金未公布不能计算");
					refreshCurrentIssue("", dltIssueList.get(0).getLabel()
							.toString());
				}
				this.issueText.setText(this.dltIssueList.get(0).getLabel()
						.toString()
						+ "");
				LotteryUtils.fillBetBallsLimited(
						this.dltIssueMap.get(this.dltIssueList.get(0)
								.getLabel().toString()), lotteryType,
						redBallLayout, blueBallLayout, 14);
			}

		} else if (view.equals(redBetRow)) {
			// Each count row opens a number grid dialog over the current type's list, restored
			// from the committed choice. Red lists use RedNumberAdapter for "001" and
			// BounsCalNumberAdapter for "113".
			if (this.lotteryType.equals("001")) {
				dltRedBetDialog = new AlertDialog.Builder(this).show();
				dltRedBetDialog.getWindow().setContentView(
						R.layout.choose_num_bounscal);
				dltRedBetDialog.setCanceledOnTouchOutside(false);
				dltRedBetTitle = (TextView) dltRedBetDialog.getWindow().findViewById(
						R.id.control_alarmdialog_title);
				dltRedBetTitle.setText("我的投注-红球");
				closeButton = (Button) dltRedBetDialog.getWindow().findViewById(
						R.id.close_btn);
				okButton = (Button) dltRedBetDialog.getWindow().findViewById(
						R.id.ok_btn);
				chooseNumGridView = (GridView) dltRedBetDialog.getWindow()
						.findViewById(R.id.choose_num_gv);
				restoreSelection(this.dltRedBetList);
				redNumAdapter = new RedNumberAdapter(this, context, this.dltRedBetList);
				chooseNumGridView.setAdapter(redNumAdapter);
				redNumAdapter.notifyDataSetChanged();
				chooseNumGridView
						.setOnItemClickListener(new BounsCalListSelectListenerX(
								this));
				okButton.setOnClickListener(new BounsCalListConfirmListenerX(
						this));

				closeButton
						.setOnClickListener(new BounsCalDismissClickListener(
								this));

			} else if (this.lotteryType.equals("113")) {
				ssqRedBetDialog = new AlertDialog.Builder(this).show();
				ssqRedBetDialog.getWindow().setContentView(
						R.layout.choose_num_bounscal);
				ssqRedBetDialog.setCanceledOnTouchOutside(false);
				this.ssqRedBetTitle = (TextView) ssqRedBetDialog.getWindow()
						.findViewById(R.id.control_alarmdialog_title);
				this.ssqRedBetTitle.setText("我的投注-红球");
				closeButton = (Button) ssqRedBetDialog.getWindow()
						.findViewById(R.id.close_btn);
				okButton = (Button) ssqRedBetDialog.getWindow().findViewById(
						R.id.ok_btn);

				chooseNumGridView = (GridView) ssqRedBetDialog.getWindow()
						.findViewById(R.id.choose_num_gv);
				// Only the "113" red bet grid sets four columns; the other dialogs keep the
				// layout's column count.
				chooseNumGridView.setNumColumns(4);
				restoreSelection(this.ssqRedBetList);
				ssqNumAdapter = new BounsCalNumberAdapter(this, context,
						this.ssqRedBetList);
				chooseNumGridView.setAdapter(ssqNumAdapter);
				ssqNumAdapter.notifyDataSetChanged();

				chooseNumGridView
						.setOnItemClickListener(new BounsCalListSelectListenerB(
								this));
				okButton.setOnClickListener(new BounsCalListConfirmListenerB(
						this));

				closeButton
						.setOnClickListener(new BounsCalListCancelListenerB(
								this));

			}
		} else if (view.equals(blueBetRow)) {
			// Blue lists of both types use BlueNumberAdapter, each with its own select, confirm
			// and cancel listener classes.
			if (this.lotteryType.equals("001")) {
				dltBlueBetDialog = new AlertDialog.Builder(this).show();

				dltBlueBetDialog.getWindow().setContentView(
						R.layout.choose_num_bounscal);
				dltBlueBetDialog.setCanceledOnTouchOutside(false);

				dltBlueBetTitle = (TextView) dltBlueBetDialog.getWindow().findViewById(
						R.id.control_alarmdialog_title);
				dltBlueBetTitle.setText("我的投注-蓝球");
				closeButton = (Button) dltBlueBetDialog.getWindow()
						.findViewById(R.id.close_btn);
				okButton = (Button) dltBlueBetDialog.getWindow().findViewById(
						R.id.ok_btn);
				chooseNumGridView = (GridView) dltBlueBetDialog.getWindow()
						.findViewById(R.id.choose_num_gv);
				restoreSelection(this.dltBlueBetList);
				dltNumAdapter = new BlueNumberAdapter(this, context, this.dltBlueBetList);
				chooseNumGridView.setAdapter(dltNumAdapter);
				dltNumAdapter.notifyDataSetChanged();

				chooseNumGridView
						.setOnItemClickListener(new BounsCalListSelectListenerY(
								this));
				okButton.setOnClickListener(new BounsCalListConfirmListenerY(
						this));

				closeButton
						.setOnClickListener(new BounsCalListCancelListenerR(
								this));

			} else if (this.lotteryType.equals("113")) {
				ssqBlueBetDialog = new AlertDialog.Builder(this).show();
				ssqBlueBetDialog.getWindow().setContentView(
						R.layout.choose_num_bounscal);
				ssqBlueBetDialog.setCanceledOnTouchOutside(false);
				this.ssqBlueBetTitle = (TextView) ssqBlueBetDialog.getWindow()
						.findViewById(R.id.control_alarmdialog_title);
				this.ssqBlueBetTitle.setText("我的投注-蓝球");
				closeButton = (Button) ssqBlueBetDialog.getWindow()
						.findViewById(R.id.close_btn);
				okButton = (Button) ssqBlueBetDialog.getWindow().findViewById(
						R.id.ok_btn);
				chooseNumGridView = (GridView) ssqBlueBetDialog.getWindow()
						.findViewById(R.id.choose_num_gv);
				restoreSelection(this.ssqBlueBetList);
				dltNumAdapter = new BlueNumberAdapter(this, context, this.ssqBlueBetList);
				chooseNumGridView.setAdapter(dltNumAdapter);
				dltNumAdapter.notifyDataSetChanged();

				chooseNumGridView
						.setOnItemClickListener(new BounsCalListSelectListenerD(
								this));
				okButton.setOnClickListener(new BounsCalListConfirmListenerD(
						this));

				closeButton
						.setOnClickListener(new BounsCalListCancelListenerU(
								this));

			}
		} else if (view.equals(redHitRow)) {
			// Hit dialogs follow the same pattern over the hit lists, whose ranges start at 0.
			if (this.lotteryType.equals("001")) {
				dltRedHitDialog = new AlertDialog.Builder(this).show();
				dltRedHitDialog.getWindow().setContentView(
						R.layout.choose_num_bounscal);
				dltRedHitDialog.setCanceledOnTouchOutside(false);

				this.dltRedHitTitle = (TextView) dltRedHitDialog.getWindow()
						.findViewById(R.id.control_alarmdialog_title);
				this.dltRedHitTitle.setText("我的命中-红球");
				closeButton = (Button) dltRedHitDialog.getWindow()
						.findViewById(R.id.close_btn);
				okButton = (Button) dltRedHitDialog.getWindow().findViewById(
						R.id.ok_btn);
				chooseNumGridView = (GridView) dltRedHitDialog.getWindow()
						.findViewById(R.id.choose_num_gv);
				restoreSelection(this.dltRedHitList);

				redNumAdapter = new RedNumberAdapter(this, context, this.dltRedHitList);
				chooseNumGridView.setAdapter(redNumAdapter);
				redNumAdapter.notifyDataSetChanged();

				chooseNumGridView
						.setOnItemClickListener(new BounsCalListSelectListenerZ(
								this));
				okButton.setOnClickListener(new BounsCalListConfirmListenerZ(
						this));

				closeButton
						.setOnClickListener(new BounsCalListCancelListenerK(
								this));

			} else if (this.lotteryType.equals("113")) {
				ssqRedHitDialog = new AlertDialog.Builder(this).show();
				ssqRedHitDialog.getWindow().setContentView(
						R.layout.choose_num_bounscal);
				ssqRedHitDialog.setCanceledOnTouchOutside(false);

				this.ssqRedHitTitle = (TextView) ssqRedHitDialog.getWindow()
						.findViewById(R.id.control_alarmdialog_title);
				this.ssqRedHitTitle.setText("我的命中-红球");

				closeButton = (Button) ssqRedHitDialog.getWindow()
						.findViewById(R.id.close_btn);
				okButton = (Button) ssqRedHitDialog.getWindow().findViewById(
						R.id.ok_btn);
				chooseNumGridView = (GridView) ssqRedHitDialog.getWindow()
						.findViewById(R.id.choose_num_gv);
				restoreSelection(this.ssqRedHitList);

				ssqNumAdapter = new BounsCalNumberAdapter(this, context,
						this.ssqRedHitList);
				chooseNumGridView.setAdapter(ssqNumAdapter);
				ssqNumAdapter.notifyDataSetChanged();

				chooseNumGridView
						.setOnItemClickListener(new BounsCalListSelectListenerC(
								this));
				okButton.setOnClickListener(new BounsCalListConfirmListenerC(
						this));

				closeButton
						.setOnClickListener(new BounsCalListCancelListenerN(
								this));

			}
		} else if (view.equals(blueHitRow)) {
			// Blue hit dialog: for "001" the list offers only 0 and 1, for "113" it offers 0 to 2.
			if (this.lotteryType.equals("001")) {
				dltBlueHitDialog = new AlertDialog.Builder(this).show();

				dltBlueHitDialog.getWindow().setContentView(
						R.layout.choose_num_bounscal);
				dltBlueHitDialog.setCanceledOnTouchOutside(false);

				this.dltBlueHitTitle = (TextView) dltBlueHitDialog.getWindow()
						.findViewById(R.id.control_alarmdialog_title);
				this.dltBlueHitTitle.setText("我的命中-蓝球");

				closeButton = (Button) dltBlueHitDialog.getWindow()
						.findViewById(R.id.close_btn);
				okButton = (Button) dltBlueHitDialog.getWindow().findViewById(
						R.id.ok_btn);
				chooseNumGridView = (GridView) dltBlueHitDialog.getWindow()
						.findViewById(R.id.choose_num_gv);
				restoreSelection(this.dltBlueHitList);
				dltNumAdapter = new BlueNumberAdapter(this, context, this.dltBlueHitList);
				chooseNumGridView.setAdapter(dltNumAdapter);
				dltNumAdapter.notifyDataSetChanged();

				chooseNumGridView
						.setOnItemClickListener(new BounsCalListSelectListenerA(
								this));
				okButton.setOnClickListener(new BounsCalListConfirmListenerA(
						this));

				closeButton
						.setOnClickListener(new BounsCalListCancelListenerX(
								this));

			} else if (this.lotteryType.equals("113")) {
				ssqBlueHitDialog = new AlertDialog.Builder(this).show();
				ssqBlueHitDialog.getWindow().setContentView(
						R.layout.choose_num_bounscal);
				ssqBlueHitDialog.setCanceledOnTouchOutside(false);

				this.ssqBlueHitTitle = (TextView) ssqBlueHitDialog.getWindow()
						.findViewById(R.id.control_alarmdialog_title);
				this.ssqBlueHitTitle.setText("我的命中-蓝球");

				closeButton = (Button) ssqBlueHitDialog.getWindow()
						.findViewById(R.id.close_btn);
				okButton = (Button) ssqBlueHitDialog.getWindow().findViewById(
						R.id.ok_btn);
				chooseNumGridView = (GridView) ssqBlueHitDialog.getWindow()
						.findViewById(R.id.choose_num_gv);
				restoreSelection(this.ssqBlueHitList);

				dltNumAdapter = new BlueNumberAdapter(this, context, this.ssqBlueHitList);
				chooseNumGridView.setAdapter(dltNumAdapter);
				dltNumAdapter.notifyDataSetChanged();

				chooseNumGridView
						.setOnItemClickListener(new BounsCalListSelectListenerE(
								this));
				okButton.setOnClickListener(new BounsCalListConfirmListenerH(
						this));

				closeButton
						.setOnClickListener(new BounsCalListCancelListenerH(
								this));

			}
		} else if (view.equals(normalModeLayout)) {
			// Normal mode parses the first element of betCountText.split("") as the multiple and
			// writes it followed by twice its value. A leading 3 becomes "36", and a leading 5
			// becomes "510".
			normalMode = true;
			this.normalModeImage
					.setBackgroundResource(R.drawable.dlt_touzhu_select);
			addModeImage.setBackgroundResource(R.drawable.dlt_touzhu_normal);
			String beishuString = betCountText.getText().toString();
			String[] beishuArray = beishuString.split("");
			int beishu = Integer.parseInt(beishuArray[0]);
			int zhushu = 2 * beishu;

			betCountText.setText(beishu + "" + zhushu + "");

		} else if (view.equals(addModeLayout)) {
			// Added mode uses a factor of 3 instead of 2, so a leading 3 becomes "39", and a
			// leading 4 becomes "412".
			normalMode = false;
			this.addModeImage.setBackgroundResource(R.drawable.dlt_touzhu_select);
			normalModeImage.setBackgroundResource(R.drawable.dlt_touzhu_normal);
			String beishuString = betCountText.getText().toString();
			String[] beishuArray = beishuString.split("");
			int beishu = Integer.parseInt(beishuArray[0]);
			int zhushu = 3 * beishu;

			betCountText.setText(beishu + "" + zhushu + "");
		}
	}

}
