package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;

// Detect the end of buttons' animation, and do final activity
// for each button.
final class FloatMenuButtonHideListener implements Animation.AnimationListener
{
	final FloatMenuActivity activity;
	final ImageButton button;

	FloatMenuButtonHideListener(final FloatMenuActivity activity, final ImageButton button)
	{
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
		activity.expanded = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {/* do nothing */}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// Clickable and focusable are cleared as well, so the hidden button takes no input.
		button.setVisibility(View.GONE);
		button.setClickable(false);
		button.setFocusable(false);

		// Delay finish for a while once the search button
		// is hidden as well.
		if (activity.searchButton.getVisibility() == View.GONE)
		{
			// FloatMenuHandler answers 81 by calling finish() on the activity.
			activity.handler.sendEmptyMessageDelayed(81, 300L);
		}
	}
}
