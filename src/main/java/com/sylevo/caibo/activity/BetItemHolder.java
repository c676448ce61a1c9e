/*
 * Holds the four TextViews and one LinearLayout of a row for the GridItemAdapter that owns it.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

final class BetItemHolder {
    final GridItemAdapter owner;

    public TextView nameText;

    public TextView timeText;

    public TextView valueText;

    public TextView statusText;
    
    public LinearLayout layout;

    BetItemHolder(GridItemAdapter parent) {
        owner = parent;
    }
}
