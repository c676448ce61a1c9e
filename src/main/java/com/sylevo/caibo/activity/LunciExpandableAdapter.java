/*
 * Feeds an expandable list in which each group is a round and its children are that round's
 * matches. Child rows show date, teams, an icon picked by iconCode, odds, and either the score or
 * a versus background. Once a result is known, the odds matching it are colored. Both row kinds
 * reuse recycled views through holder objects kept in the view tags.
 */
package com.sylevo.caibo.activity;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.model.LunMatch;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;

import java.util.ArrayList;

/**
 * 轮次表数据适配器
 * 
 */
public final class LunciExpandableAdapter extends BaseExpandableListAdapter {
	final ForcastLunciActivity activity;
	// 组数据
	SparseArray<ArrayList<LunMatch>> groups;

	/**
	 * The raw SparseArray must map keys 0 to size−1 to ArrayList<LunMatch> values. getGroupCount
	 * returns its size, while every lookup uses the position as key, so a missing key makes get
	 * return null.
	 */
	public LunciExpandableAdapter(ForcastLunciActivity activity, SparseArray groups) {
		this.activity = activity;
		this.groups = groups;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are plain positions and change when the data changes, so hasStableIds reports
		// false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		LunciChildHolder holder;
		if (convertView == null) {
			holder = new LunciChildHolder(activity);
			convertView = activity.inflater.inflate(R.layout.lunci_child, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.luncichild_img_shoucimo);
			holder.dateView = (TextView) convertView.findViewById(R.id.luncichild_tv_date);
			holder.guestView = (TextView) convertView.findViewById(R.id.luncichild_tv_guest);
			holder.hostView = (TextView) convertView.findViewById(R.id.luncichild_tv_host);
			holder.oddsView = (TextView) convertView.findViewById(R.id.luncichild_tv_peilv);
			holder.scoreView = (TextView) convertView.findViewById(R.id.luncichild_tv_score);
			holder.icon = (ImageView) convertView.findViewById(R.id.luncichild_img_shoucimo);
			convertView.setTag(holder);
		} else {
			holder = (LunciChildHolder) convertView.getTag();
		}
		LunMatch matchData = groups.get(groupPosition).get(childPosition);
		// matchTime is expected as date and time joined by one space, e.g. "yyyy-MM-dd HH:mm:ss"
		// shows "MM-dd" above "HH:mm". Any other shape leaves dateView as it was, which on a
		// recycled row is the previous match's text.
		String[] time = matchData.matchTime.split(" ");
		if (time.length == 2) {
			if (time[0].indexOf("-") != -1) {
				if (time[1].lastIndexOf(":") != -1) {
					holder.dateView.setText(time[0].substring(time[0].indexOf("-") + 1) + "\n"
							+ time[1].substring(0, time[1].lastIndexOf(":")));
				}
			}
		}
		holder.guestView.setText(matchData.guestTeam);
		holder.hostView.setText(matchData.hostTeam);
		// Only the codes "1", "2" and "3" pick a drawable. Any other code clears the image so a
		// recycled row drops its old icon, and a null iconCode throws.
		if (matchData.iconCode.equals("1")) {
			holder.icon.setImageResource(R.drawable.forcast_icon_shou);
		} else if (matchData.iconCode.equals("2")) {
			holder.icon.setImageResource(R.drawable.forcast_icon_ci);
		} else if (matchData.iconCode.equals("3")) {
			holder.icon.setImageResource(R.drawable.forcast_icon_mo);
		} else {
			holder.icon.setImageBitmap(null);
		}
		// The plain odds line uses eight-space gaps, while the highlighted lines below use six.
		String odds = matchData.winOdds + "        " + matchData.drawOdds + "        " + matchData.lostOdds;
		if (!StringUtils.isEmpty((Object) matchData.result)) {
			holder.scoreView.setText(matchData.homeScore + "-" + matchData.awayScore);
			holder.scoreView.setBackgroundDrawable(null);
			// highlight the odds of the final result
			if (matchData.result.equals("胜")) {
				// Only the odds matching result go through TextFormatter.colored with red and
				// scaleSize(13). A result other than these three strings keeps the plain
				// eight-space line.
				odds = TextFormatter.colored("#ff0000", activity.scaleSize(13), matchData.winOdds)
						+ "      " + matchData.drawOdds + "      " + matchData.lostOdds;
			} else if (matchData.result.equals("平")) {
				odds = matchData.winOdds + "      "
						+ TextFormatter.colored("#ff0000", activity.scaleSize(13), matchData.drawOdds)
						+ "      " + matchData.lostOdds;
			} else if (matchData.result.equals("负")) {
				odds = matchData.winOdds + "      " + matchData.drawOdds + "      "
						+ TextFormatter.colored("#ff0000", activity.scaleSize(13), matchData.lostOdds);
			}
			// Joining the three odds tests whether any of them is non-empty. A null field joins as
			// "null" and so counts as non-empty.
			if (!StringUtils.isEmpty((Object) (matchData.winOdds + matchData.drawOdds + matchData.lostOdds)))
				holder.oddsView.setText(activity.textFormatter.format(odds));
			else
				holder.oddsView.setText("");
		} else {
			if (!StringUtils.isEmpty((Object) (matchData.winOdds + matchData.drawOdds + matchData.lostOdds))) {
				holder.oddsView.setText(odds);
			} else {
				holder.oddsView.setText("");
			}
			holder.scoreView.setText("");
			// Each branch resets what the other one sets: finished rows clear this background and
			// unfinished rows blank the score, so recycled rows do not mix the two states.
			holder.scoreView.setBackgroundResource(R.drawable.matchvs);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// An empty list gives zero children, and LunciGroupClickListener treats that as an
		// unloaded round and requests its data.
		return groups.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupPosition;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LunciHeaderHolder holder;
		if (convertView == null) {
			holder = new LunciHeaderHolder(activity);
			convertView = activity.inflater.inflate(R.layout.lunci_header, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.lunci_header_tv_lunci);
			convertView.setTag(holder);
		} else {
			holder = (LunciHeaderHolder) convertView.getTag();
		}
		// The header shows the position plus one, e.g. group 0 shows "1轮".
		holder.titleView.setText((groupPosition + 1) + "轮");
		// Expanded groups get titlebgclose_new and collapsed groups get titlebgopen_new.
		convertView.setBackgroundResource(isExpanded ? R.drawable.titlebgclose_new : R.drawable.titlebgopen_new);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
