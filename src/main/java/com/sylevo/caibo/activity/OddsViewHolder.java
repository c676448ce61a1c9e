/*
 * Keeps an odds row's provider name, current and opening odds text views and its change-marker
 * icon for reuse.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class OddsViewHolder {
    TextView company, instantView, initialView;
    ImageView leftIcon;

    final BasketballForcastActivity activity;

    OddsViewHolder(BasketballForcastActivity activity) {
        super();
        this.activity = activity;
    }
}
