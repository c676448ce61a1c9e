/*
 * Adapter for a list of past draw results. Each HistoryItem row shows the short issue number,
 * three result balls drawn through the activity's showBallView, and a type label from
 * LotteryUtil.formatResult. Recycled rows reuse the IssueViewHolder kept in the view tag.
 */
package com.sylevo.caibo.activity;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public final class IssueResultAdapter extends BaseAdapter {
	final HappyPockerActivity activity;
	ArrayList<HistoryItem> items;

	public IssueResultAdapter(HappyPockerActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		IssueViewHolder holder;
		// A new row is inflated only when there is no view to recycle; its holder is stored as the
		// tag so the else branch can reuse it.
		if (convertView == null) {
			convertView = this.activity.inflater.inflate(
					R.layout.pocker_wangqikaijiang_item, null);
			holder = new IssueViewHolder(this.activity);
			holder.issueText = ((TextView) convertView
					.findViewById(R.id.pocker_wangqiitem_tv_issue));
			holder.oneText = ((TextView) convertView
					.findViewById(R.id.pocker_wangqiitem_tv_one));
			holder.twoText = ((TextView) convertView
					.findViewById(R.id.pocker_wangqiitem_tv_two));
			holder.threeText = ((TextView) convertView
					.findViewById(R.id.pocker_wangqiitem_tv_three));
			holder.typeText = ((TextView) convertView
					.findViewById(R.id.pocker_wangqiitem_tv_type));

			// Each new row loads the number font from assets for all three ball texts.
			holder.oneText.setTypeface(Typeface.createFromAsset(
					this.activity.getAssets(), "fonts/newnum.ttf"));
			holder.twoText.setTypeface(Typeface.createFromAsset(
					this.activity.getAssets(), "fonts/newnum.ttf"));
			holder.threeText.setTypeface(Typeface.createFromAsset(
					this.activity.getAssets(), "fonts/newnum.ttf"));
			convertView.setTag(holder);
		} else {
			holder = (IssueViewHolder) convertView.getTag();
		}
		HistoryItem item = (HistoryItem) getItem(position);

		// Shows the last two characters plus 期. For example, issue "12345" becomes "45期", while an
		// issue of two or fewer characters shows nothing.
		if (item.getIssue().length() > 2) {
			holder.issueText.setText(item.getIssue().substring(
					item.getIssue().length() - 2)
					+ "期");
		} else {
			holder.issueText.setText("");
		}
		// The result is expected as three comma-separated parts, each split on a colon. With any
		// other count the ball views are left as they were, but the type label still gets all the
		// parts.
		String[] parts = item.getResult().split(",");
		if (parts.length == 3) {
			String[] oneParts = parts[0].split(":");
			String[] twoParts = parts[1].split(":");
			String[] threeParts = parts[2].split(":");
			this.activity.showBallView(holder.oneText, oneParts, true);
			this.activity.showBallView(holder.twoText, twoParts, true);
			this.activity.showBallView(holder.threeText, threeParts, true);
		}
		holder.typeText.setText(LotteryUtil.formatResult(parts));

		// Only even positions get the shadow background here; odd positions are not set.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.pocker_wangqi_shadowbg);
		}
		return convertView;
	}
}
