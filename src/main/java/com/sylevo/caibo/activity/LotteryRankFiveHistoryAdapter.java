/*
 * List adapter that shows past draws, one row per HistoryItem, with its issue and numbers. Each
 * row is inflated once and reused through a HistoryViewHolder kept as the view's tag. Even rows
 * get a shaded background, and the first row shows the split image and a highlighted issue color.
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

import java.util.ArrayList;

final class LotteryRankFiveHistoryAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<HistoryItem> items;

    final LotteryRankFiveActivity activity;

    /**
     * The list is kept by reference, so the caller's later changes show after
     * notifyDataSetChanged. Every element must be a HistoryItem, or getView's cast fails.
     */
    public LotteryRankFiveHistoryAdapter(LotteryRankFiveActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        if (convertView == null) {

            // Inflated with no parent, so layout params from the root of the XML are not applied.
            convertView = inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);

            holder = new HistoryViewHolder(this);
            holder.issueText = (TextView) convertView.findViewById(R.id.qishu);
            holder.numberText = (TextView) convertView.findViewById(R.id.kaijiangnum);
            holder.splitImage = (ImageView) convertView.findViewById(R.id.image_split);

            convertView.setTag(holder);

        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }
        // Set on every call, recycled views included, so a reused row never keeps the previous
        // row's shading. Positions 0, 2 and 4 are shaded; 1 and 3 are not.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.syxu_geyilan);
        } else {
            convertView.setBackgroundResource(0);
        }

        // Both branches set visibility and both colors, so a recycled first row is fully reset.
        // Only position 0 uses the highlighted issue color; the number color is the same in both
        // branches.
        if (position == 0) {
            holder.splitImage.setVisibility(View.VISIBLE);
            holder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
            holder.numberText.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
        } else {
            holder.splitImage.setVisibility(View.GONE);
            holder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
            holder.numberText.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
        }

        HistoryItem historyItem = items.get(position);

        holder.issueText.setText(historyItem.getIssue());
        holder.numberText.setText(historyItem.getNumbers());
        return convertView;
    }

}
