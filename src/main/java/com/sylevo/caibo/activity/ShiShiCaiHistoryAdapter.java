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

/**
 * Lists past draws as issue label plus winning numbers, and highlights position 0.
 */
final class ShiShiCaiHistoryAdapter extends BaseAdapter
{
  final ShiShiCaiActivity activity;
  ArrayList<HistoryItem> items;
  LayoutInflater mInflater;

  /**
   * The list is kept by reference. Changes to it show after notifyDataSetChanged.
   */
  public ShiShiCaiHistoryAdapter(ShiShiCaiActivity paramShiShiCaiActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramShiShiCaiActivity;
    this.items = paramArrayList;
    if (this.mInflater == null)
      this.mInflater = LayoutInflater.from(paramContext);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Rows are recycled, with the holder kept as the view tag so lookups happen only once per
   * inflated row.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ShiShiCaiHistoryViewHolder localShiShiCaiHistoryViewHolder1;
    if (paramView == null)
    {
      paramView = this.mInflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);
      localShiShiCaiHistoryViewHolder1 = new ShiShiCaiHistoryViewHolder(this);
      localShiShiCaiHistoryViewHolder1.issueText = ((TextView)paramView.findViewById(R.id.qishu));
      localShiShiCaiHistoryViewHolder1.winNumberText = ((TextView)paramView.findViewById(R.id.kaijiangnum));
      localShiShiCaiHistoryViewHolder1.dividerView = ((ImageView)paramView.findViewById(R.id.image_split));
      paramView.setTag(localShiShiCaiHistoryViewHolder1);
    }
    else
    {
      localShiShiCaiHistoryViewHolder1 = (ShiShiCaiHistoryViewHolder)paramView.getTag();
    }
    // Even positions get the striped background.
    if (paramInt % 2 == 0)
      paramView.setBackgroundResource(R.color.syxu_geyilan);
    else
      paramView.setBackgroundResource(0);
    // The newest draw is highlighted
    if (paramInt == 0)
    {
      localShiShiCaiHistoryViewHolder1.dividerView.setVisibility(View.VISIBLE);
      localShiShiCaiHistoryViewHolder1.issueText.setTextColor(this.activity.getResources().getColor(R.color.syxu_kaijianghao));
      localShiShiCaiHistoryViewHolder1.winNumberText.setTextColor(this.activity.getResources().getColor(R.color.syxu_erlie));
    }
    else
    {
      localShiShiCaiHistoryViewHolder1.dividerView.setVisibility(View.GONE);
      // Rows after the first use a different issue colour. The number colour is the same in both
      // branches.
      localShiShiCaiHistoryViewHolder1.issueText.setTextColor(this.activity.getResources().getColor(R.color.syxu_yifenqian));
      localShiShiCaiHistoryViewHolder1.winNumberText.setTextColor(this.activity.getResources().getColor(R.color.syxu_erlie));
    }
    // Position must be below items.size(), which getCount reports.
    HistoryItem localHistoryItem = this.items.get(paramInt);
    localShiShiCaiHistoryViewHolder1.issueText.setText(localHistoryItem.getIssueLabel());
    localShiShiCaiHistoryViewHolder1.winNumberText.setText(localHistoryItem.getWinningNumbers());
    return paramView;
  }
}
