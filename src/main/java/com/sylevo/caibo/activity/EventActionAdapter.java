/*
 * List adapter that shows each ActionItem of the basketball match detail screen as one plain
 * TextView row. Positions double as item ids. The items field can be replaced, and the new list is
 * read on the next redraw.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 篮球比赛详情的事件列表: one row per period, "name  score".
 */
final class EventActionAdapter extends BaseAdapter {
	final BasketBallMatchDetailsActivity activity;
	ArrayList<ActionItem> items;

	EventActionAdapter(BasketBallMatchDetailsActivity activity, ArrayList<ActionItem> items) {
		this.activity = activity;
		this.items = items;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is a TextView; otherwise a new one is built. The
		// padding is set again either way.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		row.setPadding(12, 8, 12, 8);
		ActionItem item = items.get(position);
		// A null score shows as nothing, so the row reads as the name followed by two spaces.
		row.setText(item.name + "  " + (item.score == null ? "" : item.score));
		return row;
	}
}
