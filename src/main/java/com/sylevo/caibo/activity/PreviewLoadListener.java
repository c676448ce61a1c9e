/*
 * a() resets and shows the progress bar, and b() finishes it. a(String) finishes it too and, when
 * isGif is set, reads the loaded file's size by decoding it once, streams the same file into
 * gifView and pads the view so the image sits mid-screen. Any exception in that path is only
 * printed.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;

final class PreviewLoadListener extends com.c.a.b.f.c_2 {

    final PreviewActivity activity;

    PreviewLoadListener(PreviewActivity previewactivity) {
        activity = previewactivity;
    }

    @Override
    public final void a() {
        // Progress restarts at 0 and is shown.
        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(String s) {
        try {
            activity.progressBar.finishLoading();
            if (activity.isGif) {
                // The file comes from the image loader for s; the bitmap is decoded only for its
                // width and height.
                File file = activity.imageLoader.c().a(s);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                int i = bitmap.getHeight();
                int j = bitmap.getWidth();
                activity.gifView.setShowSize(j, i);
                DisplayMetrics displaymetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int k = displaymetrics.widthPixels;
                int l = displaymetrics.heightPixels;
                // Example: on a 1080x1920 screen a 200x100 image gets left padding 540 - 100 = 440
                // and top padding 960 - 50 = 910; an image larger than the screen gets negative
                // padding.
                activity.gifView.setGifStream(new FileInputStream(file));
                // Center the image on the screen
                activity.gifView.setPadding(k / 2 - j / 2, l / 2 - i / 2, 0, 0);
            }
            return;
        } catch (Exception exception) {
            // By this point the progress bar is already finished, so a failure leaves only the
            // printed trace.
            exception.printStackTrace();        
        }
    }

    @Override
    public final void b() {
        activity.progressBar.finishLoading();
    }
}
