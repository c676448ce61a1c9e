/*
 * Lets the user pick numbers for a dice-style lottery play (lottery ids 012, 013 and 019, play
 * types 0, 5 and 6). It shows the bet count, the stake, the predicted bonus and an odds
 * percentage, then hands the bet lines to a confirm screen. onCreate reads the extras written by
 * createIntent and builds the split titles and number items. It then sends an issue-list request
 * and a Request411 odds request, whose replies reach onResult and fill rowItems, issueList,
 * splitList and configItems. refreshOdds recounts bets after each selection and greys or enables
 * controls through updateControls. The chase screen returns through request code 16 and the
 * confirm screen through 50, after which this activity finishes with the bet lines as its result.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.MatchOdds;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.lottery.bet.ConfigItem;
import com.sylevo.lottery.bet.IssueListReply;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.lottery.bet.ScoreRatio;
import com.sylevo.lottery.bet.SplitText;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.AccountRoleRequest;
import com.sylevo.net.request.Request411;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.CountDownHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * A single onClick serves every button; it tells them apart by comparing the clicked view with the
 * stored widget fields.
 */
public class KuaiSanLoadProject extends BaseActivity implements View.OnClickListener {
    /** 选号表格的列数 **/
    int rows = 3;
    /** 已选号表格的列数 **/
    int selectedRows = 8;
    int lastRowCount = -1;
    /**
     * Stake per chased issue row, set by refreshOdds to 2 per bet and multiplied in
     * updateTotalText by the summed row multiples.
     */
    int multiple = -1;
    /**
     * Passed to the chase screen; set true once the issue reply arrives, or when the chase screen
     * returns more than one row.
     */
    boolean isZhuihaoSetted;
    int hiddenCount = -1;
    /** 投注注数 **/
    int rowCount = -1;
    /** 玩法选择标题列表 **/
    ArrayList<String> playTitles = new ArrayList<String>();
    /** 选号区 **/
    GridView numberGrid;
    /** 已选号区 **/
    GridView selectedGrid;

    TextView putIntoView, predictBonusView, oddsView,oddsNullView;

