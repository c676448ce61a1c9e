/*
 * Base for adapters that wrap another list adapter: each ListAdapter call here forwards to the
 * wrapped adapter, and subclasses override getView to decorate rows. The event callback is only
 * stored here; subclasses and their listeners read it.
 */
package com.zentarex.widget.slideexpandablelistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.zentarex.transaction.EventCallback;

public abstract class WrapperListAdapterBase extends BaseAdapter implements WrapperListAdapter 
{
	protected ListAdapter wrappedAdapter;			// 包装的listview adapter
	protected EventCallback callback;				// 带事件回调的处理接口
	
	/**
	 * The wrapped adapter has to be non-null, since each method calls into it; the callback may be
	 * null.
	 */
	public WrapperListAdapterBase( ListAdapter wrappedAdapter, EventCallback callback)
	{
		this.wrappedAdapter = wrappedAdapter;
		this.callback = callback;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return wrappedAdapter.areAllItemsEnabled();
	}

	@Override
	public int getCount() {
		return wrappedAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return wrappedAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return wrappedAdapter.getItemId(position);
	}

	@Override
	public int getItemViewType(int position) {
		// View types come from the wrapped adapter, so recycled views passed back to getView match
		// its layouts.
		return wrappedAdapter.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return wrappedAdapter.getView(position, convertView, parent);
	}

	@Override
	public int getViewTypeCount() {
		return wrappedAdapter.getViewTypeCount();
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return this.wrappedAdapter;
	}

	@Override
	public boolean hasStableIds() {
		return wrappedAdapter.hasStableIds();
	}

	@Override
	public boolean isEmpty() {
		return wrappedAdapter.isEmpty();
	}

	@Override
	public boolean isEnabled(int position) {
		return wrappedAdapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		wrappedAdapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		wrappedAdapter.unregisterDataSetObserver(observer);
	}
}
