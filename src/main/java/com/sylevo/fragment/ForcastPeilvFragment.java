/*
 * Shows one match's odds in three containers (European, Asian and over/under), with a radio group
 * that selects among them and starts on European. lazyLoad requests the odds data by playId.
 * handleMessage receives a MatchOdds object, passes the match header fields to dataCallback, and
 * posts a PeilvLoadTask that carries the odds onto rootView's queue. bindDetail rebuilds all three
 * containers through addOddsRows, which adds, for each record, a title row and a value row with an
 * expandable list of changes over time.
 */
package com.sylevo.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.caibo.match.ChangeItem;
import com.sylevo.caibo.match.MatchOdds;
import com.sylevo.caibo.match.TeamRecord;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.StickyScrollView;

import java.util.ArrayList;

/**
 * 专家预测内容-指数赔率
 */
public class ForcastPeilvFragment extends ForcastBaseFragment{
	View rootView;
	View topView;
	public int position;
	
	RadioGroup oddsTypeGroup;
	/**欧赔容器**/
	LinearLayout ouPeiLayout;
	/**亚赔容器**/
	LinearLayout yaPeiLayout;
	/**大小球容器**/
	LinearLayout daXiaoLayout;
	
	String playId;
	String oddsLine;
	String oddsWin;
	String oddsDraw;
	String oddsLose;
	
	public static ForcastPeilvFragment newInstance(int position,String playId) {
		ForcastPeilvFragment fragment = new ForcastPeilvFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("playid", playId);
        fragment.setArguments(args);
        return fragment;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt("position");
		playId = getArguments().getString("playid");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.forcast_peilv_layout, container,false);
		
		topView = rootView.findViewById(R.id.forcast_top_view);
		scrollView = (StickyScrollView)rootView.findViewById(R.id.stickyScroll);
		ouPeiLayout = (LinearLayout)rootView.findViewById(R.id.forcast_ll_oupei);
		yaPeiLayout = (LinearLayout)rootView.findViewById(R.id.forcast_ll_yapei);
		daXiaoLayout = (LinearLayout)rootView.findViewById(R.id.forcast_ll_daxiao);
		oddsTypeGroup = (RadioGroup)rootView.findViewById(R.id.forcast_peilv_rgroup);
		oddsTypeGroup.setOnCheckedChangeListener(new PeilvRadioListener(this));
		// The listener is attached before check is called, so the initial selection also goes
		// through PeilvRadioListener.
		oddsTypeGroup.check(R.id.forcast_peilv_rbtn_europ);
		
