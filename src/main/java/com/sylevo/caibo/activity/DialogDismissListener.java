/*
 * Dismisses whichever dialog reports the click, whatever button was pressed. The stored activity
 * is not used.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements
		DialogInterface.OnClickListener {
	final ChongQingShiShiCaiActivity activity;

	DialogDismissListener(ChongQingShiShiCaiActivity shishicaiactivity) {
		this.activity = shishicaiactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
