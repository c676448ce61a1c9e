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

/**
 * Analysis page for one match: a recent-form chart plus recent-match lists for host and guest and
 * a head-to-head history list. Match records are cached in matchCache so that switching back to a
 * key already loaded skips the request.
 */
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
   * Keyed by getCacheKey() in loadData and bindHeader, so a hit there needs the same matchId and
   * dataType.
   */
  HashMap<String, MatchRecord> matchCache = new HashMap();
  Handler uiHandler = new ScrollHandler(this);
  
  /**
   * Redraws the summaries, chart and both recent lists from one record. The header's team ids and
   * names must already be set, because the chart takes hostName and guestName and the lists take
   * hostId and guestId.
   */
  private void bindMatchData(MatchRecord paramMatchRecord)
  {
    this.hostInfoTv.setText(paramMatchRecord.hostRecentSummary);
    this.guestInfoTv.setText(paramMatchRecord.guestRecentSummary);
    
    this.chartingLayout.removeAllViews();
    // The chart tips show only when at least one side has a recent match.
    if (Math.max(paramMatchRecord.hostRecentMatches.size(), paramMatchRecord.guestRecentMatches.size()) > 0) {
      this.chartingTipsLayout.setVisibility(View.VISIBLE);
    } else {
      this.chartingTipsLayout.setVisibility(View.GONE);
    }
    ForcastCharting localForcastCharting = new ForcastCharting(getActivity(), this.hostName, this.guestName, paramMatchRecord.hostLeagueResults, paramMatchRecord.guestLeagueResults);
    
    this.chartingLayout.addView(localForcastCharting);
    ViewGroup.LayoutParams localLayoutParams = this.chartingLayout.getLayoutParams();
    
    float f = 35.0F * getResources().getDisplayMetrics().density;
    

    // Cell size is a fraction of the screen width: 1/11 below 600dp, 1/15 from 600dp up. At 1080px
    // wide and density 3, 600dp is 1800px, so the cell is 1080 / 11 = 98.
    int j = 
      this.displayMetrics.widthPixels < 600.0F * this.displayMetrics.density ? this.displayMetrics.widthPixels / 11 : this.displayMetrics.widthPixels / 15;
    
    // Two chart rows, each three cells high plus a fixed header
    localLayoutParams.height = ((int)(j * 3 + f) * 2 + (int)(10.0F * this.density));
    this.chartingLayout.setLayoutParams(localLayoutParams);
    this.uiHandler.sendEmptyMessage(0);
    

    fillRecentList(paramMatchRecord.hostRecentMatches, this.recentHostLayout, this.recentHostPeilvLayout, this.hostId, 1);
    


    fillRecentList(paramMatchRecord.guestRecentMatches, this.recentGuestLayout, this.recentGuestPeilvLayout, this.guestId, 2);
  }
  
  /**
   * Fills one list pair: paramLinearLayout1 gets the match rows and paramLinearLayout2 the odds
   * rows. paramString is the team whose result colors the rows. paramInt selects the palette: 1 is
   * host, 2 is guest, 3 is history. Any other value leaves the palette defaults.
   */
  private void fillRecentList(ArrayList<MatchScore> paramArrayList, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, String paramString, int paramInt)
  {
    paramLinearLayout1.removeAllViews();
    paramLinearLayout2.removeAllViews();
    
    LinearLayout.LayoutParams localLayoutParams1 = (LinearLayout.LayoutParams) paramLinearLayout1.getLayoutParams();
    // An empty list shows a centered full-width placeholder and leaves the odds layout cleared and
    // empty.
    if (paramArrayList.size() == 0)
    {
      localLayoutParams1.width = this.displayMetrics.widthPixels;
      paramLinearLayout1.setLayoutParams(localLayoutParams1);
      paramLinearLayout1.setGravity(Gravity.CENTER);
      paramLinearLayout1.addView(this.inflater.inflate(R.layout.forcast_nocontent_layout, null));
      return;
    }
    
    // The rows are 10dp narrower than the screen and the odds side 10dp wider. At 1080px and
    // density 3 that is 1050 and 1110.
    localLayoutParams1.width = ((int)(this.displayMetrics.widthPixels - 10.0F * this.displayMetrics.density));
    paramLinearLayout1.setLayoutParams(localLayoutParams1);
    
    LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams) paramLinearLayout2.getLayoutParams();
    localLayoutParams2.width = ((int)(this.displayMetrics.widthPixels + 10.0F * this.displayMetrics.density));
    paramLinearLayout2.setLayoutParams(localLayoutParams2);
    
    View localView1 = this.inflater.inflate(R.layout.forcast_recent_title, null);
    paramLinearLayout1.addView(localView1);
    View localView2 = this.inflater.inflate(R.layout.forcast_recent_peilvtitle, null);
    View localView3 = localView2.findViewById(R.id.forcast_recent_titledivider);
    switch (paramInt)
    {
    case 1: 
      localView3.setBackgroundColor(getColor2(R.color.forcast_hostcolor));
      break;
    case 2: 
      localView3.setBackgroundColor(getColor2(R.color.forcast_guestcolor));
      break;
    case 3: 
      localView3.setBackgroundColor(getColor2(R.color.forcast_history));
    }
    paramLinearLayout2.addView(localView2);
    

    Iterator localIterator = paramArrayList.iterator();
    while (localIterator.hasNext())
    {
      MatchScore localMatchScore = (MatchScore)localIterator.next();
      View localView4 = this.inflater.inflate(R.layout.forcast_recent_content, null);
      TextView localTextView1 = 
        (TextView)localView4.findViewById(R.id.forcast_recentcontent_tv_league);
      TextView localTextView2 = 
        (TextView)localView4.findViewById(R.id.forcast_recentcontent_tv_host);
      TextView localTextView3 = 
        (TextView)localView4.findViewById(R.id.forcast_recentcontent_tv_guest);
      TextView localTextView4 = 
        (TextView)localView4.findViewById(R.id.forcast_recentcontent_tv_score);
      ImageView localImageView1 = 
        (ImageView)localView4.findViewById(R.id.forcast_recentcontent_img_leng);
      LinearLayout localLinearLayout = 
        (LinearLayout)localView4.findViewById(R.id.forcast_recentcontent_ll_content);
      ImageView localImageView2 = 
        (ImageView)localView4.findViewById(R.id.forcast_recentitem_league_img_plusicon);
      ImageView localImageView3 = 
        (ImageView)localView4.findViewById(R.id.forcast_recentitem_content_img_plusicon);
      localTextView1.setText(localMatchScore.league);
      localTextView2.setText(localMatchScore.hostName);
      localTextView3.setText(localMatchScore.guestName);
      localTextView4.setText(localMatchScore.score);
      // Only the name of the tracked team is colored. If neither side matches paramString, both
      // names keep their default color.
      if (localMatchScore.hostId.equals(paramString))
      {
        if (localMatchScore.result.equals("胜")) {
          localTextView2.setTextColor(getColor2(R.color.forcast_fb001e));
        } else if (localMatchScore.result.equals("平")) {
          localTextView2.setTextColor(getColor2(R.color.forcast_33a820));
        } else if (localMatchScore.result.equals("负")) {
          localTextView2.setTextColor(getColor2(R.color.forcast_hostcolor));
        }
      }
      else if (localMatchScore.guestId.equals(paramString)) {
        if (localMatchScore.result.equals("胜")) {
          localTextView3.setTextColor(getColor2(R.color.forcast_fb001e));
        } else if (localMatchScore.result.equals("平")) {
          localTextView3.setTextColor(getColor2(R.color.forcast_33a820));
        } else if (localMatchScore.result.equals("负")) {
          localTextView3.setTextColor(getColor2(R.color.forcast_hostcolor));
        }
      }
      switch (paramInt)
      {
      case 1: 
        localTextView1.setBackgroundResource(R.drawable.forcast_recentinfo_hostleaguebg);
        localTextView1.setTextColor(getColor2(R.color.forcast_hostcolor));
        localLinearLayout.setBackgroundResource(R.drawable.forcast_recentinfo_hostleaguebg);
        
        localImageView2.setImageResource(R.drawable.forcast_plusicon_host);
        localImageView3.setImageResource(R.drawable.forcast_plusicon_host);
        break;
      case 2: 
        localTextView1.setBackgroundResource(R.drawable.forcast_recentinfo_gueatleaguebg);
        localTextView1.setTextColor(getColor2(R.color.forcast_guestcolor));
        localLinearLayout.setBackgroundResource(R.drawable.forcast_recentinfo_gueatleaguebg);
        localImageView2.setImageResource(R.drawable.forcast_plusicon_guest);
        localImageView3.setImageResource(R.drawable.forcast_plusicon_guest);
        break;
      // History rows set no plus icons, so those keep the layout's default.
      case 3: 
        localTextView1.setBackgroundResource(R.drawable.forcast_historybord);
        localTextView1.setTextColor(getColor2(R.color.forcast_history));
        localLinearLayout.setBackgroundResource(R.drawable.forcast_historybord);
        
        break;
      }
      localTextView1.setOnClickListener(new ForcastLaunchClickListener(this, localMatchScore));
      localLinearLayout.setOnClickListener(new ForcastRequestClickListener(this, localMatchScore));
      
      paramLinearLayout1.addView(localView4);
      
      View localView5 = this.inflater.inflate(R.layout.forcast_recent_peilvitem, null);
      TextView localTextView5 = 
        (TextView)localView5.findViewById(R.id.forcast_peilvitem_tv_winpeilv);
      TextView localTextView6 = 
        (TextView)localView5.findViewById(R.id.forcast_peilvitem_tv_drawpeilv);
      TextView localTextView7 = 
        (TextView)localView5.findViewById(R.id.forcast_peilvitem_tv_losepeilv);
      TextView localTextView8 = 
        (TextView)localView5.findViewById(R.id.forcast_peilvitem_tv_half);
      TextView localTextView9 = 
        (TextView)localView5.findViewById(R.id.forcast_peilvitem_tv_matchtime);
      ImageView localImageView4 = 
        (ImageView)localView5.findViewById(R.id.forcast_img_host_leng);
      ImageView localImageView5 = 
        (ImageView)localView5.findViewById(R.id.forcast_img_guest_leng);
      
      View localView6 = localView5.findViewById(R.id.forcast_peilvitem_divider);
      View localView7 = localView5.findViewById(R.id.forcast_recent_vertial_divider);
      switch (paramInt)
      {
      case 1: 
        localView6.setBackgroundColor(getColor2(R.color.forcast_hostcolor));
        localView7.setBackgroundColor(getColor2(R.color.forcast_hostcolor));
        break;
      case 2: 
        localView6.setBackgroundColor(getColor2(R.color.forcast_guestcolor));
        localView7.setBackgroundColor(getColor2(R.color.forcast_guestcolor));
        break;
      case 3: 
        localView6.setBackgroundColor(getColor2(R.color.forcast_history));
        localView7.setBackgroundColor(getColor2(R.color.forcast_history));
      }
      localTextView5.setText(localMatchScore.win);
      localTextView6.setText(localMatchScore.same);
      localTextView7.setText(localMatchScore.lost);
      localTextView8.setText(localMatchScore.halfScore);
      String str = localMatchScore.playTime;
      if (StringUtils.isEmpty(str)) {
        str = "";
      } else {
        // Keep only the date part, without the leading two characters
        String[] arrayOfString = str.split(" ");
        // Times with any other number of space-separated parts are shown unchanged. For example,
        // "YYYY-MM-DD hh:mm" becomes "YY-MM-DD".
        if (arrayOfString.length == 2)
        {
          str = arrayOfString[0];
          if (str.length() > 2) {
            str = str.substring(2);
          }
        }
      }
      localTextView9.setText(str);
      
      // Only oddsType "2" recolors the three odds. Other types keep the layout colors.
      if (localMatchScore.oddsType.equals("2"))
      {
        localTextView5.setTextColor(getColor2(R.color.forcast_oupei_color));
        localTextView6.setTextColor(getColor2(R.color.forcast_oupei_color));
        localTextView7.setTextColor(getColor2(R.color.forcast_oupei_color));
      }
      // The side marker is parsed only when both win and lost are non-empty, and both must then
      // parse as floats. Equal odds mark the guest side.
      if (localMatchScore.cold.equals("1"))
      {
        localImageView1.setVisibility(View.VISIBLE);
        if ((!StringUtils.isEmpty(localMatchScore.win)) && (!StringUtils.isEmpty(localMatchScore.lost))) {
          if (Float.parseFloat(localMatchScore.win) > 
            Float.parseFloat(localMatchScore.lost)) {
            localImageView4.setVisibility(View.VISIBLE);
          } else {
            localImageView5.setVisibility(View.VISIBLE);
          }
        }
      }
      // The odds columns run host, draw, guest, so the highlighted column flips with the tracked
      // team's side. A first-value result for an away team highlights the lose column.
      if (localMatchScore.result.equals("胜"))
      {
        if (!localMatchScore.hostId.equals(paramString)) {
          localTextView7.setBackgroundColor(getColor2(R.color.forcast_yellow));
        } else {
          localTextView5.setBackgroundColor(getColor2(R.color.forcast_yellow));
        }
      }
      else if (localMatchScore.result.equals("平")) {
        localTextView6.setBackgroundColor(getColor2(R.color.forcast_yellow));
      } else if (localMatchScore.result.equals("负")) {
        if (localMatchScore.hostId.equals(paramString)) {
          localTextView7.setBackgroundColor(getColor2(R.color.forcast_yellow));
        } else {
          localTextView5.setBackgroundColor(getColor2(R.color.forcast_yellow));
        }
      }
      paramLinearLayout2.addView(localView5);
    }
  }
  
  // Cache key: match id followed by data type
  private String getCacheKey()
  {
    return this.matchId + this.dataType;
  }
  
  /**
   * A cache hit binds at once, with no loading indicator and no request. A miss shows loading and
   * waits for the reply.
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
  public final void setScrollOffset(int paramInt)
  {
    super.setScrollOffset(paramInt);
    // The base class records the offset first, then the view is moved. This needs scrollView,
    // which exists only after onCreateView.
    this.scrollView.scrollTo(0, paramInt);
  }
  
  @Override
  public final void layoutTop(int paramInt1, int paramInt2)
  {
    // The cast needs topView and scrollView to sit in a LinearLayout. With 600 and 150 at density
    // 3, the top is 600 - 150 - 30 = 420 high and the scroll view sits 150 below it.
    ViewGroup.LayoutParams localLayoutParams1 = (LinearLayout.LayoutParams) this.topView.getLayoutParams();
    localLayoutParams1.height = ((int)(paramInt1 - paramInt2 - 10.0F * this.displayMetrics.density));
    this.topView.setLayoutParams(localLayoutParams1);
    LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams)this.scrollView.getLayoutParams();
    localLayoutParams2.topMargin = paramInt2;
    this.scrollView.setLayoutParams(localLayoutParams2);
  }
  
  @Override
  public final void handleMessage(int paramInt, Message paramMessage) {
    switch (paramInt)
    {
    // The listener is told about the header first. The view update is then posted to rootView, so
    // it runs on the main thread after the current message.
    case 823: 
      MatchDetail2  localMatchDetail2 = (MatchDetail2)paramMessage.obj;
      if (this.dataCallback != null)
      {
        String str2 = localMatchDetail2.leagueName;
        // The round count and its suffix are appended only when leagueCount is non-empty.
        // Otherwise the plain league name is passed.
        if (!StringUtils.isEmpty(localMatchDetail2.leagueCount)) {
          str2 = str2 + localMatchDetail2.leagueCount + "轮";
        }
        this.dataCallback.onEvent(0, localMatchDetail2.hostTeamId, localMatchDetail2.guestTeamId, localMatchDetail2.hostTeamName, localMatchDetail2.guestTeamName, localMatchDetail2.playTime, localMatchDetail2.weather, localMatchDetail2.hostOrder, localMatchDetail2.guestOrder, str2);
      }
      this.rootView.post(new ForcastUpdateTask(this, localMatchDetail2));
      break;
    case 827: 
      hideLoading();
      MatchRecord localMatchRecord = (MatchRecord)paramMessage.obj;
      this.matchCache.put(localMatchRecord.hostBrief + localMatchRecord.guestBrief, localMatchRecord);
      bindMatchData(localMatchRecord);
      break;
    case 824: 
      hideLoading();
      MatchDetail localMatchDetail = (MatchDetail)paramMessage.obj;
      // Only code "1" opens the standings. Every other code shows the notice dialog instead.
      if (localMatchDetail.code.equals("1")) {
        new StandingsDialog(getActivity(), localMatchDetail).show();
      } else {
        new AlarmDialog2(getActivity(), 2, new TrueEventHandler(this), "提醒", "暂无相关信息").show();
      }
      break;
    }
  }
  
  @Override
  public final void onScrolled(ScrollView paramScrollView, int paramInt) {}
  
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
    // This does nothing once dataLoaded is set, and that flag is not set here.
    if (!this.dataLoaded)
    {
      showLoading();
      RequestSender.getInstance().sendFetch(getServiceCallback(), this.playId);
    }
  }
  

  /**
   * Ids and names are stored before bindMatchData because it reads them. The history list tracks
   * the host team in palette 3.
   */
  public final void bindHeader(MatchDetail2 paramMatchDetail2)
  {
    this.hostId = paramMatchDetail2.hostTeamId;
    this.guestId = paramMatchDetail2.guestTeamId;
    this.hostName = paramMatchDetail2.hostTeamName;
    this.guestName = paramMatchDetail2.guestTeamName;
    
    this.hostNameTv.setText(paramMatchDetail2.hostTeamName);
    this.guestNameTv.setText(paramMatchDetail2.guestTeamName);
    
    this.matchCache.put(getCacheKey(), paramMatchDetail2.matchRecord);
    bindMatchData(paramMatchDetail2.matchRecord);
    
    fillRecentList(paramMatchDetail2.playVs, this.historyLayout, this.historyPeilvLayout, paramMatchDetail2.hostTeamId, 3);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Expects the arguments written by newInstance. A fragment built any other way has none.
    this.position = getArguments().getInt("position");
    this.playId = getArguments().getString("playid");
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    this.rootView = paramLayoutInflater.inflate(R.layout.forcast_analyse_layout, paramViewGroup, false);
    
    this.topView =  this.rootView.findViewById(R.id.forcast_top_view);
    
    View localView = this.rootView;
    this.scrollView = ((StickyScrollView) localView.findViewById(R.id.stickyScroll));
    this.hostNameTv = ((TextView) localView.findViewById(R.id.forcast_recenttitle_tv_hostName));
    this.guestNameTv = ((TextView) localView.findViewById(R.id.forcast_recenttitle_tv_guestName));
    this.hostInfoTv = ((TextView) localView.findViewById(R.id.forcast_recenttitle_tv_hostinfo));
    this.guestInfoTv = ((TextView) localView.findViewById(R.id.forcast_recenttitle_tv_guestinfo));
    this.chartingScroll = ((HorizontalScrollView) localView.findViewById(R.id.forcast_analyse_horizontalscroll_charting));
    this.historyScroll = ((HorizontalScrollView) localView.findViewById(R.id.forcast_analyse_horizontalscroll_history));
    this.recentGuestScroll = ((HorizontalScrollView) localView.findViewById(R.id.forcast_analyse_horizontalscroll_recentguest));
    this.recentHostScroll = ((HorizontalScrollView) localView.findViewById(R.id.forcast_analyse_horizontalscroll_recenthost));
    this.recentGuestPeilvLayout = ((LinearLayout) localView.findViewById(R.id.forcast_ll_recent_guest_peilv));
    this.historyLayout = ((LinearLayout) localView.findViewById(R.id.forcast_ll_history));
    this.historyPeilvLayout = ((LinearLayout) localView.findViewById(R.id.forcast_ll_history_peilv));
    this.chartingLayout = ((LinearLayout) localView.findViewById(R.id.forcast_ll_charting));
    this.chartingTipsLayout = ((LinearLayout) localView.findViewById(R.id.forcast_ll_chartingtips));
    this.recentGuestLayout = ((LinearLayout) localView.findViewById(R.id.forcast_ll_recent_guest));
    this.recentHostLayout = ((LinearLayout) localView.findViewById(R.id.forcast_ll_recent_host));
    this.recentHostPeilvLayout = ((LinearLayout) localView.findViewById(R.id.forcast_ll_recent_host_peilv));
    
    this.hostGuestGroup = ((RadioGroup) localView.findViewById(R.id.forcast_analyse_rgroup_hostandguest));
    this.matchGroup = ((RadioGroup) localView.findViewById(R.id.forcast_analyse_rgroup_match));
    
    // Default choices are checked before the listeners are attached, so they do not trigger a
    // change event.
    this.hostGuestGroup.check(R.id.forcast_analyse_rbtn_all);
    this.matchGroup.check(R.id.forcast_analyse_rbtn_allmatch);
    
    this.chartingScroll.setOnTouchListener(new HorizontalTouchListener(this, this.chartingScroll));
    
    this.recentHostScroll.setOnTouchListener(new HorizontalTouchListener(this, this.recentHostScroll));
    
    this.recentGuestScroll.setOnTouchListener(new HorizontalTouchListener(this, this.recentGuestScroll));
    
    this.historyScroll.setOnTouchListener(new HorizontalTouchListener(this, this.historyScroll));
    
    this.hostGuestGroup.setOnCheckedChangeListener(new RangeCheckListener(this));
    
    this.matchGroup.setOnCheckedChangeListener(new ResultCheckListener(this));
    
    this.scrollView.setRefreshListener(new RefreshListener(this));
    
    return this.rootView;
  }
  
  public static ForcastAnalyseFragment newInstance(int paramInt, String paramString)
  {
    ForcastAnalyseFragment localForcastAnalyseFragment = new ForcastAnalyseFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("position", paramInt);
    localBundle.putString("playid", paramString);
    localForcastAnalyseFragment.setArguments(localBundle);
    return localForcastAnalyseFragment;
  }
}
