/*
 * Turns a list of past draw results into list rows. Each row shows the issue, the three drawn
 * numbers, their sum marked 大/小 and 单/双, and a pattern type. getView parses three two-digit
 * numbers out of each item's draw string and classifies them. It reuses row views through a
 * DrawResultListHolder kept as the view tag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;

/**
 * 往期开奖列表适配器
 */
final class DrawResultListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * The raw list from the constructor. getView casts each element to HistoryItem, so the list
     * must hold only HistoryItem objects.
     */
    ArrayList<HistoryItem> items;
    final KuaiSanActivity activity;

    public DrawResultListAdapter(KuaiSanActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DrawResultListHolder viewHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.kuaisan_top_wangqikaijiang_list_item, null);
            viewHolder = new DrawResultListHolder(this);
            viewHolder.issueView = (TextView) convertView.findViewById(R.id.qishu);
            viewHolder.numberView = (TextView) convertView.findViewById(R.id.kaijiangnum);
            viewHolder.splitImage = (ImageView) convertView.findViewById(R.id.image_split);
            viewHolder.sumView = (TextView) convertView.findViewById(R.id.hezhi);
            viewHolder.typeView = (TextView) convertView.findViewById(R.id.leixing);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DrawResultListHolder) convertView.getTag();
        }

        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.kuaisan_geyilan);
        }

        if (position == 0) {
            viewHolder.splitImage.setVisibility(View.VISIBLE);
        }

        HistoryItem temp = items.get(position);
        viewHolder.issueView.setText(temp.getIssue());
        String[] numbers = new String[3];
        // The draw string holds the three numbers as two-digit pairs at character positions 1-2,
        // 4-5 and 7-8. A string shorter than 9 characters makes substring throw.
        numbers[0] = String.valueOf(temp.getDrawNumbers().substring(1, 3));
        numbers[1] = String.valueOf(temp.getDrawNumbers().substring(4, 6));
        numbers[2] = String.valueOf(temp.getDrawNumbers().substring(7, 9));
        String tmType = "";
        // Numbers are compared by parsed value. All three equal gives 三同号, all three distinct
        // leads to the sort below, and anything else means exactly two match, giving 二同号.
        if (Integer.parseInt(numbers[0]) == Integer.parseInt(numbers[1])
                && Integer.parseInt(numbers[0]) == Integer.parseInt(numbers[2])
                ) {
            tmType = "三同号";
        } else if (Integer.parseInt(numbers[0]) != Integer.parseInt(numbers[1])
                && Integer.parseInt(numbers[1]) != Integer.parseInt(numbers[2])
                && Integer.parseInt(numbers[0]) != Integer.parseInt(numbers[2])
                ) {
            // 三个号码互不相同时先升序排序，再判断是否为三连号
            for (int i = 0; i < 2; i++) {
                // A two-pass bubble sort into ascending order. Swapped entries are rewritten with
                // String.valueOf, so "03" may become "3", which parseInt still reads. Example: 04,
                // 02, 03 sorts to 2, 3, 4, and 4 - 2 == 2 gives 三连号.
                for (int i2 = 0; i2 < 2 - i; i2++) {
                    if (Integer.parseInt(numbers[i2]) > Integer.parseInt(numbers[i2 + 1])) {
                        int temp2 = Integer.parseInt(numbers[i2]);
                        numbers[i2] = numbers[i2 + 1];
                        numbers[i2 + 1] = String.valueOf(temp2);
                    }
                }
            }
            if (Integer.parseInt(numbers[2]) - Integer.parseInt(numbers[0]) == 2) {
                tmType = "三连号";
            } else {
                tmType = "三不同号";
            }
        } else {
            tmType = "二同号";
        }

        // A non-empty suffix from the item is appended to the type label.
        if (!StringUtils.isEmpty((Object) temp.typeSuffix))
            tmType += temp.typeSuffix;
        // A 9-character draw string is shown as the characters at positions 2, 5 and 8, separated
        // by spaces. Any other length is shown unchanged.
        viewHolder.numberView.setText((temp.getDrawNumbers().length() == 9) ? temp.getDrawNumbers().substring(2, 3) + " " + temp.getDrawNumbers().substring(5, 6) + " " + temp.getDrawNumbers().substring(8, 9) : temp.getDrawNumbers());
        int tempofSum1 = Integer.parseInt(temp.getDrawNumbers().substring(1, 3));
        int tempofSum2 = Integer.parseInt(temp.getDrawNumbers().substring(4, 6));
        int tempofSum3 = Integer.parseInt(temp.getDrawNumbers().substring(7, 9));

        // The numbers are parsed again from the draw string because the sort may have reordered
        // the array. A sum of 11 or more is 大 and below that is 小; even is 双 and odd is 单.
        // Example: 1 + 2 + 3 = 6 gives 小 and 双.
        int sumTemp = tempofSum1 + tempofSum2 + tempofSum3;
        String tradeTemp = "";
        String parityTemp = "";
        tradeTemp = sumTemp >= 11 ? "大" : "小";
        parityTemp = sumTemp % 2 == 0 ? "双" : "单";
        viewHolder.sumView.setText(sumTemp > 9 ? sumTemp + "  " + tradeTemp + "  " + parityTemp + "  " : sumTemp + "  " + tradeTemp + "  " + parityTemp + "  ");
        viewHolder.typeView.setText(tmType);
        return convertView;
    }
}
