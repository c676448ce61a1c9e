/*
 * Expandable list view that puts an ActionListAdapter beneath the expanding adapter, so rows get
 * both action clicks and toggling.
 */
package com.zentarex.widget.slideexpandablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.zentarex.transaction.EventCallback;

public class ActionSlideExpandableListView extends SlideExpandableListView {
	
	ActionCallback actionCallback;		// 事件回调
	/**
	 * While this is null, the action adapter binds no listeners.
	 */
	int[] actionViewIds = null;			//事件点击按钮id集合
	
	public ActionSlideExpandableListView(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	
	
	public ActionSlideExpandableListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	
	
	public ActionSlideExpandableListView(Context context)
	{
		super(context);
	}


	/**
	 * 带事件回调的方法
	 */
	@Override
	public final void initAdapter(ListAdapter adapter, EventCallback callback)
	{
		// The parent wraps this ActionListAdapter in a ToggleSlideListAdapter, so the order from
		// outside in is toggle, action, then the caller's adapter.
		super.initAdapter(new ActionListAdapter(this, adapter, callback), callback);
	}
	
	/**
	 * 设置适配器，不带事件回调
	 */
	@Override
	public void setAdapter(ListAdapter adapter)
	{
		initAdapter(adapter, null);
	}
}
