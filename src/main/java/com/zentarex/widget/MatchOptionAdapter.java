/*
 * List adapter that shows BetOption entries as selectable odds cells and writes selection back
 * into the options. The constructor fixes the style (green or blue selected background), the
 * enabled state and the match type; types 4 and 5 add a 主胜 or 客胜 prefix to the label. getView
 * reuses rows through MatchOptionHolder, colours each row by its selection and enabled state, and
 * attaches a MatchOptionClickListener that toggles the option. joinSelected reads the selected
 * labels back as a comma-separated string. offset shifts every index into items.
 */
package com.zentarex.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

/**
 * 投注对阵选项数据填充
 * 
 */
public final class MatchOptionAdapter extends BaseAdapter {
    /**
     * Inflater
     */
    LayoutInflater inflater;

    /**
     * 数据集合
     */
    ArrayList<BetOption> items;

    /**
     * 条目数量
     */
    int count = 0;

    /**
     * 是否启用
     */
    boolean enabled = true;

    /**
     * 风格
     */
    boolean greenStyle = true;

    /**
     * 选中背景
     */
    int selectedBackground;

    /**
     * 类型
     */
    int type;

    /**
     * 数据起始偏移
     */
    int offset = 0;
    Resources resources;

    /**
     * 构造函数
     * 
     * @param list 数据集合
     * @param ctx 上下文环境
     * @param matchType 对阵类别
     * @param isWon 是否中奖
     * @param isGreen 是否是绿色风格
     */
    public MatchOptionAdapter(ArrayList<BetOption> list, Context ctx, int matchType, boolean isWon,
            boolean isGreen) {
        // 是否启用
        enabled = isWon;
        // inflater
        inflater = LayoutInflater.from(ctx);
        // The list is held by reference, and count is taken from its size once, here. Items added
        // to the list later are not shown by this adapter.
        items = list;
        // 条目条数
        count = items.size();
        // 风格
        greenStyle = isGreen;
        // 选中背景设置
        if (greenStyle) {
            // All three match-type branches pick the same green background; only the blue style
            // differs.
            if (matchType == 1) {
                selectedBackground = R.drawable.jcbetbtn_lightgreensolid;
            } else if (matchType == 2) {
                selectedBackground = R.drawable.jcbetbtn_lightgreensolid;
            } else {
                selectedBackground = R.drawable.jcbetbtn_lightgreensolid;
            }
        } else {
            selectedBackground = R.drawable.jcbetbtn_bluesolid;
        }
        // 彩种类型设置
        type = matchType;
        // 资源
        resources = ctx.getResources();
    }

    /**
     * 数据拼接
     * 
     * @param prefix 前缀
     * @return 以逗号分隔的选中项
     */
    public final String joinSelected(String prefix) {
        BetOption item;
        StringBuffer results = new StringBuffer();
        // Walks the count visible positions shifted by offset, so offset plus count must not
        // exceed the list size.
        for (int i = 0; i < getCount(); i++) {
            item = items.get(offset + i);
            if (item.isSelected()) {
                // Each selected label gets the prefix and a trailing comma. For example, prefix
                // "3:" with labels 1 and 0 selected builds "3:1,3:0,".
                results.append(prefix + item.getLabel() + ",");
            }
        }
        // Drops the final comma; when nothing is selected it returns an empty string.
        return results.toString().equals("") ? "" : results.toString().substring(0,
                results.length() - 1);
    }

    /**
     * 获得条目数量
     */
    @Override
    public final int getCount() {
        return count;
    }

    /**
     * 获得item
     */
    @Override
    public final Object getItem(int position) {
        // Returns no item and an id of 0 for every position. The selection state lives in the
        // BetOption objects themselves.
        return null;
    }

    /**
     * 获得item id
     */
    @Override
    public final long getItemId(int position) {
        return 0;
    }

    /**
     * 数据填充
     */
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        MatchOptionHolder storage;
        View view;
        // A new row is inflated and its child views cached in the tag, while a recycled row reuses
        // the cached holder. Values left by a recycled row's previous item stay unless overwritten
        // below.
        if (convertView == null) {
            storage = new MatchOptionHolder(this);
            view = inflater.inflate(R.layout.zucaimatchitem, null);
            storage.row = (LinearLayout) view.findViewById(R.id.zucaimatchitem_linear);
            storage.titleText = (TextView) view.findViewById(R.id.zucaimatchitem_tv_title);
            storage.scoreText = (TextView) view.findViewById(R.id.zucaimatchitem_tv_score);
            storage.winIcon = (ImageView) view.findViewById(R.id.zucaimatchitem_im_win);

            view.setTag(storage);
        } else {
            view = convertView;
            storage = (MatchOptionHolder) view.getTag();
        }
        // The position is shifted by offset into the shared list.
        final BetOption item = items.get(offset + position);
        // Types 4 and 5 prefix the label and set the text size to 11sp.
        if (type == 4) {
            storage.titleText.setText("主胜" + item.getLabel());
            storage.titleText.setTextSize(11);
        } else if (type == 5) {
            storage.titleText.setText("客胜" + item.getLabel());
            storage.titleText.setTextSize(11);
        } else {
            storage.titleText.setText(item.getLabel());
        }

        storage.scoreText.setText(item.getNote());
        // Enabled rows show either the selected background or the outline, depending on selection.
        // Disabled rows are grey in both styles.
        if (greenStyle) {
            if (enabled) {
                storage.row.setBackgroundResource(item.isSelected() ? selectedBackground
                        : R.drawable.jcbetbtn_lightgreenstroke);
            } else {
                storage.row.setBackgroundResource(R.drawable.jcbetbtn_btn_gray);
            }
        } else {
            if (enabled) {
                storage.row.setBackgroundResource(item.isSelected() ? selectedBackground
                        : R.drawable.jcbetbtn_bluestroke);
            } else {
                storage.row.setBackgroundResource(R.drawable.jcbetbtn_btn_gray);
            }
        }
        // A note of "-" (after trimming) gives black text, no win icon and a disabled row,
        // whatever the enabled flag says.
        if (item.getNote().trim().equals("-")) {
            storage.titleText.setTextColor(Color.BLACK);
            storage.scoreText.setTextColor(Color.BLACK);
            storage.winIcon.setVisibility(View.GONE);

            // 禁用item的click事件
            storage.row.setEnabled(false);
        } else {
            // When enabled, a selected option shows white text on the solid background. Otherwise
            // a selected option shows red with the win icon, and the other options are grey.
            if (enabled) {
                storage.titleText.setTextColor(item.isSelected() ? Color.WHITE : Color.BLACK);
                storage.scoreText.setTextColor(item.isSelected() ? Color.WHITE : Color.BLACK);
            } else {
                storage.winIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                storage.titleText.setTextColor(item.isSelected() ? Color.RED : Color.GRAY);
                storage.scoreText.setTextColor(item.isSelected() ? Color.RED : Color.GRAY);
            }
            storage.row.setEnabled(enabled);
        }
        // A new listener on every bind ties the click to this item and holder, so a recycled row
        // never toggles its former item.
        storage.row.setOnClickListener(new MatchOptionClickListener(this, item, storage));

        return view;
    }

}
