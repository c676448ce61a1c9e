/*
 * Shows past draws in a ListView, one row per HistoryItem, and reuses inflated rows through a
 * holder kept in the row's tag. Each row shows the issue, the drawn number, its group type name
 * from the activity and, when the numbers string has a part after "@", that second part. Row 0
 * alone gets the split image and a highlighted issue color.
 */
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

final class FuCai3DHistoryAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<HistoryItem> items;
	final FuCai3DActivity activity;
 
	public FuCai3DHistoryAdapter(FuCai3DActivity fuCai3DActivity,
			Context context, ArrayList list) {
		activity = fuCai3DActivity;
		// Kept by reference, so later changes to the list show after notifyDataSetChanged.
		this.items = list;
		if (this.inflater == null) {
			this.inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FuCai3DHistoryViewHolder holder = null;
		// Views are looked up only when a row is first inflated; recycled rows take the holder
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.fucai3d_wangqikaijiang_item, null);
			holder = new FuCai3DHistoryViewHolder(this);
			holder.issueText = (TextView) convertView.findViewById(R.id.qihao);
			holder.splitImage = (ImageView) convertView
					.findViewById(R.id.image_split);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.kaijiangnum);
			holder.stateText = (TextView) convertView
					.findViewById(R.id.xingtai);
			holder.actualText = (TextView) convertView
					.findViewById(R.id.shijihao);
			convertView.setTag(holder);
		} else {
			holder = (FuCai3DHistoryViewHolder) convertView.getTag();
		}
		// Even positions 0, 2 and 4 get the striped background.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.color.syxu_geyilan);
		}
		// Colors are set in both branches on every call, because a recycled row may still carry
		// row 0's highlight.
		if (position == 0) {
			holder.splitImage.setVisibility(View.VISIBLE);
			holder.issueText.setTextColor(activity.getResources().getColor(
					R.color.syxu_kaijianghao));
			holder.numberText.setTextColor(activity.getResources().getColor(
					R.color.syxu_erlie));
			holder.stateText.setTextColor(activity.getResources().getColor(
					R.color.syxu_yifenqian));
			holder.actualText.setTextColor(activity.getResources().getColor(
					R.color.syxu_yifenqian));
		} else {
			holder.issueText.setTextColor(activity.getResources().getColor(
					R.color.syxu_yifenqian));
			holder.numberText.setTextColor(activity.getResources().getColor(
					R.color.syxu_erlie));
			holder.stateText.setTextColor(activity.getResources().getColor(
					R.color.syxu_yifenqian));
			holder.actualText.setTextColor(activity.getResources().getColor(
					R.color.syxu_yifenqian));
		}
		HistoryItem itemDetail = items.get(position);
		holder.issueText.setText(itemDetail.getIssue());
		// "@" separates the drawn number from the trial number
		if (itemDetail.getNumbers().contains("@")) {
			holder.numberText.setText(FuCai3DActivity.splitByAt(itemDetail.getNumbers())[0]);
			holder.stateText.setText(FuCai3DActivity.getGroupTypeName(FuCai3DActivity
					.splitByAt(itemDetail.getNumbers())[0]));
			holder.actualText.setText(FuCai3DActivity.splitByAt(itemDetail.getNumbers())[1]);
		} else {
			holder.numberText.setText(itemDetail.getNumbers());
			holder.stateText.setText(FuCai3DActivity.getGroupTypeName(itemDetail
					.getNumbers().trim()));
			holder.actualText.setText("- - -");
		}
		return convertView;
	}
}
