/*
 * Shows the analysis page for one match: both teams' recent matches, their head-to-head history
 * and a results chart, each drawn as a list of match rows beside a parallel list of odds rows.
 * bindHeader takes a match header, stores team ids and names, caches the header's record and then
 * draws everything. loadData either reuses a record cached by match id and data type or requests a
 * fresh one. Replies come back through handleMessage, and bindMatchData rebuilds the chart and
 * both recent-match lists, while fillRecentList builds one row pair per match. Inflater, display
 * metrics and colors come from the base class, so onCreate must run before any binding.
 */
package com.sylevo.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.match.MatchDetail;
import com.sylevo.caibo.match.MatchDetail2;
import com.sylevo.caibo.match.MatchRecord;
import com.sylevo.caibo.match.MatchScore;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.StandingsDialog;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.ForcastCharting;
import com.zentarex.widget.StickyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ForcastAnalyseFragment
  extends ForcastBaseFragment
{
  String hostId;
  String guestId;
  String hostName;
  String guestName;
  String playId;
  public String matchId = "";
  public String dataType = "0";
  HorizontalScrollView chartingScroll;
  HorizontalScrollView historyScroll;
  HorizontalScrollView recentGuestScroll;
  HorizontalScrollView recentHostScroll;
  LinearLayout chartingLayout;
  LinearLayout chartingTipsLayout;
  LinearLayout historyLayout;
  LinearLayout historyPeilvLayout;
  LinearLayout recentGuestLayout;
  LinearLayout recentGuestPeilvLayout;
  LinearLayout recentHostLayout;
  LinearLayout recentHostPeilvLayout;
  RadioGroup hostGuestGroup;
  RadioGroup matchGroup;
  View topView;
  TextView guestInfoTv;
  TextView hostInfoTv;
  TextView guestNameTv;
  TextView hostNameTv;
  View rootView;
  int position;
  /**
   * Records already received, keyed by getCacheKey in bindHeader and loadData; a hit in loadData
   * binds at once with no request and no loading indicator.
   */
  HashMap<String, MatchRecord> matchCache = new HashMap();
  /**
   * Handler that receives the message queued in bindMatchData after the chart height changes.
   */
  Handler uiHandler = new ScrollHandler(this);
  
  /**
   * Redraws the summary texts, the chart and both recent-match lists from one record; hostName,
   * guestName, hostId and guestId must already be set, as bindHeader does before calling it.
   */
  private void bindMatchData(MatchRecord record)
  {
    this.hostInfoTv.setText(record.hostRecentSummary);
    this.guestInfoTv.setText(record.guestRecentSummary);
    
    this.chartingLayout.removeAllViews();
    // The tips row shows when either team has at least one recent match, even if the other team
    // has none.
    if (Math.max(record.hostRecentMatches.size(), record.guestRecentMatches.size()) > 0) {
      this.chartingTipsLayout.setVisibility(View.VISIBLE);
    } else {
      this.chartingTipsLayout.setVisibility(View.GONE);
    }
    ForcastCharting charting = new ForcastCharting(getActivity(), this.hostName, this.guestName, record.hostLeagueResults, record.guestLeagueResults);
    
    this.chartingLayout.addView(charting);
    ViewGroup.LayoutParams layoutParams = this.chartingLayout.getLayoutParams();
    
    float f = 35.0F * getResources().getDisplayMetrics().density;
    

    // Cell size is width/11 on screens narrower than 600dp and width/15 otherwise; at 1080 px and
    // density 3 (360dp) j is 98, f is 105, and the height below is (98*3+105)*2 + 30 = 828 px.
    int j = 
      this.displayMetrics.widthPixels < 600.0F * this.displayMetrics.density ? this.displayMetrics.widthPixels / 11 : this.displayMetrics.widthPixels / 15;
    
    // Two chart rows, each three cells high plus a fixed header
    layoutParams.height = ((int)(j * 3 + f) * 2 + (int)(10.0F * this.density));
    this.chartingLayout.setLayoutParams(layoutParams);
    // Queued rather than handled inline, so the handler runs after this method returns and the new
    // height has been applied.
    this.uiHandler.sendEmptyMessage(0);
    

    // Each recent list is colored relative to its own team id, host with palette 1 and guest with
    // palette 2.
    fillRecentList(record.hostRecentMatches, this.recentHostLayout, this.recentHostPeilvLayout, this.hostId, 1);
    


    fillRecentList(record.guestRecentMatches, this.recentGuestLayout, this.recentGuestPeilvLayout, this.guestId, 2);
  }
  
  /**
   * Fills one list pair: rowsLayout gets the match rows and oddsLayout the odds
   * rows. teamId is the team whose result colors the rows. palette selects the palette: 1 is
   * host, 2 is guest, 3 is history. Any other value leaves the palette defaults.
   */
  private void fillRecentList(ArrayList<MatchScore> matches, LinearLayout rowsLayout, LinearLayout oddsLayout, String teamId, int palette)
  {
    // Both lists are cleared first, so repeated binds replace the rows instead of appending to
    // them.
    rowsLayout.removeAllViews();
    oddsLayout.removeAllViews();
    
    LinearLayout.LayoutParams rowsParams = (LinearLayout.LayoutParams) rowsLayout.getLayoutParams();
    // With no matches the rows layout spans the full screen width and holds only the placeholder,
    // and the odds layout stays empty.
    if (matches.size() == 0)
    {
      rowsParams.width = this.displayMetrics.widthPixels;
      rowsLayout.setLayoutParams(rowsParams);
      rowsLayout.setGravity(Gravity.CENTER);
      rowsLayout.addView(this.inflater.inflate(R.layout.forcast_nocontent_layout, null));
      return;
    }
    
    // Rows are 10dp narrower and odds 10dp wider than the screen; at 1080 px and density 3 that
    // gives 1050 px and 1110 px.
    rowsParams.width = ((int)(this.displayMetrics.widthPixels - 10.0F * this.displayMetrics.density));
    rowsLayout.setLayoutParams(rowsParams);
    
    LinearLayout.LayoutParams oddsParams = (LinearLayout.LayoutParams) oddsLayout.getLayoutParams();
    oddsParams.width = ((int)(this.displayMetrics.widthPixels + 10.0F * this.displayMetrics.density));
    oddsLayout.setLayoutParams(oddsParams);
    
    View titleView = this.inflater.inflate(R.layout.forcast_recent_title, null);
    rowsLayout.addView(titleView);
    View oddsTitleView = this.inflater.inflate(R.layout.forcast_recent_peilvtitle, null);
    View titleDivider = oddsTitleView.findViewById(R.id.forcast_recent_titledivider);
    // Only the odds title divider is tinted here; any palette other than 1, 2 or 3 keeps the
    // layout's color.
    switch (palette)
    {
    case 1: 
      titleDivider.setBackgroundColor(getColor2(R.color.forcast_hostcolor));
      break;
    case 2: 
      titleDivider.setBackgroundColor(getColor2(R.color.forcast_guestcolor));
      break;
    case 3: 
      titleDivider.setBackgroundColor(getColor2(R.color.forcast_history));
    }
    oddsLayout.addView(oddsTitleView);
    

    // One view goes into each layout per match, so row i of the rows list and row i of the odds
    // list describe the same match.
    Iterator iterator = matches.iterator();
    while (iterator.hasNext())
    {
      MatchScore match = (MatchScore)iterator.next();
      View rowView = this.inflater.inflate(R.layout.forcast_recent_content, null);
      TextView leagueText = 
        (TextView)rowView.findViewById(R.id.forcast_recentcontent_tv_league);
      TextView hostText = 
        (TextView)rowView.findViewById(R.id.forcast_recentcontent_tv_host);
      TextView guestText = 
        (TextView)rowView.findViewById(R.id.forcast_recentcontent_tv_guest);
      TextView scoreText = 
        (TextView)rowView.findViewById(R.id.forcast_recentcontent_tv_score);
      ImageView coldIcon = 
        (ImageView)rowView.findViewById(R.id.forcast_recentcontent_img_leng);
      LinearLayout contentLayout = 
        (LinearLayout)rowView.findViewById(R.id.forcast_recentcontent_ll_content);
      ImageView leaguePlusIcon = 
        (ImageView)rowView.findViewById(R.id.forcast_recentitem_league_img_plusicon);
      ImageView contentPlusIcon = 
        (ImageView)rowView.findViewById(R.id.forcast_recentitem_content_img_plusicon);
      leagueText.setText(match.league);
      hostText.setText(match.hostName);
      guestText.setText(match.guestName);
      scoreText.setText(match.score);
      // Only the name of the tracked team is colored. If neither side matches teamId, both
      // names keep their default color.
      if (match.hostId.equals(teamId))
      {
        // result is matched against three fixed strings; any other value leaves the name in its
        // default color.
        if (match.result.equals("胜")) {
          hostText.setTextColor(getColor2(R.color.forcast_fb001e));
        } else if (match.result.equals("平")) {
          hostText.setTextColor(getColor2(R.color.forcast_33a820));
        } else if (match.result.equals("负")) {
          hostText.setTextColor(getColor2(R.color.forcast_hostcolor));
        }
      }
      else if (match.guestId.equals(teamId)) {
        if (match.result.equals("胜")) {
          guestText.setTextColor(getColor2(R.color.forcast_fb001e));
        } else if (match.result.equals("平")) {
          guestText.setTextColor(getColor2(R.color.forcast_33a820));
        } else if (match.result.equals("负")) {
          guestText.setTextColor(getColor2(R.color.forcast_hostcolor));
        }
      }
      // Palette 3 sets no plus icons, so history rows keep the icons from the layout.
      switch (palette)
      {
      case 1: 
        leagueText.setBackgroundResource(R.drawable.forcast_recentinfo_hostleaguebg);
        leagueText.setTextColor(getColor2(R.color.forcast_hostcolor));
        contentLayout.setBackgroundResource(R.drawable.forcast_recentinfo_hostleaguebg);
        
        leaguePlusIcon.setImageResource(R.drawable.forcast_plusicon_host);
        contentPlusIcon.setImageResource(R.drawable.forcast_plusicon_host);
        break;
      case 2: 
        leagueText.setBackgroundResource(R.drawable.forcast_recentinfo_gueatleaguebg);
        leagueText.setTextColor(getColor2(R.color.forcast_guestcolor));
        contentLayout.setBackgroundResource(R.drawable.forcast_recentinfo_gueatleaguebg);
        leaguePlusIcon.setImageResource(R.drawable.forcast_plusicon_guest);
        contentPlusIcon.setImageResource(R.drawable.forcast_plusicon_guest);
        break;
      case 3: 
        leagueText.setBackgroundResource(R.drawable.forcast_historybord);
        leagueText.setTextColor(getColor2(R.color.forcast_history));
        contentLayout.setBackgroundResource(R.drawable.forcast_historybord);
        
        break;
      }
      // Tapping the league and tapping the match body start different listeners, each given this
      // fragment and the match.
      leagueText.setOnClickListener(new ForcastLaunchClickListener(this, match));
      contentLayout.setOnClickListener(new ForcastRequestClickListener(this, match));
      
      rowsLayout.addView(rowView);
      
      View oddsView = this.inflater.inflate(R.layout.forcast_recent_peilvitem, null);
      TextView winOddsText = 
        (TextView)oddsView.findViewById(R.id.forcast_peilvitem_tv_winpeilv);
      TextView drawOddsText = 
        (TextView)oddsView.findViewById(R.id.forcast_peilvitem_tv_drawpeilv);
      TextView loseOddsText = 
        (TextView)oddsView.findViewById(R.id.forcast_peilvitem_tv_losepeilv);
      TextView halfScoreText = 
        (TextView)oddsView.findViewById(R.id.forcast_peilvitem_tv_half);
      TextView timeText = 
        (TextView)oddsView.findViewById(R.id.forcast_peilvitem_tv_matchtime);
      ImageView hostColdIcon = 
        (ImageView)oddsView.findViewById(R.id.forcast_img_host_leng);
      ImageView guestColdIcon = 
        (ImageView)oddsView.findViewById(R.id.forcast_img_guest_leng);
      
      View oddsDivider = oddsView.findViewById(R.id.forcast_peilvitem_divider);
      View verticalDivider = oddsView.findViewById(R.id.forcast_recent_vertial_divider);
      switch (palette)
      {
      case 1: 
        oddsDivider.setBackgroundColor(getColor2(R.color.forcast_hostcolor));
        verticalDivider.setBackgroundColor(getColor2(R.color.forcast_hostcolor));
        break;
      case 2: 
        oddsDivider.setBackgroundColor(getColor2(R.color.forcast_guestcolor));
        verticalDivider.setBackgroundColor(getColor2(R.color.forcast_guestcolor));
        break;
      case 3: 
        oddsDivider.setBackgroundColor(getColor2(R.color.forcast_history));
        verticalDivider.setBackgroundColor(getColor2(R.color.forcast_history));
      }
      winOddsText.setText(match.win);
      drawOddsText.setText(match.same);
      loseOddsText.setText(match.lost);
      halfScoreText.setText(match.halfScore);
      String str = match.playTime;
      if (StringUtils.isEmpty(str)) {
        str = "";
      } else {
        // Keep only the date part, without the leading two characters
        String[] arrayOfString = str.split(" ");
        // Only a value that splits into exactly two parts is trimmed; for example "ab1234 x"
        // becomes "1234", a first part of two characters or fewer is shown as is, and any other
        // shape shows the whole value.
        if (arrayOfString.length == 2)
        {
          str = arrayOfString[0];
          if (str.length() > 2) {
            str = str.substring(2);
          }
        }
      }
      timeText.setText(str);
      
      // Odds type "2" recolors all three odds values; other types keep the layout color.
      if (match.oddsType.equals("2"))
      {
        winOddsText.setTextColor(getColor2(R.color.forcast_oupei_color));
        drawOddsText.setTextColor(getColor2(R.color.forcast_oupei_color));
        loseOddsText.setTextColor(getColor2(R.color.forcast_oupei_color));
      }
      // The row's cold icon shows for every cold match, but the host or guest marker needs both
      // odds; win "3.40" against lose "2.10" marks the host, while equal odds mark the guest.
      if (match.cold.equals("1"))
      {
        coldIcon.setVisibility(View.VISIBLE);
        if ((!StringUtils.isEmpty(match.win)) && (!StringUtils.isEmpty(match.lost))) {
          if (Float.parseFloat(match.win) > 
            Float.parseFloat(match.lost)) {
            hostColdIcon.setVisibility(View.VISIBLE);
          } else {
            guestColdIcon.setVisibility(View.VISIBLE);
          }
        }
      }
      // The highlighted odds column follows teamId: when teamId is not the host, "胜" highlights
      // the lose column and "负" the win column; "平" always highlights the draw column.
      if (match.result.equals("胜"))
      {
        if (!match.hostId.equals(teamId)) {
          loseOddsText.setBackgroundColor(getColor2(R.color.forcast_yellow));
        } else {
          winOddsText.setBackgroundColor(getColor2(R.color.forcast_yellow));
        }
      }
      else if (match.result.equals("平")) {
        drawOddsText.setBackgroundColor(getColor2(R.color.forcast_yellow));
      } else if (match.result.equals("负")) {
        if (match.hostId.equals(teamId)) {
          loseOddsText.setBackgroundColor(getColor2(R.color.forcast_yellow));
        } else {
          winOddsText.setBackgroundColor(getColor2(R.color.forcast_yellow));
        }
      }
      oddsLayout.addView(oddsView);
    }
  }
  
  // Cache key: match id followed by data type
  private String getCacheKey()
  {
    // Plain concatenation, so match id "123" with data type "0" gives the key "1230".
    return this.matchId + this.dataType;
  }
  
  /**
   * On a cache miss this shows the loading indicator and sends the request with play id, match id
   * and data type; the reply arrives later through the shared service callback.
   */
  public final void loadData()
  {
    if (!this.matchCache.containsKey(getCacheKey()))
    {
      showLoading();
      RequestSender.getInstance().sendUpdate(getServiceCallback(), this.playId, this.matchId, this.dataType);
    }
    else
    {
      bindMatchData(this.matchCache.get(getCacheKey()));
    }
  }
  
  @Override
  public final void setScrollOffset(int offset)
  {
    // The offset is stored in the base class before scrolling, so scrollY and the view position
    // agree; x is always reset to 0.
    super.setScrollOffset(offset);
    this.scrollView.scrollTo(0, offset);
  }
  
  @Override
  public final void layoutTop(int height, int topMargin)
  {
    // The spacer takes the remaining height minus 10dp, so height 600 with topMargin 150 at
    // density 2 gives 430 px; its layout params must be LinearLayout params or this cast fails.
    ViewGroup.LayoutParams topParams = (LinearLayout.LayoutParams) this.topView.getLayoutParams();
    topParams.height = ((int)(height - topMargin - 10.0F * this.displayMetrics.density));
    this.topView.setLayoutParams(topParams);
    LinearLayout.LayoutParams scrollParams = (LinearLayout.LayoutParams)this.scrollView.getLayoutParams();
    scrollParams.topMargin = topMargin;
    this.scrollView.setLayoutParams(scrollParams);
  }
  
  @Override
  public final void handleMessage(int what, Message msg) {
    // Message codes other than 823, 824 and 827 are ignored.
    switch (what)
    {
    case 823: 
      MatchDetail2  header = (MatchDetail2)msg.obj;
      if (this.dataCallback != null)
      {
        String str2 = header.leagueName;
        // leagueCount and the round suffix are appended only when a count is present; otherwise
        // the label is the league name alone.
        if (!StringUtils.isEmpty(header.leagueCount)) {
          str2 = str2 + header.leagueCount + "轮";
        }
        this.dataCallback.onEvent(0, header.hostTeamId, header.guestTeamId, header.hostTeamName, header.guestTeamName, header.playTime, header.weather, header.hostOrder, header.guestOrder, str2);
      }
      // Runs the header update later through the root view's queue on the UI thread, after the
      // data callback has been told.
      this.rootView.post(new ForcastUpdateTask(this, header));
      break;
    case 827: 
      hideLoading();
      MatchRecord record = (MatchRecord)msg.obj;
      this.matchCache.put(record.hostBrief + record.guestBrief, record);
      bindMatchData(record);
      break;
    case 824: 
      hideLoading();
      MatchDetail detail = (MatchDetail)msg.obj;
      // Loading is hidden in both cases; only code "1" opens the standings dialog, and any other
      // code shows a notice dialog.
      if (detail.code.equals("1")) {
        new StandingsDialog(getActivity(), detail).show();
      } else {
        new AlarmDialog2(getActivity(), 2, new TrueEventHandler(this), "提醒", "暂无相关信息").show();
      }
      break;
    }
  }
  
  @Override
  public final void onScrolled(ScrollView scrollView, int position) {}
  
  @Override
  public final void onHidden() {}
  
  @Override
  public final void onLoadFinished()
  {
    hideLoading();
  }
  

  @Override
  public final void lazyLoad()
  {
    // Fetches only while dataLoaded is false, using the play id from the arguments.
    if (!this.dataLoaded)
    {
      showLoading();
      RequestSender.getInstance().sendFetch(getServiceCallback(), this.playId);
    }
  }
  

  /**
   * Ids and names are stored before any drawing because the chart and the row coloring read them;
   * the record is cached under the current key, so a later loadData with the same match id and
   * data type reuses it.
   */
  public final void bindHeader(MatchDetail2 header)
  {
    this.hostId = header.hostTeamId;
    this.guestId = header.guestTeamId;
    this.hostName = header.hostTeamName;
    this.guestName = header.guestTeamName;
    
    this.hostNameTv.setText(header.hostTeamName);
    this.guestNameTv.setText(header.guestTeamName);
    
    this.matchCache.put(getCacheKey(), header.matchRecord);
    bindMatchData(header.matchRecord);
    
    // The head-to-head list uses palette 3 and colors rows relative to the host team.
    fillRecentList(header.playVs, this.historyLayout, this.historyPeilvLayout, header.hostTeamId, 3);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Arguments must be set, as newInstance does, before onCreate runs.
    this.position = getArguments().getInt("position");
    this.playId = getArguments().getString("playid");
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);
    this.rootView = inflater.inflate(R.layout.forcast_analyse_layout, container, false);
    
    this.topView =  this.rootView.findViewById(R.id.forcast_top_view);
    
    View view = this.rootView;
    this.scrollView = ((StickyScrollView) view.findViewById(R.id.stickyScroll));
    this.hostNameTv = ((TextView) view.findViewById(R.id.forcast_recenttitle_tv_hostName));
    this.guestNameTv = ((TextView) view.findViewById(R.id.forcast_recenttitle_tv_guestName));
    this.hostInfoTv = ((TextView) view.findViewById(R.id.forcast_recenttitle_tv_hostinfo));
    this.guestInfoTv = ((TextView) view.findViewById(R.id.forcast_recenttitle_tv_guestinfo));
    this.chartingScroll = ((HorizontalScrollView) view.findViewById(R.id.forcast_analyse_horizontalscroll_charting));
    this.historyScroll = ((HorizontalScrollView) view.findViewById(R.id.forcast_analyse_horizontalscroll_history));
    this.recentGuestScroll = ((HorizontalScrollView) view.findViewById(R.id.forcast_analyse_horizontalscroll_recentguest));
    this.recentHostScroll = ((HorizontalScrollView) view.findViewById(R.id.forcast_analyse_horizontalscroll_recenthost));
    this.recentGuestPeilvLayout = ((LinearLayout) view.findViewById(R.id.forcast_ll_recent_guest_peilv));
    this.historyLayout = ((LinearLayout) view.findViewById(R.id.forcast_ll_history));
    this.historyPeilvLayout = ((LinearLayout) view.findViewById(R.id.forcast_ll_history_peilv));
    this.chartingLayout = ((LinearLayout) view.findViewById(R.id.forcast_ll_charting));
    this.chartingTipsLayout = ((LinearLayout) view.findViewById(R.id.forcast_ll_chartingtips));
    this.recentGuestLayout = ((LinearLayout) view.findViewById(R.id.forcast_ll_recent_guest));
    this.recentHostLayout = ((LinearLayout) view.findViewById(R.id.forcast_ll_recent_host));
    this.recentHostPeilvLayout = ((LinearLayout) view.findViewById(R.id.forcast_ll_recent_host_peilv));
    
    this.hostGuestGroup = ((RadioGroup) view.findViewById(R.id.forcast_analyse_rgroup_hostandguest));
    this.matchGroup = ((RadioGroup) view.findViewById(R.id.forcast_analyse_rgroup_match));
    
    // Default selections are made before the listeners are attached, so these checks do not
    // trigger them.
    this.hostGuestGroup.check(R.id.forcast_analyse_rbtn_all);
    this.matchGroup.check(R.id.forcast_analyse_rbtn_allmatch);
    
    // Each horizontal list gets its own touch listener bound to that scroll view.
    this.chartingScroll.setOnTouchListener(new HorizontalTouchListener(this, this.chartingScroll));
    
    this.recentHostScroll.setOnTouchListener(new HorizontalTouchListener(this, this.recentHostScroll));
    
    this.recentGuestScroll.setOnTouchListener(new HorizontalTouchListener(this, this.recentGuestScroll));
    
    this.historyScroll.setOnTouchListener(new HorizontalTouchListener(this, this.historyScroll));
    
    this.hostGuestGroup.setOnCheckedChangeListener(new RangeCheckListener(this));
    
    this.matchGroup.setOnCheckedChangeListener(new ResultCheckListener(this));
    
    this.scrollView.setRefreshListener(new RefreshListener(this));
    
    return this.rootView;
  }
  
  public static ForcastAnalyseFragment newInstance(int position, String playId)
  {
    ForcastAnalyseFragment fragment = new ForcastAnalyseFragment();
    Bundle args = new Bundle();
    // These keys must match the ones read in onCreate.
    args.putInt("position", position);
    args.putString("playid", playId);
    fragment.setArguments(args);
    return fragment;
  }
}
