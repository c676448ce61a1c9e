/*
 * List adapter that shows one HistoryItem per row as an issue and a draw number, for
 * PaiLieThreeActivity. Rows are inflated once and their views kept in a HistoryLotteryViewHolder
 * stored as the row's tag. Every bind resets background, split-image visibility and text colours,
 * because a recycled row keeps whatever its previous position set.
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

final class HistoryLotteryAdapter extends BaseAdapter {

    /**
     * Used only to reach Resources for the text colours.
     */
    final PaiLieThreeActivity activity;

    public HistoryLotteryAdapter(PaiLieThreeActivity activity, Context context, ArrayList arraylist) {
        this.activity = activity;
        items = arraylist;
        // inflater is an instance field, so it is null at this point and is always created from
        // the given context.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        HistoryLotteryViewHolder viewholder;
        HistoryItem item;
        if (view == null) {
            // Inflated with no parent, so the root's layout_* attributes are not turned into
            // layout params here.
            view = inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);
            viewholder = new HistoryLotteryViewHolder(this);
            viewholder.qishuText = (TextView) view.findViewById(R.id.qishu);
            viewholder.kaijiangText = (TextView) view.findViewById(R.id.kaijiangnum);
            viewholder.splitImage = (ImageView) view.findViewById(R.id.image_split);
            view.setTag(viewholder);
        } else {
            viewholder = (HistoryLotteryViewHolder) view.getTag();
        }
        // Even rows get the striped colour and odd rows clear it with resource 0; the else branch
        // matters because a recycled view may come from an even row.
        if (i % 2 == 0) {
            view.setBackgroundResource(R.color.syxu_geyilan);
        } else {
            view.setBackgroundResource(0);
        }
        // Row 0 shows the split image and uses its own issue colour.
        if (i == 0) {
            viewholder.splitImage.setVisibility(View.VISIBLE);
            viewholder.qishuText.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
            viewholder.kaijiangText.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
        } else {
            // GONE removes the image from the layout and also clears it on a view recycled from
            // row 0; kaijiangText gets the same colour in both branches.
            viewholder.splitImage.setVisibility(View.GONE);
            viewholder.qishuText.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
            viewholder.kaijiangText.setTextColor(activity.getResources().getColor(R.color.syxu_erlie));
        }
        item = items.get(i);
        viewholder.qishuText.setText(item.getIssue());
        viewholder.kaijiangText.setText(item.getDrawNumber());
        return view;
    }

    /**
     * Caller's list, held by reference; changes to it need notifyDataSetChanged before the view
     * reflects them.
     */
    private ArrayList<HistoryItem> items;
    private LayoutInflater inflater;
}
