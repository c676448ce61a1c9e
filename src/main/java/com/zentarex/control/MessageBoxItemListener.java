/*
 * Handles clicks on MessageBoxDialog's list rows. In multi-select mode a click toggles the row in
 * the dialog's selectedIndexes and checkedStates. Otherwise it marks the row, closes the dialog
 * and reports the position with event 4. It depends on the lists that the dialog's show creates.
 */
package com.zentarex.control;

import android.view.View;
import android.widget.AdapterView;

final class MessageBoxItemListener implements AdapterView.OnItemClickListener {
	final MessageBoxDialog dialog;

	MessageBoxItemListener(MessageBoxDialog dlg) {
		this.dialog = dlg;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		switch (this.dialog.multiSelect ? 1 : 0) {
		case 1:
			if (!dialog.checkedStates.get(position)) {
				this.dialog.selectedIndexes.add(position);
				dialog.checkedStates.set(position, true);
			} else {
				// Integer.valueOf selects remove(Object), which removes the value rather than the
				// element at that index. With selection [3], calling remove with the int 3 would
				// throw IndexOutOfBoundsException.
				this.dialog.selectedIndexes.remove(Integer.valueOf(position));
				this.dialog.checkedStates.set(position, false);
			}
			this.dialog.listAdapter.notifyDataSetChanged();
			break;
		default:
			this.dialog.checkedStates.set(position, true);
			this.dialog.listAdapter.notifyDataSetChanged();
			// The dialog is dismissed before the callback runs, so it is already closed when the
			// callback sees event 4.
			this.dialog.dismiss();
			this.dialog.listener.onEvent(4, position);
			break;
		}
	}
}
