/*
 * Adapter that renders a grid of BonusOption items. Each row shows the item's label as a formatted
 * ball number, plus a mission text taken from labels at the same position. layoutType picks one of
 * two row layouts: 0 uses a single-number row and any other value a three-number row. Both layouts
 * bind colors and background from the item's checked state. Every row is tagged with its
 * BonusOption and given the one shared click listener. The preference key_is_showmission, which
 * defaults to true, decides whether mission texts are shown.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public final class KuaiSanGridAdapter extends BaseAdapter {
    com.zentarex.widget.DropdownPopup helper;
    View.OnClickListener itemClickListener;
    /**
     * 0 selects the single-number row layout. Every other value selects the three-number layout,
     * where 23, 29 and 30 change which number views appear.
     */
    int layoutType;
    ArrayList<BonusOption> items;
    Context context;
    String gridTitle;
    LayoutInflater inflater;
    /**
     * Neither constructor sets labels or selectedValue, so they stay null and 0 until assigned
     * from outside. While labels is null, every row shows "-" as its mission text.
     */
    String[] labels;
    /**
     * Compared as text with labels[pos]. For example, selectedValue 7 highlights in yellow the row
     * whose label is "7".
     */
    int selectedValue;

    /**
     * Sets layoutType to 0, so rows are built from the single-number layout.
     */
    public KuaiSanGridAdapter(Context context, ArrayList<BonusOption> items,
            String title, View.OnClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        layoutType = 0;
        itemClickListener = listener;
        helper = new com.zentarex.widget.DropdownPopup();
        gridTitle = title;
        this.items = items;
    }

    /**
     * Same as the other constructor, but keeps the caller's layoutType.
     */
    public KuaiSanGridAdapter(Context context, ArrayList<BonusOption> items,
            String title, View.OnClickListener listener, int layoutType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        itemClickListener = listener;
        helper = new com.zentarex.widget.DropdownPopup();
        this.layoutType = layoutType;
        gridTitle = title;
        this.items = items;
    }

    /**
     * Parses the label as a decimal integer before formatting. A label such as "05" reads as 5,
     * while a non-numeric label throws NumberFormatException inside getView.
     */
    private static String formatNumber(String s) {
        return LotteryUtil.formatBall(Integer.valueOf(s).intValue());
    }

    /**
     * Replaces a null list with an empty one and keeps it. getCount then reports 0 instead of
     * throwing, and later reads see the same list.
     */
    private ArrayList<BonusOption> getItems() {
        if (items == null) {
            items = new ArrayList<BonusOption>();
        }
        return items;
    }

    public int getCount() {
        return getItems().size();
    }

    /**
     * Always null. Rows carry their BonusOption as the parent layout's tag instead.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int pos, View convertView, ViewGroup parent) {
        // Any non-zero layoutType takes the three-number row. Type 0 falls through to the
        // single-number branch below.
        if (layoutType != 0) {
            ScoreRowHolder holder;
            if (convertView == null) {
                holder = new ScoreRowHolder(this);
                // A new row is inflated only when there is no convertView. A recycled view gets
                // its holder back from the tag and skips every findViewById.
                convertView = inflater.inflate(R.layout.kuai3_griditem_layout, null);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.kuai3twothree_ll_parent);
                holder.fourthText = (TextView) convertView.findViewById(R.id.kuai3two_tv_mission);
                // The mission text's original colors are saved on the view itself. Each bind
                // restores them before a possible yellow highlight; without this, a recycled row
                // would stay yellow.
                holder.fourthText.setTag(R.id.kuai3two_tv_mission, holder.fourthText.getTextColors());
                holder.fifthText = (TextView) convertView.findViewById(R.id.kuai3_img_rowone_lou);
                // The number views come from fixed child positions. The layout must keep them as
                // the first three children of the first inner LinearLayout.
                holder.firstText = (TextView) ((LinearLayout) holder.layout.getChildAt(0)).getChildAt(0);
                holder.secondText = (TextView) ((LinearLayout) holder.layout.getChildAt(0)).getChildAt(1);
                holder.thirdText = (TextView) ((LinearLayout) holder.layout.getChildAt(0)).getChildAt(2);

                // Types 29 and 30 force the third number visible when the row is first built.
                if (layoutType == 29 || layoutType == 30) {
                    holder.thirdText.setVisibility(View.VISIBLE);
                } else if (layoutType == 29 || layoutType == 30) {
                    holder.secondText.setVisibility(View.VISIBLE);
                }

                // Type 23 hides the second number. All other types show it.
                if (layoutType != 23) {
                    holder.secondText.setVisibility(View.VISIBLE);
                } else {
                    holder.secondText.setVisibility(View.GONE);
                }
                convertView.setTag(holder);
            } else {
                holder = (ScoreRowHolder) convertView.getTag();
            }
            // Font and fake bold are applied on every bind, to new and recycled rows alike.
            holder.firstText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
            holder.secondText.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/newnum.ttf"));
            holder.thirdText.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/newnum.ttf"));

            holder.firstText.getPaint().setFakeBoldText(true);
            holder.secondText.getPaint().setFakeBoldText(true);
            holder.thirdText.getPaint().setFakeBoldText(true);
            holder.fourthText.setTextColor((ColorStateList) holder.fourthText.getTag(R.id.kuai3two_tv_mission));
            // Mission labels are used only when labels has more than one entry. In that case
            // labels must have an entry for every position, or labels[pos] throws. Otherwise the
            // text is "-".
            if (labels != null && labels.length > 1) {
                holder.fourthText.setText(labels[pos]);
                if (String.valueOf(selectedValue).equals(labels[pos])) {
                    holder.fourthText.setTextColor(context.getResources().getColor(R.color.yellow));
                }
            } else {
                holder.fourthText.setText("-");
            }
            // The same label fills every number view. For example, a label "4" produces three
            // identical formatted numbers, except in type 30, where the third view shows "*".
            BonusOption item = getItems().get(pos);
            holder.firstText.setText(formatNumber(item.getLabel()));
            holder.secondText.setText(formatNumber(item.getLabel()));
            // Type 30 shows "*" aligned to the top instead of a third number.
            if (layoutType == 30) {
                holder.thirdText.setGravity(Gravity.TOP);
                holder.thirdText.setText("*");
            } else {
                holder.thirdText.setText(formatNumber(item.getLabel()));
            }
            // The checked state sets both the background and the number colors, so each bind fully
            // overwrites what a recycled row showed before.
            if (!item.isChecked()) {
                holder.layout.setBackgroundResource(R.drawable.kuaisan_touzhu_bg);
                holder.firstText.setTextColor(context.getResources().getColor(R.color.white1));
                holder.secondText.setTextColor(context.getResources().getColor(R.color.white1));
                holder.thirdText.setTextColor(context.getResources().getColor(R.color.white1));
            } else {
                holder.layout.setBackgroundResource(R.drawable.kuaisan_touzhu_bg_pressed);
                holder.firstText.setTextColor(context.getResources().getColor(R.color.kuaisan_kaijiangtime));
                holder.secondText.setTextColor(context.getResources().getColor(R.color.kuaisan_kaijiangtime));
                holder.thirdText.setTextColor(context.getResources().getColor(R.color.kuaisan_kaijiangtime));
            }
            // The row layout, not convertView, carries the item and the listener. A click
            // therefore reports the row layout as its view, with the BonusOption as that view's
            // tag.
            holder.layout.setTag(item);
            holder.layout.setOnClickListener(itemClickListener);
            // Read from preferences on every bind, so a changed setting applies the next time rows
            // are bound.
            boolean flag = SharedPrefsUtil.getBooleanWithDefault(context, "key_is_showmission", true);
            // Only the first position can show fifthText. Other positions hide it and center
            // fourthText.
            if (pos != 0) {
                holder.fourthText.setGravity(Gravity.CENTER);
                holder.fifthText.setVisibility(View.GONE);
            } else {
                if (flag) {
                    holder.fifthText.setVisibility(View.VISIBLE);
                } else {
                    holder.fifthText.setVisibility(View.GONE);
                }
            }
            // Mission text visibility follows the setting at every position. The extra text at
            // position 0 also depends on it.
            if (flag) {
                holder.fourthText.setVisibility(View.VISIBLE);
            } else {
                holder.fourthText.setVisibility(View.GONE);
            }
        } else {
            // Single-number branch for type 0. Only the first number view, the mission text and
            // the extra text are cached.
            ScoreRowHolder holder;
            if (convertView == null) {
                holder = new ScoreRowHolder(this);
                convertView = inflater.inflate(R.layout.kuai3_griditem_second_layout, null);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.kuai3twothree_second_ll_parent);
                holder.fourthText = (TextView) convertView.findViewById(R.id.kuai3two_tv_mission);
                holder.fourthText.setTag(R.id.kuai3two_tv_mission, holder.fourthText.getTextColors());
                holder.fifthText = (TextView) convertView.findViewById(R.id.kuai3_img_rowone_lou);
                holder.firstText = (TextView) ((LinearLayout) holder.layout.getChildAt(0)).getChildAt(0);
                convertView.setTag(holder);
            } else {
                holder = (ScoreRowHolder) convertView.getTag();
            }
            holder.firstText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/newnum.ttf"));
            holder.firstText.getPaint().setFakeBoldText(true);
            holder.fourthText.setTextColor((ColorStateList) holder.fourthText.getTag(R.id.kuai3two_tv_mission));
            if (labels != null && labels.length > 1) {
                holder.fourthText.setText(labels[pos]);
                if (String.valueOf(selectedValue).equals(labels[pos])) {
                    holder.fourthText.setTextColor(context.getResources().getColor(R.color.yellow));
                }
            } else {
                holder.fourthText.setText("-");
            }
            BonusOption item = getItems().get(pos);
            holder.firstText.setText(formatNumber(item.getLabel()));
            holder.firstText.setTextColor(context.getResources().getColor(R.color.white1));
            if (!item.isChecked()) {
                holder.layout.setBackgroundResource(R.drawable.kuaisan_touzhu_bg);
                holder.firstText.setTextColor(context.getResources().getColor(R.color.white1));
            } else {
                holder.layout.setBackgroundResource(R.drawable.kuaisan_touzhu_bg_pressed);
                holder.firstText.setTextColor(context.getResources().getColor(R.color.kuaisan_kaijiangtime));
            }
            holder.layout.setTag(item);
            holder.layout.setOnClickListener(itemClickListener);
            // Same preference and position rules as the three-number branch.
            boolean flag = SharedPrefsUtil.getBooleanWithDefault(context, "key_is_showmission", true);
            if (pos != 0) {
                holder.fourthText.setGravity(Gravity.CENTER);
                holder.fifthText.setVisibility(View.GONE);
            } else {
                if (flag) {
                    holder.fifthText.setVisibility(View.VISIBLE);
                } else {
                    holder.fifthText.setVisibility(View.GONE);
                }
            }
            if (flag) {
                holder.fourthText.setVisibility(View.VISIBLE);
            } else {
                holder.fourthText.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
