/*
 * Formats the phone input as it is typed through TextFormatter.formatPhone, moves focus to the
 * auth-code field when the edited text is 13 characters long, and posts message 1 on every edit.
 */
package com.zenbevio.secure.activity;

import android.text.Editable;

import com.zenbevio.secure.util.FormattedText;
import com.zenbevio.secure.util.SimpleTextWatcher;
import com.zenbevio.secure.util.TextFormatter;

final class PhoneNumberWatcher extends SimpleTextWatcher
{

	PhoneNumberWatcher(PayMain paymain)
	{
        payMain = paymain;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
        // Detaching first keeps the setText below from re-entering this method.
        payMain.phoneInput.removeTextChangedListener(this);
		FormattedText phone = new FormattedText(s.toString(), payMain.phoneInput
				.getSelectionStart());
		TextFormatter.formatPhone(phone);
        payMain.phoneInput.setText(phone.text);
        payMain.phoneInput.setSelection(phone.cursor);
        payMain.phoneInput.addTextChangedListener(this);
		if (s.length() == 13)
		{
            payMain.authCodeInput.setFocusable(true);
            payMain.authCodeInput.setFocusableInTouchMode(true);
            payMain.authCodeInput.requestFocus();
		}
        // Sent whether or not the number is complete, so updateResendButton runs on each edit.
        payMain.handler.obtainMessage(1).sendToTarget();
	}

	final PayMain payMain;
}
