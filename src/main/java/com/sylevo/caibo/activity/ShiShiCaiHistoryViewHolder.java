/*
 * Caches the three child views of a draw-history row so the adapter skips findViewById when a row
 * is recycled.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ShiShiCaiHistoryViewHolder
{
  public TextView issueText;
  public ImageView dividerView;
  public TextView winNumberText;
  final ShiShiCaiHistoryAdapter adapter;

  ShiShiCaiHistoryViewHolder(ShiShiCaiHistoryAdapter adapter)
  {
    this.adapter = adapter;
  }
}
