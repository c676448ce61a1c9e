/*
 * Cancels a pending transport transaction when a dialog is cancelled, matching it by the request
 * code captured at construction.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

import com.sylevo.caibo.service.RequestSender;

public final class CancelRequestListener implements DialogInterface.OnCancelListener {
	short requestCode;
	public CancelRequestListener(short requestCode) {
		super();
		this.requestCode = requestCode;
	}
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
	 */
	@Override
	public final void onCancel(final DialogInterface dialog) {
		// Only the transaction registered under this code is targeted; others keep running.
		RequestSender.getInstance().getTransport().cancelTransaction(requestCode);
	}
}
