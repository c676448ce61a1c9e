/*
 * Watches the CVV2 input: at exactly 3 characters it moves focus to the phone field, and on every
 * edit it posts message 1 so that PayMain runs updateResendButton.
 */
package com.zenbevio.secure.activity;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class CvvLengthWatcher extends SimpleTextWatcher
{

	CvvLengthWatcher(PayMain paymain)
	{
        payMain = paymain;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		if (s.length() == 3)
		{
            payMain.phoneInput.setFocusable(true);
            payMain.phoneInput.setFocusableInTouchMode(true);
            payMain.phoneInput.requestFocus();
		}
        payMain.handler.obtainMessage(1).sendToTarget();
	}

	final PayMain payMain;
}
