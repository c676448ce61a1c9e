/*
 * Lets the user mark win, draw and lose picks on a list of matches, for either a fourteen-match
 * play (playType 14) or a nine-match play (playType 9), and then counts bets and sends the picks
 * on. onCreate reads the launch extras and sends an issue-list request. onResult handles the reply
 * coded 1585 by filling the issue picker and calling loadIssue, whose request comes back under
 * code 1555 with the match list stored in matchData. startIdleTimer is the central recount: it
 * derives selectedCount, specialCount and the bet count from the flags in matchData and sets the
 * confirm button, while updateTitle reads saleState, issueNumber and the tip strings. When
 * isShenfu is set, confirm posts the picks with a typed text instead of opening the confirm
 * screen.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.lottery.bet.MatrixReply;
import com.sylevo.lottery.bet.TextInfo;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.SfcBean;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.CodeRequest;
import com.sylevo.lottery.response.RoomInfoRequest;
import com.sylevo.response.LotteryIssueResponse;
import com.sylevo.betting.BettingCalculator;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.QueryEncoder;
import com.sylevo.protocol.RequestDispatcher;
import com.zentarex.control.BetCallback;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.transaction.EventCallback;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;

import java.util.ArrayList;
import java.util.List;

public class ShengfuRenJiuActivity extends ZucaiLotteryActivity implements View.OnClickListener {
    /**
     * Either 14 or 9, taken from the sfTypeExtra extra; it is both the mode switch and the exact
     * number of picked matches needed before any bet is counted.
     */
    int playType;
    String issueNumber;
    boolean buyable;
    /**
     * Together with buyable, lets the confirm button be enabled while saleState is not 1 (see
     * startIdleTimer).
     */
    boolean pendingBuy;
    boolean isShenfu;
    /**
     * State of the current issue, changed through setSaleState; 1 is the only value that shows the
     * end time and lets confirm proceed.
     */
    int saleState;
    String predictText;
    /**
     * Matches with at least one outcome picked, recomputed by startIdleTimer.
     */
    int selectedCount;
    /**
     * Picked matches whose anySelected flag is also set.
     */
    int specialCount;
    MultiScreeningDialog pickerDialog;
    ArrayList<ScreeningGroup> groups;
    /**
     * winTip and loseTip are date-time strings copied from the chosen issue's TextInfo in
     * loadIssue and reformatted by formatIssueKey for the end-time label.
     */
    private String winTip;
    private String hintText;
    private String loseTip;
    MatrixReply matchData;
    FirstRowAdapter adapter;
    Button confirmButton;
    Button clearButton;
    Button shareButton;
    TextView betLabelText;
    TextView moneyText;
    TextView betCountText;
    TextView endTimeText;
    LinearLayout predictLayout;
    EditText predictEdit;
    ListView listView;
    LinearLayout noDataLayout;
    LinearLayout titleBarLayout;
    View rootView;
    /**
     * Issue list from the 1585 reply; loadIssue searches it by title.
     */
    ArrayList<TextInfo> roundOptions;
    BettingCalculator networkManager;
    Handler uiHandler;
    boolean loading;
    int contentWidth;
    BetCallback changeListener;
    EventCallback resultListener;
    /**
     * Bundle keys shared by the two intent builders, onCreate and restoreSelections.
     */
    static String shenfuExtra = "shenfu";
    static String sfTypeExtra = "sftype";
    static String issueExtra = "issukeys";
    static String lotteryTypeExtra = "caizhongtype";
    static String chaodanExtra = "ischaodan";
    static String shengfuCaiExtra = "shengfucai";

    private BaseMessageCallback taskCallback;
    /**
     * Passed as the mode byte to every saveOrder call here.
     */
    public static byte mode = 1;

    public static byte getMode() {
        return mode;
    }

  /**
   * The defaults leave nothing buyable or picked, and saleState starts at 3, which is not the
   * on-sale value 1.
   */
  public ShengfuRenJiuActivity()
  {
    selectedCount = 0;
    specialCount = 0;
    taskCallback = null;
    isShenfu = false;
    saleState = 3;
    groups = new ArrayList<ScreeningGroup>();
    pendingBuy = false;
    issueNumber = "";
    winTip = "";
    hintText = "";
    loseTip = "";
    // The callbacks and the handler are given this activity so they can call back into it.
    changeListener = new ShengfuRenJiuUpdateCallback(this);
    roundOptions = new ArrayList<TextInfo>();
    uiHandler = new ShengfuRenJiuDelayHandler(this);
    loading = false;
    predictText = "";
    resultListener = new ShengfuRenJiuBooleanCallback(this);
  }

  /**
   * Clears every outcome flag on each loaded match, then zeroes both counters, shows zero bets and
   * disables confirm. It expects matchData.items to be set.
   */
  final void resetSelection()
  {
    int i = matchData.items.size();
    int j = 0;
    while (true)
    {
      // The clean-up runs once j passes the last index, so an empty list goes straight to it.
      if (j >= i)
      {
        specialCount = 0;
        selectedCount = 0;
        updateBetInfo(0);
        updateTitle();
        confirmButton.setEnabled(false);
        adapter.notifyDataSetChanged();
        return;
      }
      SfcBean match = matchData.items.get(j);
      match.winSelected = false;
      match.loseSelected = false;
      match.drawSelected = false;
      match.anySelected = false;
      j++;
    }
  }

  /**
   * Saves the picks unless they are already saved, then opens the confirm screen. The bet count is
   * read back from betCountText, so that field must hold a plain integer, as written by
   * updateBetInfo or startIdleTimer.
   */
  private void goToConfirm()
  {
	  // Outside copy mode the issue comes from the picker; if several items were selected, the
	  // last one in the first group wins.
	  if (!isChecked()){
		  ScreeningGroup group = groups.get(0);
		  for(int k=0;k<group.getItems().size();k++){
			  OptionItem item = group.getItems().get(k);
			  if(item.isSelected())
				  issueNumber=item.getName();
		  }
	  }
	  
    if (!pendingSaved)
      saveOrder(getLotteryId(), this.issueNumber, mode, getSelectedMatches(), true);
    Intent intent = ShiSiChangQRActivity.buildIntent(this, this.matchData, this.issueNumber, this.playType, Integer.parseInt(betCountText.getText().toString()), isChecked(), hemaiMode);
    startActivityForResult(intent, 1);
    // In copy mode this screen closes once the confirm screen has been launched.
    if (isChecked())
      finish();
  }

  /**
   * Builds the copy-mode launch: isShenfu off, and the earlier picks passed as a serialized
   * MatrixReply that restoreSelections reads back by position.
   */
  public static Intent createMatchIntent(Context context, int playType, String issue, String lotteryType, boolean isChaodan, MatrixReply reply)
  {
    Intent intent = new Intent(context, ShengfuRenJiuActivity.class);
    Bundle bundle = new Bundle();
    bundle.putBoolean(shenfuExtra, false);
    bundle.putInt(sfTypeExtra, playType);
    bundle.putString(issueExtra, issue);
    bundle.putString(lotteryTypeExtra, lotteryType);
    bundle.putBoolean(chaodanExtra, isChaodan);
    bundle.putSerializable(shengfuCaiExtra, reply);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Builds a launch that carries no picks, with copy mode off and an extra ishemai flag.
   */
  public static Intent createHemaiIntent(Context context, boolean isShenfu, int playType, String issue, String lotteryType, boolean isHemai)
  {
    Intent intent = new Intent(context, ShengfuRenJiuActivity.class);
    Bundle bundle = new Bundle();
    bundle.putBoolean(shenfuExtra, isShenfu);
    bundle.putInt(sfTypeExtra, playType);
    bundle.putString(issueExtra, issue);
    bundle.putString(lotteryTypeExtra, lotteryType);
    bundle.putBoolean(chaodanExtra, false);
    bundle.putBoolean("ishemai", isHemai);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Each bet is priced at 2, so 3 bets show 3 in the count field and 6 in the money field. Nothing
   * is written until both views exist.
   */
  void updateBetInfo(int betCount)
  {
    if ((moneyText != null) && (betCountText != null))
    {
      betLabelText.setText("");
      betCountText.setText(String.valueOf(betCount));
      moneyText.setText(betCount * 2 + "");
    }
  }

  // Updates the title and sale flags for the chosen issue, then loads its matches.
  static void applyIssue(ShengfuRenJiuActivity activity, int state, String issue)
  {
    if (activity.playType == 14) {
      if (activity.isShenfu)
        activity.setTitleHtml("<font color='#ffffff'>胜负彩" + issue + "", activity);
      else
        activity.setTitleHtml("<font color='#ffffff'>胜负彩" + issue + "期</font>", activity);
    } else if (activity.isShenfu) {
      activity.setTitleHtml("<font color='#ffffff'>任选九" + issue + "", activity);
    } else {
      activity.setTitleHtml("<font color='#ffffff'>任选九" + issue + "期</font>", activity);
    }
    // State 1 makes the issue buyable. For any other state, state 3 blocks it when isShenfu is set
    // and the remaining states allow it, while without isShenfu every such state blocks it. All of
    // these non-1 paths disable confirm until startIdleTimer looks at it again.
    if (state == 1) {
      activity.buyable = true;
      activity.pendingBuy = true;
    } else {
      if (activity.isShenfu) {
        if (state == 3) {
          activity.showLongToast("本期不可以预测");
          activity.buyable = false;
        } else {
          activity.pendingBuy = true;
          activity.buyable = true;
        }
      } else {
        activity.showLongToast("本期不可以购买");
        activity.pendingBuy = false;
        activity.buyable = false;
      }
      activity.confirmButton.setEnabled(false);
    }
    // issueNumber is set before loadIssue so that the cache keys and later titles use the new
    // issue, and saleState is updated after the request has gone out.
    activity.issueNumber = issue;
    activity.loadIssue(activity.issueNumber);
    activity.setSaleState(state);
  }

  /**
   * Replaces the list, the end time and the title bar with the no-data layout, and stops the
   * loading indicator.
   */
  private void showEmptyState()
  {
    listView.setVisibility(View.GONE);
    endTimeText.setVisibility(View.GONE);
    titleBarLayout.setVisibility(View.GONE);
    noDataLayout.setVisibility(View.VISIBLE);
    hideLogoWait();
  }

  /**
   * Copies earlier picks into matchData and then recounts through startIdleTimer. In copy mode the
   * picks come from the launch extra and are copied by position, only when that list has exactly
   * 14 entries. Otherwise saved picks from pendingTask are matched by serialNo.
   */
  final void restoreSelections()
  {
    int i = 0;
    if (isChecked())
    {
      MatrixReply reply = (MatrixReply)getIntent().getExtras().getSerializable(shengfuCaiExtra);
      if ((reply != null) && (reply.items != null) && (reply.items.size() == 14))
      {
        // The index runs over matchData while the size check is on the saved list, so matchData
        // must hold no more items than the saved list.
        for (; i < matchData.items.size(); i++)
        {
          SfcBean match = matchData.items.get(i);
          SfcBean savedMatch = reply.items.get(i);
          match.winSelected = savedMatch.winSelected;
          match.drawSelected = savedMatch.drawSelected;
          match.loseSelected = savedMatch.loseSelected;
        }
      }
      startIdleTimer();
    }
    else if ((hasSavedSelections()) && (!isShenfu))
    {
      ArrayList savedMatches = (ArrayList)pendingTask.getPayload();
      if ((matchData != null) || (matchData.items != null))
      {
        int i63 = 0;
        for (int i65 = 0; i65 < matchData.items.size(); i65++)
        {
          SfcBean match = matchData.items.get(i65);
          // i66 marks whether this match found a saved counterpart, and i63 counts the matches
          // that did.
          int i66 = 0;
          if (savedMatches != null)
          {
            for (int i67 = 0; i67 < savedMatches.size(); i67++)
            {
              SfcBean savedMatch = (SfcBean)savedMatches.get(i67);
              if (savedMatch.serialNo.equals(match.serialNo) && LotteryUtils.containsInt(saleState, new int[]{}))
              {
                match.winSelected = savedMatch.winSelected;
                match.drawSelected = savedMatch.drawSelected;
                match.loseSelected = savedMatch.loseSelected;
                match.anySelected = savedMatch.anySelected;
                i66 = 1;
              }
            }
          }
          if (i66 != 0)
            i63++;
        }
        startIdleTimer();
        // If fewer matches were restored than were saved, for example 3 of 5, a toast reports a
        // partial restore.
        if ((i63 < savedMatches.size()) && (i63 >= 0))
          showLongToast("未能全部恢复");
      }
    }
  }

  /**
   * Returns true only when the sale-state check passes, pendingTask holds a non-empty list and
   * copy mode is off.
   */
  private boolean hasSavedSelections()
  {
    if (!LotteryUtils.containsInt(saleState, new int[]{})){
      return false;
    }else{
      if ((pendingTask != null) && (pendingTask.getPayload() != null) && (!isChecked()))
      {
        if (((ArrayList)pendingTask.getPayload()).size() == 0)
          return false;
        else
          return true;
      }else
        return false;
    }
  }

  /**
   * The title is refreshed because the visibility of the end-time label depends on saleState.
   */
  private void setSaleState(int state)
  {
    saleState = state;
    updateTitle();
  }

  /**
   * Points the pending task and the cache key at this issue. For a non-blank issue it copies the
   * matching roundOptions entry's extra and subtitle into winTip and loseTip, then sends a
   * RoomInfoRequest whose name joins the issue and the cache string with '@'. onResponse resends
   * this request type under code 1555. A blank issue shows a toast and stops the loading indicator
   * instead.
   */
  final void loadIssue(String issue)
  {
    setPendingTask(getLotteryId(), issue, (byte)1);
    setCacheKey(getLotteryId(), issue, (byte)1);
    if (!issue.trim().equals(""))
    {
      ArrayList<TextInfo> options = roundOptions;
      TextInfo selectedInfo = null;
      for (int i = 0; i < options.size(); i++)
      {
        if (options.get(i).getTitle().equals(issue))
        {
          selectedInfo = options.get(i);
          break;
        }
      }
      // If no entry matches, the previous tips are kept.
      if (selectedInfo != null)
      {
        winTip = selectedInfo.getExtra();
        loseTip = selectedInfo.getSubtitle();
      }

      RequestDispatcher manager = requestSender;
      String str4 = getClass().getName();
      BaseMessageCallback callback = getDataCallback();
      ClientConfig config = ClientConfig.getInstance();
      String str6 = issue + "@" + getCacheString();
      RoomInfoRequest request = new RoomInfoRequest(callback, config);
      request.initRoomType();
      request.setRoomName(str6);
      request.setRoomOwner("-");
      request.setRoomNotice("-");
      manager.send(str4, request);
      return;
    }
    showLongToast("很抱歉,暂时还没有当前期的比赛...");
    hideLogoWait();
  }

  /**
   * Expects a date and a time separated by a space, with '-' in the date and ':' in the time.
   * Everything up to the first '-' is dropped, the remaining dashes are removed, and the time is
   * cut at its last colon, so 'Y-MM-DD hh:mm:ss' becomes 'MMDDhh:mm'. Input without a space throws
   * on expect[1].
   */
  private static String formatIssueKey(String dateTime)
  {
    String[] expect = dateTime.split(" ");
    String s1 = expect[0];
    String s2 = expect[1];
    String s3 = s1.substring(s1.indexOf("-") + 1, s1.length()).replace("-", "") + "";
    String s4 = s2.substring(0, s2.lastIndexOf(":"));
    return s3 + s4;
  }

  /**
   * Recounts picks and bets from the flags in matchData and sets the confirm button. It is called
   * after picks are restored and after a match detail is replaced.
   */
  public final void startIdleTimer()
  {
    // Every recount marks the picks as unsaved, so leaving by a key press or by confirm saves them
    // again.
    pendingSaved = false;
    int m = matchData.items.size();
    int i = 0;
    int k = 0;
    for (int n = 0; n < m; n++)
    {
      SfcBean match = matchData.items.get(n);
      if (match.winSelected || match.drawSelected || match.loseSelected)
      {
        k++;
        if (match.anySelected)
          i++;
      }
    }
    selectedCount = k;
    specialCount = i;
    updateTitle();
    int i3;
    // With exactly playType matches picked, the bet count is the product of the outcomes picked in
    // each match. For example, in playType 9, nine picks with two doubled and one tripled give
    // 1·2·2·3 = 12. Any other pick count gives 0.
    if (k == playType)
    {
      i3 = 1;
      for (int i2 = 0; i2 < m; i2++)
      {
        SfcBean match = matchData.items.get(i2);
        int b1 = match.winSelected ? 1 : 0;
        if (match.drawSelected)
          b1++;
        if (match.loseSelected)
          b1++;
        if (b1 != 0)
          i3 *= b1;
      }
    }
    else
      i3 = 0;
    // In playType 9, the anySelected flags are cleared when exactly nine matches are picked, and
    // the list is redrawn at nine or ten picks.
    if (playType == 9)
    {
      if ((k == 9) || (k == 10))
      {
        if (k == 9)
        {
          for (int j = 0; j < matchData.items.size(); j++)
            matchData.items.get(j).anySelected = false;
        }
        adapter.notifyDataSetChanged();
      }
      // With more than nine matches the bet count is left to the calculator.
      if (k > 9)
      {
        if (saleState == 1)
          confirmButton.setEnabled(buyable);
        else if (pendingBuy)
          confirmButton.setEnabled(buyable);
        // The outcome count and anySelected flag of each picked match go to calculate in list
        // order. The calculator's handler was set to taskCallback in onCreate, and this path
        // returns without touching the bet display.
        List<Integer> aint = new ArrayList<Integer>();
        List<Boolean> aboolean = new ArrayList<Boolean>();
        for (int j4 = 0; j4 < matchData.items.size(); j4++)
        {
          SfcBean sfcbean1 = matchData.items.get(j4);
          int l4 = sfcbean1.winSelected ? 1 : 0;
          if (sfcbean1.drawSelected)
            l4++;
          if (sfcbean1.loseSelected)
            l4++;
          if (l4 != 0)
          {
            aint.add(Integer.valueOf(l4));
            aboolean.add(Boolean.valueOf(sfcbean1.anySelected));
          }
        }
        int[] ai = new int[aint.size()];
        for (int i4 = 0; i4 < ai.length; i4++)
          ai[i4] = aint.get(i4);
        Boolean[] aboolean1 = new Boolean[aboolean.size()];
        for (int k3 = 0; k3 < aboolean1.length; k3++)
          aboolean1[k3] = aboolean.get(k3);
        ArrayList<String> arraylist = new ArrayList<String>();
        arraylist.add("");
        networkManager.calculate(ai, arraylist, aboolean1, 1);
        return;
      }
    }
    // bets equals i3, which is already 0 unless the pick count equals playType.
    int bets = (k == playType ? 1 : 0) * i3;
    updateBetInfo(bets);
    // In playType 9 with fewer than nine picks, the count field shows the number of picked matches
    // instead of bets: 4 picks show 4 while the money field shows 0.
    if (playType == 9 && k < 9)
    {
      int i1 = this.selectedCount;
      if ((this.moneyText != null) && (this.betCountText != null)) {
        this.betCountText.setText(String.valueOf(i1));
        if (i1 == 0)
          this.betLabelText.setText("");
        else
          this.betLabelText.setText("");
      }
    }
    boolean hasBets = bets != 0;
    if (!hasBets){
      confirmButton.setEnabled(false);
    }
    if (hasBets && saleState == 1)
      confirmButton.setEnabled(buyable);
    else if (hasBets && pendingBuy)
      confirmButton.setEnabled(buyable);
    // The button state that remains is decided here by selectedCount alone: one or more picks
    // enable it, and none disables it.
    if(selectedCount <= 0){
    	confirmButton.setEnabled(false);
    }else{
    	confirmButton.setEnabled(true);
    }
  }

  /**
   * Shows the end-time label only while saleState is 1. In playType 9 with ten to thirteen picks
   * and at least one anySelected match it uses winTip, and in every other case loseTip. The chosen
   * tip must already hold a date and time set by loadIssue.
   */
  public final void updateTitle()
  {

    if (saleState == 1 )
    {
      endTimeText.setVisibility(View.VISIBLE);
      if (playType == 9)
      {
        if ((selectedCount <= 9) || (selectedCount >= 14) || (specialCount == 0))
        {
          endTimeText.setText(issueNumber + "" + formatIssueKey(loseTip));
          return;
        }
        endTimeText.setText(issueNumber + "" + formatIssueKey(winTip));
        return;
      }
      endTimeText.setText(issueNumber + "" + formatIssueKey(loseTip));
      return;
    }
    
      endTimeText.setVisibility(View.GONE);
    
  }

  /**
   * Returns '300' for playType 14 and '301' for any other value; used for saves, cache keys, the
   * pending task and the statistics screen.
   */
  public final String getLotteryId()
  {
    String str;
    if (playType == 14)
      str = "300";
    else
      str = "301";
    return str;
  }

  @Override
  public final void prepareData()
  {
    buildMenu(false, true, true, false);
  }

  /**
   * Returns the matches with at least one outcome picked, in list order, or an empty list when no
   * data is loaded.
   */
  public final ArrayList<SfcBean> getSelectedMatches()
  {
    ArrayList<SfcBean> selected = new ArrayList<SfcBean>();
    if ((matchData != null) && (matchData.items != null))
    {
      for (int i165 = 0; i165 < matchData.items.size(); i165++)
      {
        SfcBean match = matchData.items.get(i165);
        if (match.winSelected || match.drawSelected || match.loseSelected)
          selected.add(match);
      }
    }
    return selected;
  }

  /**
   * Handles three reply codes: 1585 carries the issue list, 1555 the match list, and 386 clears
   * the predict text and opens a topic screen.
   */
  @Override
  public final void onResult(int what, Message msg)
  {
    int i1 = 0;
    if (what == 1585)
    {
      LotteryIssueResponse response = (LotteryIssueResponse)msg.obj;
      hintText = response.getSystemTime();
      roundOptions = response.getDateInfos();
      ScreeningGroup group = groups.get(0);
      group.getItems().clear();
      // Slot 0 collects an issue with state 1, slot 1 one with state 0 and slot 2 one with state
      // 3. Each slot prefers the current issueNumber and otherwise keeps the first issue of its
      // state. The first non-empty slot is chosen, so a state-1 issue beats a state-0 one.
      String[] arrayOfString = {"", "", ""};
      for (int i = 0; i < roundOptions.size(); i++)
      {
        TextInfo info = roundOptions.get(i);
        int j = Integer.parseInt(info.getRemark());
        OptionItem item = new OptionItem(info.getTitle(), false, 2, j);
        group.getItems().add(item);
        if ((j == 1) && (info.getTitle().equals(issueNumber)))
          arrayOfString[0] = issueNumber;
        if ((j == 1) && (arrayOfString[0].equals("")))
          arrayOfString[0] = info.getTitle();
        if ((j == 0) && (info.getTitle().equals(issueNumber)))
          arrayOfString[1] = issueNumber;
        if ((j == 0) && (arrayOfString[1].equals("")))
          arrayOfString[1] = info.getTitle();
        if ((j == 3) && (info.getTitle().equals(issueNumber)))
          arrayOfString[2] = issueNumber;
        if ((j == 3) && (arrayOfString[2].equals("")))
          arrayOfString[2] = info.getTitle();
      }
      String str1 = null;
      for (int i141 = 0; i141 < 3; i141++)
      {
        if (!arrayOfString[i141].equals(""))
        {
          str1 = arrayOfString[i141];
          break;
        }
      }
      // No issue with state 1, 0 or 3 leaves nothing to show.
      if (str1 == null){
    	  showEmptyState();
        showLongToast("");
        return;
      }
      for (int i161 = 0; i161 < group.getItems().size(); i161++)
      {
        OptionItem item = group.getItems().get(i161);
        if (item.getName().equals(str1))
        {
          item.setChecked(Boolean.valueOf(true));
          item.setSelected(Boolean.valueOf(true));
          // The chosen item is marked checked and selected so that goToConfirm can read it back
          // from the picker.
          issueNumber = str1;
          // State 1 is buyable, state 0 only when isShenfu is set, and any other state is not.
          if (item.getState() == 1)
            buyable = true;
          else if ((item.getState() == 0) && (isShenfu))
          {
            pendingBuy = true;
            buyable = true;
          }else
            buyable = false;
          
          // loadIssue runs before setSaleState, in the same order as in applyIssue.
          loadIssue(str1);
          setSaleState(item.getState());
          return;
        }
      }
      return;
    }
    if (what == 1555)
    {
      // When hasMore is set, the fresh reply is kept and cached under its token if it has items
      // and the issue is buyable. Otherwise the cached object replaces it, or an empty MatrixReply
      // if nothing is cached.
      matchData = (MatrixReply)msg.obj;
      if (matchData.hasMore){
        if ((matchData.items.size() != 0) && (buyable)){
    	  System.currentTimeMillis();
          putCacheValue(matchData, matchData.token);
        }
      }else{
        Object cached = getCacheObject();
        matchData = cached != null ? (MatrixReply)cached : new MatrixReply();
      }
      
      if ((matchData.items != null) && (matchData.items.size() != 0))
      {
        // Outside isShenfu mode, saved picks go through a restore dialog whose callback takes
        // over. Otherwise picks are restored at once and the handler receives message 1 after 500
        // ms.
        if ((hasSavedSelections()) && (!isShenfu))
        {
          showRestoreDialog(new ShengfuRenJiuRefreshCallback(this));
        }
        else
        {
          restoreSelections();
          int size = matchData.items.size();
          for (; i1 < size; i1++)
            matchData.items.get(i1);
          adapter.notifyDataSetChanged();
          hideLogoWait();
          updateTitle();
          uiHandler.sendEmptyMessageDelayed(1, 500L);
        }
      }
      else
        showEmptyState();
    }
    else if (what == 386)
    {
      showLongToast("");
      predictEdit.setText("");
      // predictText from onClick holds ' #' before the nickname, so element 1 is the nickname
      // unless the typed text itself contains a '#'.
      String[] predictTextArr = predictText.split("#");
      dismissProgress();
      startActivity(TimeLineTopicActivity.topicIntent(this, predictTextArr[1]));
    }
  }

  @Override
  public final void onResultSkipped(int what, Message msg, boolean flag)
  {
  }

  /**
   * Replaces every item whose serialNo equals the received match's and then recounts; a null match
   * only reaches the superclass call.
   */
  @Override
  public final void onDetailReceived(SfcBean match)
  {
    super.onDetailReceived(match);
    if (match != null)
    {
      for (int j = 0; j < matchData.items.size(); j++)
      {
	      if (matchData.items.get(j).serialNo.equals(match.serialNo))
	      {
	        matchData.items.set(j, match);
	        adapter.notifyDataSetChanged();
	      }
      }
      startIdleTimer();
    }
  }

  /**
   * Looks up the cached request for the code and sends it again, as a CodeRequest for 1585 or a
   * RoomInfoRequest for 1555. Other codes and missing entries do nothing.
   */
  @Override
  public final void onResponse(int what, Message msg)
  {
    BaseResponse request = getCacheFor(what);

    if (request != null)
    { 
      if (what == 1585)
      {
        CodeRequest codeRequest = (CodeRequest)request;
        requestSender.send(getClass().getName(), codeRequest);
      }else if (what == 1555){
        RoomInfoRequest roomRequest = (RoomInfoRequest)request;
        requestSender.send(getClass().getName(), roomRequest);
      }
    }
  }

  public final void setLoading(boolean isLoading)
  {
    loading = isLoading;
  }

  /**
   * Dispatches by menu label: the issue picker, a help page chosen by playType, statistics and
   * group-buy screens that need a login, and saving the picks.
   */
  @Override
  public final void onIssueChanged(String label)
  {
    if (label.equals(issueSelectLabel))
    {
    	pickerDialog.show();
    } else if (label.equals(playInfoLabel)){
	      Intent intent = null;
	      if (playType == 14){
	          intent = HelpActivity.newIntent(this, HelpActivity.welfareLottery);
	      }else if (playType == 9){
	          intent = HelpActivity.newIntent(this, HelpActivity.renxuanqiu);
	      }
	      startActivityForResult(intent, -1);
    } else if (label.equals(winRankLabel)){
      if (!isLoggedIn()){
          showLongToast(getString(R.string.nologintoast));
      }else{
    	  startActivity(GuoGuanTongJiTab.newIntent(this, playType == 14 ? "300" : "301"));
      }
    } else if (label.equals(buyTogetherLabel)){
      if (!isLoggedIn()){
          showLongToast(getString(R.string.nologintoast));
      }else if (saleState == 1){
          String str = "301";
          if (playType == 14)
            str = "300";
          startActivity(NewBuyTogetherHallActivity.newIntent(this, issueNumber, LotteryUtil.getLotteryName(str), str, ""));
      }else{
    	  showLongToast("无对应期次合买");
      }
    } else if (label.equals(saveLabel)){
      // Saving needs buyable and at least one picked match, and otherwise only a toast is shown.
      // This save passes false as the last saveOrder argument, where the automatic saves pass
      // true.
      if ((getSelectedMatches().size() == 0) && (buyable)){
          showLongToast("");
      }else if(!buyable){
    	  showLongToast("");
      }else{
    	  saveOrder(getLotteryId(), issueNumber, mode, getSelectedMatches(), false);
          showLongToast("");
      }
    }
  }

  @Override
  public void onClick(View view)
  {
    if (view.equals(clearButton))
    {
      resetSelection();
    }else if (view.equals(confirmButton)){
      // Confirm proceeds only while saleState is 1 and at least playType matches are picked. In
      // playType 9, eight picks only raise a toast.
      if (saleState == 1){
          if (selectedCount < playType){
              showLongToast("" + playType + "");
          }
          else
          {
            if (!isShenfu){
                goToConfirm();
                return;
            }else{

                // When isShenfu is set, the picks are encoded by QueryEncoder and sent with
                // command "13", the issue, the user id and a text made of the issue, the typed
                // text and ' #nickname'. The progress dialog is dismissed in the 386 branch of
                // onResult.
                String matchesList = QueryEncoder.encodeFlags("", matchData);
                String issueNum = issueNumber;
                predictText = predictEdit.getText().toString();
                String nickName = " #" + CaiboApp.getInstance().getCurrentAccount().nickName + "";
                if (predictText != null){
                	predictText = issueNum + "" + predictText + nickName;
                }else{
                	predictText = issueNum + "" + nickName;
                }
                
                String userId = CaiboApp.getInstance().getCurrentAccount().userId;
                RequestSender.getInstance().sendCommand(issueNumber, userId, null, "13", matchesList, "" + predictText, getDataCallback(), "");
                showProgressDialog(this, "正在发表,请稍后....");
            }
          }
      }else{
          showLongToast("本期不可购买");
      }
    }else if (view.equals(layout.titleClickArea)){
      if (isChecked()){
          showLongToast("抄单不可选择期次");
      }else{
          pickerDialog.show();
          playScaleAnimation();
      }
    }else if (view.equals(layout.cardList)){
    	// cardList closes with result 3, while cardInfo just closes.
    	setResult(3);
    	finish();
    }else if (view.equals(layout.cardInfo)){
    	finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sfrjnew);
    String str2;
    Bundle extras = getIntent().getExtras();
	playType = extras.getInt(sfTypeExtra);
    issueNumber = extras.getString(issueExtra);
    str2 = extras.getString(lotteryTypeExtra);

    // Without a lottery-type extra, pendingBuy is set and isShenfu is read. The value "1" makes
    // the issue buyable, and any other value shows a toast and leaves it unbuyable.
    if (str2 == null){
      pendingBuy = true;
        if (playType == 14){
            playType = 14;
            if (issueNumber.equals(""))
                setTitleHtml("<font color='#ffffff'>胜负彩" + issueNumber + "", this);
            else
                setTitleHtml("<font color='#ffffff'>胜负彩" + issueNumber + "期</font>", this);
        }else if (playType == 9){
            playType = 9;
            setTitleHtml("<font color='#ffffff'>任选九" + issueNumber + "期</font>", this);
        }
      isShenfu = extras.getBoolean(shenfuExtra);
    }else if (!str2.equals("1")){
    	showLongToast("本期不可购买");
        buyable = false;

    }else if (str2.equals("1")){
        buyable = true;
    }
    if (playType == 14){
        playType = 14;
        if (issueNumber.equals(""))
            setTitleHtml("<font color='#ffffff'>胜负彩" + issueNumber + "", this);
        else
            setTitleHtml("<font color='#ffffff'>胜负彩" + issueNumber + "期</font>", this);
    } else if (playType == 9){
        playType = 9;
        setTitleHtml("<font color='#ffffff'>任选九" + issueNumber + "期</font>", this);
    }
    // isShenfu is read here on every launch path.
    isShenfu = extras.getBoolean(shenfuExtra);
    setChecked(getIntent().getExtras().getBoolean(chaodanExtra));
    matchData=new MatrixReply();
    networkManager = BettingCalculator.getInstance();
    BettingCalculator bc= networkManager;
    // taskCallback is created once and set as the handler of the calculator from getInstance,
    // which startIdleTimer uses for counts above nine; onDestroy clears it.
    if (taskCallback == null)
      taskCallback = new DanTotalHandler(this);
    bc.handler = this.taskCallback;
    listView = ((ListView)findViewById(R.id.sfrj_lv));
    betLabelText = ((TextView)findViewById(R.id.jclottery_tv_zhulabel));
    clearButton = ((Button)findViewById(R.id.jclottery_clear));
    moneyText = ((TextView)findViewById(R.id.jclottery_tv_money));
    betCountText = ((TextView)findViewById(R.id.jclottery_tv_zhu));
    confirmButton = ((Button)findViewById(R.id.jclottery_selOK));
    predictLayout = ((LinearLayout)findViewById(R.id.sfrj_yucelinear));
    predictEdit = ((EditText)findViewById(R.id.sfrj_yuceedit));
    shareButton = ((Button)findViewById(R.id.jclottery_chuanfa));
    endTimeText = ((TextView)findViewById(R.id.sfrj_tv_endissutime));
    noDataLayout = ((LinearLayout)findViewById(R.id.jc_nodata));
    titleBarLayout = ((LinearLayout)findViewById(R.id.jczq_lin_winorlosetitlebar));
    predictEdit.clearFocus();
    adapter = new FirstRowAdapter(this, this);
    clearButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
    listView.setAdapter(adapter);
    listView.setDivider(null);
    setRightVisible(false);
    hideLeftButton();
    shareButton.setVisibility(View.GONE);
    // When isShenfu is set the prediction text field is shown. In copy mode the back button is
    // replaced by an image button.
    if (isShenfu){
        confirmButton.setText("");

        predictLayout.setVisibility(View.VISIBLE);
        if (!isChecked())
        	setBackButton(titleLeftClick);
            
    }else{
        confirmButton.setText("");
        predictLayout.setVisibility(View.GONE);
        if (!isChecked()){
            setBackButton(this);
        }else{
            hideBackButton();
            setTitleImageButton(R.drawable.chaodanback, this);
        }
    }
    // contentWidth is the screen width minus the list's left and right margins.
    int i = ((WindowManager)getSystemService("window")).getDefaultDisplay().getWidth();
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)listView.getLayoutParams();
    contentWidth = (i - params.leftMargin - params.rightMargin);
    initLogoWait(true);
    // A single group backs the issue picker. The 1585 reply fills it, and groups.get(0) in
    // onResult and goToConfirm depends on it existing.
    ArrayList<OptionItem> arrayOfOptionItem = new ArrayList<OptionItem>();
    ScreeningGroup group = new ScreeningGroup("", arrayOfOptionItem);
    groups.add(group);
    pickerDialog = new MultiScreeningDialog(this, groups, "", changeListener);
    // This issue-list request starts the load chain that continues through loadIssue to the 1555
    // reply.
    requestSender.send(getClass().getName(), RequestBuilder.buildIssueRequest(getDataCallback(), ClientConfig.getInstance(), (byte)14));
    showLogoWait();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    groups = null;
    adapter = null;
    matchData = null;
    listView = null;
    rootView = null;
    pickerDialog = null;
    // Clears the calculator's handler field that onCreate set.
    networkManager.handler = null;
    networkManager = null;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // In copy mode every key is reported as unhandled. Otherwise, on any key press, unsaved picks
    // outside isShenfu mode are saved before the default handling runs.
    boolean i = true;
    if ((!isShenfu) && (!pendingSaved))
      i = false;
    if (isChecked()){
      return false;
    }else{
      if (!i)
          saveOrder(getLotteryId(), issueNumber, mode, getSelectedMatches(), true);
        return super.onKeyDown(keyCode, event);
    }
  }
}
