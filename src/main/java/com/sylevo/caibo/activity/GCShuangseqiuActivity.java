/*
 * Runs the double-color-ball bet screen, with 33 red balls, 16 blue balls and, in dan-tuo mode, a
 * second 33-ball grid for drag numbers. The three option lists are created lazily by their getters
 * and shown through three grid adapters; every tap, random pick or reset changes the checked
 * flags, then computeBetMoney recounts them and refreshBetMoney shows the amount. playMode selects
 * either normal entry (1) or dan-tuo (2), and it decides how onClick validates a bet, how
 * startIdleTimer packs the picks into a ScoreLine and which hint is shown. onResult handles server
 * replies by method code: prize pool, issue and deadline, past draws, and per-issue missing data
 * for the trend pages built by showMissionView. The adapters are created in onCreate before the
 * first setPlayMode call, and any method that notifies them relies on that order.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.caibo.model.BetOption;
import com.sylevo.caibo.model.LotteryDetail;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.lottery.response.RemarkRequest;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.PrizePoolInfo;
import com.sylevo.response.ResponseRealInfo;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.widget.mission.MissionItemColumns;
import com.sylevo.widget.mission.MissionItemStyle;
import com.sylevo.widget.mission.MissionView;
import com.sylevo.zgzcw.R;
import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.HorizontalScrollViewExtend;
import com.zentarex.widget.ImageTextToggle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

/**
 * 双色球投注
 */
public class GCShuangseqiuActivity extends NumLotteryActivity {
	/**
	 * Entry mode: 1 is normal entry and 2 is dan-tuo. setPlayMode writes it, and computeBetMoney,
	 * startIdleTimer, getBetTypeKey and onClick read it.
	 */
	byte playMode = 1;

	/**
	 * Red choices in normal mode, or the dan (fixed) red choices in dan-tuo mode; they share index
	 * positions with dragOptions.
	 */
	ArrayList<BonusOption> redOptions;
	ArrayList<BonusOption> blueOptions;
	/**
	 * Drag (tuo) red choices, index-aligned with redOptions, so position i names the same red
	 * number in both grids.
	 */
	ArrayList<BonusOption> dragOptions;
	LinearLayout danLayout;
	TextView redLabel, danLabel, blueLabel, hintText;

	GridView redGrid, blueGrid, danGrid;

	GridItemAdapter redAdapter, blueAdapter, dragAdapter;

	/**
	 * Raw draw lines from the 1544 reply, copied into an array so parseOptions can turn them into
	 * historyItems.
	 */
	String[] lines;
	ArrayList<HistoryItem> historyItems;
	ListView historyList;
	TextView issueText;
	TextView numberText;
	ImageView historyImage;
	TextView deadlineView;
	LinearLayout topClickLayout;
	boolean danMode = false;
	private KaijiangAdapter historyAdapter;

	/**
	 * The grid adapters receive these listeners in onCreate; red, blue and drag taps each get
	 * their own handler, and all three adapters share the toggle listener.
	 */
	View.OnClickListener toggleListener = new BallToggleClickListener(this);
	View.OnClickListener redItemListener = new RedBallClickListener(this);
	View.OnClickListener blueItemListener = new BlueBallClickListener(this);
	View.OnClickListener danItemListener = new DragBallClickListener(this);

	/**
	 * Builds an intent for copying an existing bet: it carries the issue, play way, bet way and
	 * ball lines, and the chaodan flag is set to true.
	 */
	public static Intent newShuangseqiuIntent(Context context, String qishu, String wanfa, String touzhu, ArrayList<ScoreLine> scorelist) {
		Intent intent = new Intent(context, GCShuangseqiuActivity.class);
		Bundle b = new Bundle();
		b.putString(EXTRA_ISSUE, qishu);
		b.putBoolean(EXTRA_IS_CHAODAN, true);
		b.putSerializable(EXTRA_BALL_LIST, scorelist);
		b.putString(EXTRA_PLAY_WAY, wanfa);
		b.putString(EXTRA_BET_WAY, touzhu);
		intent.putExtras(b);
		return intent;
	}

	/**
	 * Same extras as newShuangseqiuIntent, but with the chaodan flag false and the luck flag true.
	 * setPlayMode then keeps the passed bet list, as it does for chaodan.
	 */
	public static Intent newLuckIntent(Context context, String qishu, String wanfa, String touzhu, ArrayList<ScoreLine> scorelist) {
		Intent intent = new Intent(context, GCShuangseqiuActivity.class);
		Bundle b = new Bundle();
		b.putString(EXTRA_ISSUE, qishu);
		b.putBoolean(EXTRA_IS_CHAODAN, false);
		b.putBoolean(EXTRA_LUCK, true);
		b.putSerializable(EXTRA_BALL_LIST, scorelist);
		b.putString(EXTRA_PLAY_WAY, wanfa);
		b.putString(EXTRA_BET_WAY, touzhu);
		intent.putExtras(b);
		return intent;
	}

