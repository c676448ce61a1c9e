/*
 * Caches the three text views of one inflated row so recycled rows skip findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

final class PeilvChangeViewHolder
{

    PeilvChangeViewHolder(BaseActivity peilvchange)
    {
        super();
        change = peilvchange;
    }

    TextView nameView;
    TextView peilvView;
    TextView timeView;
    final BaseActivity change;
}
