/*
 * Lists the activity's chase plan straight from its zhuihaoList, one plain TextView per entry.
 * Each row's amount comes from the entry's calculate applied to the activity's zhushu.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.lottery.bet.ScoreRatio;

/**
 * 追号计划列表：每期一行，显示期号、倍数和该期投入金额（注数 x 倍数 x 单注金额）。
 */
final class ZhuiHaoBeiTouAdapter extends BaseAdapter {
	final ZhuiHaoBeiTouActivity activity;

	ZhuiHaoBeiTouAdapter(ZhuiHaoBeiTouActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// A null list shows as an empty list.
		return activity.zhuihaoList == null ? 0 : activity.zhuihaoList.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.zhuihaoList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is a TextView; otherwise a new one is made.
		// Padding is set in pixels on every bind.
		TextView row = convertView instanceof TextView ? (TextView) convertView
				: new TextView(activity);
		ScoreRatio item = activity.zhuihaoList.get(position);
		row.setPadding(12, 12, 12, 12);
		row.setText(item.name + "期    " + item.base + "倍    "
				+ item.calculate(activity.zhushu) + "元");
		return row;
	}
}
