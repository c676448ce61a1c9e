/*
 * Ends the fade that message 17 starts: when the alpha animation finishes, the button is taken out
 * of layout with GONE.
 */
package com.zentarex.widget;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener
{
	
	final FloatButtonHandler	handler;
	
	
	HideAnimationListener(FloatButtonHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// Reaches the controller through the handler, since this listener holds no controller of
		// its own.
		handler.owner.tipsView.clearAnimation();
		handler.owner.tipsView.setVisibility(View.GONE);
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
