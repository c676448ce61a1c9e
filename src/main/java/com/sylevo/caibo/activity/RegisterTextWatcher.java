/*
 * Text watcher that, on every change, re-evaluates the register button state, the submit
 * enablement and the warning icon of RegisterAcitivity; the before and after hooks do nothing.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class RegisterTextWatcher implements TextWatcher {

	final RegisterAcitivity activity;

	RegisterTextWatcher(RegisterAcitivity acitivity) {
		this.activity = acitivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		this.activity.updateRegisterButtonState();
		activity.enableSubmitIfFilled();
		this.activity.updateWarnIcon();
	}
}
