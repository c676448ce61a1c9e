/*
 * Shows the standings for one match, fetched by play id and drawn into containers from a fixed
 * layout. newInstance stores the position and play id as arguments, onCreate reads them back,
 * onCreateView binds the views, and lazyLoad sends one request whose result returns to
 * handleMessage under tag 824. The response's isLeague picks either a single league table with
 * total, home and away rows for each team, or two cup tables drawn side by side. requestId marks a
 * pending request so that repeated lazyLoad calls do not send duplicates; it is cleared on the
 * result and in onLoadFinished.
 */
package com.sylevo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.match.MatchDetail;
import com.sylevo.caibo.match.TeamItem;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.StickyScrollView;

import java.util.ArrayList;

public class ForcastRangeFragment extends ForcastBaseFragment{
	View rootView;
	LinearLayout rangeContainer;
	
	LinearLayout jifenContainer;//积分榜容器
	String playId;
	int position;
	TextView hostLeagueText,guestLeagueText,leagueTitleText,rangeTitleText;
	LinearLayout liansaiTitleLayout,beisaiLayout,rangeTitleLayout,leagueTitleLayout,rangeTitleBar;
	
	/**
	 * Ids of the match's two teams, copied from the response before any rows are built and used to
	 * tint those teams' rows in both kinds of table.
	 */
	String hostId,guestId;
	/**
	 * -1 means no request is pending; any other value is the id that sendAction returned for the
	 * request in flight.
	 */
	short requestId = -1;
	/**
	 * Spacer above the scroll view whose height layoutTop sets.
	 */
	View topView;
	
	
	/**
	 * The keys "position" and "playid" must match the ones onCreate reads, and the play id stored
	 * here is what lazyLoad later sends.
	 */
	public static ForcastRangeFragment newInstance(int position,String playid){
		ForcastRangeFragment frag = new ForcastRangeFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putString("playid", playid);
		frag.setArguments(bundle);
		return frag;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is null when the fragment was created without newInstance, and these
		// reads then throw.
		position = getArguments().getInt("position");
		playId = getArguments().getString("playid");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Every view looked up below must exist in this layout, or the casts and later calls fail.
		rootView = inflater.inflate(R.layout.forcast_range_layout, container, false);

		topView = rootView.findViewById(R.id.forcast_top_view);
		// scrollView is the base class's field, which setScrollOffset and layoutTop also use.
		scrollView = (StickyScrollView)rootView.findViewById(R.id.stickyScroll);
		jifenContainer = (LinearLayout)rootView.findViewById(R.id.forcast_range_ll_leaguejifen);
		liansaiTitleLayout = (LinearLayout)rootView.findViewById(R.id.forcast_jifenbang_ll_liansaititle);
		rangeTitleBar = (LinearLayout)rootView.findViewById(R.id.forcast_range_ll_rangetitle);
		leagueTitleLayout = (LinearLayout)rootView.findViewById(R.id.forcast_range_ll_leaguetitle);
		
		rangeTitleLayout = (LinearLayout)rootView.findViewById(R.id.forcast_jifenbang_ll_rangetitle);
		beisaiLayout = (LinearLayout)rootView.findViewById(R.id.forcast_jifenbang_ll_beisaititle);
		guestLeagueText = (TextView)rootView.findViewById(R.id.forcast_jifenbang_tv_guestleague);
		hostLeagueText = (TextView)rootView.findViewById(R.id.forcast_jifenbang_tv_hostleague);

		rangeContainer = (LinearLayout)rootView.findViewById(R.id.forcast_range_ll_range);
		leagueTitleText = (TextView)rootView.findViewById(R.id.forcast_range_tv_leaguetitle);
		rangeTitleText = (TextView)rootView.findViewById(R.id.forcast_range_tv_rangetitle);
		
		scrollView.setScrollCallback(new RangeReloadCallback(this));
		return rootView;
	}

	@Override
	public final void setScrollOffset(int offset) {
		super.setScrollOffset(offset);
		// Scrolls only vertically; x stays 0.
		scrollView.scrollTo(0, offset);
	}

	@Override
	public final void lazyLoad() {
		// Once data has loaded, later calls do nothing, including after an empty response.
		if (!dataLoaded) {
			showLoading();
			// Keeps a second request from being sent while one is still pending, though the
			// loading indicator is shown again.
			if(requestId == -1)
				requestId = RequestSender.getInstance().sendAction(getServiceCallback(), playId);
		}
	}

