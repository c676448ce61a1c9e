/*
 * Click listener that ActionListAdapter binds to a row's action views. It keeps that row view and
 * position, and on click reads them together with the list's action callback when one is set.
 */
package com.zentarex.widget.slideexpandablelistview;

import android.view.View;

final class ActionClickListener implements View.OnClickListener
{
	final ActionListAdapter	owner;
	final View				v;
	final int				position;
	
	
	ActionClickListener(ActionListAdapter actionListAdapter, View v, int position)
	{
		owner = actionListAdapter;
		this.v = v;
		this.position = position;
	}
	
	@Override
	public final void onClick(View clickview)
	{
		if (owner.listView.actionCallback != null)
		{
			ActionCallback callback = owner.listView.actionCallback;
			View itemView = this.v;
			int itemPosition = this.position;
		}
	}
	
}
