/*
 * Listener on the slide-in animation: when it ends, the button stays visible and a fade, message
 * 17, is scheduled.
 */
package com.zentarex.widget;

import android.view.View;
import android.view.animation.Animation;

final class TipsShowListener implements Animation.AnimationListener
{
	final FloatButtonController	owner;
	
	TipsShowListener(FloatButtonController controller)
	{
		owner = controller;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		owner.tipsView.clearAnimation();
		owner.tipsView.setVisibility(View.VISIBLE);
		// Tips with content stay for 10000 ms; without content they stay for 4000 ms.
		long delayTime = owner.tipsView.tipsContent != null ? 10000 : 4000;
		owner.handler.sendEmptyMessageDelayed(17, delayTime);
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
