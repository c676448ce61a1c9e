/*
 * Converts a current/total pair into a whole percentage on the post image's progress bar; for
 * example, 3 of 8 gives 37.5, which rounds to 38.
 */
package com.sylevo.caibo.activity;

final class ImageLoadProgressListener implements com.c.a.b.f.b_2 {

	final BlogDetailsActivity activity;

	ImageLoadProgressListener(final BlogDetailsActivity act) {
		super();

		activity = act;
	}

	@Override
	public void a(final int current, final int total) {
		activity.contentProgressBar.setProgress(Math.round(100.0f * current
				/ total));
	}
}
