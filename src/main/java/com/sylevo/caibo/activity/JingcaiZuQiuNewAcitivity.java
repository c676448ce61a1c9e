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

public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity
  implements View.OnClickListener
{
  ArrayList<BetTicket> selectedMatches;
  ArrayList<String> selectedChuanfa;
  ShareHelper sortHelper;
  View headerView;
  public AlertDialog dialog;
  MultiScreeningDialog bottomPopup;
  TextView alarmTipView;
  TextView alarmMessageView;
  Button alarmOkButton;
  LinearLayout alarmTishiLayout;
  ItemViewHolder itemHolder;
  GroupViewHolder groupHolder;
  BettingGameInfo gameInfo;
  int containerWidth;
  MultiScreeningDialog dialog2;
  int pendingCount;
  ChuanfaDialog2 confirmDialog;
  ExpandableListView expandableList;
  Button chuanFaButton;
  Button confirmButton;
  Button clearButton;
  BettingCalculator cacheClient;
  TextView totalText;
  TextView countView;
  TextView hintView;
  boolean hasLoggedIn;
  LinearLayout predictLayout;
  EditText commentInput;
  LinearLayout bottomBar;
  String systemTimes;
  byte playType;
  ArrayList<TicketGroup> matchList;
  ArrayList<String> pendingNames;
  ArrayList<SelectableItem> matchOptions;
  GroupAdapter adapter;
  ArrayList<BetOption> primaryOptions;
  ArrayList<BetOption> secondaryOptions;
  ArrayList<BetOption> extraOptions;
  String selectedIssue;
  private final String offValue = "0";
  private final String onValue = "1";
  private final String maxCountValue = "15";
  int count = 1;
  ArrayList<ScreeningGroup> tabItems = new ArrayList<>();
  int retryCount = 3;
  ArrayList<Integer> selectedIndices = new ArrayList<>();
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
  private BaseMessageCallback dataLoader = null;
  Handler delayHandler = new SelectFirstHandler(this);
  boolean isFirstLoad = true;
  BetCallback chuanfaListener = new ChuanfaSelectionListener(this);
  private View.OnClickListener playTypeClickListener = new SlipOpenClick(this);
  private boolean popupShown = false;
  EventCallback optionCallback = new OptionEventCallback(this);
  View.OnClickListener itemClickListener = new MatchItemClickListener(this);
  BaseMessageCallback requestCallback = new MatchRequestCallback(this);
  Handler delayHandler2 = new RestoreScrollHandler(this);

  static int indexFor(int paramInt)
  {
    return mapIndex(paramInt);
  }

  private static int getItemColor(boolean paramBoolean, BetTicket paramBetTicket)
  {
    return paramBoolean ? -1 : !paramBetTicket.isFlagSet("playvs") ? -7829368 : -16777216;
  }

  private int getItemBackground(boolean paramBoolean1, boolean paramBoolean2)
  {
    int i = R.drawable.beidan_goalsitem_selected_bg;
    if ((this.playType != 1) && (this.playType != -1))
    {
      if (this.playType == 17)
      {
        if ((paramBoolean2) && (paramBoolean1))
          i = R.drawable.bp_control_threetree_jc_child_erxuanyi_dan;
        else if ((!paramBoolean2) && (paramBoolean1))
          i = R.drawable.bp_control_threetree_jc_child_erxuanyi_selected;
        else
          i = R.drawable.bp_control_threetree_jc_child_erxuanyi_normal;
      }
      else if ((this.playType != 3) && (this.playType != -3) && (this.playType != 4) && (this.playType != -4) && (this.playType != 2) && (this.playType != -2) && (this.playType != 16))
      {
        if (this.playType == 19)
        {
          if ((paramBoolean2) && (paramBoolean1))
            i = R.drawable.new_bighuntouseselected_new_dan;
          else if ((!paramBoolean2) && (paramBoolean1))
            i = R.drawable.newbighuntouseselected_new;
          else
            i = R.drawable.bp_jingcai_bighuntou_item;
        }
      }
      else if ((paramBoolean2) && (paramBoolean1))
      {
        i = R.drawable.beidan_goalsitem_selecteddan_bg;
      }
      else if ((paramBoolean2) || (!paramBoolean1))
      {
        i = R.drawable.beidan_goalsitem_normal_bg;
      }
    }
    else
    {
      if ((paramBoolean2) && (paramBoolean1))
        i = R.drawable.new_winorloseselected_new_dan;
      else if ((!paramBoolean2) && (paramBoolean1))
        i = R.drawable.new_winorloseselected_new;
      else
        i = R.drawable.new_winorlosenormal_new;
    }
    return i;
  }

  public static Intent createChaodanIntent(Context paramContext, String paramString, boolean paramBoolean, ArrayList<BetTicket> paramArrayList, ArrayList<String> paramArrayList1, byte paramByte)
  {
    Intent localIntent = new Intent(paramContext, JingcaiZuQiuNewAcitivity.class);
    Bundle localBundle = new Bundle();
    localBundle.putBoolean("yuce", false);
    localBundle.putString("systemtimes", paramString);
    localBundle.putBoolean("ischaodan", paramBoolean);
    localBundle.putSerializable("selectedmatch", paramArrayList);
    localBundle.putSerializable("selectedchuanfa", paramArrayList1);
    localBundle.putByte("playtype", paramByte);
    localIntent.putExtras(localBundle);
    return localIntent;
  }

  public static Intent createIntent(Context paramContext, boolean paramBoolean1, String paramString, boolean paramBoolean2)
  {
    Intent localIntent = new Intent(paramContext, JingcaiZuQiuNewAcitivity.class);
    Bundle localBundle = new Bundle();
    localBundle.putBoolean("yuce", paramBoolean1);
    localBundle.putString("systemtimes", paramString);
    localBundle.putBoolean("ischaodan", false);
    localBundle.putBoolean("ishemai", paramBoolean2);
    localIntent.putExtras(localBundle);
    return localIntent;
  }

  private static BetTicket fillMatch(BetTicket paramBetTicket, String[] paramArrayOfString, boolean paramBoolean)
  {
    paramBetTicket.matchNumber = paramArrayOfString[0];
    paramBetTicket.sequence = paramArrayOfString[1];
    paramBetTicket.extra = paramArrayOfString[2];
    paramBetTicket.label = paramArrayOfString[3];
    paramBetTicket.detail = paramArrayOfString[4];
    paramBetTicket.tag = paramArrayOfString[5];
    paramBetTicket.caption = paramArrayOfString[6];
    paramBetTicket.remark = paramArrayOfString[8];
    if ((paramArrayOfString[10] != null) && (paramArrayOfString[10].length() > 0))
    {
      String[] arrayOfString = paramArrayOfString[10].split(" ");
      if (arrayOfString.length == 3)
      {
        paramBetTicket.hint = arrayOfString[0];
        paramBetTicket.bonusText = arrayOfString[1];
        paramBetTicket.stakeText = arrayOfString[2];
      }
    }
    paramBetTicket.selection = paramArrayOfString[11];
    paramBetTicket.rawData = paramArrayOfString[12];
    paramBetTicket.timeLimit = paramArrayOfString[14];
    paramBetTicket.summary = paramArrayOfString[15];
    String[] arrayOfString1 = paramArrayOfString[17].split("-");
    paramBetTicket.codes = new String[] { "", "" };
    if (arrayOfString1.length >= 2)
    {
      paramBetTicket.codes[0] = arrayOfString1[0];
      paramBetTicket.codes[1] = arrayOfString1[1];
    }
    paramBetTicket.resultText = paramArrayOfString[18];
    paramBetTicket.statusText = paramArrayOfString[19];
    if (paramArrayOfString.length > 20)
      paramBetTicket.memo = paramArrayOfString[20];
    if (paramArrayOfString.length > 21)
      paramBetTicket.note = paramArrayOfString[21];
    if (paramArrayOfString.length > 22)
      paramBetTicket.extraNote = paramArrayOfString[22];
    if (paramArrayOfString.length > 23)
      paramBetTicket.trailingText = paramArrayOfString[23].trim();
    paramBetTicket.loaded = paramBoolean;
    return paramBetTicket;
  }

  static String optionTextFor(int paramInt, BetTicket paramBetTicket)
  {
    return getBetOption(paramInt, paramBetTicket).isSelected() ? getBetOption(paramInt, paramBetTicket).getText() : "";
  }

  private void setPlayType(byte _playType)
  {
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

    this.playType = _playType;
    this.tabItems.get(1).getItems().clear();
    if (_playType < 0)
      this.chuanFaButton.setVisibility(8);
    else
      this.chuanFaButton.setVisibility(0);
    resetSelections();
    setPendingTask("201", "", this.playType);
    setCacheKey("201", "", this.playType);
    showLogoWait();

    String name = _playType > 0 ? "gg" : "";
    this.needsRefresh = true;
    this.requestManager.addRequest(getClass().getName(), RequestBuilder.buildMatchListRequest(getDataCallback(), ClientConfig.getConfig(), LotteryUtils.abs(_playType), "", "-", LotteryUtils.splitDateWeekday(this.systemTimes)[0] + "@" + getCacheString(), name));

    if (!isChecked())
      setupMenuPopup();
  }

  private void refreshMatchItem(int paramInt, boolean aboutFinished)
  {
    this.pendingSaved = false;
    int localInt = startIdleTimer();
    if (aboutFinished)
    {
      int valid = this.adapter.groups.get(paramInt).countValid();
      GroupAdapter localGroupAdapter = this.adapter;
      TicketGroup localTicketGroup = localGroupAdapter.groups.get(paramInt);
      if (localTicketGroup.checked)
        localTicketGroup.setGroupTime(valid + "/" + localTicketGroup.getTicketCount());
      localGroupAdapter.notifyDataSetChanged();
    }

    int i;
    if (localInt < 5)
      i = 1;
    else
      i = 0;

    if (this.playType >= 0)
    {
      String localObject = localInt > 1 ? localInt + "" : "";
      int found = 0;
      for (int k = 0; (k < getMatchOptions().size()) && (i != 0); k++)
      {
        SelectableItem localSelectableItem = getMatchOptions().get(k);
        if (localSelectableItem.getTitle().equals(localObject))
        {
          localSelectableItem.setSelected(true);
          localSelectableItem.setEnabled(true);
          found = 1;
        }
      }
      if ((i != 0) && (found != 0))
      {
        submitTicket();
      }
      else if (localInt == 0)
      {
        setCountText(0);
      }
      else
      {
        this.countView.setText(String.valueOf(localInt));
        this.totalText.setText("0");
        this.hintView.setText("");
      }
    }
  }

  private static void setLayoutEnabledColors(FrameLayout paramFrameLayout, boolean paramBoolean, int paramInt1, int paramInt2)
  {
    paramFrameLayout.setEnabled(paramBoolean);
    if (!paramBoolean)
    {
      ((TextView)paramFrameLayout.getChildAt(1)).setTextColor(paramInt2);
      return;
    }
    ((TextView)paramFrameLayout.getChildAt(1)).setTextColor(paramInt1);
  }

  private void updateLayoutStyle(FrameLayout paramFrameLayout, boolean compatible, BetOption paramOption)
  {
    TextView localTextView = (TextView)paramFrameLayout.getChildAt(0);
    int j;
    if (paramOption.isSelected())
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
    localTextView.setTextColor(j);
    int i;
    if (paramOption.isSelected())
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
    paramFrameLayout.setBackgroundResource(i);
  }

  static void showImage(ImageView paramImageView, String paramString, boolean paramBoolean)
  {
    bindImage(paramImageView, paramString, paramBoolean);
  }

  private void updateTextStyle(TextView paramTextView, boolean compatible, BetOption paramOption)
  {
    int j;
    if (paramOption.isSelected())
    {
      if (compatible)
        j = getColorRes(R.color.white);
      else
        j = getColorRes(R.color.red);
    }
    else
      j = getColorRes(R.color.gray);
    paramTextView.setTextColor(j);
  }

  private void updateRowBadges(BetTicket paramBetTicket, ItemViewHolder paramItemViewHolder)
  {
    if (!LotteryUtils.containsInt(LotteryUtils.abs(this.playType), new int[0]))
    {
      paramItemViewHolder.selectionText.setVisibility(8);
      paramItemViewHolder.emptyBadge.setVisibility(8);
      if (paramBetTicket.getSelectionName().trim().equals("0"))
      {
        paramItemViewHolder.selectionText.setText("");
        if (paramBetTicket.getIssue().equals(""))
          paramItemViewHolder.emptyBadge.setVisibility(0);
        else
          paramItemViewHolder.emptyBadge.setVisibility(8);
      }
      else
      {
        paramItemViewHolder.selectionText.setVisibility(0);
        paramItemViewHolder.selectionText.setText(paramBetTicket.getSelectionName());
        paramItemViewHolder.selectionText.setBackgroundColor(getResources().getColor(R.color.trans));
      }
    }
  }

  private void loadMatchData(BettingGameInfo paramBettingGameInfo, int paramInt)
  {
    getSelectedMatches2().clear();
    getSelectedMatches().clear();
    if ((paramInt == LotteryUtils.abs(this.playType)) && (LotteryUtils.containsInt(LotteryUtils.abs(this.playType), new int[0])))
    {
      for (int i = 0; i < paramBettingGameInfo.matches.size(); i++)
      {
        BetTicket localBetTicket = new BetTicket();
        String line = paramBettingGameInfo.matches.get(i);
        if (line.equals(""))
        {
          // an empty record means the list could not be loaded; ask again a limited number of times
          if (this.retryCount > 0)
          {
            setPlayType(this.playType);
            this.retryCount--;
          }
          break;
        }
        String[] fields = line.split("");
        fillMatch(localBetTicket, fields, true);
        localBetTicket.playType = LotteryUtils.abs(this.playType);
        if (!getSelectedMatches2().contains(localBetTicket.sequence))
          getSelectedMatches2().add(localBetTicket.sequence);
        String[] odds = fields[9].split(" ");
        localBetTicket.firstOdds = odds[0];
        localBetTicket.secondOdds = odds[1];
        localBetTicket.thirdOdds = odds[2];
        addMatch(localBetTicket);
      }
    }
    else if ((paramInt == LotteryUtils.abs(this.playType)) && (LotteryUtils.abs(this.playType) == 2))
    {
      for (int i = 0; i < paramBettingGameInfo.matches.size(); i++)
      {
        BetTicket localBetTicket = new BetTicket();
        String line = paramBettingGameInfo.matches.get(i);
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
        fillMatch(localBetTicket, fields, true);
        localBetTicket.playType = LotteryUtils.abs(this.playType);
        if (!getSelectedMatches2().contains(localBetTicket.sequence))
          getSelectedMatches2().add(localBetTicket.sequence);
        localBetTicket.oddsText = fields[9];
        addMatch(localBetTicket);
      }
    }
    else if ((paramInt == LotteryUtils.abs(this.playType)) && (LotteryUtils.abs(this.playType) == 3))
    {
      for (int i = 0; i < paramBettingGameInfo.matches.size(); i++)
      {
        BetTicket localBetTicket = new BetTicket();
        String line = paramBettingGameInfo.matches.get(i);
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
        fillMatch(localBetTicket, fields, true);
        localBetTicket.playType = LotteryUtils.abs(this.playType);
        if (!getSelectedMatches2().contains(localBetTicket.sequence))
          getSelectedMatches2().add(localBetTicket.sequence);
        localBetTicket.oddsText = fields[9];
        addMatch(localBetTicket);
      }
    }
    else if ((paramInt == LotteryUtils.abs(this.playType)) && (LotteryUtils.abs(this.playType) == 4))
    {
      for (int i = 0; i < paramBettingGameInfo.matches.size(); i++)
      {
        BetTicket localBetTicket = new BetTicket();
        String line = paramBettingGameInfo.matches.get(i);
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
        fillMatch(localBetTicket, fields, true);
        localBetTicket.playType = LotteryUtils.abs(this.playType);
        if (!getSelectedMatches2().contains(localBetTicket.sequence))
          getSelectedMatches2().add(localBetTicket.sequence);
        localBetTicket.oddsText = fields[9];
        addMatch(localBetTicket);
      }
    }
    else if ((paramInt == LotteryUtils.abs(this.playType)) && ((LotteryUtils.abs(this.playType) == 16) || (LotteryUtils.abs(this.playType) == 17)))
    {
      for (int i = 0; i < paramBettingGameInfo.matches.size(); i++)
      {
        BetTicket localBetTicket = new BetTicket();
        String line = paramBettingGameInfo.matches.get(i);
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
        fillMatch(localBetTicket, fields, true);
        localBetTicket.playType = LotteryUtils.abs(this.playType);
        if (!getSelectedMatches2().contains(localBetTicket.sequence))
          getSelectedMatches2().add(localBetTicket.sequence);
        localBetTicket.oddsText = fields[9];
        addMatch(localBetTicket);
      }
    }
    else if ((paramInt == LotteryUtils.abs(this.playType)) && (LotteryUtils.abs(this.playType) == 19))
    {
      for (int i = 0; i < paramBettingGameInfo.matches.size(); i++)
      {
        BetTicket localBetTicket = new BetTicket();
        String line = paramBettingGameInfo.matches.get(i);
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
        fillMatch(localBetTicket, fields, true);
        localBetTicket.playType = LotteryUtils.abs(this.playType);
        if (!getSelectedMatches2().contains(localBetTicket.sequence))
          getSelectedMatches2().add(localBetTicket.sequence);
        localBetTicket.oddsText = fields[9];
        addMatch(localBetTicket);
      }
    }

    this.needsRefresh = false;
    if (isChecked())
    {
      for (int k = 0; k < getSelectedMatches().size(); k++)
      {
        TicketGroup localTicketGroup = getSelectedMatches().get(k);
        for (int i1 = 0; i1 < localTicketGroup.getTicketCount(); i1++)
          mergeMatchState(localTicketGroup.getTicket(i1), this.selectedMatches);
      }
      refreshSelectionList();
      for (int m = 0; m < getMatchOptions().size(); m++)
      {
        SelectableItem localSelectableItem = getMatchOptions().get(m);
        if (this.selectedChuanfa != null)
        {
          for (int n = 0; n < this.selectedChuanfa.size(); n++)
          {
            if (this.selectedChuanfa.get(n).equals(localSelectableItem.getTitle()))
            {
              localSelectableItem.setSelected(true);
              localSelectableItem.setEnabled(true);
            }
          }
        }
      }
      submitTicket();
    }
    else if (hasSelectionData() && !this.hasLoggedIn)
    {
      ArrayList localArrayList = (ArrayList)this.pendingTask.getItems();
      int restored = 0;
      for (int i3 = 0; i3 < getSelectedMatches().size(); i3++)
      {
        TicketGroup localTicketGroup1 = getSelectedMatches().get(i3);
        for (int i4 = 0; i4 < localTicketGroup1.getTicketCount(); i4++)
        {
          if (mergeMatchState(localTicketGroup1.getTicket(i4), localArrayList))
            restored++;
        }
      }
      refreshSelectionList();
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
      if ((restored < localArrayList.size()) && (restored >= 0))
        showLongToast("未能全部恢复");
    }

    // two header groups are put in front of the match groups
    if (getSelectedMatches().size() != 0)
    {
      TicketGroup firstGroup = getSelectedMatches().get(0);
      for (int j = 0; j < 2; j++)
      {
        TicketGroup headerGroup = new TicketGroup();
        headerGroup.checked = false;
        headerGroup.dateText = firstGroup.dateText;
        headerGroup.weekText = firstGroup.weekText;
        headerGroup.titleText = firstGroup.titleText;
        headerGroup.setPeriod(-j - 1);
        getSelectedMatches().add(0, headerGroup);
      }
    }

    if (hasValidSelection())
    {
      this.headerView.findViewById(R.id.sorthead_lin_parent).setVisibility(0);
      this.sortHelper.select(1);
      this.count = 1;
    }
    else
    {
      this.headerView.findViewById(R.id.sorthead_lin_parent).setVisibility(8);
    }
    refreshMatchList();
    expandFirstOpenGroup(0);
    if (this.adapter.getGroupCount() >= 3)
    {
      for (int j = 2; j < getSelectedMatches().size(); j++)
      {
        TicketGroup localTicketGroup2 = getSelectedMatches().get(j);
        for (int k = 0; k < localTicketGroup2.getTicketCount(); k++)
        {
          if (localTicketGroup2.getTicket(k).isFlagSet("playvs"))
          {
            this.expandableList.setSelectedChild(j, k, true);
            return;
          }
        }
      }
    }
  }

  static void showFirstPage(JingcaiZuQiuNewAcitivity paramActivity)
  {
    paramActivity.showPage(0);
  }

  static void switchPlayType(JingcaiZuQiuNewAcitivity paramActivity, byte paramByte)
  {
    paramActivity.setPlayType(paramByte);
  }

  static void requestMatches(JingcaiZuQiuNewAcitivity paramActivity, byte paramByte, String paramString)
  {
    paramActivity.requestSent = true;
    String name = paramByte < 0 ? "" : "gg";
    paramActivity.requestManager.addRequest(paramActivity.getClass().getName(), RequestBuilder.buildMatchListRequest(paramActivity.requestCallback, ClientConfig.getConfig(), LotteryUtils.abs(paramByte), "-", "-", paramString, name));
  }

  static void updateCountText(JingcaiZuQiuNewAcitivity paramActivity, int paramInt)
  {
    paramActivity.setCountText(paramInt);
  }
}
