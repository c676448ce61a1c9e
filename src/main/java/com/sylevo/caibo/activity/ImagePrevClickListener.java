/*
 * Click listener that opens the preview screen for the activity's image URL, passing true. It then
 * finishes the current activity, so that activity leaves the back stack.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ImagePrevClickListener
    implements android.view.View.OnClickListener
{

    final ImagePrevActivity activity;

    ImagePrevClickListener(ImagePrevActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.startActivity(PreviewActivity.createIntent(activity, activity.imageUrl, true));
        activity.finish();
    }
}
