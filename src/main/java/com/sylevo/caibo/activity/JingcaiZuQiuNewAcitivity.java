/*
 * Lets the user pick football bets from a day-grouped match list in one of several play types,
 * held in the byte playType: positive for parlay, negative for single-match betting. setPlayType
 * resets picks and queues a list request. onResult passes the response to loadMatchData, which
 * parses records with fillMatch, groups them into matchList, restores saved picks and calls
 * refreshMatchList to filter them into adapter.groups. Row clicks go through static helpers that
 * toggle options and then call bindViewHolder, refreshSelectionList (rebuilds the pass types) and
 * refreshMatchItem (counts and recalculation). tabItems holds three filter groups read by
 * position, and confirm in onClick either opens the ticket screen or sends a forecast.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylevo.betting.BettingCalculator;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.response.BettingGameInfo;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.SelectableItem;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;
import com.zentarex.control.ChuanfaDialog2;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;
import com.zentarex.util.LotteryUtils;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.ShareHelper;
import java.util.ArrayList;
import java.util.HashMap;
import android.os.Message;
import android.widget.RelativeLayout;
import com.sylevo.response.BettingGameInfo;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.GridView;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import com.zentarex.util.ScoreRules;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.ScoreOptionAdapter;
import android.graphics.Color;
import com.sylevo.app.data.ZucaiOptionData;
import com.sylevo.lottery.bet.ChoiceListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.lottery.response.NoticeRequest;
import com.sylevo.betting.LotteryUtil;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.CheckBox;
import com.zentarex.control.MyCheckBox;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibo.model.MatchGroup;
import com.zentarex.util.text.QueryEncoder;

public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity
  implements View.OnClickListener
{
  /**
   * Tickets handed over through the "selectedmatch" extra in copy mode. loadMatchData merges their
   * picks onto the freshly loaded tickets by matching the extra field.
   */
  ArrayList<BetTicket> selectedMatches;
  /**
   * Pass-type titles from the "selectedchuanfa" extra. After a copy-mode load, each pass option
   * whose title appears here is marked selected and enabled before submitTicket runs.
   */
  ArrayList<String> selectedChuanfa;
  ShareHelper sortHelper;
  View headerView;
  /**
   * Alert rebuilt by every showAlarmDialog call. The alarm view fields below are looked up again
   * from its window each time, so they always belong to the latest alert.
   */
  public AlertDialog dialog;
  /**
   * Filter dialog over tabItems, opened by refreshTabs and by the play-select menu entry. The
   * filters read their state back from tabItems, not from the dialog.
   */
  MultiScreeningDialog bottomPopup;
  TextView alarmTipView;
  TextView alarmMessageView;
  Button alarmOkButton;
  LinearLayout alarmTishiLayout;
  ItemViewHolder rowHolder;
  GroupViewHolder groupHolder;
  BettingGameInfo gameInfo;
  /**
   * Display width minus the list's left and right margins, set in onCreate. The slide-menu methods
   * derive a per-character width and the scroll edge offset from it.
   */
  int containerWidth;
  /**
   * Play-type chooser built at the end of onCreate from the play-type items and the single/parlay
   * items.
   */
  MultiScreeningDialog dialog2;
  /**
   * Play type of the last match-list response (msg.arg2). It is kept so the list can still be
   * loaded after the restore dialog has been answered.
   */
  int pendingCount;
  /**
   * Pass-type dialog over the matchOptions list. refreshSelectionList only clears and refills that
   * same list object, so the dialog sees the current options without being rebuilt.
   */
  ChuanfaDialog2 confirmDialog;
  /** 列表控件 */
  ExpandableListView expandableList;// 使用ExpandableListView展现投注信息
  Button chuanFaButton;
  Button confirmButton;
  Button clearButton;
  /**
   * Shared calculator from BettingCalculator.getInstance(). onCreate points its handler at
   * dataLoader and onDestroy clears both the handler and this field, so submitTicket must not run
   * after onDestroy.
   */
  BettingCalculator cacheClient;
  TextView totalText;
  TextView countView;
  TextView hintView;
  /**
   * Set from the "yuce" extra, not from a login check. When true, the forecast input is shown,
   * play type 1 is forced, confirm sends a forecast command instead of opening the ticket screen,
   * and saved selections are neither restored nor saved on leaving.
   */
  boolean hasLoggedIn;
  LinearLayout predictLayout;
  EditText commentInput;
  LinearLayout bottomBar;
  /**
   * Server time string from the extras. The first part of
   * LotteryUtils.splitDateWeekday(systemTimes) is the date used in list requests, forecast
   * commands and the buy-together hall.
   */
  String systemTimes;
  /** 投注方式 */
  // 选中的要购买的那玩法
  // Current play type of the list; most checks use its absolute value.
  byte playType;
  /**
   * Every loaded group, created lazily by getSelectedMatches. The adapter shows a filtered copy
   * built by refreshMatchList, so positions in this list and in adapter.groups can differ.
   */
  ArrayList<TicketGroup> matchList;
  /**
   * Distinct ticket sequence values collected in loadMatchData. refreshTabs turns them into filter
   * items, and refreshMatchList uses the whole list when no filter item is checked.
   */
  ArrayList<String> pendingNames;
  /**
   * Pass-type options rebuilt by refreshSelectionList. Selected marks a pending choice in the
   * dialog and enabled marks a confirmed one; updateCheckStates moves between the two.
   */
  ArrayList<SelectableItem> matchOptions;
  /** 适配器 */
  JingcaiZuQiuAdapter adapter;
  ArrayList<BetOption> primaryOptions;
  ArrayList<BetOption> secondaryOptions;
  ArrayList<BetOption> extraOptions;
  String selectedIssue;
  private final String offValue = "0";
  private final String onValue = "1";
  private final String maxCountValue = "15";
  /**
   * Sort mode for refreshDifferences. Mode 1 sorts by the number inside matchNumber; modes 2 and 3
   * sort by a value gap with opposite flags. loadMatchData resets it to 1 whenever it shows the
   * sort header.
   */
  int count = 1;
  /**
   * Filled by onCreate with three groups in this order: index 0 the odds-range items, index 1 the
   * match filter items, index 2 the two pass filter items. checkSpfSelection, refreshMatchList,
   * checkPassMatchSelection and refreshTabs read them by these positions.
   */
  ArrayList<ScreeningGroup> tabItems = new ArrayList<>();
  /**
   * How many more times loadMatchData may re-request the list after an empty record. Each retry
   * goes through setPlayType and lowers the count by one.
   */
  int retryCount = 3;
  ArrayList<Integer> selectedIndices = new ArrayList<>();
  // play type -> option flags for that play type
  HashMap<Byte, boolean[]> selectionMap = new HashMap<>();
  boolean hasSingle = false;
  boolean hasHandicap = false;
  int selectedTab = 0;
  ArrayList<OptionItem> oddsItems = null;
  boolean selectionChanged = false;
  EventCallback tipListener = new LoginResultCallback(this);
  EventCallback matchListener = new RefreshCallback(this);
  EventCallback passTypeCallback = new BooleanFlagCallback(this);
  EventCallback chuanfaCallback = new ChildSelectionCallback(this);
  /**
   * Created in onCreate only while still null, and then installed as the calculator's handler.
   */
  private BaseMessageCallback dataLoader = null;
  /**
   * Receives message 1 half a second after onResult has loaded a list directly.
   */
  Handler delayHandler = new SelectFirstHandler(this);
  /**
   * While true, onListLoaded re-expands the adapter's expanded groups after appending tickets.
   */
  boolean isFirstLoad = true;
  BetCallback chuanfaListener = new RefreshListener(this);
  private View.OnClickListener playTypeClickListener = new SlipOpenClick(this);
  private boolean popupShown = false;
  EventCallback optionCallback = new ModeSwitchCallback(this);
  View.OnClickListener itemClickListener = new OptionToggleClickListener(this);
  BaseMessageCallback requestCallback = new ResultMessageHandler(this);
  /**
   * Receives message 1 half a second after loadMatchData has submitted a restored parlay
   * selection, provided there are groups.
   */
  Handler delayHandler2 = new DelayedRefreshHandler(this);

  /**
   * Maps a mixed-bet button id to its option index through getHuntouButtonIndex; ids it does not
   * know map to 0.
   */
  static int indexFor(int buttonId)
  {
    return getHuntouButtonIndex(buttonId);
  }

  /**
   * Text colour for a mixed-bet cell: white when picked; otherwise gray for a ticket that lacks
   * the "playvs" state and black for one that has it.
   */
  private static int getItemColor(boolean selected, BetTicket ticket)
  {
    return selected ? Color.WHITE : !ticket.hasPlay("playvs") ? Color.GRAY : Color.BLACK;
  }

  /**
   * Picks a cell background from the current play type and two flags: selected for a pick and
   * valid for the ticket's valid state. Play types not named below keep the initial selected
   * drawable whatever the flags.
   */
  private int getItemBackground(boolean selected, boolean valid)
  {
    int i = R.drawable.beidan_goalsitem_selected_bg;
    // Plus or minus 1 is handled by the final else: one drawable each for picked and valid, picked
    // only, and not picked.
    if ((this.playType != 1) && (this.playType != -1))
    {
      if (this.playType == 17)
      {
        // For 17, picked and valid gives the _dan drawable, picked without valid the selected one,
        // and anything unpicked the normal one.
        if ((valid) && (selected))
          i = R.drawable.bp_control_threetree_jc_child_erxuanyi_dan;
        else if ((!valid) && (selected))
          i = R.drawable.bp_control_threetree_jc_child_erxuanyi_selected;
        else
          i = R.drawable.bp_control_threetree_jc_child_erxuanyi_normal;
      }
      else if ((this.playType != 3) && (this.playType != -3) && (this.playType != 4) && (this.playType != -4) && (this.playType != 2) && (this.playType != -2) && (this.playType != 16))
      {
        // Reached for every play type other than ±1, 17, ±2, ±3, ±4 and 16. Only 19 changes the
        // drawable here; the rest keep the initial one.
        if (this.playType == 19)
        {
          if ((valid) && (selected))
            i = R.drawable.new_bighuntouseselected_new_dan;
          else if ((!valid) && (selected))
            i = R.drawable.newbighuntouseselected_new;
          else
            i = R.drawable.bp_jingcai_bighuntou_item;
        }
      }
      else if ((valid) && (selected))
      {
        // For ±2, ±3, ±4 and 16. A pick without valid passes both tests and keeps the initial
        // selected drawable, e.g. playType 3 with selected true and valid false returns
        // beidan_goalsitem_selected_bg.
        i = R.drawable.beidan_goalsitem_selecteddan_bg;
      }
      else if ((valid) || (!selected))
      {
        // An unpicked cell, whether valid or not, gets the normal background.
        i = R.drawable.beidan_goalsitem_normal_bg;
      }
    }
    else
    {
      if ((valid) && (selected))
        i = R.drawable.new_winorloseselected_new_dan;
      else if ((!valid) && (selected))
        i = R.drawable.new_winorloseselected_new;
      else
        i = R.drawable.new_winorlosenormal_new;
    }
    return i;
  }

  /**
   * Builds the copy-mode launch intent. onCreate reads these extras only when ischaodan is true,
   * and there only play types 1 and 2 start a list load.
   */
  public static Intent createChaodanIntent(Context context, String systemTimes, boolean isChaodan, ArrayList<BetTicket> selectedMatches, ArrayList<String> selectedChuanfa, byte playType)
  {
    Intent intent = new Intent(context, JingcaiZuQiuNewAcitivity.class);
    Bundle bundle = new Bundle();
    bundle.putBoolean("yuce", false);
    bundle.putString("systemtimes", systemTimes);
    bundle.putBoolean("ischaodan", isChaodan);
    bundle.putSerializable("selectedmatch", selectedMatches);
    bundle.putSerializable("selectedchuanfa", selectedChuanfa);
    bundle.putByte("playtype", playType);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Builds the normal launch intent. isYuce becomes hasLoggedIn in onCreate, and ischaodan is
   * false, so onCreate uses play type 1 when isYuce is true and the saved one otherwise.
   */
  public static Intent createIntent(Context context, boolean isYuce, String systemTimes, boolean isHemai)
  {
    Intent intent = new Intent(context, JingcaiZuQiuNewAcitivity.class);
    Bundle bundle = new Bundle();
    bundle.putBoolean("yuce", isYuce);
    bundle.putString("systemtimes", systemTimes);
    bundle.putBoolean("ischaodan", false);
    bundle.putBoolean("ishemai", isHemai);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Copies a split match record into the ticket by fixed field positions. Positions 7, 9, 13 and
   * 16 are not read here; callers read 9 as their play type needs. The record needs at least 20
   * fields, or an index error is thrown.
   */
  private static BetTicket fillMatch(BetTicket ticket, String[] fields, boolean loaded)
  {
    ticket.matchNumber = fields[0];
    ticket.sequence = fields[1];
    ticket.extra = fields[2];
    ticket.label = fields[3];
    ticket.detail = fields[4];
    ticket.tag = fields[5];
    ticket.caption = fields[6];
    ticket.remark = fields[8];
    // Field 10 is used only when it splits on spaces into exactly three parts: "a b c" sets hint
    // a, bonusText b and stakeText c, while two or four parts leave all three untouched.
    if ((fields[10] != null) && (fields[10].length() > 0))
    {
      String[] arrayOfString = fields[10].split(" ");
      if (arrayOfString.length == 3)
      {
        ticket.hint = arrayOfString[0];
        ticket.bonusText = arrayOfString[1];
        ticket.stakeText = arrayOfString[2];
      }
    }
    ticket.selection = fields[11];
    ticket.rawData = fields[12];
    ticket.timeLimit = fields[14];
    ticket.summary = fields[15];
    // Field 17 splits on "-" into the two values. With fewer than two parts both stay empty
    // strings; parts after the second are dropped.
    String[] arrayOfString1 = fields[17].split("-");
    ticket.values = new String[] { "", "" };
    if (arrayOfString1.length >= 2)
    {
      ticket.values[0] = arrayOfString1[0];
      ticket.values[1] = arrayOfString1[1];
    }
    ticket.resultText = fields[18];
    ticket.statusText = fields[19];
    // Fields 20 to 23 are optional trailing fields; a shorter record leaves these ticket fields as
    // they were.
    if (fields.length > 20)
      ticket.memo = fields[20];
    if (fields.length > 21)
      ticket.note = fields[21];
    if (fields.length > 22)
      ticket.extraNote = fields[22];
    if (fields.length > 23)
      ticket.trailingText = fields[23].trim();
    // loaded is true for tickets from loadMatchData and false for those appended by onListLoaded.
    ticket.loaded = loaded;
    return ticket;
  }

  /**
   * Label of the mixed option behind the button when it is picked, otherwise an empty string. The
   * option is looked up twice through getOddsItem.
   */
  static String optionTextFor(int buttonId, BetTicket ticket)
  {
    return getOddsItem(buttonId, ticket).isSelected() ? getOddsItem(buttonId, ticket).getLabel() : "";
  }

  /**
   * Switches the list to another play type. It sets the title, resets every pick, empties the
   * match filter items and queues a new match-list request, so the list is rebuilt only when the
   * response reaches onResult.
   */
  private void setPlayType(byte _playType)
  {
    // One title per play type, each wired to playTypeClickListener. Types 4, 15, -15 and -4 get an
    // empty title.
    if (_playType == 1)
      setTitleHtml("<font color='#ffffff'>" + "胜平负(串关)" + "</font>", this.playTypeClickListener);
    else if (_playType == 2)
      setTitleHtml("<font color='#ffffff'>" + "比分(串关)" + "</font>", this.playTypeClickListener);
    else if (_playType == 3)
      setTitleHtml("<font color='#ffffff'>" + "总进球(串关)" + "</font>", this.playTypeClickListener);
    else if (_playType == 4)
      setTitleHtml("", this.playTypeClickListener);
    else if (_playType == 15)
      setTitleHtml("", this.playTypeClickListener);
    else if (_playType == -1)
      setTitleHtml("<font color='#ffffff'>" + "胜平负(单关)" + "</font>", this.playTypeClickListener);
    else if (_playType == -15)
      setTitleHtml("", this.playTypeClickListener);
    else if (_playType == -2)
      setTitleHtml("<font color='#ffffff'>" + "比分(单关)" + "</font>", this.playTypeClickListener);
    else if (_playType == -3)
      setTitleHtml("<font color='#ffffff'>" + "总进球(单关)" + "</font>", this.playTypeClickListener);
    else if (_playType == -4)
      setTitleHtml("", this.playTypeClickListener);
    else if (_playType == 16)
      setTitleHtml("<font color='#ffffff'>" + "胜平负混合" + "</font>", this.playTypeClickListener);
    else if (_playType == 19)
      setTitleHtml("<font color='#ffffff'>" + "混合过关" + "</font>", this.playTypeClickListener);
    else if (_playType == 17)
      setTitleHtml("<font color='#ffffff'>" + "混合二选一" + "</font>", this.playTypeClickListener);

    // playType is stored before resetSelections runs, so that method clears the option lists of
    // the new play type, not the old one.
    this.playType = _playType;
    // Emptying the match filter group makes refreshTabs rebuild it from the sequences of the new
    // list.
    this.tabItems.get(1).getItems().clear();
    // Single-match (negative) types have no pass-type choice, so the pass button is hidden.
    if (_playType < 0)
      this.chuanFaButton.setVisibility(View.GONE);
    else
      this.chuanFaButton.setVisibility(View.VISIBLE);
    resetSelections();
    // The pending task and the cache key use lottery code "201" and the signed play type, so the
    // single and parlay variants keep separate saved selections.
    setPendingTask("201", "", this.playType);
    setCacheKey("201", "", this.playType);
    // The waiting logo stays visible until onResult hides it.
    showLogoWait();

    // Parlay types ask for the "gg" list; single types send an empty name.
    String name = _playType > 0 ? "gg" : "";
    // needsRefresh stays true until loadMatchData or onResultSkipped clears it.
    this.needsRefresh = true;
    // The request carries the absolute play type and the date part of systemTimes joined to the
    // cache string by "@". onResult handles what 1049 as the match-list response.
    this.taskManager.addRequest(getClass().getName(), RequestBuilder.buildMatchListRequest(getDataCallback(), ClientConfig.getConfig(), LotteryUtils.abs(_playType), "", "-", LotteryUtils.splitDateWeekday(this.systemTimes)[0] + "@" + getCacheString(), name));

    // Copy mode skips the menu popup.
    if (!isChecked())
      setupMenuPopup();
  }

  /**
   * Updates the counters after a pick changes. In parlay mode it auto-selects the pass type
   * matching the startIdleTimer total and recalculates when the total is under five; otherwise it
   * shows the count with a zero amount. groupPosition indexes adapter.groups.
   */
  private void refreshMatchItem(int groupPosition, boolean aboutFinished)
  {
    // Any change makes the saved selection stale, so onKeyDown and confirm save it again.
    this.pendingSaved = false;
    int selectedCount = startIdleTimer();
    // For an item change, the group's "valid/total" label is refreshed, but only for checked
    // groups.
    if (aboutFinished)
    {
      int valid = this.adapter.groups.get(groupPosition).countValid();
      JingcaiZuQiuAdapter groupAdapter = this.adapter;
      TicketGroup group = groupAdapter.groups.get(groupPosition);
      if (group.checked)
        group.setGroupTime(valid + "/" + group.getTicketCount());
      groupAdapter.notifyDataSetChanged();
    }

    int i;
    // i acts as a flag: automatic pass selection happens only for totals below 5. A total of 3
    // looks for an option titled "3"; a total of 6 skips the search and shows 6 with amount 0.
    if (selectedCount < 5)
      i = 1;
    else
      i = 0;

    if (this.playType >= 0)
    {
      String passTitle = selectedCount > 1 ? selectedCount + "" : "";
      int found = 0;
      // Each option whose title equals the total is selected and enabled, which is the confirmed
      // state submitTicket reads.
      for (int k = 0; (k < getMatchOptions().size()) && (i != 0); k++)
      {
        SelectableItem item = getMatchOptions().get(k);
        if (item.getTitle().equals(passTitle))
        {
          item.setSelected(true);
          item.setEnabled(true);
          found = 1;
        }
      }
      // Recalculate only when an option was matched. With no counted tickets the counters reset;
      // otherwise the count is shown and the amount waits for a pass-type choice.
      if ((i != 0) && (found != 0))
      {
        submitTicket();
      }
      else if (selectedCount == 0)
      {
        setCountText(0);
      }
      else
      {
        this.countView.setText(String.valueOf(selectedCount));
        this.totalText.setText("0");
        this.hintView.setText("");
      }
    }
  }

  /**
   * Enables or disables the cell and colours its second child with the colour for that state.
   */
  private static void setLayoutEnabledColors(FrameLayout layout, boolean enabled, int enabledColor, int disabledColor)
  {
    layout.setEnabled(enabled);
    if (!enabled)
    {
      ((TextView)layout.getChildAt(1)).setTextColor(disabledColor);
      return;
    }
    ((TextView)layout.getChildAt(1)).setTextColor(enabledColor);
  }

  /**
   * Styles a dialog cell from its option: the first child's text colour and the background are
   * each chosen by selected and compatible (callers pass ticket.hot). Selected and compatible, for
   * example, gives white text on zucaimatchitem_selected.
   */
  void updateLayoutStyle(FrameLayout layout, boolean compatible, BetOption option)
  {
    TextView textView = (TextView)layout.getChildAt(0);
    int j;
    if (option.isSelected())
    {
      if (compatible)
        j = getColorRes(R.color.white);
      else
        j = getColorRes(R.color.red);
    }
    else
    {
      if (compatible)
        j = getColorRes(R.color.text);
      else
        j = getColorRes(R.color.gray);
    }
    textView.setTextColor(j);
    int i;
    if (option.isSelected())
    {
      if (compatible)
        i = R.drawable.zucaimatchitem_selected;
      else
        i = R.drawable.zucaimatchitem_winbg;
    }
    else
    {
      if (compatible)
        i = R.drawable.zucaimatchitem_drawbg;
      else
        i = R.drawable.zucaimatchitem_notcurrent;
    }
    layout.setBackgroundResource(i);
  }

  static void showImage(ImageView imageView, String text, boolean flag)
  {
    setArrowIcon(imageView, text, flag);
  }

  /**
   * Colours a value text: white or red when its option is selected, depending on compatible, and
   * gray when it is not.
   */
  void updateTextStyle(TextView textView, boolean compatible, BetOption option)
  {
    int j;
    if (option.isSelected())
    {
      if (compatible)
        j = getColorRes(R.color.white);
      else
        j = getColorRes(R.color.red);
    }
    else
      j = getColorRes(R.color.gray);
    textView.setTextColor(j);
  }

  /**
   * Shows the ticket's selection name as a label, or the empty badge when the name is "0" and no
   * issue is set. Both views are hidden first, so a reused row does not keep an old badge.
   */
  private void updateRowBadges(BetTicket ticket, ItemViewHolder holder)
  {
    if (!LotteryUtils.containsInt(LotteryUtils.abs(this.playType), new int[0]))
    {
      holder.selectionText.setVisibility(View.GONE);
      holder.emptyBadge.setVisibility(View.GONE);
      if (ticket.getSelectionName().trim().equals("0"))
      {
        holder.selectionText.setText("");
        if (ticket.getIssue().equals(""))
          holder.emptyBadge.setVisibility(View.VISIBLE);
        else
          holder.emptyBadge.setVisibility(View.GONE);
      }
      else
      {
        holder.selectionText.setVisibility(View.VISIBLE);
        holder.selectionText.setText(ticket.getSelectionName());
        holder.selectionText.setBackgroundColor(getResources().getColor(R.color.trans));
      }
    }
  }

  /**
   * Turns a match-list response into groups. It clears the lists, parses each record for the
   * current play type, restores earlier picks, puts two header groups in front, filters into the
   * adapter and scrolls to the first open match.
   */
  void loadMatchData(BettingGameInfo gameInfo, int loadedPlayType)
  {
    // Both the sequence list and the group list are rebuilt from scratch for every response.
    getSelectedMatches2().clear();
    getSelectedMatches().clear();
    // Each branch runs only when the response's play type equals abs(playType), so a late response
    // for a play type the user has already left adds nothing.
    if ((loadedPlayType == LotteryUtils.abs(this.playType)) && (LotteryUtils.containsInt(LotteryUtils.abs(this.playType), new int[0])))
    {
      for (int i = 0; i < gameInfo.matches.size(); i++)
      {
        BetTicket ticket = new BetTicket();
        String line = gameInfo.matches.get(i);
        if (line.equals(""))
        {
          // an empty record means the list could not be loaded; ask again a limited number of times
          if (this.retryCount > 0)
          {
            // setPlayType queues a new request and resets all picks. retryCount starts at 3 and is
            // only lowered, so at most three re-requests happen; after that an empty record just
            // ends parsing.
            setPlayType(this.playType);
            this.retryCount--;
          }
          // Records after an empty one are not parsed.
          break;
        }
        String[] fields = line.split("");
        fillMatch(ticket, fields, true);
        ticket.multiple = LotteryUtils.abs(this.playType);
        // Each distinct sequence is kept once for the filter list.
        if (!getSelectedMatches2().contains(ticket.sequence))
          getSelectedMatches2().add(ticket.sequence);
        // In this branch field 9 must have at least three space-separated parts; fewer throw an
        // index error.
        String[] odds = fields[9].split(" ");
        ticket.betNote = odds[0];
        ticket.passNote = odds[1];
        ticket.matchNote = odds[2];
        // mergeIntoMatches files the ticket under the group with the same groupKey and the same
        // open state.
        mergeIntoMatches(ticket);
      }
    }
    else if ((loadedPlayType == LotteryUtils.abs(this.playType)) && (LotteryUtils.abs(this.playType) == 2))
    {
      // For play type 2 and every branch below, field 9 is kept whole in rawText instead of being
      // split; 16 and 17 share one branch.
      for (int i = 0; i < gameInfo.matches.size(); i++)
      {
        BetTicket ticket = new BetTicket();
        String line = gameInfo.matches.get(i);
        if (line.equals(""))
        {
          if (this.retryCount > 0)
          {
            setPlayType(this.playType);
            this.retryCount--;
          }
          break;
        }
        String[] fields = line.split("");
        fillMatch(ticket, fields, true);
        ticket.multiple = LotteryUtils.abs(this.playType);
        if (!getSelectedMatches2().contains(ticket.sequence))
          getSelectedMatches2().add(ticket.sequence);
        ticket.rawText = fields[9];
        mergeIntoMatches(ticket);
      }
    }
    else if ((loadedPlayType == LotteryUtils.abs(this.playType)) && (LotteryUtils.abs(this.playType) == 3))
    {
      for (int i = 0; i < gameInfo.matches.size(); i++)
      {
        BetTicket ticket = new BetTicket();
        String line = gameInfo.matches.get(i);
        if (line.equals(""))
        {
          if (this.retryCount > 0)
          {
            setPlayType(this.playType);
            this.retryCount--;
          }
          break;
        }
        String[] fields = line.split("");
        fillMatch(ticket, fields, true);
        ticket.multiple = LotteryUtils.abs(this.playType);
        if (!getSelectedMatches2().contains(ticket.sequence))
          getSelectedMatches2().add(ticket.sequence);
        ticket.rawText = fields[9];
        mergeIntoMatches(ticket);
      }
    }
    else if ((loadedPlayType == LotteryUtils.abs(this.playType)) && (LotteryUtils.abs(this.playType) == 4))
    {
      for (int i = 0; i < gameInfo.matches.size(); i++)
      {
        BetTicket ticket = new BetTicket();
        String line = gameInfo.matches.get(i);
        if (line.equals(""))
        {
          if (this.retryCount > 0)
          {
            setPlayType(this.playType);
            this.retryCount--;
          }
          break;
        }
        String[] fields = line.split("");
        fillMatch(ticket, fields, true);
        ticket.multiple = LotteryUtils.abs(this.playType);
        if (!getSelectedMatches2().contains(ticket.sequence))
          getSelectedMatches2().add(ticket.sequence);
        ticket.rawText = fields[9];
        mergeIntoMatches(ticket);
      }
    }
    else if ((loadedPlayType == LotteryUtils.abs(this.playType)) && ((LotteryUtils.abs(this.playType) == 16) || (LotteryUtils.abs(this.playType) == 17)))
    {
      for (int i = 0; i < gameInfo.matches.size(); i++)
      {
        BetTicket ticket = new BetTicket();
        String line = gameInfo.matches.get(i);
        if (line.equals(""))
        {
          if (this.retryCount > 0)
          {
            setPlayType(this.playType);
            this.retryCount--;
          }
          break;
        }
        String[] fields = line.split("");
        fillMatch(ticket, fields, true);
        ticket.multiple = LotteryUtils.abs(this.playType);
        if (!getSelectedMatches2().contains(ticket.sequence))
          getSelectedMatches2().add(ticket.sequence);
        ticket.rawText = fields[9];
        mergeIntoMatches(ticket);
      }
    }
    else if ((loadedPlayType == LotteryUtils.abs(this.playType)) && (LotteryUtils.abs(this.playType) == 19))
    {
      for (int i = 0; i < gameInfo.matches.size(); i++)
      {
        BetTicket ticket = new BetTicket();
        String line = gameInfo.matches.get(i);
        if (line.equals(""))
        {
          if (this.retryCount > 0)
          {
            setPlayType(this.playType);
            this.retryCount--;
          }
          break;
        }
        String[] fields = line.split("");
        fillMatch(ticket, fields, true);
        ticket.multiple = LotteryUtils.abs(this.playType);
        if (!getSelectedMatches2().contains(ticket.sequence))
          getSelectedMatches2().add(ticket.sequence);
        ticket.rawText = fields[9];
        mergeIntoMatches(ticket);
      }
    }

    // The response has been used; setPlayType sets this back to true for the next request.
    this.needsRefresh = false;
    // Copy mode: picks from the handed-over tickets are merged first, the pass list is rebuilt
    // from them, the handed-over pass types are marked, and the bet is recalculated.
    if (isChecked())
    {
      for (int k = 0; k < getSelectedMatches().size(); k++)
      {
        TicketGroup group = getSelectedMatches().get(k);
        for (int i1 = 0; i1 < group.getTicketCount(); i1++)
          mergeMatchState(group.getTicket(i1), this.selectedMatches);
      }
      // The pass list must be rebuilt after merging, because its options depend on how many
      // tickets now have picks.
      refreshSelectionList();
      for (int m = 0; m < getMatchOptions().size(); m++)
      {
        SelectableItem item = getMatchOptions().get(m);
        // The inner loop marks an option once for every matching title, so duplicates in
        // selectedChuanfa change nothing.
        if (this.selectedChuanfa != null)
        {
          for (int n = 0; n < this.selectedChuanfa.size(); n++)
          {
            if (this.selectedChuanfa.get(n).equals(item.getTitle()))
            {
              item.setSelected(true);
              item.setEnabled(true);
            }
          }
        }
      }
      submitTicket();
    }
    else if (hasSelectionData() && !this.hasLoggedIn)
    {
      // Normal mode with a saved selection: the pending task payload holds the tickets saved
      // earlier.
      ArrayList savedTickets = (ArrayList)this.pendingTask.getPayload();
      int restored = 0;
      for (int i3 = 0; i3 < getSelectedMatches().size(); i3++)
      {
        TicketGroup group = getSelectedMatches().get(i3);
        for (int i4 = 0; i4 < group.getTicketCount(); i4++)
        {
          // restored counts the current tickets that took over a saved state.
          if (mergeMatchState(group.getTicket(i4), savedTickets))
            restored++;
        }
      }
      refreshSelectionList();
      // Parlay mode recalculates through submitTicket and schedules a delayed refresh; single mode
      // just totals the picks through sumBetAmount.
      if (this.playType > 0)
      {
        submitTicket();
        if (getSelectedMatches().size() > 0)
          this.delayHandler2.sendEmptyMessageDelayed(1, 500L);
      }
      else
      {
        sumBetAmount();
      }
      // A toast reports when fewer tickets were restored than were saved, e.g. 5 saved and only 3
      // found in the new list.
      if ((restored < savedTickets.size()) && (restored >= 0))
        showLongToast("未能全部恢复");
    }

    // two header groups are put in front of the match groups
    if (getSelectedMatches().size() != 0)
    {
      // The header groups copy the first group's name, time and code. Inserting at index 0 twice
      // leaves period -2 first and -1 second, ahead of the real groups.
      TicketGroup firstGroup = getSelectedMatches().get(0);
      for (int j = 0; j < 2; j++)
      {
        TicketGroup headerGroup = new TicketGroup();
        // Unchecked, so refreshMatchList passes them through without filtering and
        // expandFirstOpenGroup moves past them.
        headerGroup.checked = false;
        headerGroup.setGroupName(firstGroup.getGroupName());
        headerGroup.setGroupTime(firstGroup.getGroupTime());
        headerGroup.setGroupCode(firstGroup.getGroupCode());
        headerGroup.setPeriod(-j - 1);
        getSelectedMatches().add(0, headerGroup);
      }
    }

    // The sort header is shown only when hasValidSelection holds, and showing it resets the sort
    // to mode 1.
    if (hasValidSelection())
    {
      this.headerView.findViewById(R.id.sorthead_lin_parent).setVisibility(View.VISIBLE);
      this.sortHelper.select(1);
      this.count = 1;
    }
    else
    {
      this.headerView.findViewById(R.id.sorthead_lin_parent).setVisibility(View.GONE);
    }
    // refreshMatchList builds adapter.groups; the first open group is then expanded.
    refreshMatchList();
    expandFirstOpenGroup(0);
    // Scrolls to the first ticket in "playvs" state. The search starts at index 2 of matchList to
    // skip the two header groups and returns on the first hit.
    if (this.adapter.getGroupCount() >= 3)
    {
      for (int j = 2; j < getSelectedMatches().size(); j++)
      {
        TicketGroup group = getSelectedMatches().get(j);
        for (int k = 0; k < group.getTicketCount(); k++)
        {
          if (group.getTicket(k).hasPlay("playvs"))
          {
            this.expandableList.setSelectedChild(j, k, true);
            return;
          }
        }
      }
    }
  }

  /**
   * The static helpers below give listener classes access to private members of the activity.
   */
  static void showFirstPage(JingcaiZuQiuNewAcitivity activity)
  {
    activity.expandFirstOpenGroup(0);
  }

  static void switchPlayType(JingcaiZuQiuNewAcitivity activity, byte playType)
  {
    activity.setPlayType(playType);
  }

  /**
   * Loads another date's list through requestCallback instead of the normal data callback.
   * hasPendingScroll makes the next refreshMatchList restore the current expanded groups.
   */
  static void requestMatches(JingcaiZuQiuNewAcitivity activity, byte playType, String date)
  {
    activity.hasPendingScroll = true;
    String name = playType < 0 ? "" : "gg";
    activity.taskManager.addRequest(activity.getClass().getName(), RequestBuilder.buildMatchListRequest(activity.requestCallback, ClientConfig.getConfig(), LotteryUtils.abs(playType), "-", "-", date, name));
  }

  static void updateCountText(JingcaiZuQiuNewAcitivity activity, int count)
  {
    activity.setCountText(count);
  }


	ArrayList<BetOption> centerOptions;
	int remainingRetries;
	/**
	 * Set by refreshSelectionList to 2 when a ticket with picks is enabled, or to 1 when it does
	 * not already hold 2. Its value picks between two option tables.
	 */
	int matchState;

	ArrayList<BetOption> drawItems;

	boolean hasHalf;

	/** Toggles the option behind the clicked view and refreshes the item and the bet button. */
	static void applyRowSelection(JingcaiZuQiuNewAcitivity activity, int viewId, MatchCardHolder holder,
			BetTicket ticket, int position) {
		// refresh decides whether the row is redrawn and the counters rebuilt; it is false only
		// when a dialog takes over the selection.
		boolean refresh;
		// Total goals (parlay): the clicked view's id is compared with the row layouts to find the
		// option index. An id that matches no row leaves the ticket unchanged.
		if (activity.playType == 3) {
			ThreeRowsHolder gridHolder = (ThreeRowsHolder) holder;
			int optionCount = BetTicket.mapPlayType(3);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == gridHolder.getRowLayouts().get(k).getId()) {
					index = k;
					break;
				}
			}
			if (index != -1) {
				BetOption option = ticket.loadOptions(activity.playType).get(index);
				option.setSelected(!option.isSelected());
				// ScoreRules.hasHit tells whether the ticket still has any pick for this play type
				// after the toggle.
				if (ScoreRules.hasHit(ticket, activity.playType)) {
					// urgent is set when the option map maps "0" to "0" or the play type to
					// itself. Rows show their tip views from it, and checkPassMatchSelection
					// applies the same test when its first item alone is checked.
					if (ticket.buildOptionMap() != null) {
						if (ticket.buildOptionMap().get("0").equals("0")) {
							ticket.urgent = true;
						} else if (ticket.buildOptionMap().get(String.valueOf(activity.playType))
								.equals(String.valueOf(activity.playType))) {
							ticket.urgent = true;
						} else {
							ticket.urgent = false;
						}
					} else {
						ticket.urgent = false;
					}
					// isSelectionValid counts distinct matches with picks. Above the cap it shows
					// the limit toast and empties this ticket's option list for the play type.
					if (!activity.isSelectionValid()) {
						activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
						ticket.loadOptions(activity.playType).clear();
					}
				} else {
					// A ticket with no picks left cannot stay valid, so the flag is dropped.
					ticket.valid = false;
				}
			}
			refresh = true;
		} else if (activity.playType == -3) {
			ThreeRowsHolder gridHolder = (ThreeRowsHolder) holder;
			int optionCount = BetTicket.mapPlayType(-3);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == gridHolder.getRowLayouts().get(k).getId()) {
					index = k;
					break;
				}
			}
			if (index != -1) {
				BetOption option = ticket.loadOptions(activity.playType).get(index);
				option.setSelected(!option.isSelected());
				if (ScoreRules.hasHit(ticket, activity.playType)) {
					if (!activity.isSelectionValid()) {
						activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
						ticket.loadOptions(activity.playType).clear();
					}
				} else {
					ticket.valid = false;
				}
			}
			refresh = true;
		} else if (activity.playType == 4) {
			// Half/full (parlay): urgent and the match cap are re-evaluated only when the ticket
			// has an option map.
			FourTreeHolder rowHolder = (FourTreeHolder) holder;
			int optionCount = BetTicket.mapPlayType(4);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == rowHolder.getRowLayouts().get(k).getId()) {
					index = k;
					break;
				}
			}
			if (index != -1) {
				BetOption option = ticket.loadOptions(activity.playType).get(index);
				option.setSelected(!option.isSelected());
				if (ScoreRules.hasHit(ticket, activity.playType)) {
					if (ticket.buildOptionMap() == null) {
						ticket.urgent = false;
					} else {
						if (ticket.buildOptionMap().get("0").equals("0")) {
							ticket.urgent = true;
						} else if (ticket.buildOptionMap().get(String.valueOf(activity.playType))
								.equals(String.valueOf(activity.playType))) {
							ticket.urgent = true;
						} else {
							ticket.urgent = false;
						}
						if (!activity.isSelectionValid()) {
							activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
							ticket.loadOptions(activity.playType).clear();
						}
					}
				} else {
					ticket.valid = false;
				}
			}
			refresh = true;
		} else if (activity.playType == -4) {
			FourTreeHolder rowHolder = (FourTreeHolder) holder;
			int optionCount = BetTicket.mapPlayType(-4);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == rowHolder.getRowLayouts().get(k).getId()) {
					index = k;
					break;
				}
			}
			if (index != -1) {
				BetOption option = ticket.loadOptions(activity.playType).get(index);
				option.setSelected(!option.isSelected());
				if (ScoreRules.hasHit(ticket, activity.playType)) {
					if (!activity.isSelectionValid()) {
						activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
						ticket.loadOptions(activity.playType).clear();
					}
				} else {
					ticket.valid = false;
				}
			}
			refresh = true;
		} else if (activity.playType == 2) {
			// Correct score: the sixth cell (index 5) opens the full score dialog. The other cells
			// are mapped to option positions through ScoreRowsHolder.indexToCode.
			ScoreRowsHolder moreHolder = (ScoreRowsHolder) holder;
			int optionCount = BetTicket.mapPlayType(2);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == moreHolder.getRowLayouts().get(k).getId()) {
					index = k;
					break;
				}
			}
			if (index == 5) {
				// the sixth view opens the dialog with the remaining options
				showScoreDialog(activity, new ItemBetCloseCallback(activity, moreHolder, ticket, position), ticket);
				// The dialog's callback handles the refresh, so nothing is redrawn here.
				refresh = false;
			} else {
				if (index != -1) {
					// Cell positions and option positions differ, so the option is fetched through
					// indexToCode.
					BetOption option = ticket.loadOptions(activity.playType)
							.get(ScoreRowsHolder.indexToCode(index));
					option.setSelected(!option.isSelected());
					if (ScoreRules.hasHit(ticket, activity.playType)) {
						if (ticket.buildOptionMap() != null) {
							if (ticket.buildOptionMap().get("0").equals("0")) {
								ticket.urgent = true;
							} else if (ticket.buildOptionMap().get(String.valueOf(activity.playType))
									.equals(String.valueOf(activity.playType))) {
								ticket.urgent = true;
							} else {
								ticket.urgent = false;
							}
						} else {
							ticket.urgent = false;
						}
						if (!activity.isSelectionValid()) {
							activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
							ticket.loadOptions(activity.playType).clear();
						}
					} else {
						ticket.valid = false;
					}
				}
				refresh = true;
			}
		} else if (activity.playType == -2) {
			ScoreRowsHolder moreHolder = (ScoreRowsHolder) holder;
			int optionCount = BetTicket.mapPlayType(-2);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == moreHolder.getRowLayouts().get(k).getId()) {
					index = k;
					break;
				}
			}
			if (index == 5) {
				// the sixth view opens the dialog with the remaining options
				showScoreDialog(activity, new ItemBetCallback(activity, moreHolder, ticket, position), ticket);
				refresh = false;
			} else {
				if (index != -1) {
					BetOption option = ticket.loadOptions(activity.playType)
							.get(ScoreRowsHolder.indexToCode(index));
					option.setSelected(!option.isSelected());
					if (ScoreRules.hasHit(ticket, activity.playType)) {
						if (!activity.isSelectionValid()) {
							activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
							ticket.loadOptions(activity.playType).clear();
						}
					} else {
						ticket.valid = false;
					}
				}
				refresh = true;
			}
		} else if (activity.playType == 10) {
			// Two-button type 10: the win and lose buttons toggle betSingle and betTriple
			// directly.
			if (viewId == R.id.bd_sfguoguanitem_btnwin) {
				ticket.setBetSingle(!ticket.betSingle);
			} else if (viewId == R.id.bd_sfguoguanitem_btnlose) {
				ticket.setBetTriple(!ticket.betTriple);
			}
			// Above the cap all three flags are cleared and the method returns before any redraw
			// or confirm-button update.
			if (ScoreRules.hasHit(ticket, LotteryUtils.abs(activity.playType))
					&& !activity.isSelectionValid()) {
				activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
				ticket.setBetSingle(false);
				ticket.setBetDouble(false);
				ticket.setBetTriple(false);
				return;
			}
			refresh = true;
		} else {
			refresh = true;
		}
		// Redraw the row, rebuild the pass list, then update the counters. The order matters,
		// because refreshMatchItem searches for a pass option that refreshSelectionList has just
		// created.
		if (refresh) {
			activity.bindViewHolder(holder, ticket);
			activity.refreshSelectionList();
			activity.refreshMatchItem(position, true);
		}
		// Confirm is enabled only while startIdleTimer reports at least one counted ticket.
		if (activity.startIdleTimer() <= 0) {
			activity.confirmButton.setEnabled(false);
		} else {
			activity.confirmButton.setEnabled(true);
		}
	}

	/** Updates the left or right button of a win/lose item, toggling its choice first if asked to. */
	static void setItemSelected(JingcaiZuQiuNewAcitivity activity, int viewId, PopupHolder holder,
			BetTicket ticket, boolean toggle) {
		// A handicap without "-" decides which flags the buttons use: then left shows passSingle
		// and right betTriple; with "-", left shows betSingle and right passTriple.
		boolean noMinus = ticket.getHandicap().indexOf("-") == -1;
		// With exactly six values the odds text is updated. Handicap "-1", for example, puts value
		// 0 on the left and value 5 on the right; without "-", values 3 and 2 are used.
		boolean sixOdds = ticket.getCodeArray().length == 6;
		if (viewId == R.id.jczq_winloseitem_btnleft) {
			if (noMinus) {
				// With toggle false the buttons are only redrawn from the current flags.
				if (toggle) {
					ticket.setPassSingle(!ticket.passSingle);
				}
				holder.btnLeft.setBackgroundResource(activity.getItemBackground(ticket.passSingle, ticket.valid));
				// Text colours are changed only for hot tickets.
				if (ticket.hot) {
					holder.leftLabelView.setTextColor(activity.getItemTextColor(ticket.passSingle));
					holder.leftSpView.setTextColor(getTextColor(ticket.passSingle));
				}
				if (sixOdds) {
					holder.leftSpView.setText(ticket.getCodeArray()[3]);
				}
				holder.leftLabelView.setText("");
			} else {
				if (toggle) {
					ticket.setBetSingle(!ticket.betSingle);
				}
				holder.btnLeft.setBackgroundResource(activity.getItemBackground(ticket.betSingle, ticket.valid));
				if (ticket.hot) {
					holder.leftLabelView.setTextColor(activity.getItemTextColor(ticket.betSingle));
					holder.leftSpView.setTextColor(getTextColor(ticket.betSingle));
				}
				if (sixOdds) {
					holder.leftSpView.setText(ticket.getCodeArray()[0]);
				}
				holder.leftLabelView.setText("");
			}
		} else if (viewId == R.id.jczq_winloseitem_btnright) {
			if (noMinus) {
				if (toggle) {
					ticket.setBetTriple(!ticket.betTriple);
				}
				holder.btnRight.setBackgroundResource(activity.getItemBackground(ticket.betTriple, ticket.valid));
				if (ticket.hot) {
					holder.rightLabelView.setTextColor(activity.getItemTextColor(ticket.betTriple));
					holder.rightSpView.setTextColor(getTextColor(ticket.betTriple));
				}
				if (sixOdds) {
					holder.rightSpView.setText(ticket.getCodeArray()[2]);
				}
				holder.rightLabelView.setText("");
			} else {
				if (toggle) {
					ticket.setPassTriple(!ticket.passTriple);
				}
				holder.btnRight.setBackgroundResource(activity.getItemBackground(ticket.passTriple, ticket.valid));
				if (ticket.hot) {
					holder.rightLabelView.setTextColor(activity.getItemTextColor(ticket.passTriple));
					holder.rightSpView.setTextColor(getTextColor(ticket.passTriple));
				}
				if (sixOdds) {
					holder.rightSpView.setText(ticket.getCodeArray()[5]);
				}
				holder.rightLabelView.setText("");
			}
		}
	}

	/** Updates one cell of a mixed-bet item, toggling its choice first if asked to. */
	static void applyHuntouSelection(JingcaiZuQiuNewAcitivity activity, int viewId, HuntouHolder holder,
			BetTicket ticket, boolean toggle) {
		// Each of the six cells maps to one flag: the plain results to the bet flags and the
		// handicap results to the pass flags. Backgrounds use the one-argument getItemBackground,
		// which ignores valid.
		if (viewId == R.id.jczq_huntou_rela_sheng) {
			if (toggle) {
				ticket.setBetSingle(!ticket.betSingle);
			}
			holder.winLayout.setBackgroundResource(getItemBackground(ticket.betSingle));
			if (ticket.hot) {
				activity.applyTextColor(holder.winTextView, getItemColor(ticket.betSingle, ticket));
			}
		} else if (viewId == R.id.jczq_huntou_rela_ping) {
			if (toggle) {
				ticket.setBetDouble(!ticket.betDouble);
			}
			holder.drawLayout.setBackgroundResource(getItemBackground(ticket.betDouble));
			if (ticket.hot) {
				activity.applyTextColor(holder.drawTextView, getItemColor(ticket.betDouble, ticket));
			}
		} else if (viewId == R.id.jczq_huntou_rela_fu) {
			if (toggle) {
				ticket.setBetTriple(!ticket.betTriple);
			}
			holder.loseLayout.setBackgroundResource(getItemBackground(ticket.betTriple));
			if (ticket.hot) {
				activity.applyTextColor(holder.loseTextView, getItemColor(ticket.betTriple, ticket));
			}
		} else if (viewId == R.id.jczq_huntou_rela_rangsheng) {
			if (toggle) {
				ticket.setPassSingle(!ticket.passSingle);
			}
			holder.letWinLayout.setBackgroundResource(getItemBackground(ticket.passSingle));
			if (ticket.hot) {
				activity.applyTextColor(holder.letWinTextView, getItemColor(ticket.passSingle, ticket));
			}
		} else if (viewId == R.id.jczq_huntou_rela_rangping) {
			if (toggle) {
				ticket.setPassDouble(!ticket.passDouble);
			}
			holder.letDrawLayout.setBackgroundResource(getItemBackground(ticket.passDouble));
			if (ticket.hot) {
				activity.applyTextColor(holder.letDrawTextView, getItemColor(ticket.passDouble, ticket));
			}
		} else if (viewId == R.id.jczq_huntou_rela_rangfu) {
			if (toggle) {
				ticket.setPassTriple(!ticket.passTriple);
			}
			holder.letLoseLayout.setBackgroundResource(getItemBackground(ticket.passTriple));
			if (ticket.hot) {
				activity.applyTextColor(holder.letLoseTextView, getItemColor(ticket.passTriple, ticket));
			}
		}
	}

	/** Parses the loaded lines into tickets for the current play type and refreshes the list. */
	static void onListLoaded(JingcaiZuQiuNewAcitivity activity, Message message, int type) {
		// Unlike loadMatchData, nothing is cleared and no retry happens. Tickets go into the group
		// at selectedIndex with loaded false, and an empty record just ends parsing.
		BettingGameInfo response = (BettingGameInfo) message.obj;
		if (type == LotteryUtils.abs(activity.playType)
				&& LotteryUtils.containsInt(LotteryUtils.abs(activity.playType), new int[] {})) {
			for (int k = 0; k < response.matches.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.matches.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				fillMatch(ticket, parts, false);
				ticket.multiple = LotteryUtils.abs(activity.playType);
				// Same three-part split of field 9 as in loadMatchData; fewer parts throw.
				String[] spParts = parts[9].split(" ");
				ticket.betNote = spParts[0];
				ticket.passNote = spParts[1];
				ticket.matchNote = spParts[2];
				activity.addToCurrentGroup(ticket);
			}
		} else if (type == LotteryUtils.abs(activity.playType)
				&& LotteryUtils.abs(activity.playType) == 2) {
			for (int k = 0; k < response.matches.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.matches.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				fillMatch(ticket, parts, false);
				ticket.multiple = LotteryUtils.abs(activity.playType);
				ticket.rawText = parts[9];
				activity.addToCurrentGroup(ticket);
			}
		} else if (type == LotteryUtils.abs(activity.playType)
				&& LotteryUtils.abs(activity.playType) == 3) {
			for (int k = 0; k < response.matches.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.matches.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				fillMatch(ticket, parts, false);
				ticket.multiple = LotteryUtils.abs(activity.playType);
				ticket.rawText = parts[9];
				activity.addToCurrentGroup(ticket);
			}
		} else if (type == LotteryUtils.abs(activity.playType)
				&& LotteryUtils.abs(activity.playType) == 4) {
			for (int k = 0; k < response.matches.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.matches.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				fillMatch(ticket, parts, false);
				ticket.multiple = LotteryUtils.abs(activity.playType);
				ticket.rawText = parts[9];
				activity.addToCurrentGroup(ticket);
			}
		} else if (type == LotteryUtils.abs(activity.playType)
				&& LotteryUtils.containsInt(LotteryUtils.abs(activity.playType), new int[] {})) {
			for (int k = 0; k < response.matches.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.matches.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				fillMatch(ticket, parts, false);
				ticket.multiple = LotteryUtils.abs(activity.playType);
				ticket.rawText = parts[9];
				activity.addToCurrentGroup(ticket);
			}
		} else if (type == LotteryUtils.abs(activity.playType)
				&& LotteryUtils.containsInt(LotteryUtils.abs(activity.playType), new int[] {})) {
			for (int k = 0; k < response.matches.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.matches.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				fillMatch(ticket, parts, false);
				ticket.multiple = LotteryUtils.abs(activity.playType);
				ticket.rawText = parts[9];
				activity.addToCurrentGroup(ticket);
			}
		}
		// On the first load, the groups that were expanded are expanded again after the append.
		if (activity.isFirstLoad) {
			expandMatchGroups(activity, activity.adapter.getExpandedGroupPositions());
		}
		// notifyDataSetChanged shows the appended tickets without filtering them through
		// refreshMatchList.
		activity.adapter.notifyDataSetChanged();
	}

	/** Binds the menu views of a list item and hooks up their listeners. */
	static void initSlideMenu(JingcaiZuQiuNewAcitivity activity, View view, ItemViewHolder holder) {
		holder.danMenu = (TextView) view.findViewById(R.id.jc_item_menu_dan);
		holder.bafangMenu = (TextView) view.findViewById(R.id.jc_item_menu_bafang);
		holder.bifenMenu = (TextView) view.findViewById(R.id.jc_item_menu_bifen);
		holder.zhuanjiaMenu = (TextView) view.findViewById(R.id.jc_item_menu_zhuanjia);
		holder.openMenu = (TextView) view.findViewById(R.id.jc_item_menu_openmuen);
		holder.matchView = (TextView) view.findViewById(R.id.jc_itemhead_tv_match);
		// holder.scrollView must already be bound, since both slide listeners are set on it here.
		holder.openMenu.setOnClickListener(new ScrollToggleClick(activity, holder));
		holder.scrollView.setForwardListener(new MenuOpenCallback3(activity, holder));
		holder.scrollView.setBackwardListener(new MenuCloseCallback2(activity, holder));
	}


	ArrayList<BetOption> betOptions;

	// Win / draw / lose dialog: before the match the options can be picked, afterwards the result is highlighted
	static void showWinDrawLoseDialog(JingcaiZuQiuNewAcitivity activity, EventCallback onDismiss, BetTicket ticket) {
		// Dialog for the three plain results of a mixed ticket. The options come from the 19 list
		// at the positions indexFor gives for the three buttons: 0, 1 and 2.
		Dialog dialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.jc_huntou_winorlose_dialog, null);
		Button ok = (Button) view.findViewById(R.id.jc_basket_huntou_btn_ok);
		Button cancel = (Button) view.findViewById(R.id.jc_basket_huntou_btn_clear);
		BetOption win = ticket.loadOptions(19).get(indexFor(R.id.jc_basket_huntou_btn_sheng));
		BetOption draw = ticket.loadOptions(19).get(indexFor(R.id.jc_basket_huntou_btn_ping));
		BetOption lose = ticket.loadOptions(19).get(indexFor(R.id.jc_basket_huntou_btn_fu));
		int code = ticket.getCodeArray().length;
		// Each of the first three options takes its note from the matching value when the value
		// array has at least three entries, otherwise "-". A "-" note later disables the cell.
		for (int i = 0; i < 3; i++) {
			BetOption option = ticket.loadOptions(19).get(i);
			if (i < code && ticket.getCodeArray().length >= 3) {
				option.setNote(LotteryUtils.truncateDecimal(ticket.getCodeArray()[i].replace("", "").replace("", "")));
			} else {
				option.setNote("-");
			}
		}
		// The current picks are read from the ticket's home-team string: an option is selected
		// when that string contains its label.
		String selection = ticket.getHomeTeam();
		if (selection != null && selection.length() > 0) {
			win.setSelected(selection.contains(win.getLabel()));
			draw.setSelected(selection.contains(draw.getLabel()));
			lose.setSelected(selection.contains(lose.getLabel()));
		} else {
			win.setSelected(false);
			draw.setSelected(false);
			lose.setSelected(false);
		}
		FrameLayout loseLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_fu);
		FrameLayout drawLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_ping);
		FrameLayout winLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_sheng);
		TextView loseOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_fu);
		TextView drawOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_ping);
		TextView winOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_sheng);
		activity.applyBoldFont((TextView) loseLayout.getChildAt(0));
		activity.applyBoldFont((TextView) drawLayout.getChildAt(0));
		activity.applyBoldFont((TextView) winLayout.getChildAt(0));
		ImageView loseLogo = (ImageView) view.findViewById(R.id.jczq_huntou_fu_logo);
		ImageView drawLogo = (ImageView) view.findViewById(R.id.jczq_huntou_ping_logo);
		ImageView winLogo = (ImageView) view.findViewById(R.id.jczq_huntou_sheng_logo);
		// Each cell carries its option as a tag, so the shared itemClickListener knows which
		// option to toggle.
		loseLayout.setTag(lose);
		drawLayout.setTag(draw);
		winLayout.setTag(win);
		loseLayout.setOnClickListener(activity.itemClickListener);
		drawLayout.setOnClickListener(activity.itemClickListener);
		winLayout.setOnClickListener(activity.itemClickListener);
		((TextView) loseLayout.getChildAt(0)).setText(lose.getLabel().replace("", "}"));
		((TextView) drawLayout.getChildAt(0)).setText(draw.getLabel().replace("", "|"));
		((TextView) winLayout.getChildAt(0)).setText(win.getLabel().replace("", "{"));
		loseOdds.setText(lose.getNote());
		drawOdds.setText(draw.getNote());
		winOdds.setText(win.getNote());
		((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(ticket.label);
		((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(ticket.tag);
		// Hot tickets can be edited: cells with a "-" note are disabled and every cell is styled
		// from its selection.
		if (ticket.hot) {
			setLayoutEnabledColors(loseLayout, !lose.getNote().trim().equals("-"), Color.GRAY, Color.BLACK);
			setLayoutEnabledColors(drawLayout, !draw.getNote().trim().equals("-"), Color.GRAY, Color.BLACK);
			setLayoutEnabledColors(winLayout, !win.getNote().trim().equals("-"), Color.GRAY, Color.BLACK);
			activity.updateTextStyle(loseOdds, ticket.hot, lose);
			activity.updateTextStyle(drawOdds, ticket.hot, draw);
			activity.updateTextStyle(winOdds, ticket.hot, win);
			activity.updateLayoutStyle(loseLayout, ticket.hot,
					ticket.loadOptions(19).get(indexFor(R.id.jc_basket_huntou_btn_fu)));
			activity.updateLayoutStyle(drawLayout, ticket.hot,
					ticket.loadOptions(19).get(indexFor(R.id.jc_basket_huntou_btn_ping)));
			activity.updateLayoutStyle(winLayout, ticket.hot,
					ticket.loadOptions(19).get(indexFor(R.id.jc_basket_huntou_btn_sheng)));
		} else {
			// Other tickets have all cells disabled and show the result. The first group of
			// splitGroups(timeLimit) is compared with each label, and the matching cell turns red
			// with the win background and its logo.
			setLayoutEnabledColors(loseLayout, false, Color.WHITE, Color.GRAY);
			setLayoutEnabledColors(drawLayout, false, Color.WHITE, Color.GRAY);
			setLayoutEnabledColors(winLayout, false, Color.WHITE, Color.GRAY);
			String[] result = ScoreRules.splitGroups(ticket.timeLimit);
			for (int i = 0; i < 3; i++) {
				if (ticket.loadOptions(19).get(i).getLabel().equals(result[0])) {
					if (i == 0) {
						((TextView) winLayout.getChildAt(0)).setTextColor(activity.getColorRes(R.color.red));
						((TextView) drawLayout.getChildAt(0)).setTextColor(Color.GRAY);
						((TextView) loseLayout.getChildAt(0)).setTextColor(Color.GRAY);
						((TextView) winLayout.getChildAt(1)).setTextColor(activity.getColorRes(R.color.red));
						((TextView) drawLayout.getChildAt(1)).setTextColor(Color.GRAY);
						((TextView) loseLayout.getChildAt(1)).setTextColor(Color.GRAY);
						winLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
						drawLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						loseLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						winLogo.setVisibility(View.VISIBLE);
						drawLogo.setVisibility(View.GONE);
						loseLogo.setVisibility(View.GONE);
					} else if (i == 1) {
						((TextView) winLayout.getChildAt(0)).setTextColor(Color.GRAY);
						((TextView) drawLayout.getChildAt(0)).setTextColor(activity.getColorRes(R.color.red));
						((TextView) loseLayout.getChildAt(0)).setTextColor(Color.GRAY);
						((TextView) winLayout.getChildAt(1)).setTextColor(Color.GRAY);
						((TextView) drawLayout.getChildAt(1)).setTextColor(activity.getColorRes(R.color.red));
						((TextView) loseLayout.getChildAt(1)).setTextColor(Color.GRAY);
						winLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						drawLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
						loseLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						winLogo.setVisibility(View.GONE);
						drawLogo.setVisibility(View.VISIBLE);
						loseLogo.setVisibility(View.GONE);
					} else {
						((TextView) winLayout.getChildAt(0)).setTextColor(Color.GRAY);
						((TextView) drawLayout.getChildAt(0)).setTextColor(Color.GRAY);
						((TextView) loseLayout.getChildAt(0)).setTextColor(activity.getColorRes(R.color.red));
						((TextView) winLayout.getChildAt(1)).setTextColor(Color.GRAY);
						((TextView) drawLayout.getChildAt(1)).setTextColor(Color.GRAY);
						((TextView) loseLayout.getChildAt(1)).setTextColor(activity.getColorRes(R.color.red));
						winLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						drawLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						loseLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
						winLogo.setVisibility(View.GONE);
						drawLogo.setVisibility(View.GONE);
						loseLogo.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		// Listener setup sits in a try block; an exception is printed and the dialog is still
		// shown.
		try {
			ok.setOnClickListener(new BasketConfirmClick(activity, ticket, win, draw, lose, dialog, onDismiss));
			cancel.setOnClickListener(new ConfirmDismissClick(activity, dialog));
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.setContentView(view);
		dialog.show();
	}

	static void expandMatchGroups(JingcaiZuQiuNewAcitivity activity, ArrayList positions) {
		activity.setGroupsExpanded(positions, true);
	}

	/**
	 * Correct-score picker for play type 2. It fills the notes, splits the options into three
	 * grids and lets MultiSelectConfirmClick apply the result.
	 */
	private void showPassDialog(final EventCallback onDismiss, final BetTicket ticket) {
		final Dialog dialog = new Dialog(this, R.style.noTitleDialog);
		View view = LayoutInflater.from(this).inflate(R.layout.beidan_matchpass_dialog, null);
		final Button ok = (Button) view.findViewById(R.id.zucaipassmatch_btn_ok);
		Button cancel = (Button) view.findViewById(R.id.zucaipassmatch_btn_clear);
		final GridView shenggv = (GridView) view.findViewById(R.id.zucaipassmatch_gvsheng);
		final GridView pinggv = (GridView) view.findViewById(R.id.zucaipassmatch_gvping);
		final GridView fugv = (GridView) view.findViewById(R.id.zucaipassmatch_gvfu);
		final ArrayList<BetOption> list1 = new ArrayList<BetOption>();
		final ArrayList<BetOption> list2 = new ArrayList<BetOption>();
		final ArrayList<BetOption> list3 = new ArrayList<BetOption>();
		int jieguo = ticket.loadOptions(2).size();
		int code = ticket.getCodeArray().length;
		// Notes come from the value array by position; options beyond its end get "-".
		for (int j = 0; j < jieguo; j++) {
			BetOption t = ticket.loadOptions(2).get(j);
			if (j < code) {
				t.setNote(LotteryUtils.truncateDecimal(ticket.getCodeArray()[j].replace("", "").replace("", "")));
			} else {
				t.setNote("-");
			}
		}

		try {
			// Options 0-12, 13-17 and 18-30 go to the three grids as clone() results. An option
			// list shorter than 31 throws here, the catch only logs it, and the dialog is still
			// shown.
			for (int i = 0; i < 13; i++) {
				BetOption t = (BetOption) ticket.loadOptions(2).get(i).clone();
				list1.add(t);
			}
			for (int i = 13; i < 18; i++) {
				BetOption t = (BetOption) ticket.loadOptions(2).get(i).clone();
				list2.add(t);
			}
			for (int i = 18; i < 31; i++) {
				BetOption t = (BetOption) ticket.loadOptions(2).get(i).clone();
				list3.add(t);
			}

			// Adapter mode 1, 2 or 3 for hot tickets, 4 otherwise.
			final ScoreOptionAdapter shengadapter = new ScoreOptionAdapter(list1, this, ticket.hot ? 1 : 4, ticket);
			final ScoreOptionAdapter pingadapter = new ScoreOptionAdapter(list2, this, ticket.hot ? 2 : 4, ticket);
			final ScoreOptionAdapter fuadapter = new ScoreOptionAdapter(list3, this, ticket.hot ? 3 : 4, ticket);
			shenggv.setAdapter(shengadapter);
			pinggv.setAdapter(pingadapter);
			fugv.setAdapter(fuadapter);

			TextView tv = (TextView) view.findViewById(R.id.touzhutitle_tv_zhudui);
			tv.setText(ticket.label);
			tv = (TextView) view.findViewById(R.id.touzhutitle_tv_kedui);
			tv.setText(ticket.tag);
			tv = (TextView) view.findViewById(R.id.touzhutitle_tv_oupeisheng);
			tv.setText(ticket.hint);
			tv = (TextView) view.findViewById(R.id.touzhutitle_tv_oupeiping);
			tv.setText(ticket.bonusText);
			tv = (TextView) view.findViewById(R.id.touzhutitle_tv_oupeifu);
			tv.setText(ticket.stakeText);

			ok.setOnClickListener(new MultiSelectConfirmClick(this, ticket, dialog, shengadapter, pingadapter,
					fuadapter, onDismiss));

			cancel.setOnClickListener(new PopupDismissClick(this, dialog));

		} catch (Exception e) {
			logInfo(e.getMessage());
		}

		dialog.setContentView(view);
		dialog.show();

	}

	/**
	 * 初始化赛事名
	 */
	private static void fillMatchTitles(ArrayList<TicketGroup> groups) {
		for (int i = 0; i < groups.size(); i++) {
			TicketGroup matchItem = groups.get(i);
			String[] splits = new String[0];
			// groupKey is read as a date and a label joined by "_", with the date split by "-"
			// into three parts. "yyyy-MM-dd_X" gives the month and day parts joined as first and X
			// as second; other shapes leave both empty.
			if (!StringUtils.isEmpty((Object) matchItem.groupKey)) {
				splits = matchItem.groupKey.split("_");
			}
			String first = "";
			String second = "";
			if (splits.length >= 2) {
				String[] date = splits[0].split("-");
				if (date.length >= 3) {
					first = date[1] + "" + date[2] + "";
				}
				second = splits[1];
			}
			if (matchItem.checked) {// 当前组 显示票数
				matchItem.setGroupName(first + " " + second + " " + matchItem.getTicketCount() + "");
			} else {
				matchItem.setGroupName(first + " " + second);
			}
			// Checked groups also show "valid/total", e.g. 2 counted of 7 tickets gives "2/7".
			if (matchItem.checked)
				matchItem.setGroupTime(matchItem.countValid() + "/" + matchItem.getTicketCount());
		}
	}

	/**
	 * Expands or collapses every group whose position is in the list; positions at or beyond the
	 * group count are ignored.
	 */
	private void setGroupsExpanded(ArrayList<Integer> positions, boolean expand) {
		int groupCount = adapter.getGroupCount();
		int size = positions.size();
		for (int i = 0; i < groupCount; i++) {
			for (int j = 0; j < size; j++) {
				if (i == positions.get(j)) {
					if (expand)
						expandableList.expandGroup(i);
					else {
						expandableList.collapseGroup(i);
					}
				}
			}
		}
	}

	// Copies the previous selection state onto the matching ticket of the current list
	private boolean mergeMatchState(BetTicket ticket, ArrayList<BetTicket> selectedTickets) {
		boolean hasMerge = false;
		if (selectedTickets != null) {
			for (int k = 0; k < selectedTickets.size(); k++) {
				BetTicket tempTicket = selectedTickets.get(k);
				// Tickets match on their extra field, and only hot tickets take over saved state.
				// Several saved tickets with the same extra are all applied in order, so the last
				// one wins.
				if (tempTicket.extra.equals(ticket.extra)) {
					if (ticket.hot) {// 上一次选择的票在本次列表中
						// 合并 不刷新ui
						ticket.setBetSingle(tempTicket.betSingle);
						ticket.setBetDouble(tempTicket.betDouble);
						ticket.setBetTriple(tempTicket.betTriple);
						ticket.setPassSingle(tempTicket.passSingle);
						ticket.setPassDouble(tempTicket.passDouble);
						ticket.setPassTriple(tempTicket.passTriple);
						ticket.valid = tempTicket.valid;
						ticket.setLeague(tempTicket.getLeague());
						ticket.setHandicap(tempTicket.getHandicap());
						ticket.setMatchTime(tempTicket.getMatchTime());
						ticket.setAwayTeam(tempTicket.getAwayTeam());
						ticket.setHomeTeam(tempTicket.getHomeTeam());
						ticket.setEnabled(tempTicket.isEnabled());

						// Option picks are copied by position. The saved ticket needs at least as
						// many options for this play type, or get throws.
						int v = ticket.loadOptions(playType).size();
						for (int i = 0; i < v; i++) {
							BetOption matchTemp = tempTicket.loadOptions(playType).get(i);
							ticket.loadOptions(playType).get(i).setSelected(matchTemp.isSelected());
						}
						hasMerge = true;
					}

				}
			}
		}
		return hasMerge;
	}

	/**
	 * Builds the calculator input: one pick count and one valid flag per ticket with picks, plus
	 * the titles of the confirmed pass types. It then updates the pass button label.
	 */
	void submitTicket() {
		List<Integer> matchBetList = new ArrayList<Integer>();
		List<Boolean> noValid = new ArrayList<Boolean>();

		int selectedCount = 0;
		ArrayList<String> selectedNames = new ArrayList<String>();
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup groupItem = getSelectedMatches().get(i);
			for (int j = 0; j < groupItem.getTicketCount(); j++) {
				BetTicket temp = groupItem.getTicket(j);

				// countHits gives the number of picks on the ticket for the play type. Tickets
				// without picks are left out of both lists, so the two lists stay aligned.
				int code = ScoreRules.countHits(temp, this.playType);
				if (code != 0) {
					matchBetList.add(code);
					noValid.add(temp.valid);
				}
			}
		}
		int[] matchIds = new int[matchBetList.size()];
		for (int i = 0; i < matchIds.length; i++) {
			matchIds[i] = matchBetList.get(i);
		}
		Boolean[] valids = new Boolean[noValid.size()];
		for (int i = 0; i < valids.length; i++) {
			valids[i] = noValid.get(i);
		}
		// Only options that are both selected and enabled count. Tickets with 3 and 2 picks and
		// one chosen option, for example, give matchIds {3, 2} and one name.
		for (int j = 0; j < getMatchOptions().size(); j++) {
			SelectableItem option = getMatchOptions().get(j);
			if (option.isSelected() && option.isEnabled()) {
				selectedNames.add(option.getTitle());
				selectedCount++;
			}

		}
		cacheClient.calculate(matchIds, selectedNames, valids, 1);
		// One chosen pass type puts its title on the button; none or several leave it without
		// text.
		if (selectedCount == 1) {
			chuanFaButton.setText(selectedNames.get(0));
		}
		if (selectedCount > 1) {
			chuanFaButton.setText("");
		}
		if (selectedCount == 0) {
			chuanFaButton.setText("");
		}
	}

	/**
	 * Gates the sort header and refreshDifferences through the containsInt test on abs(playType).
	 */
	final boolean hasValidSelection() {
		return LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[]{});
	}

	/**
	 * updateCheckStates(1) first unselects the options that were never confirmed, so the dialog
	 * opens on the last confirmed choice.
	 */
	private void showSelectionPopup() {
		updateCheckStates(1);
		confirmDialog.show();
	}

	/**
	 * Clears every pick on every ticket. This includes the league, handicap, time and team
	 * strings, which getPlayCategory and the mixed dialogs read as picks. It then empties the pass
	 * types and sets the counters to zero.
	 */
	private void resetSelections() {
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup ticketMatchItem = getSelectedMatches().get(i);
			for (int j = 0; j < ticketMatchItem.getTicketCount(); j++) {
				BetTicket temp = ticketMatchItem.getTicket(j);
				temp.valid = false;
				temp.setBetSingle(false);
				temp.setBetDouble(false);
				temp.setBetTriple(false);
				temp.setPassSingle(false);
				temp.setPassDouble(false);
				temp.setPassTriple(false);
				temp.setHomeTeam("");
				temp.setAwayTeam("");
				temp.setLeague("");
				temp.setMatchTime("");
				temp.setHandicap("");
				int v = temp.loadOptions(playType).size();
				for (int i1 = 0; i1 < v; i1++) {
					BetOption matchModel = temp.loadOptions(playType).get(i1);
					matchModel.setSelected(false);
				}
			}
		}

		// The pass list is emptied and its button disabled until refreshSelectionList fills it
		// again.
		getMatchOptions().clear();
		setSubmitEnabled(false);
		// 清除注数 ui 赛事数量ui
		if (adapter.groups != null) {
			for (int i = 0; i < adapter.groups.size(); i++) {
				if (adapter.groups.get(i).checked) {
					adapter.groups.get(i).setGroupTime("0/" + adapter.groups.get(i).getTicketCount());

				}
			}
		}
		adapter.notifyDataSetChanged();
		setCountText(0);

	}

	/**
	 * Titles of the confirmed (enabled) pass types, as passed to the ticket screen and into the
	 * forecast content.
	 */
	private ArrayList<String> getSelectedMatchNames() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < getMatchOptions().size(); i++) {
			if (getMatchOptions().get(i).isEnabled()) {
				list.add(getMatchOptions().get(i).getTitle());
			}
		}

		return list;
	}

	/**
	 * Searches the match filter group for the item with type 7 and index 4 that refreshTabs may
	 * add. The result is true only when that item exists and is checked.
	 */
	private boolean hasFixedOptionChecked() {
		boolean hasSelected = false;
		ScreeningGroup optionGroup = tabItems.get(1);
		for (int i = 0; i < optionGroup.getItems().size(); i++) {
			OptionItem optionItem = optionGroup.getItems().get(i);
			if (optionItem.getType() == 7 && optionItem.getIndex() == 4) {
				if (optionItem.isChecked()) {
					hasSelected = true;
				}
				break;
			}
		}
		return hasSelected;
	}

	/**
	 * Every ticket with a pick for abs(playType), in group order. This list is what gets saved,
	 * sent to the ticket screen and used for the category.
	 */
	final ArrayList<BetTicket> getFilteredMatches() {
		ArrayList<BetTicket> defaultTickets = new ArrayList<BetTicket>();
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup matchItem = getSelectedMatches().get(i);
			for (int j = 0; j < matchItem.getTicketCount(); j++) {
				BetTicket ticketMatchItem = matchItem.getTicket(j);
				if (ScoreRules.hasHit(ticketMatchItem, (int) LotteryUtils.abs(playType))) {
					defaultTickets.add(ticketMatchItem);
				}

			}
		}
		return defaultTickets;
	}

	/**
	 * Earliest "yyyy-MM-dd HH:mm" time among the tickets with picks, as text; 20:00 and 19:30 on
	 * the same day give 19:30. An empty list gives an empty string.
	 */
	private String getEarliestMatchTime() {
		String startTime = "";
		ArrayList<BetTicket> filteredTickets = getFilteredMatches();
		for (int i = 0; i < filteredTickets.size(); i++) {
			BetTicket ticketMatchItem = filteredTickets.get(i);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date startDate;
			Date endDate;
			if (!StringUtils.isEmpty((Object) startTime)) {
				try {
					startDate = sdf.parse(startTime);

					endDate = sdf.parse(ticketMatchItem.matchTime);

					// A time that fails to parse is skipped by the empty catch; the first ticket's
					// time is taken without parsing.
					startTime = (startDate.getTime() > endDate.getTime()) ? ticketMatchItem.matchTime : startTime;

				} catch (Exception ee) {

				}

			} else {
				startTime = ticketMatchItem.matchTime;
			}
		}

		return startTime;
	}

	private ArrayList<String> getSelectedMatches2() {
		if (pendingNames == null) {
			pendingNames = new ArrayList<String>();
		}
		return pendingNames;
	}


	ArrayList<BetOption> optionItems;
	ArrayList<BetOption> checkedItems;

	/**
	 * Rebuilds the pass-type options from the picks. maxCount counts tickets with picks in parlay
	 * mode, selectCount counts valid tickets, and together they choose an option table and trim
	 * it.
	 */
	final void refreshSelectionList() {
		getMatchOptions().clear();
		int selectCount = 0;
		int maxCount = 0;
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup matchData = getSelectedMatches().get(i);
			for (int j = 0; j < matchData.getTicketCount(); j++) {
				BetTicket match = matchData.getTicket(j);
				// In single mode (playType <= 0), maxCount stays 0.
				if (ScoreRules.hasHit(match, playType)&&playType>0) {
					maxCount++;
				}
				if (match.valid) {
					selectCount++;
				}
			}
		}
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup matchData = getSelectedMatches().get(i);
			for (int j = 0; j < matchData.getTicketCount(); j++) {
				BetTicket match = matchData.getTicket(j);
				// matchState becomes 2 when any ticket with picks is enabled; 1 is written only
				// while it is not already 2.
				if (ScoreRules.hasHit(match, playType)&&playType>0) {
					if (match.isEnabled()) {
						matchState=2;
					} else if(matchState!=2){
						matchState=1;
					}
				} 
			}
		}
		// _playType is the table id for ZucaiOptionData.getOptions. Most play types have one id
		// when matchState is 2 and another otherwise; 19 uses getPlayCategory, and 16 uses 1 when
		// nothing is picked.
		int _playType;

		if (LotteryUtils.containsInt(playType, new int[] {})) {
			if (matchState == 2)
				_playType = 1;
			else
				_playType = 61;
		} else if (playType == 2) {

			if (matchState == 2)
				_playType = 26;
			else
				_playType = 62;
		} else if (playType == 3) {
			if (matchState == 2)
				_playType = 31;
			else
				_playType = 63;
		} else if (playType == 4) {
			if (matchState == 2)
				_playType = 36;
			else
				_playType = 64;
		} else if (playType == 17) {
			_playType = 41;
		} else if (playType == 19) {
			_playType = getPlayCategory();
		} else if(playType==16){
			if (maxCount > 0) {

				if (matchState == 2)
					_playType = 41;
				else
					_playType = 60;
			} else
				_playType = 1;
		} else {
			_playType = 1;
		}
		// No valid tickets: every entry whose first element, a required count, is at most maxCount
		// is kept. With 4 picked matches, entries needing 2, 3 and 4 stay and an entry needing 5
		// goes.
		if (selectCount <= 0) {
			ArrayList<String[]> itemstringArryList = ZucaiOptionData
					.getOptions(_playType);
			for (int i = 0; i < itemstringArryList.size(); i++) {
				String[] itemString = itemstringArryList.get(i);
				if (Integer.parseInt(itemString[0]) <= maxCount) {
					getMatchOptions().add(new SelectableItem(itemString[1]));
				}
			}
		} else {
			// With valid tickets, one of three preset tables is loaded into
			// ZucaiOptionData.currentOptions; for 19 the category picks the table.
			if (LotteryUtils.containsInt(playType, new int[] {})) {
				ZucaiOptionData.loadDefaultOptions();
			} else if (playType == 2||playType==4) {
				ZucaiOptionData.loadSmallOptions();
			} else if (playType == 3) {
				ZucaiOptionData.loadMediumOptions();
			} else if (playType == 19) {
				if(getPlayCategory()==57){
					ZucaiOptionData.loadMediumOptions();
				}else if(getPlayCategory()==58){
					ZucaiOptionData.loadSmallOptions();
				}else{
					ZucaiOptionData.loadDefaultOptions();
				}
			} 
			// Entries are filtered by maxCount as above, and then the first selectCount - 1 are
			// dropped; selectCount 2 drops one. If too few entries remain, the method returns with
			// the list still empty.
			List<String> data = new ArrayList<String>();
			for (int i = 0; i < ZucaiOptionData.currentOptions.size(); i++) {
				String itemString[] = ZucaiOptionData.currentOptions.get(i);
				if (Integer.parseInt(itemString[0]) <= maxCount) {
					data.add(itemString[1]);
				}

			}

			if (data.size() <= selectCount - 1) {
				return;
			}
			List<String> data1 = data.subList(selectCount - 1, data.size());

			for (int i = 0; i < data1.size(); i++) {
				getMatchOptions().add(new SelectableItem(data1.get(i)));

			}
			// With more than two picked matches, the option titled with maxCount itself is
			// removed.
			if(maxCount>2){
				for(int i=0;i<getMatchOptions().size();i++){

					if(getMatchOptions().get(i).getTitle().equals(maxCount+"")){
						getMatchOptions().remove(i);
					}
				}
			}

		}
		boolean hasItems = false;
		if (getMatchOptions().size() > 0) {
			hasItems = true;
		}
		// The pass button is enabled only when at least one option exists.
		setSubmitEnabled(hasItems);
	}

	/**
	 * Category of a mixed selection: 58 when any picked ticket has a non-empty matchTime or
	 * handicap, else 57 when any has a non-empty league, else 59. The limits elsewhere are 3, 5
	 * and 7 for 58, 57 and 59.
	 */
	private int getPlayCategory() {
		ArrayList<BetTicket> dataList = getFilteredMatches();
		int onlyPlayTypeACount = 0;
		int otherCount = 0;
		for (int i = 0; i < dataList.size(); i++) {
			BetTicket betTicket = dataList.get(i);
			boolean hasTime = betTicket.getMatchTime() != null
					&& betTicket.getMatchTime().length() > 0;
			boolean hasHandicap = betTicket.getHandicap() != null
					&& betTicket.getHandicap().length() > 0;
			boolean hasLeague = betTicket.getLeague() != null
					&& betTicket.getLeague().length() > 0;
			if (hasTime || hasHandicap || hasLeague) {
				if (hasTime || hasHandicap) {
					otherCount++;
				} else {
					onlyPlayTypeACount++;
				}
			}
		}
		int _playType = 0;
		if (otherCount > 0) {
			_playType = 58;
		} else if (onlyPlayTypeACount > 0) {
			_playType = 57;
		} else {
			_playType = 59;
		}
		return _playType;
	}

	/**
	 * Limit on valid tickets that applies only to play type 19: at most 7, 5 or 3 for categories
	 * 59, 57 and 58. Four valid tickets in category 58, for example, return false; every other
	 * play type returns true.
	 */
	private boolean isSelectionWithinLimit() {
		int totalSelectedNum = 0;
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup matchData = getSelectedMatches().get(i);
			for (int j = 0; j < matchData.getTicketCount(); j++) {
				BetTicket match = matchData.getTicket(j);
				if (match.valid) {
					totalSelectedNum++;
				}
			}
		}
		if (playType == 19) {
			if ((getPlayCategory() == 59) && totalSelectedNum > 7) {
				return false;
			} else if ((getPlayCategory() == 57) && totalSelectedNum > 5) {
				return false;
			} else if ((getPlayCategory() == 58) && totalSelectedNum > 3) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Counts distinct matches (by extra) with picks and checks them against the play type's cap:
	 * 10 for 16 and 17, 15 for ±2, ±3, ±4 and 19. An eleventh match under 16, for example, returns
	 * false.
	 */
	final boolean isSelectionValid() {
		ArrayList<String> selectItems = new ArrayList<String>();
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup matchData = getSelectedMatches().get(i);
			for (int j = 0; j < matchData.getTicketCount(); j++) {
				BetTicket match = matchData.getTicket(j);
				if (ScoreRules.hasHit(match, playType)) {
					if (!selectItems.contains(match.extra)) {
						selectItems.add(match.extra);
					}
				}
			}
		}
		if (LotteryUtils.containsInt(playType, new int[] {})) {
			if (selectItems.size() > 15) {
				return false;
			}
		} else if (playType == 16 || playType == 17) {
			if (selectItems.size() > 10) {
				return false;
			}
		} else if (playType == 2 || playType == -2 || playType == 3
				|| playType == -3 || playType == 4 || playType == -4) {
			if (selectItems.size() > 15) {
				return false;
			}
		} else if (playType == 19) {
			if (selectItems.size() > 15) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when a saved, non-empty selection exists and the screen is not in copy mode.
	 */
	boolean hasSelectionData() {
		if (pendingTask != null && pendingTask.getPayload() != null && !isChecked()) {
			return ((ArrayList<?>) pendingTask.getPayload()).size() != 0;
		}
		return false;
	}

	/**
	 * groupPosition holds a button id here; it is mapped to a mixed option position.
	 */
	private static BetOption getOddsItem(int groupPosition, BetTicket dataItem) {
		ArrayList<BetOption> oddsList = dataItem
				.loadOptions(19);
		int type = getHuntouButtonIndex(groupPosition);
		return oddsList.get(type);
	}

	/**
	 * Shows the up or down selector depending on which suffix test passes, and hides the arrow
	 * otherwise. The arrow is disabled while its option is picked.
	 */
	static void setArrowIcon(ImageView arrowImage, String resultData,
			boolean isHighlight) {
		if (resultData.endsWith("")) {
			arrowImage.setVisibility(View.VISIBLE);
			arrowImage
					.setImageResource(R.drawable.beidanup_selector);
			arrowImage.setEnabled(!isHighlight);
		} else if (resultData.endsWith("")) {
			arrowImage.setVisibility(View.VISIBLE);
			arrowImage
					.setImageResource(R.drawable.beidandown_selector);
			arrowImage.setEnabled(!isHighlight);
		} else {
			arrowImage.setVisibility(View.GONE);
		}
	}

	static void applySelectionFrom(JingcaiZuQiuNewAcitivity activity, int position) {
		activity.refreshMatchItem(position, true);
	}

	/**
	 * Same menu binding as initSlideMenu, but with other listener classes. Under the containsInt
	 * test it also binds the arrow views into MatchCardHolder for showResultArrows.
	 */
	static void initItemMenu(JingcaiZuQiuNewAcitivity activity, View view,
			ItemViewHolder holder) {
		holder.danMenu = (TextView) view.findViewById(R.id.jc_item_menu_dan);
		holder.bafangMenu = (TextView) view.findViewById(R.id.jc_item_menu_bafang);
		holder.bifenMenu = (TextView) view.findViewById(R.id.jc_item_menu_bifen);
		holder.zhuanjiaMenu = (TextView) view.findViewById(R.id.jc_item_menu_zhuanjia);
		holder.openMenu = (TextView) view.findViewById(R.id.jc_item_menu_openmuen);
		if (LotteryUtils.containsInt(
				LotteryUtils.abs(activity.playType), new int[] {})) {
			MatchCardHolder winLoseHolder = (MatchCardHolder) holder;
			winLoseHolder.arrowWinIcon = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_winduck);
			winLoseHolder.arrowWinView = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_lin_winduck);
			winLoseHolder.arrowDrawIcon = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_drawduck);
			winLoseHolder.arrowDrawView = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_lin_drawduck);
			winLoseHolder.arrowLoseIcon = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_loseduck);
			winLoseHolder.arrowLoseView = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_lin_loseduck);
		}
		holder.openMenu.setOnClickListener(new ScrollToggleClickListener(activity, holder));
		holder.scrollView.setForwardListener(new TabIconOpenCallback(activity, holder));
		holder.scrollView.setBackwardListener(new TabIconNormalCallback(activity, holder));
	}

	static void refreshItemOptionsFrom(JingcaiZuQiuNewAcitivity activity,
			ItemViewHolder holder, BetTicket itemData) {
		activity.bindViewHolder(holder, itemData);
	}

	/**
	 * Handicap picker for a mixed ticket. It uses options 3, 4 and 5 of the 19 list, takes notes
	 * from values 3 to 5, and reads the current picks from the ticket's selection string.
	 */
	static void showRangqiuDialog(JingcaiZuQiuNewAcitivity activity,
			EventCallback callback, BetTicket itemData) {
		Dialog dialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(
				R.layout.jc_huntou_rangqiu_dialog, null);
		Button okButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_ok);
		Button clearButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_clear);
		FrameLayout rangfuLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_rangfu);
		FrameLayout rangpingLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_rangping);
		FrameLayout rangshengLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_rangsheng);
		TextView rangfuOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_rangfu);
		TextView rangpingOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_rangping);
		TextView rangshengOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_rangsheng);
		activity.applyBoldFont((TextView) rangfuLayout.getChildAt(0));
		activity.applyBoldFont((TextView) rangpingLayout.getChildAt(0));
		activity.applyBoldFont((TextView) rangshengLayout.getChildAt(0));
		BetOption shengOption = itemData.loadOptions(19).get(3);
		BetOption pingOption = itemData.loadOptions(19).get(4);
		BetOption fuOption = itemData.loadOptions(19).get(5);
		ImageView rangfuLogo = (ImageView) view.findViewById(R.id.jczq_huntou_rangfu_logo);
		ImageView rangpingLogo = (ImageView) view.findViewById(R.id.jczq_huntou_rangping_logo);
		ImageView rangshengLogo = (ImageView) view.findViewById(R.id.jczq_huntou_rangsheng_logo);
		int length = itemData.getCodeArray().length;
		for (int i = 0; i < 3; i++) {
			BetOption option = itemData.loadOptions(19).get(i + 3);
			// A note is set only when the value array reaches position i + 3, otherwise "-".
			if (i < length && itemData.getCodeArray().length > i + 3) {
				option.setNote(LotteryUtils.truncateDecimal(itemData.getCodeArray()[i + 3]
						.replace("", "").replace("", "")));
			} else {
				option.setNote("-");
			}
		}
		String selected = itemData.selection;
		if (selected != null && selected.length() > 0) {
			shengOption.setSelected(selected.contains(shengOption.getLabel()));
			pingOption.setSelected(selected.contains(pingOption.getLabel()));
			fuOption.setSelected(selected.contains(fuOption.getLabel()));
		} else {
			shengOption.setSelected(false);
			pingOption.setSelected(false);
			fuOption.setSelected(false);
		}
		rangfuLayout.setTag(fuOption);
		rangpingLayout.setTag(pingOption);
		rangshengLayout.setTag(shengOption);
		rangfuLayout.setOnClickListener(activity.itemClickListener);
		rangpingLayout.setOnClickListener(activity.itemClickListener);
		rangshengLayout.setOnClickListener(activity.itemClickListener);
		((TextView) rangfuLayout.getChildAt(0)).setText(fuOption.getLabel().replace("", "").replace("", "}"));
		((TextView) rangpingLayout.getChildAt(0)).setText(pingOption.getLabel().replace("", "").replace("", "|"));
		((TextView) rangshengLayout.getChildAt(0)).setText(shengOption.getLabel().replace("", "").replace("", "{"));
		rangfuOdds.setText(fuOption.getNote());
		rangpingOdds.setText(pingOption.getNote());
		rangshengOdds.setText(shengOption.getNote());
		// Hot tickets are editable and styled per option. Others are disabled and show the result
		// when splitGroups gives five parts, highlighting the option whose label part 1 contains.
		if (itemData.hot) {
			setLayoutEnabledColors(rangfuLayout, !fuOption.getNote().trim().equals("-"), R.color.gray, R.color.text);
			setLayoutEnabledColors(rangpingLayout, !pingOption.getNote().trim().equals("-"), R.color.gray, R.color.text);
			setLayoutEnabledColors(rangshengLayout, !shengOption.getNote().trim().equals("-"), R.color.gray, R.color.text);
			activity.updateTextStyle(rangfuOdds, itemData.hot, fuOption);
			activity.updateTextStyle(rangpingOdds, itemData.hot, pingOption);
			activity.updateTextStyle(rangshengOdds, itemData.hot, shengOption);
			activity.updateLayoutStyle(rangfuLayout, itemData.hot, fuOption);
			activity.updateLayoutStyle(rangpingLayout, itemData.hot, pingOption);
			activity.updateLayoutStyle(rangshengLayout, itemData.hot, shengOption);
		} else {
			setLayoutEnabledColors(rangfuLayout, false, Color.WHITE, Color.GRAY);
			setLayoutEnabledColors(rangpingLayout, false, Color.WHITE, Color.GRAY);
			setLayoutEnabledColors(rangshengLayout, false, Color.WHITE, Color.GRAY);
			String[] resultParts = ScoreRules.splitGroups(itemData.timeLimit);
			if (resultParts != null && resultParts.length == 5) {
				for (int i = 3; i < 6; i++) {
					BetOption option = itemData.loadOptions(19).get(i);
					if (resultParts[1].contains(option.getLabel())) {
						if (i == 3) {
							rangshengOdds.setTextColor(activity.getColorRes(R.color.red));
							rangpingOdds.setTextColor(activity.getColorRes(R.color.gray));
							rangfuOdds.setTextColor(activity.getColorRes(R.color.gray));
							((TextView) rangshengLayout.getChildAt(0)).setTextColor(activity.getColorRes(R.color.red));
							((TextView) rangpingLayout.getChildAt(0)).setTextColor(Color.GRAY);
							((TextView) rangfuLayout.getChildAt(0)).setTextColor(Color.GRAY);
							rangshengLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
							rangpingLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangfuLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangshengLogo.setVisibility(View.VISIBLE);
							rangpingLogo.setVisibility(View.GONE);
							rangfuLogo.setVisibility(View.GONE);
						} else if (i == 4) {
							((TextView) rangshengLayout.getChildAt(0)).setTextColor(Color.GRAY);
							((TextView) rangpingLayout.getChildAt(0)).setTextColor(activity.getColorRes(R.color.red));
							((TextView) rangfuLayout.getChildAt(0)).setTextColor(Color.GRAY);
							rangshengOdds.setTextColor(activity.getColorRes(R.color.gray));
							rangpingOdds.setTextColor(activity.getColorRes(R.color.red));
							rangfuOdds.setTextColor(activity.getColorRes(R.color.gray));
							rangshengLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangpingLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
							rangfuLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangshengLogo.setVisibility(View.GONE);
							rangpingLogo.setVisibility(View.VISIBLE);
							rangfuLogo.setVisibility(View.GONE);
						} else {
							((TextView) rangshengLayout.getChildAt(0)).setTextColor(Color.GRAY);
							((TextView) rangpingLayout.getChildAt(0)).setTextColor(Color.GRAY);
							((TextView) rangfuLayout.getChildAt(0)).setTextColor(activity.getColorRes(R.color.red));
							rangshengOdds.setTextColor(activity.getColorRes(R.color.gray));
							rangpingOdds.setTextColor(activity.getColorRes(R.color.gray));
							rangfuOdds.setTextColor(activity.getColorRes(R.color.red));
							rangshengLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangpingLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangfuLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
							rangshengLogo.setVisibility(View.GONE);
							rangpingLogo.setVisibility(View.GONE);
							rangfuLogo.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
		TextView tipsText = (TextView) view.findViewById(R.id.touzhutitle_tv_tips);
		TextView rangqiuText = (TextView) view.findViewById(R.id.jc_basket_huntou_tv_rangqiu_fen);
		((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(itemData.homeTeam);
		((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(itemData.awayTeam);
		// The tip line is the home team followed by the handicap with its sign removed.
		String rangqiu = itemData.getHandicap();
		StringBuilder builder = new StringBuilder();
		builder.append(itemData.homeTeam);
		if (rangqiu.contains("-")) {
			builder.append(itemData.getHandicap().replace("-", ""));
		} else {
			builder.append(itemData.getHandicap().replace("+", ""));
		}
		tipsText.setText(builder.append("").toString());
		// The handicap label uses the part before the first comma. If that part is numeric once
		// "+" is removed it is shown in red brackets, e.g. "+1" becomes "(+1)"; otherwise a gray
		// "-" is shown.
		String[] rangqiuParts = itemData.handicap.split(",", 2);
		if (rangqiuParts != null && rangqiuParts.length > 0) {
			if (StringUtils.isNumber(rangqiuParts[0].replace("+", ""))) {
				rangqiuText.setTextColor(Color.RED);
				rangqiuText.setText("(" + rangqiuParts[0] + ")");
			} else {
				rangqiuText.setText("-");
				rangqiuText.setTextColor(Color.GRAY);
			}
		} else {
			rangqiuText.setText("-");
			rangqiuText.setTextColor(Color.GRAY);
		}
		try {
			okButton.setOnClickListener(new BasketHandicapConfirmListener(activity, itemData,
					shengOption, pingOption, fuOption, dialog, callback));
			clearButton.setOnClickListener(new CancelDialogListener2(activity, dialog));
		} catch (Exception e) {
			activity.showToast(e.getMessage());
		}
		dialog.setContentView(view);
		dialog.show();
	}
	/**
	 * Redraws the id badge and buttons from the ticket's flags. A ticket with no picks loses its
	 * valid flag first, so the badge cannot show valid without picks.
	 */
	void updateItemSelectionView(ItemViewHolder holder, BetTicket itemData) {
		if (!ScoreRules.hasHit(itemData, LotteryUtils.abs(playType))) {
			itemData.valid=false;
		} 
		if (LotteryUtils.containsInt(
				LotteryUtils.abs(playType), new int[] {})) {
			OddsRowHolder basicHolder = (OddsRowHolder) holder;
			holder.idView.setBackgroundResource(itemData.valid ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			holder.idView.setTextColor(itemData.valid ? Color.WHITE
					: getColorRes(R.color.titletextcolor));
			basicHolder.btnWin.setBackgroundResource(getItemBackground(
					itemData.betSingle, itemData.valid));
			basicHolder.btnDraw.setBackgroundResource(getItemBackground(
					itemData.betDouble, itemData.valid));
			basicHolder.btnLose.setBackgroundResource(getItemBackground(
					itemData.betTriple, itemData.valid));
		} 
		if (LotteryUtils.containsInt(
				LotteryUtils.abs(playType), new int[] {})) {
			PopupHolder beidanHolder = (PopupHolder) holder;
			holder.idView.setBackgroundResource(!itemData.valid ? R.drawable.control_threetree_itemid_new_normal
					: R.drawable.control_threetree_itemid_new_selected_dan);
			holder.idView.setTextColor(!itemData.valid ? getColorRes(R.color.titletextcolor) : Color.WHITE);
			beidanHolder.btnLeft.setBackgroundResource(getItemBackground(itemData.betSingle, itemData.valid));
			beidanHolder.btnRight.setBackgroundResource(getItemBackground(itemData.betTriple, itemData.valid));
		}else if (LotteryUtils.containsInt(
						LotteryUtils.abs(playType), new int[] {})) {
					// 混投判断显示格式
					HuntouHolder huntouHolder = (HuntouHolder) holder;
					holder.idView.setBackgroundResource(!itemData.valid ? R.drawable.control_threetree_itemid_new_normal
									: R.drawable.control_threetree_itemid_new_selected_dan);
					holder.idView.setTextColor(!itemData.valid ? getColorRes(R.color.titletextcolor) : Color.WHITE);
					
					huntouHolder.winLayout.setBackgroundResource(getItemBackground(itemData.betSingle, itemData.valid));
					huntouHolder.drawLayout.setBackgroundResource(getItemBackground(itemData.betDouble, itemData.valid));
					huntouHolder.loseLayout.setBackgroundResource(getItemBackground(itemData.betTriple, itemData.valid));
					huntouHolder.letWinLayout.setBackgroundResource(getItemBackground(itemData.passSingle, itemData.valid));
					huntouHolder.letDrawLayout.setBackgroundResource(getItemBackground(itemData.passDouble, itemData.valid));
					huntouHolder.letLoseLayout.setBackgroundResource(getItemBackground(itemData.passTriple, itemData.valid));
		}	else if (!LotteryUtils.containsInt(
				LotteryUtils.abs(playType), new int[] {})) {
			holder.idView.setBackgroundResource(!itemData.valid ? R.drawable.control_threetree_itemid_new_normal
					: R.drawable.control_threetree_itemid_new_selected_dan);
			holder.idView.setTextColor(!itemData.valid ? getColorRes(R.color.titletextcolor) : Color.WHITE);
		}
	}


	
	  /**
	   * Computes each ticket's sort key (bonusLimit) for the current sort mode and then sorts each
	   * non-empty group. A key that cannot be computed stays at -10000.
	   */
	  private void refreshDifferences(ArrayList<TicketGroup> matches)
	    {
	        int count1 = matches.size();
	        for (int i = 0; i < count1; i++)
	        {
	            TicketGroup match = matches.get(i);
	            if (match.getTicketCount()== 0)
	                continue;
	            int count2 = match.getTicketCount();
	            for (int j = 0; j < count2; j++)
	            {
	                BetTicket odd = match.getTicket(j);
	                odd.bonusLimit = -10000;
	                // Mode 1: the key is matchNumber from its third character on, when it has at
	                // least five characters and that part is numeric; "AB123" gives 123.
	                if (this.count == 1)
	                {
	                	String str="";
	                	if (odd.matchNumber.length() >= 5)
		                    str = odd.matchNumber.substring(2);
		                else
		                    str = "";
	                	if (StringUtils.isNumeric(str))
		                    odd.bonusLimit = Double.parseDouble(str);
	                }
	                else if (this.count == 2 || this.count == 3)
	                {
	                    // Modes 2 and 3: the key is the absolute gap between two values, betNote
	                    // and matchNote for type 1, or alternate values 0 and 2 for 16 (which
	                    // needs six). 1.50 and 4.20 give 2.7; type 17 keeps the default.
	                    if(LotteryUtils.abs(this.playType) == 1) 
		                {
		                    if (StringUtils.isNumeric(odd.betNote) && 
		                        StringUtils.isNumeric(odd.matchNote))
		                        odd.bonusLimit = Math.abs(Double.parseDouble(odd.betNote) - 
		                            Double.parseDouble(odd.matchNote));
		                }
		                else if(LotteryUtils.abs(this.playType) == 16) 
		                {
		                    if (odd.getAltCodeArray().length >= 6 && 
		                        StringUtils.isNumeric(odd.getAltCodeArray()[0]) && 
		                        StringUtils.isNumeric(odd.getAltCodeArray()[2]))
		                        odd.bonusLimit = Math.abs(Double.parseDouble(odd.getAltCodeArray()[0]) - 
		                            Double.parseDouble(odd.getAltCodeArray()[2]));
		                }
		                else if(LotteryUtils.abs(this.playType) == 17)
		                {
		                }
	                }
	            }
	            ScoreRules score = new ScoreRules();
	            // The sort flag is true for modes 1 and 3 and false for mode 2, so modes 2 and 3
	            // sort the same key with opposite flags.
	            if (this.count == 1 || 
	                this.count == 3)
	                score.sortByScore(match.getTickets(), true);
	            else
	                score.sortByScore(match.getTickets(), false);
	        }
	    }
	/**
	 * Odds-range filter from tab 0. With none or all three items checked every ticket is kept.
	 * Otherwise betNote is parsed and the ticket is kept when it lies in a checked range: below
	 * 1.5, from 1.5 to under 2.0, or above 2.0.
	 */
	private boolean checkSpfSelection(BetTicket betTicket) {
		int[] playTypes={};
		boolean mark=false;
		if(LotteryUtils.containsInt(LotteryUtils.abs(this.playType),playTypes)){
			int isOptionItem = 0;
			for (int j = 0; j < tabItems.get(0).getItems().size(); j++) {
				if (tabItems.get(0).getItems().get(j).isChecked()){
					isOptionItem += 1;
				}
			}
			if(isOptionItem == 0 || isOptionItem == 3)
				mark  =true;
			else {
				// betNote must be numeric here, or parseDouble throws. 1.8 with only the middle
				// item checked is kept.
				double single = Double.parseDouble(betTicket.betNote);
				if(tabItems.get(0).getItems().get(0).isChecked() && single < 1.5){
					mark  =true;
				}else if(tabItems.get(0).getItems().get(1).isChecked() && single >= 1.5 && single < 2.0){
					mark  =true;
				}else if(tabItems.get(0).getItems().get(2).isChecked() && single > 2.0)
					mark  =true;
			} 
		}else {
			mark = true;
		}
		return mark;
	}

	static void applySelection(JingcaiZuQiuNewAcitivity activity, int index) {
		activity.refreshMatchItem(index, false);
	}

	// Fills the total-goals odds of the ticket and shows the picker dialog
	static void showTotalGoalsDialog(JingcaiZuQiuNewAcitivity activity, EventCallback callback, BetTicket betTicket) {
		Dialog goalsDialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.jczq_goalsandflatnegative_dialog, null);
		Button okButton = (Button) view.findViewById(R.id.goalsandflatnegative_btn_ok);
		Button clearButton = (Button) view.findViewById(R.id.goalsandflatnegative_btn_clear);
		GridView gridView = (GridView) view.findViewById(R.id.goalsandflatnegative_gv);
		gridView.setNumColumns(3);
		int length = betTicket.getCodeArray().length;
		// Options 6 to 13 of the 19 list take notes from values 6 to 13, or "-" when the array is
		// shorter. The grid gets their clone() results in adapter mode 5, in three columns.
		for (int i = 0; i < 8; i++) {
			BetOption option = betTicket.loadOptions(19).get(i + 6);
			if (i < length && betTicket.getCodeArray().length > i + 6) {
				option.setNote(LotteryUtils.truncateDecimal(betTicket.getCodeArray()[i + 6].replace("", "").replace("", "")));
			} else {
				option.setNote("-");
			}
		}
		try {
			ArrayList<BetOption> options = new ArrayList<BetOption>();
			for (int i = 0; i < 8; i++) {
				options.add((BetOption) betTicket.loadOptions(19).get(i + 6).clone());
			}
			((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(betTicket.homeTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(betTicket.awayTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeisheng)).setText(betTicket.hint);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeiping)).setText(betTicket.bonusText);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeifu)).setText(betTicket.stakeText);
			boolean hot = betTicket.hot;
			ScoreOptionAdapter gridAdapter = new ScoreOptionAdapter(options, activity, 5, betTicket);
			gridView.setAdapter(gridAdapter);
			okButton.setOnClickListener(new ConfirmEightOptionsListener(activity, betTicket, goalsDialog, gridAdapter, callback));
			clearButton.setOnClickListener(new CloseDialogListener(activity, goalsDialog));
		} catch (Exception e) {
			activity.showToast(e.getMessage());
		}
		goalsDialog.setContentView(view);
		goalsDialog.show();
	}
	
	/**
	 * Applies row colours after binding: badges, the selection view, value text colours per play
	 * type, then the confirm button state. updateRowBadges runs both first and last.
	 */
	private void bindItemColors(ItemViewHolder holder,BetTicket  betTicket){
		updateRowBadges(betTicket, holder);
		updateItemSelectionView(holder, betTicket);
		if(LotteryUtils.containsInt(LotteryUtils.abs(playType),new int[]{})){
			OddsRowHolder oddsviewHolder=(OddsRowHolder)holder;
			applyTextColor(oddsviewHolder.winSpView, Color.BLACK);
			applyTextColor(oddsviewHolder.drawSpView, Color.BLACK);
			applyTextColor(oddsviewHolder.loseSpView, Color.BLACK);
			
			if(betTicket.betSingle)
				applyTextColor(oddsviewHolder.winSpView, Color.WHITE);

			if(betTicket.betDouble)
				applyTextColor(oddsviewHolder.drawSpView, Color.WHITE);
				
			if(betTicket.betTriple)
				applyTextColor(oddsviewHolder.loseSpView, Color.WHITE);
		}else if(LotteryUtils.abs(playType) == 16){
			applyTextColor(holder.statusText, Color.DKGRAY);
		}else if(LotteryUtils.abs(playType) == 17){
			applyTextColor(holder.statusText, Color.DKGRAY);
		}else if(LotteryUtils.abs(playType) == 19){

		}else{
			applyTextColor(holder.statusText, Color.DKGRAY);

			if(betTicket.getIssue() != null && !"".equals(betTicket.getIssue())){
				holder.scoreView1.setTextColor(Color.WHITE);
				holder.scoreView2.setTextColor(Color.WHITE);
				holder.scoreView3.setTextColor(Color.WHITE);
			}else{
				holder.scoreView1.setTextColor(Color.BLACK);
				holder.scoreView2.setTextColor(Color.BLACK);
				holder.scoreView3.setTextColor(Color.RED);
			}
		}
		updateRowBadges(betTicket, holder);

		if(startIdleTimer()<=0){
			confirmButton.setEnabled(false);
		}else {			
			confirmButton.setEnabled(true);
		}
	}
	  /**
	   * Collapses all groups, then opens one position. index moves forward for each unchecked
	   * group while room remains, and a checked group with fewer than 5 tickets also opens the
	   * next one.
	   */
	  void expandFirstOpenGroup(int index)
	    {        
	        int count = adapter.getGroupCount();   
	        if (count == 0 || count <= 0)
	            return;
	        for (int i = 0; i < count; i++)
	            expandableList.collapseGroup(i);
	        int canOpen = 0;
	        // For groups [header, header, open A with 3 tickets, open B], index moves to 2, so A
	        // is expanded and, with fewer than 5 tickets, B too. With no checked group nothing is
	        // expanded.
	        for (int ii = 0; ii < count; ii++)
	        {
	            TicketGroup mtmp = adapter.groups.get(ii);
	            if (mtmp.checked)
	                canOpen = 1;
	            else if (index + 1 < count)
	                index += 1;
	        }
	        if (canOpen == 1)
	        {
	            expandableList.expandGroup(index);        
	            TicketGroup tmpGroup = adapter.groups.get(index);
	            if (tmpGroup.getTicketCount()< 5)
	                if (index + 1 < count)
	                    expandableList.expandGroup(index + 1);
	        }
	    }

	/**
	 * Pass filter from tab 2. With none or both items checked every ticket is kept. Item 1 keeps
	 * all tickets; item 0 alone keeps tickets that fail the option-map test used for urgent, or,
	 * for 16, those whose channel is not "0".
	 */
	private boolean checkPassMatchSelection(BetTicket betTicket) {
		int[] playTypes={};
		boolean mark=false;
		if(LotteryUtils.containsInt(LotteryUtils.abs(this.playType),playTypes)){
			int pass = 0;
			for (int j = 0; j < tabItems.get(2).getItems().size(); j++) {
				if (tabItems.get(2).getItems().get(j).isChecked())
					pass += 1;
			}
			if (pass == 0 || pass == 2){
				mark=true;
			}
			else {		
				if(this.playType == 16){
					if(betTicket.channel != null && playType > 0){	
						if((tabItems.get(2).getItems().get(0).isChecked() && !betTicket.channel.equals("0")) || tabItems.get(2).getItems().get(1).isChecked()){
							mark = true;
						}
					}else
						mark = true;
				}else{
					if(betTicket.buildOptionMap() == null || playType <= 0
							|| (tabItems.get(2).getItems().get(0).isChecked()
									&& !betTicket.buildOptionMap().get(String.valueOf(playType)).equals(String.valueOf(playType))
									&& !betTicket.buildOptionMap().get("0").equals("0"))
							|| tabItems.get(2).getItems().get(1).isChecked()){
						mark = true;
					}
				}
			}
			
		}else {
			mark = true;
		}
		return mark;
	}

	// Fills the correct-score odds of the ticket and shows the win/draw/lose picker dialog
	static void showScoreDialog(JingcaiZuQiuNewAcitivity activity, EventCallback callback, BetTicket betTicket) {
		Dialog scoreDialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.beidan_matchpass_dialog, null);
		Button okButton = (Button) view.findViewById(R.id.zucaipassmatch_btn_ok);
		Button clearButton = (Button) view.findViewById(R.id.zucaipassmatch_btn_clear);
		GridView winGrid = (GridView) view.findViewById(R.id.zucaipassmatch_gvsheng);
		GridView drawGrid = (GridView) view.findViewById(R.id.zucaipassmatch_gvping);
		GridView loseGrid = (GridView) view.findViewById(R.id.zucaipassmatch_gvfu);
		ArrayList<BetOption> winOptions = new ArrayList<BetOption>();
		ArrayList<BetOption> drawOptions = new ArrayList<BetOption>();
		ArrayList<BetOption> loseOptions = new ArrayList<BetOption>();
		int length = betTicket.getCodeArray().length;
		// Options 14 to 44 of the 19 list are the 31 score cells. They take notes from values 14
		// onward and are split 13, 5 and 13 across the three grids as clone() results.
		for (int i = 0; i < 31; i++) {
			BetOption option = betTicket.loadOptions(19).get(i + 14);
			if (i < length && betTicket.getCodeArray().length > i + 14) {
				option.setNote(LotteryUtils.truncateDecimal(betTicket.getCodeArray()[i + 14].replace("", "").replace("", "")));
			} else {
				option.setNote("-");
			}
		}
		int i = 0;
		try {
			for (; i < 13; i++) {
				winOptions.add((BetOption) betTicket.loadOptions(19).get(i + 14).clone());
			}
			for (int j = 13; j < 18; j++) {
				drawOptions.add((BetOption) betTicket.loadOptions(19).get(j + 14).clone());
			}
			for (int j = 18; j < 31; j++) {
				loseOptions.add((BetOption) betTicket.loadOptions(19).get(j + 14).clone());
			}
			// Adapter mode 1, 2 or 3 for hot tickets, 5 otherwise.
			ScoreOptionAdapter winAdapter = new ScoreOptionAdapter(winOptions, activity, betTicket.hot ? 1 : 5, betTicket);
			ScoreOptionAdapter drawAdapter = new ScoreOptionAdapter(drawOptions, activity, betTicket.hot ? 2 : 5, betTicket);
			ScoreOptionAdapter loseAdapter = new ScoreOptionAdapter(loseOptions, activity, betTicket.hot ? 3 : 5, betTicket);
			winGrid.setAdapter(winAdapter);
			drawGrid.setAdapter(drawAdapter);
			loseGrid.setAdapter(loseAdapter);
			((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(betTicket.homeTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(betTicket.awayTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeisheng)).setText(betTicket.hint);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeiping)).setText(betTicket.bonusText);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeifu)).setText(betTicket.stakeText);
			okButton.setOnClickListener(new MultiSelectLimitClick(activity, betTicket, scoreDialog, winAdapter, drawAdapter, loseAdapter, callback));
			clearButton.setOnClickListener(new DialogDismissClick(activity, scoreDialog));
		} catch (Exception e) {
			activity.showToast(e.getMessage());
		}
		scoreDialog.setContentView(view);
		scoreDialog.show();
	}

    /**
     * Shows time and status for a row. While rawData is "-" they show "-" and "..."; otherwise
     * parts 2 and 3 of rawData are joined by ":", so "a,b,2,1" shows "2:1".
     */
    private void bindItemStatus(ItemViewHolder uv, BetTicket betTicket)
    {
		if(uv.scoreView3 != null)
			applyTextColor(uv.scoreView3,Color.BLACK);
		uv.extraView.setVisibility(View.GONE);
		uv.timeView.setVisibility(View.VISIBLE);
		if(betTicket.timeLimit.equals("")){
			uv.timeView.setText("");	
			uv.statusText.setText("");	
		}else{
			if(betTicket.rawData.equals("-")){
				uv.timeView.setText("-");
				uv.statusText.setText("...");
			}else{
				String[] array = betTicket.rawData.split(",");
				if(array.length >= 4){
					uv.statusText.setText("");	
					uv.timeView.setText(array[2]+":"+(array[3]));
				}
			}
		}
    }
    
	/** Labels of the picked options from index from up to to (-1: to the end) of a play type, joined by separator. */
	private static String selectedLabels(BetTicket ticket, int playType, int from, int to, String separator) {
		ArrayList<BetOption> options = ticket.loadOptions(playType);
		StringBuilder text = new StringBuilder();
		// A negative to means the end of the list. from 3 with to 6 joins the picked labels among
		// options 3, 4 and 5.
		for (int i = from; i < (to < 0 ? options.size() : Math.min(to, options.size())); i++) {
			if (options.get(i).isSelected()) {
				if (text.length() > 0) {
					text.append(separator);
				}
				text.append(options.get(i).getLabel());
			}
		}
		return text.toString();
	}

	/** The score in the result string (its third and fourth fields) joined by separator, or "" while there is none. */
	private static String scoreText(BetTicket ticket, String separator) {
		String[] fields = ticket.rawData == null ? new String[0] : ticket.rawData.split(",");
		return fields.length >= 4 ? fields[2] + separator + fields[3] : "";
	}

	/**
	 * True when both values are non-numeric according to StringUtils.isNumericObject.
	 */
	private static boolean hasTwoScores(BetTicket betTicket){
		if(betTicket.values.length >= 2 && !StringUtils.isNumericObject(betTicket.values[0]) && !StringUtils.isNumericObject(betTicket.values[1])){
			return true;
		}
		return false;
	}
	
	/**
	 * Puts the ticket into the first group with the same groupKey and the same open flag (group
	 * checked equals ticket hot), or else starts a new group. One key can therefore yield a
	 * checked group and an unchecked one.
	 */
	private void mergeIntoMatches(BetTicket betTicket) {
		 int count = getSelectedMatches().size();
         
         for (int i = 0; i < count; i++)
         {
             TicketGroup ticketGroup = getSelectedMatches().get(i);
             if (betTicket.groupKey.equals(ticketGroup.groupKey) && 
            		 betTicket.hot==ticketGroup.checked)
             {               
                 ticketGroup.addTicket(betTicket);
                 return;
             }
         }
         
         TicketGroup matchTemp = new TicketGroup();
         matchTemp.checked = betTicket.hot;
         matchTemp.matchNumber = betTicket.matchNumber;
         matchTemp.setGroupCode(betTicket.groupCode);
         matchTemp.groupKey = betTicket.groupKey;
         matchTemp.addTicket(betTicket);
         getSelectedMatches().add(matchTemp);
	}

	// Fills the half/full-time odds of the ticket and shows the picker dialog
	static void showHalfFullDialog(JingcaiZuQiuNewAcitivity activity, EventCallback callback, BetTicket betTicket) {
		Dialog halfFullDialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.jczq_goalsandflatnegative_dialog, null);
		Button okButton = (Button) view.findViewById(R.id.goalsandflatnegative_btn_ok);
		Button clearButton = (Button) view.findViewById(R.id.goalsandflatnegative_btn_clear);
		GridView gridView = (GridView) view.findViewById(R.id.goalsandflatnegative_gv);
		int length = betTicket.getCodeArray().length;
		// Options 45 to 53 of the 19 list, nine cells in three columns, take notes from values 45
		// onward.
		for (int i = 0; i < 9; i++) {
			BetOption option = betTicket.loadOptions(19).get(i + 45);
			if (i < length && betTicket.getCodeArray().length > i + 45) {
				option.setNote(LotteryUtils.truncateDecimal(betTicket.getCodeArray()[i + 45].replace("", "").replace("", "")));
			} else {
				option.setNote("-");
			}
		}
		gridView.setNumColumns(3);
		try {
			ArrayList<BetOption> options = new ArrayList<BetOption>();
			for (int i = 0; i < 9; i++) {
				options.add((BetOption) betTicket.loadOptions(19).get(i + 45).clone());
			}
			((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(betTicket.homeTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(betTicket.awayTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeisheng)).setText(betTicket.hint);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeiping)).setText(betTicket.bonusText);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeifu)).setText(betTicket.stakeText);
			boolean hot = betTicket.hot;
			ScoreOptionAdapter gridAdapter = new ScoreOptionAdapter(options, activity, 5, betTicket);
			gridView.setAdapter(gridAdapter);
			okButton.setOnClickListener(new ConfirmNineOptionsListener(activity, betTicket, halfFullDialog, gridAdapter, callback));
			clearButton.setOnClickListener(new DismissDialogListener3(activity, halfFullDialog));
		} catch (Exception e) {
			activity.showToast(e.getMessage());
		}
		halfFullDialog.setContentView(view);
		halfFullDialog.show();
	}
	
	/**
	 * Appends to the group at selectedIndex only when that group exists and is unchecked;
	 * otherwise the ticket is dropped.
	 */
	private void addToCurrentGroup(BetTicket betTicket) {
		int count = getSelectedMatches().size();
        if(count >= selectedIndex + 1){
        	TicketGroup ticketGroup = getSelectedMatches().get(selectedIndex);
            if(!ticketGroup.checked)
            	ticketGroup.addTicket(betTicket);  
        }
	}
	
	/**
	 * Enables or disables the pass button with a matching text colour and clears its text;
	 * submitTicket sets the label again.
	 */
	private void setSubmitEnabled(boolean enabled){
		chuanFaButton.setEnabled(enabled);
		if(!enabled)
			chuanFaButton.setTextColor(Color.rgb(64, 64, 64));
		else
			chuanFaButton.setTextColor(Color.rgb(188, 176, 123));
		chuanFaButton.setText("");
	}
	private static int getItemBackground(boolean isChecked)
	{
		return isChecked ? R.drawable.beidan_goalsitem_selected_bg
				: R.drawable.beidan_goalsitem_normal_bg;
	}

	private int getItemTextColor(boolean isChecked)
	{
		return isChecked ? resources.getColor(R.color.white1)
				 : resources.getColor(R.color.beidan_item_tv_color);
	}

	
	  /**
	   * Shows the bet count and the amount at 2 per bet, so 5 bets show "10". Nothing happens
	   * while the views are not yet bound.
	   */
	  private void setCountText(int count)
	    {
	        if (this.countView != null && totalText != null)
	        {
	        	hintView.setText("");
	            this.countView.setText(String.valueOf(count));
	            totalText.setText(""+2*count);
	        }
	    }
	  
	/**
	 * Builds a new alert from control_dialog. Mode 1 shows the notice layout, 2 the message, and 3
	 * the tip plus the notice; other values leave the layout as inflated.
	 */
	private void showAlarmDialog(int isShow){
		dialog = new AlertDialog.Builder(this).show();
		dialog.getWindow().setContentView(R.layout.control_dialog);
		dialog.setCanceledOnTouchOutside(false);
		alarmTipView = (TextView)dialog.getWindow().findViewById(R.id.control_alarmdialog_tip);
		alarmOkButton = (Button)dialog.getWindow().findViewById(R.id.control_alarmdialog_tishi_ok);
		alarmTishiLayout = (LinearLayout)dialog.getWindow().findViewById(R.id.control_alarmdialog_lin_tishi);
		alarmMessageView = (TextView)dialog.getWindow().findViewById(R.id.control_alarmdialog_message_tishi);
		switch (isShow) {
		case 1:
			alarmTishiLayout.setVisibility(View.VISIBLE);
			alarmMessageView.setVisibility(View.GONE);
			alarmTipView.setVisibility(View.GONE);
			break;
		case 2:
			alarmMessageView.setVisibility(View.VISIBLE);
			alarmTipView.setVisibility(View.GONE);
			alarmTishiLayout.setVisibility(View.GONE);
			break;
		case 3:
			alarmTipView.setVisibility(View.VISIBLE);
			alarmTishiLayout.setVisibility(View.VISIBLE);
			alarmMessageView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		alarmOkButton.setOnClickListener(new AlarmOkListener(this));
	}
	private static int getTextColor(boolean isChecked)
	{
		return isChecked ? Color.WHITE : Color.BLACK;
	}
	/**
	 * Commits or reverts the pass dialog. 0 copies selected into enabled and recalculates; 1
	 * unselects every option that is not enabled, which leaves the last committed state.
	 */
	void updateCheckStates(int isClose)
	{
		if(isClose == 0){
			for (int i = 0; i < getMatchOptions().size(); i++) {
				SelectableItem option = getMatchOptions().get(i);
				if(option.isSelected()){
					option.setEnabled(true);
				}else{
					option.setEnabled(false);
				}
			}
			submitTicket();
			
		}else if(isClose == 1){			
			for (int i = 0; i < getMatchOptions().size(); i++) {
				SelectableItem option = getMatchOptions().get(i);
				if(!option.isEnabled()){					
					option.setSelected(false);
				}
			}
		}
	}

	// Maps a mixed-bet button id to its option index
	private static int getHuntouButtonIndex(int viewId) {
		// The win button and any unknown id both give 0.
		int index = 0;
		if (viewId != R.id.jc_basket_huntou_btn_sheng) {
			if (viewId == R.id.jc_basket_huntou_btn_ping) {
				index = 1;
			} else if (viewId == R.id.jc_basket_huntou_btn_fu) {
				index = 2;
			} else if (viewId == R.id.jc_basket_huntou_btn_rangsheng) {
				index = 3;
			} else if (viewId == R.id.jc_basket_huntou_btn_rangping) {
				index = 4;
			} else if (viewId == R.id.jc_basket_huntou_btn_rangfu) {
				index = 5;
			}
		}
		return index;
	}
	
	/**
	 * Sum of TicketGroup.countValid over all groups. Callers use it for the confirm button and the
	 * automatic pass-type count.
	 */
	public final int startIdleTimer(){
		int count = 0;
		for (int i=0; i<getSelectedMatches().size(); i++)
			count += getSelectedMatches().get(i).countValid();
		return count;
	}


    /**
     * Text posted with a forecast. onClick adds a nick tag containing "#", and case 386 of
     * onResult passes the part after the first "#" to TimeLineTopicActivity.
     */
    String remark;
    MultiScreeningDialog filterPopup;
    TextView detailText;
    BettingGameInfo matchData;
    /**
     * Set by requestMatches. The next refreshMatchList then collapses the expanded groups and
     * re-expands them after a delay, instead of opening the first group.
     */
    boolean hasPendingScroll;


    /**
     * Created on first use and kept until onDestroy clears it, so references to it stay current.
     */
    public final ArrayList<TicketGroup> getSelectedMatches() {
        if (this.matchList == null) {
            this.matchList = new ArrayList<TicketGroup>();
        }
        return this.matchList;
    }

    public final ArrayList<SelectableItem> getMatchOptions() {
        if (this.matchOptions == null) {
            this.matchOptions = new ArrayList<SelectableItem>();
        }
        return this.matchOptions;
    }

    /**
     * Builds adapter.groups from matchList. Unchecked groups pass as they are; checked groups are
     * copied with only the tickets that pass every filter. Titles, sort keys and the first-open
     * marker are applied afterwards.
     */
    public final void refreshMatchList() {
        ArrayList<String> checkedSpecialMatches = new ArrayList<String>();
        // Checked type-3 items of tab 1 are the chosen filter values. With none checked, the
        // collected sequences are used instead, and a ticket is kept when its summary is among
        // them.
        ScreeningGroup tab = this.tabItems.get(1);
        for (int i = 0; i < tab.getItems().size(); i++) {
            OptionItem item = tab
                    .getItems().get(i);
            if (item.isChecked() && item.getType() == 3) {
                checkedSpecialMatches.add(item.getValue());
            }
        }

        boolean fixedChecked = hasFixedOptionChecked();

        ArrayList<String> teamIds = checkedSpecialMatches.size() == 0 ? this.getSelectedMatches2() : checkedSpecialMatches;
        ArrayList<TicketGroup> templist = new ArrayList<TicketGroup>();
        for (int i = 0; i < this.getSelectedMatches().size(); i++) {
            TicketGroup group = this.getSelectedMatches().get(i);
            if (!group.checked) {//只有选中的组才进行过滤
                templist.add(group);
                continue;
            }

            TicketGroup newGroup = new TicketGroup();
            newGroup.checked = group.checked;
            newGroup.setGroupName(group.getGroupName());
            newGroup.setGroupTime(group.getGroupTime());
            newGroup.groupKey = group.groupKey;

            // A ticket must be in the chosen list and pass both the pass-type and the odds-range
            // filters; its checked flag is then cleared.
            for (int j = 0; j < group.getTicketCount(); j++) {
                 BetTicket bt = group.getTicket(j);
                bt.firstInList = false;
                if (!teamIds.contains(bt.summary)) {
                    continue;
                }
                if (!this.checkPassMatchSelection(bt)) {
                    continue;
                }
                if (!this.checkSpfSelection(bt)) {
                    continue;
                }
                bt.checked = false;// 清空勾选状态
                // 勾选固定项时只保留前两项赔率都有值的比赛
                if (!fixedChecked
                        || (bt.getCodeArray().length >= 2 && !StringUtils
                        .isEmpty((Object) bt.getCodeArray()[0]) && !StringUtils
                        .isEmpty((Object) bt.getCodeArray()[1]))) {
                    newGroup.addTicket(bt);
                }
            }

            // Checked groups left empty by the filters are dropped.
            if (newGroup.getTicketCount() != 0) {
                templist.add(newGroup);
            }
        }
        this.fillMatchTitles(templist);
        // Sort keys and ticket order are applied only when hasValidSelection holds.
        if (this.hasValidSelection()) {
            this.refreshDifferences(templist);
        }
        int pg_count = templist.size();

        // 只标记第一场已选的对阵
        boolean hasadd = true;
        // Only the first hot ticket in "playvs" state across all groups is marked firstInList.
        for (int i = 0; i < pg_count; i++) {
            int pos_count = templist.get(i).getTicketCount();
            TicketGroup pg = templist.get(i);
            for (int j = 0; j < pos_count; j++) {
                BetTicket betTicket = pg.getTicket(j);
                betTicket.firstInList = false;
                if (betTicket.hasPlay("playvs")) {
                    if (betTicket.hot && hasadd) {
                        betTicket.firstInList = true;
                        hasadd = false;
                    }
                }
            }
        }

        // Expanded positions are read before setAdapter, which resets expansion. With
        // hasPendingScroll they are re-applied after 500 ms; otherwise the first open group is
        // expanded.
        ArrayList<Integer> expChilds = this.adapter.getExpandedGroupPositions();
        this.adapter.groups = templist;
        this.expandableList.setAdapter(this.adapter);
        int explen = expChilds.size();
        if (this.hasPendingScroll && explen > 0) {
            this.setGroupsExpanded(expChilds, false);
            new RefreshListHandler(this, expChilds)
                    .sendEmptyMessageDelayed(1, 500);


        } else {
            this.expandFirstOpenGroup(0);
        }
    }


    /**
     * 获取玩法类型
     *
     * @return
     */
    public final byte getPlayType() {
        return this.playType;
    }


    /**
     * 统计注数并刷新显示
     */
    public final void sumBetAmount() {
        int c = 0;
        for (int i = 0; i < getSelectedMatches().size(); i++) {
            TicketGroup tg = getSelectedMatches().get(i);
            for (int j = 0; j < tg.getTicketCount(); j++) {
                c += ScoreRules.countHits(tg.getTicket(j), this.playType);
            }
        }
        setCountText(c);
    }

    @Override
    public final void prepareData() {
        if (this.playType == 19) {
            this.buildSimpleMenu(false);
        } else {
            this.buildSimpleMenu(true);
        }
    }

    /**
     * 检查投注条件是否符合！
     *
     * @return
     */
    public final boolean checkBetLimit() {
        int max = 0;
        int count = 0;
        for (int i = 0; i < this.getSelectedMatches().size(); i++) {
            TicketGroup tg = this.getSelectedMatches().get(i);
            max += tg.countValid();
            for (int j = 0; j < tg.getTicketCount(); j++) {
                if (tg.getTicket(j).valid) {
                    count++;
                }
            }
        }
        // One or no eligible ticket shows the alarm in message mode.
        if (max <= 1) {
            showAlarmDialog(2);
            return false;
        }
        // Two tickets must stay unset: max 5 with count 3 already reaches the limit, and the toast
        // names 3. With max 2, only one may be set.
        if (max <= count + 2 && max > 2) {
            showToast("当前只能设置" + (max - 2) + "");
            return false;
        }
        if (max <= count + 1 && max == 2) {
            showToast("当前只能设置1个胆");
            return false;
        }
        // Per-type caps for the next one: 7 under the containsInt test, for 16, 17 and category
        // 59; 5 for category 57 and type 3; 3 for category 58 and types 2 and 4.
        if (LotteryUtils.containsInt(this.getPlayType(),
                new int[]{}) && count + 1 > 7) {
            showToast("竞彩胜平负最多只能设7个胆");
            return false;
        }
        if (this.getPlayType() == 16
                && count + 1 > 7) {
            showToast("竞彩混投最多只能设7胆");
            return false;
        }
        if (this.getPlayType() == 19) {
            if (this.getPlayCategory() == 59
                    && count + 1 > 7) {
                showToast("竞彩混合过关最多只能设7胆");
                return false;
            }
            if (this.getPlayCategory() == 57
                    && count + 1 > 5) {
                showToast("竞彩混合过关最多只能设5胆");
                return false;
            }
            if (this.getPlayCategory() == 58
                    && count + 1 > 3) {
                showToast("竞彩混合过关最多只能设3胆");
                return false;
            }
        }
        if (this.getPlayType() == 17
                && count + 1 > 7) {
            showToast("混合二选一最多只能设7胆");
            return false;
        }
        if (this.getPlayType() == 2
                && count + 1 > 3) {
            showToast("竞彩比分最多只能设3个胆");
            return false;
        }
        if (this.getPlayType() == 3
                && count + 1 > 5) {
            showToast("竞彩总进球最多只能设5个胆");
            return false;
        }
        if (this.getPlayType() == 4
                && count + 1 > 3) {
            showToast("竞彩半全场胜平负最多只能设3个胆");
            return false;
        }
        return true;
    }

    @Override
    public final void onResult(int what, Message msg) {
        switch (what) {
            case 1049:
                if (msg.obj != null) {
                    this.matchData = null;
                    this.matchData = (BettingGameInfo) msg.obj;
                    if (this.matchData.isOpen) {
                        if (this.matchData.matches.size() != 0) {
                            this.loadMatchData(this.matchData, msg.arg2);
                        }
                    } else {
                        Object cachedObject = getCacheObject();
                        this.matchData = cachedObject != null ? (BettingGameInfo) cachedObject : new BettingGameInfo();
                    }
                    if (this.matchData.matches.size() == 0) {
                        this.expandableList.setVisibility(View.GONE);
                        this.bottomBar.setVisibility(View.VISIBLE);
                        hideLogoWait();
                    } else {
                        this.expandableList.setVisibility(View.VISIBLE);
                        this.bottomBar.setVisibility(View.GONE);
                        // arg2 is kept because the restore dialog loads the list later.
                        this.pendingCount = msg.arg2;
                        if (hasSelectionData() && !this.hasLoggedIn) {
                            showRestoreDialog(new BetFinishListener(this));
                        } else {
                            this.loadMatchData(this.matchData, this.pendingCount);
                            hideLogoWait();
                            this.delayHandler.sendEmptyMessageDelayed(1, 500);
                        }
                    }
                }
                return;
            // Case 386 answers a forecast: the input is cleared, the progress dismissed and the
            // topic screen opened.
            case 386:
                showToast("");
                this.commentInput.setText("");
                dismissProgress();
                // Relies on remark containing "#", which onClick supplies through the nick tag.
                this.startActivity(TimeLineTopicActivity.topicIntent(this, this.remark.split("#")[1]));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResultSkipped(int what, Message msg, boolean isOk) {
        needsRefresh = false;
    }

    /**
     * Resets a row to its neutral look before its picks are drawn: result marks hidden, normal
     * backgrounds, dimmer text for tickets that are not hot. The options line gets the picked
     * labels of bt.multiple, the absolute play type set at load.
     */
    public final void bindItemView(ChoiceListener holder, BetTicket bt) {
        if (this.playType == 3) {
            ThreeRowsHolder viewHolder = (ThreeRowsHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.homeView.setTextColor(getColorRes(R.color.black));
            viewHolder.awayView.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.idView.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.idView.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket.mapPlayType(this.playType);
            for (int t = 0; t < tempPlatyType; t++) {
                viewHolder.getRiseViews().get(t).setVisibility(View.GONE);
                viewHolder
                        .getLogoViews()
                        .get(t)
                        .setTextColor(
                                getColorRes(bt.hot ? R.color.beidan_item_tv_color
                                        : R.color.text_time));
                viewHolder
                        .getTextViews()
                        .get(t)
                        .setTextColor(
                                getColorRes(bt.hot ? R.color.text
                                        : R.color.text_time));
                viewHolder.getWinViews().get(t).setVisibility(View.GONE);
                viewHolder
                        .getRowLayouts()
                        .get(t)
                        .setBackgroundResource(
                                R.drawable.beidan_goalsitem_normal_bg);
            }

            viewHolder.optionsText.setText(selectedLabels(bt, bt.multiple, 0, -1, "") + "");
            viewHolder.extraView.setVisibility(View.GONE);
        } else if (this.playType == -3) {
            ThreeRowsHolder viewHolder = (ThreeRowsHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.homeView.setTextColor(getColorRes(R.color.black));
            viewHolder.awayView.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.idView.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.idView.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket
                    .mapPlayType(-3);
            for (int t = 0; t < tempPlatyType; t++) {
                viewHolder.getRiseViews().get(t).setVisibility(View.GONE);
                viewHolder
                        .getLogoViews()
                        .get(t)
                        .setTextColor(
                                getColorRes(bt.hot ? R.color.beidan_item_tv_color
                                        : R.color.text_time));
                viewHolder
                        .getTextViews()
                        .get(t)
                        .setTextColor(
                                getColorRes(bt.hot ? R.color.text
                                        : R.color.text_time));
                viewHolder.getWinViews().get(t).setVisibility(View.GONE);
                viewHolder
                        .getRowLayouts()
                        .get(t)
                        .setBackgroundResource(
                                R.drawable.beidan_goalsitem_normal_bg);
            }

            viewHolder.optionsText.setText(selectedLabels(bt, bt.multiple, 0, -1, "") + "");
            viewHolder.extraView.setVisibility(View.GONE);

        } else if (this.playType == 4) {
            FourTreeHolder viewHolder = (FourTreeHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.homeView.setTextColor(getColorRes(R.color.black));
            viewHolder.awayView.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.idView.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.idView.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket.mapPlayType(
                    4);
            for (int t = 0; t < tempPlatyType; t++) {
                viewHolder.getRiseViews().get(t).setVisibility(View.GONE);
                viewHolder
                        .getLogoViews()
                        .get(t)
                        .setTextColor(
                                getColorRes(bt.hot ? R.color.beidan_item_tv_color
                                        : R.color.text_time));
                viewHolder
                        .getTextViews()
                        .get(t)
                        .setTextColor(
                                getColorRes(bt.hot ? R.color.text
                                        : R.color.text_time));
                viewHolder.getWinViews().get(t).setVisibility(View.GONE);
                viewHolder
                        .getRowLayouts()
                        .get(t)
                        .setBackgroundResource(
                                R.drawable.beidan_goalsitem_normal_bg);
            }

            viewHolder.optionsText.setText(selectedLabels(bt, bt.multiple, 0, -1, "") + "");
            viewHolder.extraView.setVisibility(View.GONE);
        } else if (this.playType == -4) {
            FourTreeHolder viewHolder = (FourTreeHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.homeView.setTextColor(getColorRes(R.color.black));
            viewHolder.awayView.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.idView.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.idView.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket
                    .mapPlayType(-4);
            for (int t = 0; t < tempPlatyType; t++) {
                viewHolder.getRiseViews().get(t).setVisibility(View.GONE);
                viewHolder
                        .getLogoViews()
                        .get(t)
                        .setTextColor(
                                getColorRes(bt.hot ? R.color.beidan_item_tv_color
                                        : R.color.text_time));
                viewHolder
                        .getTextViews()
                        .get(t)
                        .setTextColor(
                                getColorRes(bt.hot ? R.color.text
                                        : R.color.text_time));
                viewHolder.getWinViews().get(t).setVisibility(View.GONE);
                viewHolder
                        .getRowLayouts()
                        .get(t)
                        .setBackgroundResource(
                                R.drawable.beidan_goalsitem_normal_bg);
            }

            viewHolder.optionsText.setText(selectedLabels(bt, bt.multiple, 0, -1, "") + "");
            viewHolder.extraView.setVisibility(View.GONE);
        } else if (this.playType == 2) {
            ScoreRowsHolder viewHolder = (ScoreRowsHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.homeView.setTextColor(getColorRes(R.color.black));
            viewHolder.awayView.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.idView.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.idView.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket
                    .mapPlayType(2);
            // Score rows have five direct cells. Positions 5 and beyond hide their parts and show
            // moreView, which leads to the full dialog.
            for (int t = 0; t < tempPlatyType; t++) {
                if (t < 5) {
                    viewHolder.getRiseViews().get(t).setVisibility(View.GONE);
                    viewHolder
                            .getLogoViews()
                            .get(t)
                            .setTextColor(
                                    getColorRes(bt.hot ? R.color.beidan_item_tv_color
                                            : R.color.text_time));
                    viewHolder
                            .getTextViews()
                            .get(t)
                            .setTextColor(
                                    getColorRes(bt.hot ? R.color.text
                                            : R.color.text_time));
                    viewHolder.getWinViews().get(t).setVisibility(View.GONE);
                    viewHolder
                            .getRowLayouts()
                            .get(t)
                            .setBackgroundResource(
                                    R.drawable.beidan_goalsitem_normal_bg);
                } else {
                    viewHolder.getRiseViews().get(t).setVisibility(View.GONE);
                    viewHolder.getLogoViews().get(t).setVisibility(View.GONE);
                    viewHolder.getWinViews().get(t).setVisibility(View.GONE);
                    viewHolder.getTextViews().get(t).setVisibility(View.GONE);
                    viewHolder.moreView.setVisibility(View.VISIBLE);
                    viewHolder
                            .getRowLayouts()
                            .get(t)
                            .setBackgroundResource(
                                    R.drawable.beidan_goalsitem_normal_bg);
                }
            }
            viewHolder.extraView.setVisibility(View.GONE);
            viewHolder.optionsText.setText(selectedLabels(bt, bt.multiple, 0, -1, "") + "");
        } else if (this.playType == -2) {
            ScoreRowsHolder viewHolder = (ScoreRowsHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.homeView.setTextColor(getColorRes(R.color.black));
            viewHolder.awayView.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.idView.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.idView.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket
                    .mapPlayType(-2);
            for (int t = 0; t < tempPlatyType; t++) {
                if (t < 5) {
                    viewHolder.getRiseViews().get(t).setVisibility(View.GONE);
                    viewHolder
                            .getLogoViews()
                            .get(t)
                            .setTextColor(
                                    getColorRes(bt.hot ? R.color.beidan_item_tv_color
                                            : R.color.text_time));
                    viewHolder
                            .getTextViews()
                            .get(t)
                            .setTextColor(
                                    getColorRes(bt.hot ? R.color.text
                                            : R.color.text_time));
                    viewHolder.getWinViews().get(t).setVisibility(View.GONE);
                    viewHolder
                            .getRowLayouts()
                            .get(t)
                            .setBackgroundResource(
                                    R.drawable.beidan_goalsitem_normal_bg);
                } else {
                    viewHolder.getRiseViews().get(t).setVisibility(View.GONE);
                    viewHolder.getLogoViews().get(t).setVisibility(View.GONE);
                    viewHolder.getWinViews().get(t).setVisibility(View.GONE);
                    viewHolder.getTextViews().get(t).setVisibility(View.GONE);
                    viewHolder.moreView.setVisibility(View.VISIBLE);
                    viewHolder
                            .getRowLayouts()
                            .get(t)
                            .setBackgroundResource(
                                    R.drawable.beidan_goalsitem_normal_bg);
                }
            }
            viewHolder.extraView.setVisibility(View.GONE);
            viewHolder.optionsText.setText(selectedLabels(bt, bt.multiple, 0, -1, "") + "");

        } else if (this.playType == 19) {
            // For mixed rows only the id badge and the options line are reset here; bindViewHolder
            // draws the cells.
            RangeItemHolder viewHolder = (RangeItemHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.idView.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.idView.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            viewHolder.optionsText.setText(selectedLabels(bt, bt.multiple, 0, -1, "") + "");
        }

    }

    /**
     * Applies an incoming forecast to the ticket with the same groupKey and matchNumber in
     * adapter.groups and refreshes the counts. A forecast that breaks the match cap is rolled
     * back.
     */
    @Override
    public final void onForecastReceived(BetTicket forecast) {
        super.onForecastReceived(forecast);
        if (forecast == null) {
            return;
        }
        TicketGroup group;
        BetTicket chanceItem;

        for (int i = 0; i < this.adapter.groups.size(); i++) {
            group = this.adapter.groups.get(i);
            if (group.groupKey == null) {
                continue;
            }
            if (!group.groupKey.equals(forecast.groupKey)) {
                continue;
            }

            for (int j = 0; j < group.getTickets().size(); j++) {
                chanceItem = group.getTickets().get(j);
                if (chanceItem.matchNumber.equals(forecast.matchNumber)) {
                    // Only a forecast with picks is copied: all six flags and the option list for
                    // the play type.
                    if (ScoreRules.hasHit(forecast,
                            (int) LotteryUtils.abs(this.playType))) {
                        chanceItem.setBetSingle(forecast.betSingle);
                        chanceItem.setBetDouble(forecast.betDouble);
                        chanceItem.setBetTriple(forecast.betTriple);
                        chanceItem.setPassSingle(forecast.passSingle);
                        chanceItem.setPassTriple(forecast.passTriple);
                        chanceItem.setPassDouble(forecast.passDouble);
                        chanceItem.setOptions(forecast
                                .loadOptions(this.playType));
                        // Above the cap, ordinary types show the 15-match toast, reset the sort
                        // key and clear the options; 16, 17 and 19 show the 10-match toast. Both
                        // paths restore the flags and return without a refresh.
                        if (!isSelectionValid()) {
                            if (LotteryUtils.abs(this.playType) != 16
                                    && LotteryUtils.abs(this.playType) != 17
                                    && LotteryUtils.abs(this.playType) != 19) {
                                showToast("最多只能选择15场比赛");
                                chanceItem.bonusLimit = -10000.0;
                                chanceItem.clearOptions();
                                chanceItem.restoreFlags();
                                return;
                            }
                            showToast("最多只能选择10场比赛");
                            chanceItem.restoreFlags();
                            return;
                        }
                    }
                    // break leaves only the ticket loop; later groups are still searched.
                    this.adapter.notifyDataSetChanged();
                    this.refreshSelectionList();
                    this.refreshMatchItem(i, true);
                    break;
                }
            }
        }
    }


	ChuanfaDialog2 chuanfa2;

	/*
	 * Row views of the match list: looks up the widgets inside each item holder
	 * and then sets colours, logos, visibility and text for the row according to
	 * the play type and the state of the match.
	 */
	public final void findItemViews(ItemViewHolder holder, View baseView) {
		// scoreText is bound for every play type; the logos bound below depend on the play type.
		holder.scoreText = (TextView) baseView
				.findViewById(R.id.jc_itemhead_tv_bifen);

		if (LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[]{})) {
			holder.winLogo = (ImageView) baseView
					.findViewById(R.id.jczq_img_win_winlogo);
			holder.drawLogo = (ImageView) baseView
					.findViewById(R.id.jczq_img_draw_winlogo);
			holder.loseLogo = (ImageView) baseView
					.findViewById(R.id.jczq_img_lose_winlogo);
		} else if (LotteryUtils.abs(playType) == 16) {
			// Type 16 rows have six result logos, three plain and three handicap.
			HuntouHolder holder0 = (HuntouHolder) holder;
			holder0.shengLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_sheng_logo);
			holder0.pingLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_ping_logo);
			holder0.fuLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_fu_logo);

			holder0.rangShengLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangsheng_logo);
			holder0.rangPingLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangping_logo);
			holder0.rangFuLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangfu_logo);
		} else if (LotteryUtils.containsInt(LotteryUtils.abs(playType),
				new int[]{})) {
			holder.winLogo = (ImageView) baseView
					.findViewById(R.id.jczq_img_win_winlogo);
			holder.loseLogo = (ImageView) baseView
					.findViewById(R.id.jczq_img_lose_winlogo);
		} else if (LotteryUtils.containsInt(LotteryUtils.abs(playType),
				new int[]{})) {
			RangeItemHolder holder0 = (RangeItemHolder) holder;
			holder0.shengLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_sheng_logo);
			holder0.pingLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_ping_logo);
			holder0.fuLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_fu_logo);

			holder0.rangShengLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangsheng_logo);
			holder0.rangPingLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangping_logo);
			holder0.rangFuLogo = (ImageView) baseView
					.findViewById(R.id.jczq_huntou_rangfu_logo);
		}
	}

	/**
	 * Draws the match state and result marks of a row for the current play type. Open rows mostly
	 * keep their pick colours, while finished ones highlight the result option in red.
	 */
	public final void bindItemData(ItemViewHolder holder, BetTicket ticket) {
		if (LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[]{})) {
			OddsRowHolder holder0 = (OddsRowHolder) holder;

			holder0.winLogo.setVisibility(View.GONE);
			holder0.drawLogo.setVisibility(View.GONE);
			holder0.loseLogo.setVisibility(View.GONE);

			applyTextColor(holder0.winSpView, Color.BLACK);
			applyTextColor(holder0.drawSpView, Color.BLACK);
			applyTextColor(holder0.loseSpView, Color.BLACK);

			bindItemColors(holder0, ticket);

			holder0.statusView.setImageResource(R.drawable.matchvs);
			holder0.statusText.setText("-");

			// An open ticket in "playvs" state shows the versus icon with its score. Otherwise the
			// values turn gray and the match state picks the icon and text.
			if (ticket.hot && ticket.hasPlay("playvs")) {
				holder0.statusView.setVisibility(View.VISIBLE);

				holder0.scoreText.setVisibility(View.GONE);

				holder0.statusText.setText(scoreText(ticket, "") + "");

			} else {
				applyTextColor(holder0.nameText, Color.BLACK);
				holder0.statusView.setVisibility(View.GONE);
				holder0.scoreText.setVisibility(View.GONE);
				applyTextColor(holder0.winSpView, Color.GRAY);
				applyTextColor(holder0.drawSpView, Color.GRAY);
				applyTextColor(holder0.loseSpView, Color.GRAY);

				if (ticket.timeLimit!=null&&ticket.timeLimit.length() > 0) {
					if (ticket.timeLimit.equals("")) {
						holder0.winLogo.setVisibility(View.VISIBLE);
						applyTextColor(holder0.winSpView, Color.RED);
					} else if (ticket.timeLimit.equals("")) {
						holder0.drawLogo.setVisibility(View.VISIBLE);
						applyTextColor(holder0.drawSpView, Color.RED);
					} else if (ticket.timeLimit.equals("")) {
						holder0.loseLogo.setVisibility(View.VISIBLE);
						applyTextColor(holder0.loseSpView, Color.RED);
					}
				}

				// Finished games show the score from parts 2 and 3 of rawData; live and overtime
				// games show the score or "-"; delayed games only change the icon.
				if (ticket.hasPlay("gameover")) {
					holder0.scoreText.setVisibility(View.VISIBLE);
					holder0.statusText.setText("");
					String[] intial = ticket.rawData.split(",");
					holder0.scoreText.setText("");
					if (intial.length >= 4) {
						holder0.scoreText.setText(intial[2] + ":" + intial[3]);
					}
				} else if (ticket.hasPlay("onLive")) {

					holder0.statusView.setVisibility(View.VISIBLE);
					holder0.statusView.setImageResource(R.drawable.jc_item_onlive);

					if (scoreText(ticket, "").equals("")) {
						holder0.statusText.setText("-");
					} else {
						holder0.statusText.setText(scoreText(ticket, "") + "");
					}

				} else if (ticket.hasPlay("overtime")) {

					holder0.statusView.setVisibility(View.VISIBLE);
					holder0.statusView.setImageResource(R.drawable.jc_item_gameover);

					if (scoreText(ticket, "").equals("")) {
						holder0.statusText.setText("-");
					} else {
						holder0.statusText.setText(scoreText(ticket, "") + "");
					}

				} else if (ticket.hasPlay("delay")) {

					holder0.statusView.setVisibility(View.VISIBLE);
					holder0.statusView.setImageResource(R.drawable.jc_item_delay);
					holder0.statusText.setText("");
				}
			}
		} else if (LotteryUtils.abs(playType) == 2) {

			// Correct score: for tickets that are not hot, the option whose label equals timeLimit
			// is highlighted, and the method returns after the first match.
			ScoreRowsHolder holder0 = (ScoreRowsHolder) holder;

			int jqsSize = ticket.getCodeArray().length;

			if (!ticket.hot) {

				bindItemStatus(holder0, ticket);

				for (int i = 0, n = ticket.loadOptions(2).size(); i < n; i++) {

					if (ticket.loadOptions(2).get(i).getLabel()
							.equals(ticket.timeLimit)) {

						int index = ScoreRowsHolder.codeToIndex(i);

						// An option with its own cell is marked there. Others use the sixth slot,
						// which shows the label plus its value when the value array is long
						// enough.
						if (index != -1) {

							holder0.getWinViews().get(index).setVisibility(View.VISIBLE);

							holder0.getLogoViews().get(index)
									.setTextColor(getColorRes(R.color.red));
							holder0.getTextViews().get(index)
									.setTextColor(getColorRes(R.color.red));

						} else {

							// The matching option has no row of its own: show it in the last slot
							TextView textView = holder0.getLogoViews().get(5);

							holder0.getWinViews().get(5).setVisibility(View.VISIBLE);

							textView.setTextColor(getColorRes(R.color.red));
							textView.setVisibility(View.VISIBLE);
							if (jqsSize > i) {
								textView.setText(ticket.timeLimit + " "
										+ ticket.getCodeArray()[i]);
							} else {
								textView.setText("" + ticket.timeLimit);
							}
							holder0.moreView.setVisibility(View.GONE);
						}
						return;
					}
				}
			}

		} else if (LotteryUtils.abs(playType) == 4) {
			FourTreeHolder holder0 = (FourTreeHolder) holder;
			bindItemColors(holder0, ticket);
			if (!ticket.hot) {

				bindItemStatus(holder0, ticket);

				for (int i = 0, n = ticket.loadOptions(4).size(); i < n; i++) {

					// Half/full labels are compared with timeLimit after every "-" is removed.
					if (ticket.loadOptions(4).get(i).getLabel()
							.equals(ticket.timeLimit.replace("-", ""))) {

						holder0.getWinViews().get(i).setVisibility(View.VISIBLE);

						holder0.getLogoViews().get(i)
								.setTextColor(getColorRes(R.color.red));
						holder0.getTextViews().get(i)
								.setTextColor(getColorRes(R.color.red));
					}
				}
			}
		} else if (LotteryUtils.abs(playType) == -4) {

			FourTreeHolder holder0 = (FourTreeHolder) holder;
			bindItemColors(holder0, ticket);
			if (!ticket.hot) {

				bindItemStatus(holder0, ticket);

				for (int i = 0, n = ticket.loadOptions(-4).size(); i < n; i++) {

					if (ticket.loadOptions(-4).get(i).getLabel()
							.equals(ticket.timeLimit.replace("-", ""))) {

						holder0.getWinViews().get(i).setVisibility(View.VISIBLE);

						holder0.getLogoViews().get(i)
								.setTextColor(getColorRes(R.color.red));
						holder0.getTextViews().get(i)
								.setTextColor(getColorRes(R.color.red));
					}
				}
			}
		} else if (LotteryUtils.abs(playType) == 3) {

			ThreeRowsHolder holder0 = (ThreeRowsHolder) holder;
			bindItemColors(holder0, ticket);
			if (!ticket.hot) {

				bindItemStatus(holder0, ticket);

				for (int i = 0, n = ticket.loadOptions(3).size(); i < n; i++) {

					if (ticket.loadOptions(3).get(i).getLabel()
							.equals(ticket.timeLimit)) {

						holder0.getWinViews().get(i).setVisibility(View.VISIBLE);

						holder0.getLogoViews().get(i)
								.setTextColor(getColorRes(R.color.red));
						holder0.getTextViews().get(i)
								.setTextColor(getColorRes(R.color.red));
					}
				}
			}

		} else if (LotteryUtils.abs(playType) == -3) {

			ThreeRowsHolder holder0 = (ThreeRowsHolder) holder;
			bindItemColors(holder0, ticket);
			if (!ticket.hot) {

				bindItemStatus(holder0, ticket);

				for (int i = 0, n = ticket.loadOptions(-3).size(); i < n; i++) {

					if (ticket.loadOptions(-3).get(i).getLabel()
							.equals(ticket.timeLimit)) {

						holder0.getWinViews().get(i).setVisibility(View.VISIBLE);

						holder0.getLogoViews().get(i)
								.setTextColor(getColorRes(R.color.red));
						holder0.getTextViews().get(i)
								.setTextColor(getColorRes(R.color.red));
					}
				}
			}
		} else if (LotteryUtils.abs(playType) == 16) {
			// Type 16: all six texts start gray with the logos hidden. A result with at least two
			// parts then lights one plain cell and one handicap cell in red.
			HuntouHolder holder0 = (HuntouHolder) holder;

			applyTextColor(holder0.winTextView, Color.GRAY);
			applyTextColor(holder0.drawTextView, Color.GRAY);
			applyTextColor(holder0.loseTextView, Color.GRAY);
			applyTextColor(holder0.letWinTextView, Color.GRAY);
			applyTextColor(holder0.letDrawTextView, Color.GRAY);
			applyTextColor(holder0.letLoseTextView, Color.GRAY);

			holder0.shengLogo.setVisibility(View.GONE);
			holder0.pingLogo.setVisibility(View.GONE);
			holder0.fuLogo.setVisibility(View.GONE);

			holder0.rangShengLogo.setVisibility(View.GONE);
			holder0.rangPingLogo.setVisibility(View.GONE);
			holder0.rangFuLogo.setVisibility(View.GONE);

			bindItemColors(holder0, ticket);

			holder0.statusView.setImageResource(R.drawable.matchvs);
			holder0.statusText.setText("-");

			if (ticket.timeLimit!=null&&ticket.timeLimit.length() > 0) {

				String[] results = ticket.timeLimit.split("");
				if (results.length >= 2) {

					if (results[0].indexOf("") != -1) {

						applyTextColor(holder0.winTextView, Color.RED);
						holder0.shengLogo.setVisibility(View.VISIBLE);

					} else if (results[0].indexOf("") != -1) {

						applyTextColor(holder0.drawTextView, Color.RED);
						holder0.pingLogo.setVisibility(View.VISIBLE);

					} else if (results[0].indexOf("") != -1) {

						applyTextColor(holder0.loseTextView, Color.RED);
						holder0.fuLogo.setVisibility(View.VISIBLE);

					}

					if (results[1].indexOf("") != -1) {

						applyTextColor(holder0.letWinTextView, Color.RED);
						holder0.rangShengLogo.setVisibility(View.VISIBLE);

					} else if (results[1].indexOf("") != -1) {

						applyTextColor(holder0.letDrawTextView, Color.RED);
						holder0.rangPingLogo.setVisibility(View.VISIBLE);

					} else if (results[1].indexOf("") != -1) {

						applyTextColor(holder0.letLoseTextView, Color.RED);
						holder0.rangFuLogo.setVisibility(View.VISIBLE);

					}

				}
			}

			if (ticket.hot && ticket.hasPlay("playvs")) {
				holder0.statusView.setVisibility(View.VISIBLE);

				holder0.scoreText.setVisibility(View.GONE);

				holder0.statusText.setText(scoreText(ticket, "") + "");

			} else {

				holder0.statusView.setVisibility(View.GONE);
				holder0.scoreText.setVisibility(View.GONE);

				if (ticket.hasPlay("gameover")) {
					holder0.statusText.setText("");

					String[] intial = ticket.rawData.split(",");

					if (intial.length >= 4) {
						holder0.scoreText.setVisibility(View.VISIBLE);
						holder0.scoreText.setText(intial[2] + ":" + intial[3]);
					}
				} else if (ticket.hasPlay("onLive")) {

					holder0.statusView.setVisibility(View.VISIBLE);
					holder0.statusView.setImageResource(R.drawable.jc_item_onlive);

					if (scoreText(ticket, "").equals("")) {
						holder0.statusText.setText("-");
					} else {
						holder0.statusText.setText(scoreText(ticket, "") + "");
					}

				} else if (ticket.hasPlay("overtime")) {

					holder0.statusView.setVisibility(View.VISIBLE);
					holder0.statusView.setImageResource(R.drawable.jc_item_gameover);

					if (scoreText(ticket, "").equals("")) {
						holder0.statusText.setText("-");
					} else {
						holder0.statusText.setText(scoreText(ticket, "") + "");
					}

				} else if (ticket.hasPlay("delay")) {

					holder0.statusView.setVisibility(View.VISIBLE);
					holder0.statusView.setImageResource(R.drawable.jc_item_delay);
					holder0.statusText.setText("");
				}
			}
		} else if (LotteryUtils.abs(playType) == 17) {

			// Type 17: hot rows show the state icon and score. Others show the score from rawData
			// and mark the left or right side red with its logo according to the result.
			PopupHolder holder0 = (PopupHolder) holder;

			bindItemColors(holder0, ticket);

			if (ticket.hot) {

				holder0.statusView.setVisibility(View.VISIBLE);

				holder0.scoreText.setVisibility(View.GONE);
				holder0.winLogo.setVisibility(View.GONE);
				holder0.loseLogo.setVisibility(View.GONE);
				holder0.statusText.setText(scoreText(ticket, "") + "");

			} else {

				holder0.scoreText.setVisibility(View.VISIBLE);
				holder0.statusView.setVisibility(View.GONE);
				holder0.winLogo.setVisibility(View.GONE);
				holder0.loseLogo.setVisibility(View.GONE);
				applyTextColor(holder0.leftLabelView,
						getColorRes(R.color.black));
				applyTextColor(holder0.leftSpView,
						getColorRes(R.color.beidan_item_tv_color));
				applyTextColor(holder0.rightLabelView,
						getColorRes(R.color.black));
				applyTextColor(holder0.rightSpView,
						getColorRes(R.color.beidan_item_tv_color));

				applyTextColor(holder0.statusText, Color.DKGRAY);

				if (ticket.timeLimit.equals("")) {

					holder0.scoreText.setText("");

					holder0.statusText.setText("");

				} else {

					if (ticket.rawData.equals("-")) {

						holder0.scoreText.setText("-");
						holder0.statusText.setText("...");

						holder0.rightLabelView.setTextColor(getColorRes(R.color.black));
						holder0.rightSpView.setTextColor(getColorRes(R.color.beidan_item_tv_color));

						holder0.leftLabelView.setTextColor(getColorRes(R.color.black));
						holder0.leftSpView.setTextColor(getColorRes(R.color.beidan_item_tv_color));

					} else {

						String[] intial = ticket.rawData.split(",");

						if (intial.length >= 4) {

							if (ticket.getSelectionName() != ""
									&& ticket.getSelectionName().length() > 0
									&& ticket.getSelectionName().contains("+")) {

								if (ticket.timeLimit
										.contains("")) {

									holder0.rightLabelView.setTextColor(getColorRes(R.color.black));
									holder0.rightSpView.setTextColor(getColorRes(R.color.beidan_item_tv_color));

									holder0.leftLabelView.setTextColor(Color.RED);
									holder0.leftSpView.setTextColor(Color.RED);

									holder0.winLogo.setVisibility(View.VISIBLE);

								} else if (ticket.timeLimit
										.contains("")) {

									holder0.leftLabelView.setTextColor(getColorRes(R.color.black));
									holder0.leftSpView.setTextColor(getColorRes(R.color.beidan_item_tv_color));

									holder0.rightLabelView.setTextColor(Color.RED);
									holder0.rightSpView.setTextColor(Color.RED);

									holder0.loseLogo.setVisibility(View.VISIBLE);

								}

							} else if (ticket.timeLimit
									.contains("")) {

								holder0.rightLabelView.setTextColor(getColorRes(R.color.black));
								holder0.rightSpView.setTextColor(getColorRes(R.color.beidan_item_tv_color));

								holder0.leftLabelView.setTextColor(Color.RED);
								holder0.leftSpView.setTextColor(Color.RED);

								holder0.winLogo.setVisibility(View.VISIBLE);

							} else if (ticket.timeLimit
									.contains("")) {

								holder0.leftLabelView.setTextColor(getColorRes(R.color.black));
								holder0.leftSpView.setTextColor(getColorRes(R.color.beidan_item_tv_color));

								holder0.rightLabelView.setTextColor(Color.RED);
								holder0.rightSpView.setTextColor(Color.RED);

								holder0.loseLogo.setVisibility(View.VISIBLE);
							}

							holder0.statusText.setText("");
							holder0.scoreText.setText(intial[2] + ":" + intial[3]);
						}

					}

				}

			}

		} else if (playType == 19) {

			// Type 19: for closed rows, the five result groups from splitGroups(timeLimit) are
			// shown in red, plus the score when rawData has exactly four parts. Pending rows show
			// "-" and "...". Every cell is then reset to the unpicked background.
			RangeItemHolder holder0 = (RangeItemHolder) holder;

			if (ticket.hot) {

				holder0.statusView.setVisibility(View.VISIBLE);

				holder0.scrollTextView.setVisibility(View.GONE);
				holder0.winLogo.setVisibility(View.GONE);
				holder0.loseLogo.setVisibility(View.GONE);

				holder0.statusText.setText(scoreText(ticket, "") + "");

			} else {

				holder0.scoreText.setVisibility(View.VISIBLE);
				holder0.statusView.setVisibility(View.GONE);

				if (holder0.fuLogo != null) {
					holder0.fuLogo.setVisibility(View.GONE);
					holder0.pingLogo.setVisibility(View.GONE);
					holder0.shengLogo.setVisibility(View.GONE);
				}
				if (holder0.rangFuLogo != null) {
					holder0.rangShengLogo.setVisibility(View.GONE);
					holder0.rangPingLogo.setVisibility(View.GONE);
					holder0.rangFuLogo.setVisibility(View.GONE);
				}
				applyTextColor(holder0.statusText, Color.DKGRAY);

				if (ticket.timeLimit.equals("")) {

					holder0.scoreText.setText("");
					holder0.statusText.setText("");

					holder0.winTextView.setTextColor(getColorRes(R.color.jc_blue_dan));
					holder0.letTextView.setTextColor(getColorRes(R.color.jc_blue_dan));
					holder0.fenchaTextView.setTextColor(getColorRes(R.color.jc_blue_dan));
					holder0.scrollTextView.setTextColor(getColorRes(R.color.jc_blue_dan));
					holder0.halfAllTextView.setTextColor(getColorRes(R.color.jc_blue_dan));

				} else {

					if (ticket.rawData.equals("-")) {

						holder0.scoreText.setText("-");
						holder0.statusText.setText("...");

						holder0.winTextView.setTextColor(getColorRes(R.color.jc_blue_dan));
						holder0.letTextView.setTextColor(getColorRes(R.color.jc_blue_dan));
						holder0.fenchaTextView.setTextColor(getColorRes(R.color.jc_blue_dan));
						holder0.scrollTextView.setTextColor(getColorRes(R.color.jc_blue_dan));
						holder0.halfAllTextView.setTextColor(getColorRes(R.color.jc_blue_dan));
						
						holder0.winTextView.setText("");
						holder0.letTextView.setText("");
						holder0.fenchaTextView.setText("");
						holder0.scrollTextView.setText("");
						holder0.halfAllTextView.setText("");

					} else {

						holder0.statusText.setText("");
						String[] groups = ScoreRules.splitGroups(ticket.timeLimit);
						if(groups.length == 5) {
							groups[1] = "  "+groups[1];
							holder0.winTextView.setText(groups[0]);
							holder0.letTextView.setText(groups[1].replace("_", ""));
							holder0.fenchaTextView.setText(groups[2]);
							holder0.scrollTextView.setText(groups[3]);
							holder0.halfAllTextView.setText(groups[4]);
						}
						

						holder0.winTextView.setTextColor(getColorRes(R.color.red));
						holder0.letTextView.setTextColor(getColorRes(R.color.red));
						holder0.fenchaTextView.setTextColor(getColorRes(R.color.red));
						holder0.scrollTextView.setTextColor(getColorRes(R.color.red));
						holder0.halfAllTextView.setTextColor(getColorRes(R.color.red));

						holder0.statusView.setVisibility(View.GONE);
						holder0.scoreText.setVisibility(View.VISIBLE);
						
						if(ticket.rawData.split(",").length == 4) {
							holder0.scoreText.setText(ticket.rawData.split(",")[2] + ":" + ticket.rawData.split(",")[3]);
						}
					}
				}
				holder0.winTipView.setTextColor(getColorRes(R.color.text_enable));
				holder0.letTipView.setTextColor(getColorRes(R.color.text_enable));
				holder0.fenchaTipView.setTextColor(getColorRes(R.color.text_enable));
				holder0.scrollTipView.setTextColor(getColorRes(R.color.text_enable));
				holder0.halfAllTipView.setTextColor(getColorRes(R.color.text_enable));
				holder0.winTipView.setVisibility(View.VISIBLE);
				holder0.letTipView.setVisibility(View.VISIBLE);
				holder0.fenchaTipView.setVisibility(View.VISIBLE);
				holder0.scrollTipView.setVisibility(View.VISIBLE);
				holder0.halfAllTipView.setVisibility(View.VISIBLE);
				holder0.winLayout.setBackgroundResource(getItemBackground(false, false));
				holder0.letLayout.setBackgroundResource(getItemBackground(false, false));
				holder0.fenchaLayout.setBackgroundResource(getItemBackground(false, false));
				holder0.scrollLayout.setBackgroundResource(getItemBackground(false, false));
				holder0.halfAllLayout.setBackgroundResource(getItemBackground(false, false));
				// The first cell is disabled when its first three values are all "-".
				if (!ticket.rawData.equals("-")) {
					if (ticket.getCodeArray()[0].equals("-")
							&& ticket.getCodeArray()[1].equals("-")
							&& ticket.getCodeArray()[2].equals("-")) {
						holder0.winTextView.setTextColor(getColorRes(R.color.text_enable));
						holder0.winTipView.setTextColor(getColorRes(R.color.text_enable));
						holder0.winLayout.setEnabled(false);
					} else {
						holder0.winLayout.setEnabled(true);
						holder0.winTextView.setTextColor(getColorRes(R.color.red));
						holder0.winTipView.setTextColor(getColorRes(R.color.text_enable));
					}
				}

			}

		}
	}


	
	// holder whose arrows were animated last
	MatchCardHolder headerHolder;
	
	/**
	 * Animates a row's arrows when hasTwoScores holds. values[0] of 5 or more selects duck_5, from
	 * 4 to under 5 duck_4, otherwise duck_1_3; the digits 3, 1 and 0 in values[1] show the win,
	 * draw and lose arrows.
	 */
	public final void showResultArrows(MatchCardHolder holder, BetTicket ticket) { // 显示上升的小鸭子
		if (hasTwoScores(ticket)) {
			
			
			int animId = R.anim.duck_1_3;
			if(StringUtils.isNumeric(ticket.values[0])){
				double f=Double.parseDouble(ticket.values[0]);
				if(f>=5){
					animId = R.anim.duck_5;
				}else if(f>=4&&f<5){
					animId = R.anim.duck_4;
				}
			}
				
			// One row animates at a time: the previous holder's arrows are hidden when a different
			// row starts.
			if (headerHolder != null && headerHolder != holder) {
				headerHolder.arrowWinView.setVisibility(View.GONE);
				headerHolder.arrowDrawView.setVisibility(View.GONE);
				headerHolder.arrowLoseView.setVisibility(View.GONE);

				holder.arrowWinIcon.clearAnimation();
				holder.arrowDrawIcon.clearAnimation();
				holder.arrowLoseIcon.clearAnimation();
			}
			Animation animation = AnimationUtils.loadAnimation(context, animId);
			animation.setFillAfter(true);
			if (ticket.values[1].indexOf("3") != -1) {
				holder.arrowWinView.setVisibility(View.VISIBLE);
				holder.arrowWinIcon.startAnimation(animation);
			}
			if (ticket.values[1].indexOf("1") != -1) {
				holder.arrowDrawView.setVisibility(View.VISIBLE);
				holder.arrowDrawIcon.startAnimation(animation);
			}
			if (ticket.values[1].indexOf("0") != -1) {
				holder.arrowLoseView.setVisibility(View.VISIBLE);
				holder.arrowLoseIcon.startAnimation(animation);
			}
			headerHolder = holder;
		}
	}
	
	/**
	 * Configures the slide menu. Each flag is shown only when the ticket allows it (live for
	 * bifen, hot with "playvs" for dan, hasTwoScores for bafang), and the menu width follows from
	 * the flags.
	 */
	public final void bindItemViews(boolean[] opts, MatchCardHolder holder, BetTicket ticket) {
		// More than four flags ends the call. opts must still hold four entries, because all four
		// are read.
		if (opts.length > 4) {
			return;
		}
		boolean has0 = opts[0];
		boolean has1 = opts[1];
		boolean has2 = opts[2];
		boolean has3 = opts[3];
		if (!ticket.hasPlay("onLive")) {
			has2 = false;
		}
		if (!(ticket.hot && ticket.hasPlay("playvs"))) {
			has0 = false;
		}
		if (!hasTwoScores(ticket)) {
			has1 = false;
		}
		holder.danMenu.setVisibility(has0 ? View.VISIBLE : View.GONE);
		holder.bafangMenu.setVisibility(has1 ? View.VISIBLE : View.GONE);
		holder.bifenMenu.setVisibility(has2 ? View.VISIBLE : View.GONE);
		holder.zhuanjiaMenu.setVisibility(has3 ? View.VISIBLE : View.GONE);
		
		holder.openMenu.setText("");
		if (has2) {
			holder.openMenu.setText("");
		}
		if (has0) {
			holder.openMenu.setText("");
		}
		if (has1) {
			holder.openMenu.setText("");
		}
		// The first three visible menus get the three menu colours in order; a fourth visible one
		// keeps its background.
		View[] allMenus = new View[] { holder.danMenu, holder.bafangMenu, holder.bifenMenu, holder.zhuanjiaMenu };
		int[] menuColors = new int[] { R.color.jc_item_menu_1, R.color.jc_item_menu_2, R.color.jc_item_menu_3 };
		int colorIndex = 0;
		for (int i = 0; i < allMenus.length; ++i) {
			if (colorIndex < menuColors.length && allMenus[i].getVisibility() == View.VISIBLE)
				allMenus[i].setBackgroundColor(resources.getColor(menuColors[colorIndex++]));
		}
		
		// Widths are counted in character units. A container of 1000 gives (1000 - 200) / 11 = 72;
		// dan (2) plus bafang (3) makes 5 units, a 360-wide menu and an edge offset of 640.
		int singleWidth = (containerWidth - containerWidth / 5) / 11; // 每个文字的宽度
		int factor = 0;
		if (has0) {
			factor += 2;
		}
		if (has1) {
			factor += 3;
		}
		if (opts[2]) {
			factor += 3;
		}
		if (has3) {
			factor += 3;
		}
		factor *= singleWidth; // 菜单项目的宽度
		holder.menuView.getLayoutParams().width = factor;
		holder.scrollView.setEdgeOffset(containerWidth - factor);
		
		holder.bafangMenu.setOnClickListener(new BetConfirmClick(this, holder, ticket));
		holder.bifenMenu.setOnClickListener(new MatchDetailClick(this, holder, ticket));
	}
	
	/**
	 * Same menu setup as bindItemViews, except that dan needs only a hot ticket and all four menus
	 * get listeners, dan with the row position.
	 */
	public final void bindItemViewsAt(boolean[] opts, MatchCardHolder holder, BetTicket ticket, int position) {
		if (opts.length > 4) {
			return;
		}
		boolean has0 = opts[0];
		boolean has1 = opts[1];
		boolean has2 = opts[2];
		boolean has3 = opts[3];
		if (!ticket.hasPlay("onLive")) {
			has2 = false;
		}
		if (!ticket.hot) {
			has0 = false;
		}
		if (!hasTwoScores(ticket)) {
			has1 = false;
		}
		holder.danMenu.setVisibility(has0 ? View.VISIBLE : View.GONE);
		holder.bafangMenu.setVisibility(has1 ? View.VISIBLE : View.GONE);
		holder.bifenMenu.setVisibility(has2 ? View.VISIBLE : View.GONE);
		holder.zhuanjiaMenu.setVisibility(has3 ? View.VISIBLE : View.GONE);
		
		holder.openMenu.setText("");
		if (has2) {
			holder.openMenu.setText("");
		}
		if (has0) {
			holder.openMenu.setText("");
		}
		if (has1) {
			holder.openMenu.setText("");
		}
		View[] allMenus = new View[] { holder.danMenu, holder.bafangMenu, holder.bifenMenu, holder.zhuanjiaMenu };
		int[] menuColors = new int[] { R.color.jc_item_menu_1, R.color.jc_item_menu_2, R.color.jc_item_menu_3 };
		int colorIndex = 0;
		for (int i = 0; i < allMenus.length; ++i) {
			if (colorIndex < menuColors.length && allMenus[i].getVisibility() == View.VISIBLE)
				allMenus[i].setBackgroundColor(resources.getColor(menuColors[colorIndex++]));
		}
		
		int singleWidth = (containerWidth - containerWidth / 5) / 11; // 每个文字的宽度
		int factor = 0;
		if (has0) {
			factor += 2;
		}
		if (has1) {
			factor += 3;
		}
		if (opts[2]) {
			factor += 3;
		}
		if (has3) {
			factor += 3;
		}
		factor *= singleWidth; // 菜单项目的宽度
		holder.menuView.getLayoutParams().width = factor;
		holder.scrollView.setEdgeOffset(containerWidth - factor);
		
		holder.bafangMenu.setOnClickListener(new SimpleBetClick(this, holder, ticket));
		holder.zhuanjiaMenu.setOnClickListener(new ScoreBetClick(this, holder, ticket));
		holder.bifenMenu.setOnClickListener(new MatchDetailFixedClick(this, holder, ticket));
		holder.danMenu.setOnClickListener(new SelectToggleClick(this, holder, ticket, position));
	}
	
	/**
	 * Prepares and opens the filter dialog. Tabs 0 and 2 are expanded according to the play type,
	 * and tab 1 is built only when empty, which setPlayType ensures after each switch.
	 */
	public final void refreshTabs() {
		if (LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[] {})) {
			tabItems.get(0).setExpanded(true);
		} else {
			tabItems.get(0).setExpanded(false);
		}
		if (playType > 0 && LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[] {})) {
			tabItems.get(2).setExpanded(true);
		} else {
			tabItems.get(2).setExpanded(false);
		}
		ArrayList<OptionItem> infoItems = null;
		if (tabItems.get(1).getItems().size() == 0) {
			infoItems = tabItems.get(1).getItems();
			// Two fixed items come first, then possibly the type 7 index 4 item that
			// hasFixedOptionChecked reads, then one checked type-3 item per collected sequence,
			// with index 2 for league names and 1 otherwise.
			infoItems.add(new OptionItem("", true, 1, 1));
			infoItems.add(new OptionItem("", false, 4, 2));
			if (LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[] {})) {
				infoItems.add(new OptionItem("", false, 7, 4, chuanfaCallback));
			}
			for (int i = 0; i < getSelectedMatches2().size(); ++i) {
				String item = getSelectedMatches2().get(i);
				if (isLeagueName(item.trim().replace(" ", ""))) {
					infoItems.add(new OptionItem(item, true, 3, 2));
				} else {
					infoItems.add(new OptionItem(item, true, 3, 1));
				}
			}
		}
		bottomPopup.show();
	}
	
	@Override
	public final void onResponse(int whatRequest, Message msg) {
		// A cached response for the list request (1049) is registered with the task manager as a
		// NoticeRequest.
		BaseResponse oResp = getCacheFor(whatRequest);
		if (oResp != null && whatRequest == 1049) {
			taskManager.register(getClass().getName(), (NoticeRequest) oResp);
		}
	}


	public final void setSelectionChanged(boolean selectionChanged) {
		this.selectionChanged = selectionChanged;
	}

	@Override
	public final void onIssueChanged(String param) {
		// Title-menu actions, chosen by label.
		if (param.equals(matchFilterLabel)) {
			refreshTabs();
		} else if (param.equals(playSelectLabel)) {
			bottomPopup.show();
		} else if (param.equals(buyTogetherLabel)) {
			// Buy-together needs a login; the hall opens with lottery code "202" or "201" and the
			// date part of systemTimes.
			boolean loginresult=isLoggedIn();
			if (!loginresult) {
				showLongToast(getString(R.string.nologintoast));
				return;
			}
			int baseType=LotteryUtils.abs(playType);
			String playTypeString=(LotteryUtils.containsInt(baseType, new int[]{})? "202" :"201");
			String titl=LotteryUtil.getLotteryName(playTypeString);
			String periods_sp[] = (LotteryUtils.splitDateWeekday(systemTimes));
			startActivity(NewBuyTogetherHallActivity.newIntent(this, "", titl,
					playTypeString, periods_sp[0]));
		} else if (param.equals(playInfoLabel)) {
			int baseType=LotteryUtils.abs(playType);
			// The help page code follows abs(playType); unknown types give 0.
			int requestCode=(baseType==1? HelpActivity.footballSpf:
							(baseType==2? HelpActivity.footballScore:
							(baseType==3? HelpActivity.footballTotalGoals:
							(baseType==4? HelpActivity.footballHalfFullSpf:
							(baseType==15? HelpActivity.footballSpfHandicap:
							(baseType==16? HelpActivity.footballHybrid:
							(baseType==19? HelpActivity.footballBigMix:
							(baseType==17? HelpActivity.footballChooseOne:0))))))));
			startActivityForResult(HelpActivity.newIntent(this,requestCode),-1);
		} else if (param.equals(saveLabel)) {
			// Saving needs at least one ticket counted by countValid. The picks are saved with
			// false as the last argument, while leaving and confirming pass true.
			int count=0;
			for(int vIndex=0;vIndex<getSelectedMatches().size();vIndex++){
				TicketGroup mTicketGroup=getSelectedMatches().get(vIndex);
				int k=mTicketGroup.countValid();
				count=count+k;
			}
			if (count == 0) {
				showLongToast("");
				return;
			} else {
				submitWithOrder("201", playType, getFilteredMatches(), false);
				showLongToast("");
			}
		} 
	}
	/**
	 * Redraws a row's pick state: cell backgrounds and text colours from the option flags, tip
	 * views for urgent tickets, and the id badge from valid.
	 */
	public final void bindViewHolder(ChoiceListener viewHolder,
			final BetTicket ticket) {
		if (playType == 1) {
			OddsRowHolder vh = (OddsRowHolder) viewHolder;
			vh.btnWin
					.setBackgroundResource(getItemBackground(
							ticket.betSingle, ticket.valid));
			vh.btnDraw.setBackgroundResource(getItemBackground(
					ticket.betDouble, ticket.valid));
			vh.btnLose
					.setBackgroundResource(getItemBackground(
							ticket.betTriple, ticket.valid));
			vh.winSpView.setTextColor(ticket.betSingle ? getColorRes(R.color.white) : getColorRes(R.color.black));
			vh.drawSpView.setTextColor(ticket.betDouble ? getColorRes(R.color.white) : getColorRes(R.color.black));
			vh.loseSpView.setTextColor(ticket.betTriple ? getColorRes(R.color.white) : getColorRes(R.color.black));
			setArrowIcon(vh.winArrow, ticket.betNote,
					ticket.betSingle);
			setArrowIcon(vh.drawArrow, ticket.passNote,
					ticket.betDouble);
			setArrowIcon(vh.loseArrow, ticket.matchNote,
					ticket.betTriple);
			vh.winTipView.setVisibility(ticket.urgent ? View.VISIBLE : View.GONE);
			vh.drawTipView.setVisibility(ticket.urgent ? View.VISIBLE : View.GONE);
			vh.loseTipView.setVisibility(ticket.urgent ? View.VISIBLE : View.GONE);
			if (ticket.urgent) {
				vh.winTipView.setTextColor(ticket.betSingle ? Color.WHITE : getColorRes(R.color.jc_item_tip));
				vh.drawTipView.setTextColor(ticket.betDouble ? Color.WHITE : getColorRes(R.color.jc_item_tip));
				vh.loseTipView.setTextColor(ticket.betTriple ? Color.WHITE : getColorRes(R.color.jc_item_tip));
			}
			vh.idView
					.setBackgroundResource(ticket.valid ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			vh.idView.setTextColor(ticket.valid ? Color.WHITE :getColorRes(R.color.titletextcolor));
		} else if (playType == 3) {
			ThreeRowsHolder eh = (ThreeRowsHolder) viewHolder;
			int size = BetTicket.mapPlayType(playType);
			for (int index = 0; index < size; ++index) {
				TextView scoreText3 = eh.getTextViews().get(index);
				TextView scoreTitle2 = eh.getLogoViews().get(index);
				RelativeLayout b4 = eh.getRowLayouts().get(index);
				if (ticket.loadOptions(playType).get(index)
						.isSelected()) {
					scoreText3.setTextColor(getColorRes(R.color.white));
					scoreTitle2.setTextColor(getColorRes(R.color.white));
					b4.setBackgroundResource(getItemBackground(true, ticket.valid));
				} else {
					scoreText3.setTextColor(getColorRes(R.color.text));
					scoreTitle2.setTextColor(getColorRes(R.color.beidan_item_tv_color));
					b4.setBackgroundResource(getItemBackground(false, ticket.valid));
				}
			}
			eh.idView
					.setBackgroundResource(ticket.valid ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			eh.idView.setTextColor(ticket.valid ? Color.WHITE : getColorRes(R.color.titletextcolor));
		} else if (playType == -3) {
			ThreeRowsHolder eh = (ThreeRowsHolder) viewHolder;
			int size = BetTicket.mapPlayType(playType);
			for (int index = 0; index < size; ++index) {
				TextView scoreText3 = eh.getTextViews().get(index);
				TextView scoreTitle2 = eh.getLogoViews().get(index);
				RelativeLayout b4 = eh.getRowLayouts().get(index);
				if (ticket.loadOptions(playType).get(index)
						.isSelected()) {
					scoreText3.setTextColor(getColorRes(R.color.white));
					scoreTitle2.setTextColor(getColorRes(R.color.white));
					b4.setBackgroundResource(getItemBackground(true, ticket.valid));
				} else {
					scoreText3.setTextColor(getColorRes(R.color.text));
					scoreTitle2.setTextColor(getColorRes(R.color.beidan_item_tv_color));
					b4.setBackgroundResource(getItemBackground(false, ticket.valid));
				}
			}
			eh.idView
					.setBackgroundResource(ticket.valid ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			eh.idView.setTextColor(ticket.valid ? Color.WHITE :getColorRes(R.color.titletextcolor));
		} else if (playType == 4) {
			FourTreeHolder eh = (FourTreeHolder) viewHolder;
			int i = BetTicket.mapPlayType(playType);
			// The half/full loop runs only when the ticket has at least mapPlayType(playType)
			// options for type 4.
			if (i <= ticket.loadOptions((byte) 4)
					.size()) {
				for (int index = 0; index < i; ++index) {
					TextView leagueText = eh.getTextViews().get(
							index);
					TextView timeText1 = eh.getLogoViews().get(index);
					RelativeLayout b10 = eh.getRowLayouts().get(
							index);
					if (ticket.loadOptions(
							playType).get(index).isSelected()) {
						leagueText.setTextColor(getColorRes(R.color.white));
						timeText1.setTextColor(getColorRes(R.color.white));
						b10
								.setBackgroundResource(getItemBackground(true,
										ticket.valid));
					} else {
						leagueText.setTextColor(getColorRes(R.color.text));
						timeText1.setTextColor(getColorRes(R.color.beidan_item_tv_color));
						b10
								.setBackgroundResource(getItemBackground(false,
										ticket.valid));
					}
				}
			}
			eh.idView
					.setBackgroundResource(ticket.valid ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			eh.idView.setTextColor(ticket.valid ? Color.WHITE : getColorRes(R.color.titletextcolor));
		} else if (playType == -4) {
			FourTreeHolder eh = (FourTreeHolder) viewHolder;
			int i = BetTicket.mapPlayType(playType);
			if (i <= ticket.loadOptions((byte) 4)
					.size()) {
				for (int index = 0; index < i; ++index) {
					TextView leagueText = eh.getTextViews().get(
							index);
					TextView timeText1 = eh.getLogoViews().get(index);
					RelativeLayout b10 = eh.getRowLayouts().get(
							index);
					if (ticket.loadOptions(
							playType).get(index).isSelected()) {
						leagueText.setTextColor(getColorRes(R.color.white));
						timeText1.setTextColor(getColorRes(R.color.white));
						b10
								.setBackgroundResource(getItemBackground(true,
										ticket.valid));
					} else {
						leagueText.setTextColor(getColorRes(R.color.text));
						timeText1.setTextColor(getColorRes(R.color.beidan_item_tv_color));
						b10
								.setBackgroundResource(getItemBackground(false,
										ticket.valid));
					}
				}
			}
			eh.idView
					.setBackgroundResource(ticket.valid ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			eh.idView.setTextColor(ticket.valid ? Color.WHITE : getColorRes(R.color.titletextcolor));
		} else if (playType == 2) {
			ScoreRowsHolder dh = (ScoreRowsHolder) viewHolder;
			int n = ticket.loadOptions(playType).size();
			StringBuffer scoreText2 = new StringBuffer();
			// Options that have a cell are drawn there. Picked options without one are collected
			// into the sixth cell's label, shortened by StringUtils.truncate with limit 7.
			for (int index = 0; index < n; ++index) {
				BetOption betOp = ticket.loadOptions(
						playType).get(index);
				int vi = ScoreRowsHolder.codeToIndex(index);
				if (vi != -1) {
					TextView scoreText3 = dh.getTextViews().get(
							vi);
					TextView scoreTitle2 = dh.getLogoViews().get(vi);
					RelativeLayout b4 = dh.getRowLayouts().get(vi);
					if (betOp.isSelected()) {
						scoreText3.setTextColor(getColorRes(R.color.white));
						scoreTitle2.setTextColor(getColorRes(R.color.white));
						b4.setBackgroundResource(getItemBackground(true,
								ticket.valid));
					} else {
						scoreText3.setTextColor(getColorRes(R.color.text));
						scoreTitle2.setTextColor(getColorRes(R.color.beidan_item_tv_color));
						b4.setBackgroundResource(getItemBackground(false,
								ticket.valid));
					}
				} else if (betOp.isSelected()) {
					// options without their own cell are collected into the sixth cell
					scoreText2.append(betOp.getLabel() + " ");
				}
			}
			if (scoreText2.length() > 0) {
				TextView scoreTitle3 = dh.getLogoViews().get(5);
				RelativeLayout b5 = dh.getRowLayouts().get(5);
				b5.setBackgroundResource(getItemBackground(true,
						ticket.valid));
				scoreTitle3.setText(StringUtils.truncate(scoreText2
						.toString(), false, 7));
				scoreTitle3.setVisibility(View.VISIBLE);
				scoreTitle3.setTextColor(getColorRes(R.color.white));
				dh.moreView.setVisibility(View.GONE);
			}
			dh.idView
			.setBackgroundResource(ticket.valid ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			dh.idView.setTextColor(ticket.valid ? Color.WHITE : getColorRes(R.color.titletextcolor));
		}else if(playType == -2){
			ScoreRowsHolder dh = (ScoreRowsHolder) viewHolder;
			int n = ticket.loadOptions(playType).size();
			StringBuffer scoreText2 = new StringBuffer();
			for (int index = 0; index < n; ++index) {
				BetOption betOp = ticket.loadOptions(
						playType).get(index);
				int vi = ScoreRowsHolder.codeToIndex(index);
				if (vi != -1) {
					TextView scoreText3 = dh.getTextViews().get(
							vi);
					TextView scoreTitle2 = dh.getLogoViews().get(vi);
					RelativeLayout b4 = dh.getRowLayouts().get(vi);
					if (betOp.isSelected()) {
						scoreText3.setTextColor(getColorRes(R.color.white));
						scoreTitle2.setTextColor(getColorRes(R.color.white));
						b4.setBackgroundResource(getItemBackground(true,
								ticket.valid));
					} else {
						scoreText3.setTextColor(getColorRes(R.color.text));
						scoreTitle2.setTextColor(getColorRes(R.color.beidan_item_tv_color));
						b4.setBackgroundResource(getItemBackground(false,
								ticket.valid));
					}
				} else if (betOp.isSelected()) {
					scoreText2.append(betOp.getLabel() + " ");
				}
			}
			if (scoreText2.length() > 0) {
				TextView scoreTitle3 = dh.getLogoViews().get(5);
				RelativeLayout b5 = dh.getRowLayouts().get(5);
				b5.setBackgroundResource(getItemBackground(true,
						ticket.valid));
				scoreTitle3.setText(StringUtils.truncate(scoreText2
						.toString(), false, 7));
				scoreTitle3.setVisibility(View.VISIBLE);
				scoreTitle3.setTextColor(getColorRes(R.color.white));
				dh.moreView.setVisibility(View.GONE);
			}
			dh.idView
			.setBackgroundResource(ticket.valid ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			dh.idView.setTextColor(ticket.valid ? Color.WHITE : getColorRes(R.color.titletextcolor));
		} else if (playType == 10) {
			BeiDanDetailViewHolder eh = (BeiDanDetailViewHolder) viewHolder;
			eh.firstLayout.setBackgroundResource(getItemBackground(ticket.betSingle,
					ticket.valid));
			eh.secondLayout.setBackgroundResource(getItemBackground(ticket.betTriple,
					ticket.valid));
			eh.valueView.setTextColor(ticket.betSingle?getColorRes(R.color.white):getColorRes(R.color.bd_sfguoguan_sp));
			eh.statusView.setTextColor(ticket.betTriple?getColorRes(R.color.white):getColorRes(R.color.bd_sfguoguan_sp));
			eh.titleView.setTextColor(ticket.betSingle ? getColorRes(R.color.white) : getColorRes(R.color.red));
			setArrowIcon(eh.iconA, ticket.betNote,
					ticket.betSingle);
			setArrowIcon(eh.iconB, ticket.matchNote,
					ticket.betTriple);
			eh.iconD.setVisibility(ticket.urgent?View.VISIBLE:View.GONE);
			eh.iconF.setVisibility(ticket.urgent?View.VISIBLE:View.GONE);
			eh.scoreText
			.setBackgroundResource(ticket.valid?R.drawable.control_threetree_itemid_new_selected_dan:R.drawable.control_threetree_itemid_new_normal);
			eh.scoreText.setTextColor(ticket.valid ? Color.WHITE : getColorRes(R.color.titletextcolor));
		} else if (playType == 19) {
			// Mixed rows show five cells built from option ranges 0-2, 3-5, 14-44, 6-13 and 45-53
			// of the 19 list, the same ranges the mixed dialogs use.
			RangeItemHolder lc = (RangeItemHolder) viewHolder;
			lc.idView
					.setBackgroundResource(ticket.valid ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			lc.idView.setTextColor(ticket.valid ? Color.WHITE : getColorRes(R.color.titletextcolor));
			lc.normalPanel.setVisibility(View.GONE);
			lc.mixPanel.setVisibility(View.VISIBLE);
			String homeString = selectedLabels(ticket, 19, 0, 3, ",");
			String awayString = selectedLabels(ticket, 19, 3, 6, ",");
			String leagueString = selectedLabels(ticket, 19, 14, 45, ",");
			String timeString = selectedLabels(ticket, 19, 6, 14, ",");
			String resultString = selectedLabels(ticket, 19, 45, 54, ",");
			boolean homeNonempty,awayNonempty,leagueNonempty,timeNonempty, resultNonempty;
			String[] homeSplit= null, awaySplit= null, leagueSplit= null, timeSplit= null, resultSplit= null;
			boolean homeTwoRow = false,leagueTwoRow = false,timeTwoRow = false, resultTwoRow = false,awayTwoRow = false;
			homeNonempty = homeString != null && homeString.length()>0;
			awayNonempty = awayString != null && awayString.length()>0;
			leagueNonempty = leagueString != null && leagueString.length()>0;
			timeNonempty = timeString != null && timeString.length()>0;
			resultNonempty = resultString != null && resultString.length()>0;
			// up to two comma-separated values are shown on separate lines; more than two show only the first two
			if (homeString.contains(",")) {
				homeSplit = homeString.split(",");
				homeTwoRow = homeSplit.length>2;
				if(!homeTwoRow){
					homeString = homeString.replace(",", "\n");
				}
			}
			if (awayString.contains(",")){
				awaySplit = awayString.split(",");
				awayTwoRow = awaySplit.length>2;
				if(!awayTwoRow){
					awayString = awayString.replace(",", "\n");
				}
			}
			if(leagueString.contains(",")){
				leagueSplit = leagueString.split(",");
				leagueTwoRow = leagueSplit.length>2;
				if(!leagueTwoRow){
					leagueString = leagueString.replace(",", "\n");
				}
			}
			if (timeString.contains(",")){
				timeSplit = timeString.split(",");
				timeTwoRow = timeSplit.length>2;
				if(!timeTwoRow){
					timeString = timeString.replace(",", "\n");
				}
			}
			if (resultString.contains(",")){
				resultSplit = resultString.split(",");
				resultTwoRow = resultSplit.length>2;
				if(!resultTwoRow){
					resultString = resultString.replace(",", "\n");
				}
			}
			// A cell with more than two picks shows its more marker and only the first two labels:
			// "a,b,c" shows a and b on two lines, while "a,b" shows both with no marker.
			lc.winMoreView.setVisibility(homeTwoRow?View.VISIBLE:View.GONE);
			lc.letMoreView.setVisibility(awayTwoRow?View.VISIBLE:View.GONE);
			lc.matchMoreView.setVisibility(leagueTwoRow?View.VISIBLE:View.GONE);
			lc.goalsMoreView.setVisibility(timeTwoRow?View.VISIBLE:View.GONE);
			lc.halfMoreView.setVisibility(resultTwoRow?View.VISIBLE:View.GONE);
			
			homeString = homeNonempty?(homeTwoRow?homeSplit[0]+"\n"+homeSplit[1]:homeString):"";
			awayString = awayNonempty?(awayTwoRow?awaySplit[0]+"\n"+awaySplit[1]:awayString):"";
			leagueString = leagueNonempty?(leagueTwoRow?leagueSplit[0]+"\n"+leagueSplit[1]:leagueString):"";
			timeString = timeNonempty?(timeTwoRow?timeSplit[0]+"\n"+timeSplit[1]:timeString):"";
			resultString = resultNonempty?(resultTwoRow?resultSplit[0]+"\n"+resultSplit[1]:resultString):"";
			lc.winTextView.setText(homeString);
			lc.letTextView.setText(awayString);
			lc.fenchaTextView.setText(leagueString);
			lc.scrollTextView.setText(timeString);
			lc.halfAllTextView.setText(resultString);
			lc.winTextView.setTextColor(homeNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			lc.letTextView.setTextColor(awayNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			lc.fenchaTextView.setTextColor(leagueNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			lc.scrollTextView.setTextColor(timeNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			lc.halfAllTextView.setTextColor(resultNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			lc.winTipView.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			lc.letTipView.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			lc.fenchaTipView.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			lc.scrollTipView.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			lc.halfAllTipView.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			lc.winTipView.setVisibility(!homeNonempty?View.VISIBLE:View.GONE);
			lc.letTipView.setVisibility(!awayNonempty?View.VISIBLE:View.GONE);
			lc.fenchaTipView.setVisibility(!leagueNonempty?View.VISIBLE:View.GONE);
			lc.scrollTipView.setVisibility(!timeNonempty?View.VISIBLE:View.GONE);
			lc.halfAllTipView.setVisibility(!resultNonempty?View.VISIBLE:View.GONE);
			lc.winLayout.setBackgroundResource(getItemBackground(homeNonempty,ticket.valid));
			lc.letLayout.setBackgroundResource(getItemBackground(awayNonempty,ticket.valid));
			lc.fenchaLayout.setBackgroundResource(getItemBackground(leagueNonempty,ticket.valid));
			lc.scrollLayout.setBackgroundResource(getItemBackground(timeNonempty,ticket.valid));
			lc.halfAllLayout.setBackgroundResource(getItemBackground(resultNonempty,ticket.valid));
			
			// all three values "-": the first cell is not on offer and gets disabled
			if(ticket.getCodeArray()[0].equals("-")&&ticket.getCodeArray()[1].equals("-")&&ticket.getCodeArray()[2].equals("-")){
				lc.winTextView.setTextColor(getColorRes(R.color.text_enable));
				lc.winTipView.setTextColor(getColorRes(R.color.text_enable));
				lc.winTipView.setVisibility(View.VISIBLE);
				lc.winLayout.setEnabled(false);
			}else{
				lc.winLayout.setEnabled(true);
				lc.winTipView.setTextColor(getColorRes(R.color.beidan_item_tv_color));
				lc.winTipView.setVisibility(!homeNonempty?View.VISIBLE:View.GONE);
				lc.winTextView.setTextColor(homeNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			}
			
		}
	}


    ShareHelper sortHeader;
    ArrayList<BetOption> leftOptions;
    EventCallback playTypeCallback;

    /**
     * Handles the pass button, clear, confirm and the left button. Where the category limit fails,
     * a toast names that limit.
     */
    @Override
	public void onClick(View v) {
		if(v.equals(chuanFaButton)){
            // isSelectionWithinLimit restricts only type 19, so every other type opens the pass
            // dialog directly.
            if (isSelectionWithinLimit()) {
                showSelectionPopup();
                return;
            }
            if (getPlayCategory() == 59) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u6700\u591a\u53ea\u80fd\u8bbe7\u80c6");
                return;
            }
            if (getPlayCategory() == 57) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u5305\u542b\u603b\u8fdb\u7403\u73a9\u6cd5\u6700\u591a\u53ea\u80fd\u8bbe5\u80c6");
                return;
            }
            if (getPlayCategory() == 58) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u5305\u542b\u534a\u573a\u80dc\u5e73\u8d1f\u548c\u6bd4\u5206\u73a9\u6cd5\u6700\u591a\u53ea\u80fd\u8bbe3\u80c6");
                return;
            }
            return;
        }
        // Clear also drops the saved selection for this play type.
        if(v.equals(clearButton)) {
            resetSelections();
            BaseActivity.clearPendingTask("201", "", this.playType);
            if (startIdleTimer() <= 0) {
                confirmButton.setEnabled(false);
                return;
            } else {
                confirmButton.setEnabled(true);
                return;
            }
        }
        // Confirm. In parlay mode a confirmed pass type is required; without one, the pass dialog
        // opens if its button is enabled, fewer than two counted tickets show the alarm, and
        // otherwise checkBetLimit explains. Single mode needs a non-zero count.
        if(v.equals(confirmButton)){
            boolean canProceed = true;
            if (isSelectionWithinLimit()) {
                if (this.playType > 0) {
                    boolean hasOptions = false;
                    if (getMatchOptions().size() > 0) {
                        hasOptions = true;
                    }
                    int selectCount = 0;
                    int index = 0;

                    while (index < getMatchOptions().size()) {
                        if (getMatchOptions().get(index).isEnabled())
                            selectCount++;
                        index++;
                    }

                    if (selectCount == 0 || false == hasOptions) {
                        canProceed = false;

                        if (chuanFaButton.isEnabled()) {
                            showSelectionPopup();
                        } else if (startIdleTimer() < 2) {
                            showAlarmDialog(3);
                        } else {
                            checkBetLimit();
                        }
                    }
                } else {
                    if (countView.getText().toString().equals("0")) {
                        canProceed = false;
                        showLongToast("");
                    }
                }

                if (canProceed) {
                    // Normal betting allows up to 10000 bets. The picks are saved unless already
                    // saved, the ticket screen opens with the count, picks and pass types, and
                    // copy mode closes this screen.
                    if (!hasLoggedIn) {
                        int count = Integer.parseInt(countView.getText().toString());

                        if (count <= 10000) {
                            if (!pendingSaved) {
                                submitWithOrder("201", playType, getFilteredMatches(), true);
                            }

                            Intent intent = JingcaiQRActivity.createIntent(this,
                                    Integer.parseInt(countView.getText().toString()),
                                    getFilteredMatches(), getSelectedMatchNames(),
                                    systemTimes, playType, isChecked(), hemaiMode);

                            startActivityForResult(intent, 1);

                            if (isChecked()) {
                                finish();
                            }
                        } else {
                            showLongToast("\u6bcf\u6ce8\u65b9\u6848\u4e0d\u80fd\u8d85\u8fc72\u4e07\u5143");
                        }

                        return;
                    }

                    // Forecast: the amount is the count times 2 and the content is encoded with a
                    // code per play type. The remark gets a prefix, the date and the nick tag
                    // before the command is sent with the earliest match time.
                    int count = Integer.parseInt(countView.getText().toString());
                    int amount = count * 2;
                    String s = "";

                    // Codes exist for 1, 2, 3, 4 and 15; other play types send an empty code.
                    if (LotteryUtils.abs(playType) == 1) {
                        s = "22";
                    } else if (LotteryUtils.abs(playType) == 2) {
                        s = "23";
                    } else if (LotteryUtils.abs(playType) == 3) {
                        s = "24";
                    } else if (LotteryUtils.abs(playType) == 4) {
                        s = "25";
                    } else if (LotteryUtils.abs(playType) == 15) {
                        s = "49";
                    }

                    String content = QueryEncoder.buildEntryWithFlags(s, getSelectedMatchNames(), getFilteredMatches(),
                            String.valueOf(count), String.valueOf(amount), "1", "0", hasLoggedIn,
                            LotteryUtils.abs(playType), true);

                    remark = commentInput.getText().toString();

                    String nickTag = " #" + CaiboApp.getInstance().getCurrentAccount().nickName + "";

                    String string2 = "";

                    if (LotteryUtils.abs(playType) == 1) {
                        string2 = "";
                    } else if (LotteryUtils.abs(playType) == 15) {
                        string2 = "";
                    } else if (LotteryUtils.abs(playType) == 2) {
                        string2 = "";
                    } else if (LotteryUtils.abs(playType) == 3) {
                        string2 = "";
                    } else if (LotteryUtils.abs(playType) == 4) {
                        string2 = "";
                    }

                    if (remark != null) {
                        remark = string2 + LotteryUtils.splitDateWeekday(systemTimes)[0] + "" + nickTag + remark;
                    } else {
                        remark = string2 + LotteryUtils.splitDateWeekday(systemTimes)[0] + "" + nickTag;
                    }

                    String userId = CaiboApp.getInstance().getCurrentAccount().userId;

                    RequestSender.getInstance().sendCommand(
                            LotteryUtils.splitDateWeekday(systemTimes)[0], userId,
                            null, s, content, "" + remark, getDataCallback(), getEarliestMatchTime());

                    showProgress(this, "\u9884\u6d4b\u53d1\u9001\u4e2d,\u8bf7\u7a0d\u540e......");
                } else {
                    return;
                }
            } else if (getPlayCategory() == 59) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u6700\u591a\u53ea\u80fd\u8bbe7\u80c6");
                return;
            } else if (getPlayCategory() == 57) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u5305\u542b\u603b\u8fdb\u7403\u73a9\u6cd5\u6700\u591a\u53ea\u80fd\u8bbe5\u80c6");
                return;
            } else if (getPlayCategory() == 58) {
                showLongToast("\u7ade\u5f69\u6df7\u5408\u8fc7\u5173\u5305\u542b\u534a\u573a\u80dc\u5e73\u8d1f\u548c\u6bd4\u5206\u73a9\u6cd5\u6700\u591a\u53ea\u80fd\u8bbe3\u80c6");
                return;
            } else {
                return;
            }
        }else if(v.equals(layout.leftButton)){
			finish();
			return;
		}
	}

	/**
	 * Sets up views, tables, filters and dialogs, then starts the first list load through
	 * setPlayType. tabItems must be filled before that call, because setPlayType clears tab 1.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.jingcainew);

        // Copy mode comes from the ischaodan extra and must be known before the play type is
        // chosen.
        setChecked(getIntent().getExtras().getBoolean("ischaodan"));

        this.leftOptions = ScoreRules.optionsFor((byte) 2);
        this.centerOptions = ScoreRules.optionsFor((byte) 3);
        this.drawItems = ScoreRules.optionsFor((byte) 4);

        // selectionMap holds four flags per play type; the single types have only the last one
        // set.
        selectionMap.put((byte) 1, new boolean[]{true, true, true, true});
        selectionMap.put((byte) 15, new boolean[]{true, false, false, true});
        selectionMap.put((byte) 2, new boolean[]{true, false, false, true});
        selectionMap.put((byte) 3, new boolean[]{true, false, false, true});
        selectionMap.put((byte) 4, new boolean[]{true, false, false, true});
        selectionMap.put((byte) 16, new boolean[]{true, true, true, true});
        selectionMap.put((byte) 19, new boolean[]{true, false, false, true});
        selectionMap.put((byte) 17, new boolean[]{true, false, false, true});

        selectionMap.put((byte) -1, new boolean[]{false, false, false, true});
        selectionMap.put((byte) -15, new boolean[]{false, false, false, true});
        selectionMap.put((byte) -2, new boolean[]{false, false, false, true});
        selectionMap.put((byte) -3, new boolean[]{false, false, false, true});
        selectionMap.put((byte) -4, new boolean[]{false, false, false, true});

        // The calculator is shared; its handler is replaced here and cleared in onDestroy.
        this.cacheClient = BettingCalculator.getInstance();
        BettingCalculator client = this.cacheClient;

        if (dataLoader == null) {
            dataLoader = new CalculateTotalHandler(this);
        }

        client.handler = dataLoader;

        expandableList = (ExpandableListView) findViewById(R.id.jczq_lv);
        expandableList.setCacheColorHint(0);

        chuanFaButton = (Button) findViewById(R.id.jclottery_chuanfa);
        totalText = (TextView) findViewById(R.id.jclottery_tv_money);
        countView = (TextView) findViewById(R.id.jclottery_tv_zhu);
        clearButton = (Button) findViewById(R.id.jclottery_clear);
        confirmButton = (Button) findViewById(R.id.jclottery_selOK);
        predictLayout = (LinearLayout) findViewById(R.id.jczq_yucelinear);
        commentInput = (EditText) findViewById(R.id.jczq_yuceedit);
        hintView = (TextView) findViewById(R.id.jclottery_tv_zhulabel);
        bottomBar = (LinearLayout) findViewById(R.id.jc_nodata);

        adapter = new JingcaiZuQiuAdapter(this, this);
        sortHeader = new ShareHelper(matchListener);

        // playType has not been read yet and still holds its default 0 here, so the header is
        // created. loadMatchData uses headerView without a null check, so moving the prefs read
        // above this could leave it null.
        if (playType != 16 && playType != 1 && playType != -1) {
            headerView = getLayoutInflater().inflate(R.layout.sorthead, null);
            expandableList.addHeaderView(headerView);
            CheckBox[] sortBoxes = new CheckBox[3];
            LinearLayout[] sortLayouts = new LinearLayout[3];
            sortBoxes[0] = (CheckBox) headerView.findViewById(R.id.sorthead_cb_id);
            sortBoxes[1] = (CheckBox) headerView.findViewById(R.id.sorthead_cb_average);
            sortBoxes[2] = (CheckBox) headerView.findViewById(R.id.sorthead_cb_difvalue);

            sortLayouts[0] = (LinearLayout) headerView.findViewById(R.id.sorthead_lin_id);
            sortLayouts[1] = (LinearLayout) headerView.findViewById(R.id.sorthead_lin_average);
            sortLayouts[2] = (LinearLayout) headerView.findViewById(R.id.sorthead_lin_difvalue);

            for (int index = 0; index < 3; index++) {
                sortLayouts[index].setOnClickListener(new CheckBoxClick(this, sortBoxes, index));
            }

            // The three sort boxes are bound to modes 1, 3 and 2.
            sortHeader.bindCheckBox((MyCheckBox) sortBoxes[0], 1);
            sortHeader.bindCheckBox((MyCheckBox) sortBoxes[1], 3);
            sortHeader.bindCheckBox((MyCheckBox) sortBoxes[2], 2);
        }

        expandableList.setAdapter(adapter);
        setTitleExtraButton(new ActivityRefreshClick(this));
        setRightVisible(false);
        hideLeftButton();
        setSubmitEnabled(false);

        if (!isChecked()) {
            setBackButton(titleLeftClick);
        } else {
            hideBackButton();
        }

        chuanFaButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        WindowManager window = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = window.getDefaultDisplay();
        int displayWidth = display.getWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) expandableList.getLayoutParams();
        // Width used by the slide-menu calculations.
        containerWidth = displayWidth - params.leftMargin - params.rightMargin;

        // The pass dialog works on the same matchOptions list object that refreshSelectionList
        // refills.
        confirmDialog = new ChuanfaDialog2(this,
                new SelectLimitListener(this),
                "\u8fc7\u5173\u65b9\u5f0f\u9009\u62e9",
                getMatchOptions(), (byte) 0);

        // Three odds-range items for tab 0, in the order checkSpfSelection reads them.
        ArrayList<OptionItem> items1 = new ArrayList<OptionItem>();
        items1.add(new OptionItem("", false, 3, 1, chuanfaCallback));
        items1.add(new OptionItem("1.5-2.0", false, 3, 1, chuanfaCallback));
        items1.add(new OptionItem("", false, 3, 1, chuanfaCallback));

        ArrayList<OptionItem> items2 = new ArrayList<OptionItem>();
        // Two pass filter items for tab 2. Both start checked, so checkPassMatchSelection keeps
        // every ticket at first.
        oddsItems = new ArrayList<OptionItem>();
        oddsItems.add(new OptionItem("", true, 3, 1));
        oddsItems.add(new OptionItem("", true, 3, 1));

        ScreeningGroup group1 = new ScreeningGroup("", items1);
        ScreeningGroup group2 = new ScreeningGroup("", items2);
        ScreeningGroup group3 = new ScreeningGroup("", oddsItems);

        group1.setExpanded(false);
        group3.setExpanded(false);
        group2.setExpanded(true);
        tabItems.add(group1);
        tabItems.add(group2);
        tabItems.add(group3);
        // bottomPopup shows all three tabs.
        bottomPopup = new MultiScreeningDialog(this, tabItems, "", chuanfaListener);

        Bundle extras = getIntent().getExtras();
        systemTimes = extras.getString("systemtimes");
        hasLoggedIn = extras.getBoolean("yuce");

        if (hasLoggedIn) {
            predictLayout.setVisibility(View.VISIBLE);
            confirmButton.setText("");
        } else {
            predictLayout.setVisibility(View.GONE);
            confirmButton.setText("");
        }

        // -100 marks that no play type has been saved; onDestroy writes the current one back under
        // the same key.
        byte saved = readByteFromPrefs("jingcaizuqiuremberplaytype");

        // -100 means no play type has been saved yet
        if (saved != -100) {
            playType = saved;
        } else {
            playType = (byte) 16;
        }

        initLogoWait(true);

        if (!isChecked()) {
            // Forecast mode starts at play type 1 whatever was saved.
            if (hasLoggedIn) {
                setPlayType((byte) 1);
            } else {
                setPlayType(playType);
            }
        } else {
            // Copy mode shows a back image button and starts a load only when the handed-over play
            // type is 1 or 2.
            setTitleImageButton(R.drawable.chaodanback, this);
            byte playTypeFromExtra = getIntent().getExtras().getByte("playtype");
            selectedMatches = (ArrayList<BetTicket>) getIntent().getExtras().get("selectedmatch");
            selectedChuanfa = (ArrayList<String>) getIntent().getExtras().get("selectedchuanfa");

            if (playTypeFromExtra == 1) {
                setPlayType((byte) 1);
            } else if (playTypeFromExtra == 2) {
                setPlayType((byte) 2);
            }
        }

        ArrayList<ScreeningGroup> groups = new ArrayList<ScreeningGroup>();
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        ArrayList<OptionItem> items4 = new ArrayList<OptionItem>();

        if (hasLoggedIn) {
            items.add(new OptionItem("", true, 2, 1, playTypeCallback));
            items.add(new OptionItem("", false, 2, 1, playTypeCallback));
            items.add(new OptionItem("", false, 2, 1, playTypeCallback));
            items.add(new OptionItem("", false, 2, 1, playTypeCallback));
        } else {
            // Each play-type item starts checked when matchesByte matches the current play type.
            items.add(new OptionItem("", matchesByte((byte) 16, playType), 6, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 1, playType), 2, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 3, playType), 2, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 4, playType), 2, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 2, playType), 2, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 17, playType), 6, 1, playTypeCallback));
            items.add(new OptionItem("", matchesByte((byte) 19, playType), 6, 1, playTypeCallback));
        }

        // The single and parlay items reflect the sign of the play type.
        items4.add(new OptionItem("", playType <= 0, 2, 1));
        items4.add(new OptionItem("", playType > 0, 2, 3));

        ScreeningGroup playTypeGroup = new ScreeningGroup("", items);
        ScreeningGroup options = new ScreeningGroup("", items4);

        groups.add(playTypeGroup);
        groups.add(options);

        dialog2 = new MultiScreeningDialog(this, groups, "", new SingleMultiModeCallback(this), passTypeCallback);

        if (LotteryUtils.containsInt(LotteryUtils.abs(this.playType), new int[]{})) {
            dialog2.setSecondAdapterEnabled(false);
        }
	}

	@Override
	protected void onDestroy() {
        // References are dropped and the play type is saved, so the next start opens on it.
        this.matchList = null;
        this.pendingNames = null;
        this.matchOptions = null;
        this.adapter = null;
        this.leftOptions = null;
        this.remark = null;
        this.selectedMatches = null;
        this.selectedChuanfa = null;
        this.cacheClient.handler = null;
        this.cacheClient = null;
        SharedPrefsUtil.putInt(this, "jingcaizuqiuremberplaytype", playType);
        super.onDestroy();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Outside copy mode, leaving saves the picks unless they were already saved or forecast
		// mode is on. In copy mode the key never reaches super.onKeyDown.
		if (!isChecked()) {
            if (!pendingSaved && !hasLoggedIn) {
                submitWithOrder("201", playType, getFilteredMatches(), true);
            }
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }

	@Override
	protected void onResume() {
        super.onResume();

        // The alarm notice appears until the pref "key_show_alarm" reads "1". That value is
        // written right after, so later resumes skip the notice.
        if (!"1".equals(SharedPrefsUtil.getString2(this.context, "key_show_alarm"))) {
            showAlarmDialog(1);
        }

        SharedPrefsUtil.putString(this.context, "key_show_alarm", "1");
    }
}