	/**
	 * Carries only the issue and the hemai flag, so no ball list or play way comes in through this
	 * path.
	 */
	public static Intent newHemaiIntent(Context context, String qishu, boolean isLuckHemai) {
		Intent intent = new Intent(context, GCShuangseqiuActivity.class);
		Bundle b = new Bundle();
		b.putString(EXTRA_ISSUE, qishu);
		b.putBoolean(EXTRA_IS_HEMAI, isLuckHemai);
		intent.putExtras(b);
		return intent;
	}


	/**
	 * Clears red picks, draws n distinct numbers from 1 to 33 and checks the ball whose number
	 * matches each one. If the draw throws, the selection stays cleared, and the grid and amount
	 * are still refreshed.
	 */
	private void randomRedBalls(int n) {
		clearSelection(getRedOptions());
		try {
			int[] randomRed = RandomNumbers.randomUniqueNumbers(n, 33);
			for (int i = 0; i < n; i++) {
				for (int j = 0; j < getRedOptions().size(); j++) {
					BonusOption bt = getRedOptions().get(j);
					if (randomRed[i] == bt.getNumber()) {
						bt.setChecked(true);
						break;
					}
				}
			}
		} catch (RandomException e) {
			e.printStackTrace();
		}
		redAdapter.notifyDataSetChanged();
		refreshBetMoney(computeBetMoney());
	}

	/**
	 * Blue counterpart of randomRedBalls: it draws n distinct numbers out of 16 and checks the
	 * matching blue balls.
	 */
	private void randomBlueBalls(int n) {
		clearSelection(getBlueOptions());
		try {
			int[] randomBlue = RandomNumbers.randomUniqueNumbers(n, 16);
			for (int i = 0; i < n; i++) {
				for (int j = 0; j < getBlueOptions().size(); j++) {
					BonusOption bt = getBlueOptions().get(j);
					if (randomBlue[i] == bt.getNumber()) {
						bt.setChecked(true);
						break;
					}
				}
			}
		} catch (RandomException e) {
			e.printStackTrace();
		}
		blueAdapter.notifyDataSetChanged();
		refreshBetMoney(computeBetMoney());
	}

	/**
	 * Counts checked red balls, which in dan-tuo mode are the dan numbers. The validation, money,
	 * mode and confirm checks all call this.
	 */
	private int countRedSelected() {
		int chooseRedBall = 0;
		for (int i = 0; i < getRedOptions().size(); i++) {
			BonusOption rb = getRedOptions().get(i);
			if (rb.isChecked()) {
				chooseRedBall++;
			}
		}
		return chooseRedBall;
	}

	private int countBlueSelected() {
		int chooseBlueBall = 0;
		for (int i = 0; i < getBlueOptions().size(); i++) {
			BonusOption bb = getBlueOptions().get(i);
			if (bb.isChecked()) {
				chooseBlueBall++;
			}
		}
		return chooseBlueBall;
	}

	private int countDragSelected() {
		int chooseRedDrag = 0;
		for (int i = 0; i < getDragOptions().size(); i++) {
			BonusOption dr = getDragOptions().get(i);
			if (dr.isChecked()) {
				chooseRedDrag++;
			}
		}
		return chooseRedDrag;
	}

	/**
	 * Returns false, with a toast, when the same red number is checked in both grids. After a ball
	 * is checked it also returns false when the group holding it goes past its limit: more than 5
	 * dan, more than 16 drag, or more than 21 red in total. Example: with 5 dan already checked,
	 * checking a sixth gives 6 > 5 and returns false; 5 dan plus 16 drag is 21 and passes, but one
	 * more drag gives 22.
	 */
	public final boolean validateSelection(BonusOption changedItem) {
		boolean isOK = false;
		boolean overlap = false;

		// 验证重复号码
		for (int i = 0; i < 33; i++) { // 双色球 33个胆码红球
			// The index runs to a fixed 33, which matches the size both red lists are created
			// with.
			if (getRedOptions().get(i).isChecked() && getDragOptions().get(i).isChecked()) {
				overlap = true;
				break;
			}
		}
		// 如果overlap为true代表有重复的，提示消息
		if (overlap) {
			showLongToast("胆码或拖码所选号码不能重复");
			isOK = false;
		} else { // 否则执行其它判断
			int redBallSelected = countRedSelected();
			countBlueSelected();
			int redDragSelected = countDragSelected();
			// 如果当前选项是选中的则验证个数
			if (changedItem.isChecked()) {
				// Types 10 and 12 are the last arguments getRedOptions and getDragOptions pass
				// when they build their lists.
				if (changedItem.getType() == 10 && redBallSelected > 5) { // 如果是胆码（10)
					showLongToast("红球区-胆码,最多选择5个球");
					return false;
				} else if (changedItem.getType() == 12 && redDragSelected > 16) {// 如果是拖码(12)
					showLongToast("红球区-拖码,最多选择16个球");
					return false;
				} else if ((changedItem.getType() == 10 || changedItem.getType() == 12) && redBallSelected + redDragSelected > 21) {// 胆码和拖码相加总和不能大于21
					showLongToast("红球区选择的总球数最多21个");
					return false;
				}
			}
			isOK = true;
		}
		return isOK;

	}

