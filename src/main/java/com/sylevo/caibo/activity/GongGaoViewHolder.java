/*
 * Caches one notice row's image, title, comment and intro views for GongGaoAdapter, along with the
 * activity it belongs to.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class GongGaoViewHolder {
	
    ImageView imageView;
    TextView titleText;
    TextView commentText;
    TextView abstractText;
    final GongGaoActivity activity;

    GongGaoViewHolder(final GongGaoActivity context)
    {
        activity = context;
    }
}
