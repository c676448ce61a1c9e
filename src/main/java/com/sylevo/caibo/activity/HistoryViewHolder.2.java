package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one history row's views so findViewById runs once per inflated view.
 */
final class HistoryViewHolder {
    public ImageView splitImage;
    public TextView issueText;
    public TextView numberText;
    public TextView bigSmallText;
    public TextView oddEvenText;
    final HistoryAdapter adapter;

    HistoryViewHolder(final HistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
