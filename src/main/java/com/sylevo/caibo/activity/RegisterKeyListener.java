/*
 * Dialog key listener that consumes every key, back included, by always returning true, so keys
 * cannot close the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class RegisterKeyListener implements DialogInterface.OnKeyListener {

	final RegisterAcitivity activity;

	RegisterKeyListener(RegisterAcitivity acitivity) {
		this.activity = acitivity;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		event.getKeyCode();
		return true;
	}
}
