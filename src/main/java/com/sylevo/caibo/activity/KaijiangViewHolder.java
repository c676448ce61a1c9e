/*
 * Holds one draw-history row's divider image, issue text and number text, plus the KaijiangAdapter
 * that created it, so recycled rows skip view lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class KaijiangViewHolder
{
    public ImageView splitImage;
    public TextView qishuText;
    public TextView kaijiangNumText;
    
    final KaijiangAdapter adapter;
    
    KaijiangViewHolder(KaijiangAdapter adapter)
    {
        this.adapter = adapter;
    }
}
