/*
 * Holds a rank row's portrait, nickname and amount views, filled once by
 * PKLotteryRankAdapter.getView and reused when the row is recycled.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class RankViewHolder {
    final PKLotteryRankAdapter adapter;

    ImageView headImage;
    
    TextView nameText;

    TextView moneyText;
    
    RankViewHolder(final PKLotteryRankAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
