/*
 * Shows FAQ entries as an expandable list in which each FaqItem is a group: its title is the
 * header and its content is the single child. Group and child views are inflated anew on each
 * call. The group view swaps its arrow image and its background color according to its expanded
 * state, reading colors through the activity's getColorRes. Expanding and collapsing are driven by
 * FaqGroupClickListener.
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

public final class FaqExpandableAdapter extends BaseExpandableListAdapter {
    final FAQHelpActivity activity;
    Context context;
    /**
     * Held by reference; the group count follows its size.
     */
    ArrayList<FaqItem> faqItems;

    public FaqExpandableAdapter(FAQHelpActivity activity, Context context, ArrayList arrayList) {
        this.activity = activity;
        this.context = context;
        this.faqItems = arrayList;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return this.faqItems.get(groupPosition).content;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // The child id equals the group position, which stays unique because each group has
        // exactly one child.
        return (long) groupPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        View childView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.faq_item_child_mbp, null);
        TextView faqcontent = (TextView) childView.findViewById(R.id.faq_content);
        // Each literal backslash-n pair in the content is replaced before display, so "a\nb"
        // becomes "a<br>b".
        faqcontent.setText(this.faqItems.get(groupPosition).content.replace("\\n", "<br>"));
        return childView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, which is its content.
        return 1;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.faqItems.get(groupPosition).title;
    }

    @Override
    public final int getGroupCount() {
        return this.faqItems.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        View faqGroupView = LayoutInflater.from(this.activity).inflate(R.layout.faq_item_mbp, null);
        TextView faqTitle = (TextView) faqGroupView.findViewById(R.id.faq_title);
        ImageView faqGroupImg = (ImageView) faqGroupView.findViewById(R.id.wfjq_group_arrow);
        // getGroup returns the item's title.
        faqTitle.setText(getGroup(groupPosition).toString());
        if (isExpanded) {
            faqGroupImg.setImageResource(R.drawable.wfjq_right_selected);
            faqGroupView.setBackgroundColor(this.activity.getColorRes(R.color.wanfajiqiao_checked));
        } else {
            faqGroupImg.setImageResource(R.drawable.wfjq_right_normal);
            faqGroupView.setBackgroundColor(this.activity.getColorRes(R.color.white));
        }
        return faqGroupView;
    }

    @Override
    public final boolean hasStableIds() {
        // False because ids are positions, which change if the list changes.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
