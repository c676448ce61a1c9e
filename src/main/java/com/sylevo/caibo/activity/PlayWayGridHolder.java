/*
 * Holds the views of one play-way grid cell so PlayWayGridAdapter can rebind a recycled cell
 * without looking them up again.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PlayWayGridHolder {
    LinearLayout parentLayout;
    TextView titleView,prizeView;
    TextView symbolOneView,symbolTwoView;
    ImageView imageOne,imageTwo,imageThree;
    final PlayWayGridAdapter adapter;

    PlayWayGridHolder(PlayWayGridAdapter adapter) {
        this.adapter = adapter;
    }
}
