/*
 * Shows one match's pre-match text sections, analysis links and two betting-ratio tables, loaded
 * on demand. lazyLoad sends one description request keyed by playId, and requestId keeps a second
 * request from being sent while one is pending. handleMessage gets the JSON reply, clears that
 * guard and fills contentLayout with text blocks and link rows. It then fills the two ratio
 * containers from the "tzbl" object. onLoadFinished is the no-data path, and layoutTop and
 * setScrollOffset match the header spacer and scroll position to values passed in from outside.
 */
package com.sylevo.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonObject;
import com.zentarex.widget.StickyScrollView;

/**
 * 专家预测内容-赛前简报
 */
public class ForcastJianbaoFragment extends ForcastBaseFragment{
	
	public int position;
	/**
	 * -1 means no request is pending. lazyLoad sends only while it is -1, and both handleMessage
	 * and onLoadFinished set it back to -1.
	 */
	short requestId = -1;
	
	String playId;
	View rootView;
	View topView;
	/**竞彩投注大小比容器**/
	LinearLayout jingcaiBetRatioLayout;
	/**北单投注大小比容器**/
	LinearLayout beidanBetRatioLayout;
	LinearLayout contentLayout;
	
	ImageView noContentImage;
	
	public static ForcastJianbaoFragment newInstance(int position,String playId) {
		ForcastJianbaoFragment fragment = new ForcastJianbaoFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("playid", playId);
        fragment.setArguments(args);
        return fragment;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must come from newInstance, because both keys are read back under the exact
		// names used there.
		position = getArguments().getInt("position");
		playId = getArguments().getString("playid");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.forcast_jianbao_layout, container,false);
		
		topView = rootView.findViewById(R.id.forcast_top_view);
		scrollView = (StickyScrollView)rootView.findViewById(R.id.stickyScroll);
		jingcaiBetRatioLayout = (LinearLayout)rootView.findViewById(R.id.forcast_jianbao_ll_jingcaiBetRatio);
		beidanBetRatioLayout = (LinearLayout)rootView.findViewById(R.id.forcast_jianbao_ll_beidanBetRatio);
		contentLayout = (LinearLayout)rootView.findViewById(R.id.forcast_jianbao_ll_content);
		noContentImage = (ImageView)rootView.findViewById(R.id.forcast_img_nocontent);

		scrollView.setListener(new JianbaoRefreshListener(this));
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
		// The spacer fills the header height minus s and a 10dp gap; for example h=300, s=60 and
		// density 2 give 300-60-20 = 220 pixels.
		params.height = (int)(h-s-10*displayMetrics.density);
		topView.setLayoutParams(params);
		
