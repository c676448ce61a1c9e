/*
 * Shows a list of SfcBean rows and reuses inflated views through a ZucaiViewHolder stored as the
 * view tag. Each row shows an icon when anySelected is set, plus the league name, the home team
 * and the bean's startTime. It also shows a comma-separated text built from the three selection
 * flags. getItem and getItemId return fixed values, so row data reaches the list only through
 * getView.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.app.ticket.SfcBean;
import com.sylevo.zgzcw.R;

import java.util.List;

public final class ZucaiListAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	List<SfcBean> items;
	
	public ZucaiListAdapter(Context context, List<SfcBean> beans) {
		this.context = context;
		this.items = beans;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final long getItemId(int i) {
		return 0;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ZucaiViewHolder zucaiIViewHolder;
		SfcBean bean = items.get(position);
		// A new view is inflated and its child views are looked up once; recycled views get their
		// holder back from the tag.
		if (view == null) {
			zucaiIViewHolder = new ZucaiViewHolder(this);
			view = inflater.inflate(R.layout.zucai_item, null);
			zucaiIViewHolder.leagueView = (TextView) view
					.findViewById(R.id.zucai_item_tv_saishi);
			zucaiIViewHolder.homeView = (TextView) view
					.findViewById(R.id.zucai_item_tv_zhudui);
			zucaiIViewHolder.awayView = (TextView) view
					.findViewById(R.id.zucai_item_tv_kedui);
			zucaiIViewHolder.betView = (TextView) view
					.findViewById(R.id.zucai_item_tv_touzhu);
			zucaiIViewHolder.singleIcon = (ImageView) view
					.findViewById(R.id.zucai_item_img_dan);
			view.setTag(zucaiIViewHolder);
		} else {
			zucaiIViewHolder = (ZucaiViewHolder) view.getTag();
		}

		if (bean.anySelected) {
			zucaiIViewHolder.singleIcon
					.setImageResource(R.drawable.zucaidanselected);
		} else {
			// Clears the icon so a recycled row does not keep an earlier row's image.
			zucaiIViewHolder.singleIcon.setImageBitmap(null);
		}
		zucaiIViewHolder.leagueView.setText(bean.leagueName);
		TextView betView = zucaiIViewHolder.betView;
		StringBuffer buffer = new StringBuffer();
		if (bean.winSelected)
			buffer.append("\u80dc,");
		if (bean.drawSelected)
			buffer.append("\u5e73,");
		if (bean.loseSelected)
			buffer.append("\u8d1f,");
		// Each selected flag appends a label and a comma, and the final comma is cut, so the first
		// and third flags give two labels joined by one comma.
		betView.setText(buffer.substring(0, buffer.length() - 1));
		zucaiIViewHolder.homeView.setText(bean.homeTeam);
		zucaiIViewHolder.awayView.setText(bean.startTime);

		return view;
	}
}