	@Override
	public final void handleMessage(int tag, Message msg) {
		switch (tag) {
		// Tag 824 is the standings response; every other tag is ignored.
		case 824:
			// Cleared first so that a later request is possible, although dataLoaded, set just
			// below, stops lazyLoad from sending again.
			requestId = -1;
			hideLoading();
			MatchDetail detail = (MatchDetail) msg.obj;
			dataLoaded = true;
			// A code of "0" means there are no standings: every title bar is hidden and no rows
			// are added. detail.code must not be null.
			if(detail.code.equals("0")){
				showToast("暂无数据");
				liansaiTitleLayout.setVisibility(View.GONE);
				beisaiLayout.setVisibility(View.GONE);
				rangeTitleLayout.setVisibility(View.GONE);
				leagueTitleLayout.setVisibility(View.GONE);
				rangeTitleBar.setVisibility(View.GONE);
			}else{
				// Set before the tables are built, since addLeagueStandings and addSideBySideRanks
				// compare each row's team id against these two ids.
				hostId = detail.hostId;
				guestId = detail.guestId;
				// League view: the title, the full table, then one block per team, with the team's
				// name written one character per line.
				if("1".equals(detail.isLeague)){//显示联赛积分
					leagueTitleText.setText(detail.leagueName + detail.allLc + "积分榜");
					liansaiTitleLayout.setVisibility(View.VISIBLE);
					beisaiLayout.setVisibility(View.GONE);
					rangeTitleLayout.setVisibility(View.VISIBLE);
					addLeagueStandings(detail.league);
					addTeamRange(toVerticalText(detail.hostName),detail.leagueHost);
					addTeamRange(toVerticalText(detail.guestName),detail.leagueGuest);
					// The last-season line is added only when both ranks are present; if either is
					// empty, nothing is added.
					if(!StringUtils.isEmpty(detail.guestNum) && !StringUtils.isEmpty(detail.hostNum)){
						TextView tv = new TextView(getActivity());
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
						// Margins and divider heights are dp values multiplied by density. For
						// example, at density 2 this margin is 10 px and the 1.5 dp divider is 3
						// px.
						lp.topMargin = (int)(displayMetrics.density*5);
						lp.bottomMargin = (int)(displayMetrics.density*5);
						tv.setLayoutParams(lp);
						tv.setGravity(Gravity.CENTER);
						tv.setTextColor(getColor2(R.color.titletextcolor));
						tv.setText("上赛季排名:" + detail.hostName +" " + detail.hostNum + "       " +detail.guestName + " " + detail.guestNum);
						
						View dividerView = new View(getActivity());
						dividerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(1.5*displayMetrics.density)));
						dividerView.setBackgroundColor(getColor2(R.color.forcast_d6d7d7));
						rangeContainer.addView(tv);
						rangeContainer.addView(dividerView);
					}
				}else if("2".equals(detail.isLeague)){//显示杯赛积分		
					rangeTitleBar.setVisibility(View.GONE);
					rangeTitleBar.setTag("");
					rangeContainer.setVisibility(View.GONE);
					rangeTitleLayout.setVisibility(View.GONE);
					leagueTitleText.setText("积分榜");
					hostLeagueText.setText(detail.hostLeagueName + "积分榜");
					guestLeagueText.setText(detail.guestLeagueName+ "积分榜");
					liansaiTitleLayout.setVisibility(View.GONE);
					beisaiLayout.setVisibility(View.VISIBLE);
					addSideBySideRanks(detail.hostLeague,detail.guestLeague);
				}
				// Sent once the views are added, whatever isLeague is; a value other than "1" or
				// "2" adds no rows but still sends this message.
				handler.sendEmptyMessage(0);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Message 2000 therefore has no effect on this fragment.
	 */
	@Override
	public final void onHidden() {
		
	}

	/**
	 * ForcastMessageHandler calls onLoadFinished for code 3000 and for unrecognised codes.
	 * Clearing requestId while dataLoaded is still false lets the next lazyLoad send a new
	 * request.
	 */
	@Override
	public final void onLoadFinished() {
		requestId = -1;
	}
	
	/**
	 * Puts a line break between characters, so "ABC" becomes A, B and C on three lines. An empty
	 * string returns empty, and null throws.
	 */
	private static String toVerticalText(String text){
		StringBuilder builder = new StringBuilder();
		for(int i = 0;i < text.length();i ++){
			builder.append(text.charAt(i));
			if(i != text.length() - 1)
				builder.append("\n");
		}
		return builder.toString();
	}
	
	/**
	 * Builds one team block: a title column plus one row per TeamItem, with each row's label
	 * chosen by its index.
	 */
	private void addTeamRange(String title,ArrayList<TeamItem> items){
		// Inflated with a null root, so the layout's root layout_ attributes are not applied. The
		// finished block is added to rangeContainer at the end.
		View rangeItem = inflater.inflate(R.layout.forcast_range_item_layout, null);
		TextView teamNameText = (TextView)rangeItem.findViewById(R.id.forcast_rangeitem_tv_teamname);
		teamNameText.setText(title);
		LinearLayout contentLayout = (LinearLayout)rangeItem.findViewById(R.id.forcast_rangeitem_ll_content);
		for(int i = 0;i < items.size();i ++){
			TeamItem teamItem = items.get(i);
			LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.forcast_rangeitem_content_layout, null);
			TextView rangeTitleText = (TextView)itemLayout.findViewById(R.id.forcast_rangecontent_tv_title);
			TextView specialRangeText = (TextView)itemLayout.findViewById(R.id.forcast_rangecontent_tv_match);
			TextView winText = (TextView)itemLayout.findViewById(R.id.forcast_rangecontent_tv_win);
			TextView drawText = (TextView)itemLayout.findViewById(R.id.forcast_rangecontent_tv_draw);
			TextView loseText = (TextView)itemLayout.findViewById(R.id.forcast_rangecontent_tv_lose);
			TextView winRateText = (TextView)itemLayout.findViewById(R.id.forcast_rangecontent_tv_winratio);
			TextView rankText = (TextView)itemLayout.findViewById(R.id.forcast_rangecontent_tv_range);
			TextView jifenText = (TextView)itemLayout.findViewById(R.id.forcast_rangecontent_tv_jifen);
			String str1 = "";
			// Index 0 is the overall row, 1 the home row and 2 the away row; any later row gets an
			// empty label.
			switch (i) {
			case 0:
				str1 = "总";
				break;
			case 1:
				str1 = "主队";
				break;
			case 2:
				str1 = "客队";
				break;
			default:
				break;
			}
			rangeTitleText.setText(str1);
			winText.setText(teamItem.win);
			specialRangeText.setText(teamItem.saiRank);
			drawText.setText(teamItem.same);
			loseText.setText(teamItem.lost);
			winRateText.setText(teamItem.odds);
			rankText.setText(teamItem.num);
			jifenText.setText(teamItem.score);
			
			contentLayout.addView(itemLayout);
			// Thin dividers go only between rows, so three items get two dividers.
			if(i != items.size() - 1){
				View dividerView = new View(getActivity());
				dividerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(1*displayMetrics.density)));
				dividerView.setBackgroundColor(getColor2(R.color.forcast_d6d7d7));
				contentLayout.addView(dividerView);
			}
		}
		rangeContainer.addView(rangeItem);
		// A thicker 1.5 dp divider closes every block.
		View dividerView = new View(getActivity());
		dividerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(1.5*displayMetrics.density)));
		dividerView.setBackgroundColor(getColor2(R.color.forcast_d6d7d7));
		rangeContainer.addView(dividerView);
	}
	
	//添加联赛积分榜
	private void addLeagueStandings(ArrayList<TeamItem> league){
		// Adds one row per team, each followed by a divider, so n teams add 2n views to
		// jifenContainer; an empty list adds nothing.
		for(TeamItem item : league){
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.forcast_jifengbang_liansai_item_layout, null);
			TextView num = (TextView) view.findViewById(R.id.forcast_jifengbangdialogitem_tv_num);
			TextView teamName = (TextView) view.findViewById(R.id.forcast_jifengbangdialogitem_tv_teamname);
			TextView sai = (TextView) view.findViewById(R.id.forcast_jifengbangdialogitem_tv_sai);
			TextView win = (TextView) view.findViewById(R.id.forcast_jifengbangdialogitem_tv_win);
			TextView same = (TextView) view.findViewById(R.id.forcast_jifengbangdialogitem_tv_same);
			TextView lost = (TextView) view.findViewById(R.id.forcast_jifengbangdialogitem_tv_lost);
			TextView score = (TextView) view.findViewById(R.id.forcast_jifengbangdialogitem_tv_score);

			num.setText(item.num);
			// parseColor returns -1 when the color is missing or not six characters long, and the
			// rank cell is then transparent.
			if(parseColor(item.color) != -1)
				num.setBackgroundColor(parseColor(item.color));
			else
				num.setBackgroundColor(getResources().getColor(R.color.trans));
			teamName.setText(item.teamName);
			sai.setText(item.saiRank);
			same.setText(item.same);
			win.setText(item.win);
			lost.setText(item.lost);
			score.setText(item.score);
			// Highlights the match's home and away teams; item.teamId must not be null.
			if(item.teamId.equals(hostId))
				teamName.setBackgroundColor(getResources().getColor(R.color.forcast_jifengbang_hostbg));
			else if(item.teamId.equals(guestId))
				teamName.setBackgroundColor(getResources().getColor(R.color.forcast_jifengbang_guestbg));
			else
				teamName.setBackgroundColor(getResources().getColor(R.color.trans));
			jifenContainer.addView(view);
			View dividerView = new View(getActivity());
			dividerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(1*displayMetrics.density)));
			dividerView.setBackgroundColor(getColor2(R.color.forcast_jifengbang_divider));
			jifenContainer.addView(dividerView);
		}
	}
	
	//添加杯赛积分榜
	private void addSideBySideRanks(ArrayList<TeamItem> hostLeague,ArrayList<TeamItem> guestLeague){
		int hostSize = hostLeague.size();
		int guestSize = guestLeague.size();
		// Rows run to the length of the longer table. For example, 8 host teams and 6 guest teams
		// give 8 rows, and the last 2 rows have an empty guest side.
		int length = hostSize > guestSize ? hostSize : guestSize;
		for(int i = 0;i < length;i ++){
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.forcast_jifengbang_beisai_item_layout, null);
			TextView hostNumText = (TextView)view.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_hostnum);
			TextView hostNameText = (TextView)view.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_hostname);
			TextView guestNumText = (TextView)view.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_guestnum);
			TextView guestNameText = (TextView)view.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_guestname);
			if(hostSize > i){
				TeamItem item = hostLeague.get(i);
				hostNumText.setText(item.num);
				hostNameText.setText(item.teamName);
				if(item.teamId.equals(hostId))
					hostNameText.setBackgroundColor(getResources().getColor(R.color.forcast_jifengbang_hostbg));
				else if(item.teamId.equals(guestId))
					hostNameText.setBackgroundColor(getResources().getColor(R.color.forcast_jifengbang_guestbg));
				else
					hostNameText.setBackgroundColor(getResources().getColor(R.color.trans));
				if(parseColor(item.color) != -1)
					hostNumText.setBackgroundColor(parseColor(item.color));
				else
					hostNumText.setBackgroundColor(getResources().getColor(R.color.trans));
			}else{
				// A side past the end of its table gets blank text and transparent backgrounds.
				hostNumText.setText("");
				hostNameText.setText("");
				hostNameText.setBackgroundColor(getResources().getColor(R.color.trans));
				hostNumText.setBackgroundColor(getResources().getColor(R.color.trans));
			}
			if(guestSize > i){
				TeamItem item = guestLeague.get(i);
				guestNumText.setText(item.num);
				guestNameText.setText(item.teamName);
				if(item.teamId.equals(hostId))
					guestNameText.setBackgroundColor(getResources().getColor(R.color.forcast_jifengbang_hostbg));
				else if(item.teamId.equals(guestId))
					guestNameText.setBackgroundColor(getResources().getColor(R.color.forcast_jifengbang_guestbg));
				else
					guestNameText.setBackgroundColor(getResources().getColor(R.color.trans));
				if(parseColor(item.color) != -1)
					guestNumText.setBackgroundColor(parseColor(item.color));
				else
					guestNumText.setBackgroundColor(getResources().getColor(R.color.trans));
			}else{
				guestNumText.setText("");
				guestNameText.setText("");
				guestNameText.setBackgroundColor(getResources().getColor(R.color.trans));
				guestNumText.setBackgroundColor(getResources().getColor(R.color.trans));
			}
			jifenContainer.addView(view);
			View dividerView = new View(getActivity());
			dividerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(1*displayMetrics.density)));
			dividerView.setBackgroundColor(getColor2(R.color.forcast_jifengbang_divider));
			jifenContainer.addView(dividerView);
		}
	}
	
	/**
	 * Accepts six hex digits with or without #. For example, "#1E90FF" gives Color.rgb(30, 144,
	 * 255). Null, empty or any other length returns -1, and six characters that are not hex make
	 * Integer.valueOf throw NumberFormatException.
	 */
	private static int parseColor(String color){
		int val = -1;
		if(!StringUtils.isEmpty(color)){
			color = color.replace("#", "");
			if(color.length() == 6){
				String r = color.substring(0, 2),
                       g = color.substring(2, 4),
                       b = color.substring(4, 6);
                val = Color.rgb(Integer.valueOf(r, 16),
    					Integer.valueOf(g, 16),
    					Integer.valueOf(b, 16));
			}
		}
		return val;
	}

	/**
	 * Sets the spacer height to the given height minus the top margin and 10 dp, then pushes the
	 * scroll view down by the margin. For example, height 600, topMargin 100 and density 2 give a
	 * 480 px spacer. Both views' layout params must be LinearLayout.LayoutParams, or the casts
	 * throw.
	 */
	@Override
	public final void layoutTop(int height, int topMargin) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topView.getLayoutParams();
		lp.height = (int) (height - topMargin - 10 * density);
		topView.setLayoutParams(lp);
		lp = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
		lp.topMargin = topMargin;
		scrollView.setLayoutParams(lp);
	}
}
