/*
 * List view that always wraps its adapter in a ToggleSlideListAdapter so rows can expand;
 * setAdapter goes through initAdapter with no callback.
 */
package com.zentarex.widget.slideexpandablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zentarex.transaction.EventCallback;

/**
 * 带滑动项目可展开列表框
 */
class SlideExpandableListView extends ListView {
	/**
	 * Null until an adapter is set, and until then collapseExpandedItem returns false.
	 */
	private ToggleSlideListAdapter adapter;	//适配器
	
	public SlideExpandableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public SlideExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SlideExpandableListView(Context context) {
		super(context);
	}

	public void initAdapter(ListAdapter adapter, EventCallback callback) {
		this.adapter = new ToggleSlideListAdapter(adapter, callback);
		// super.setAdapter is called directly, because this class's setAdapter would wrap the
		// adapter again.
		super.setAdapter(this.adapter);
	}
	
	/**
	 * 合上展开项
	 * 
	 * @return 是否收起一项
	 */
	public boolean collapseExpandedItem() {
		boolean result = false;
		if (adapter != null) {
			result = adapter.collapseExpanded();
		}
		return result;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		initAdapter(adapter, null);
	}
}
