/*
 * Caches one winning-number row's views, found once when the row is inflated, with a reference
 * back to the adapter.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class WinningNumberViewHolder
{
    final WinningNumberAdapter adapter;
    public ImageView splitImage;
    public TextView issueText;
    public TextView winningText;

    WinningNumberViewHolder(WinningNumberAdapter winningnumberadapter)
    {
        super();
        adapter = winningnumberadapter;
    }
}
