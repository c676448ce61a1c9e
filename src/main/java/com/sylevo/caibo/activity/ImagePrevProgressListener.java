/*
 * Turns the two progress values into a whole percentage for the progress bar.
 */
package com.sylevo.caibo.activity;

final class ImagePrevProgressListener
    implements com.c.a.b.f.b_2
{

    final ImagePrevActivity activity;

    ImagePrevProgressListener(ImagePrevActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(int i, int j)
    {
        // For example, i 30 and j 120 give 25, and i 1 and j 3 round to 33.
        activity.progressBar.setProgress(Math.round(100F * (float)i / (float)j));
    }
}
