/*
 * On click this only dismisses the given dialog; the stored activity reference is never read.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
	final Dialog dialog;
	final JingcaiZuQiuNewAcitivity activity;
	
	CloseDialogListener(JingcaiZuQiuNewAcitivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
