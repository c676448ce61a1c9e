/*
 * Shows past winning numbers as rows that reuse recycled views through a WinningNumberViewHolder
 * stored in each view's tag. Even rows get a stripe. The first row gets a split image and its own
 * issue color. A number containing a plus sign is shown as a red front part and a blue back part.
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

final class WinningNumberAdapter extends BaseAdapter
{
    ArrayList<HistoryItem> items;
    LayoutInflater inflater;
    final GCBigLotteryActivity activity;

    public WinningNumberAdapter(GCBigLotteryActivity gcbiglotteryactivity, Context context, ArrayList arraylist)
    {
        // The list is kept by reference, so changes the activity makes show up after the adapter
        // is notified.
        activity = gcbiglotteryactivity;
        items = arraylist;
        if (inflater == null)
            inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup viewgroup)
    {
        WinningNumberViewHolder winningnumberviewholder;
        // Views are found only when a row is inflated; recycled rows reuse the holder from their
        // tag.
        if (view == null)
        {
            view = inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);
            winningnumberviewholder = new WinningNumberViewHolder(this);
            winningnumberviewholder.issueText = (TextView)view.findViewById(R.id.qishu);
            winningnumberviewholder.winningText = (TextView)view.findViewById(R.id.kaijiangnum);
            winningnumberviewholder.splitImage = (ImageView)view.findViewById(R.id.image_split);
            view.setTag(winningnumberviewholder);
        } else
        {
            winningnumberviewholder = (WinningNumberViewHolder)view.getTag();
        }
        // Both branches set the background because a recycled odd row may still carry the stripe
        // from an even position.
        if (position % 2 == 0)
            view.setBackgroundResource(R.color.syxu_geyilan);
        else
            view.setBackgroundResource(0);
        // Visibility and color are set in both branches for the same reason: recycled rows keep
        // their previous state.
        if (position == 0)
        {
            winningnumberviewholder.splitImage.setVisibility(View.VISIBLE);
            winningnumberviewholder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
        } else
        {
            winningnumberviewholder.splitImage.setVisibility(View.GONE);
            winningnumberviewholder.issueText.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
        }
        HistoryItem historyitem = items.get(position);
        winningnumberviewholder.issueText.setText(historyitem.getIssue());
        if (historyitem.getWinningNumber().contains("+"))
        {
            // Front part in red, back part in blue
            String[] parts = historyitem.getWinningNumber().split("\\+");
            winningnumberviewholder.winningText.setText(Html.fromHtml((new StringBuilder("<font color='#ff2424'>")).append(parts[0]).append("</font> <font color='#13a3ff'>").append(parts[1]).append("</font>").toString()));
        }
        return view;
    }
}
