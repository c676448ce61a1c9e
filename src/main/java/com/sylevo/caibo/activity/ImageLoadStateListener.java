/*
 * Drives the post image's progress bar through a load. The no-argument a resets the bar to 0 and
 * shows it. a with a string finishes the bar, shows the image and attaches the shared click
 * listener, while b only finishes the bar.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ImageLoadStateListener extends com.c.a.b.f.c_2 {

	final BlogDetailsActivity activity;

	ImageLoadStateListener(final BlogDetailsActivity act) {
		super();

		activity = act;
	}

	@Override
	public void a() {
		activity.contentProgressBar.setProgress(0);
		activity.contentProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(final String text) {
		activity.contentProgressBar.finishLoading();
		activity.contentImage.setVisibility(View.VISIBLE);
		activity.contentImage.setOnClickListener(activity.clickListener);
	}

	@Override
	public void b() {
		activity.contentProgressBar.finishLoading();
	}
}
