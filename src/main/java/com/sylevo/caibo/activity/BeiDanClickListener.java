/*
 * Opens the activity's filter dialog on any click; the clicked view is not read.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class BeiDanClickListener
    implements android.view.View.OnClickListener
{

    BeiDanClickListener(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.showFilterDialog();
    }

    final BeiDanActivity activity;
}
