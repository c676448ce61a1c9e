package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one history row, kept as the row view's tag.
 */
final class HistoryViewHolder {
    public ImageView splitImage;
    public TextView issueText;
    public TextView numberText;

    final LotteryRankFiveHistoryAdapter adapter;

    HistoryViewHolder(LotteryRankFiveHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
