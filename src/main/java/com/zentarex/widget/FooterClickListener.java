/*
 * Sends taps on ListRefreshHelper's footer to loadNextPage, which drops them while a page load is
 * already pending.
 */
package com.zentarex.widget;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {

	final ListRefreshHelper owner;
	
	FooterClickListener(ListRefreshHelper owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.loadNextPage();
	}

}
