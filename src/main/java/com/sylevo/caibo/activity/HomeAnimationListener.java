/*
 * When a home-screen message animation ends, increments animMode and asks the activity to animate
 * for the new mode, so animations run one after another. Start and repeat events are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

final class HomeAnimationListener implements Animation.AnimationListener{
	final Cp365HomeActivity activity;
	HomeAnimationListener(Cp365HomeActivity cp365homeactivity)
	{
		this.activity = cp365homeactivity;
	}
	@Override
	public final void onAnimationEnd(Animation arg0) {
		activity.animMode = activity.animMode + 1;
		activity.animateActiveMsg(activity.animMode);
		
	}
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
