/*
 * Click listener for the play-type control. When the activity reports isChecked(), it only shows a
 * toast. Otherwise it shows the play-type dialog and plays the scale animation.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BasketBallOptionClickListener
    implements android.view.View.OnClickListener
{

    final JingcaiBasketBallActivity activity;

    BasketBallOptionClickListener(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.isChecked()) 
        {
            activity.showToast("\u6284\u5355\u4e0d\u53ef\u9009\u62e9\u73a9\u6cd5");
        } else
        {
            activity.playTypeDialog.show();
            activity.playScaleAnimation();
        }
    }
}
