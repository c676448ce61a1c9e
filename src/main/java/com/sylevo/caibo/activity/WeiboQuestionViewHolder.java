/*
 * Keeps the title, subtitle and image views of one question row together with the owning activity.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class WeiboQuestionViewHolder {
    TextView titleView;
    TextView subtitleView;
    ImageView imageView;
    final WeiboQuestionActivity activity;

    WeiboQuestionViewHolder(WeiboQuestionActivity activity) {
        this.activity = activity;
    }
}