		scrollView.setListener(new PeilvReloadCallback(this));
		return rootView;
	}
	
	
	@Override
	public final void setScrollOffset(int offset) { 
		super.setScrollOffset(offset); 
		scrollView.scrollTo(0, offset);
	}
	
	@Override
	public final void layoutTop(int h, int s) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topView.getLayoutParams();
		params.height = (int)(h-s-10*displayMetrics.density);
		topView.setLayoutParams(params);
		
		LinearLayout.LayoutParams sparams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
		sparams.topMargin = s;
		scrollView.setLayoutParams(sparams);
	}
	
	
	@Override
	public final void handleMessage(int what, Message msg) {
		// Only this message code is handled; any other what value is ignored.
		switch(what){
		case 825:
			final MatchOdds odd = (MatchOdds) msg.obj;
			if(dataCallback!=null){
				String leagueAbbr = odd.leagueAbbr;
				// A non-empty round number is appended with "轮"; for example, abbreviation "ABC"
				// with round "12" becomes "ABC12轮".
				if(!StringUtils.isEmpty((Object)odd.liansaiLc)){
					leagueAbbr+= (odd.liansaiLc+"轮");
				}
				dataCallback.onEvent(0, odd.hostTeamId, odd.guestTeamId, 
						odd.hostTeamName, odd.guestTeamName, 
						odd.playTime, odd.weather, odd.hostOrder, 
						odd.guestOrder, leagueAbbr);
			}
			// Posting defers building the rows to a later pass of the view's UI queue, after the
			// header callback has returned.
			rootView.post(new PeilvLoadTask(this, odd));
			break;
		}
	}
	
	
	/**
	 * Each call clears and rebuilds all three containers. odd.euro, odd.asia and odd.ball must be
	 * non-null lists, because the for-each in addOddsRows iterates them directly.
	 */
	public final void bindDetail(MatchOdds odd){
		oddsWin = odd.hostTeamId;
		oddsLine = odd.guestTeamId;
		oddsDraw = odd.hostTeamName;
		oddsLose = odd.guestTeamName;

		addOddsRows(ouPeiLayout, odd.euro,1);
		addOddsRows(yaPeiLayout, odd.asia,2);
		addOddsRows(daXiaoLayout, odd.ball,3);
	}
	
    /**
     * 添加赔率记录 View
     * @param containerView 容器 View
     * @param data 数据
     * @param dataType 1 欧赔, 2 亚赔, 3 大小球
     */
    private void addOddsRows(ViewGroup containerView, ArrayList<TeamRecord>data,int dataType){
    	// Clearing first means a repeated bind replaces the rows instead of adding a second copy.
    	containerView.removeAllViews();
    	for(TeamRecord item : data){
    		View titleView = inflater.inflate(R.layout.forcast_peilv_title, null);
    		TextView companynameTextView = (TextView)titleView.findViewById(R.id.forcast_peilv_center_tv_companyname);
    		TextView titleWinTextView = (TextView)titleView.findViewById(R.id.forcast_peilv_center_tv_win);
    		TextView titleDrawTextView = (TextView)titleView.findViewById(R.id.forcast_peilv_center_tv_draw);
    		TextView titleLostTextView = (TextView)titleView.findViewById(R.id.forcast_peilv_center_tv_lost);
    		companynameTextView.setText(item.name);
    		// Any dataType other than 1 to 3 leaves the three header cells at the layout's default
    		// text.
    		if(dataType==1){
    			titleWinTextView.setText("胜");
    			titleDrawTextView.setText("平");
    			titleLostTextView.setText("负");
    		}else if(dataType==2){
    			titleWinTextView.setText("主");
    			titleDrawTextView.setText("盘");
    			titleLostTextView.setText("客");
    		}else if(dataType==3){
    			titleWinTextView.setText("大");
    			titleDrawTextView.setText("盘");
    			titleLostTextView.setText("小");
    		}
    		containerView.addView(titleView);

    		View contentView = inflater.inflate(R.layout.forcast_peilv_content, null);
    		View ll_viewclick = contentView.findViewById(R.id.forcast_peilvcontent_ll_left);
    		TextView oddsTextView_first_win = (TextView)contentView.findViewById(R.id.forcast_peilvitem_tv_firstwin);
    		TextView oddsTextView_first_same = (TextView)contentView.findViewById(R.id.forcast_peilvitem_tv_firstdraw);
    		TextView odds_TextView_first_lose = (TextView)contentView.findViewById(R.id.forcast_peilvitem_tv_firstlost);
    		oddsTextView_first_win.setText(item.firstWin);
    		oddsTextView_first_same.setText(item.firstSame);
    		odds_TextView_first_lose.setText(item.firstLost);

    		TextView oddsTextView_win = (TextView)contentView.findViewById(R.id.forcast_peilvitem_tv_win);
    		TextView oddsTextView_same = (TextView)contentView.findViewById(R.id.forcast_peilvitem_tv_draw);
    		TextView oddsTextView_lose = (TextView)contentView.findViewById(R.id.forcast_peilvitem_tv_lost);
    		ImageView oddsImageView_win = (ImageView)contentView.findViewById(R.id.forcast_peilvitem_img_winupanddown);
    		ImageView oddsImageView_same = (ImageView)contentView.findViewById(R.id.forcast_peilvitem_img_drawupanddown);
    		ImageView oddsImageView_lose = (ImageView)contentView.findViewById(R.id.forcast_peilvitem_img_lostupanddown);
    		oddsTextView_win.setText(item.win);
    		oddsTextView_same.setText(item.same);
    		oddsTextView_lose.setText(item.lost);

    		// The current value is compared with the opening value. If it is higher, the text uses
    		// color forcast_fb001e with the up icon; if lower, the blue color with the down icon;
    		// if equal, the neutral icon with the color unchanged. For example, 2.10 at opening
    		// and 2.25 now gives up. Both strings must parse as floats, or parseFloat throws
    		// NumberFormatException.
    		if(Float.parseFloat(item.win) > Float.parseFloat(item.firstWin)){
    			oddsTextView_win.setTextColor(getColor2(R.color.forcast_fb001e));
    			oddsImageView_win.setVisibility(View.VISIBLE);
    			oddsImageView_win.setImageResource(R.drawable.forcast_peilvitem_up);
    		}else if(Float.parseFloat(item.win) < Float.parseFloat(item.firstWin)){
    			oddsTextView_win.setTextColor(getColor2(R.color.forcast_peilv_blue));
    			oddsImageView_win.setVisibility(View.VISIBLE);
    			oddsImageView_win.setImageResource(R.drawable.forcast_peilvitem_down);
    		}else{
    			oddsImageView_win.setVisibility(View.VISIBLE);
    			oddsImageView_win.setImageResource(R.drawable.forcast_peilvitem_drawicon);
    		}

    		// 只有欧赔比较平局赔率
    		if(dataType==1){
    			if(Float.parseFloat(item.same) > Float.parseFloat(item.firstSame)){
    				oddsTextView_same.setTextColor(getColor2(R.color.forcast_fb001e));
    				oddsImageView_same.setVisibility(View.VISIBLE);
    				oddsImageView_same.setImageResource(R.drawable.forcast_peilvitem_up);
    			}else if(Float.parseFloat(item.same) < Float.parseFloat(item.firstSame)){
    				oddsTextView_same.setTextColor(getColor2(R.color.forcast_peilv_blue));
    				oddsImageView_same.setVisibility(View.VISIBLE);
    				oddsImageView_same.setImageResource(R.drawable.forcast_peilvitem_down);
    			}else{
    				oddsImageView_same.setVisibility(View.VISIBLE);
    				oddsImageView_same.setImageResource(R.drawable.forcast_peilvitem_drawicon);
    			}
    		}

    		// Same three-way comparison for the last column, with the same float-parsing rule.
    		if(Float.parseFloat(item.lost) > Float.parseFloat(item.firstLost)){
    			oddsTextView_lose.setTextColor(getColor2(R.color.forcast_fb001e));
    			oddsImageView_lose.setVisibility(View.VISIBLE);
    			oddsImageView_lose.setImageResource(R.drawable.forcast_peilvitem_up);
    		}else if(Float.parseFloat(item.lost) < Float.parseFloat(item.firstLost)){
    			oddsTextView_lose.setTextColor(getColor2(R.color.forcast_peilv_blue));
    			oddsImageView_lose.setVisibility(View.VISIBLE);
    			oddsImageView_lose.setImageResource(R.drawable.forcast_peilvitem_down);
    		}else{
    			oddsImageView_lose.setVisibility(View.VISIBLE);
    			oddsImageView_lose.setImageResource(R.drawable.forcast_peilvitem_drawicon);
    		}

    		ImageView ll_arrowView = (ImageView)contentView.findViewById(R.id.forcast_peilvitem_img_arrow);
    		final LinearLayout ll_expandoddsData = (LinearLayout)contentView.findViewById(R.id.forcast_peilvcontent_ll_expand);

    		// Each change record becomes one row in the hidden expand container, in list order.
    		int size = item.changes.size();
    		for(int index=0;index<size;index++){
    			ChangeItem subData = item.changes.get(index);
    			View subView = inflater.inflate(R.layout.forcast_peilv_expandcontent, null);
    			TextView timeTextView = (TextView)subView.findViewById(R.id.forcast_peilv_expand_tv_time);
    			TextView tv_win = (TextView)subView.findViewById(R.id.forcast_peilv_expand_tv_win);
    			TextView tv_draw = (TextView)subView.findViewById(R.id.forcast_peilv_expand_tv_draw);
    			TextView tv_lost = (TextView)subView.findViewById(R.id.forcast_peilv_expand_tv_lost);
    			ImageView img_winupdown = (ImageView)subView.findViewById(R.id.forcast_peilv_expand_img_winupdown);
    			ImageView img_drawupdown = (ImageView)subView.findViewById(R.id.forcast_peilv_expand_img_drawupdown);
    			ImageView img_lostupdown = (ImageView)subView.findViewById(R.id.forcast_peilv_expand_img_lostupdown);

    			String date = subData.changeDate;
    			if(StringUtils.isEmpty((Object)date)){
    				date = "";
    			}else{
    				// Reformats only the exact "date time" shape. Text after the first '-' keeps
    				// month and day, and the time loses its part after the last ':', so
    				// "YYYY-MM-DD hh:mm:ss" becomes "MM-DD    hh:mm". Any other shape is shown as
    				// it is.
    				String[] parts = date.split(" ");
    				if(parts.length==2){
    					if(parts[0].contains("-") && parts[1].contains(":")){
    						date = parts[0].substring(parts[0].indexOf("-")+1) +
    								"    "+
    								parts[1].substring(0, parts[1].lastIndexOf(":"));
    					}
    				}
    			}
    			timeTextView.setText(date);
    			tv_win.setText(subData.win);
    			tv_draw.setText(subData.same);
    			tv_lost.setText(subData.lost);
    			// 首条变化只着色，不显示箭头
    			if(index==0){
    				if(Float.parseFloat(subData.win) > Float.parseFloat(item.firstWin)){
    					tv_win.setTextColor(getColor2(R.color.forcast_fb001e));
    					img_winupdown.setVisibility(View.GONE);
    				}else if(Float.parseFloat(subData.win) < Float.parseFloat(item.firstWin)){
    					tv_win.setTextColor(getColor2(R.color.forcast_peilv_blue));
    					img_winupdown.setVisibility(View.GONE);
    				}else{
    					img_winupdown.setVisibility(View.GONE);
    				}

    				if(dataType==1){
    					if(Float.parseFloat(subData.same) > Float.parseFloat(item.firstSame)){
    						tv_draw.setTextColor(getColor2(R.color.forcast_fb001e));
    						img_drawupdown.setVisibility(View.GONE);
    					}else if(Float.parseFloat(subData.same) < Float.parseFloat(item.firstSame)){
    						tv_draw.setTextColor(getColor2(R.color.forcast_peilv_blue));
    						img_drawupdown.setVisibility(View.GONE);
    					}else{
    						img_drawupdown.setVisibility(View.GONE);
    					}
    				}

    				if(Float.parseFloat(subData.lost) > Float.parseFloat(item.firstLost)){
    					tv_lost.setTextColor(getColor2(R.color.forcast_fb001e));
    					img_lostupdown.setVisibility(View.GONE);
    				}else if(Float.parseFloat(subData.lost) < Float.parseFloat(item.firstLost)){
    					tv_lost.setTextColor(getColor2(R.color.forcast_peilv_blue));
    					img_lostupdown.setVisibility(View.GONE);
    				}else{
    					img_lostupdown.setVisibility(View.GONE);
    				}
    			}

    			ll_expandoddsData.addView(subView);
    		}

    		// The row responds to taps only when there is something to expand. Otherwise the arrow
    		// is made INVISIBLE, not GONE, so the columns keep their alignment.
    		if(item.changes.size()>0){
    			ll_viewclick.setOnClickListener(new ExpandToggleListener(this, ll_expandoddsData, ll_arrowView));
    		}else{
    			ll_arrowView.setVisibility(View.INVISIBLE);
    		}

    		containerView.addView(contentView);
    	}
    }

	@Override
	public final void onHidden() {
		
	}
	
	@Override
	public final void onLoadFinished() {
		// Only the spinner is hidden here; the content and dataLoaded are left as they are.
		hideLoading();
	}
	
	@Override
	public final void lazyLoad() {
		// A new request is sent on every call while dataLoaded is false, with no pending-request
		// check.
		if(!dataLoaded){
			showLoading();
			RequestSender.getInstance().sendOddsCenter(getServiceCallback(), playId);
		}
	}

}