	/**
	 * True only when random picks are on and neither red nor blue has a ball checked. Drag picks
	 * are not counted here.
	 */
	@Override
	protected final boolean isSingleBetMode() {
		// Single-bet mode means random picks are enabled and no ball is chosen.
		return isRandomEnabled() && countRedSelected() == 0 && countBlueSelected() == 0;
	}

	@Override
	protected final boolean isSelectionComplete() {
		// Random mode counts as complete even with nothing checked, because the confirm button
		// then performs a random pick.
		return isRandomEnabled() || countBlueSelected() != 0 || countRedSelected() != 0 || countDragSelected() != 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Selections are cleared for every result, including cancelled ones, before the request
		// code is examined.
		resetSelections();

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 49 is the request code onClick uses when it starts the login screen.
			case 49:
				showMissionMenu();
				break;
			// 50 replaces the whole bet list with the "list" extra from the returned intent.
			case 50:
				getBetList().clear();
				if (data != null) {
					betList = (ArrayList<ScoreLine>) data.getExtras().getSerializable("list");
				} else {
					resetSelections();
				}
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Unchecks every ball in all three grids, recomputes the amount (zero when nothing is checked)
	 * and resyncs the cross-grid tags. It must not run before onCreate has built the three
	 * adapters.
	 */
	private void resetSelections() {
		clearSelection(getRedOptions());
		clearSelection(getBlueOptions());
		clearSelection(getDragOptions());

		refreshBetMoney(computeBetMoney());
		// After the clear nothing is checked, so syncing sets every red and drag tag to -1.
		redAdapter.items = syncRedTags();
		dragAdapter.items = syncDragTags();

		redAdapter.items = syncRedTags();
		dragAdapter.items = syncDragTags();
		redAdapter.notifyDataSetChanged();
		blueAdapter.notifyDataSetChanged();
		dragAdapter.notifyDataSetChanged();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The lottery code is set before the base onCreate, so it is already in place while that
		// method runs.
		lotteryCode = "001";
		super.onCreate(savedInstanceState);

		hScrollView.scrollable = false;

		setContentView(R.layout.ssq_layout);

		playWay = "00";
		// -1 is taken to mean no stored count, which falls back to 6 red and 1 blue. Any other
		// stored value is used as it is by loadData and by the random-pick button.
		redRandomCount = SharedPrefsUtil.getInt2(this, "ssqredrandom");
		blueRandomCount = SharedPrefsUtil.getInt2(this, "ssqbluerandom");
		redRandomCount = (redRandomCount == -1 ? 6 : redRandomCount);
		blueRandomCount = (blueRandomCount == -1 ? 1 : blueRandomCount);

		leftMenu.setVisibility(View.GONE);

		logoImage = (ImageView) findViewById(R.id.gcssq_shakeimg);
		redGrid = (GridView) findViewById(R.id.gcgv_red);
		blueGrid = (GridView) findViewById(R.id.gcgv_blue);

		danGrid = (GridView) findViewById(R.id.gcgv_dantuo);
		poolText = (TextView) findViewById(R.id.gcssq_tv_prizepool);
		deadlineText = (TextView) findViewById(R.id.gcssq_tv_kaijiang);
		deadlineView = (TextView) findViewById(R.id.gcssq_deadline);
		redLabel = (TextView) findViewById(R.id.gc_tvredball);
		danLabel = (TextView) findViewById(R.id.gc_tvdantuo);
		blueLabel = (TextView) findViewById(R.id.gc_tvblueball);
		danLayout = (LinearLayout) findViewById(R.id.gc_lindantuo);
		hintText = (TextView) findViewById(R.id.gc_tvredball_shuoming);

		topClickLayout = (LinearLayout) findViewById(R.id.top_click);
		historyList = (ListView) findViewById(R.id.top_list_wangqikaijiang);
		topClickLayout.setOnClickListener(new ShuangseqiuLotteryListClickListener(this));
		historyList.setOnItemClickListener(new ShuangseqiuItemClickListener(this));

		issueText = (TextView) findViewById(R.id.lishikaijiang_qishu_tv);
		numberText = (TextView) findViewById(R.id.lishikaijiang_num_tv);
		historyImage = (ImageView) findViewById(R.id.lishikaijiang_img);
		bottomLayout = (LinearLayout) findViewById(R.id.top_layout);

		scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
		// historyAdapter is built and attached again in onResult when the 1544 reply arrives.
		historyList.setAdapter(historyAdapter);

		redAdapter = new GridItemAdapter(this, getRedOptions(), 1, toggleListener,
				redItemListener);
		blueAdapter = new GridItemAdapter(this, getBlueOptions(), 2, toggleListener,
				blueItemListener);
		// The drag grid is backed by getDragOptions and reports taps to danItemListener.
		dragAdapter = new GridItemAdapter(this, getDragOptions(), 2, toggleListener,
				danItemListener);
		redGrid.setAdapter(redAdapter);
		blueGrid.setAdapter(blueAdapter);
		danGrid.setAdapter(dragAdapter);
		redGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		blueGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		danGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		confirmButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		saveBetRecord(lotteryCode, true);

		scrollView.post(new ShuangseqiuHeightRunnable(this));
		
		// playway
		String[] wanFaTabs = { "普通投注", "胆拖投注" };
		initWanfaViews(wanFaTabs, null);
		// Opening in normal mode runs setPlayMode(1), which resets selections and uses the
		// adapters created just above.
		onPlayWaySelected("普通投注", 1);
		selectedPlayWay = "普通投注";
		
		showPoolPrize("-");
		updateConfirmButton(false, true);
		
		showGuide();
		// Passes 1 here; onMissionShown passes 30 when it needs the trend data.
		reportBet(1, 0);
	}

	@Override
	protected final void onPlayWaySelected(String curTab, int type) {
		if (curTab.equals("普通投注")) {
			setPlayMode((byte) 1);
		} else {
			setPlayMode((byte) 2);
		}

	}

	/**
	 * Clears every selection first, so switching modes never keeps picks from the other layout. A
	 * bet list passed in for chaodan or luck is kept, and otherwise it is emptied. The label text,
	 * hint, random toggle and dan grid visibility are then set for the chosen mode. Finally the
	 * trend panel is hidden and the amount is refreshed, which is zero after the reset.
	 */
	private void setPlayMode(byte mode) {
		resetSelections();

		playMode = mode;
		bottomLayout.setVisibility(View.VISIBLE);
		if (!isChaodan && !isLuck) {
			getBetList().clear();
		}
		danLayout.setVisibility(View.GONE);
		logoImage.setVisibility(View.GONE);

		String qishu = "";
		// Only the last three characters of the issue go into the hint; for example "12345" shows
		// "345". An issue shorter than three characters shows no number.
		if(issueNo.length()>=3){
			qishu = issueNo.substring(issueNo.length()-3);
		}
		if (mode == 1) {
			showWhiteHint("普通投注" + qishu + "期");
			setRandomEnabled(true);
			redLabel.setText("红球");
			blueLabel.setText("蓝球");
			logoImage.setVisibility(View.VISIBLE);
			hintText.setText("至少选6个红球");
			danMode = false;
		} else if (mode == 2) {
			showWhiteHint("胆拖投注" + qishu + "期");
			setRandomEnabled(false);
			danLayout.setVisibility(View.VISIBLE);
			redLabel.setText("胆码");
			danLabel.setText("拖码");
			blueLabel.setText("蓝球");
			hintText.setText("我认为必出的红球，至少选1个，最多5个");
			danMode = true;
		}
		hScrollView.scrollable = true;
		missionHead.setVisibility(View.GONE);
		missionPager.setVisibility(View.GONE);
		refreshBetMoney(computeBetMoney());
	}

	/**
	 * Returns the rule text that onClick shows as a toast when the selection is not complete.
	 */
	@Override
	protected final String getBetTypeKey() {
		if (playMode == 1) {
			return "至少选择6个红球+1个蓝球";
		} else {
			return "红球：胆码选择1-5个，拖码选择2-16个\n蓝球：至少选择1个";
		}
	}

	/**
	 * Fills both grids at random using the stored or default counts.
	 */
	@Override
	public final void loadData() {
		randomRedBalls(redRandomCount);
		randomBlueBalls(blueRandomCount);
	}

	@Override
	public final void prepareData() {
		buildMenuItems(true, true, true);
	}

	/**
	 * Tag 0 on drag ball i marks that red ball i is checked; -1 marks that it is not. This lets
	 * the drag grid show numbers already used as dan, and syncRedTags does the same in the other
	 * direction.
	 */
	final ArrayList<BonusOption> syncDragTags() {
		for (int i = 0; i < getRedOptions().size(); i++) {
			if (getRedOptions().get(i).isChecked()) {
				getDragOptions().get(i).setTag(0);
			} else {
				getDragOptions().get(i).setTag(-1);
			}
		}
		return getDragOptions();
	}

	final ArrayList<BonusOption> syncRedTags() {
		for (int i = 0; i < getDragOptions().size(); i++) {
			if (getDragOptions().get(i).isChecked()) {
				getRedOptions().get(i).setTag(0);
			} else {
				getRedOptions().get(i).setTag(-1);
			}
		}
		return getRedOptions();
	}

	@Override
	public final void onResult(int methodcode, Message msg) {
		// 1548 carries the prize pool text.
		if (methodcode == 1548) {
			PrizePoolInfo prize = (PrizePoolInfo) msg.obj;
			showPoolPrize(prize.prizePool);
		} else if (methodcode == 1583) {
			hideLogoWait();
			GcHallLotteryList dp = (GcHallLotteryList) msg.obj;
			if (dp.lotteryId.equals(lotteryCode)) {
				String onesMissText = dp.thirdCount;
				// 显示截止时间
				setDeadlineText(deadlineView, onesMissText);
				if (StringUtils.isEmpty((Object) issueNo) && dp.lotteryId.equals(lotteryCode)) {
					this.issueNo = dp.issue;
					setPlayMode(playMode);
				}
			}

		} else if (methodcode == 1544) {
			if (null != msg.obj) {
				ResponseRealInfo value = (ResponseRealInfo) msg.obj;

				lines = new String[value.lines.size()];
				value.lines.toArray(lines);
				historyItems = parseOptions(lines);
				historyAdapter = new KaijiangAdapter(this, this, historyItems);
				historyList.setAdapter(historyAdapter);
				if (!isGuideShown()) {
					historyAdapter.notifyDataSetChanged();
				}

				showPreviousResult(value.records.get(0).issue, value.records.get(0).numbers);
			}

		} else if (methodcode == 805) {
			if (null != msg.obj) {
				dismissProgress();
				// 更新选号区域
				detailList = (ArrayList<LotteryDetail>) msg.obj;
				if (getDetailList().size() > 0) {
					ArrayList<BetOption> redlines = getDetailList().get(0).getOrCreateOptions(1);
					ArrayList<BetOption> bluelines = getDetailList().get(0).getOrCreateOptions(2);

					if (redlines.size() >= 33) {
						for (int j = 0; j < redlines.size(); j++) {

							BetOption bn = redlines.get(j);
							getRedOptions().get(j).setSelectedIndex(bn.getOptionValue());
							getDragOptions().get(j).setSelectedIndex(bn.getOptionValue());
						}
					}

					if (bluelines.size() >= 16) {
						for (int j = 0; j < bluelines.size(); j++) {
							BetOption bn = bluelines.get(j);
							getBlueOptions().get(j).setSelectedIndex(bn.getOptionValue());
						}
					}
				}
			}
			highlightMax(getRedOptions());
			highlightMax(getBlueOptions());
			highlightMax(getDragOptions());

			redAdapter.notifyDataSetChanged();
			blueAdapter.notifyDataSetChanged();
			dragAdapter.notifyDataSetChanged();

			// With at least 30 issues loaded, the trend view can be built without another request.
			if (getDetailList().size() >= 30) {
				showMissionView();
			}
		}
	}

	@Override
	public final void onResultSkipped(int methodcode, Message msg,
			boolean responseWithFalg) {

	}

	@Override
	public final void onMissionChanged() {
		dragAdapter.notifyDataSetChanged();
		blueAdapter.notifyDataSetChanged();
		redAdapter.notifyDataSetChanged();
	}

	/**
	 * Groups checked labels by key: 0 for dan or red, 1 for drag, 10 for blue. In normal mode the
	 * drag list is simply empty.
	 */
	private HashMap<Integer, Vector<String>> collectSelectedDanTuo() {
		HashMap<Integer, Vector<String>> map = new HashMap<Integer, Vector<String>>();
		map.put(0, new Vector<String>());
		map.put(1, new Vector<String>());
		map.put(10, new Vector<String>());
		for (int i = 0; i < getRedOptions().size(); i++) {
			BonusOption rb = getRedOptions().get(i);
			if (rb.isChecked()) {
				map.get(0).add(rb.getLabel());
			}
		}
		for (int i = 0; i < getDragOptions().size(); i++) {
			BonusOption db = getDragOptions().get(i);
			if (db.isChecked()) {
				map.get(1).add(db.getLabel());
			}
		}
		for (int i = 0; i < getBlueOptions().size(); i++) {
			BonusOption bb = getBlueOptions().get(i);
			if (bb.isChecked()) {
				map.get(10).add(bb.getLabel());
			}
		}
		return map;
	}

	/**
	 * Fewer than 30 stored issues triggers a fetch behind a progress dialog, and the 805 reply
	 * then opens the view. Otherwise the view opens at once.
	 */
	@Override
	protected final void onMissionShown() {
		if (getDetailList().size() < 30) {
			showProgressDialog(this, "正在获取数据,请稍后...");
			reportBet(30, 0);
		} else {
			showMissionView();
		}
	}

	/**
	 * Lazily creates the list, so callers can read its size before any 805 reply has arrived.
	 */
	private ArrayList<LotteryDetail> getDetailList() {
		if (detailList == null) {
			detailList = new ArrayList<LotteryDetail>();
		}
		return detailList;
	}

	@Override
	public final void onMissionHidden() {
		missionPager.post(new ScrollToBottomRunnable(this));
	}

	/**
	 * Packs the current picks into a ScoreLine. In normal mode exactly 6 red and 1 blue gives "01"
	 * (single), and 7 red or 2 blue gives "02" (multiple). Dan-tuo always uses "03" with the map
	 * from collectSelectedDanTuo. setScore receives the bet count, because computeBetMoney is that
	 * count times 2; for example, 14 divided by 2 gives 7.
	 */
	@Override
	public final ScoreLine startIdleTimer() {
		ScoreLine line = null;
		if (playMode == 1) {
			HashMap<Integer, Vector<String>> result = new HashMap<Integer, Vector<String>>();
			result.put(0, new Vector<String>());
			result.put(10, new Vector<String>());
			for (int i = 0; i < getRedOptions().size(); i++) {
				BonusOption rb = getRedOptions().get(i);
				if (rb.isChecked()) {
					result.get(0).add(rb.getLabel());
				}
			}
			for (int i = 0; i < getBlueOptions().size(); i++) {
				BonusOption db = getBlueOptions().get(i);
				if (db.isChecked()) {
					result.get(10).add(db.getLabel());
				}
			}
			String playTypeStr;
			if (result.get(0).size() > 6
					|| result.get(10).size() > 1) {
				playTypeStr = "02";
				betWay = "复式";
			} else {
				playTypeStr = "01";
				betWay = "单式";
			}

			line = new ScoreLine(result, playTypeStr, betWay, (byte) 3,
					(byte) 1);

		} else if (playMode == 2) {
			HashMap<Integer, Vector<String>> result = collectSelectedDanTuo();
			betWay = "胆拖";
			String playTypeStr = "03"; // 玩法
			line = new ScoreLine(result, playTypeStr, betWay, (byte) 3,
					(byte) 2);
		}
		line.setScore(computeBetMoney() / 2);
		return line;
	}

	/**
	 * Counts picks per mode, asks LotteryBetHelper for the number of bets and multiplies it by 2
	 * per bet. With nothing checked the amount drawn from that helper is shown as the total.
	 */
	public final int computeBetMoney() {
		int money = 0;
		if (playMode == 1) {
			int currVal1 = 0;
			for (int i = 0; i < getRedOptions().size(); i++) {
				BonusOption rb = getRedOptions().get(i);
				if (rb.isChecked()) {
					currVal1++;
				}
			}
			int currVal2 = 0;
			for (int i = 0; i < getBlueOptions().size(); i++) {
				BonusOption bb = getBlueOptions().get(i);
				if (bb.isChecked()) {
					currVal2++;
				}
			}
			money = LotteryBetHelper.countShuangSeDale(currVal1, currVal2) * 2;
		} else if (playMode == 2) {
			money = LotteryBetHelper.countShuangSeDanTuo(collectSelectedDanTuo()) * 2;
		}
		return money;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(confirmButton)) {
			// While the button reads "机选" it performs a random pick instead of confirming.
			if (confirmButton.getText().toString().equals("机选")) {
				randomRedBalls(redRandomCount);
				randomBlueBalls(blueRandomCount);
			} else {
				if (!selectionDone) {
					showShortToast(getBetTypeKey());
					return;
				} else if (computeBetMoney() > maxBetAmount) {
					showLongToast("单注投注额不能超过" + maxBetAmount + "元");
					return;
				}

				// Dan-tuo needs at least 1 dan, at least 2 drag and at least 7 in total. For
				// example, 1 dan plus 5 drag is 6 and is rejected, while 2 dan plus 5 drag is 7
				// and passes.
				if (playMode == 2) {// 胆拖
					boolean valid = false;

					if (countRedSelected() <= 0) {
						showLongToast("红球区-胆码,最少选择1个球");
					} else if (countDragSelected() < 2) {
						showLongToast("红球区-拖码,最少选择2个球");
					} else if (countRedSelected() + countDragSelected() < 7) {
						showLongToast("胆码加拖码不能少于7个...");
					} else {
						valid = true;
					}
					if (!valid) {
						return;
					}
				}
				onConfirmClicked();
			}
		} else if (v.equals(layout.rightButton)) {
			// The login screen starts with request code 49, which onActivityResult turns into
			// showMissionMenu.
			if (!isChaodan) {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				startActivityForResult(loginIntent, 49);
			}
		} else if (v.equals(layout.cardInfo)) {
			// The confirm intent is started and this screen finishes, so it is not left under the
			// new one.
			startActivity(buildConfirmIntent());
			finish();
		} else if (v.equals(clearButton)) {
			resetSelections();
		}
	}

