/*
 * Fills the pass-statistics list with one row per CombatInfo, reusing recycled row views through a
 * PassItemViewHolder kept as the view's tag. Each row shows the all-right, miss-one and hit counts
 * as colored HTML text, plus the player's nickname. The nickname is styled, masked or made
 * clickable depending on whether it belongs to the current account and on its privacyKind.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.app.ticket.CombatInfo;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;

import java.util.List;

/**
 * 过关统计的adapter
 */
public final class GcPassAdapter extends BaseAdapter{
	final GuoGuanTongJiActivity activity;
	/**
	 * Elements are read as CombatInfo, so the list given to the constructor must hold only
	 * CombatInfo.
	 */
	List<CombatInfo> items;
	
	public GcPassAdapter(GuoGuanTongJiActivity activity, List items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view;
		PassItemViewHolder holder;
		// A new row is inflated and its five child views are looked up once; recycled rows get
		// them back from the tag instead of calling findViewById.
		if (convertView == null) {
			view = activity.inflater.inflate(R.layout.gcpass_item_layout, null);
			holder = new PassItemViewHolder(activity);
			holder.betNumbers = (TextView)view.findViewById(R.id.passitem_tv_betnums);
			holder.arrowIcon = (ImageView)view.findViewById(R.id.gcpass_jiantou);
			holder.missOneNumbers = (TextView)view.findViewById(R.id.passitem_tv_missonenums);
			holder.passCount = (TextView)view.findViewById(R.id.passitem_tv_passnum);
			holder.userName = (TextView)view.findViewById(R.id.passitem_tv_username);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (PassItemViewHolder) convertView.getTag();
		}
		CombatInfo pass = items.get(pos);
		// A tap on the nickname looks up that user's id only when an issue has been selected.
		if (!activity.selectedIssue.equals("")) {
			holder.userName.setOnClickListener(new PassItemClickListener(this, pass));
		}
		
		//全对
		String temp = "<font color='#858585'>" + "全对" + "</font>";
		// For example, allRightCount 3 and allCount 10 put "3/10" in red between the grey labels.
		temp += "<font color='#ff3b30'>" + pass.allRightCount+"/"+pass.allCount + "</font>";
		temp += "<font color='#858585'>" + "注" + "</font>";
		holder.betNumbers.setText(Html.fromHtml(temp));
		
		String temp1 = "<font color='#858585'>" + "错一" + "</font>";
		temp1 += "<font color='#ff3b30'>" + pass.missOneCount + "</font>";
		temp1 += "<font color='#858585'>" + "注" + "</font>";
		holder.missOneNumbers.setText(Html.fromHtml(temp1));
		
		String temp2 = "<font color='#858585'>" + "中" + "</font>";
		temp2 += "<font color='#ff3b30'>" + pass.shootCount + "</font>";
		temp2 += "<font color='#858585'>" + "场" + "</font>";
		holder.passCount.setText(Html.fromHtml(temp2));
		
		holder.userName.setText(pass.nickName);
		
		// Other players' names get the button background and color; the current account's name
		// gets a transparent background and black text.
		if(!pass.nickName.equals(CaiboApp.getInstance().getCurrentAccount().nickName)){
			holder.userName.setBackgroundResource(R.drawable.pass_btnbg);
			holder.userName.setTextColor(activity.getColorRes(R.color.touzhu_btn));
		} else {
			holder.userName.setBackgroundColor(activity.getColorRes(R.color.trans));
			holder.userName.setTextColor(Color.BLACK);
		}
		
		if(pass.nickName.equals(CaiboApp.getInstance().getCurrentAccount().nickName)){
			holder.userName.setVisibility(View.VISIBLE);
		}else{
			// privacyKind "1" only swaps in the lock icon; "4" also masks the name as "*****",
			// greys it and stops clicks; any other value shows the arrow.
			if (pass.privacyKind.equals("1")) {
				holder.arrowIcon.setImageResource(R.drawable.pass_lock);
			} else if (pass.privacyKind.equals("4")) {
				// This runs after the click listener was attached above, and attaching a listener
				// makes the view clickable, so turning clicks off here is what takes effect.
				holder.userName.setClickable(false);
				holder.userName.setBackgroundResource(R.drawable.xbp_callphone_bg);
				holder.userName.setText("*****");
				holder.userName.setTextColor(Color.rgb(207, 207, 207));
				holder.arrowIcon.setImageResource(R.drawable.pass_lock);
			} else {
				holder.arrowIcon.setImageResource(R.drawable.pass_arrow);
			}
		}
		
		return view;
	}

}
