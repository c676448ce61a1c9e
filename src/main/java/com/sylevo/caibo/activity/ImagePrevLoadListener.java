/*
 * Drives the image screen's progress bar from load events. a() resets the bar to zero and shows
 * it. a(String) finishes the bar and shows the image view. b() finishes the bar without showing
 * the image.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ImagePrevLoadListener extends com.c.a.b.f.c_2
{
    final ImagePrevActivity activity;

    ImagePrevLoadListener(ImagePrevActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a()
    {
        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(String s)
    {
        activity.progressBar.finishLoading();
        activity.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b()
    {
        activity.progressBar.finishLoading();
    }
}
