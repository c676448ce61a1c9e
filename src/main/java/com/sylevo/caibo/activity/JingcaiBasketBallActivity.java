package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.data.ZucaiOptionData;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.SelectableItem;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.lottery.response.NoticeRequest;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.response.BettingGameInfo;
import com.sylevo.betting.BettingCalculator;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.ScoreRules;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.LotteryUtils;
import com.zentarex.control.ChuanfaDialog2;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;
import com.zentarex.control.BetCallback;
import com.zentarex.widget.MatchOptionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JingcaiBasketBallActivity extends ZucaiLotteryActivity implements View.OnClickListener {
	static int MAX_SELECT_TOTAL = 10;
	static int MAX_SELECT_PER_GROUP = 5;
	/**
	 * Modes for refreshChuanSelection: mode 0 makes each pass-type option's enabled flag copy its
	 * selected flag and then refreshes the button, and mode 1 clears the selected flag on every
	 * option that is not enabled.
	 */
	static int MODE_SELECT_ALL = 0;
	static int MODE_CLEAR_UNCHOSEN = 1;
	/**
	 * Caps on how many tickets may be marked valid (shown as 胆): 7 for plays 11, 12 and 14 and for
	 * mixed play without score-difference picks, and 3 once score difference is involved;
	 * maxAllowedSelects chooses between them.
	 */
	static int MAX_SINGLE_PLAY_SELECTS = 7;
	static int MAX_SCORE_DIFF_SELECTS = 3;
	/**
	 * Adapter for the list view; refreshMatchList gives it a filtered copy of matchGroups, so its
	 * matchGroups and this field's list can differ.
	 */
	JingcaiBasketAdapter adapter;
	TextView countText;
	TextView moneyText;
	TextView leftTitleText;
	TextView rightTitleText;
	TextView countLabelText;
	Button okButton;
	Button clearButton;
	Button chuanfaButton;
	ExpandableListView matchListView;
	/**
	 * Full, unfiltered group list, including the two blank closed groups that loadMatches puts at
	 * the top; picks are read from here, not from the adapter's copy.
	 */
	ArrayList<TicketGroup> matchGroups;
	/**
	 * Six score-difference options each for home and away wins, indexed 0 to 5; fillScoreOptions
	 * and fillOddsState rewrite their notes and picks from one ticket at a time, so their content
	 * belongs to whichever ticket last opened a dialog.
	 */
	ArrayList<BetOption> homeWinItems;
	ArrayList<BetOption> awayWinItems;
	/**
	 * Six mixed-play options, indexed as indexForButton maps the dialog buttons: 0-1 win/lose, 2-3
	 * handicap win/lose, 4-5 big/small.
	 */
	ArrayList<BetOption> handicapItems;
	/**
	 * Pass-type choices such as "2串1"; ChuanfaDialog2 receives this same list in onCreate, so it
	 * is cleared and refilled in place rather than replaced.
	 */
	ArrayList<SelectableItem> chuanOptions;
	ArrayList<String> leagueNames2;
	/**
	 * Read from the "yuce" extra; when true the OK button reads 发表 and onClick submits nothing.
	 */
	boolean isPrediction;
	LinearLayout predictLayout;
	LinearLayout noDataLayout;
	EditText predictEdit;
	String shareText;
	LinearLayout winLoseTitleBar;
	int contentWidth;
	MultiScreeningDialog matchSelectDialog;
	MultiScreeningDialog playTypeDialog;
	/**
	 * Index 0 is the 让分 group (home or away handicap) read by isOddsAllowed, and index 1 is the
	 * league group read by refreshMatchList; onCreate adds them in that order.
	 */
	ArrayList<ScreeningGroup> filterGroups = new ArrayList<ScreeningGroup>();
	Handler delayedHandler = new BasketBallDelayHandler(this);
	BettingGameInfo matchData;
	/**
	 * Split by LotteryUtils.splitDateWeekday, whose first part goes into request parameters and
	 * the buy-together intent.
	 */
	String systemTimes;
	/**
	 * arg2 of the last list response, later passed to loadMatches to check that the data belongs
	 * to the current play.
	 */
	int sourceType;
	/**
	 * Set to false by rebuildChuanOptions when mixed play with score-difference picks leaves no
	 * pass type while valid tickets exist; the chuanfa button then shows a limit toast instead of
	 * the dialog.
	 */
	boolean allowSingleBet = true;
	byte playType;
	boolean autoRefresh = false;

	/** 比赛列表请求已发出、尚未返回 */
	boolean isRequesting;
	ArrayList<BetTicket> selectedMatches;
	BettingCalculator dataManager;
	ArrayList<String> chuanfaNames;
	/**
	 * Indexes stored by canAddMatch when an appended page starts with a match already present in
	 * an open group.
	 */
	ArrayList<Integer> excludedIndexes = new ArrayList<Integer>();
	/**
	 * Four flags per play type, all true at start; mixedPlayStates reads the entry for 18.
	 */
	HashMap<Byte, boolean[]> playCheckStates = new HashMap<Byte,boolean[]>();
	ChuanfaDialog2 passTypeDialog;
	EventCallback playListener = new BasketBallSwitchCallback(this);
	EventCallback oddsListener = new BasketBallModeCallback(this);
	View.OnClickListener betOptionClickListener = new BasketBallToggleClickListener(this);
	/**
	 * Created once in onCreate and installed as the shared calculator's handler, so results of
	 * dataManager.calculate come back to this screen; onDestroy detaches it.
	 */
	private BaseMessageCallback pendingDataCallback = null;
	Handler uiHandler = new BasketBallRefreshHandler(this);
	private View.OnClickListener bottomClickListener = new BasketBallOptionClickListener(this);
	BetCallback filterSelectListener = new BasketBallRefreshCallback(this);

	/**
	 * Builds a launch intent for normal mode: ischaodan is false, so onCreate restores the
	 * remembered play type and requests the list at once; "yuce" is absent and therefore reads as
	 * false.
	 */
	public static Intent createIntent(Context c, String systemtimes, boolean ishemai) {
		Intent i = new Intent(c, JingcaiBasketBallActivity.class);
		Bundle bd = new Bundle();
		bd.putString("systemtimes", systemtimes);
		bd.putBoolean("ischaodan", false);
		bd.putBoolean("ishemai", ishemai);
		i.putExtras(bd);
		return i;
	}

	/**
	 * Builds an intent for isChecked mode carrying earlier picks; onCreate flips the sign of
	 * playType to single betting when selectedChuanfa is null or empty.
	 */
	public static Intent createIntentWithSelection(Context c, String systemtimes, boolean ischaodan, ArrayList<BetTicket> selectedmatches, ArrayList<String> selectedChuanfa, byte playType) {
		Intent i = new Intent(c, JingcaiBasketBallActivity.class);
		Bundle bd = new Bundle();
		bd.putBoolean("yuce", false);
		bd.putString("systemtimes", systemtimes);
		bd.putBoolean("ischaodan", ischaodan);
		bd.putSerializable("selectedmatch", selectedmatches);
		bd.putSerializable("selectedchuanfa", selectedChuanfa);
		bd.putByte("playtype", playType);
		i.putExtras(bd);
		return i;
	}

	@Override
	public final void prepareData() {
		buildMenu(true, false, false, true);
	}

	/**
	 * Copies fixed positions of a split row into the ticket; the row needs at least 16 fields, and
	 * fields 20 and 21 are read only when present. checked becomes hot: loadMatches passes true
	 * (bettable rows) and appendMatches passes false, and rows with hot false show their outcome
	 * from timeLimit and rawData instead of buttons.
	 */
	private static BetTicket parseMatchItem(BetTicket chooseBean, String[] matchInfo, boolean checked) {
		chooseBean.matchNumber = matchInfo[0];
		chooseBean.sequence = matchInfo[1];
		chooseBean.extra = matchInfo[2];
		chooseBean.tag = matchInfo[3];
		chooseBean.label = matchInfo[5];
		chooseBean.matchKey = matchInfo[8];
		chooseBean.selection = matchInfo[11];
		chooseBean.rawData = matchInfo[12];
		chooseBean.timeLimit = matchInfo[14];
		chooseBean.summary = matchInfo[15];
		if (matchInfo.length > 20) {
			chooseBean.memo = matchInfo[20];
		}
		if (matchInfo.length > 21) {
			chooseBean.groupKey = matchInfo[21];
		}
		chooseBean.hot = checked;
		return chooseBean;
	}

	/**
	 * Each selected option gives delimiter + label + ","; the last comma is then cut off. For
	 * delimiter "主胜" with labels "A" and "B" selected the result is "主胜A,主胜B"; with nothing
	 * selected it is "".
	 */
	public static String joinSelectedItems(String delimiter, ArrayList<BetOption> items) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < items.size(); i++) {
			BetOption item = items.get(i);
			if (item.isSelected()) {
				buffer.append(delimiter + item.getLabel() + ",");
			}
		}
		return buffer.toString().equals("") ? "" : buffer.toString().substring(0, buffer.length() - 1);
	}

	/**
	 * Mode 0 applies the dialog's choices (enabled mirrors selected, then the button text and
	 * calculation refresh); mode 1 drops selections that were never applied, before the dialog is
	 * shown again.
	 */
	private void refreshChuanSelection(int mode) {
		if (mode == MODE_SELECT_ALL) {
			for (int i = 0; i < getChuanOptions().size(); i++) {
				SelectableItem item = getChuanOptions().get(i);
				if (item.isSelected()) {
					item.setEnabled(true);
				} else {
					item.setEnabled(false);
				}
			}
			updateChuanButtonText();
		} else if (mode == MODE_CLEAR_UNCHOSEN) {
			for (int i = 0; i < getChuanOptions().size(); i++) {
				SelectableItem item = getChuanOptions().get(i);
				if (!item.isEnabled()) {
					item.setSelected(false);
				}
			}
		}
	}
	/**
	 * Text colour and background depend on whether the matching handicapItems entry is selected
	 * and whether the button is enabled; the first character of text chooses the colour family (主
	 * orange, 让 green, 大 or 小 blue). The overlay image is touched only on disabled buttons, where
	 * it shows exactly when the option is selected.
	 */
	private void styleBetButton(Button btn, String text, boolean enabled, ImageView overlay) {
		btn.setTextColor(getSelectionAt(btn.getId()).isSelected() ? (enabled ? getColorRes(R.color.white) : getColorRes(R.color.red)) : (enabled ? getColorRes(R.color.black) : Color.GRAY));
		if (text.startsWith("主")) {
			btn.setBackgroundResource(getSelectionAt(btn.getId()).isSelected() ? (enabled ? R.drawable.jcbetbtn_orangesolid : R.drawable.jcbetbtn_btn_gray) : (enabled ? R.drawable.jcbetbtn_orangestroke : R.drawable.touzhu_hui));
		} else if (text.startsWith("让")) {
			btn.setBackgroundResource(getSelectionAt(btn.getId()).isSelected() ? (enabled ? R.drawable.jcbetbtn_greensolid : R.drawable.jcbetbtn_btn_gray) : (enabled ? R.drawable.jcbetbtn_greenstroke : R.drawable.touzhu_hui));
		} else if (text.startsWith("大") || text.startsWith("小")) {
			btn.setBackgroundResource(getSelectionAt(btn.getId()).isSelected() ? (enabled ? R.drawable.jcbetbtn_bluesolid : R.drawable.jcbetbtn_btn_gray) : (enabled ? R.drawable.jcbetbtn_bluestroke : R.drawable.touzhu_hui));
		}
		if ((overlay != null) && !enabled) {
			overlay.setVisibility(getSelectionAt(btn.getId()).isSelected() ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Sets enabled state and picks the colour to match it.
	 */
	private static void setTextEnabledColor(TextView textView, boolean enabled, int normalColor, int disabledColor) {
		textView.setEnabled(enabled);
		if (!enabled) {
			textView.setTextColor(disabledColor);
		} else {
			textView.setTextColor(normalColor);
		}
	}

	/**
	 * Rebuilds matchGroups and league names from a response, but only if sourceType equals the
	 * absolute play type; otherwise both lists stay empty and only the blank groups and display
	 * steps run.
	 */
	private void loadMatches(BettingGameInfo matchData, int sourceType) {
		if (matchData.matches.size() == 0) {
			showLongToast("赛程更新中，请稍后再试...");
		}
		getLeagueNames().clear();
		getMatchGroups().clear();
		String[] split;
		// Plays 11, 12 and 14 split field 9 on a space into betNote and matchNote, while 13 and 18
		// keep field 9 whole as rawText.
		if ((sourceType == LotteryUtils.abs(playType)) && ((LotteryUtils.abs(playType) == 11) || (LotteryUtils.abs(playType) == 14) || (LotteryUtils.abs(playType) == 12))) {
			for (int i = 0; i < matchData.matches.size(); i++) {
				BetTicket chooseBean = new BetTicket();
				split = matchData.matches.get(i).split("\\|\\|");
				parseMatchItem(chooseBean, split, true);
				chooseBean.multiple = LotteryUtils.abs(playType);
				if (!getLeagueNames().contains(chooseBean.sequence)) {
					getLeagueNames().add(chooseBean.sequence);
				}
				String[] split2 = split[9].split(" ");
				if (split2.length >= 2) {
					chooseBean.betNote = split2[0];
					chooseBean.matchNote = split2[1];
				}
				addToGroup(chooseBean);
			}
		} else if ((sourceType == LotteryUtils.abs(playType)) && (LotteryUtils.abs(playType) == 13)) {
			for (int i = 0; i < matchData.matches.size(); i++) {
				BetTicket chooseBean = new BetTicket();
				String[] matchInfo = matchData.matches.get(i).split("\\|\\|");
				parseMatchItem(chooseBean, matchInfo, true);
				chooseBean.multiple = LotteryUtils.abs(playType);
				if (!getLeagueNames().contains(chooseBean.sequence)) {
					getLeagueNames().add(chooseBean.sequence);
				}
				chooseBean.rawText = matchInfo[9];
				addToGroup(chooseBean);
			}
		} else if ((sourceType == LotteryUtils.abs(playType)) && (LotteryUtils.abs(playType) == 18)) {
			for (int i = 0; i < matchData.matches.size(); i++) {
				BetTicket chooseBean = new BetTicket();
				String[] matchInfo = matchData.matches.get(i).split("\\|\\|");
				parseMatchItem(chooseBean, matchInfo, true);
				// Mixed rows carry two odds in field 16, which showMixedDialog shows in the odds
				// columns.
				if (matchInfo.length >= 17) {
					chooseBean.extraNote = matchInfo[16];
				}
				chooseBean.multiple = LotteryUtils.abs(playType);
				if (!getLeagueNames().contains(chooseBean.sequence)) {
					getLeagueNames().add(chooseBean.sequence);
				}
				chooseBean.rawText = matchInfo[9];
				addToGroup(chooseBean);
			}
		}
		// Clears the flag set by switchPlayType, marking the requested data as loaded.
		needsRefresh = false;
		// isChecked mode restores picks from the intent's selectedMatches; in pass mode it
		// rebuilds pass types and re-selects each one whose title is in chuanfaNames, while in
		// single mode it just recounts bets.
		if (isChecked()) {
			for (int i = 0; i < getMatchGroups().size(); i++) {
				TicketGroup group = getMatchGroups().get(i);
				for (int j = 0; j < group.getTicketCount(); j++) {
					restoreFromCache(group.getTicket(j), selectedMatches);
				}
			}
			if (playType > 0) {
				rebuildChuanOptions();
				//恢复传入的串法选择
				for (int i = 0; i < getChuanOptions().size(); i++) {
					SelectableItem item = getChuanOptions().get(i);
					if (chuanfaNames != null) {
						for (int j = 0; j < chuanfaNames.size(); j++) {
							if (chuanfaNames.get(j).equals(item.getTitle())) {
								item.setSelected(true);
								item.setEnabled(true);
							}
						}
					}
				}
				updateChuanButtonText();
			} else {
				startIdleTimer();
			}
		} else if (hasCachedSelection()) {
			ArrayList<BetTicket> selected = (ArrayList<BetTicket>) pendingTask.getPayload();
			int total = 0;
			for (int i = 0; i < getMatchGroups().size(); i++) {
				TicketGroup group = getMatchGroups().get(i);
				for (int j = 0; j < group.getTicketCount(); j++) {
					BetTicket ticket = group.getTicket(j);
					if (restoreFromCache(ticket, selected)) {
						++total;
					}
				}
			}
			rebuildChuanOptions();
			if (playType > 0) {
				updateChuanButtonText();
				if (getMatchGroups().size() > 0) {
					delayedHandler.sendEmptyMessageDelayed(1, 500L);
				}
			} else {
				startIdleTimer();
			}
			if ((total < selected.size()) && (total >= 0)) {
				showLongToast("未能全部恢复");
			}
		}
		// Two closed blank groups copying the first group's number, time and key are inserted at
		// index 0 with period -1 then -2, so the list starts [-2, -1, real groups]; appendMatches
		// later fills the group at selectedIndex, and canAddMatch skips these two by starting at
		// index 2.
		if (getMatchGroups().size() != 0) {
			TicketGroup group = getMatchGroups().get(0);
			for (int i = 0; i < 2; i++) {
				//在列表顶部插入两个空分组
				TicketGroup blank = new TicketGroup();
				blank.checked = false;
				blank.matchNumber = group.matchNumber;
				blank.setGroupTime(group.getGroupTime());
				blank.groupKey = group.groupKey;
				blank.setPeriod(-i - 1);
				getMatchGroups().add(0, blank);
			}
		}
		// refreshMatchList already calls expandGroups(0); the second call repeats the same
		// expansion on the new list.
		refreshMatchList();
		expandGroups(0);
	}

	static void applyPlayType(JingcaiBasketBallActivity activity, byte type) {
		activity.switchPlayType(type);
	}

	/**
	 * Marks a request as pending and sends it through shareCallback. Positive codes 11-14 and 18
	 * send with "gg", and -11 to -14 send the absolute code with "dg"; any other value sends
	 * nothing.
	 */
	static void requestMatches(JingcaiBasketBallActivity activity, byte type, String params) {
		activity.isRequesting = true;
		if (type == 11) {
			activity.requestSender.send(activity.getClass().getName(),
					RequestBuilder.build(activity.shareCallback, ClientConfig.getInstance(), (byte) 11, "-", "-", params, "gg"));
		} else if (type == 12) {
			activity.requestSender.send(activity.getClass().getName(),
					RequestBuilder.build(activity.shareCallback, ClientConfig.getInstance(), (byte) 12, "-", "-", params, "gg"));
		} else if (type == 13) {
			activity.requestSender.send(activity.getClass().getName(),
					RequestBuilder.build(activity.shareCallback, ClientConfig.getInstance(), (byte) 13, "-", "-", params, "gg"));
		} else if (type == 14) {
			activity.requestSender.send(activity.getClass().getName(),
					RequestBuilder.build(activity.shareCallback, ClientConfig.getInstance(), (byte) 14, "-", "-", params, "gg"));
		} else if (type == 18) {
			activity.requestSender.send(activity.getClass().getName(),
					RequestBuilder.build(activity.shareCallback, ClientConfig.getInstance(), (byte) 18, "-", "-", params, "gg"));
		} else if (type == -11) {
			activity.requestSender.send(activity.getClass().getName(),
					RequestBuilder.build(activity.shareCallback, ClientConfig.getInstance(), (byte) 11, "-", "-", params, "dg"));
		} else if (type == -12) {
			activity.requestSender.send(activity.getClass().getName(),
					RequestBuilder.build(activity.shareCallback, ClientConfig.getInstance(), (byte) 12, "-", "-", params, "dg"));
		} else if (type == -13) {
			activity.requestSender.send(activity.getClass().getName(),
					RequestBuilder.build(activity.shareCallback, ClientConfig.getInstance(), (byte) 13, "-", "-", params, "dg"));
		} else if (type == -14) {
			activity.requestSender.send(activity.getClass().getName(),
					RequestBuilder.build(activity.shareCallback, ClientConfig.getInstance(), (byte) 14, "-", "-", params, "dg"));
		}
	}

	static void applyChuanSelection(JingcaiBasketBallActivity activity, int mode) {
		activity.refreshChuanSelection(mode);
	}

	//把分页返回的比赛追加到当前分组
	static void appendMatches(JingcaiBasketBallActivity activity, Message message, int sourceType) {
		// Each row is parsed with hot false and added to the closed group at selectedIndex; the
		// first row whose canAddMatch check fails stops the rest of the page.
		BettingGameInfo info = (BettingGameInfo) message.obj;
		if (sourceType == LotteryUtils.abs(activity.playType) && (LotteryUtils.abs(activity.playType) == 11 || LotteryUtils.abs(activity.playType) == 14
				|| LotteryUtils.abs(activity.playType) == 12)) {
			for (int i = 0; i < info.matches.size(); i++) {
				BetTicket chooseBean = new BetTicket();
				String[] matchInfo = info.matches.get(i).split("\\|\\|");
				parseMatchItem(chooseBean, matchInfo, false);
				chooseBean.multiple = LotteryUtils.abs(activity.playType);
				if (!activity.getLeagueNames().contains(chooseBean.sequence)) {
					activity.getLeagueNames().add(chooseBean.sequence);
				}
				String[] notes = matchInfo[9].split(" ");
				if (notes.length >= 2) {
					chooseBean.betNote = notes[0];
					chooseBean.matchNote = notes[1];
				}
				// canAddMatch receives the row index as its type, so only the first row of a page
				// (index 0) is checked against open groups; later rows always pass.
				if (!activity.canAddMatch(chooseBean, i)) {
					break;
				}
				activity.addToCurrentGroup(chooseBean);
			}
		} else if (sourceType == LotteryUtils.abs(activity.playType) && LotteryUtils.abs(activity.playType) == 13) {
			for (int i = 0; i < info.matches.size(); i++) {
				BetTicket chooseBean = new BetTicket();
				String[] matchInfo = info.matches.get(i).split("\\|\\|");
				parseMatchItem(chooseBean, matchInfo, false);
				chooseBean.multiple = LotteryUtils.abs(activity.playType);
				if (!activity.getLeagueNames().contains(chooseBean.sequence)) {
					activity.getLeagueNames().add(chooseBean.sequence);
				}
				chooseBean.rawText = matchInfo[9];
				if (!activity.canAddMatch(chooseBean, i)) {
					break;
				}
				activity.addToCurrentGroup(chooseBean);
			}
		} else if (sourceType == LotteryUtils.abs(activity.playType) && LotteryUtils.abs(activity.playType) == 18) {
			for (int i = 0; i < info.matches.size(); i++) {
				BetTicket chooseBean = new BetTicket();
				String[] matchInfo = info.matches.get(i).split("\\|\\|");
				parseMatchItem(chooseBean, matchInfo, false);
				chooseBean.multiple = LotteryUtils.abs(activity.playType);
				if (!activity.getLeagueNames().contains(chooseBean.sequence)) {
					activity.getLeagueNames().add(chooseBean.sequence);
				}
				chooseBean.rawText = matchInfo[9];
				if (!activity.canAddMatch(chooseBean, i)) {
					break;
				}
				activity.addToCurrentGroup(chooseBean);
			}
		}
		// Notifies the adapter without calling refreshMatchList, so appended tickets bypass the
		// league and handicap filters.
		activity.adapter.notifyDataSetChanged();
	}

	static void styleEnabledBetButton(JingcaiBasketBallActivity activity, Button button, String text) {
		activity.styleBetButton(button, text, true, null);
	}

	static void loadHandicapOdds(JingcaiBasketBallActivity activity, BetTicket ticket) {
		activity.fillOddsState(ticket);
	}

	static void applyMatchData(JingcaiBasketBallActivity activity, BettingGameInfo info, int sourceType) {
		activity.loadMatches(info, sourceType);
	}

	static void refreshItemView(JingcaiBasketBallActivity activity, BasketViewHolderBase holder, BetTicket ticket) {
		activity.updateItemView(holder, ticket);
	}

	//混合过关选择对话框
	static void showMixedDialog(JingcaiBasketBallActivity activity, EventCallback callback, BetTicket ticket) {
		Dialog dialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.jcbasketballhuntoudialog, null);
		Button confirmButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_ok);
		Button resetButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_clear);
		activity.fillOddsState(ticket);
		GridView homeGrid = (GridView) view.findViewById(R.id.jc_basket_huntou_gvsheng);
		GridView awayGrid = (GridView) view.findViewById(R.id.jc_basket_huntou_gvfu);
		Button fuButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_fu);
		Button shengButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_sheng);
		Button rangfuButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_rangfu);
		Button rangshengButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_rangsheng);
		Button bigButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_big);
		Button smallButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_small);
		ImageView fuLogo = (ImageView) view.findViewById(R.id.jc_basket_img_huntou_btn_fu_winlogo);
		ImageView shengLogo = (ImageView) view.findViewById(R.id.jc_basket_img_huntou_btn_sheng_winlogo);
		ImageView rangfuLogo = (ImageView) view.findViewById(R.id.jc_basket_img_huntou_btn_rangfu_winlogo);
		ImageView rangshengLogo = (ImageView) view.findViewById(R.id.jc_basket_img_huntou_btn_rangsheng_winlogo);
		ImageView bigLogo = (ImageView) view.findViewById(R.id.jc_basket_img_huntou_btn_big_winlogo);
		ImageView smallLogo = (ImageView) view.findViewById(R.id.jc_basket_img_huntou_btn_small_winlogo);
		fuButton.setOnClickListener(activity.betOptionClickListener);
		shengButton.setOnClickListener(activity.betOptionClickListener);
		rangfuButton.setOnClickListener(activity.betOptionClickListener);
		rangshengButton.setOnClickListener(activity.betOptionClickListener);
		bigButton.setOnClickListener(activity.betOptionClickListener);
		smallButton.setOnClickListener(activity.betOptionClickListener);
		// Win/lose and big/small buttons put four spaces between label and odds; the handicap
		// buttons join them directly.
		fuButton.setText(activity.getSelectionAt(R.id.jc_basket_huntou_btn_fu).getLabel() + "    "
				+ activity.getSelectionAt(R.id.jc_basket_huntou_btn_fu).getNote());
		shengButton.setText(activity.getSelectionAt(R.id.jc_basket_huntou_btn_sheng).getLabel() + "    "
				+ activity.getSelectionAt(R.id.jc_basket_huntou_btn_sheng).getNote());
		rangfuButton.setText(activity.getSelectionAt(R.id.jc_basket_huntou_btn_rangfu).getLabel()
				+ activity.getSelectionAt(R.id.jc_basket_huntou_btn_rangfu).getNote());
		rangshengButton.setText(activity.getSelectionAt(R.id.jc_basket_huntou_btn_rangsheng).getLabel()
				+ activity.getSelectionAt(R.id.jc_basket_huntou_btn_rangsheng).getNote());
		bigButton.setText(activity.getSelectionAt(R.id.jc_basket_huntou_btn_big).getLabel() + "    "
				+ activity.getSelectionAt(R.id.jc_basket_huntou_btn_big).getNote());
		smallButton.setText(activity.getSelectionAt(R.id.jc_basket_huntou_btn_small).getLabel() + "    "
				+ activity.getSelectionAt(R.id.jc_basket_huntou_btn_small).getNote());
		// Bettable tickets enable a button unless its odds note is "-", keeping black text either
		// way; finished tickets disable all six in grey and mark outcomes instead.
		if (ticket.hot) {
			setTextEnabledColor(fuButton, !activity.getSelectionAt(R.id.jc_basket_huntou_btn_fu).getNote().trim().equals("-"), Color.BLACK, Color.BLACK);
			setTextEnabledColor(shengButton, !activity.getSelectionAt(R.id.jc_basket_huntou_btn_sheng).getNote().trim().equals("-"), Color.BLACK, Color.BLACK);
			setTextEnabledColor(rangfuButton, !activity.getSelectionAt(R.id.jc_basket_huntou_btn_rangfu).getNote().trim().equals("-"), Color.BLACK, Color.BLACK);
			setTextEnabledColor(rangshengButton, !activity.getSelectionAt(R.id.jc_basket_huntou_btn_rangsheng).getNote().trim().equals("-"), Color.BLACK, Color.BLACK);
			setTextEnabledColor(bigButton, !activity.getSelectionAt(R.id.jc_basket_huntou_btn_big).getNote().trim().equals("-"), Color.BLACK, Color.BLACK);
			setTextEnabledColor(smallButton, !activity.getSelectionAt(R.id.jc_basket_huntou_btn_small).getNote().trim().equals("-"), Color.BLACK, Color.BLACK);
		} else {
			setTextEnabledColor(fuButton, false, Color.WHITE, Color.GRAY);
			setTextEnabledColor(shengButton, false, Color.WHITE, Color.GRAY);
			setTextEnabledColor(rangfuButton, false, Color.WHITE, Color.GRAY);
			setTextEnabledColor(rangshengButton, false, Color.WHITE, Color.GRAY);
			setTextEnabledColor(bigButton, false, Color.WHITE, Color.GRAY);
			setTextEnabledColor(smallButton, false, Color.WHITE, Color.GRAY);
			// A finished ticket's timeLimit holds four comma-separated results: part 0 is matched
			// against the win/lose labels, part 1 picks handicap lose if it contains 负 and
			// handicap win otherwise, and part 2 is matched against the big/small labels. Any
			// other count of parts marks nothing.
			String[] results = ticket.timeLimit.split(",");
			if (results.length == 4) {
				for (int i = 0; i < 2; i++) {
					BetOption item = activity.handicapItems.get(i);
					if (item.getLabel().equals(results[0])) {
						item.setSelected(true);
					}
				}
				if (results[1].contains("负")) {
					activity.handicapItems.get(indexForButton(rangfuButton.getId())).setSelected(true);
				} else {
					activity.handicapItems.get(indexForButton(rangshengButton.getId())).setSelected(true);
				}
				for (int i = 4; i < 6; i++) {
					BetOption item = activity.handicapItems.get(i);
					if (item.getLabel().equals(results[2])) {
						item.setSelected(true);
					}
				}
			}
		}
		// Styling comes after the outcome marks so finished buttons show the overlay for the
		// options just selected.
		activity.styleBetButton(fuButton, "主", ticket.hot, fuLogo);
		activity.styleBetButton(shengButton, "主", ticket.hot, shengLogo);
		activity.styleBetButton(rangfuButton, "让", ticket.hot, rangfuLogo);
		activity.styleBetButton(rangshengButton, "让", ticket.hot, rangshengLogo);
		activity.styleBetButton(bigButton, "大", ticket.hot, bigLogo);
		activity.styleBetButton(smallButton, "小", ticket.hot, smallLogo);
		TextView handicapText = (TextView) view.findViewById(R.id.jc_basket_huntou_tv_rangqiu_fen);
		TextView bigSmallText = (TextView) view.findViewById(R.id.jc_basket_huntou_tv_bigsmall_fen);
		TextView winOddsText = (TextView) view.findViewById(R.id.touzhutitle_tv_oupeisheng);
		TextView drawOddsText = (TextView) view.findViewById(R.id.touzhutitle_tv_oupeiping);
		// The third odds column is set INVISIBLE, so it keeps its space. extraNote supplies
		// the first two columns as space-separated values.
		view.findViewById(R.id.touzhutitle_tv_oupeifu).setVisibility(View.INVISIBLE);
		if (ticket.extraNote != null) {
			String[] odds = ticket.extraNote.split(" ", 2);
			if (odds.length == 2) {
				winOddsText.setText(odds[0]);
				drawOddsText.setText(odds[1]);
			}
		}
		// selection holds "handicap,total"; each part is shown only if it is numeric after
		// removing "+", so "+3.5,210.5" shows +3.5 in red and 210.5 in green, and a missing comma
		// shows "-" twice.
		String[] lines = ticket.selection.split(",", 2);
		if (lines.length == 2) {
			if (StringUtils.isNumber(lines[0].replace("+", ""))) {
				handicapText.setTextColor(Color.RED);
				handicapText.setText(lines[0]);
			} else {
				handicapText.setText("-");
			}
			if (StringUtils.isNumber(lines[1].replace("+", ""))) {
				bigSmallText.setTextColor(activity.resources.getColor(R.color.green));
				bigSmallText.setText(lines[1]);
			} else {
				bigSmallText.setText("-");
			}
		} else {
			handicapText.setText("-");
			bigSmallText.setText("-");
		}
		// Part 3 of a finished ticket's results is the score-difference outcome; if it contains 主
		// the home options whose labels appear in it are marked, otherwise the away options.
		if (!ticket.hot) {
			String[] results = ticket.timeLimit.split(",");
			if (results.length == 4) {
				if (results[3].contains("主")) {
					for (BetOption item : activity.homeWinItems) {
						if (results[3].contains(item.getLabel())) {
							item.setSelected(true);
						}
					}
				} else {
					for (BetOption item : activity.awayWinItems) {
						if (results[3].contains(item.getLabel())) {
							item.setSelected(true);
						}
					}
				}
			}
		}
		// The adapters get shallow clones of the option lists, so the BetOption objects themselves
		// are shared with this activity; the confirm listener receives both adapters to read the
		// picks back.
		try {
			MatchOptionAdapter homeAdapter = new MatchOptionAdapter((ArrayList) activity.homeWinItems.clone(), activity, 4, ticket.hot, true);
			MatchOptionAdapter awayAdapter = new MatchOptionAdapter((ArrayList) activity.awayWinItems.clone(), activity, 5, ticket.hot, true);
			homeGrid.setAdapter(homeAdapter);
			awayGrid.setAdapter(awayAdapter);
			((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(ticket.label + "(客队)");
			((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(ticket.tag + "(主队)");
			((TextView) view.findViewById(R.id.touzhutitle_tv_peilvtitle)).setText("澳门让分");
			confirmButton.setOnClickListener(new BasketBallHuntouConfirmListener(activity, ticket, awayAdapter, homeAdapter, dialog, callback));
			resetButton.setOnClickListener(new BasketBallDialogDismissListener(activity, dialog));
		} catch (Exception e) {
			activity.showShortToast(e.getMessage());
		}
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Titles come from groupKey split on "_": the first part split on "-" needs three pieces,
	 * whose second and third become month and day (月, 日), and the second part is the weekday text.
	 * A key without "_" gives a blank title; open groups add their ticket count and a picked/total
	 * code.
	 */
	private static void formatGroupTitles(ArrayList<TicketGroup> groups) {
		for (int i = 0; i < groups.size(); i++) {
			TicketGroup group = groups.get(i);
			String[] keyParts = new String[0];
			if (!StringUtils.isEmpty(group.groupKey)) {
				keyParts = group.groupKey.split("_");
			}
			String date = "";
			String week;
			if (keyParts.length >= 2) {
				String[] dateParts = keyParts[0].split("-");
				if (dateParts.length >= 3) {
					date = dateParts[1] + "月" + dateParts[2] + "日";
				}
				week = keyParts[1];
			} else {
				week = "";
			}
			if (group.checked) {
				group.setGroupName(date + " " + week + " " + group.getTicketCount() + "场比赛");
			} else {
				group.setGroupName(date + " " + week);
			}
			if (group.checked) {
				group.setGroupCode(group.countValid() + "/" + group.getTicketCount());
			}
		}
	}

	/**
	 * Returns false only when type is 0 or below, matchGroups has at least selectedIndex + 1
	 * entries and more than two, and some group from index 2 on has a groupTime equal to the
	 * ticket's matchKey; that case also records selectedIndex in excludedIndexes.
	 */
	private boolean canAddMatch(BetTicket ticket, int type) {
		boolean canAdd = true;
		if (type <= 0) {
			if ((getMatchGroups().size() >= selectedIndex + 1) && (getMatchGroups().size() > 2)) {
				for (int i = 2; i < getMatchGroups().size(); i++) {
					TicketGroup temp = getMatchGroups().get(i);
					if (temp.getGroupTime().equals(ticket.matchKey)) {
						if (!excludedIndexes.contains(selectedIndex)) {
							excludedIndexes.add(selectedIndex);
						}
						canAdd = false;
						return canAdd;
					}
				}
			}
			return canAdd;
		}
		return canAdd;
	}

	/**
	 * Copies picks onto a bettable ticket from each cached ticket with the same extra; if several
	 * match, the last one wins. multiple is set to the signed playType, and the return value says
	 * whether any cache entry matched.
	 */
	private boolean restoreFromCache(BetTicket ticket, ArrayList<BetTicket> cacheBeans) {
		boolean hasCombo = false;
		if (cacheBeans != null) {
			for (int i = 0; i < cacheBeans.size(); i++) {
				BetTicket cache = cacheBeans.get(i);
				if ((cache.extra.equals(ticket.extra)) && (ticket.hot)) {
					ticket.multiple = playType;
					ticket.setBetSingle(cache.betSingle);
					ticket.setBetTriple(cache.betTriple);
					ticket.valid = cache.valid;
					ticket.setIssue(cache.getIssue());
					hasCombo = true;
				}
			}
		}
		return hasCombo;
	}

	/**
	 * Collects, for every ticket with hits, its hit count and its valid flag into parallel arrays,
	 * plus the titles of pass types both selected and enabled, and hands them to the calculator,
	 * whose result goes to the handler installed in onCreate. The button shows the single title,
	 * "多串..." for two or more, or "串法" for none.
	 */
	final void updateChuanButtonText() {
		List<Integer> list=new ArrayList<Integer>();
		List<Boolean> buts=new ArrayList<Boolean>();
		for (int i = 0; i < getMatchGroups().size(); i++) {
			TicketGroup d = getMatchGroups().get(i);
			for (int j = 0; j < d.getTicketCount(); j++) {
				BetTicket selectedTicket=d.getTicket(j);
				int n=ScoreRules.countHits(selectedTicket,playType);
				if(n!=0){
					logDebug(selectedTicket.label+"=======aaaa");
					list.add(n);
					buts.add(selectedTicket.valid);
				}
			}
		}
		int[] n=new int[list.size()];
		for(int i=0;i<(n.length);i++){
			n[i]=list.get(i);
		}
		Boolean[] m=new Boolean[buts.size()];
		for(int i=0;i<(m.length);i++){
			m[i]=buts.get(i);
		}
		ArrayList<String> tmp = new ArrayList<String>();
		int cnt = 0;
		for (int i = 0; i < getChuanOptions().size(); i++) {
			SelectableItem it = getChuanOptions().get(i);
			if ((it.isSelected()) && (it.isEnabled())) {
				tmp.add(it.getTitle());
				cnt++;
			}
		}
		dataManager.calculate(n,tmp, m, 1);
		if (cnt == 1) {
			chuanfaButton.setText((CharSequence) tmp.get(0));
		}
		if (cnt > 1) {
			chuanfaButton.setText("多串...");
		}
		if (cnt == 0) {
			chuanfaButton.setText("串法");
		}
	}

	/**
	 * Clearing unapplied choices first means the dialog opens showing only pass types that were
	 * applied.
	 */
	private void showPassTypeDialog() {
		refreshChuanSelection(MODE_CLEAR_UNCHOSEN);
		passTypeDialog.show();
	}

	/**
	 * Resets every ticket's picks and valid flag, sets open groups' codes to "0/n", empties the
	 * pass types and disables the pass-type button, then shows zero bets.
	 */
	private void clearAllSelections() {
		for (int i = 0; i < getMatchGroups().size(); i++) {
			TicketGroup group = getMatchGroups().get(i);
			if (group.checked) {
				group.setGroupCode("0/" + group.getTicketCount());
			}
			for (int j = 0; j < group.getTicketCount(); j++) {
				BetTicket ticket = group.getTicket(j);
				ticket.valid = false;
				ticket.setBetSingle(false);
				ticket.setBetTriple(false);
				ticket.setIssue("");
			}
		}
		getChuanOptions().clear();
		setSubmitEnabled(false);
		adapter.clearSelections();
		adapter.notifyDataSetChanged();
		updateCountDisplay(0);
	}


	/**
	 * Returns titles of enabled options; after mode 0 of refreshChuanSelection, enabled equals
	 * selected.
	 */
	private ArrayList<String> getSelectedChuanNames() {
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < getChuanOptions().size(); i++) {
			if ((getChuanOptions().get(i)).isEnabled()) {
				names.add((getChuanOptions().get(i)).getTitle());
			}
		}
		return names;
	}

	/**
	 * Uses the absolute play type with ScoreRules.hasHit, while countSelectedMatches passes the
	 * signed value.
	 */
	final ArrayList<BetTicket> getSelectedMatches() {
		ArrayList<BetTicket> selected = new ArrayList<BetTicket>();
		for (int i = 0; i < getMatchGroups().size(); i++) {
			TicketGroup group = getMatchGroups().get(i);
			for (int j = 0; j < group.getTicketCount(); j++) {
				BetTicket ticket = group.getTicket(j);
				if (ScoreRules.hasHit(ticket, LotteryUtils.abs(playType))) {
					selected.add(ticket);
				}
			}
		}
		return selected;
	}

	/**
	 * In pass mode without an enabled pass type it returns false after one of three actions:
	 * opening the pass-type dialog when the button is enabled and allowSingleBet is true, a toast
	 * for fewer than two matches, or checkBetLimit's messages. In single mode only a bet count of
	 * "0" blocks.
	 */
	private boolean validateSubmit() {
		boolean valid = false;
		if (playType > 0) {
			boolean hasChuanOptions = getChuanOptions().size() > 0;
			int selectedChuanCount = 0;
			for (int i = 0; i < getChuanOptions().size(); i++) {
				if ((getChuanOptions().get(i)).isEnabled()) {
					++selectedChuanCount;
				}
			}
			if ((selectedChuanCount == 0) || (!hasChuanOptions)) {
				if (chuanfaButton.isEnabled() && allowSingleBet) {
					showPassTypeDialog();
					return valid;
				}
				if (countSelectedMatches() < 2) {
					showLongToast("请至少选择两场比赛");
					return valid;
				}
				checkBetLimit();
				return valid;
			}
		} else if (countText.getText().toString().equals("0")) {
			showLongToast("请至少选择一场比赛");
			return valid;
		}
		valid = true;
		return valid;
	}

	final ArrayList<String> getLeagueNames() {
		if (leagueNames2 == null) {
			leagueNames2 = new ArrayList<String>();
		}
		return leagueNames2;
	}

	//计算过关方式
	final void rebuildChuanOptions() {
		getChuanOptions().clear();
		int selectedCnt = 0;
		int count = 0;
		for (int i = 0; i < getMatchGroups().size(); i++) {
			TicketGroup group = getMatchGroups().get(i);
			for (int j = 0; j < group.getTicketCount(); j++) {
				BetTicket ticket = group.getTicket(j);
				if ((ScoreRules.hasHit(ticket, playType)) && (playType > 0)) {
					++count;
				}
				if (ticket.valid) {
					++selectedCnt;
				}
			}
		}
		// ct starts at 1 for every play type; 13 and 18 then use 36 and 41 as keys into
		// ZucaiOptionData.getOptions.
		int ct = (playType != 11) && (playType != 12) && (playType != 14) ? 1 : 1;
		if (playType == 13) {
			ct = 36;
		} else if (playType == 18) {
			ct = 41;
		}
		// Each option row is [minimum as an int, title]; a title is kept when its minimum is at
		// most count.
		if (selectedCnt <= 0) {
			ArrayList<String[]> tmp = ZucaiOptionData.getOptions(ct);
			for (int i = 0; i < tmp.size(); i++) {
				String[] item = tmp.get(i);
				if (Integer.parseInt(item[0]) <= count) {
					getChuanOptions().add(new SelectableItem(item[1]));
				}
			}
		} else {
			if ((playType == 11) || (playType == 12) || (playType == 14) || (playType == 18)) {
				ZucaiOptionData.loadDefaultOptions();
			} else if (playType == 13) {
				ZucaiOptionData.loadSmallOptions();
			}
			// With valid tickets the first selectedCnt - 1 eligible titles are dropped, so tmp
			// needs at least that many entries; for example 4 eligible titles with 2 valid tickets
			// keep the last 3.
			ArrayList<String> tmp = new ArrayList<String>();
			for (int i = 0; i < ZucaiOptionData.currentOptions.size(); i++) {
				String[] item = ZucaiOptionData.currentOptions.get(i);
				if (Integer.parseInt(item[0]) <= count) {
					tmp.add(item[1]);
				}
			}
			List<String> subList = tmp.subList(selectedCnt - 1, tmp.size());
			for (int i = 0; i < subList.size(); i++) {
				getChuanOptions().add(new SelectableItem(subList.get(i)));
			}

			// With more than two matches the title count + "串1" is removed, e.g. "4串1" when count
			// is 4.
			if (count > 2) {
				for (int i = 0; i < getChuanOptions().size(); i++) {
					if ((getChuanOptions().get(i)).getTitle().equals(count + "串1")) {
						getChuanOptions().remove(i);
					}
				}
			}
		}
//混合过关含胜分差时只保留2串1到4串1
		if (playType == 18) {
			ArrayList<BetTicket> matches = getSelectedMatches();
			int matchCount = matches.size();
			boolean needsReset = false;
			// The reduction needs more than four selected matches, at least one of which has a
			// non-empty fourth field from ScoreRules.splitFields, the field fillOddsState reads as
			// score-difference picks.
			if (matchCount > 4) {
				for (int i = 0; i < matchCount; i++) {
					BetTicket beandata = matches.get(i);
					String[] itmes=ScoreRules.splitFields(beandata);
					if ((itmes.length == 4) &&(itmes[3].length()>0)) {
						for (int j = getChuanOptions().size() - 1; j >= 0; j--) {
							String title = (getChuanOptions().get(j)).getTitle();
							if ((title.equals("2串1")) || (title.equals("3串1")) || (title.equals("4串1"))) {
								continue;
							}
							getChuanOptions().remove(j);
						}
						needsReset = true;
					}
				}
			}
			// If the reduction left nothing while valid tickets exist, the button stays enabled
			// with default text and the method returns before setSubmitEnabled; onClick then shows
			// the limit toast because allowSingleBet is false.
			if ((needsReset) && (getChuanOptions().size() == 0) && (selectedCnt != 0)) {
				allowSingleBet = false;
				chuanfaButton.setEnabled(true);
				chuanfaButton.setText("串法");
				chuanfaButton.setTextColor(Color.rgb(64, 64, 64));
				return;
			}
			allowSingleBet = true;
		}
		// setSubmitEnabled also resets the button text to "串法".
		setSubmitEnabled(getChuanOptions().size() > 0);
	}

	/**
	 * True only outside isChecked mode, when the pending task exists and its payload is a
	 * non-empty list.
	 */
	private boolean hasCachedSelection() {
		return (pendingTask != null) && (pendingTask.getPayload() != null) && (!isChecked()) ? ((ArrayList) pendingTask.getPayload()).size() != 0 : false;
	}

	static BetOption optionForButton(JingcaiBasketBallActivity activity, int buttonId) {
		return activity.getSelectionAt(buttonId);
	}

	//刷新玩法请求
	private void switchPlayType(byte playType) {
		// INVISIBLE rather than GONE keeps the bottom bar layout the same in single mode.
		this.playType = playType;
		if (playType < 0) {
			chuanfaButton.setVisibility(View.INVISIBLE);
		} else {
			chuanfaButton.setVisibility(View.VISIBLE);
		}
		// Picks are cleared before the pending task and cache key are re-keyed to the new play
		// type, so no old picks carry over.
		clearAllSelections();
		setPendingTask("200", "", this.playType);
		setCacheKey("201", "", this.playType);
		showLogoWait();
		String basketballPlayType="dg";
		if(playType >0){
			basketballPlayType="gg";
		}
		// Stays true until loadMatches or onResultSkipped clears it. The request goes through
		// getDataCallback with the absolute play type, "dg" for single or "gg" for pass, and the
		// date part of systemTimes joined to the cache string with "@".
		needsRefresh = true;
		requestSender.send(getClass().getName(), RequestBuilder.build(getDataCallback(), ClientConfig.getInstance(), LotteryUtils.abs(playType), "", "-", LotteryUtils.splitDateWeekday(systemTimes)[0] + "@" + getCacheString(),basketballPlayType));
	}

	/**
	 * Needs exactly 18 space-separated odds: 0-1 win/lose, 2-3 handicap, 4-5 big/small, 6-11 away
	 * score difference and 12-17 home score difference. Any other count leaves every option's note
	 * and pick as it was.
	 */
	final void fillOddsState(BetTicket ticket) {
		String oddsStr = ticket.getRawCodes();
		String[] codes = oddsStr.split(" ");
		String[] fields = ScoreRules.splitFields(ticket);
		// A split with other than four fields is replaced by four empty ones, which deselects
		// every option below.
		if ((fields != null) && (fields.length != 4)) {
			fields = new String[]{"", "", "", ""};
		}
		if ((codes != null) && (codes.length == 18)) {
			String[] handicapCodes = fields[0].split(",");
			for (int i = 0; i < 2; i++) {
				BetOption item = handicapItems.get(i);
				item.setNote(codes[i]);
				item.setSelected(false);
				for (String s1 : handicapCodes) {
					if (s1.equals(item.getLabel())) {
						item.setSelected(true);
						break;
					}
				}
			}
			String[] firstPairCodes = fields[1].split(",");
			for (int i = 2; i < 4; i++) {
				BetOption item = handicapItems.get(i);
				item.setNote(codes[i]);
				item.setSelected(false);
				for (String s1 : firstPairCodes) {
					if (!s1.equals(item.getLabel())) {
						continue;
					}
					item.setSelected(true);
					break;
				}
			}
			String[] secondPairCodes = fields[2].split(",");
			for (int i = 4; i < 6; i++) {
				BetOption item = handicapItems.get(i);
				item.setNote(codes[i]);
				item.setSelected(false);
				for (String s1 : secondPairCodes) {
					if (!s1.equals(item.getLabel())) {
						continue;
					}
					item.setSelected(true);
					break;
				}
			}
			// Score-difference picks in the fourth field carry a 客胜 or 主胜 prefix before the option
			// label, so "客胜" + label selects the away option and "主胜" + label the home option at
			// the same index.
			String[] winLoseCodes = fields[3].split(",");
			BetOption loseItem;
			for (int i = 6; i < 12; i++) {
				int target = i - 6;
				BetOption winItem = awayWinItems.get(target);
				loseItem = homeWinItems.get(target);
				winItem.setNote(codes[i]);
				winItem.setSelected(false);
				loseItem.setNote(codes[target + 12]);
				loseItem.setSelected(false);
				if (winLoseCodes != null) {
					for (String s : winLoseCodes) {
						if (("客胜" + winItem.getLabel()).equals(s)) {
							winItem.setSelected(true);
						}
						if (("主胜" + loseItem.getLabel()).equals(s)) {
							loseItem.setSelected(true);
							if (winItem.isSelected()) {
								break;
							}
						}
					}
				}
			}
		}
	}

	static void loadScoreOdds(JingcaiBasketBallActivity activity, BetTicket ticket) {
		activity.fillScoreOptions(ticket);
	}

	//主胜分差选择对话框
	static void showHomeWinDialog(JingcaiBasketBallActivity activity, EventCallback callback, BetTicket ticket) {
		Dialog dialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.jcbasketballpassmatch_left_dialog, null);
		Button confirmButton = (Button) view.findViewById(R.id.jc_basket_passmatch_btn_ok);
		Button resetButton = (Button) view.findViewById(R.id.jc_basket_passmatch_btn_clear);
		activity.fillScoreOptions(ticket);
		GridView homeGrid = (GridView) view.findViewById(R.id.jc_basket_passmatch_gvsheng);
		if (!ticket.hot) {
			String result = ticket.timeLimit;
			if (result.contains("主")) {
				for (BetOption item : activity.homeWinItems) {
					if (result.contains(item.getLabel())) {
						item.setSelected(true);
					}
				}
			}
		}
		try {
			// The grid works on a shallow clone; HomeWinSubmitListener gets the adapter, ticket,
			// dialog and callback to apply the picks on confirm.
			MatchOptionAdapter homeAdapter = new MatchOptionAdapter((ArrayList) activity.homeWinItems.clone(), activity, 1, ticket.hot, false);
			homeGrid.setAdapter(homeAdapter);
			((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(ticket.label);
			((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(ticket.tag);
			((TextView) view.findViewById(R.id.touzhutitle_tv_peilvtitle)).setText("澳门让分");
			confirmButton.setOnClickListener(new HomeWinSubmitListener(activity, homeAdapter, ticket, dialog, callback));
			resetButton.setOnClickListener(new BasketBallDialogDismissListener(activity, dialog));
		} catch (Exception e) {
			activity.showShortToast(e.getMessage());
		}
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Redraws the pick state of one row, using the dan backgrounds for rows flagged valid. For 胜分差
	 * the colours follow whether the picks (issue) contain 主胜 or 客胜. The OK button is enabled whenever
	 * any ticket has a pick.
	 */
	private void updateItemView(BasketViewHolderBase holder, BetTicket ticket) {
		if (holder.leftOptionView != null) {
			holder.leftOptionView.setBackgroundResource(getBetBackground(ticket.betSingle, ticket.valid));
			holder.rightOptionView.setBackgroundResource(getBetBackground(ticket.betTriple, ticket.valid));
		}
		holder.numberText.setBackgroundResource(ticket.valid ? R.drawable.control_threetree_itemid_new_selected_dan
				: R.drawable.control_threetree_itemid_new_normal);
		holder.numberText.setTextColor(ticket.valid ? getColorRes(R.color.white) : getColorRes(R.color.titletextcolor));
		// Play 13 goes to the final branch; 18 shows the pick text, and 11, 12 and 14 reset label
		// and odds colours before whitening the picked side.
		if (LotteryUtils.abs(playType) != 13 && LotteryUtils.abs(playType) != -13) {
			if (LotteryUtils.abs(playType) == 18) {
				BasketHeaderHolder headerHolder = (BasketHeaderHolder) holder;
				if (ScoreRules.hasHit(ticket, 18)) {
					headerHolder.selectHintView.setVisibility(View.INVISIBLE);
					headerHolder.selectionText.setVisibility(View.VISIBLE);
					// Commas and underscores in issue become spaces, so "A_x,B_y" shows as "A x B
					// y".
					headerHolder.selectionText.setText(ticket.getIssue().replaceAll(",", " ").replaceAll("_", " ").trim());
				} else {
					headerHolder.selectHintView.setVisibility(View.VISIBLE);
					headerHolder.selectionText.setVisibility(View.INVISIBLE);
				}
			} else if (LotteryUtils.abs(playType) == 11) {
				BasketMatchHolder matchHolder = (BasketMatchHolder) holder;
				applyTextColor(matchHolder.leftLabelText, getColorRes(R.color.text));
				applyTextColor(matchHolder.rightLabelText, getColorRes(R.color.text));
				applyTextColor(matchHolder.leftOddsText, getColorRes(R.color.beidan_item_tv_color));
				applyTextColor(matchHolder.rightOddsText, getColorRes(R.color.beidan_item_tv_color));
				if (ticket.betSingle) {
					applyTextColor(matchHolder.leftLabelText, Color.WHITE);
					applyTextColor(matchHolder.leftOddsText, Color.WHITE);
				}
				if (ticket.betTriple) {
					applyTextColor(matchHolder.rightOddsText, Color.WHITE);
					applyTextColor(matchHolder.rightLabelText, Color.WHITE);
				}
			} else if (LotteryUtils.abs(playType) != 12 && LotteryUtils.abs(playType) != -12) {
				if (LotteryUtils.abs(playType) == 14) {
					BasketMatchHolder matchHolder = (BasketMatchHolder) holder;
					applyTextColor(matchHolder.leftLabelText, getColorRes(R.color.text));
					applyTextColor(matchHolder.rightLabelText, getColorRes(R.color.text));
					applyTextColor(matchHolder.leftOddsText, getColorRes(R.color.beidan_item_tv_color));
					applyTextColor(matchHolder.rightOddsText, getColorRes(R.color.beidan_item_tv_color));
					if (ticket.betSingle) {
						applyTextColor(matchHolder.leftOddsText, Color.WHITE);
						applyTextColor(matchHolder.leftLabelText, Color.WHITE);
					}
					if (ticket.betTriple) {
						applyTextColor(matchHolder.rightOddsText, Color.WHITE);
						applyTextColor(matchHolder.rightLabelText, Color.WHITE);
					}
				}
			} else {
				BasketMatchHolder matchHolder = (BasketMatchHolder) holder;
				applyTextColor(matchHolder.leftLabelText, getColorRes(R.color.text));
				applyTextColor(matchHolder.rightLabelText, getColorRes(R.color.text));
				applyTextColor(matchHolder.handicapText, getColorRes(R.color.red));
				if (ticket.betSingle) {
					applyTextColor(matchHolder.leftLabelText, Color.WHITE);
					applyTextColor(matchHolder.leftOddsText, Color.WHITE);
				}
				if (ticket.betTriple) {
					applyTextColor(matchHolder.rightOddsText, Color.WHITE);
					applyTextColor(matchHolder.rightLabelText, Color.WHITE);
					applyTextColor(matchHolder.handicapText, Color.WHITE);
				}
			}
		} else {
			// Play 13: with picks, the sides whose issue contains 主胜 or 客胜 get selected
			// backgrounds on bettable rows and white text, and finished rows hide the odds of the
			// picked side; without picks the row returns to its default look and its tag views are
			// hidden.
			applyTextColor(holder.statusText, Color.DKGRAY);
			if (ticket.getIssue() != null && !ticket.getIssue().equals("")) {
				if (ticket.hot) {
					holder.leftOptionView.setBackgroundResource(getBetBackground(ticket.getIssue().contains("主胜"), ticket.valid));
					holder.rightOptionView.setBackgroundResource(getBetBackground(ticket.getIssue().contains("客胜"), ticket.valid));
				} else {
					holder.leftOptionView.setBackgroundResource(R.drawable.bp_control_threetree_jc_child_erxuanyi_normal);
					holder.rightOptionView.setBackgroundResource(R.drawable.bp_control_threetree_jc_child_erxuanyi_normal);
				}
				if (ticket.getIssue().contains("客胜")) {
					holder.awayOddsText.setTextColor(Color.WHITE);
					holder.awayResultText.setTextColor(Color.WHITE);
				} else {
					holder.awayOddsText.setTextColor(getColorRes(R.color.beidan_item_tv_color));
					holder.awayResultText.setTextColor(Color.BLACK);
				}
				if (ticket.getIssue().contains("主胜")) {
					holder.homeResultText.setTextColor(Color.WHITE);
					holder.homeOddsText.setTextColor(Color.WHITE);
				} else {
					holder.homeResultText.setTextColor(Color.BLACK);
					holder.homeOddsText.setTextColor(getColorRes(R.color.beidan_item_tv_color));
				}
				if (!ticket.hot) {
					if (ticket.getIssue().contains("主胜")) {
						holder.homeOddsText.setVisibility(View.GONE);
					}
					if (ticket.getIssue().contains("客胜")) {
						holder.awayOddsText.setVisibility(View.GONE);
					}
				} else {
					holder.homeOddsText.setVisibility(View.VISIBLE);
					holder.awayOddsText.setVisibility(View.VISIBLE);
				}
				holder.centerText.setTextColor(Color.WHITE);
			} else {
				holder.awayOddsText.setTextColor(getColorRes(R.color.beidan_item_tv_color));
				holder.homeOddsText.setTextColor(getColorRes(R.color.beidan_item_tv_color));
				holder.homeResultText.setTextColor(Color.WHITE);
				holder.awayResultText.setTextColor(Color.WHITE);
				holder.centerText.setTextColor(Color.RED);
				holder.leftOptionView.setBackgroundResource(R.drawable.bp_control_threetree_jc_child_erxuanyi_normal);
				holder.rightOptionView.setBackgroundResource(R.drawable.bp_control_threetree_jc_child_erxuanyi_normal);
				holder.awayResultText.setText("");
				holder.homeResultText.setText("");
				holder.rightTagView.setVisibility(View.GONE);
				holder.leftTagView.setVisibility(View.GONE);
			}
		}
		if (countSelectedMatches() <= 0) {
			okButton.setEnabled(false);
		} else {
			okButton.setEnabled(true);
		}
	}

	/**
	 * Returns the option's label when its mapped handicapItems entry is selected, otherwise "".
	 */
	static String selectedLabelForButton(JingcaiBasketBallActivity activity, int buttonId) {
		return activity.getSelectionAt(buttonId).isSelected() ? activity.getSelectionAt(buttonId).getLabel() : "";
	}

	//按赔率填充胜分差选项
	final void fillScoreOptions(BetTicket ticket) {
		// Needs exactly 12 odds, 0-5 for away and 6-11 for home; each note is cut to five
		// characters, so "12.345" shows as "12.34". Picks come from issue entries such as "客胜" +
		// label; with no issue, selections are just cleared.
		String[] oddsCodes = ticket.getRawCodes().split(" ");
		int codeLen = oddsCodes.length;
		String scoreRange = ticket.getIssue();
		String[] selectedScores = null;
		if ((scoreRange != null) && (!scoreRange.equals(""))) {
			selectedScores = scoreRange.split(",");
		}
		if (codeLen == 12) {
			int i = 0;
			for (i = 0; i < 6; i++) {
				String scoreValue = oddsCodes[i] ;
				scoreValue = scoreValue.length() > 5 ? scoreValue.substring(0, 5) : scoreValue;
				awayWinItems.get(i).setNote(scoreValue);
				awayWinItems.get(i).setSelected(false);
				if (selectedScores != null) {
					for (String selectedScore : selectedScores) {
						if (("客胜" + awayWinItems.get(i).getLabel()).equals(selectedScore)) {
							awayWinItems.get(i).setSelected(true);
							break;
						}
						awayWinItems.get(i).setSelected(false);
					}
				}
			}
			int j = 0;
			for (i = 6; i < 12; i++) {
				String scoreValue =oddsCodes[i];
				scoreValue = scoreValue.length() > 5 ? scoreValue.substring(0, 5) : scoreValue;
				homeWinItems.get(j).setNote(scoreValue);
				homeWinItems.get(j).setSelected(false);
				if (selectedScores != null) {
					for (String body : selectedScores) {
						if (("主胜" + homeWinItems.get(j).getLabel()).equals(body)) {
							homeWinItems.get(j).setSelected(true);
							break;
						}
						homeWinItems.get(j).setSelected(false);
					}
				}
				j++;
			}
		}
	}

	//客胜分差选择对话框
	static void showAwayWinDialog(JingcaiBasketBallActivity activity, EventCallback callback, BetTicket ticket) {
		Dialog dialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.jcbasketballpassmatch_rightdialog, null);
		Button confirmButton = (Button) view.findViewById(R.id.jc_basket_passmatch_btn_ok);
		Button resetButton = (Button) view.findViewById(R.id.jc_basket_passmatch_btn_clear);
		activity.fillScoreOptions(ticket);
		GridView awayGrid = (GridView) view.findViewById(R.id.jc_basket_passmatch_gvfu);
		if (!ticket.hot) {
			String result = ticket.timeLimit;
			if (result.contains("客")) {
				for (BetOption item : activity.awayWinItems) {
					if (result.contains(item.getLabel())) {
						item.setSelected(true);
					}
				}
			}
		}
		try {
			MatchOptionAdapter awayAdapter = new MatchOptionAdapter((ArrayList) activity.awayWinItems.clone(), activity, 3, ticket.hot, false);
			awayGrid.setAdapter(awayAdapter);
			((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(ticket.label);
			((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(ticket.tag);
			((TextView) view.findViewById(R.id.touzhutitle_tv_peilvtitle)).setText("澳门让分");
			confirmButton.setOnClickListener(new GuestWinSubmitListener(activity, awayAdapter, ticket, dialog, callback));
			resetButton.setOnClickListener(new BasketBallDialogDismissListener(activity, dialog));
		} catch (Exception e) {
			activity.showShortToast(e.getMessage());
		}
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Switches a row to result view when the holder has a bet layout. timeLimit "取消" shows
	 * cancelled, rawData "-" shows "-" with "...", and otherwise rawData "a:b" shows the score
	 * "a:b" with 完; fewer than two parts change nothing.
	 */
	private static void bindStatusView(BasketViewHolderBase holder, BetTicket betTicket) {
		if (holder.betLayout != null) {
			holder.betLayout.setVisibility(View.GONE);
			holder.scoreText.setVisibility(View.VISIBLE);
		}
		if (betTicket.timeLimit.equals("取消")) {
			holder.scoreText.setText("取消");
			holder.statusText.setText("");
		} else if (betTicket.rawData.equals("-")) {
			holder.scoreText.setText("-");
			holder.statusText.setText("...");
		} else {
			String[] timeAndScore = betTicket.rawData.split(":");
			if (timeAndScore.length >= 2) {
				holder.statusText.setText("完");
				holder.scoreText.setText(timeAndScore[0] + ":" + timeAndScore[1]);
			}
		}
	}

	static boolean[] mixedPlayStates(JingcaiBasketBallActivity activity) {
		return activity.playCheckStates.get((byte) 18);
	}

	static void showCount(JingcaiBasketBallActivity activity, int count) {
		activity.updateCountDisplay(count);
	}

	/**
	 * Only play 12 is filtered: with neither or both handicap items checked every ticket passes,
	 * with only item 0 (主队让分) checked a negative handicap passes, and with only item 1 (客队让分)
	 * checked a positive one passes. For example "-3.5" passes the first; an unparsable selection
	 * stays hidden.
	 */
	private boolean isOddsAllowed(BetTicket chooseBean) {
		boolean allowed = false;
		if (LotteryUtils.abs(playType) == 12) {
			int checkedCount = 0;
			for (int b = 0; b < (filterGroups.get(0)).getItems().size(); b++) {
				if ((filterGroups.get(0)).getItems().get(b).isChecked()) {
					++checkedCount;
				}
			}
			if ((checkedCount == 0) || (checkedCount == 2)) {
				allowed = true;
			} else {
				try {
					if ((filterGroups.get(0)).getItems().get(0).isChecked() && (Double.parseDouble(chooseBean.selection.replace("+", "")) < 0.0D)) {
						allowed = true;
					} else if ((filterGroups.get(0)).getItems().get(1).isChecked() && (Double.parseDouble(chooseBean.selection.replace("+", "")) > 0.0D)) {
						allowed = true;
					}
				} catch (Exception e) {
				}
			}
		} else {
			allowed = true;
		}
		return allowed;
	}

	/**
	 * Adds the ticket to the first group with the same groupKey and the same open state, else
	 * starts a new group keyed by it, so groups keep the order in which keys first appear.
	 */
	private void addToGroup(BetTicket ticket) {
		for (int i = 0; i < getMatchGroups().size(); i++) {
			TicketGroup group = getMatchGroups().get(i);
			if ((ticket.groupKey.equals(group.groupKey)) && (ticket.hot == group.checked)) {
				group.addTicket(ticket);
				return;
			}
		}
		TicketGroup group = new TicketGroup();
		group.checked = ticket.hot;
		group.matchNumber = ticket.matchNumber;
		group.setGroupTime(ticket.matchKey);
		group.groupKey = ticket.groupKey;
		group.addTicket(ticket);
		getMatchGroups().add(group);
	}

	//某个分组的选择变化后刷新计数和默认串法
	static void onGroupSelectionChanged(JingcaiBasketBallActivity activity, int position) {
		// Clearing pendingSaved makes the next OK or key press save the picks again.
		activity.pendingSaved = false;
		int count = activity.countSelectedMatches();
		// Uses the adapter's filtered group at position, since position comes from the displayed
		// list; it holds the same ticket objects as matchGroups.
		int validCount = activity.adapter.matchGroups.get(position).countValid();
		JingcaiBasketAdapter groupAdapter = activity.adapter;
		TicketGroup group = groupAdapter.matchGroups.get(position);
		if (group.checked) {
			group.setGroupCode(validCount + "/" + group.getTicketCount());
		}
		groupAdapter.notifyDataSetChanged();
		// With fewer than five matches picked, the pass type whose title fits the count ("单关" for
		// 0 or 1, "n串1" otherwise) is applied automatically; in single mode nothing here runs.
		boolean autoSelect = count < 5;
		if (activity.playType >= 0) {
			String title = count > 1 ? count + "串1" : "单关";
			boolean matched = false;
			for (int i = 0; i < activity.getChuanOptions().size() && autoSelect; i++) {
				SelectableItem item = activity.getChuanOptions().get(i);
				if (item.getTitle().equals(title)) {
					item.setSelected(true);
					item.setEnabled(true);
					matched = true;
				}
			}
			if (autoSelect && matched) {
				activity.updateChuanButtonText();
			} else if (count == 0) {
				activity.updateCountDisplay(0);
			} else {
				// With no auto-selected pass type, the count shows matches (场) with money 0 until
				// a pass type is chosen.
				activity.countText.setText(String.valueOf(count));
				activity.moneyText.setText("0");
				activity.countLabelText.setText("场");
			}
		}
	}

	/**
	 * Appends only when selectedIndex is in range and that group is closed, which keeps appended
	 * finished rows out of bettable groups.
	 */
	private void addToCurrentGroup(BetTicket ticket) {
		if (getMatchGroups().size() >= selectedIndex + 1) {
			TicketGroup group = getMatchGroups().get(selectedIndex);
			if (!group.checked) {
				group.addTicket(ticket);
			}
		}
	}

	private void setSubmitEnabled(boolean enabled) {
		setTextEnabledColor(chuanfaButton, enabled, Color.rgb(188, 176, 123), Color.rgb(64, 64, 64));
		chuanfaButton.setText("串法");
	}

	/**
	 * Maps a mixed-dialog button id to its handicapItems index; any other id maps to 0.
	 */
	private static int indexForButton(int buttonId) {
		int index = 0;
		if (buttonId == R.id.jc_basket_huntou_btn_fu) {
			index = 0;
		} else if (buttonId == R.id.jc_basket_huntou_btn_sheng) {
			index = 1;
		} else if (buttonId == R.id.jc_basket_huntou_btn_rangfu) {
			index = 2;
		} else if (buttonId == R.id.jc_basket_huntou_btn_rangsheng) {
			index = 3;
		} else if (buttonId == R.id.jc_basket_huntou_btn_big) {
			index = 4;
		} else if (buttonId == R.id.jc_basket_huntou_btn_small) {
			index = 5;
		}
		return index;
	}

	private static int maxAllowedSelects(boolean includeScoreDiff) {
		return includeScoreDiff ? MAX_SCORE_DIFF_SELECTS : MAX_SINGLE_PLAY_SELECTS;
	}

	private BetOption getSelectionAt(int buttonId) {
		return handicapItems.get(indexForButton(buttonId));
	}

	/**
	 * Each bet costs 2, so 15 bets show 30; the label switches to 注.
	 */
	private void updateCountDisplay(int count) {
		if ((this.countText != null) && (this.moneyText != null)) {
			countLabelText.setText("注");
			this.countText.setText(String.valueOf(count));
			this.moneyText.setText(count * 2 + "");
		}
	}

	/**
	 * Collapses every group, then moves the index forward once per closed group, staying in range;
	 * with [blank, blank, A, B] it lands on A, and because A has fewer than five tickets B is
	 * expanded too. Nothing expands when no group is open.
	 */
	private void expandGroups(int selectedIndex) {
		int groupCount = adapter.getGroupCount();
		if ((groupCount == 0) || (groupCount <= 0)) {
			return;
		}
		for (int i = 0; i < groupCount; i++) {
			matchListView.collapseGroup(i);
		}
		boolean hasDataGroup = false;
		for (int i = 0; i < groupCount; ++i) {
			if (!(adapter.matchGroups.get(i)).checked) {
				if (selectedIndex + 1 < groupCount) {
					selectedIndex++;
				}
			} else {
				hasDataGroup = true;
			}
		}
		if (hasDataGroup) {
			matchListView.expandGroup(selectedIndex);
			if ((adapter.matchGroups.get(selectedIndex)).getTicketCount() < 5) {
				if (selectedIndex + 1 < groupCount) {
					matchListView.expandGroup(selectedIndex + 1);
				}
			}
		}
	}

	/**
	 * Sums the hit counts of every ticket for the current play type and shows the total as the bet
	 * count.
	 */
	public final void startIdleTimer() {
		int cnt = 0;
		for (int i = 0; i < getMatchGroups().size(); i++) {
			TicketGroup group = getMatchGroups().get(i);
			for (int j = 0; j < group.getTicketCount(); j++) {
				BetTicket ticket = group.getTicket(j);
				cnt += ScoreRules.countHits(ticket, playType);
			}
		}
		updateCountDisplay(cnt);
	}

	/**
	 * Leagues come from checked type-3 items in filter group 1, or all league names when none is
	 * checked. Closed groups pass unchanged; open groups are copied with only passing tickets and
	 * dropped when empty. matchGroups itself is not filtered, so changing filters can bring rows
	 * back.
	 */
	public final void refreshMatchList() {
		ArrayList<String> filteredLeagues = new ArrayList<String>();
		ScreeningGroup filterGroup = filterGroups.get(1);
		for (int i = 0; i < filterGroup.getItems().size(); i++) {
			OptionItem item = filterGroup.getItems().get(i);
			if ((item.isChecked()) && (item.getGroupType() == 3)) {
				filteredLeagues.add(item.getLabel());
			}
		}
		if (filteredLeagues.size() == 0) {
			filteredLeagues = getLeagueNames();
		}
		ArrayList<TicketGroup> filteredGroups = new ArrayList<TicketGroup>();
		for (int i = 0; i < getMatchGroups().size(); i++) {
			TicketGroup group = getMatchGroups().get(i);
			if (!group.checked) {
				filteredGroups.add(group);
			} else {
				TicketGroup filteredGroup = new TicketGroup();
				filteredGroup.checked = group.checked;
				filteredGroup.matchNumber = group.matchNumber;
				filteredGroup.setGroupTime(group.getGroupTime());
				filteredGroup.groupKey = group.groupKey;
				for (int j = 0; j < group.getTicketCount(); j++) {
					BetTicket ticket = group.getTicket(j);
					if ((filteredLeagues.contains(ticket.sequence)) && (isOddsAllowed(ticket))) {
						ticket.urgent = false;
						filteredGroup.addTicket(ticket);
					}
				}
				if (filteredGroup.getTicketCount() != 0) {
					filteredGroups.add(filteredGroup);
				}
			}
		}
		formatGroupTitles(filteredGroups);
		adapter.matchGroups = filteredGroups;
		matchListView.setAdapter(adapter);
		expandGroups(0);
	}

	public final ArrayList<TicketGroup> getMatchGroups() {
		if (matchGroups == null) {
			matchGroups = new ArrayList<TicketGroup>();
		}
		return matchGroups;
	}

	public final ArrayList<SelectableItem> getChuanOptions() {
		if (chuanOptions == null) {
			chuanOptions = new ArrayList<SelectableItem>();
		}
		return chuanOptions;
	}

	/**
	 * Returns whether one more ticket may be marked valid: total is the sum of each group's
	 * countValid() and selected the number of valid tickets.
	 */
	public final boolean checkBetLimit() {
		boolean allow = false;
		int selected = 0;
		int total = 0;
		for (int i = 0; i < getMatchGroups().size(); i++) {
			TicketGroup group = getMatchGroups().get(i);
			total += group.countValid();
			for (int j = 0; j < group.getTicketCount(); j++) {
				if (group.getTicket(j).valid) {
					++selected;
				}
			}
		}
		if (playType == 18) {
			ArrayList<BetTicket> matches = getSelectedMatches();
			int matchCount = matches.size();
			boolean hasBlending = false;
			for (int i = 0; i < matchCount; i++) {
				BetTicket beandata = matches.get(i);
				String[] itmes=ScoreRules.splitFields(beandata);
				String temp = itmes[3].trim();
				if (temp.length() == 0) {
					continue;
				}
				hasBlending = true;
				break;
			}
			// Mixed play allows 3 valid tickets when any picked match has score-difference picks
			// and 7 otherwise; below two matches it returns false without a message.
			int maxSelect = maxAllowedSelects(hasBlending);
			if (selected + 1 > maxSelect) {
				if (hasBlending) {
					showLongToast("您的投注包含胜分差玩法, 最多只能设" + maxSelect + "个胆");
				} else {
					showLongToast("当前只能设置" + maxSelect + "个胆");
				}
				return allow;
			}
			if (total < 2) {
				return allow;
			}
		}
		if (total <= 1) {
			showLongToast("至少选择两场比赛才能设胆");
		} else if ((total <= selected + 2) && (total > 2)) {
			showLongToast("当前只能设置" + (total - 2) + "个胆");
		} else if ((total <= selected + 1) && (total == 2)) {
			showLongToast("当前只能设置1个胆");
		} else if ((playType == 11) && (selected + 1 > MAX_SINGLE_PLAY_SELECTS)) {
			showLongToast("篮球胜负最多只能设" + MAX_SINGLE_PLAY_SELECTS + "个胆");
		} else if ((playType == 12) && (selected + 1 > MAX_SINGLE_PLAY_SELECTS)) {
			showLongToast("篮球让分胜负最多只能设" + MAX_SINGLE_PLAY_SELECTS + "个胆");
		} else if ((playType == 13) && (selected + 1 > MAX_SCORE_DIFF_SELECTS)) {
			showLongToast("篮球胜分差最多只能设" + MAX_SCORE_DIFF_SELECTS + "个胆");
		} else if ((playType == 14) && (selected + 1 > MAX_SINGLE_PLAY_SELECTS)) {
			showLongToast("篮球大小分最多只能设" + MAX_SINGLE_PLAY_SELECTS + "个胆");
		} else {
			allow = true;
		}
		return allow;
	}

	/**
	 * The handicap group opens only for play 12. League items are built once, from the first
	 * league list seen: "全部" with type 1 and then each league with type 3, which refreshMatchList
	 * filters on.
	 */
	public final void showMatchFilter() {
		if (LotteryUtils.abs(playType) == 12) {
			(filterGroups.get(0)).setExpanded(true);
		} else {
			(filterGroups.get(0)).setExpanded(false);
		}
		if ((filterGroups.get(1)).getItems().size() == 0) {
			ArrayList<OptionItem> items = (filterGroups.get(1)).getItems();
			items.add(new OptionItem("全部", false, 1, 1));
			for (int i = 0; i < getLeagueNames().size(); i++) {
				items.add(new OptionItem(getLeagueNames().get(i), false, 3, 1));
			}
		}
		matchSelectDialog.show();
	}

	/**
	 * Counts tickets that have hits for the signed playType.
	 */
	public final int countSelectedMatches() {
		int count = 0;
		for (int i = 0; i < getMatchGroups().size(); i++) {
			TicketGroup group = getMatchGroups().get(i);
			for (int j = 0; j < group.getTicketCount(); j++) {
				BetTicket ticket = group.getTicket(j);
				if (ScoreRules.hasHit(ticket, playType)) {
					++count;
				}
			}
		}
		return count;
	}

	/**
	 * Mixed play has its own drawables for valid and picked, picked, and plain; the other play
	 * codes use the shared set, where an unpicked option keeps the normal drawable. highlighted is
	 * the ticket's valid flag.
	 */
	public final int getBetBackground(boolean selected, boolean highlighted) {
		int background = R.drawable.bp_control_threetree_jc_child_erxuanyi_normal;
		if (playType == 18) {
			if ((highlighted) && (selected)) {
				background = R.drawable.new_winorloseselected_new_dan;
			} else if ((!highlighted) && (selected)) {
				background = R.drawable.new_winorloseselected_new;
			} else {
				background = R.drawable.new_winorlosenormal_new;
			}
		} else if ((playType == 11) || (playType == 14) || (playType == 12) || (playType == 13) || (playType == -11) || (playType == -14) || (playType == -12) || (playType == -13)) {
			if ((highlighted) && (selected)) {
				background = R.drawable.bp_control_threetree_jc_child_erxuanyi_dan;
			} else if ((!highlighted) && (selected)) {
				background = R.drawable.bp_control_threetree_jc_child_erxuanyi_selected;
			}
		}
		return background;
	}

	/**
	 * Sets the title for the signed code; the column bar shows 客队/主队 for 11, 12 and 18, 大/小 for
	 * 14, and stays hidden for 13.
	 */
	public final void setupPlayTitle(byte type) {
		winLoseTitleBar.setVisibility(View.GONE);
		if (type == 11) {
			setTitleHtml("<font color='#ffffff'>胜负(串关)</font>", bottomClickListener);
		} else if (type == 12) {
			setTitleHtml("<font color='#ffffff'>让分胜负(串关)</font>", bottomClickListener);
		} else if (type == 13) {
			setTitleHtml("<font color='#ffffff'>胜分差(串关)</font>", bottomClickListener);
		} else if (type == 14) {
			setTitleHtml("<font color='#ffffff'>大小分(串关)</font>", bottomClickListener);
		} else if (type == -11) {
			setTitleHtml("<font color='#ffffff'>胜负(单关)</font>", bottomClickListener);
		} else if (type == -12) {
			setTitleHtml("<font color='#ffffff'>让分胜负(单关)</font>", bottomClickListener);
		} else if (type == -13) {
			setTitleHtml("<font color='#ffffff'>胜分差(单关)</font>", bottomClickListener);
		} else if (type == -14) {
			setTitleHtml("<font color='#ffffff'>大小分(单关)</font>", bottomClickListener);
		} else if (type == 18) {
			setTitleHtml("<font color='#ffffff'>混合过关</font>", bottomClickListener);
		}
		if ((LotteryUtils.abs(type) == 11) || (LotteryUtils.abs(type) == 18)) {
			winLoseTitleBar.setVisibility(View.VISIBLE);
			leftTitleText.setText("客队");
			rightTitleText.setText("主队");
		} else if (LotteryUtils.abs(type) == 12) {
			winLoseTitleBar.setVisibility(View.VISIBLE);
			leftTitleText.setText("客队");
			rightTitleText.setText("主队");
		} else if (LotteryUtils.abs(type) == 14) {
			winLoseTitleBar.setVisibility(View.VISIBLE);
			leftTitleText.setText("大");
			rightTitleText.setText("小");
		}
	}

	/**
	 * Request 1049 carries the match list. An open list with rows is loaded right away, using
	 * arg2 as the source type. A closed one falls back to the cached object or an empty one.
	 * When rows are present, a cached selection opens the restore dialog; otherwise the rows are
	 * loaded again using arg2 as the source type.
	 */
	@Override
	public final void onResult(int requestId, Message v) {
		if (requestId == 1049) {
			if (v.obj != null) {
				matchData = null;
				matchData = (BettingGameInfo) v.obj;
				if (matchData.isOpen) {
					if (matchData.matches.size() != 0) {
						loadMatches(matchData, v.arg2);
					}

				} else {
					Object cacheObj = getCacheObject();
					matchData = cacheObj != null ? (BettingGameInfo) cacheObj : new BettingGameInfo();
				}
				if (matchData.matches.size() == 0) {
					winLoseTitleBar.setVisibility(View.GONE);
					matchListView.setVisibility(View.GONE);
					noDataLayout.setVisibility(View.VISIBLE);
					hideLogoWait();
				} else {
					matchListView.setVisibility(View.VISIBLE);
					noDataLayout.setVisibility(View.GONE);
					sourceType = v.arg2;
					if (hasCachedSelection()) {
						showRestoreDialog(new BasketBallBetCallback(this));
					} else {
						loadMatches(matchData, sourceType);
						hideLogoWait();
						// After a direct load, uiHandler gets message 1 after 500 ms.
						uiHandler.sendEmptyMessageDelayed(1, 500L);
					}
				}
			}
		} else if (requestId == 386) {
			// Response 386 clears the input and opens the topic named by the part of shareText
			// after the first "#", so shareText must contain "#".
			showLongToast("发送成功...");
			predictEdit.setText("");
			dismissProgress();
			startActivity(TimeLineTopicActivity.topicIntent(this, shareText.split("#")[1]));
		}
	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean cancelled) {
		needsRefresh = false;
	}

	/**
	 * Only the holders for plays 11, 12 and 14 have result logos to look up.
	 */
	public final void bindViewHolderViews(BasketViewHolderBase holder, View convertView) {
		if ((LotteryUtils.abs(this.playType) == 11) || (LotteryUtils.abs(this.playType) == 12) || (LotteryUtils.abs(this.playType) == 14)) {
			holder.winLogo = (ImageView) convertView.findViewById(R.id.jc_basket_img_win_winlogo);
			holder.loseLogo = (ImageView) convertView.findViewById(R.id.jc_basket_img_lose_winlogo);
		}
	}

	/**
	 * Each play resets colours, applies pick styling through updateItemView and then, for finished
	 * rows, overlays the outcome, so red outcome colours win over pick colours; bettable rows show
	 * their bet views and "hh-mm" deadline with 截止.
	 */
	public final void bindItemView(BasketViewHolderBase holder, BetTicket betTicket) {
		if (LotteryUtils.abs(playType) == 11) {
			BasketMatchHolder matchHolder = (BasketMatchHolder) holder;
			matchHolder.winLogo.setVisibility(View.GONE);
			matchHolder.loseLogo.setVisibility(View.GONE);
			applyTextColor(matchHolder.statusText, Color.DKGRAY);
			applyTextColor(matchHolder.guestNameView, Color.BLACK);
			applyTextColor(matchHolder.homeNameView, Color.BLACK);
			matchHolder.leftLabelText.setTextColor(getColorRes(R.color.text));
			matchHolder.rightLabelText.setTextColor(getColorRes(R.color.text));
			matchHolder.leftOddsText.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			matchHolder.rightOddsText.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			updateItemView(matchHolder, betTicket);
			if (!betTicket.hot) {
				bindStatusView(matchHolder, betTicket);
				// timeLimit "主负" marks the left (away) side with winLogo, "主胜" the right (home)
				// side with loseLogo.
				if (betTicket.timeLimit.equals("主负")) {
					matchHolder.winLogo.setVisibility(View.VISIBLE);
					applyTextColor(matchHolder.leftLabelText, Color.RED);
					applyTextColor(matchHolder.leftOddsText, Color.RED);
				} else if (betTicket.timeLimit.equals("主胜")) {
					matchHolder.loseLogo.setVisibility(View.VISIBLE);
					applyTextColor(matchHolder.rightLabelText, Color.RED);
					applyTextColor(matchHolder.rightOddsText, Color.RED);
				}
			} else {
				matchHolder.betLayout.setVisibility(View.VISIBLE);
				matchHolder.scoreView.setVisibility(View.GONE);
				matchHolder.statusText.setText(betTicket.formatTime("hh-mm") + "截止");
			}
		} else if (LotteryUtils.abs(playType) == 12) {
			BasketMatchHolder matchHolder = (BasketMatchHolder) holder;
			matchHolder.winLogo.setVisibility(View.GONE);
			matchHolder.loseLogo.setVisibility(View.GONE);
			applyTextColor(matchHolder.statusText, Color.DKGRAY);
			applyTextColor(matchHolder.guestNameView, Color.BLACK);
			applyTextColor(matchHolder.homeNameView, Color.BLACK);
			matchHolder.leftLabelText.setTextColor(getColorRes(R.color.text));
			matchHolder.rightLabelText.setTextColor(getColorRes(R.color.text));
			matchHolder.leftOddsText.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			matchHolder.rightOddsText.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			updateItemView(matchHolder, betTicket);
			if (!betTicket.hot) {
				bindStatusView(matchHolder, betTicket);
				if (betTicket.timeLimit.equals("主负")) {
					matchHolder.winLogo.setVisibility(View.VISIBLE);
					applyTextColor(matchHolder.leftOddsText, Color.RED);
					applyTextColor(matchHolder.leftLabelText, Color.RED);
				} else if (betTicket.timeLimit.equals("主胜")) {
					matchHolder.loseLogo.setVisibility(View.VISIBLE);
					applyTextColor(matchHolder.rightOddsText, Color.RED);
					applyTextColor(matchHolder.rightLabelText, Color.RED);
				}
				matchHolder.handicapText.setTextColor(getColorRes(R.color.red));
			} else {
				matchHolder.betLayout.setVisibility(View.VISIBLE);
				matchHolder.scoreView.setVisibility(View.GONE);
				matchHolder.statusText.setText(betTicket.formatTime("hh-mm") + "截止");
			}
		} else if (LotteryUtils.abs(playType) == 18) {
			// Mixed play shows the outcome and rawData in red on finished rows and the option
			// layout only on bettable rows; updateItemView runs only for the latter.
			BasketHeaderHolder basketHolder = (BasketHeaderHolder) holder;
			if (!betTicket.hot) {
				applyTextColor(basketHolder.selectionText, Color.RED);
				basketHolder.selectionText.setBackgroundDrawable(null);
				basketHolder.selectionText.setVisibility(View.VISIBLE);
				basketHolder.selectionText.setText(betTicket.timeLimit);
				basketHolder.statusText.setText(betTicket.rawData + "");
				applyTextColor(basketHolder.statusText, Color.RED);
				basketHolder.resultLayout.setVisibility(View.VISIBLE);
				basketHolder.optionLayout.setVisibility(View.GONE);
			} else {
				applyTextColor(basketHolder.selectionText, Color.WHITE);
				basketHolder.selectionText.setBackgroundResource(R.drawable.jc_basket_selmatchbg);
				basketHolder.statusText.setText(betTicket.formatTime("hh-mm") + "截止");
				applyTextColor(basketHolder.statusText, Color.BLACK);
				basketHolder.resultLayout.setVisibility(View.GONE);
				basketHolder.optionLayout.setVisibility(View.VISIBLE);
				updateItemView(basketHolder, betTicket);
			}
		} else if (LotteryUtils.abs(playType) == 14) {
			BasketMatchHolder matchHolder = (BasketMatchHolder) holder;
			matchHolder.winLogo.setVisibility(View.GONE);
			matchHolder.loseLogo.setVisibility(View.GONE);
			applyTextColor(matchHolder.statusText, Color.BLACK);
			applyTextColor(matchHolder.guestNameView, Color.BLACK);
			applyTextColor(matchHolder.homeNameView, Color.BLACK);
			matchHolder.rightLabelText.setTextColor(getColorRes(R.color.text));
			matchHolder.leftLabelText.setTextColor(getColorRes(R.color.text));
			matchHolder.leftOddsText.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			matchHolder.rightOddsText.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			updateItemView(matchHolder, betTicket);
			if (!betTicket.hot) {
				bindStatusView(matchHolder, betTicket);
				// For play 14 the result "大" marks the left side and "小" the right.
				if (betTicket.timeLimit.equals("大")) {
					matchHolder.winLogo.setVisibility(View.VISIBLE);
					applyTextColor(matchHolder.leftOddsText, Color.RED);
					applyTextColor(matchHolder.leftLabelText, Color.RED);
				} else if (betTicket.timeLimit.equals("小")) {
					matchHolder.loseLogo.setVisibility(View.VISIBLE);
					applyTextColor(matchHolder.rightOddsText, Color.RED);
					applyTextColor(matchHolder.rightLabelText, Color.RED);
				}
			} else {
				matchHolder.betLayout.setVisibility(View.VISIBLE);
				matchHolder.scoreView.setVisibility(View.GONE);
				matchHolder.statusText.setText(betTicket.formatTime("hh-mm") + "截止");
			}
		} else if (LotteryUtils.abs(playType) == 13) {
			BasketTitleHolder titleHolder = (BasketTitleHolder) holder;
			updateItemView(titleHolder, betTicket);
			// Play 13 finished rows show the outcome on the side whose timeLimit contains 客胜 or 主胜
			// and hide that side's odds.
			if (!betTicket.hot) {
				titleHolder.oddsLayout.setVisibility(View.GONE);
				titleHolder.scoreText.setVisibility(View.VISIBLE);
				bindStatusView(titleHolder, betTicket);
				titleHolder.awayResultText.setTextColor(Color.RED);
				titleHolder.homeResultText.setTextColor(Color.RED);
				if ((betTicket.timeLimit != null) && (betTicket.timeLimit.contains("客胜"))) {
					titleHolder.awayResultText.setText(betTicket.timeLimit);
					titleHolder.awayResultText.setVisibility(View.VISIBLE);
					titleHolder.homeResultText.setVisibility(View.GONE);
					titleHolder.awayOddsText.setVisibility(View.GONE);
					titleHolder.homeOddsText.setVisibility(View.VISIBLE);
				}
				if ((betTicket.timeLimit != null) && (betTicket.timeLimit.contains("主胜"))) {
					titleHolder.homeResultText.setText(betTicket.timeLimit);
					titleHolder.awayResultText.setVisibility(View.GONE);
					titleHolder.homeResultText.setVisibility(View.VISIBLE);
					titleHolder.homeOddsText.setVisibility(View.GONE);
					titleHolder.awayOddsText.setVisibility(View.VISIBLE);
				}
			} else {
				titleHolder.oddsLayout.setVisibility(View.VISIBLE);
				titleHolder.scoreText.setVisibility(View.GONE);
				titleHolder.homeOddsText.setVisibility(View.VISIBLE);
				titleHolder.awayOddsText.setVisibility(View.VISIBLE);
				titleHolder.awayResultText.setVisibility(View.VISIBLE);
				titleHolder.homeResultText.setVisibility(View.VISIBLE);
				titleHolder.statusText.setText(betTicket.formatTime("hh-mm") + "截止");
			}
		}
	}

	@Override
	public final void onResponse(int what, Message req) {
		BaseResponse result = getCacheFor(what);
		if ((result != null) && (what == 1049)) {
			requestSender.send(getClass().getName(), (NoticeRequest) result);
		}
	}

	public final void setAutoRefresh(boolean autoRefresh) {
		this.autoRefresh = autoRefresh;
	}

	EventCallback filterCallback = new BasketBallPayCallback(this);
	/**
	 * Callback passed to every request built by requestMatches.
	 */
	BaseMessageCallback shareCallback = new BasketBallOrderHandler(this);

	@Override
	public final void onIssueChanged(String type) {
		if (type.equals(matchFilterLabel)) {
			showMatchFilter();
		} else if (type.equals(playSelectLabel)) {
			playTypeDialog.show();
		} else if (type.equals(buyTogetherLabel)) {
			if (!isLoggedIn()) {
				showLongToast(getString(R.string.nologintoast));
			} else {
				startActivity(NewBuyTogetherHallActivity.newIntent(this, "", LotteryUtil.getLotteryType("200"),
						LotteryUtils.abs(playType) == 18 ? "203" : "200",LotteryUtils.splitDateWeekday(systemTimes)[0]));
			}
		} else if (type.equals(playInfoLabel)) {
			int helpIndex = 0;
			if (LotteryUtils.abs(playType) == 11) {
				helpIndex = HelpActivity.basketballWinLoss;
			} else if (LotteryUtils.abs(playType) == 12) {
				helpIndex = HelpActivity.basketballHandicapWinLoss;
			} else if (LotteryUtils.abs(playType) == 13) {
				helpIndex = HelpActivity.basketballWinDiff;
			} else if (LotteryUtils.abs(playType) == 14) {
				helpIndex = HelpActivity.basketballOverUnder;
			} else if (LotteryUtils.abs(playType) == 18) {
				helpIndex = HelpActivity.basketballHybrid;
			}
			startActivityForResult(HelpActivity.newIntent(this, helpIndex), -1);
		} else if (type.equals(saveLabel)) {
			int cnt = 0;
			for (int i = 0; i < getMatchGroups().size(); i++) {
				cnt += getMatchGroups().get(i).countValid();
			}
			if (cnt == 0) {
				showLongToast("请先选择比赛");
			} else {
				submitWithOrder("200", playType, getSelectedMatches(), false);
				showLongToast("已缓存");
			}
		}
	}

	@Override
	public void onClick(View src) {
		if (src.equals(chuanfaButton)) {
			if (!allowSingleBet) {
				showLongToast("您的投注包含胜分差玩法, 最多只能设" + maxAllowedSelects(true) + "个胆");
			} else {
				showPassTypeDialog();
			}
		} else if (src.equals(clearButton)) {
			clearAllSelections();
			BaseActivity.clearPendingTask("200", "", playType);
		} else {
			if (src.equals(okButton)) {
				if (validateSubmit()) {
					if (!(isPrediction)) {
						if (Integer.parseInt(countText.getText().toString()) > 10000) {
							showLongToast("每注方案不能超过2万元");
						} else {
							if (!pendingSaved) {
								submitWithOrder("200", playType, getSelectedMatches(), true);
							}
							startActivityForResult(JingCaiBasketBallQRActivity.createIntent(this, Integer.parseInt(countText.getText().toString()), getSelectedMatches(), getSelectedChuanNames(), systemTimes, playType, isChecked(), hemaiMode), 1);
							if (isChecked()) {
								finish();
							}
						}
					}
				}
			} else if (src.equals(layout.backButton)) {
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jc_basket_new);
		// isChecked must be set before anything else, because the back button, list loading and
		// play setup below branch on it.
		setChecked(getIntent().getExtras().getBoolean("ischaodan"));
		homeWinItems = ScoreRules.optionsFor((byte)13);
		awayWinItems = ScoreRules.optionsFor((byte)13);
		handicapItems = ScoreRules.optionsFor((byte)18);
		playCheckStates.put((byte) 14, new boolean[] { true, true, true, true });
		playCheckStates.put((byte) 18, new boolean[] { true, true, true, true });
		playCheckStates.put((byte) 12, new boolean[] { true, true, true, true });
		playCheckStates.put((byte) 13, new boolean[] { true, true, true, true });
		playCheckStates.put((byte) 11, new boolean[] { true, true, true, true });
		// dataManager is a shared instance, so its handler is pointed at this screen here and
		// detached in onDestroy.
		dataManager=BettingCalculator.getInstance();
		if (pendingDataCallback == null) {
			pendingDataCallback= new BasketBallDanHandler(this);
		}
		this.dataManager.handler=pendingDataCallback;

		matchListView = ((ExpandableListView) findViewById(R.id.jczq_lv));
		matchListView.setCacheColorHint(0);
		matchListView.setDivider(null);
		chuanfaButton = ((Button) findViewById(R.id.jclottery_chuanfa));
		moneyText = ((TextView) findViewById(R.id.jclottery_tv_money));
		countText = ((TextView) findViewById(R.id.jclottery_tv_zhu));
		clearButton = ((Button) findViewById(R.id.jclottery_clear));
		okButton = ((Button) findViewById(R.id.jclottery_selOK));

		predictLayout = ((LinearLayout) findViewById(R.id.jczq_yucelinear));
		predictEdit = ((EditText) findViewById(R.id.jczq_yuceedit));

		winLoseTitleBar = ((LinearLayout) findViewById(R.id.jczq_lin_winorlosetitlebar));
		countLabelText = ((TextView) findViewById(R.id.jclottery_tv_zhulabel));
		leftTitleText = ((TextView) findViewById(R.id.jc_basket_ttitlebar_left));
		rightTitleText = ((TextView) findViewById(R.id.jc_basket_ttitlebar_right));
		noDataLayout = ((LinearLayout) findViewById(R.id.jc_nodata));
		adapter = new JingcaiBasketAdapter(this, this);
		matchListView.setAdapter(adapter);
		adapter = new JingcaiBasketAdapter(this, this);
		matchListView.setAdapter(adapter);
		setTitleExtraButton(new BasketBallOpenClickListener(this));
		setRightVisible(false);
		hideLeftButton();
		setSubmitEnabled(false);
		if (!(isChecked())) {
			setBackButton(titleLeftClick);
		} else {
			hideBackButton();
		}
		chuanfaButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		// contentWidth is the screen width minus the list's left and right margins.
		int displayWidth = ((WindowManager) getSystemService("window")).getDefaultDisplay().getWidth();
		LinearLayout.LayoutParams categoryParams = (LinearLayout.LayoutParams) matchListView.getLayoutParams();
		contentWidth = (displayWidth - categoryParams.leftMargin - categoryParams.rightMargin);
		passTypeDialog = new ChuanfaDialog2(this, new BasketBallLimitCallback(this),"过关方式选择",getChuanOptions());
		ArrayList<OptionItem> matchTypeOptions = new ArrayList<OptionItem>();
		matchTypeOptions.add(new OptionItem("主队让分", false, 3, 1));
		matchTypeOptions.add(new OptionItem("客队让分", false, 3, 1));
		ScreeningGroup selectedMatchGroup = new ScreeningGroup("让分", matchTypeOptions);
		ScreeningGroup matchFilterGroup = new ScreeningGroup("比赛", new ArrayList<OptionItem>());
		selectedMatchGroup.setExpanded(false);
		matchFilterGroup.setExpanded(true);
		filterGroups.add(selectedMatchGroup);
		filterGroups.add(matchFilterGroup);
		// filterGroups order matters: index 0 is the handicap group and index 1 the league group.
		matchSelectDialog=new MultiScreeningDialog(this, filterGroups, "赛事筛选", filterSelectListener);
		isPrediction = getIntent().getExtras().getBoolean("yuce");
		if (isPrediction) {
			predictLayout.setVisibility(View.VISIBLE);
			okButton.setText("发表");
		} else {
			predictLayout.setVisibility(View.GONE);
			okButton.setText("选好了");
		}
		Bundle extras = getIntent().getExtras();
		systemTimes = extras.getString("systemtimes");
		isPrediction = extras.getBoolean("yuce");
		if (isPrediction) {
			predictLayout.setVisibility(View.VISIBLE);
			okButton.setText("发表");
		} else {
			predictLayout.setVisibility(View.GONE);
			okButton.setText("选好了");
		}
		initLogoWait(true);
		// Any stored value other than -100 is used as the play type; otherwise play 12 is the
		// default.
		byte saved = readByteFromPrefs("jingcailanqiuremberplaytype");
		playType = saved != -100 ? saved : 12;
		if (!isChecked()) {
			setupPlayTitle(playType);
			switchPlayType(playType);
		} else {
			setTitleImageButton(R.drawable.chaodanback, this);
			byte type = getIntent().getExtras().getByte("playtype");
			selectedMatches = (ArrayList<BetTicket>) getIntent().getExtras().get("selectedmatch");
			chuanfaNames = (ArrayList<String>) getIntent().getExtras().get("selectedchuanfa");
			if ((chuanfaNames == null) || (chuanfaNames.size() == 0)) {
				// With no pass types passed in, the code is negated to its single form, e.g. 13
				// becomes -13.
				type = (byte)(type*(-1));
			}
			playType = type;
			if (type == 11) {
				setupPlayTitle((byte) 11);
				switchPlayType((byte) 11);
			} else if (type == 12) {
				setupPlayTitle((byte) 12);
				switchPlayType((byte) 12);
			} else if (type == 13) {
				setupPlayTitle((byte) 13);
				switchPlayType((byte) 13);
			} else if (type == 14) {
				setupPlayTitle((byte) 14);
				switchPlayType((byte) 14);
			} else if (type == -11) {
				setupPlayTitle((byte) -11);
				switchPlayType((byte) -11);
			} else if (type == -12) {
				setupPlayTitle((byte) -12);
				switchPlayType((byte) -12);
			} else if (type == -13) {
				setupPlayTitle((byte) -13);
				switchPlayType((byte) -13);
			} else if (type == -14) {
				setupPlayTitle((byte) -14);
				switchPlayType((byte) -14);
			} else if ((type == 18) || (type == -18)) {
				setupPlayTitle((byte) 18);
				switchPlayType(type);
			}

		}

		ArrayList<ScreeningGroup> playFilterGroups = new ArrayList<ScreeningGroup>();
		ArrayList<OptionItem> playTypeItems = new ArrayList<OptionItem>();
		// Each play option starts checked when matchesByte matches it with the current playType;
		// the pass group checks 单关 when playType is 0 or below.
		playTypeItems.add(new OptionItem("胜负", matchesByte((byte) 11, playType), 2, 1, oddsListener));
		playTypeItems.add(new OptionItem("让分胜负", matchesByte((byte) 12, playType), 2, 1, oddsListener));
		playTypeItems.add(new OptionItem("胜分差", matchesByte((byte) 13, playType), 2, 1, oddsListener));
		playTypeItems.add(new OptionItem("大小分", matchesByte((byte) 14, playType), 2, 1, oddsListener));
		playTypeItems.add(new OptionItem("混合过关", matchesByte((byte) 18, playType), 6, 1, oddsListener));
		ArrayList<OptionItem> passTypeItems = new ArrayList<OptionItem>();
		passTypeItems.add(new OptionItem("单关", playType <= 0, 2, 1));
		passTypeItems.add(new OptionItem("串关", !(playType <= 0), 2, 3));
		ScreeningGroup playTypeGroup = new ScreeningGroup("玩法", playTypeItems);
		ScreeningGroup passTypeGroup = new ScreeningGroup("过关", passTypeItems);
		playFilterGroups.add(playTypeGroup);
		playFilterGroups.add(passTypeGroup);
		playTypeDialog=new MultiScreeningDialog(this, playFilterGroups, "玩法选择", new BasketBallPlayTypeCallback(this), playListener);
	}

	@Override
	protected void onDestroy() {
		matchGroups = null;
		leagueNames2 = null;
		chuanOptions = null;
		adapter = null;
		homeWinItems = null;
		awayWinItems = null;
		shareText = null;
		selectedMatches = null;
		chuanfaNames = null;
		// Detaching the handler keeps the shared calculator from calling into this destroyed
		// screen. The current play type is stored for the next launch.
		dataManager.handler=null;
		dataManager=null;
		SharedPrefsUtil.putInt(this, "jingcailanqiuremberplaytype", playType);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In isChecked mode every key returns false without calling super.onKeyDown, so the
		// default key handling, including back, is skipped.
		if (isChecked()) {
			return false;
		}
		// Any other key press first saves unsaved picks as the pending task.
		if (!pendingSaved) {
			submitWithOrder("200", playType, getSelectedMatches(), true);
		}
		return super.onKeyDown(keyCode, event);
	}
}
