/*
 * Toggles a row's slide-out menu: a row at scroll position 0 is scrolled forward, and a row
 * scrolled by any amount is scrolled back.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BeiDanExpandClickListener
    implements android.view.View.OnClickListener
{

    BeiDanExpandClickListener(BeiDanAdapter beidanadapter, BeiDanViewsHolder beidanviewsholder)
    {
        super();
        holder = beidanadapter;
        row = beidanviewsholder;
    }

    @Override
    public final void onClick(View view)
    {
        if(row.scrollView.getScrollX() == 0)
            row.scrollView.scrollForward();
        else
            row.scrollView.scrollBackward();
    }

    final BeiDanAdapter holder;
    final BeiDanViewsHolder row;
}
