/*
 * Click handler for the third box of a three-column row in ChuanfaDialog's grid. It makes that
 * item the only pending choice.
 */
package com.zentarex.control;

import android.view.View;

final class SelectThirdInRow3Listener implements View.OnClickListener {
	final ChuanfaAdapter adapter;
	final int position;

	SelectThirdInRow3Listener(ChuanfaAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.dialog.clearSelections();
		// position is the row's first item index, so position + 2 is the item shown in the last
		// box.
		this.adapter.dialog.getItems().get(this.position + 2).checked = true;
		this.adapter.dialog.adapter.notifyDataSetChanged();
	}
}
