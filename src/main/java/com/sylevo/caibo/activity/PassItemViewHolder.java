/*
 * Holds one pass-statistics row's child views; GcPassAdapter keeps it as the row's tag to refill
 * recycled rows without new lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class PassItemViewHolder {
    final GuoGuanTongJiActivity activity;
    ImageView arrowIcon;
    TextView betNumbers;
    TextView missOneNumbers;
    TextView passCount;
    TextView userName;

    PassItemViewHolder(GuoGuanTongJiActivity activity) {
        this.activity = activity;
    }
}
