/*
 * Holds the title and parent layout of one text play-way row, stored as the row view's tag for
 * reuse.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

final class PlayWayTextHolder {
    TextView titleView;
    LinearLayout parentLayout;
    final PlayWayTextAdapter adapter;

    PlayWayTextHolder(PlayWayTextAdapter adapter) {
        this.adapter = adapter;
    }
}
