/*
 * Toggle click for one row: it flips the row's bit in expandedPositions, collapses any other open
 * row and animates the content view open or closed.
 */
package com.zentarex.widget.slideexpandablelistview;

import android.view.View;
import android.view.animation.Animation;

final class ExpandClickListener implements View.OnClickListener
{
	
	final AbstractSlideExpandableListAdapter	adapter;
	final View									view;
	final View									contentView;
	final int									position;
	
	
	ExpandClickListener(AbstractSlideExpandableListAdapter adapter, View view, View contentView,
	int position)
	{
		this.adapter = adapter;
		this.view = view;
		this.contentView = contentView;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (adapter.callback != null)
		{
			// Event 1 with the toggle's tag is sent first, even when the toggle ends up deferred.
			adapter.callback.onEvent(1, view.getTag());
		}
		
		Animation ani = contentView.getAnimation();
		// While an earlier animation is still running, nothing changes now, and that animation
		// gets a DeferredToggleListener instead.
		if (ani != null && ani.hasStarted() && !ani.hasEnded())
		{
			ani.setAnimationListener(new DeferredToggleListener(this));
		}
		else
		{
			contentView.setAnimation(null);
			// Type 0 expands a hidden view and 1 collapses a visible one, the same modes
			// animateExpansion takes.
			int type = (contentView.getVisibility() == View.VISIBLE ? 1 : 0);
			if (type == 0)
			{
				adapter.expandedPositions.set(position, true);
			}
			else
			{
				adapter.expandedPositions.set(position, false);
			}
			if (type == 0)
			{
				// For example, opening row 4 while row 2 is open collapses row 2's view if it is
				// still tracked and clears its bit.
				if (adapter.expandedPosition != -1 && adapter.expandedPosition != position)
				{
					if (adapter.expandableView != null)
					{
						adapter.animateExpansion(adapter.expandableView, 1);
					}
					adapter.expandedPositions.set(adapter.expandedPosition, false);
				}
				adapter.expandableView = contentView;
				adapter.expandedPosition = position;
			}
			else if (adapter.expandedPosition == position)
			{
				adapter.expandedPosition = -1;
			}
			if (adapter.callback != null)
			{
				adapter.callback.onEvent(0, true);
			}
			adapter.animateExpansion(contentView, type);
		}
	}
	
}