	/**
	 * For 1548 and 1544, a cached response is registered with the task manager under this class
	 * name.
	 */
	@Override
	public final void onResponse(int methodCode, Message m) {
		BaseResponse cache = getCacheFor(methodCode);
		if (cache != null) {
			if (methodCode == 1548) {
				taskManager.register(getClass().getName(), (RemarkRequest) cache);
			} else if (methodCode == 1544) {
				taskManager.register(getClass().getName(), (FlagRequest) cache);
			}
		}

	}

	public final ArrayList<BonusOption> getRedOptions() {
		if (redOptions == null) {
			// The last argument, 10, is the type validateSelection checks for the dan group.
			redOptions = createNumberBalls(33, 0, 10);
		}
		return redOptions;
	}

	public final ArrayList<BonusOption> getBlueOptions() {
		if (blueOptions == null) {
			// Blue balls use type 11, which none of the validateSelection branches test.
			blueOptions = createNumberBalls(16, 1, 11);
		}
		return blueOptions;
	}

	public final ArrayList<BonusOption> getDragOptions() {
		if (dragOptions == null) {
			// Type 12 is the drag group in validateSelection.
			dragOptions = createNumberBalls(33, 0, 12);
		}
		return dragOptions;
	}

	// 走势图相关属性
	LinkedList<MissionItemColumns> redRows;
	LinkedList<MissionItemColumns> blueRows;
	LinkedList<MissionItemColumns> infoRows;
	ArrayList<View> missionViews;

