/*
 * Opens MoFaActivity from a hall click; the clicked view itself is not read.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class NewHallMoFaClickListener
    implements android.view.View.OnClickListener
{
    final GCNewHallActivity activity;

    NewHallMoFaClickListener(GCNewHallActivity gcnewhallactivity)
    {
        activity = gcnewhallactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, MoFaActivity.class);
        activity.startActivity(intent);
    }
}
