/*
 * Expandable list with 15 groups and one child view per group. Each group header shows its name
 * and an arrow whose image and background follow the expanded state. Each child is inflated from a
 * layout chosen by the group index whenever getChildView runs. childViews and currentChildList
 * record the child views that have been created, and getChild reads from them.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;
import java.util.List;

public final class WanFaJiQiaoAdapter extends BaseExpandableListAdapter {
    final WanFaJiQiaoNewActivity activity;
    /**
     * The length of this array sets the group count to 15, matching switch cases 0 to 14 in
     * getChildView.
     */
    String[] groupNames = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    Context context;
    ArrayList<List<View>> childViews;
    List<View> currentChildList;

    public WanFaJiQiaoAdapter(WanFaJiQiaoNewActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.childViews = new ArrayList<>();
        this.currentChildList = new ArrayList<>();
        // childViews begins with currentChildList as its only entry.
        this.childViews.add(this.currentChildList);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return this.childViews.get(groupPosition).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call, and convertView is never reused.
        LayoutInflater inflater = LayoutInflater.from(this.activity.getApplicationContext());
        View childView = null;
        // Only positions 0 to 14 pick a layout. Any other position leaves childView null, and the
        // next line would throw.
        switch(groupPosition) {
            case 0:
                childView = inflater.inflate(R.layout.jiqiao_jingcaizuqiu, null);
                break;
            case 1:
                childView = inflater.inflate(R.layout.jiqiao_ticai, null);
                break;
            case 2:
                childView = inflater.inflate(R.layout.jiqiao_lanqiu, null);
                break;
            case 3:
                childView = inflater.inflate(R.layout.jiqiao_beidan, null);
                break;
            case 4:
                childView = inflater.inflate(R.layout.jiqiao_shiyixuanwu, null);
                break;
            case 5:
                childView = inflater.inflate(R.layout.jiqiao_shishicai, null);
                break;
            case 6:
                childView = inflater.inflate(R.layout.jiqiao_happyten, null);
                break;
            case 7:
                childView = inflater.inflate(R.layout.jiqiao_ssq, null);
                break;
            case 8:
                childView = inflater.inflate(R.layout.jiqiao_daletou, null);
                break;
            case 9:
                childView = inflater.inflate(R.layout.jiqiao_fucai, null);
                break;
            case 10:
                childView = inflater.inflate(R.layout.jiqiao_paisan, null);
                break;
            case 11:
                childView = inflater.inflate(R.layout.jiqiao_paiwu, null);
                break;
            case 12:
                childView = inflater.inflate(R.layout.jiqiao_qixing, null);
                break;
            case 13:
                childView = inflater.inflate(R.layout.jiqiao_qile, null);
                break;
            case 14:
                childView = inflater.inflate(R.layout.jiqiao_kuaisan, null);
                break;
            default:
                break;
        }

        childView.setBackgroundColor(this.activity.getColorRes(R.color.white));
        // Each call appends the new view to currentChildList and adds that same list object to
        // childViews again.
        this.currentChildList.add(childView);
        this.childViews.add(this.currentChildList);
        return childView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Each group has exactly one child.
        return 1;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.groupNames[groupPosition];
    }

    @Override
    public final int getGroupCount() {
        return this.groupNames.length;
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The header is inflated fresh on each call. Its text comes from groupNames through
        // getGroup.
        View groupView = LayoutInflater.from(this.activity).inflate(R.layout.wanfajiqiao_groupitem, null);
        TextView nameView = (TextView)groupView.findViewById(R.id.wfjq_group_caizhong);
        ImageView arrowView = (ImageView)groupView.findViewById(R.id.wfjq_group_arrow);
        nameView.setText(this.getGroup(groupPosition).toString());
        // An expanded group gets the selected arrow and the checked background. A collapsed group
        // gets the normal arrow on white.
        if(isExpanded) {
            arrowView.setImageResource(R.drawable.wfjq_right_selected);
            groupView.setBackgroundColor(this.activity.getColorRes(R.color.wanfajiqiao_checked));
        } else {
            arrowView.setImageResource(R.drawable.wfjq_right_normal);
            groupView.setBackgroundColor(this.activity.getColorRes(R.color.white));
        }

        return groupView;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are plain positions, so they are not reported as stable.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
