/*
 * Shows a list of BetOrder records as rows of six Buttons, and reuses rows through a
 * PKBetRecordHolder kept as the view tag. The constructor that takes a byte turns on date mode. In
 * date mode the name cell is the nickname followed by a shortened bet time, sized from
 * scaledDensity and built with TextFormatter; otherwise it shows only the nickname. The bet-number
 * cell is rendered as HTML.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.sylevo.caibo.model.BetOrder;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.TextFormatter;

import java.util.ArrayList;

public final class PKBetRecordAdapter extends BaseAdapter {
	Context context;
	/**
	 * Set to true only by the constructor that takes a byte; the other constructor leaves it
	 * false.
	 */
	boolean dateMode;
	ArrayList<BetOrder> items;
	LayoutInflater inflater;
	DisplayMetrics metrics;
	TextFormatter formatter;

	public PKBetRecordAdapter(ArrayList<BetOrder> entries, Context context) {
		this.items = entries;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		initResources();
	}

	public PKBetRecordAdapter(ArrayList<BetOrder> entries, Context context,
			byte dummy) {
		this.items = entries;
		this.context = context;
		this.dateMode = true;
		this.inflater = LayoutInflater.from(context);
		initResources();
	}

	private void initResources() {
		this.metrics = this.context.getResources().getDisplayMetrics();
		this.formatter = new TextFormatter();
	}

	/**
	 * Replaces only the list reference; the list view redraws only after notifyDataSetChanged.
	 */
	public void setItems(ArrayList<BetOrder> entries) {
		this.items = entries;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PKBetRecordHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.pkbetrecordlist_item,
					null);
			holder = new PKBetRecordHolder(this);
			holder.name = (Button) convertView
					.findViewById(R.id.pk_tablewithoutdate_list_item_username);
			holder.award = (Button) convertView
					.findViewById(R.id.pk_tablewithoutdate_list_item_award);
			holder.betCount = (Button) convertView
					.findViewById(R.id.pk_tablewithoutdate_list_item_betcount);
			holder.rightBetCount = (Button) convertView
					.findViewById(R.id.pk_tablewithoutdate_list_item_rightbetcount);
			holder.rightMatch = (Button) convertView
					.findViewById(R.id.pk_tablewithoutdate_list_item_rightmatch);
			holder.betNums = (Button) convertView
					.findViewById(R.id.pk_tablewithoutdate_list_item_betnums);
			convertView.setTag(holder);
		} else {
			holder = (PKBetRecordHolder) convertView.getTag();
		}

		BetOrder order = this.items.get(position);

		String normalText = "";

		if (this.dateMode) {
			String title = "";

			// Only a non-null betTime that contains a space is shortened; otherwise no time is
			// added after the nickname.
			if ((order.betTime != null) && (order.betTime.contains(" "))) {
				String[] parts = order.betTime.split(" ");

				// Exactly two parts are needed, so a double space leaves the time out. For
				// yyyy-MM-dd HH:mm:ss the date keeps what follows its first '-' and the time drops
				// its last ':' part, giving MM-dd HH:mm. A time with no ':' throws
				// StringIndexOutOfBoundsException.
				if (parts.length == 2) {
					title = title
							+ parts[0].substring(parts[0].indexOf("-") + 1);
					title = title
							+ " "
							+ parts[1].substring(0,
									parts[1].lastIndexOf(":"));
				}
			}

			// scaledDensity times 10 turns 10 sp into pixels, for example 20 when scaledDensity is
			// 2.0; that value is the size passed for the appended time.
			holder.name.setText(this.formatter.format(order.nickName
					+ TextFormatter.sizedText(normalText,
							(int) (this.metrics.scaledDensity * 10.0F), title)));
		} else {
			holder.name.setText(order.nickName);
		}

		holder.betCount.setText(order.betCount + "");
		// A null awardMoney gives a blank cell instead of the word null that string concatenation
		// would produce.
		holder.award.setText((order.awardMoney == null) ? ""
				: order.awardMoney + "");
		holder.rightBetCount.setText(order.rightBetCount + "");
		holder.rightMatch.setText(order.rightMatchCount + "");

		String betNumsText = order.betNumber.replaceAll("",
				"<font color='red'>");
		betNumsText = betNumsText.replaceAll("", "</font>");
		// Html.fromHtml turns the markup in betNumsText into styled text for the button.
		holder.betNums.setText(Html.fromHtml(betNumsText));
		return convertView;
	}
}
