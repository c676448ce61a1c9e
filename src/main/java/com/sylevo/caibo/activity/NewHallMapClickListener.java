/*
 * Dismisses the hall's map hint by storing false under a preference key chosen by hallType.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class NewHallMapClickListener
    implements android.view.View.OnClickListener
{
    final GCNewHallActivity activity;

    NewHallMapClickListener(GCNewHallActivity gcnewhallactivity)
    {
        activity = gcnewhallactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // hallType 1 collapses the head; any other type removes the head view, using its own key.
        if (activity.hallType == 1)
        {
            SharedPrefsUtil.putBoolean(activity.context, "Scroll_the_map_shuzicai", false);
            activity.collapseHead();
        } else
        {
            SharedPrefsUtil.putBoolean(activity.context, "Scroll_the_map_zucai", false);
            activity.removeHeadView();
        }
    }
}
