/*
 * Runs a points raffle screen with two tabs: a grid of clickable cells inside raffleFrame, and a
 * paged list of past winners. onCreate collects the grid cells, shows tab 1 and sends a
 * ChannelRequest; its result (code 1601) fills integral and raffleCount through updateScoreView.
 * startRaffle records the chosen cell and sends a CodeQuery. The 1598 result fills every cell with
 * prize labels, shows the outcome overlay and posts a delayed message to resultHandler. Opening
 * tab 2 pages the winner list through FlagRequest2, with code 1600 results appended to winnerList.
 * onResponse re-sends the cached request for a code, and isRequesting is true from the moment a
 * draw is sent until its 1598 result arrives or is skipped.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.lottery.response.ChannelRequest;
import com.sylevo.lottery.response.CodeQuery;
import com.sylevo.lottery.response.FlagRequest2;
import com.sylevo.lottery.response.RegisterRequest;
import com.sylevo.response.AwardAddressResponse;
import com.sylevo.response.RaffleCountResponse;
import com.sylevo.response.RaffleResponse;
import com.sylevo.response.WinRaffleResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.MatchNotice;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.RandomNumbers;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * 积分抽奖
 */
public class MatchraffleActivity extends BaseActivity implements
		View.OnClickListener {

	LinearLayout raffleParent;
	LinearLayout winLotteryParent;
	PullToRefreshListView winLotteryList;
	FrameLayout raffleFrame;
	/**
	 * Filled in onCreate in the child order of raffleFrame's rows; onResult indexes it with
	 * pigIndex, so this order decides which cell shows the won prize and which cell is slot 7.
	 */
	ArrayList<TextView> pigViews; // 猪的视图

	TextView consumeText; // 抽奖消耗
	TextView raffleTabText; // 抽奖
	TextView winLotteryTabText; // 获奖中奖
	LinearLayout raffleTab;
	LinearLayout winLotteryTab;
	LinearLayout tabBackground;
	LinearLayout jifenLayout;

	// 抽奖
	TextView integralText; // 积分
	TextView raffleCountText; // 抽奖次数
	LinearLayout afterRaffleLayout; // 抽奖后中间布局
	TextView raffleResultText; // 中奖信息
	TextView notEnoughText; // 不足100积分

	/**
	 * Hides both views first so that only one ends up visible. With integral 80 only notEnoughText
	 * shows; with 150 the count layout shows raffleCount. The 100 threshold matches the cost text
	 * set in onCreate.
	 */
	private void updateScoreView() {
		integralText.setText("" + integral);
		notEnoughText.setVisibility(View.GONE);
		raffleCountLayout.setVisibility(View.GONE);
		if (integral < 100) {
			notEnoughText.setVisibility(View.VISIBLE);
		} else {
			raffleCountLayout.setVisibility(View.VISIBLE);
			raffleCountText.setText("" + raffleCount);
		}
	}

	private ArrayList<TextView> getPigViews() {
		if (pigViews == null) {
			pigViews = new ArrayList<TextView>();
		}
		return pigViews;
	}

	// 获奖中奖
	ListRefreshHelper winLotteryRefresher;
	int pendingCount;
	/**
	 * 1 means the raffle tab and 2 the winner list; switchTab ignores other values except for
	 * hiding both panels.
	 */
	byte tabType; // 哪个列表

	/**
	 * 切换Tab
	 */
	private void switchTab(byte type) {
		tabType = type;
		raffleParent.setVisibility(View.GONE);
		winLotteryParent.setVisibility(View.GONE);

		// Both panels were hidden above, so exactly one is visible for type 1 or 2.
		if (tabType == 1) {
			tabBackground
					.setBackgroundResource(R.drawable.ll_back_matchraffle_choujiang);
			raffleTabText.setTextColor(Color.WHITE);
			winLotteryTabText.setTextColor(Color.BLACK);
			raffleParent.setVisibility(View.VISIBLE);
		} else if (tabType == 2) {
			tabBackground
					.setBackgroundResource(R.drawable.ll_back_matchraffle);
			winLotteryParent.setVisibility(View.VISIBLE);
			raffleTabText.setTextColor(Color.BLACK);
			winLotteryTabText.setTextColor(Color.WHITE);
			// Only the first visit with an empty list fetches from page one; later visits just
			// redraw the adapter without a new request.
			if (getWinnerList().size() == 0) {
				requestWinnerList(true);
			} else
				winnerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Overwritten by the 1601 and 1598 results; until then updateScoreView is never called, so the
	 * views keep their layout text.
	 */
	int integral = 0;
	int raffleCount = 3; // 剩余次数
	ArrayList<MatchNotice> winnerList; // 中奖名单
	MatchraffleAdapter winnerAdapter; // 中奖名单适配器
	/**
	 * Stays -1 until startRaffle stores the tapped cell's index.
	 */
	int pigIndex = -1;
	boolean isRequesting = false;
	/**
	 * Serves both as the page size sent in FlagRequest2.mode and as the threshold for deciding
	 * whether another page exists.
	 */
	final byte pageSize = 20;
	/**
	 * Reset to 0 by requestWinnerList(true) and incremented on each 1600 result, while each
	 * request asks for pageNumber + 1. Example: reset gives 0, so level 1 is requested; the result
	 * makes it 1, so the next request asks for level 2.
	 */
	private byte pageNumber = 1;
	/** 抽奖 布局 */
	LinearLayout raffleCountLayout;
	TextView changeMoneyText;

	/**
	 * Appends rept copies of the same string; a rept of zero or less appends nothing.
	 */
	private static void addRepeated(ArrayList<String> sequence,
			String original, int rept) {
		for (int i = 0; i < rept; i++)
			sequence.add(original);
	}

	public final ArrayList<MatchNotice> getWinnerList() {
		if (winnerList == null) {
			winnerList = new ArrayList<MatchNotice>();
		}
		return winnerList;
	}

	Handler raffleHandler = new MatchraffleDismissHandler(this);
	private AlarmDialog2 tipDialog;
	private AlarmDialog2 confirmDialog;

	/**
	 * Created once on first use and reused after that, so every tip shares one dialog instance.
	 */
	public final AlarmDialog2 getTipDialog() {
		if (tipDialog == null) {
			tipDialog = new AlarmDialog2(MatchraffleActivity.this, 2,
					new MatchraffleDefaultDialogListener(this), "提示", "");
		}
		return tipDialog;
	}

	public final AlarmDialog2 getConfirmDialog() {
		if (confirmDialog == null) {
			confirmDialog = new AlarmDialog2(MatchraffleActivity.this,
					new MatchraffleGiveUpDialogListener(this));
		}
		return confirmDialog;
	}

	/**
	 * After a draw it receives what 1 with {prizeName, true name, mobile}, or an empty what 2,
	 * three seconds after the result.
	 */
	Handler resultHandler = new MatchrafflePrizeHandler(this);
	ListActionCallback pullListener = new MatchraffleDefaultCallback(this);
	boolean isFirst = true;

	/**
	 * 随机切换高亮的图片
	 */
	public final void shufflePig() {
		// Draws from 1 to 14 and redraws until the value differs from lastPig, so the same cell is
		// never highlighted twice in a row. Because lastPig starts at 0, the first draw never
		// repeats.
		Random rand = new Random();
		newPig = rand.nextInt(14) + 1;
		while (newPig == lastPig) {
			newPig = rand.nextInt(14) + 1;
		}
		updatePigImages(newPig, lastPig);
		lastPig = newPig;
	}

	int newPig = 0;

	/** 修改抽奖小朋友图片 */
	private void updatePigImages(int newIndex, int oldIndex) {
		if (newIndex != 0) {
			for (int i = 1; i <= 14; i++) {
				if (newIndex == i) {
					if (i == 1) {
						pigOne.setBackgroundResource(R.drawable.random_bg_four);
					} else if (i == 2) {
						pigTwo.setBackgroundResource(R.drawable.random_bg_three);
					} else if (i == 3) {
						pigThree.setBackgroundResource(R.drawable.random_bg_four);
					} else if (i == 4) {
						pigFour.setBackgroundResource(R.drawable.random_bg_two);
					} else if (i == 5) {
						pigFive.setBackgroundResource(R.drawable.random_bg_one);
					} else if (i == 6) {
						pigSix.setBackgroundResource(R.drawable.random_bg_three);
					} else if (i == 7) {
						pigSeven.setBackgroundResource(R.drawable.random_bg_three);
					} else if (i == 8) {
						pigEight.setBackgroundResource(R.drawable.random_bg_one);
					} else if (i == 9) {
						pigNine.setBackgroundResource(R.drawable.random_bg_one);
					} else if (i == 10) {
						pigTen.setBackgroundResource(R.drawable.random_bg_four);
					} else if (i == 11) {
						pigEleven.setBackgroundResource(R.drawable.random_bg_two);
					} else if (i == 12) {
						pigTwelve.setBackgroundResource(R.drawable.random_bg_three);
					} else if (i == 13) {
						pigThirteen.setBackgroundResource(R.drawable.random_bg_one);
					} else if (i == 14) {
						pigFourteen.setBackgroundResource(R.drawable.random_bg_four);
					}
				}
			}
		}
		if (oldIndex != 0) {
			for (int i = 1; i <= 14; i++) {
				if (oldIndex == i) {
					if (i == 1) {
						pigOne.setBackgroundResource(R.drawable.pig3);
					} else if (i == 2) {
						pigTwo.setBackgroundResource(R.drawable.pig4);
					} else if (i == 3) {
						pigThree.setBackgroundResource(R.drawable.pig3);
					} else if (i == 4) {
						pigFour.setBackgroundResource(R.drawable.pig1);
					} else if (i == 5) {
						pigFive.setBackgroundResource(R.drawable.pig2);
					} else if (i == 6) {
						pigSix.setBackgroundResource(R.drawable.pig4);
					} else if (i == 7) {
						pigSeven.setBackgroundResource(R.drawable.pig4);
					} else if (i == 8) {
						pigEight.setBackgroundResource(R.drawable.pig2);
					} else if (i == 9) {
						pigNine.setBackgroundResource(R.drawable.pig2);
					} else if (i == 10) {
						pigTen.setBackgroundResource(R.drawable.pig3);
					} else if (i == 11) {
						pigEleven.setBackgroundResource(R.drawable.pig1);
					} else if (i == 12) {
						pigTwelve.setBackgroundResource(R.drawable.pig4);
					} else if (i == 13) {
						pigThirteen.setBackgroundResource(R.drawable.pig2);
					} else if (i == 14) {
						pigFourteen.setBackgroundResource(R.drawable.pig3);
					}
				}
			}
		}
	}

	/** 恢复所有猪的图片 */
	static void restorePigViews(MatchraffleActivity activity) {
		// Passes false, so cells get their plain pig drawables rather than the _bg variants.
		activity.resetPigViews(false);
	}

	/** 恢复指定位置的猪的图片 */
	static void restorePigImage(MatchraffleActivity activity, int index) {
		activity.updatePigImages(0, index);
	}

	/** 记录所选位置并发送抽奖请求 */
	static void startRaffle(MatchraffleActivity activity, int index) {
		// onResult reads this index at the 1598 result to decide which cell shows the prize, so it
		// must be set before the query is sent.
		activity.pigIndex = index;
		CodeQuery codeQuery = new CodeQuery(activity.getDataCallback(),
				ClientConfig.getInstance());
		codeQuery.setCode(activity.getLoginUsername());
		activity.requestSender.send(activity.getClass().getName(), codeQuery);
		activity.isRequesting = true;
	}

	/**
	 * 判断后缀是否不同
	 * 
	 * @param orig
	 *            原来
	 * @param dest
	 *            现在
	 * @return boolean
	 */
	public static boolean isDifferentAfterPrefix(String orig, String dest) {
		// Compares everything from index 5 onward; either string being shorter than 5 characters
		// throws StringIndexOutOfBoundsException. For example, "abcde12" and "vwxyz12" give false.
		return !(orig.substring(5).equals(dest.substring(5)));
	}

	int lastPig = 0;

	/**
	 * Chooses the drawable from the view's plain tag, which is separate from the keyed index tag
	 * set in onCreate. Only cells whose tag is pig1 to pig4 have their text cleared; cells without
	 * a tag keep their text.
	 */
	private void resetPigViews(boolean setEnable) {
		int size = getPigViews().size();
		for (int i = 0; i < size; i++) {
			TextView pig = getPigViews().get(i);
			if (pig.getTag() != null) {
				if (pig.getTag().toString().equals("pig1")) {
					pig.setBackgroundResource(setEnable ? R.drawable.pig1_bg
							: R.drawable.pig1);
				} else if (pig.getTag().toString().equals("pig2")) {
					pig.setBackgroundResource(setEnable ? R.drawable.pig2_bg
							: R.drawable.pig2);
				} else if (pig.getTag().toString().equals("pig3")) {
					pig.setBackgroundResource(setEnable ? R.drawable.pig3_bg
							: R.drawable.pig3);
				} else if (pig.getTag().toString().equals("pig4")) {
					pig.setBackgroundResource(setEnable ? R.drawable.pig4_bg
							: R.drawable.pig4);
				}
				pig.setText("");
			}
		}
	}

	Handler winLotteryHandler = new MatchraffleRollHandler(this);
	int pendingIndex = 0;

	@Override
	public final void onResult(int what, Message mgs) {
		if (what == 1601) {
			// A 1601 result carries the server's remaining draws and points.
			RaffleCountResponse data = (RaffleCountResponse) mgs.obj;
			raffleCount = data.remainingDraws;
			integral = data.userPoints;
			updateScoreView();
		} else if (what == 1598) {
			isRequesting = false; // 已经请求完毕
			RaffleResponse data = (RaffleResponse) mgs.obj;
			// Any status other than "1" (won) or "2" (not won) only shows prizeInfo; the cells and
			// overlay stay untouched.
			if (!data.prizeStatus.equals("1") && !data.prizeStatus.equals("2")) {
				showLongToast(data.prizeInfo);
				return;
			}
			// Copies of each prize make up the pool. For example, "50积分&100积分&200积分&X" yields 3 +
			// 2 + 1 + 1 = 7 entries.
			ArrayList<String> currentLevels = new ArrayList<String>(); // 奖品组分配（13个）
			String[] levels = data.allPrizes.split("&");
			for (String level : levels) {
				if (level.equals("50积分")) {
					addRepeated(currentLevels, level, 3);
				} else if (level.equals("100积分")) {
					addRepeated(currentLevels, level, 2);
				} else if (level.equals("200积分")) {
					addRepeated(currentLevels, level, 1);
				} else {
					addRepeated(currentLevels, level, 1);
				}
			}
			// Slot 7 is never used as the prize cell. It is replaced by the first value from
			// randomExcluding(1, 14, 7), or by 3 if that call throws.
			if (pigIndex == 7) {
				try {
					pigIndex = RandomNumbers.randomExcluding(1, 14, 7)[0];// 随机选择Index
				} catch (Exception e) {
					pigIndex = 3;
				}
			}
			resetPigViews(true);
			// 设置获奖文字
			if (data.prizeStatus.equals("1")) {
				// One matching copy of the won prize leaves the pool so that it is not shown again
				// as a decoy.
				getPigViews().get(pigIndex)
						.setText(data.prizeName);
				int size = currentLevels.size();
				for (int x = 0; x < size; x++) {
					if (currentLevels.get(x).equals(data.prizeName)) {
						currentLevels.remove(x);
						break;
					}
				}
			}

			// 最多保留13个奖品
			if (currentLevels.size() > 13) {
				while (currentLevels.size() > 13) {
					currentLevels.remove(0);
				}
			}
			// Any exception here returns before the overlay and delayed message, although
			// isRequesting was already cleared above.
			try {

				int sizes = getPigViews().size();
				int[] randoms = RandomNumbers.randomExcluding(
						currentLevels.size(), 15, 7, pigIndex);
				// Cells picked in randoms take a unique label from the pool; the rest show "谢谢参与",
				// except slot 7, which stays blank, and a won chosen cell, which keeps its prize.
				for (int i = 0; i < sizes; i++) {
					if (LotteryUtils.containsInt(i, randoms)) {
						// Each selected cell takes a random remaining entry, which is then removed
						// so no label repeats. Once the pool is empty, further selected cells keep
						// the blank text left by resetPigViews.
						int size = currentLevels.size();
						if (size > 0) {
							int index = RandomNumbers
									.randomUniqueIndices(1, size)[0];
							getPigViews().get(i)
									.setText(currentLevels.get(index));
							currentLevels.remove(index);
						}
					} else if (!(i == pigIndex && data.prizeStatus.equals("1"))) {
						if (i != 7)
							getPigViews().get(i).setText("谢谢参与");
						else
							getPigViews().get(i).setText("");
					}
				}
			} catch (Exception e) {
				return;
			}
			String tips = "";
			if (data.prizeStatus.equals("1")) {
				// A prizeType other than 1 or 2 leaves tips empty and posts no delayed message.
				if (data.prizeType == 1) {
					tips = "恭喜中奖";
					Message msg = new Message();
					msg.what = 1;
					msg.obj = new String[] { data.prizeName, getLoginTrueName(),
							getMobile() };
					resultHandler.sendMessageDelayed(msg, 3 * 1000);
				} else if (data.prizeType == 2) {
					tips = "恭喜中奖\n" + data.prizeName;
					resultHandler.sendEmptyMessageDelayed(2, 3 * 1000);
				}
			} else {
				tips = "谢谢参与";
				resultHandler.sendEmptyMessageDelayed(2, 3 * 1000);
			}
			raffleResultText.setText(tips);
			afterRaffleLayout.setVisibility(View.VISIBLE);
			// The score shown after a draw comes from this response, not from a local deduction.
			integral = data.points;
			raffleCount = data.remainingCount;
			updateScoreView();
		} else if (what == 1602) {
			AwardAddressResponse awardAddressResponse = (AwardAddressResponse) mgs.obj;
			// Only status "0000" shows the confirmation dialog; any other status is ignored
			// without feedback.
			if (awardAddressResponse.awardStatus.equals("0000")) {
				new AlarmDialog2(context, 2,
						new MatchraffleCancelDialogListener(this), "已提交",
						"我们会尽快把奖品发出请耐心等待~").show();
			}
		} else if (what == 1600) {
			WinRaffleResponse data = (WinRaffleResponse) mgs.obj;
			// The page counter moves forward before the items are appended. more is true only for
			// a full page, so 20 items allow another load while 7 end the list.
			pageNumber++;
			boolean more = data.getRaffleItems().size() >= pageSize;
			int sizes = data.getRaffleItems().size();
			for (int i = 0; i < sizes; i++) {
				getWinnerList().add(data.getRaffleItems().get(i));
			}
			winLotteryRefresher.updateData(more, getWinnerList());
		}
	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean isOnExit) {
		// Clears the flag for a skipped draw result too, so isRequesting does not stay true
		// without a response.
		if (what == 1598) {
			isRequesting = false;
		}
	}

	@Override
	public final void onResponse(int what, Message msg) {
		// Nothing is re-sent when no cached request exists for the code; otherwise the cached
		// request is cast to the type tied to that code and sent again.
		BaseResponse response = this.getCacheFor(what);
		if (response == null) {
			return;
		}
		switch (what) {
		case 1601:
			ChannelRequest channelReq = (ChannelRequest) response;
			requestSender.send(getClass().getName(), channelReq);
			break;
		case 1602:
			RegisterRequest regReq = (RegisterRequest) response;
			requestSender.send(getClass().getName(), regReq);
			break;
		case 1600:
			FlagRequest2 feedbackReq = (FlagRequest2) response;
			requestSender.send(getClass().getName(), feedbackReq);
			break;
		case 1598:
			CodeQuery codeQuery = (CodeQuery) response;
			requestSender.send(getClass().getName(), codeQuery);
			break;
		}
	}

	public final void requestWinnerList(boolean resetPage) {
		if (resetPage) {
			// Page 0 here makes the request below ask for level 1.
			pageNumber = 0;
		}
		FlagRequest2 request = new FlagRequest2(getDataCallback(),
				ClientConfig.getInstance());
		request.level = (byte) (pageNumber + 1);
		request.mode = pageSize;
		requestSender.send(getClass().getName(), request);
	}

	TextView pigOne;
	TextView pigTwo;
	TextView pigThree;
	TextView pigFour;
	TextView pigFive;
	TextView pigSix;
	TextView pigSeven;
	TextView pigEight;
	TextView pigNine;
	TextView pigTen;
	TextView pigEleven;
	TextView pigTwelve;
	TextView pigThirteen;
	TextView pigFourteen;

	@Override
	public void onClick(View v) {
		if (v.equals(raffleTab)) {
			switchTab((byte) 1);
		} else if (v.equals(winLotteryTab)) {
			switchTab((byte) 2);
		} else if (v.equals(afterRaffleLayout)) {// 抽奖后覆盖布局的点击按钮
		} else if (v.equals(layout.rightImageButton)) {// 右边菜单的点击按钮
			startActivity(new Intent(context, ShuoMing_Jifen.class));
		} else if (v.equals(jifenLayout)) {// 积分明细
			// Passes the current points as a string, so it reflects the last value set by a 1601
			// or 1598 result.
			startActivity(MyJifenDetails.createIntent(context, "" + integral));
		} else if (v.equals(changeMoneyText)) {// 积分兑换
			startActivity(MyJifenExchange.newIntent(context, "" + integral));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matchraffle);
		setCenterTitle("积分");
		setBackButton(titleLeftClick);
		setTitleImageButton(R.drawable.right_macf, this);
		consumeText = (TextView) findViewById(R.id.matchraffle_consume);
		changeMoneyText = (TextView) findViewById(R.id.change_money_tv);
		raffleTabText = (TextView) findViewById(R.id.matchraffle_tv_raffle);
		winLotteryTabText = (TextView) findViewById(R.id.matchraffle_tv_winlottery);
		raffleTab = (LinearLayout) findViewById(R.id.matchraffle_ll_raffle);
		winLotteryTab = (LinearLayout) findViewById(R.id.matchraffle_ll_winlottery);
		tabBackground = (LinearLayout) findViewById(R.id.ll_back_maf);
		jifenLayout = (LinearLayout) findViewById(R.id.jifen_ll);
		raffleParent = (LinearLayout) findViewById(R.id.matchraffle_lin_parentraffle);
		winLotteryParent = (LinearLayout) findViewById(R.id.matchraffle_lin_parentwinlottery);
		winLotteryList = (PullToRefreshListView) findViewById(R.id.matchraffle_lv_winlottery);
		raffleFrame = (FrameLayout) findViewById(R.id.matchraffle_frame_raffle);
		integralText = (TextView) findViewById(R.id.matchraffle_tv_integral);
		raffleCountText = (TextView) findViewById(R.id.matchraffle_tv_rafflecount);
		afterRaffleLayout = (LinearLayout) findViewById(R.id.matchraffle_lin_afterraffle);
		raffleResultText = (TextView) findViewById(R.id.matchraffle_tv_raffleresult);
		notEnoughText = (TextView) findViewById(R.id.matchraffle_tv_notenoughmatch);
		raffleCountLayout = (LinearLayout) findViewById(R.id.matchraffle_lin_rafflecount);

		pigOne = (TextView) findViewById(R.id.img_one);
		pigTwo = (TextView) findViewById(R.id.img_two);
		pigThree = (TextView) findViewById(R.id.img_three);
		pigFour = (TextView) findViewById(R.id.img_four);
		pigFive = (TextView) findViewById(R.id.img_five);
		pigSix = (TextView) findViewById(R.id.img_six);
		pigSeven = (TextView) findViewById(R.id.img_seven);
		pigEight = (TextView) findViewById(R.id.img_eight);
		pigNine = (TextView) findViewById(R.id.img_nine);
		pigTen = (TextView) findViewById(R.id.img_ten);
		pigEleven = (TextView) findViewById(R.id.img_eleven);
		pigTwelve = (TextView) findViewById(R.id.img_twelfth);
		pigThirteen = (TextView) findViewById(R.id.img_thirteen);
		pigFourteen = (TextView) findViewById(R.id.img_fourteen);

		afterRaffleLayout.setVisibility(View.GONE);
		afterRaffleLayout.setOnClickListener(this);

		// 为每只猪增加监听
		if (raffleFrame.getChildCount() > 0) {
			int childCount = raffleFrame.getChildCount();
			for (int i = 0; i < childCount; i++) {
				LinearLayout pigView = (LinearLayout) raffleFrame.getChildAt(i);
				if (pigView.getChildCount() > 0) {
					int grandChildCount = pigView.getChildCount();
					for (int j = 0; j < grandChildCount; j++) {
						TextView pig = (TextView) pigView.getChildAt(j);
						pig.setTag(R.id.tag_matchraffle_pigindex, i * 3 + j);
						getPigViews().add(pig);
						pig.setOnClickListener(new MatchrafflePigClickListener(
								this, pig));
					}
				}
			}
		}

		// 实例化winnerAdapter
		winnerAdapter = new MatchraffleAdapter(this);

		// 为每个Tab绑定事件
		raffleTab.setOnClickListener(this);
		winLotteryTab.setOnClickListener(this);
		jifenLayout.setOnClickListener(this);
		changeMoneyText.setOnClickListener(this);
		changeMoneyText.setVisibility(View.VISIBLE);

		winLotteryRefresher = new ListRefreshHelper((byte) 0x10,
				winLotteryList, winnerAdapter, pullListener);
		winLotteryRefresher.setAutoLoad(true);

		// Shows the raffle panel before any data arrives; the points stay unset until the
		// ChannelRequest below returns as code 1601.
		switchTab((byte) 1);

		consumeText.setText(Html
				.fromHtml("每次抽奖消耗<font color='red'>100</font>积分"));

		ChannelRequest channelRequest = new ChannelRequest(getDataCallback(),
				ClientConfig.getInstance());
		channelRequest.setChannel(getLoginUsername());
		requestSender.send(getClass().getName(), channelRequest);
	}

}
