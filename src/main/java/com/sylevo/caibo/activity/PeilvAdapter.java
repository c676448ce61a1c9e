/*
 * Binds each position to one company id and one odds row taken from two parallel lists. getView
 * inflates the row layout chosen by type, looks the company name up in the European or Asian name
 * table, and writes the row's first three strings into its three text fields. Because type never
 * changes, a recycled row always has the layout this adapter expects.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;

/**
 * 篮球比赛详情的赔率表: one row per company with its current, opening and change texts.
 * type 1 is the European table (its own row layout and company names), 2 the Asian and
 * big/small tables.
 */
final class PeilvAdapter extends BaseAdapter {
	final BasketBallMatchDetailsActivity activity;
	/**
	 * Only 1 selects the European layout and names; every other value uses the other layout.
	 */
	final byte type;
	ArrayList<String> companies;
	ArrayList<String[]> odds;

	PeilvAdapter(BasketBallMatchDetailsActivity activity, byte type, ArrayList<String> companies, ArrayList<String[]> odds) {
		this.activity = activity;
		this.type = type;
		setData(companies, odds);
	}

	/**
	 * Only swaps the list references; the list redraws only after the caller calls
	 * notifyDataSetChanged.
	 */
	final void setData(ArrayList<String> companies, ArrayList<String[]> odds) {
		this.companies = companies;
		this.odds = odds;
	}

	@Override
	public int getCount() {
		// The row count comes from companies alone, so odds must hold at least as many rows.
		return companies.size();
	}

	@Override
	public Object getItem(int position) {
		return odds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		boolean europ = type == 1;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					europ ? R.layout.basketballdetail_europitem_layout : R.layout.basketballdetail_otherpeilvitem_layout, null);
		}
		String cid = companies.get(position);
		// Each odds row must hold at least three strings, at indexes 0 to 2.
		String[] row = odds.get(position);
		((TextView) convertView.findViewById(europ ? R.id.basketballdetail_europitem_name : R.id.basketballdetail_otheritem_name))
				.setText(europ ? BasketBallMatchDetailsActivity.europCompanyName(cid) : BasketBallMatchDetailsActivity.asiaCompanyName(cid));
		((TextView) convertView.findViewById(europ ? R.id.basketballdetail_europitem_jishi : R.id.basketballdetail_otheritem_jishi)).setText(row[0]);
		((TextView) convertView.findViewById(europ ? R.id.basketballdetail_europitem_cupan : R.id.basketballdetail_otheritem_cupan)).setText(row[1]);
		((TextView) convertView.findViewById(europ ? R.id.basketballdetail_europitem_change : R.id.basketballdetail_otheritem_change)).setText(row[2]);
		return convertView;
	}
}
