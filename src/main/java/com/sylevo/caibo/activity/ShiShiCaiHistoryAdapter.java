/*
 * List adapter that shows past draw results, one row per HistoryItem with its issue label and
 * winning numbers. Rows are inflated once and then reused through a ShiShiCaiHistoryViewHolder
 * stored as the view's tag. Every getView call sets the background, divider visibility and both
 * text colors again, so a recycled row never keeps the styling of the position it showed before.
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

final class ShiShiCaiHistoryAdapter extends BaseAdapter
{
  final ShiShiCaiActivity activity;
  /**
   * The caller's list is held by reference, so later changes to it show once notifyDataSetChanged
   * is called.
   */
  ArrayList<HistoryItem> items;
  LayoutInflater mInflater;

  public ShiShiCaiHistoryAdapter(ShiShiCaiActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.items = items;
    if (this.mInflater == null)
      this.mInflater = LayoutInflater.from(context);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // Row ids are just positions, so they do not follow an item when the list changes.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ShiShiCaiHistoryViewHolder holder;
    if (convertView == null)
    {
      // Inflated with a null parent, so the inflater applies no layout params from the row XML's
      // root.
      convertView = this.mInflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);
      holder = new ShiShiCaiHistoryViewHolder(this);
      holder.issueText = ((TextView)convertView.findViewById(R.id.qishu));
      holder.winNumberText = ((TextView)convertView.findViewById(R.id.kaijiangnum));
      holder.dividerView = ((ImageView)convertView.findViewById(R.id.image_split));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ShiShiCaiHistoryViewHolder)convertView.getTag();
    }
    // Even positions get the striped color and odd ones clear it with 0, which also removes a
    // stripe left on a recycled row.
    if (position % 2 == 0)
      convertView.setBackgroundResource(R.color.syxu_geyilan);
    else
      convertView.setBackgroundResource(0);
    // The newest draw is highlighted
    if (position == 0)
    {
      holder.dividerView.setVisibility(View.VISIBLE);
      holder.issueText.setTextColor(this.activity.getResources().getColor(R.color.syxu_kaijianghao));
      holder.winNumberText.setTextColor(this.activity.getResources().getColor(R.color.syxu_erlie));
    }
    else
    {
      holder.dividerView.setVisibility(View.GONE);
      holder.issueText.setTextColor(this.activity.getResources().getColor(R.color.syxu_yifenqian));
      holder.winNumberText.setTextColor(this.activity.getResources().getColor(R.color.syxu_erlie));
    }
    HistoryItem item = this.items.get(position);
    holder.issueText.setText(item.getIssueLabel());
    holder.winNumberText.setText(item.getWinningNumbers());
    return convertView;
  }
}
