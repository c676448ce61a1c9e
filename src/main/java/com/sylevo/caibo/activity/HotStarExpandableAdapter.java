/*
 * Feeds an expandable list in which each group comes from one map entry, keyed by its index as a
 * string. The header text is the first item's groupKey, and the list's items become ranked rows.
 * The constructor flattens the map into two parallel lists, titles and groups, so group position i
 * reads both at index i. Child rows are bound in getChildView through a HotStarItemHolder cached
 * in the row's tag, and headers through a HotStarGroupHolder, both inflated with the owning
 * activity's inflater. The map is read only in the constructor, so later changes to it do not
 * reach the adapter.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.HotStarItem;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HotStarExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Owning screen; its inflater builds every row and header, and its resources give the header
     * text colour.
     */
    final StrategyHotStarActivity activity;
    Context context;
    /**
     * One entry per group, index-aligned with titles; a group whose first item has hasData false
     * is stored as an empty list, so it shows a header with no children.
     */
    ArrayList<List<HotStarItem>> groups;
    ArrayList<String> titles;

    public HotStarExpandableAdapter(StrategyHotStarActivity activity, Context context, Map<String, List<HotStarItem>> map) {
        super();
        this.activity = activity;
        this.context = context;
        this.groups = new ArrayList();
        this.titles = new ArrayList();
        int i;
        // Keys are looked up as "0", "1", ... up to map.size() - 1, so the map must use exactly
        // those keys and each value needs at least one item: a missing key makes map.get return
        // null, and an empty list makes get(0) throw. For a map with keys "0" and "1", groups and
        // titles each end with two entries in key order, whatever order the map iterates in.
        for (i = 0; i < map.size(); ++i) {
            // The first item's hasData alone decides whether the whole list is kept.
            if (map.get(String.valueOf(i)).get(0).hasData) {
                this.groups.add(map.get(String.valueOf(i)));
            } else {
                this.groups.add(new ArrayList<HotStarItem>());
            }

            // A title is added for every key; a list without data goes into groups as an empty list.
            this.titles.add(map.get(String.valueOf(i)).get(0).groupKey);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just child positions; hasStableIds returns false, so the list does not rely on
        // them across data changes.
        return ((long) childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HotStarItemHolder starItemHolder = null;
        HotStarItem hotStarItem;
        TextView awardMoneyText;
        hotStarItem = this.groups.get(groupPosition).get(childPosition);
        // Views are inflated and looked up only for a fresh row; a recycled row gets its holder
        // back from the tag, so the lookups run once per row view.
        if(convertView == null) {
            starItemHolder = new HotStarItemHolder(activity);
            convertView = activity.inflater.inflate(R.layout.hotstar_layout_item_new, null);
            starItemHolder.starButton = ((Button) convertView.findViewById(R.id.hotstar_item_img));
            starItemHolder.awardMoneyText = ((TextView) convertView.findViewById(R.id.hotstar_item_awardmoney));
            starItemHolder.portraitImage = ((ImageView) convertView.findViewById(R.id.hotstar_item_image));
            starItemHolder.levelImage1 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level1));
            starItemHolder.levelImage2 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level2));
            starItemHolder.levelImage3 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level3));
            starItemHolder.levelImage4 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level4));
            starItemHolder.levelImage5 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level5));
            starItemHolder.levelImage6 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level6));
            starItemHolder.nameText = ((TextView) convertView.findViewById(R.id.hotstar_item_name));
            starItemHolder.levelText1 = ((TextView) convertView.findViewById(R.id.level1));
            starItemHolder.levelText2 = ((TextView) convertView.findViewById(R.id.level2));
            starItemHolder.levelText3 = ((TextView) convertView.findViewById(R.id.level3));
            starItemHolder.levelText4 = ((TextView) convertView.findViewById(R.id.level4));
            starItemHolder.levelText5 = ((TextView) convertView.findViewById(R.id.level5));
            starItemHolder.levelText6 = ((TextView) convertView.findViewById(R.id.level6));
            starItemHolder.levelFrame1 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel1));
            starItemHolder.levelFrame2 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel2));
            starItemHolder.levelFrame3 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel3));
            starItemHolder.levelFrame4 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel4));
            starItemHolder.levelFrame5 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel5));
            starItemHolder.levelFrame6 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel6));
            starItemHolder.caizhongLayout = ((LinearLayout) convertView.findViewById(R.id.caizhong_ll));
            starItemHolder.caizhongText = ((TextView) convertView.findViewById(R.id.caizhong_tv));
            convertView.setTag(starItemHolder);
        } else {
            starItemHolder = (HotStarItemHolder) convertView.getTag();
        }

        // Every view below is set on each call, with a value in both branches wherever there is a
        // choice, because a recycled row still shows the previous item's values.
        starItemHolder.starButton.setVisibility(View.VISIBLE);
        starItemHolder.caizhongLayout.setVisibility(View.VISIBLE);
        starItemHolder.caizhongText.setText(hotStarItem.lotteryName);
        String level1 = hotStarItem.level1;
        String level2 = hotStarItem.level2;
        String level3 = hotStarItem.level3;
        String level4 = hotStarItem.level4;
        String level5 = hotStarItem.level5;
        String level6 = hotStarItem.level6;
        // A level badge shows only when its string is non-null and not "0"; otherwise its whole
        // frame is set GONE. For example, level1 "3" shows frame 1 with text "3", while null or
        // "0" hides it; the same test repeats for levels 2 to 6.
        if(level1 != null && !level1.equals("0")) {
            starItemHolder.levelImage1.setVisibility(View.VISIBLE);
            starItemHolder.levelText1.setText(level1);
            starItemHolder.levelFrame1.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame1.setVisibility(View.GONE);
        }

        if(level2 != null && !level2.equals("0")) {
            starItemHolder.levelImage2.setVisibility(View.VISIBLE);
            starItemHolder.levelText2.setText(level2);
            starItemHolder.levelFrame2.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame2.setVisibility(View.GONE);
        }

        if(level3 != null && !level3.equals("0")) {
            starItemHolder.levelImage3.setVisibility(View.VISIBLE);
            starItemHolder.levelText3.setText(level3);
            starItemHolder.levelFrame3.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame3.setVisibility(View.GONE);
        }

        if(level4 != null && !level4.equals("0")) {
            starItemHolder.levelImage4.setVisibility(View.VISIBLE);
            starItemHolder.levelText4.setText(level4);
            starItemHolder.levelFrame4.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame4.setVisibility(View.GONE);
        }

        if(level5 != null && !level5.equals("0")) {
            starItemHolder.levelImage5.setVisibility(View.VISIBLE);
            starItemHolder.levelText5.setText(level5);
            starItemHolder.levelFrame5.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame5.setVisibility(View.GONE);
        }

        if(level6 != null && !level6.equals("0")) {
            starItemHolder.levelImage6.setVisibility(View.VISIBLE);
            starItemHolder.levelText6.setText(level6);
            starItemHolder.levelFrame6.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame6.setVisibility(View.GONE);
        }

        // The award value is wrapped in a font tag and parsed by Html.fromHtml, and the award text
        // view receives the string form of the result.
        String awardMoney = hotStarItem.awardMoney;
        CharSequence awardMoneyStyle = Html.fromHtml("<font color=\'red\'>" + awardMoney + "</font>");
        String awardText = "" + awardMoneyStyle;
        awardMoneyText = starItemHolder.awardMoneyText;
        awardMoneyText.setText(awardText);
        // The portrait loads from midImage through AppStorage, with the default portrait drawable
        // passed for the same view.
        AppStorage.loadImage(this.context, hotStarItem.midImage, starItemHolder.portraitImage, R.drawable.default_portrait);
        starItemHolder.nameText.setText(hotStarItem.nickName);
        // The rank badge comes from the child's position within its group. Positions 0, 1 and 2
        // get their own drawables and an empty label, which also clears a number left by a
        // recycled row. From 3 on, a shared drawable carries the 1-based rank, so childPosition 3
        // shows "4".
        if(childPosition == 0) {
            starItemHolder.starButton.setBackgroundResource(R.drawable.fitst_star);
            starItemHolder.starButton.setText("");
        } else if(childPosition == 1) {
            starItemHolder.starButton.setBackgroundResource(R.drawable.second_star);
            starItemHolder.starButton.setText("");
        } else if(childPosition == 2) {
            starItemHolder.starButton.setBackgroundResource(R.drawable.thrid_star);
            starItemHolder.starButton.setText("");
        } else {
            starItemHolder.starButton.setBackgroundResource(R.drawable.other_star);
            starItemHolder.starButton.setText("" + (childPosition + 1));
        }

        return convertView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int childrenCount;
        // An adapter built from an empty map has no groups, and this returns 0 before indexing.
        if(this.groups.size() == 0) {
            return 0;
        }
        childrenCount = this.groups.get(groupPosition).size();
        return childrenCount;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.titles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.titles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return ((long) groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HotStarGroupHolder holder = null;
        // Text size 13 is set once, when the header view is created; recycled headers keep it.
        if(convertView == null) {
            holder = new HotStarGroupHolder(activity);
            convertView = activity.inflater.inflate(R.layout.zhibojiebiaotitle, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.jiemujiebiaotitlename);
            holder.headerLayout = ((RelativeLayout) convertView.findViewById(R.id.rl_header));

            holder.titleText.setTextSize(13);
            convertView.setTag(holder);
        } else {
            holder = ((HotStarGroupHolder) convertView.getTag());
        }

        // Only the background differs between open and closed headers; both branches set the text
        // to black.
        if(isExpanded) {
            holder.headerLayout.setBackgroundResource(R.drawable.titlebgopen_new);
            holder.titleText.setTextColor(this.activity.getResources().getColor(R.color.black));
        } else {
            holder.headerLayout.setBackgroundResource(R.drawable.titlebgclose_new);
            holder.titleText.setTextColor(this.activity.getResources().getColor(R.color.black));
        }

        holder.titleText.setText(this.titles.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
