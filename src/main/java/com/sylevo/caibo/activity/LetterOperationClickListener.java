/*
 * Acts on the option picked from the operations list: index 0 opens the delete dialog, 1 copies
 * the selected message's text to the clipboard and shows a toast, and 2 dismisses the list.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

final class LetterOperationClickListener implements
		DialogInterface.OnClickListener {
	final LetterItemClickListener itemListener;

	LetterOperationClickListener(LetterItemClickListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			itemListener.activity.showDeleteDialog();
		} else if (which == 1) {
			// Copy main text message.
			ClipboardManager clipboard = (ClipboardManager) itemListener.activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// mailMessage is the record that the row click stored just before opening this list,
			// so it holds the message the user tapped.
			clipboard.setText(itemListener.activity.mailMessage.content);
			itemListener.activity.showLongToast("已复制到剪切板中");
		} else if (which == 2) {
			dialog.dismiss();
		}
	}
}
