/*
 * Listens to the panel animation. When it ends, it calls the activity's onClick with the view
 * captured at construction, so the tap is handled once the panel has stopped moving. Start and
 * repeat events are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * A tap on the 追期 row that came while the input panel was still expanding or collapsing is
 * replayed once that animation has ended.
 */
final class ZhuiHaoAnimationListener implements Animation.AnimationListener {
	final ZhuiHaoBeiTouActivity activity;
	final View view;

	ZhuiHaoAnimationListener(ZhuiHaoBeiTouActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.onClick(view);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
