/*
 * Caches the five views of one past-draw row so DrawResultListAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 往期列表item的视图缓存
 */
final class DrawResultListHolder {
    public TextView issueView;
    public TextView numberView;
    public TextView sumView;
    public TextView typeView;
    public ImageView splitImage;
    final DrawResultListAdapter adapter;

    DrawResultListHolder(DrawResultListAdapter adapter) {
        this.adapter = adapter;
    }
}
