/*
 * Fills a grid of bet options from a list shared with the caller. Each cell shows an option's
 * label and note, and tapping a cell flips that option's selected flag in place and repaints that
 * cell. Types 1 to 3 use the blue backgrounds and any other type the light green ones. The caller
 * reads the result back through getOptions.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

/**
 * 比分/总进球/半全场等选项格子数据填充（选项对话框里的 GridView）
 *
 */
public final class ScoreOptionAdapter extends BaseAdapter {

    LayoutInflater inflater;

    /** 选项集合，点击时直接切换其选中状态 */
    final ArrayList<BetOption> options;

    /** 1、2、3 为单关（胜、平、负一组），其余为过关 */
    final int type;

    /** 选项所属的比赛 */
    final BetTicket ticket;

    public ScoreOptionAdapter(ArrayList<BetOption> list, Context ctx, int type, BetTicket ticket) {
        inflater = LayoutInflater.from(ctx);
        options = list;
        this.type = type;
        this.ticket = ticket;
    }

    /**
     * 获取选项集合
     */
    public final ArrayList<BetOption> getOptions() {
        return options;
    }

    /**
     * Example: type 2 gives the blue solid background and type 5 the light green one.
     * normalBackground must use the same range test.
     */
    final int selectedBackground() {
        return type >= 1 && type <= 3 ? R.drawable.jcbetbtn_bluesolid : R.drawable.jcbetbtn_lightgreensolid;
    }

    final int normalBackground() {
        return type >= 1 && type <= 3 ? R.drawable.jcbetbtn_bluestroke : R.drawable.jcbetbtn_lightgreenstroke;
    }

    @Override
    public final int getCount() {
        return options.size();
    }

    @Override
    public final Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled view is reused as it is, so every property below, including enabled and the
        // listener, is set again for each position.
        if (view == null) {
            view = inflater.inflate(R.layout.zucaimatchitem, null);
        }
        final LinearLayout row = (LinearLayout) view.findViewById(R.id.zucaimatchitem_linear);
        final TextView titleText = (TextView) view.findViewById(R.id.zucaimatchitem_tv_title);
        final TextView oddsText = (TextView) view.findViewById(R.id.zucaimatchitem_tv_score);
        final BetOption item = options.get(position);
        titleText.setText(item.getLabel());
        oddsText.setText(item.getNote());
        paint(row, titleText, oddsText, item);
        // 赔率为"-"的选项不可选
        boolean enabled = item.getNote() == null || !item.getNote().trim().equals("-");
        // A null note counts as selectable, and " - " with spaces is also disabled because of
        // trim.
        row.setEnabled(enabled);
        // The listener captures this position's option and views, and a disabled row does not fire
        // it.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change is made on the BetOption object held in the shared list, so holders
                // of that list see it without notifyDataSetChanged.
                item.setSelected(!item.isSelected());
                paint(row, titleText, oddsText, item);
            }
        });
        return view;
    }

    final void paint(LinearLayout row, TextView titleText, TextView oddsText, BetOption item) {
        // Selected cells get white text on the solid background, and others get black text on the
        // stroke background.
        row.setBackgroundResource(item.isSelected() ? selectedBackground() : normalBackground());
        titleText.setTextColor(item.isSelected() ? Color.WHITE : Color.BLACK);
        oddsText.setTextColor(item.isSelected() ? Color.WHITE : Color.BLACK);
    }
}
