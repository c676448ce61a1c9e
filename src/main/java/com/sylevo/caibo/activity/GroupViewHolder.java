/*
 * Keeps a group header's arrow icon and title so that recycled headers skip repeated view lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupViewHolder {
    ImageView icon;
    TextView title;

    final BasketballForcastActivity activity;

    GroupViewHolder(BasketballForcastActivity activity) {
        super();
        this.activity = activity;
    }
}
