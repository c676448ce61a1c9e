/*
 * Row holder for detail rows that adds its own views and can set one click listener on both of its
 * layouts in a single call.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

final class BeiDanDetailViewHolder extends BeiDanBaseHolder
{
    final BeiDanActivity beiDanActivity;
    LinearLayout firstLayout;
    TextView statusView;
    LinearLayout secondLayout;
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    TextView detailView;
    TextView valueView;
    ArrayList viewList;

    public BeiDanDetailViewHolder(BeiDanActivity beidanactivity, EventCallback eventcallback)
    {
        super(beidanactivity, eventcallback);
        beiDanActivity = beidanactivity;
    }

    private ArrayList getViews()
    {
        // The list is built on first use from firstLayout and secondLayout as they are at that
        // moment; later changes to those fields are not picked up.
        if(viewList == null)
        {
            viewList = new ArrayList();
            viewList.add(firstLayout);
            viewList.add(secondLayout);
        }
        return viewList;
    }

    public final void setClickListenerAll(android.view.View.OnClickListener onclicklistener)
    {
        // Null entries are skipped, so this can run before both layouts are bound.
        int i = getViews().size();
        for(int j = 0; j < i; j++)
            if(getViews().get(j) != null)
                ((View)getViews().get(j)).setOnClickListener(onclicklistener);

    }
}
