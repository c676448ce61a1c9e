/*
 * Holds the three child views of one history row, so HistoryLotteryAdapter can rebind a recycled
 * row without calling findViewById again.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class HistoryLotteryViewHolder {

    public TextView kaijiangText;
    public TextView qishuText;
    public ImageView splitImage;
    final HistoryLotteryAdapter adapter;

    HistoryLotteryViewHolder(HistoryLotteryAdapter historylotteryadapter) {
        adapter = historylotteryadapter;
    }
}
