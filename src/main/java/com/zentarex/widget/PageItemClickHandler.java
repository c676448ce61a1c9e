/*
 * Forwards row taps in ListRefreshHelper's list to pageListener.onItemSelected with the helper,
 * the view and the position the list reports. With no listener set, taps are ignored.
 */
package com.zentarex.widget;

import android.view.View;
import android.widget.AdapterView;

final class PageItemClickHandler implements AdapterView.OnItemClickListener {

	final ListRefreshHelper owner;
	
	PageItemClickHandler(ListRefreshHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.pageListener != null) {
			owner.pageListener.onItemSelected(owner, view, position);
		}
	}

}
