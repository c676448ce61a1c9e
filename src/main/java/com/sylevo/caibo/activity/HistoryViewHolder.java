package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one history row, kept as the row view's tag. Rows of HistoryAdapter also have
 * the big/small and odd/even ratio texts.
 */
final class HistoryViewHolder {
    public ImageView splitImage;
    public TextView issueText;
    public TextView numberText;
    public TextView bigSmallText;
    public TextView oddEvenText;

    final LotteryRankFiveHistoryAdapter adapter;
    final HistoryAdapter historyAdapter;

    HistoryViewHolder(LotteryRankFiveHistoryAdapter adapter) {
        this.adapter = adapter;
        this.historyAdapter = null;
    }

    HistoryViewHolder(final HistoryAdapter adapter) {
        this.adapter = null;
        this.historyAdapter = adapter;
    }
}
