/*
 * Forwards each click unchanged to the wrapped listener; AlertDialogs wraps the left button's
 * listener in it.
 */
package com.zenbevio.secure.dialog;

import android.view.View;

final class CancelClickWrapper implements View.OnClickListener {

	private final View.OnClickListener listener;
	
	CancelClickWrapper(View.OnClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}
}
