/*
 * Holds one location row's title TextView so LocationAdapter can reuse it without searching the
 * row again.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

final class LocationViewHolder {

    /**
     * adapter
     */
    final LocationAdapter adapter;

    /**
     * @param adapter
     *            adatper
     */
    LocationViewHolder(LocationAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * title
     */
    TextView title;

}
