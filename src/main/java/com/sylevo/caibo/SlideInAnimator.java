/*
 * Runnable that shows the logo layout and plays its bottom slide-in animation.
 */
package com.sylevo.caibo;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

/**
 * 延迟启动时，标志从底部滑入。
 */
final class SlideInAnimator implements Runnable {

	final CaiboActivity activity;

	SlideInAnimator(CaiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The delay may end after the activity began closing or before the logo view exists; both
		// cases return untouched.
		if (activity.isFinishing() || activity.logoLayout == null) {
			return;
		}
		activity.logoLayout.setVisibility(View.VISIBLE);
		activity.logoLayout.startAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.slide_in_from_bottom));
	}
}
