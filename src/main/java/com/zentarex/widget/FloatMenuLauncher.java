/*
 * Listens to the hide slide, and when it ends cancels any queued fade, hides the button and opens
 * FloatMenuActivity.
 */
package com.zentarex.widget;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.sylevo.caibo.activity.FloatMenuActivity;

final class FloatMenuLauncher implements Animation.AnimationListener
{
	final FloatButtonController	owner;
	
	FloatMenuLauncher(FloatButtonController controller)
	{
		owner = controller;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		if (!owner.animating)
		{
			owner.animating = true;
			
			// Cancelled first so a queued fade does not start on a view that is about to be GONE.
			owner.handler.removeMessages(17);
			// This drops the fill-after offset left by the slide.
			owner.tipsView.clearAnimation();
			owner.tipsView.setVisibility(View.GONE);
			Intent intent = new Intent(owner.context, FloatMenuActivity.class);
			owner.activity.startActivity(intent);
			owner.animating = false;
		}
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
