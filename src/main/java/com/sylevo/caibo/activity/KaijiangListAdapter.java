/*
 * Adapts a list of LotteryDraw records into list rows, one row per draw. The constructor builds
 * two tables keyed by lottery code: pushStates picks the selected or normal push icon, and
 * iconResIds picks the row icon. getView reuses recycled rows through the KaijiangViewHolder2
 * stored as the view tag and resets the shared texts and visibilities. It then branches on the
 * lottery code to choose which result layouts show and which LotteryUtils helper draws the result.
 * setItems and initPushStates change state that getView reads, so the list only shows the change
 * after the owner calls notifyDataSetChanged.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.LotteryDraw;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class KaijiangListAdapter extends BaseAdapter{
	
	/**
	 * context must be assigned before initPushStates runs, because that method passes it to
	 * SharedPrefsUtil; displayMetrics is read here once and reused for every row.
	 */
	public KaijiangListAdapter(ArrayList<LotteryDraw> items, Context context){
		this.items = items;
		this.context = context;
		displayMetrics = context.getResources().getDisplayMetrics();
		inflater = LayoutInflater.from(context);
		initPushStates();
		iconResIds.put("300", R.drawable.kaijiang_shengfucai);
		iconResIds.put("303", R.drawable.kaijiang_jinqiucai);
		iconResIds.put("302", R.drawable.kaijiang_banquanchang);
		iconResIds.put("400", R.drawable.kaijiang_danchang);
		iconResIds.put("200", R.drawable.kaijiang_jingcailanqiu);
		iconResIds.put("201", R.drawable.kaijiang_jingcaizuqiu);
		iconResIds.put("001", R.drawable.kaijiang_doublecolor);
		iconResIds.put("002", R.drawable.kaijiang_fucai3d);
		iconResIds.put("002", R.drawable.kaijiang_beijing3d);
		iconResIds.put("003", R.drawable.kaijiang_qilecai);
		iconResIds.put("010", R.drawable.kaijiang_liangbucai);
		iconResIds.put("113", R.drawable.kaijiang_daletou);
		iconResIds.put("110", R.drawable.kaijiang_qixingcai);
		iconResIds.put("108", R.drawable.kaijiang_pailie3);
		iconResIds.put("109", R.drawable.kaijiang_pailie5);
		iconResIds.put("111", R.drawable.kaijiang_22xuan5);
		iconResIds.put("107", R.drawable.kaijiang_11xuan5);
		iconResIds.put("119", R.drawable.kaijiang_11xuan5);
		iconResIds.put("006", R.drawable.kaijiang_shishicai);
		iconResIds.put("014", R.drawable.kaijiang_cqshishicai);
		iconResIds.put("016", R.drawable.kaijiang_kuaile8);
		iconResIds.put("017", R.drawable.kaijiang_pk10);
		iconResIds.put("011", R.drawable.happyten);
		iconResIds.put("012", R.drawable.kaijiang_kuai3);
		iconResIds.put("122", R.drawable.kaijiang_happypocker);
		iconResIds.put("121", R.drawable.kaijiang_gd11x5);
		iconResIds.put("013",  R.drawable.kaijiang_jskuaisan);
		iconResIds.put("019", R.drawable.kaijiang_hbkuaisan);
	}
	
	/**
	 * Rebuilds pushStates from scratch, and clear() comes first so a second call after the account
	 * changes leaves no stale entry. With a current account, each of the twelve codes is read
	 * through SharedPrefsUtil. Without one, only 001 is on and the other eleven are off.
	 */
	public final void initPushStates(){
		pushStates.clear();
		if(CaiboApp.getInstance().getCurrentAccount()!=null){
			pushStates.put("001", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
			pushStates.put("002", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
			pushStates.put("003", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
			pushStates.put("110", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
			pushStates.put("113", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
			pushStates.put("108", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
			pushStates.put("109", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
			pushStates.put("111", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
			
			pushStates.put("300", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
			pushStates.put("301", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
			pushStates.put("303", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
			pushStates.put("302", SharedPrefsUtil.getBooleanDefaultTrue(context, ""));
		}else{
			pushStates.put("001", true);
			pushStates.put("002", false);
			pushStates.put("003", false);
			pushStates.put("110", false);
			pushStates.put("113", false);
			pushStates.put("108", false);
			pushStates.put("109", false);
			pushStates.put("111", false);
			pushStates.put("300", false);
			pushStates.put("301", false);
			pushStates.put("303", false);
			pushStates.put("302", false);
		}
	}
	
	/**
	 * Replaces only the backing list reference, so call notifyDataSetChanged afterwards for
	 * getCount and getView to see the new draws. The list must not be null, since getCount calls
	 * size() on it.
	 */
	public final void setItems(ArrayList<LotteryDraw> items){
		this.items = items;
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row position doubles as the id, so ids follow positions and change when setItems
		// swaps the list.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		KaijiangViewHolder2 viewHolder2 = null;
		// A row is inflated only when there is no recycled view. Each child view is looked up once
		// here and cached in the holder, and the holder is stored as the tag so the else branch
		// can recover it without more findViewById calls.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kaijiang_item_layout, null);
			 viewHolder2 = new KaijiangViewHolder2(this);
			 viewHolder2.iconImage = (ImageView) convertView.findViewById(R.id.kaijiang_img_icon);
			 viewHolder2.nameText = (TextView) convertView.findViewById(R.id.kaijiang_tv_name);
			 viewHolder2.issueText = (TextView) convertView.findViewById(R.id.kaijiang_tv_issue);
			 viewHolder2.pushText = (TextView) convertView.findViewById(R.id.push_tv);
			 viewHolder2.issueText1 = (TextView) convertView.findViewById(R.id.kaijiang_tv_issue1);
			 viewHolder2.timeText = (TextView) convertView.findViewById(R.id.kaijiang_tv_time);
			 viewHolder2.pushImage = (ImageView) convertView.findViewById(R.id.kaijiang_item_img_ispush);
			 viewHolder2.ballLeft = (LinearLayout)convertView.findViewById(R.id.kaijiang_ball_left);
			 viewHolder2.ballRight = (LinearLayout)convertView.findViewById(R.id.kaijiang_ball_right);
			 viewHolder2.pockerLayout = (LinearLayout)convertView.findViewById(R.id.kaijiang_ll_pocker);
			 viewHolder2.pockerTypeText = (TextView)convertView.findViewById(R.id.kaijiang_pocker_tv_type);
			 viewHolder2.guangfangImage = (ImageView) convertView.findViewById(R.id.kaijiangguangfang);
			 viewHolder2.guangfangLanqiuImage = (ImageView) convertView.findViewById(R.id.kaijiangguangfang_lanqiu);
			 viewHolder2.jingcaiGuangfangLayout = (LinearLayout) convertView.findViewById(R.id.llkaijiangjingcai_guangfang);
			 viewHolder2.fucaiShijihaoLayout = (LinearLayout) convertView.findViewById(R.id.llkaijiang_fucaishijihao);
			 viewHolder2.fucaiShijihaoText = (TextView) convertView.findViewById(R.id.kaijiang_fucaishijihao_one);
			 viewHolder2.hezhiLayout = (LinearLayout) convertView.findViewById(R.id.llkaijiang_hezhi);
			 viewHolder2.hezhiText = (TextView) convertView.findViewById(R.id.kaijiang_hezhinum);
			 viewHolder2.daxiaodanshuangLayout = (LinearLayout) convertView.findViewById(R.id.llkaijiang_daxiaodanshuang);
			 viewHolder2.daxiaodanshuangLeftText = (TextView) convertView.findViewById(R.id.kaijiang_daxiaodanshuangleft);
			 viewHolder2.daxiaodanshuangRightText = (TextView) convertView.findViewById(R.id.kaijiang_daxiaodanshuangright);
			 convertView.setTag(viewHolder2);
		} else {
			viewHolder2 = (KaijiangViewHolder2) convertView.getTag();
		}
		// position is within 0 to getCount()-1 only while items is not changed without notifying
		// the list.
		LotteryDraw lotteryDraw = items.get(position);
		// containsKey is checked before get because get returns null for an unknown code, and
		// unboxing that null Boolean in the if would throw NullPointerException. Codes without an
		// entry, such as 200, get the normal icon.
		if(pushStates.containsKey(lotteryDraw.lotteryCode)){
			if(pushStates.get(lotteryDraw.lotteryCode)){
				viewHolder2.pushImage.setImageResource(R.drawable.kaijiang_push_selected);
			}else{
				viewHolder2.pushImage.setImageResource(R.drawable.kaijiang_push_normal);
			}
		}else{
			viewHolder2.pushImage.setImageResource(R.drawable.kaijiang_push_normal);
		}
		Bitmap bitmap = null;
		// Only codes present in iconResIds load a bitmap; for any other code bitmap stays null and
		// setImageBitmap is skipped.
		if(iconResIds.containsKey(lotteryDraw.lotteryCode)){
			bitmap = LotteryUtils.loadRawBitmap(context, iconResIds.get(lotteryDraw.lotteryCode));
		}
		if(bitmap!=null){
			viewHolder2.iconImage.setImageBitmap(bitmap);
		}
		
		// The issue is wrapped in a font tag and parsed by Html.fromHtml, so it renders in the
		// color 13a3ff.
		String lotteryIssue = "<font color='#13a3ff'>" + lotteryDraw.issue + "</font>";
		viewHolder2.issueText.setText(Html.fromHtml(lotteryIssue));
		// These shared views are reset on every bind because a recycled row may still carry text
		// or visibility from another lottery. pushText is hidden here, and only the first branch
		// below shows it again.
		viewHolder2.issueText1.setText("");
		viewHolder2.timeText.setText(lotteryDraw.drawTime);
		viewHolder2.pockerTypeText.setVisibility(View.GONE);
		viewHolder2.nameText.setText(lotteryDraw.lotteryName);
		viewHolder2.issueText1.setVisibility(View.VISIBLE);
		viewHolder2.issueText.setVisibility(View.VISIBLE);
		viewHolder2.timeText.setVisibility(View.VISIBLE);
		viewHolder2.nameText.setVisibility(View.VISIBLE);
		viewHolder2.pushText.setVisibility(View.GONE);
		
		// Every branch below sets the visibility of all seven result layouts and of the push
		// image. That way a row recycled from one branch shows only the layouts of its new code.
		if(LotteryUtils.containsString(lotteryDraw.lotteryCode, new String[]{})){
			viewHolder2.ballLeft.setVisibility(View.GONE);
			viewHolder2.ballRight.setVisibility(View.GONE);
			viewHolder2.pockerLayout.setVisibility(View.GONE);
			viewHolder2.jingcaiGuangfangLayout.setVisibility(View.VISIBLE);
			viewHolder2.fucaiShijihaoLayout.setVisibility(View.GONE);
			viewHolder2.hezhiLayout.setVisibility(View.GONE);
			viewHolder2.daxiaodanshuangLayout.setVisibility(View.GONE);
			viewHolder2.pushText.setVisibility(View.VISIBLE);
			viewHolder2.pushImage.setVisibility(View.GONE);
			
			// Code 200 shows guangfangLanqiuImage and hides guangfangImage, and every other code
			// in this branch does the reverse, so exactly one of the two is visible.
			if(lotteryDraw.lotteryCode.equals("200")){
				viewHolder2.guangfangLanqiuImage.setVisibility(View.VISIBLE);
				viewHolder2.guangfangImage.setVisibility(View.GONE);
			}else{
				viewHolder2.guangfangImage.setVisibility(View.VISIBLE);
				viewHolder2.guangfangLanqiuImage.setVisibility(View.GONE);
			}
		}else if(lotteryDraw.lotteryCode.equals("002")){
			viewHolder2.ballLeft.setVisibility(View.VISIBLE);
			viewHolder2.ballRight.setVisibility(View.VISIBLE);
			viewHolder2.pockerLayout.setVisibility(View.GONE);
			viewHolder2.jingcaiGuangfangLayout.setVisibility(View.GONE);
			viewHolder2.hezhiLayout.setVisibility(View.GONE);
			viewHolder2.daxiaodanshuangLayout.setVisibility(View.GONE);
			viewHolder2.pushImage.setVisibility(View.VISIBLE);
			if(!StringUtils.isEmpty((Object) lotteryDraw.shijihao)){
				viewHolder2.fucaiShijihaoLayout.setVisibility(View.VISIBLE);
				viewHolder2.fucaiShijihaoText.setText(lotteryDraw.shijihao.replace(",", " "));
			}else{
				viewHolder2.fucaiShijihaoLayout.setVisibility(View.GONE);
			}
			LotteryUtils.fillBallsWithIcons(lotteryDraw.drawResult,lotteryDraw.lotteryCode,viewHolder2.ballLeft, viewHolder2.ballRight);
		}else if(lotteryDraw.lotteryCode.equals("300")||lotteryDraw.lotteryCode.equals("302")||lotteryDraw.lotteryCode.equals("303")){
			viewHolder2.ballLeft.setVisibility(View.VISIBLE);
			viewHolder2.ballRight.setVisibility(View.VISIBLE);
			viewHolder2.pockerLayout.setVisibility(View.GONE);
			viewHolder2.jingcaiGuangfangLayout.setVisibility(View.GONE);
			viewHolder2.fucaiShijihaoLayout.setVisibility(View.GONE);
			viewHolder2.hezhiLayout.setVisibility(View.GONE);
			viewHolder2.daxiaodanshuangLayout.setVisibility(View.GONE);
			viewHolder2.pushImage.setVisibility(View.VISIBLE);
			LotteryUtils.fillZucaiBalls(lotteryDraw.drawResult, viewHolder2.ballLeft, viewHolder2.ballRight);
		}else if(lotteryDraw.lotteryCode.equals("122")){
			viewHolder2.ballLeft.setVisibility(View.GONE);
			viewHolder2.ballRight.setVisibility(View.GONE);
			viewHolder2.pockerLayout.setVisibility(View.VISIBLE);
			viewHolder2.jingcaiGuangfangLayout.setVisibility(View.GONE);
			viewHolder2.fucaiShijihaoLayout.setVisibility(View.GONE);
			viewHolder2.hezhiLayout.setVisibility(View.GONE);
			viewHolder2.daxiaodanshuangLayout.setVisibility(View.GONE);
			viewHolder2.pushImage.setVisibility(View.GONE);
			LotteryUtils.showPokerResult(lotteryDraw.drawResult, viewHolder2.pockerLayout, viewHolder2.pockerTypeText);
		}else if(lotteryDraw.lotteryCode.equals("012")||lotteryDraw.lotteryCode.equals("013")||lotteryDraw.lotteryCode.equals("019")){
			viewHolder2.ballLeft.setVisibility(View.VISIBLE);
			viewHolder2.ballRight.setVisibility(View.VISIBLE);
			viewHolder2.pockerLayout.setVisibility(View.GONE);
			viewHolder2.jingcaiGuangfangLayout.setVisibility(View.GONE);
			viewHolder2.fucaiShijihaoLayout.setVisibility(View.GONE);
			viewHolder2.daxiaodanshuangLayout.setVisibility(View.GONE);
			viewHolder2.pushImage.setVisibility(View.GONE);
			if(lotteryDraw.lotteryCode.equals("012"))
			{
				// The size passed to TextFormatter.withSize is 14 scaled by scaledDensity and
				// truncated by the int cast, so a density of 2.625 gives 36.75 and then 36.
				viewHolder2.nameText.setText(this.textStyler.format(""+TextFormatter.withSize("", (int)(displayMetrics.scaledDensity*14), "")));
			}
			else if(lotteryDraw.lotteryCode.equals("019"))
			{
				viewHolder2.nameText.setText(this.textStyler.format(""+TextFormatter.withSize("", (int)(displayMetrics.scaledDensity*14), "")));
			}
			else
			{
				viewHolder2.nameText.setText(this.textStyler.format(""+TextFormatter.withSize("", (int)(displayMetrics.scaledDensity*14), "")));
			}
			String kuai3KaijiangString = lotteryDraw.drawResult;
			String lotteryCodeString=lotteryDraw.lotteryCode;
			LotteryUtils.fillSingleRowBalls(kuai3KaijiangString, viewHolder2.ballLeft, viewHolder2.ballRight);
			// sum of the first three numbers; hidden when zero
			int hezhiNum = 0;
			String[] kuai3Balls = kuai3KaijiangString.split(",");
			// Fewer than three comma-separated entries leave the value at 0, which hides the
			// layout; "2,4,6" gives 12. Each of the first three entries must parse as an int, or
			// parseInt throws NumberFormatException out of getView.
			if(kuai3Balls.length>=3){
				hezhiNum = Integer.parseInt(kuai3Balls[0])+Integer.parseInt(kuai3Balls[1])+Integer.parseInt(kuai3Balls[2]);
			}
			if(hezhiNum==0){
				viewHolder2.hezhiLayout.setVisibility(View.GONE);
			}else{
				viewHolder2.hezhiLayout.setVisibility(View.VISIBLE);
				viewHolder2.hezhiText.setText(String.valueOf(hezhiNum));
			}
		}else if(lotteryDraw.lotteryCode.equals("119")||lotteryDraw.lotteryCode.equals("121")){
			viewHolder2.ballLeft.setVisibility(View.VISIBLE);
			viewHolder2.ballRight.setVisibility(View.VISIBLE);
			viewHolder2.pockerLayout.setVisibility(View.GONE);
			viewHolder2.jingcaiGuangfangLayout.setVisibility(View.GONE);
			viewHolder2.fucaiShijihaoLayout.setVisibility(View.GONE);
			viewHolder2.hezhiLayout.setVisibility(View.GONE);
			viewHolder2.daxiaodanshuangLayout.setVisibility(View.GONE);
			viewHolder2.pushImage.setVisibility(View.GONE);
			
			if(lotteryDraw.lotteryCode.equals("119"))
			{
				viewHolder2.nameText.setText(this.textStyler.format(""+TextFormatter.withSize("", (int)(displayMetrics.scaledDensity*14), "")));
			}
			else
			{
				viewHolder2.nameText.setText(this.textStyler.format(""+TextFormatter.withSize("", (int)(displayMetrics.scaledDensity*14), "")));
			}
			
			LotteryUtils.fillBallsWithIcons(lotteryDraw.drawResult, lotteryDraw.lotteryCode, viewHolder2.ballLeft, viewHolder2.ballRight);
		}else if(lotteryDraw.lotteryCode.equals("006")||lotteryDraw.lotteryCode.equals("014")){
			viewHolder2.ballLeft.setVisibility(View.VISIBLE);
			viewHolder2.ballRight.setVisibility(View.VISIBLE);
			viewHolder2.pockerLayout.setVisibility(View.GONE);
			viewHolder2.jingcaiGuangfangLayout.setVisibility(View.GONE);
			viewHolder2.fucaiShijihaoLayout.setVisibility(View.GONE);
			viewHolder2.hezhiLayout.setVisibility(View.GONE);
			viewHolder2.pushImage.setVisibility(View.GONE);
			
			if(lotteryDraw.lotteryCode.equals("006"))
			{
				viewHolder2.nameText.setText(this.textStyler.format(""+TextFormatter.withSize("", (int)(displayMetrics.scaledDensity*14), "")));
			}
			else
			{
				viewHolder2.nameText.setText(this.textStyler.format(""+TextFormatter.withSize("", (int)(displayMetrics.scaledDensity*14), "")));
			}
			
			LotteryUtils.fillBallsWithIcons(lotteryDraw.drawResult, lotteryDraw.lotteryCode, viewHolder2.ballLeft, viewHolder2.ballRight);
			String shishicaiKaijiang = lotteryDraw.drawResult;
			String[] shishicaiBalls = shishicaiKaijiang.split(",");
			if(shishicaiBalls.length>=5){
				// The fourth number feeds the left label and the fifth feeds the right, both
				// through StringUtils.daxiaoDanshuang, so "1,2,3,4,5" sends 4 to the left and 5 to
				// the right. With fewer than five entries both labels are hidden.
				int daxiaoIndex = Integer.parseInt(shishicaiBalls[4]);
				int danshuangIndex = Integer.parseInt(shishicaiBalls[3]);
				viewHolder2.daxiaodanshuangLayout.setVisibility(View.VISIBLE);
				viewHolder2.daxiaodanshuangLeftText.setText(StringUtils.daxiaoDanshuang(danshuangIndex));
				viewHolder2.daxiaodanshuangRightText.setText(StringUtils.daxiaoDanshuang(daxiaoIndex));
			}else{
				viewHolder2.daxiaodanshuangLayout.setVisibility(View.GONE);
			}
		}
		else if(lotteryDraw.lotteryCode.equals("011")){
			viewHolder2.ballLeft.setVisibility(View.VISIBLE);
			viewHolder2.ballRight.setVisibility(View.VISIBLE);
			viewHolder2.pockerLayout.setVisibility(View.GONE);
			viewHolder2.jingcaiGuangfangLayout.setVisibility(View.GONE);
			viewHolder2.fucaiShijihaoLayout.setVisibility(View.GONE);
			viewHolder2.daxiaodanshuangLayout.setVisibility(View.GONE);
			viewHolder2.hezhiLayout.setVisibility(View.GONE);
			viewHolder2.pushImage.setVisibility(View.GONE);
			LotteryUtils.fillBallsWithIcons(lotteryDraw.drawResult, lotteryDraw.lotteryCode, viewHolder2.ballLeft, viewHolder2.ballRight);
		}
		else{
			viewHolder2.ballLeft.setVisibility(View.VISIBLE);
			viewHolder2.ballRight.setVisibility(View.VISIBLE);
			viewHolder2.pockerLayout.setVisibility(View.GONE);
			viewHolder2.jingcaiGuangfangLayout.setVisibility(View.GONE);
			viewHolder2.fucaiShijihaoLayout.setVisibility(View.GONE);
			viewHolder2.daxiaodanshuangLayout.setVisibility(View.GONE);
			viewHolder2.hezhiLayout.setVisibility(View.GONE);
			viewHolder2.pushImage.setVisibility(View.VISIBLE);
			LotteryUtils.fillBallsWithIcons(lotteryDraw.drawResult, lotteryDraw.lotteryCode, viewHolder2.ballLeft, viewHolder2.ballRight);
		}
		return convertView;
	}
	
	/**
	 * Shared formatter that builds the styled name text for the 012, 013, 019, 119, 121, 006 and
	 * 014 rows.
	 */
	TextFormatter textStyler = new TextFormatter();
	
	ArrayList<LotteryDraw> items;
	Context context;
	LayoutInflater inflater;
	/**
	 * Read once in the constructor; scaledDensity sets the name text size in getView.
	 */
	DisplayMetrics displayMetrics;
	/**
	 * Maps a lottery code to its push flag and is rebuilt by initPushStates; a code with no entry
	 * shows the normal push icon.
	 */
	Map<String,Boolean> pushStates = new HashMap<String, Boolean>();
	/**
	 * Maps a lottery code to the drawable resource id of its row icon and is filled in the
	 * constructor.
	 */
	Map<String, Integer> iconResIds = new HashMap<String, Integer>();
}
