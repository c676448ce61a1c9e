/*
 * Click listener for the float button that slides the tips view away with the controller's hide
 * animation.
 */
package com.zentarex.widget;

import android.view.View;

final class FloatButtonClickListener implements View.OnClickListener
{
	final FloatButtonController	owner;
	
	FloatButtonClickListener(FloatButtonController controller)
	{
		owner = controller;
	}
	
	@Override
	public final void onClick(View v)
	{
		// The animation is built on the first click rather than earlier, because
		// createHideAnimation reads the view width, which is 0 before layout.
		if (owner.hideAnimation == null)
		{
			owner.hideAnimation = owner.createHideAnimation();
		}
		owner.tipsView.startAnimation(owner.hideAnimation);
	}
	
}
