/*
 * Opens the play type selector with the options for the current play type and runs the scale
 * animation; when the activity reports checked, it only shows a toast and opens nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BeiDanSubmitClickListener
    implements android.view.View.OnClickListener
{

    BeiDanSubmitClickListener(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final void onClick(View view)
    {
        boolean flag = activity.isChecked();
        if(flag)
        {
            activity.showLongToast("\u6284\u5355\u4E0D\u53EF\u9009\u62E9\u671F\u6B21");
            return;
        } else
        {
            activity.showOptionsForType(activity.playType);
            activity.playTypeSelector.show();
            activity.playScaleAnimation();
            return;
        }
    }

    final BeiDanActivity activity;
}
