package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;

final class HistoryAdapter extends BaseAdapter {

	/**
	 * The list is stored by reference, so later edits to it show after notifyDataSetChanged.
	 */
	public HistoryAdapter(HappyTenActivity activity, Context context, ArrayList arrayList) {
	    this.activity = activity;
		items = arrayList;
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}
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
		// Item ids are the positions themselves.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HistoryViewHolder2 holder;

		// Views are looked up once per inflated row and reused through the tag on recycled rows.
		if (convertView == null) {
			// 初始化布局和创建holder
			convertView = inflater.inflate(R.layout.happytennew_wangqikaijiang_item, null);
			holder = new HistoryViewHolder2(this);
			holder.issueText = (TextView) convertView.findViewById(R.id.qishu);
			holder.prizeText = (TextView) convertView
					.findViewById(R.id.kaijiangnum);
			holder.portrait = (ImageView) convertView
					.findViewById(R.id.image_split);

			// 存入tag
			convertView.setTag(holder);
		} else {
			// 取出holder
			holder = (HistoryViewHolder2) convertView.getTag();
		}
		
		// Even positions get the striped background.
		if(position%2==0){
			convertView.setBackgroundResource(R.color.syxu_geyilan);
		}
		
		// Only row 0 makes the marker image visible and uses the highlight colour for its issue
		// text.
		if(position==0){
			holder.portrait.setVisibility(View.VISIBLE);
			holder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
			holder.prizeText.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
		}else{
			holder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
			holder.prizeText.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
		}

		// Every element must be a HistoryItem or this cast throws.
		HistoryItem history = (HistoryItem) items.get(position);

		String issueText = history.getIssueText();
		holder.issueText.setText(issueText);
		
		String prize=history.getPrizeText();
		holder.prizeText.setText(prize);

		return convertView;
	}

	LayoutInflater inflater;
	ArrayList<HistoryItem> items;
	final HappyTenActivity activity;
}
