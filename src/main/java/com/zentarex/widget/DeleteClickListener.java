/*
 * Forwards a delete click to the callback last set on the owning ConfirmItemView, passing the row
 * position parsed from the view's tag.
 */
package com.zentarex.widget;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
	
	final ConfirmItemView owner;

	DeleteClickListener(ConfirmItemView confirmItemView) {
		super();
		owner = confirmItemView;
	}
	
	@Override
	public final void onClick(View view) {
		owner.callback.onEvent(Integer.parseInt(view.getTag().toString()));
	}
}
