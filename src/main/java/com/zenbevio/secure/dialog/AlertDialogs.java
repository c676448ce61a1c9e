/*
 * Builds and shows a message dialog on BaseDialog with up to two footer buttons, a gray left one
 * and a bright right one. Each button is added only when its listener is non-null, and the dialog
 * always gets the message, a fixed title resource and is shown.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;
import android.view.View;

import com.zenbevio.secure.R;

public final class AlertDialogs {

	public static BaseDialog showDialog(Context ctx, String message,
			View.OnClickListener leftEvent, int leftBtnText,
			final View.OnClickListener rightEvent, int rightBtnText) {

		BaseDialog dialog = new BaseDialog(ctx);

		if (leftEvent != null) {
			dialog.addButton(new CancelClickWrapper(leftEvent), leftBtnText,
					R.layout.ll_dialog_btn_gray);
		}

		if (rightEvent != null) {
			dialog.addButton(new ConfirmClickWrapper(rightEvent), rightBtnText,
					R.layout.ll_dialog_btn_bright);
		}

		// addButton only queues buttons and layoutButtons places them in the footer, so it must
		// run after both adds; it is skipped when neither listener was given.
		if (rightEvent != null || leftEvent != null) {
			dialog.layoutButtons();
		}

		dialog.addMessage(message);
		dialog.setTitleResource(R.string.ll_dialog_msg);
		dialog.show();
		return dialog;
	}

	public static BaseDialog showSimpleDialog(Context ctx, String message,
			View.OnClickListener leftEvent, final View.OnClickListener rightEvent) {
		// Uses the cancel and OK string resources as the left and right button labels.
		return showDialog(ctx, message, leftEvent,
				R.string.ll_cancel, rightEvent, R.string.ll_ok);
	}
}
