/*
 * Opens MoFaActivity from a banner image, starting it from the activity that owns the adapter.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class ImageAdapterMoFaClickListener
    implements android.view.View.OnClickListener
{
    /**
     * The activity is reached only through this adapter reference.
     */
    final GCNewHallActivity$ImageAdapter adapter;

    ImageAdapterMoFaClickListener(GCNewHallActivity$ImageAdapter imageadapter)
    {
        adapter = imageadapter;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, MoFaActivity.class);
        adapter.activity.startActivity(intent);
    }
}
