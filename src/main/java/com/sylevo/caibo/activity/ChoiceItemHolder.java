/*
 * Groups the image, text, layout and toggle views of one row in a GridItemAdapter list, with a
 * reference back to that adapter that this class never reads itself.
 */
package com.sylevo.caibo.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

final class ChoiceItemHolder {
    final GridItemAdapter owner;

    public ImageView iconView;

    public TextView labelText;

    public TextView firstText;

    public TextView secondText;
    
    public ImageView arrowView;
    
    public LinearLayout container;
    
    public FrameLayout frame;
    
    public ToggleButton toggle;

    ChoiceItemHolder(GridItemAdapter owner) {
        this.owner = owner;
    }
}
