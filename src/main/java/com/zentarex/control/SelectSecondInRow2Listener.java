/*
 * Click handler for the second box of a two-column row in ChuanfaDialog's grid. It makes that item
 * the only pending choice.
 */
package com.zentarex.control;

import android.view.View;

final class SelectSecondInRow2Listener implements View.OnClickListener {
	final ChuanfaAdapter adapter;
	final int position;

	SelectSecondInRow2Listener(ChuanfaAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.dialog.clearSelections();
		// position is the row's first item index, so position + 1 is the item shown in the second
		// box.
		this.adapter.dialog.getItems().get(this.position + 1).checked = true;
		this.adapter.dialog.adapter.notifyDataSetChanged();
	}
}
