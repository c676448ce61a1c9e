/*
 * A list adapter for withdrawal records: each row shows a record's amount, time, type and state.
 * Rows reuse their views through a TiKuanViewHolder stored as the view tag, and the list given to
 * the constructor is read directly on every call.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.response.WithdrawRecord;
import com.sylevo.zgzcw.R;

import java.util.List;

final class TiKuanAdapter extends BaseAdapter {

	final TiKuanJiLuActivity activity;
	Context context;
	List<WithdrawRecord> items;
	LayoutInflater inflater;

	/**
	 * items is a raw List that must hold only WithdrawRecord objects, or getView fails when it
	 * reads fields. The inflater comes from the activity's context; the context argument is stored
	 * separately.
	 */
	public TiKuanAdapter(final TiKuanJiLuActivity activity, final List items, Context context) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(activity.context);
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
		// Ids are plain positions, so they do not stay with a record when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TiKuanViewHolder viewHolder;
		View internalView = convertView;
		// On first use the layout is inflated once and its four text views are looked up; recycled
		// rows get the holder back from the tag.
		if (internalView == null) {
			viewHolder = new TiKuanViewHolder();
			internalView = inflater.inflate(R.layout.tikuanlistitem, null);
			viewHolder.moneyView = (TextView) internalView.findViewById(R.id.tikuan_textview_money);
			viewHolder.timeView = (TextView) internalView.findViewById(R.id.tikuan_textview_shijian);
			viewHolder.typeView = (TextView) internalView.findViewById(R.id.tikuan_textview_type);
			viewHolder.statusView = (TextView) internalView.findViewById(R.id.tikuan_textview_zhuangtai);

			internalView.setTag(viewHolder);
		} else {
			viewHolder = (TiKuanViewHolder) internalView.getTag();
		}

		// The amount is wrapped in a red font tag and rendered through Html.fromHtml; the other
		// fields are set as plain text.
		viewHolder.moneyView.setText(Html.fromHtml("<font color='red'>" + items.get(position).withdrawMoney + "</font>"));
		viewHolder.timeView.setText(items.get(position).dealTime);
		viewHolder.typeView.setText(items.get(position).withdrawType);
		viewHolder.statusView.setText(items.get(position).withdrawState);

		return internalView;

	}
}
