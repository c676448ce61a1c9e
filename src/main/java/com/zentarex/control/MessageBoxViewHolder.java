/*
 * Caches a list row's TextView in the row's tag, so a recycled row needs no view lookup.
 */
package com.zentarex.control;

import android.widget.TextView;

final class MessageBoxViewHolder {
	public TextView textView;
	final MessageBoxDialog dialog;

	MessageBoxViewHolder(MessageBoxDialog dlg) {
		this.dialog = dlg;
	}
}
