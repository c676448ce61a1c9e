/*
 * Expanding adapter that finds each row's toggle and content views by the fixed ids
 * expandable_toggle_button and expandable.
 */
package com.zentarex.widget.slideexpandablelistview;

import android.view.View;
import android.widget.ListAdapter;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

/**
 * 可展开列表Adapter
 */
public final class ToggleSlideListAdapter extends AbstractSlideExpandableListAdapter {
	private int toggleButtonId = R.id.expandable_toggle_button;	// 展开/合并按钮id
	private int expandableId = R.id.expandable;					// 展开内容区view id
	
	public ToggleSlideListAdapter(ListAdapter wrapped, EventCallback callback)
	{
		super(wrapped, callback);
	}
	
	/**
	 * 获取展开/合并按钮view
	 */
	@Override
	public final View getToggleView(View parentView)
	{
		// Looked up within the row on every getView call, so each row layout is expected to
		// contain both ids.
		return parentView.findViewById(toggleButtonId);
	}
	
	/**
	 * 获取展开内容区view
	 */
	@Override
	public final View getExpandableView(View parentView)
	{
		return parentView.findViewById(expandableId);
	}
}
