/*
 * Lists past draws for the activity, one row per HistoryItem, showing its issue and result. Rows
 * alternate their background by position. The first row stands out with the split image and its
 * own issue color. The list passed in is used as is, not copied.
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

final class TopIssueAdapter extends BaseAdapter {
	final ChongQingShiShiCaiActivity activity;
	ArrayList<HistoryItem> items;
	LayoutInflater inflater;

	public TopIssueAdapter(ChongQingShiShiCaiActivity shishicaiactivity,
			Context context, ArrayList arraylist) {
		this.activity = shishicaiactivity;
		items = arraylist;
		// inflater is always null at this point, so the check just creates it from the given
		// context.
		if (inflater == null)
			inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ChongQingMenuViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item,
					null);
			holder = new ChongQingMenuViewHolder(this);
			holder.issueText = (TextView) view.findViewById(R.id.qishu);
			holder.resultText = (TextView) view
					.findViewById(R.id.kaijiangnum);
			holder.splitImage = (ImageView) view
					.findViewById(R.id.image_split);
			view.setTag(holder);
		} else {
			holder = (ChongQingMenuViewHolder) view.getTag();
		}
		// Even positions 0, 2, 4 get the shaded background. Odd ones set resource 0, so a recycled
		// row loses an old shade.
		if (i % 2 == 0)
			view.setBackgroundResource(R.color.syxu_geyilan);
		else
			view.setBackgroundResource(0);
		// Both branches set the visibility and both colors, because a recycled view may come from
		// row 0.
		if (i == 0) {
			holder.splitImage.setVisibility(View.VISIBLE);
			holder.issueText.setTextColor(activity.getResources().getColor(
					R.color.syxu_kaijianghao));
			holder.resultText.setTextColor(activity.getResources().getColor(
					R.color.syxu_erlie));
		} else {
			holder.splitImage.setVisibility(View.GONE);
			holder.issueText.setTextColor(activity.getResources().getColor(
					R.color.syxu_yifenqian));
			holder.resultText.setTextColor(activity.getResources().getColor(
					R.color.syxu_erlie));
		}
		HistoryItem historyitem = items.get(i);
		holder.issueText.setText(historyitem.getIssue());
		holder.resultText.setText(historyitem.getResult());
		return view;
	}
}