	/**
	 * Trend rows for red, rebuilt from scratch by each bindMissionData call.
	 */
	public final LinkedList<MissionItemColumns> getRedRows() {
		if (redRows == null) {
			redRows = new LinkedList<MissionItemColumns>();
		}
		return redRows;
	}

	public final LinkedList<MissionItemColumns> getBlueRows() {
		if (blueRows == null) {
			blueRows = new LinkedList<MissionItemColumns>();
		}
		return blueRows;
	}

	public final LinkedList<MissionItemColumns> getInfoRows() {
		if (infoRows == null) {
			infoRows = new LinkedList<MissionItemColumns>();
		}
		return infoRows;
	}

	BallLayout redLayout, blueLayout, infoLayout;
	MissionView redMissionView, blueMissionView, infoMissionView;
	ArrayList<LotteryDetail> detailList;
	LinearLayout redTab, blueTab, dataTab;
	
	/**
	 * Becomes true only after the pages are built and data exists, and it stops the views from
	 * being inflated again.
	 */
	boolean missionBuilt = false;

	/**
	 * Shows the trend header and pager, hides the bet area and turns off horizontal swiping. On
	 * the first call it inflates the tab bar and three pages, sizes the pager and links the pages'
	 * horizontal scrollers to scrollView. With an empty detail list it returns before binding, and
	 * missionBuilt stays false.
	 */
	private void showMissionView() {
		missionHandler.sendEmptyMessage(4);
		missionHead.setVisibility(View.VISIBLE);
		missionPager.setVisibility(View.VISIBLE);

		bottomLayout.setVisibility(View.GONE);
		// 横滑关闭
		hScrollView.scrollable = false;

		if (!missionBuilt) {
			missionViews = new ArrayList<View>();
			View wrapView = inflater.inflate(R.layout.mission_ssq_titlebar, null);
			redTab = (LinearLayout) wrapView.findViewById(R.id.mission_ssq_lin_red);
			blueTab = (LinearLayout) wrapView.findViewById(R.id.mission_ssq_lin_blue);
			dataTab = (LinearLayout) wrapView.findViewById(R.id.mission_ssq_lin_data);
			redTab.setOnClickListener(tabListener);
			blueTab.setOnClickListener(tabListener);
			dataTab.setOnClickListener(tabListener);
			tabToggles[0] = new ImageTextToggle(context, redTab, R.id.mission_img_red,
					R.id.mission_tv_bottombg_red, R.drawable.mission_rednormal,
					R.drawable.mission_redselected, true);
			tabToggles[1] = new ImageTextToggle(context, blueTab, R.id.mission_img_blue,
					R.id.mission_tv_bottombg_blue, R.drawable.mission_bluenormal,
					R.drawable.mission_blueselected, false);
			tabToggles[2] = new ImageTextToggle(context, dataTab, R.id.mission_img_data,
					R.id.mission_tv_bottombg_data, R.drawable.mission_datanormal,
					R.drawable.mission_dataselected, false);
			missionHead.addView(wrapView);

			View vRed = inflater.inflate(R.layout.missionview, null);
			View vBlue = inflater.inflate(R.layout.missionview, null);
			View vData = inflater.inflate(R.layout.missionview, null);
			redMissionView = (MissionView) vRed.findViewById(R.id.mission_tv_missionview);
			HorizontalScrollViewExtend hRed = (HorizontalScrollViewExtend) vRed
					.findViewById(R.id.mission_horizonScroll);
			blueMissionView = (MissionView) vBlue.findViewById(R.id.mission_tv_missionview);
			HorizontalScrollViewExtend hBlue = (HorizontalScrollViewExtend) vBlue
					.findViewById(R.id.mission_horizonScroll);
			infoMissionView = (MissionView) vData.findViewById(R.id.mission_tv_missionview);
			HorizontalScrollViewExtend hInfo = (HorizontalScrollViewExtend) vData
					.findViewById(R.id.mission_horizonScroll);
			redLayout = new BallLayout(BallLayout.LAYOUT_TYPE_1, this, 30,
					(int) getDimension(R.dimen.mission_ssq_headheight));
			blueLayout = new BallLayout(BallLayout.LAYOUT_TYPE_2, this, 30,
					(int) getDimension(R.dimen.mission_ssq_headheight));
			infoLayout = new BallLayout(BallLayout.LAYOUT_TYPE_3, this, 30,
					(int) getDimension(R.dimen.mission_ssq_headheight));

			missionViews.add(vRed);
			missionViews.add(vBlue);
			missionViews.add(vData);
			missionPager.setAdapter(new MissionPagerAdapter(missionViews));

			LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) missionPager
					.getLayoutParams();
			// The height allows 30 rows of item height plus 2 each. For example, an item height of
			// 20 px gives 30 × 22 = 660 px.
			llp.height = 30 * (2 + getResources().getDimensionPixelSize(
					R.dimen.mission_item_yilou_height));
			missionPager.setLayoutParams(llp);

			scrollView.bindPager(missionPager, missionHead);
			scrollView.addLinkedView(hRed);
			scrollView.addLinkedView(hBlue);
			scrollView.addLinkedView(hInfo);

			missionPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int arg0) {
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
					// The pager is told when a drag is in progress and when it ends, so the state
					// is cleared whenever dragging stops.
					if (state == ViewPager.SCROLL_STATE_DRAGGING) {
						missionPager.setDragging(true);
					} else {
						missionPager.setDragging(false);
					}
				}
			});
			if (getDetailList() == null || getDetailList().size() == 0) {
				return;
			}
			scrollView.init();
			missionBuilt = true;
		}
		bindMissionData(getDetailList());
		missionHead.post(new LayoutRunnable(this));
	}

	View.OnClickListener tabListener = new MissionTabClickListener(this);
	ImageTextToggle[] tabToggles = new ImageTextToggle[3];

	/**
	 * Turns each issue into one red row, one blue row and one info row, each starting with the
	 * issue label. Rows are added at index 0, so the order is reversed: data [A, B, C] becomes
	 * rows [C, B, A]. A count other than 30 resizes all three layouts first.
	 */
	private void bindMissionData(ArrayList<LotteryDetail> data) {
		getRedRows().clear();
		getBlueRows().clear();
		getInfoRows().clear();
		if (data.size() != 30) {
			redLayout.setIndex(data.size());
			redLayout.computeLayout(this);
			blueLayout.setIndex(data.size());
			blueLayout.computeLayout(this);
			infoLayout.setIndex(data.size());
			infoLayout.computeLayout(this);
		}

		for (int i = 0; i < data.size(); i++) {
			LotteryDetail ld = data.get(i);
			ArrayList<BetOption> redlines = ld.getOrCreateOptions(1);
			ArrayList<BetOption> bluelines = ld.getOrCreateOptions(2);
			MissionItemColumns itm = new MissionItemColumns();
			MissionItemColumns bitm = new MissionItemColumns();
			MissionItemColumns hitm = new MissionItemColumns();
			MissionItemStyle igs = new MissionItemStyle();
			MissionItemStyle mbs = new MissionItemStyle();
			MissionItemStyle tmt = new MissionItemStyle();
			igs.text = ld.getIssue();
			igs.width = BallLayout.splitProportionally(redLayout.getBottomX(), 1)[0];
			igs.textSize = getDimension(R.dimen.mission_item_issue_titlesize);
			mbs.text = ld.getIssue();
			mbs.width = BallLayout.splitProportionally(blueLayout.getBottomX(), 1)[0];
			mbs.textSize = getDimension(R.dimen.mission_item_issue_titlesize);
			tmt.text = ld.getIssue();
			tmt.width = BallLayout.splitProportionally(infoLayout.getBottomX(), 1)[0];
			tmt.textSize = getDimension(R.dimen.mission_item_issue_titlesize);
			itm.getSecondItems().add(igs);
			bitm.getSecondItems().add(mbs);
			hitm.getSecondItems().add(tmt);
			// Issues with fewer than 33 red values get no red row, and the red and info row lists
			// can then differ in length.
			if (redlines.size() >= 33) {
				for (int j = 0; j < 33; j++) {
					BetOption bo = redlines.get(j);
					MissionItemStyle style = new MissionItemStyle();

					// Sort order 0 shows the missing count. Any other value draws the ball number
					// j+1 highlighted, and ballColor carries a color resource id chosen by that
					// order.
					if (bo.getSortOrder() == 0) {
						style.showBall = false;
						style.text = "" + bo.getOptionValue();
						style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
						style.titleColor = R.color.mission_itemtitle_textcolor_issue;
					} else {
						style.showBall = true;
						style.ballShape = 1;
						style.connected = false;
						style.ballColor = bo.getSortOrder() == 1 ? R.color.red_elven
								: bo.getSortOrder() == 2 ? R.color.mission_lianhao
										: R.color.red_elven;
						style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
						style.titleColor = R.color.white;
						style.text = "" + (j + 1);
					}
					itm.getFirstItems().add(style);
				}
				getRedRows().add(0, itm);
			}
			if (bluelines.size() >= 16) {
				for (int j = 0; j < 16; j++) {
					BetOption bo = bluelines.get(j);
					MissionItemStyle style = new MissionItemStyle();

					if (bo.getSortOrder() == 0) {
						style.showBall = false;
						style.text = "" + bo.getOptionValue();
						style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
						style.titleColor = R.color.mission_itemtitle_textcolor_issue;
					} else {
						style.showBall = true;
						style.ballShape = 1;
						// Blue balls are drawn connected, while red balls are not; in either
						// colour a sort order of 2 uses the consecutive-number colour.
						style.connected = true;
						style.ballColor = bo.getSortOrder() == 1 ? R.color.blue_elven
								: bo.getSortOrder() == 2 ? R.color.mission_lianhao
										: R.color.red_elven;
						style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
						style.titleColor = R.color.white;
						style.text = "" + (j + 1);
					}
					bitm.getFirstItems().add(style);
				}
				getBlueRows().add(0, bitm);
			}
			// The info page always has four columns: handicap odds, win odds, lose odds and match
			// time.
			for (int k = 0; k < 4; k++) {
				MissionItemStyle style = new MissionItemStyle();
				style.showBall = false;
				if (k == 0) {
					style.text = ld.getHandicapOdds();
				} else if (k == 1) {
					style.text = ld.getWinOdds();
				} else if (k == 2) {
					style.text = ld.getLoseOdds();
				} else if (k == 3) {
					style.text = ld.getMatchTime();
				}
				style.textSize = getDimension(R.dimen.mission_item_issue_textsize);
				style.titleColor = R.color.mission_itemtitle_textcolor_issue;
				hitm.getFirstItems().add(style);
			}
			getInfoRows().add(0, hitm);
		}
	}
}
