/*
 * Finishes the chat activity as soon as the animation it listens to ends; start and repeat events
 * are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

final class ServerFAQAnimationListener implements Animation.AnimationListener 
{
	final ServerFAQActivity activity;

	ServerFAQAnimationListener(ServerFAQActivity a)
	{
		activity = a;
	}

	@Override
	public final void onAnimationEnd(Animation arg0)
	{
		activity.finish();
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}

}
