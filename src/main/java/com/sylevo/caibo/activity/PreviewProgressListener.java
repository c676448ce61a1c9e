/*
 * Shows i out of j as a rounded percentage, e.g. 1 of 3 gives round(33.3) = 33.
 */
package com.sylevo.caibo.activity;

final class PreviewProgressListener implements com.c.a.b.f.b_2 {

    final PreviewActivity activity;

    PreviewProgressListener(PreviewActivity previewactivity) {
        activity = previewactivity;
    }

    @Override
    public final void a(int i, int j) {
        activity.progressBar.setProgress(Math.round((100F * (float) i) / (float) j));
    }
}