    Button betButton;
    RelativeLayout betLayout;
    boolean animating, isChaodan, isHemai;
    int slideDistance;
    LinearLayout inputLayout, aboveInputLayout, titleLayout;
    Button zhuihaoButton, addButton, minusButton;
    TextView beitouText;
    /**
     * Built in onCreate over the multiple text and the input panel with a count of 120; reset each
     * time the panel slides up.
     */
    CountDownHelper countDownHelper;
    /**
     * One row per chased issue: row 0 is the current issue, and each base is that issue's
     * multiple.
     */
    ArrayList<ScoreRatio> rowItems;
    /**投注列表**/
    ArrayList<ScoreLine> betLines;
    ArrayList<String>  issueList;
    /**
     * Multiple per issue index, created lazily by getOddsMap; padIssueRows also uses it to save
     * the multiples of rows it removes.
     */
    HashMap<Integer, Integer> oddsMap;
    /** 玩法方式 **/
    String playWay, extraText, title;
    KuaiSanNumAdapter numberAdapter;
    KuaiSanSelNumAdapter selectedAdapter;
    /** 分割排列玩法上的各个球 **/
    ArrayList<SplitText> splitList = new ArrayList<SplitText>();
    /** 选号项列表 **/
    ArrayList<ConfigItem> configItems = new ArrayList<ConfigItem>();
    String currentIssue;
    /**
     * Each flag is cleared by its own reply in onResult; the wait logo hides only after both are
     * false.
     */
    boolean awaitingIssues = true, awaitingOdds = true, isZhuiting = true;
    /**
     * Number of issues in the chase, counting the current one; the multiple text view shows this
     * value minus one.
     */
    short maxIssues = 21;
    /**
     * Sizes oddsMap (limit plus one entries) and is the issue count asked for in the issue
     * request.
     */
    byte maxBetLimit = 120;
    /**彩种id*/
    private String lotteryId = "";
    /**玩法id*/
    private byte playType = -1;
//置灰控件
	private void updateControls() {
		// A count of zero or less (including the initial -1) disables every bet and multiple
		// control.
		if(rowCount <= 0) {
			aboveInputLayout.setEnabled(false);
			zhuihaoButton.setEnabled(false);
			inputLayout.setEnabled(false);
			beitouText.setEnabled(false);
			addButton.setEnabled(false);
			minusButton.setEnabled(false);
			betButton.setEnabled(false);
			betLayout.setEnabled(false);
			// With no bets, rowItems is still brought back in line with maxIssues.
			padIssueRows();
		} else {
			aboveInputLayout.setEnabled(true);
			zhuihaoButton.setEnabled(true);
			inputLayout.setEnabled(true);
			beitouText.setEnabled(true);
			addButton.setEnabled(true);
			minusButton.setEnabled(true);
			betButton.setEnabled(true);
			betLayout.setEnabled(true);
		}
	}
	/**
	 * @return 选中的号码,以逗号分隔
	 */
	private String joinSelectedNumbers() {
		// Only items that are both selected and enabled count; the trailing separator is trimmed,
		// so the selected values 4 and 7 give "4,7".
		int len = configItems.size();
		StringBuffer selectedCode = new StringBuffer();
		for(int idx = 0 ; idx < len ; ++idx) {
			ConfigItem item = configItems.get(idx);
			if(item.isSelected() && item.isEnabled()) {
				StringUtils.append(selectedCode, item.getValue(), ",");
			}
		}

		StringUtils.trimTrailing(selectedCode, ",");
		return selectedCode.toString();
	}
	/**
	 * 获取购买对象
	 * @return 相应的购买对象
	 */
	private HashMap<Integer, Vector<String>> buildBetNumbers() {
		// Key 0 always holds a vector, even on the early returns, so callers never get a map
		// without it.
		HashMap<Integer, Vector<String>> bet = new HashMap<Integer, Vector<String>>();
		bet.put(0, new Vector<String>());
		// Other lotteries get the empty vector.
		if(!(lotteryId.equals("012")||lotteryId.equals("013")||lotteryId.equals("019"))) {
			return bet;
		}

		// Only play types listed in this containsInt check are turned into numbers.
		if(!LotteryUtils.containsInt(playType, new int[]{})) {
			return bet;
		}

		String strCode = this.joinSelectedNumbers();
		// An empty selection also resets rowCount to 0 as a side effect.
		if(StringUtils.isEmpty((Object) strCode)) {
			this.rowCount = 0;
			return bet;
		}

        // Each selected value becomes one element of the key-0 vector.
        String[] numbers = strCode.split(",");
        int length = numbers.length;
        for(int i = 0; i < length; i++) {
            bet.get(0).add(numbers[i]);
        }
		return bet;
    }
    /**
     * Grows or shrinks rowItems so it holds maxIssues rows.
     */
    final void padIssueRows() {
    	int size = rowItems.size();
    	if(maxIssues > size) {
    		int paddedSize = maxIssues - size;
    		// New rows are added only when the issue list has at least maxIssues entries, or when
    		// maxIssues exceeds maxBetLimit.
    		boolean isFromSystem = issueList != null && issueList.size() >= maxIssues;
    		if(maxIssues > maxBetLimit) {
    			isFromSystem = true;
    		}
    		// Row 0 is the current issue, so row k takes issueList[k-1]; for example, with 5 rows
    		// and maxIssues 8, rows 5 to 7 get the names issueList[4] to [6] and bases from
    		// oddsMap keys 5 to 7.
    		int index = size -1;
    		for (int i = 0; i < paddedSize; i++) {
    			ScoreRatio ratio = new ScoreRatio();
    			if(isFromSystem) {
    				// The current size before the add is the new row's index, so its multiple
    				// comes from the oddsMap entry for that position.
    				ratio.base = getOddsMap().get(rowItems.size());
        			ratio.name = issueList.get(index);
        			rowItems.add(ratio);
    			}
    			// The index advances even when no row is added.
    			index++;
    		}
    	} else if(maxIssues < size) {
    		// Rows are removed from the end, and each removed multiple is saved in oddsMap so
    		// later padding restores it; for example, 10 rows with maxIssues 7 removes indices 9,
    		// 8 and 7.
    		int unpaddedSize = size - maxIssues;
    		for (int i = 0; i < unpaddedSize; i++) {
    			int idx = size - i - 1;
    			getOddsMap().put(idx, rowItems.get(idx).base);
    			rowItems.remove(idx);
    		}
    	}
    }
	/**
	 * Filled on first use with multiple 1 for every index from 0 to maxBetLimit, that is 121
	 * entries.
	 */
	private HashMap<Integer,Integer> getOddsMap() {
		if(oddsMap == null) {
			oddsMap = new HashMap<Integer,Integer>();
			int count = maxBetLimit + 1;
			for (int i = 0; i < count; i++) {
				oddsMap.put(i, 1);
			}
		}
		return oddsMap;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK) {
			// Request 16 is the chase screen started from onClick; its rows, issue list and stop
			// flag replace the local ones.
			if(requestCode == 16) {
				rowItems = (ArrayList<ScoreRatio>) data.getExtras().getSerializable("");
				issueList= data.getExtras().getStringArrayList("issuelist");
				isZhuiting= data.getExtras().getBoolean("zhuiting");
				// More than one row means a chase was set, and maxIssues becomes the row count.
				if (rowItems.size() > 1) {
					maxIssues = (short) rowItems.size();
					isZhuihaoSetted = true;
					setMultipleText(maxIssues);
				} else {
					// One row shows "0" and then resets maxIssues to 1; with no rows, the text
					// shows the old maxIssues minus one before the reset.
					if (rowItems.size() > 0) {
						maxIssues = (short) rowItems.size();
					}
					setMultipleText(maxIssues);
					maxIssues = 1;
				}
				int count = maxBetLimit + 1;
				int last = rowItems.size() - 1;
				for (int i = 0; i < count; i++) {
					if(i <= last) {
						getOddsMap().put(i, rowItems.get(i).base);
					}
					getOddsMap().put(i, 1);
				}
			} else if (50 == requestCode) {
				getBetLines().clear();
				if (data != null) {
					betLines = (ArrayList<ScoreLine>) data.getExtras().getSerializable("list");
					playWay = data.getExtras().getString("playway");
				} else {
					getBetLines().clear();
				}
				Intent intent = new Intent();
				Bundle b = new Bundle();
				b.putSerializable("list", getBetLines());
				b.putString("playway", playWay);
				intent.putExtras(b);
				setResult(RESULT_OK, intent);
				finish();
			}

		}
	}
	//根据定义的前缀名产生intent
	public static Intent createIntent(Context context, String pLotteryId, byte pPlayType, String pCurrentIssue, String pPlayWay, 
			boolean isChaodan, boolean isHemai, String pTitle) {
		// The keys written here must match the ones onCreate reads.
		Intent intent = new Intent(context, KuaiSanLoadProject.class);
		Bundle b = new Bundle();
		b.putString("loadproject_lotteryid", pLotteryId);
		b.putByte("loadproject_playtype", pPlayType);
		b.putString("loadproject_issue", pCurrentIssue);
		b.putString("loadproject_playway", pPlayWay);
		b.putBoolean("loadproject_ischaodan", isChaodan);
        b.putBoolean("loadproject_ishemai", isHemai);
		b.putString("loadproject_title", pTitle);
		intent.putExtras(b);
		return intent;
	}
	private void setMultipleText(int pMaxIssue) {
    	// Shows the issue count minus one; getIssueCount adds the one back, so 21 shows "20" and
    	// reads back as 21.
    	beitouText.setText("" + (pMaxIssue - 1));
    }
	// 以下静态方法供同包的监听器和适配器调用
	static void closeInputPanel(KuaiSanLoadProject project) {
		project.slideInputPanel(false);
	}
	static void updateMultipleText(KuaiSanLoadProject project, int count) {
		project.setMultipleText(count);
	}
	static void setTitleButtonSelected(KuaiSanLoadProject project, Button button, boolean selected) {
		if (selected) {
			// Selected title buttons get white text on the selected background; others get the
			// normal colour and background.
			button.setTextColor(project.getResources().getColor(R.color.white));
			button.setBackgroundResource(R.drawable.loadproject_item_selnum_btn_titlebg_selected_mbp);
		} else {
			button.setTextColor(project.getResources().getColor(R.color.hemai_textcenter));
			button.setBackgroundResource(R.drawable.loadproject_item_selnum_btn_titlebg_normal_mbp);
		}
	}
	static short getIssueCount(KuaiSanLoadProject project) {
		// Expects the multiple text to hold a number that fits in a short.
		return (short) (Short.parseShort(project.beitouText.getText().toString()) + 1);
	}
	private ArrayList<ScoreLine> getBetLines() {
		if(betLines == null) {
			betLines = new ArrayList<ScoreLine>();
		}
		return betLines;
	}
	private void slideInputPanel(boolean up) {
		// Calls made while an animation runs are ignored.
		if(animating) return;
		TranslateAnimation slideup = null;
		if(up) {
			// Opening the panel restarts the countdown before the slide.
			countDownHelper.reset();
			// Sliding up moves from slideDistance below to rest, and sliding down does the
			// reverse.
			slideup = new TranslateAnimation(0, 0, slideDistance, 0);
			inputLayout.setVisibility(View.VISIBLE);
		} else {
			slideup = new TranslateAnimation(0, 0, 0, slideDistance);
		}
		// Keeps the layouts at the end position after the animation.
		slideup.setFillAfter(true);
		slideup.setDuration(200);
		// The listener receives the direction so it can act when the slide ends.
		slideup.setAnimationListener(new ProjectAnimationListener(this, up));
		// One animation object drives both layouts, so they move together.
		aboveInputLayout.startAnimation(slideup);
		inputLayout.startAnimation(slideup);
	}

	@Override
	public void onClick(View v) {
		// The bonus cap stays 0 unless the chase branch sets it.
		int maxOdds = 0;
		if(v.equals(betLayout)) {
			// The panel toggles based on whether the input layout is currently gone.
			if(inputLayout.getVisibility() == View.GONE) {
				slideInputPanel(true);
			} else {
				slideInputPanel(false);
			}
		} else if(v.equals(addButton)) {
			String beitou = beitouText.getText().toString();
			// Empty text becomes "0" rather than being incremented.
			if(beitou.equals("")) {
				beitouText.setText("0");
			} else {
				int value = Integer.valueOf(beitou).intValue();
				value += 1;
				beitouText.setText(String.valueOf(value));
			}
		} else if(v.equals(minusButton)) {
			String beitou = beitouText.getText().toString();
			// Decreasing never goes below 0.
			if(beitou.equals("") ||beitou.equals("0")) {
				beitouText.setText("0");
			} else {
				int value = Integer.valueOf(beitou).intValue();
				value -= 1;
				beitouText.setText(String.valueOf(value));
			}
		} else if(v.equals(zhuihaoButton)) {
			if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
				// Play 0 with exactly one bet takes the selected item's default value as the cap;
				// play 5 uses 40 and play 6 uses 8.
				if (playType == 0) {
					int length = configItems.size();
					if(rowCount == 1) {
						for (int i = 0; i < length; i++) {
							ConfigItem ci = configItems.get(i);
							if (ci.isSelected()  && ci.isEnabled()) {
								maxOdds = Integer.parseInt(ci.getDefaultValue().toString());
							}
						}
					}
				} else if (playType == 5) {
					maxOdds = 40;
				} else if (playType == 6) {
					maxOdds = 8;
				}
			}
			// The bonus counts as limited only when a positive cap was found.
			boolean limitedBonus = maxOdds > 0;
			// Passes maxIssues minus one, matching the count shown in the multiple text.
			Intent intent = ZhuiHaoBeiTouActivity.createIntent(this, lotteryId, rowCount, maxIssues - 1, 1, maxOdds, limitedBonus, isZhuiting, currentIssue, isZhuihaoSetted, rowItems,issueList, false);
			startActivityForResult(intent, 16);
		} else if(v.equals(betButton)) {
			ScoreLine line = null;	
			if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
				if(LotteryUtils.containsInt(playType, new int[]{})) {
					extraText	= "";
					if(rowCount > 1) {
						extraText	= "";
					}
					// The bet line is built from the key-0 vector with type 44 and the current
					// play type.
					line = new ScoreLine(buildBetNumbers(), extraText, title, (byte) 44, playType);
				}
			}
			getBetLines().add(line);		
			Intent intent = ShuzicaiConfirmActivity.createFromProjectIntent(this,
					getBetLines(), lotteryId, playWay, extraText, currentIssue, isChaodan, isHemai);
			// The chase rows, issue list and stop flag are added to the confirm intent so the
			// chase settings go along with the bets.
			Bundle b = intent.getExtras();
			//补上追号信息
			b.putSerializable("", rowItems);
			b.putSerializable("issuelist", issueList);
			b.putSerializable("zhuiting", isZhuiting);
			intent.putExtras(b);
			startActivityForResult(intent, 50);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loadproject_mbp);
		// Prepares the wait logo, which is shown at the end of onCreate and hidden by onResult.
		initLogoWait(true);
		Bundle b = getIntent().getExtras();
		lotteryId = b.getString("loadproject_lotteryid");
		playType = b.getByte("loadproject_playtype");
		currentIssue = b.getString("loadproject_issue");// 期数
		playWay = b.getString("loadproject_playway");
		isChaodan = b.getBoolean("loadproject_ischaodan");
        isHemai = b.getBoolean("loadproject_ishemai");
        title = b.getString("loadproject_title");
		setCenterTitle(title);
		setRightVisible(false);
		setBackButton(titleLeftClick);
		zhuihaoButton = (Button) findViewById(R.id.loadproject_btn_zhuihao);
		titleLayout = (LinearLayout) findViewById(R.id.loadproject_lin_numtitle);
		numberGrid = (GridView) findViewById(R.id.loadproject_gv_num);
		selectedGrid = (GridView) findViewById(R.id.loadproject_gv_selnum);
		putIntoView = (TextView) findViewById(R.id.loadproject_tv_putinto);
		predictBonusView = (TextView) findViewById(R.id.loadproject_tv_predictbonus);
		oddsView = (TextView) findViewById(R.id.loadproject_tv_odds);
		oddsNullView = (TextView) findViewById(R.id.loadproject_tv_odds_null);
		betButton = (Button) findViewById(R.id.loadproject_btn_touzhu);
		betButton.setEnabled(false);
		zhuihaoButton.setOnClickListener(this);
		betButton.setOnClickListener(this);
		beitouText = (TextView) findViewById(R.id.loadproject_tv_beitou);
		betLayout = (RelativeLayout) findViewById(R.id.loadproject_ll_beitou);
		inputLayout = (LinearLayout) findViewById(R.id.include_ll_inputnum);
		aboveInputLayout = (LinearLayout) findViewById(R.id.loadproject_ll_aboveinputnum);
		addButton = (Button) findViewById(R.id.loadproject_btn_beitouadd);
		minusButton = (Button) findViewById(R.id.loadproject_btn_beitouminus);
		// The text is set before the watcher is attached below, so this first value does not
		// trigger it.
		setMultipleText(maxIssues);
		betLayout.setOnClickListener(this);
		addButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
		// The runnable is posted so it runs after the input layout has been laid out.
		inputLayout.post(new ProjectHeaderHideRunnable(this));
		countDownHelper = new CountDownHelper(beitouText, inputLayout, 120,new ProjectRefreshCallback(this));
		beitouText.addTextChangedListener(new KuaiSanNumberWatcher(this));
		
		// Title rows depend on the play type: three for play 0 and one each for plays 5 and 6.
		if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
			if (playType == 0) {
				playTitles.add("");
				playTitles.add("");
				playTitles.add("");
			}else if(playType == 5){
				playTitles.add("");
			}else if(playType == 6){
				playTitles.add("");
			}
		}
		for (int i = 0; i < playTitles.size(); i++) {
			LinearLayout view = (LinearLayout) getLayoutInflater().inflate(
					R.layout.loadproject_playtypetitle, null);
			TextView tv = (TextView) view.findViewById(R.id.tv_title);
			tv.setText(playTitles.get(i));
			titleLayout.addView(view);
		}
		// 添加分割标题数据
		if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
			if (playType == 0) {
				// Play 0 gets nine split items, three each of kinds 1, 2 and 3. These kinds match
				// the branches in applySplitSelection and the types used in applySplitValues.
				splitList.add(new SplitText("-", "-", 1));
				splitList.add(new SplitText("-", "-", 1));
				splitList.add(new SplitText("-", "-", 1));
				splitList.add(new SplitText("-", "-", 2));
				splitList.add(new SplitText("-", "-", 2));
				splitList.add(new SplitText("-", "-", 2));
				splitList.add(new SplitText("-", "-", 3));
				splitList.add(new SplitText("-", "-", 3));
				splitList.add(new SplitText("-", "-", 3));
				rows = 3;
			}else if(playType == 5){
				// Play 5 uses kind 5 and play 6 uses kind 4, each with three split items.
				splitList.add(new SplitText("-", "-", 5));
				splitList.add(new SplitText("-", "-", 5));
				splitList.add(new SplitText("-", "-", 5));
				rows = 3;
			}else if(playType == 6){
				splitList.add(new SplitText("-", "-", 4));
				splitList.add(new SplitText("-", "-", 4));
				splitList.add(new SplitText("-", "-", 4));
				rows = 3;
			}
		}
		// 添加选号内容
		if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
			if (playType == 0) {
				// Play 0 has 16 items with values 3 to 18.
				for (int num = 3; num <= 18; num++) {
					if(18 >=num) {
						configItems.add(new ConfigItem("1",
								String.valueOf(num), true));
					} else {
						configItems.add(new ConfigItem("-", "-", false));
					}
				}
				int[] ratios = {};
				// Maximum odds per value, from 3 up to 18, stored as "beankey_odds"; refreshOdds
				// divides the current odds by it.
				double[] maxOdds = 	{216d,72d,36d,	21.6,14.4,10.29,
						8.64,8d,8d,8.64,10.29,14.4,
						21.6, 36d,72d,216d};
				// Each of the 16 indexes matches one item built above.
				for (int i = 0; i < 16; i++) {
					Integer odds = ratios[i];
					configItems.get(i).getAttributes().put("", odds);
					Double maxOdd = maxOdds[i];
					configItems.get(i).getAttributes().put("beankey_odds", maxOdd);
				}
				selectedRows = 8;
			}else if(playType == 5){
				// Plays 5 and 6 have eight items: values 1 to 6 are enabled, and two disabled
				// placeholders fill the eight-column selected grid.
				for (int num = 1; num <= 8; num++) {
					if(6 >=num) {
						configItems.add(new ConfigItem("1",
								String.valueOf(num), true));
					} else {
						configItems.add(new ConfigItem("-", "-", false));
					}
				}
				selectedRows = 8;
			}else if(playType == 6){
				for (int num = 1; num <= 8; num++) {
					if(6 >=num) {
						configItems.add(new ConfigItem("1",
								String.valueOf(num), true));
					} else {
						configItems.add(new ConfigItem("-", "-", false));
					}
				}
				selectedRows = 8;
			}
		}
		// Created before updateControls, which pads rows from them.
		rowItems = new ArrayList<ScoreRatio>();
		issueList = new ArrayList<String>();
		numberGrid.setNumColumns(rows);
		selectedGrid.setNumColumns(selectedRows);
		numberAdapter = new KuaiSanNumAdapter(this);
        selectedAdapter = new KuaiSanSelNumAdapter(this);
        numberGrid.setAdapter(numberAdapter);
        selectedGrid.setAdapter(selectedAdapter);
        // rowCount is still -1, so controls start disabled; with an empty issue list and 21 not
        // above 120, padIssueRows adds no rows.
        updateControls();
		//发送获得奖期的请求
        TaskManager.addTask(this.getClass().getName(), RequestBuilder.createIssuesRequest(this.getDataCallback(),ClientConfig.getInstance(),lotteryId,maxBetLimit));
		//发送支持详情的请求
        String text = lotteryId.equals("013") ? "" : "";
        if (lotteryId.equals("019")) {
			text = "";
		}
        RequestSender requestSender = RequestSender.getInstance();
        // The reply arrives in onResult as code 411.
        Request411 req = new Request411(this.getDataCallback());
        req.setText(text);
        req.resetCount();
        requestSender.sendUpdate(req);
        showLogoWait();
	}
    @Override
    public final void onResponse(int md, Message msg) {
        switch (md) {
            case 1563:
            	// For code 1563, the request returned by getCacheFor is queued again through
            	// TaskManager.
            	BaseResponse cache = this.getCacheFor(md);
                AccountRoleRequest req = (AccountRoleRequest) cache;
                TaskManager.addTask(getClass().getName(), req);
                break;
            default:
                break;
        }
    }
    
    
	@Override
	public final void onResultSkipped(int md, Message msg, boolean fromCache) {
	}
    @Override
    public final void onResult(int md, Message msg) {
        switch (md) {
            case 1563:
                // A null reply leaves awaitingIssues true, so the wait logo stays.
                if (msg.obj == null) {
                    return;
                }
                // Both lists are cleared before refilling, so a repeated reply does not duplicate
                // rows.
                rowItems.clear();
                issueList.clear();
                IssueListReply result = (IssueListReply) msg.obj;
                issueList.addAll(result.issues);
                String issues[] = new String[issueList.size()];
                for (int i = 0; i < issueList.size(); i++) {
                    issues[i] = issueList.get(i);
                }
                // The chase cannot exceed the number of issues returned.
                if (result.issues.size() < maxIssues) {
                    maxIssues = (short) result.issues.size();
                }
                // Row 0 is the current issue and rows 1 to maxIssues-1 take issueList[0] onward;
                // 30 returned issues with maxIssues 21 give 21 rows.
                if (issueList.size() > 0) {
                    ScoreRatio ratio = new ScoreRatio();
                    ratio.base = getOddsMap().get(0);
                    ratio.name = currentIssue;
                    rowItems.add(ratio);
                    int index = 1;
                    for (int i = 0; i < maxIssues - 1; i++) {
                    	ScoreRatio allRatio = new ScoreRatio();
                        allRatio.base = getOddsMap().get(index);
                        allRatio.name = issueList.get(i);
                        rowItems.add(allRatio);
                        index++;
                    }
                }
                setMultipleText(maxIssues);
                isZhuihaoSetted = true;
                awaitingIssues = false;
                break;
            case 411:

            	// Cleared before the empty check, so an empty odds reply still lets the wait logo
            	// hide.
            	awaitingOdds = false;
            	ArrayList<MatchOdds> oddsList = (ArrayList<MatchOdds>) msg.obj;
                if (oddsList == null || oddsList.size() == 0) {
                    break;
                }
                MatchOdds odds0 = oddsList.get(0);
                if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
    				if (playType == 0) {
    					// Each cache string is split into at most three parts, which fill split
    					// indices 0-2 (kind 1), 3-5 (kind 2) and 6-8 (kind 3).
    					String threevalues = odds0.getOddsCache().get("k3MobileAndValuesValue");
    					String hewei = odds0.getOddsCache().get("k3MobileHeWeiValue");
    					String zhidan = odds0.getOddsCache().get("k3MobileZhiDuanValue");
    					if(!StringUtils.isEmpty((Object) threevalues)) {
        		            applySplitValues(0, 3, threevalues.split(",", 3), 1);
        		        }
    					if(!StringUtils.isEmpty((Object) hewei)) {
        		            applySplitValues(3, 6, hewei.split(",", 3), 2);
        		        }
    					if(!StringUtils.isEmpty((Object) zhidan)) {
        		            applySplitValues(6, 9, zhidan.split(",", 3), 3);
        		        }
    				}else if(playType == 5){
    					String threevalues = odds0.getOddsCache().get("k3MobileThreeDefrentValue");
    					if(!StringUtils.isEmpty((Object) threevalues)) {
        		            applySplitValues(0, 3, threevalues.split(",", 3), 5);
        		        }
    				}else if(playType == 6){
    					String twovalues = odds0.getOddsCache().get("k3MobileTwoDefrentValue");
    					if(!StringUtils.isEmpty((Object) twovalues)) {
        		            applySplitValues(0, 3, twovalues.split(",", 3), 4);
        		        }
    				}
    			}
                numberAdapter.notifyDataSetChanged();

                MatchOdds odds1 = oddsList.get(0);
                if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
    				if (playType == 0) {
    					String values = odds1.getAsianChangeText();
                        // Play 0 takes 16 comma-separated values from the change text; plays 5 and
                        // 6 take six values from the odds list.
                        applyItemValues(values.split(",", 16), 16);
    				}else if (playType == 5) {
    					applyItemValues(odds1.getAsianOddsList(), 6);
    				}else if (playType == 6) {
    					applyItemValues(odds1.getAsianOddsList(), 6);
    				}
    			}
                selectedAdapter.notifyDataSetChanged();
                break;
            default:
                // Other codes return without touching the wait logo.
                return;
        }
        if (!awaitingOdds && !awaitingIssues) {
        	hideLogoWait();
        }
    }
	private void applyItemValues(String[] values, int length) {
		// Too few values or items leaves every item unchanged; otherwise values[i] is stored as an
		// attribute of item i.
		if(values.length < length) return;
		int len = configItems.size();
		if(len < length) return;
		for(int i = 0; i < length; i++) {
			configItems.get(i).getAttributes().put("", values[i]);
		}
	}
    private void applySplitValues(int start, int end, String[] values, int type) {
    	
		// Fewer than three values changes nothing; each value must split on '#' into exactly two
		// parts, for example "12#30.5" gives text "12" and label "30.5".
		if(values.length >= 3) {
			int j = 0;
            for (int i = start; i < end; i++, j++) {
            	SplitText splitText = splitList.get(i);
            	String[] data = values[j].split("#");
            	if(data.length == 2) {
            		// Kind 3 maps codes 0 to 5 to fixed texts instead of showing the code itself.
            		if (type == 3) {
            			String value = data[0];
            			String text = "";
                		if (!StringUtils.isEmpty((Object) value)) {
                			if (value.equals("0")) {
                				text = "";
                			}else if (value.equals("1")) {
                				text = "";
							}else if (value.equals("2")) {
								text = "";
							}else if (value.equals("3")) {
								text = "";
							}else if (value.equals("4")) {
								text = "";
							}else if (value.equals("5")) {
								text = "";
							}
    					}
    				
            			splitText.setText(text);
					}else{
						splitText.setText(data[0]);
					}
            		// The label holds the odds that refreshOdds parses.
            		splitText.setLabel(data[1]);
            		splitText.setKind(type);
            	}
            }
		}
	}
	public final void refreshOdds() {
		// Both are reset first, so unsupported lotteries end with zero bets and a zero stake.
		rowCount = 0;
		multiple = 0;
		if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
			if(LotteryUtils.containsInt(playType, new int[]{})) {
				rowCount = LotteryBetHelper.countBets(buildBetNumbers(), (byte) 44, playType);
			}
			// The stake is 2 per bet; for example, 3 bets with row multiples 1, 1 and 2 give 6 × 4
			// = 24 in updateTotalText.
			multiple = 2 * rowCount;
		}
		updateTotalText();
		updatePredictBonus();
		// The odds percentage only makes sense for exactly one bet; otherwise it is hidden and the
		// method returns after updating the controls.
		if (rowCount == 1) {
			oddsView.setVisibility(View.VISIBLE);
			oddsNullView.setVisibility(View.GONE);
		} else {
			oddsView.setVisibility(View.GONE);
			oddsNullView.setVisibility(View.VISIBLE);
			updateControls();
			return;
		}
		if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
			if(playType == 0) {
				int len = configItems.size();
				for (int i = 0; i < len; i++) {
					ConfigItem item = configItems.get(i);
					// The item name holds the current odds; a name of 108 against a maximum of 216
					// shows "50.00%".
					if (item.isEnabled() && item.isSelected() && StringUtils.isNumeric(item.getName())) {
						double curodd = Double.parseDouble(item.getName());
						double maxodd = Double.parseDouble(item.getAttributes().get("beankey_odds").toString());
						double percent = curodd / maxodd * 100;
						DecimalFormat df = new DecimalFormat(".00");
						oddsView.setText(df.format(percent) + "%");
						break;
					}
				}
			}else if(LotteryUtils.containsInt(
					playType, new int[]{})) {
				String strCode = "";
				int len = configItems.size();
				for(int i = 0; i < len; i++) {
					ConfigItem ci = configItems.get(i);
					// Selected values are joined in item order and compared with each split item's
					// text.
					strCode	= ci.isSelected() ? strCode + ci.getValue() : strCode;
				}
				int count = splitList.size();
				int index = 0;
				for (; index < count; index++) {
					SplitText st = splitList.get(index);
					if(strCode.equals(st.getText())) {
						double odd = Double.parseDouble(st.getLabel());
						double maxodd = 0;
						// Play 5 divides by 36 and play 6 by 7.2, so a label of 28.8 under play 5
						// shows "80.00%".
						if (playType == 5) {
            				maxodd = 36;
            			}else if (playType == 6) {
            				maxodd = 7.2;
            			}
						
						double percent = odd / maxodd * 100;
						DecimalFormat df = new DecimalFormat(".00");
						oddsView.setText(df.format(percent) + "%");
						break;
					}
				}
				// 没有匹配的分割项时不显示赔率比例
				if (index >= count) {
					oddsView.setVisibility(View.GONE);
					oddsNullView.setVisibility(View.VISIBLE);
				}
			}
		}
		updateControls();
	}
	public final void applySplitSelection(SplitText text) {
        // All selections are cleared before the split item selects its own set.
        int len = configItems.size();
        for (int i = 0; i < len; i++) {
            configItems.get(i).setSelected(false);
        }
        len = configItems.size();
        // Kind 3 needs exactly two parts and selects enabled items that pass the containsInt test
        // against both numbers.
        if (text.getKind() == 3) {
        	if (text.getParts().length == 2) {
            	for (int i = 0; i < len; i++) {
	            	String num = text.getParts()[0];
	            	String hewei = text.getParts()[1];
            		ConfigItem item = configItems.get(i);
            		if(StringUtils.areNumeric(new String[] {item.getValue(), num, hewei})) {
            			if(LotteryUtils.containsInt(Integer.valueOf(item.getValue()).intValue(), Integer.valueOf(num).intValue(), Integer.valueOf(hewei).intValue())
						&& item.isEnabled()) {
            				item.setSelected(true);
            			}
						
            		}
            	}
        	}
        }else if (text.getKind() == 1) {
        	// Kind 1 selects enabled items whose value equals the split text.
        	for (int j = 0; j < len; j++) {
        		String text2 = text.getText();
        		ConfigItem item = configItems.get(j);
        		if(text2.equals(item.getValue()) && item.isEnabled()) {
        			item.setSelected(true);
        		}
        	}
		}else if (text.getKind() == 2) {
			for (int j = 0; j < len; j++) {
        		String text2 = text.getText();
        		ConfigItem item = configItems.get(j);
        		// Kind 2 matches on the last digit, so text "3" selects 3 and 13.
        		if(item.getValue().endsWith(text2) && item.isEnabled()) {
        			item.setSelected(true);
        		}
        	}
		}else if (text.getKind() == 4 || text.getKind() == 5) {
			// Kinds 4 and 5 select every enabled item whose value equals any of the parts.
			for (int i = 0; i < len; i++) {
	            	ConfigItem item = configItems.get(i);
                int len2 = text.getParts().length;
                for (int j = 0; j < len2; j++) {
                	if(item.getValue().equals(text.getParts()[j]) && item.isEnabled()) {
	        			item.setSelected(true);
	        		}
				}
	        }
		}
        // The counts and odds are recomputed before the selected grid redraws.
        refreshOdds();
        selectedAdapter.notifyDataSetChanged();
    }
	public final void updatePredictBonus() {
		// With no bets, the bonus shows "-".
		if (rowCount <= 0) {
			predictBonusView.setText("-");
			return;
		}
		String result = "";
		if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
			if (playType == 0) {
				// minBonus tracks the highest selected default and maxBonus the lowest; selected
				// defaults 25 and 80 give "25-80", and a single 40 gives "40".
				int minBonus = 9;
				int maxBonus = 240;
				int dataRows = configItems.size();
				for (int i = 0; i < dataRows; i++) {
					ConfigItem ci = configItems.get(i);
					if (ci.isSelected() && ci.isEnabled()) {
						int bonus = Integer.valueOf(ci.getDefaultValue().toString()).intValue();
						if (bonus > minBonus)
							minBonus = bonus;
						if (bonus < maxBonus)
							maxBonus = bonus;
					}
				}
				if (minBonus == maxBonus)
					result = String.valueOf(minBonus);
				else
					result = maxBonus + "-" + minBonus;
			}else if (playType == 5) {
				result = "";
			}else if (playType == 6) {
				result = "";
			}
		}
		predictBonusView.setText(result);
	}
	public final void updateTotalText() {
		// The per-issue stake multiplied by the sum of the row multiples; a result of zero or
		// below shows "-".
		int count = rowItems.size();
		int cb = 0;
            for (int i = 0; i < count; i++) {
                cb += rowItems.get(i).base;
            }

        int value = multiple * cb;
        
		if (value <= 0) {
			putIntoView.setText("-");
		} else {
			putIntoView.setText(String.valueOf(value));
		}
	}

	

}
