/*
 * Posted by ExpandCollapseAnimation while its height is 0, it rereads the view's measured height
 * into the animation on a later pass of the loop.
 */
package com.zentarex.widget.slideexpandablelistview;

final class MeasureHeightRunnable implements Runnable
{
	final ExpandCollapseAnimation	owner;
	
	
	MeasureHeightRunnable(ExpandCollapseAnimation expandCollapseAnimation)
	{
		this.owner = expandCollapseAnimation;
	}
	
	@Override
	public final void run()
	{
		owner.measuredHeight = owner.view.getMeasuredHeight();
	}
	
}
