/*
 * Click handler for the first box of a three-column row in ChuanfaDialog's grid. It makes that
 * item the only pending choice.
 */
package com.zentarex.control;

import android.view.View;

final class SelectFirstInRow3Listener implements View.OnClickListener {
	final ChuanfaAdapter adapter;
	final int position;

	SelectFirstInRow3Listener(ChuanfaAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Clearing every item first leaves only the item at position, the row's first, checked
		// after the redraw.
		this.adapter.dialog.clearSelections();
		this.adapter.dialog.getItems().get(this.position).checked = true;
		this.adapter.dialog.adapter.notifyDataSetChanged();
	}
}
