/*
 * Turns the flat TextEntry list into groups for an expandable list: an entry with non-null text
 * begins a group, and the entries after it join that group. Each group header shows a month and
 * day title from its first entry's text and is coloured by its expanded state. Each child shows
 * the type and name fields, plus a live marker when count is 1. getChild, getGroup and the ids
 * return null or 0, so positions are the only handle.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.TextEntry;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;

import java.util.ArrayList;
import java.util.List;

public final class ProgramListAdapter extends BaseExpandableListAdapter {
	Context context;
	List<TextEntry> currentGroup;
	ArrayList<List<TextEntry>> groups;
	final Cp365BiSaiZhiBo activity;

	public ProgramListAdapter(Cp365BiSaiZhiBo cp365bisaizhibo, Context context1,
			ArrayList arraylist) {
		this.activity = cp365bisaizhibo;
		context = context1;
		groups = new ArrayList();
		// an entry carrying a date starts a new group
		for (int i = 0; i < arraylist.size(); i++) {
			// Entries with text, without, without, with, without give two groups of sizes 3 and 2,
			// each starting with its text entry.
			if (((TextEntry) arraylist.get(i)).text != null) {
				currentGroup = new ArrayList();
				groups.add(currentGroup);
			}
			((List) currentGroup).add((TextEntry) arraylist.get(i));
		}
	}

	@Override
	public final Object getChild(int i, int j) {
		return null;
	}

	@Override
	public final long getChildId(int i, int j) {
		return 0L;
	}

	@Override
	public final View getChildView(int i, int j, boolean flag, View view,
			ViewGroup viewgroup) {
		ProgramViewHolder holder;
		// New rows are inflated with the activity's inflater and their views cached in a
		// ProgramViewHolder. Reused rows take the holder from the tag, so every field is set again
		// below.
		if (view == null) {
			holder = new ProgramViewHolder(activity);
			view = activity.inflater.inflate(R.layout.jiemuliebiaoneirong, null);
			holder.container = (LinearLayout) view
					.findViewById(R.id.linearLayout1);
			holder.timeText = (TextView) view.findViewById(R.id.jiemushijian);
			holder.contentText = (TextView) view.findViewById(R.id.jiemuneirong);
			holder.liveText = (TextView) view.findViewById(R.id.shifouzhibo);
			view.setTag(holder);
		} else {
			holder = (ProgramViewHolder) view.getTag();
		}
		holder.timeText.setText(((TextEntry) ((List) groups.get(i)).get(j)).type);
		holder.contentText.setText(((TextEntry) ((List) groups.get(i)).get(j)).name);
		FileLogger.logDebug("info.islive", "info.islive"
				+ ((TextEntry) ((List) groups.get(i)).get(j)).count);
		if (((TextEntry) ((List) groups.get(i)).get(j)).count == 1)
			holder.liveText.setVisibility(View.VISIBLE);
		else
			holder.liveText.setVisibility(View.GONE);
		// The first child of each group is the entry that opened the group. Its container is
		// hidden, while later children show theirs.
		if (j == 0) {
			holder.container.setVisibility(View.GONE);
		} else {
			holder.container.setVisibility(View.VISIBLE);
		}
		return view;
	}

	@Override
	public final int getChildrenCount(int i) {
		return ((List) groups.get(i)).size();
	}

	@Override
	public final Object getGroup(int i) {
		return null;
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int i) {
		return 0L;
	}

	@Override
	public final View getGroupView(int i, boolean flag, View view,
			ViewGroup viewgroup) {
		ProgramGroupViewHolder holder;
		if (view == null) {
			holder = new ProgramGroupViewHolder(activity);
			view = activity.inflater.inflate(R.layout.zhibojiebiaotitle, null);
			holder.titleText = (TextView) view.findViewById(R.id.jiemujiebiaotitlename);
			holder.headerLayout = (RelativeLayout) view
					.findViewById(R.id.rl_header);
			view.setTag(holder);
		} else {
			holder = (ProgramGroupViewHolder) view.getTag();
		}
		// flag is the expanded state: open groups get the open background and a white title,
		// closed ones the close background and a black title.
		if (flag) {
			holder.headerLayout.setBackgroundResource(R.drawable.titlebgopen);
			holder.titleText.setTextColor(activity.getResources().getColor(
					R.color.white));
		} else {
			holder.headerLayout.setBackgroundResource(R.drawable.titlebgclose);
			holder.titleText.setTextColor(activity.getResources().getColor(
					R.color.black));
		}
		String s = ((TextEntry) ((List) groups.get(i)).get(0)).text;
		// The text must split on '-' into at least three parts. Parts 1 and 2 are parsed as
		// integers, so "03" and "05" give 3月5日节目单.
		String as[] = s.split("-");
		String s1 = as[1];
		String s2 = as[2];
		int j = Integer.parseInt(s1);
		int k = Integer.parseInt(s2);
		holder.titleText.setText((new StringBuilder()).append(j).append("月")
				.append(k).append("日节目单").toString());
		return view;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int i, int j) {
		return false;
	}
}
