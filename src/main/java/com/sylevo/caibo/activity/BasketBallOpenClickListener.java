/*
 * Click listener that opens the basketball match filter through the activity, whichever view was
 * clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BasketBallOpenClickListener
    implements android.view.View.OnClickListener
{

    final JingcaiBasketBallActivity activity;

    BasketBallOpenClickListener(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.showMatchFilter();
    }
}
