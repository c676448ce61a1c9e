/*
 * Animates row content open or closed by moving its bottom margin between minus its measured
 * height and 0 and requesting layout each frame; a finished collapse sets the view GONE.
 */
package com.zentarex.widget.slideexpandablelistview;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.zentarex.logging.FileLogger;

/**
 * 展开/折叠动画
 */
public final class ExpandCollapseAnimation extends Animation
{
	View					view;
	int						measuredHeight;
	private int				expanding;
	private LinearLayout.LayoutParams	layoutParams;
	
	
	/**
	 * 动画构造函数
	 * 
	 * @param view
	 *            要展开或折叠的view
	 * @param type
	 *            动画类型 0：展开，1：折叠
	 */
	public ExpandCollapseAnimation(View view, int type)
	{
		this.view = view;
		// Height is taken at construction; if it is 0, a MeasureHeightRunnable posted during the
		// animation reads it again.
		measuredHeight = this.view.getMeasuredHeight();
		layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
		expanding = type;
		if (expanding == 0)
		{
			// The start margin and visibility are set here, so merely constructing the animation
			// already changes the view.
			layoutParams.bottomMargin = -measuredHeight;
		}
		else
		{
			layoutParams.bottomMargin = 0;
		}
		view.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t)
	{
		super.applyTransformation(interpolatedTime, t);
		if (measuredHeight == 0)
		{
			view.post(new MeasureHeightRunnable(this));
		}
		if (interpolatedTime < 1.0f)
		{
			if (expanding == 0)
			{
				// For example, expanding a 100 px view at time 0.25 gives -100 + 25 = -75.
				layoutParams.bottomMargin = (-measuredHeight) + (int) (measuredHeight * interpolatedTime);
				
			}
			else
			{
				// Collapsing the same view at time 0.25 gives -25, and the end branch sets -100.
				layoutParams.bottomMargin = -(int) (measuredHeight * interpolatedTime);
			}
			FileLogger.logDebug("ExpandCollapseAnimation", "anim height " + layoutParams.bottomMargin);
			view.requestLayout();
		}
		else
		{
			if (expanding == 0)
			{
				layoutParams.bottomMargin = 0;
				view.requestLayout();
			}
			else
			{
				layoutParams.bottomMargin = (-measuredHeight);
				view.setVisibility(View.GONE);
				view.requestLayout();
			}
		}
	}
	
}
