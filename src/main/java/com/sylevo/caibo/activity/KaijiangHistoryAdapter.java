/*
 * List adapter that shows past draw results, one row per HistoryItem, and reuses recycled rows
 * through a KaijiangHistoryHolder stored as the row tag. Rows alternate their background, and the
 * first row is set apart with the split image and its own issue color. Each draw string is split
 * on '+' into two parts, and each part gets its own font color through Html.fromHtml.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;

final class KaijiangHistoryAdapter extends BaseAdapter {
    public KaijiangHistoryAdapter(SevenHappyActivity activity, Context context, ArrayList arraylist) {
        this.activity = activity;
        items = arraylist;
        if (inflater == null)
            inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View convertView, ViewGroup parent) {
        KaijiangHistoryHolder holder;
        View row;

        row = convertView;
        if (row == null) {
            row = inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);
            holder = new KaijiangHistoryHolder(this);
            holder.issueText = (TextView) row.findViewById(R.id.qishu);
            holder.numbersText = (TextView) row.findViewById(R.id.kaijiangnum);
            holder.splitImage = (ImageView) row.findViewById(R.id.image_split);
            row.setTag(holder);
        } else {
            holder = (KaijiangHistoryHolder) row.getTag();
        }
        // Odd rows set background 0 explicitly because a recycled row may still carry the even-row
        // background.
        if (i % 2 == 0)
            row.setBackgroundResource(R.color.syxu_geyilan);
        else
            row.setBackgroundResource(0);

        // Row 0 is styled apart; every other row hides the image and uses the other color, which
        // also resets recycled rows.
        if (i == 0) {
            holder.splitImage.setVisibility(View.VISIBLE);
            holder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
        } else {
            holder.splitImage.setVisibility(View.GONE);
            holder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
        }

        HistoryItem historyitem;
        String kaijiangNumInfo;

        historyitem = items.get(i);
        holder.issueText.setText(historyitem.getIssue());
        kaijiangNumInfo = historyitem.getDrawNumbers();
        // For a string such as "01 02+03", "01 02" gets the first font color and "03" the second;
        // text after a second '+' is dropped, and a string without '+' is not written to
        // numbersText here.
        if (kaijiangNumInfo.contains("+")) {
            String numbers[] = kaijiangNumInfo.split("\\+");
            holder.numbersText.setText(Html.fromHtml((new StringBuilder("<font color='#ff2424'>")).append(numbers[0])
                    .append("</font> <font color='#13a3ff'>").append(numbers[1]).append("</font>").toString()));
        }
        return row;
    }

    ArrayList<HistoryItem> items;
    final SevenHappyActivity activity;
    LayoutInflater inflater;
}