		LinearLayout.LayoutParams sparams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
		// Pushing the scroll view down by s keeps it aligned with the spacer that was just
		// shortened by s.
		sparams.topMargin = s;
		scrollView.setLayoutParams(sparams);
	}
	
	
	@Override
	public final void handleMessage(int what, Message msg) {
		hideLoading();
		// Cleared before parsing, so the guard is released whatever the reply contains.
		requestId = -1;
		
		JsonObject jsonObject = (JsonObject)(msg.obj);
		// Only code "1" counts as success; a missing code reads as "" and takes the else branch.
		if(jsonObject.optString("code", "").equals("1")){
			// Sections are appended in this fixed order, and any whose key is missing or empty is
			// skipped.
			addContentSection(jsonObject, "赛前简报","sqjb");
			addContentSection(jsonObject, "赛事简析","ssjx");
			addContentSection(jsonObject, "中足看点","zzkd");
			addContentSection(jsonObject, "张三预测","gxdyc");
			addContentSection(jsonObject, "李四预测","lhmyc");
			
			JsonArray homeAnalyse = jsonObject.optJsonArray("xgfxHost");
			JsonArray gustAnalyse = jsonObject.optJsonArray("xgfxGuest");
			// The heading is added only when at least one of the two arrays has entries, so it
			// always comes before the links added next.
			if((homeAnalyse!=null && homeAnalyse.length()>0)
					|| (gustAnalyse!=null && gustAnalyse.length()>0)){
				View titleView = inflater.inflate(R.layout.forcast_jianbao_title, null);
				TextView titleTextView = (TextView)titleView.findViewById(R.id.forcast_jianbaocontent_tv_title);
				titleTextView.setText("相关分析");
				contentLayout.addView(titleView);
			}
			
			addAnalyseLinks(homeAnalyse);
			addAnalyseLinks(gustAnalyse);
			
			// A child count of zero means no section, heading or link was added, so the
			// placeholder image is shown instead.
			if(contentLayout.getChildCount()==0){
				noContentImage.setVisibility(View.VISIBLE);
			}
			
			// The ratio tables fill separate containers, so they can still appear while the
			// placeholder image is shown.
			JsonObject betRatioObject = jsonObject.optJsonObject("tzbl");
			if(betRatioObject!=null){
				JsonObject jczqObject = betRatioObject.optJsonObject("jczq");
				if(jczqObject!=null){
					JsonArray jczqWLRatio = jczqObject.optJsonArray("S20110");
					JsonArray jczqGoalRatio = jczqObject.optJsonArray("S20103");
					JsonArray jczqHandicapRatio = jczqObject.optJsonArray("S20104");
					JsonArray jczqScoreRatio = jczqObject.optJsonArray("S20105");
					addBetRatioRows(jingcaiBetRatioLayout, 
							jczqWLRatio, jczqGoalRatio, jczqHandicapRatio, jczqScoreRatio);
				}
				JsonObject bdObject = betRatioObject.optJsonObject("bd");
				if(bdObject!=null){
					JsonArray bdWLRatio = bdObject.optJsonArray("S40001");
					JsonArray bdGoalRatio = bdObject.optJsonArray("S40003");
					JsonArray bdHandicapRatio = bdObject.optJsonArray("S40002");
					JsonArray bdScoreRatio = bdObject.optJsonArray("S40005");
					addBetRatioRows(beidanBetRatioLayout, 
							bdWLRatio, bdGoalRatio, bdHandicapRatio, bdScoreRatio);
				}
			}
		}else{
			scrollView.setVisibility(View.GONE);
			showToast("暂无数据");
		}
		// Runs after either branch, and the flag below stops lazyLoad from requesting again.
		handler.sendEmptyMessage(0);
		dataLoaded = true;
	}
	@Override
	public final void onHidden() {
		
	}
	
	private void addBetRatioRows(ViewGroup p,JsonArray winloseArray,
			JsonArray goalArray,JsonArray handicapArray,JsonArray scoreArray){
		// Exactly three rows are always added. An array shorter than three leaves the missing
		// cells at the layout's default text, and the last row drops its divider.
		for(int index=0;index<3;index++){
			View betRatio = inflater.inflate(R.layout.forcast_betratio_item, null);
			
			TextView winloseTextView = (TextView)betRatio.findViewById(R.id.forcast_betratio_item_tv_winorlose);
			TextView goalTextView = (TextView)betRatio.findViewById(R.id.forcast_betratio_item_tv_goals);
			TextView handicapTextView = (TextView)betRatio.findViewById(R.id.forcast_betratio_item_tv_banquanchang);
			TextView scoreTextView = (TextView)betRatio.findViewById(R.id.forcast_betratio_item_tv_score);
			View divider= betRatio.findViewById(R.id.forcast_betratio_divider);
			if(index==2){
				divider.setVisibility(View.GONE);
			}
			
			setRatioText(winloseArray, index, winloseTextView);
			setRatioText(goalArray, index, goalTextView);
			setRatioText(handicapArray, index, handicapTextView);
			setRatioText(scoreArray, index, scoreTextView);
			
			p.addView(betRatio);
		}
	}

	/**
	 * Each entry becomes an underlined TextView with 10dp margins on every side, appended to
	 * contentLayout; tapping it hands that entry's href to NewsDetailClickListener. A null array
	 * adds nothing.
	 */
	private void addAnalyseLinks(JsonArray analyseLinks){
		if(analyseLinks!=null){
			for(int index=0;index<analyseLinks.length();index++){
				JsonObject analyseObject = analyseLinks.getJsonObject(index);
				String linkTitle = analyseObject.optString("title", "");
				final String href = analyseObject.optString("href", "");

				TextView textView = new TextView(getActivity());
				TextPaint paint = textView.getPaint();
				paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
				textView.setText(linkTitle);
				textView.setTextColor(getColor2(R.color.forcast_analyseurl_color));
				textView.setTextSize(15);
				LinearLayout.LayoutParams l = new LinearLayout.LayoutParams
						(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
				l.topMargin = (int)(density*10);
				l.bottomMargin = (int)(density*10);
				l.leftMargin = (int)(density*10);
				l.rightMargin = (int)(density*10);
				textView.setLayoutParams(l);
				textView.setOnClickListener(new NewsDetailClickListener(this,href));
				contentLayout.addView(textView);
			}
		}
	}

	/**
	 * Writes "key:value%" and adds one space when the value is shorter than two characters. For
	 * example, key "3" with value "5" gives "3:5% ", and value "45" gives "3:45%". If index is
	 * past the end of the array, the text view is left unchanged.
	 */
	private static void setRatioText(JsonArray jsonArray,int index,TextView textView){
		if(jsonArray!=null && jsonArray.length()>index){
			JsonObject jsonObject = jsonArray.getJsonObject(index);
			String temp = jsonObject.optString("value", "");
			StringBuilder sb = new StringBuilder();
			sb.append(jsonObject.optString("key", "")).append(":").append(temp).append("%");
			if(temp.length()<2){
				sb.append(" ");
			}
			textView.setText(sb.toString());
		}
	}
	
	
	private void addContentSection(JsonObject jsonObject,String title,String attr){
		String temp = jsonObject.optString(attr,"");
		// A missing key reads as "", so the section is skipped in the same way as an empty value.
		if(temp.length()>0){
			View contentView = inflater.inflate(R.layout.forcast_jianbao_content_layout, null);
			TextView titleTextView = (TextView)contentView.findViewById(R.id.forcast_jianbaocontent_tv_title);
			TextView contentTextView = (TextView)contentView.findViewById(R.id.forcast_jianbaocontent_tv_content);
			titleTextView.setText(title);
			contentTextView.setText(temp);
			contentLayout.addView(contentView);
		}
	}
	
	@Override
	public final void onLoadFinished() {
		hideLoading();
		requestId = -1;
		// Failure path: it releases the request guard and hides the whole scroll view, but does
		// not set dataLoaded, so a later lazyLoad can try again.
		scrollView.setVisibility(View.GONE);
		showToast("暂无数据");
	}

	@Override
	public final void lazyLoad() {
		if(!dataLoaded){
			showLoading();
			// The nested check stops a second request while one is pending, although showLoading
			// runs again on each call.
			if(requestId == -1)
				requestId = RequestSender.getInstance().sendDescription(getServiceCallback(), playId);
		}
	}
}
