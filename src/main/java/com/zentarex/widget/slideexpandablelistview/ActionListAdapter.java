/*
 * Adapter layer that attaches an ActionClickListener, with the row view and position, to each of
 * the list's action view ids found in a row.
 */
package com.zentarex.widget.slideexpandablelistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.zentarex.transaction.EventCallback;

final class ActionListAdapter extends WrapperListAdapterBase
{
	final ActionSlideExpandableListView	listView;
	
	ActionListAdapter(ActionSlideExpandableListView listView, ListAdapter adapter,
	EventCallback callback)
	{
		super(adapter, callback);
		this.listView = listView;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View v = wrappedAdapter.getView(position, convertView, parent);
		// Skipped when no ids are set or the wrapped adapter returns no view; ids missing from the
		// row are passed over.
		if (listView.actionViewIds != null && v != null)
		{
			View findView;
			for (int viewId : listView.actionViewIds)
			{
				findView = v.findViewById(viewId);
				if (findView != null)
				{
					findView = findView.findViewById(viewId);
					findView.setOnClickListener(new ActionClickListener(this, v, position));
				}
			}
		}
		return v;
	}
}
