/*
 * Enables PayAuthSms's next button only while the code input holds exactly 6 characters once
 * spaces are removed; '123 456' enables it, while '12345' disables it.
 */
package com.zenbevio.secure.activity;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class SixDigitWatcher extends SimpleTextWatcher
{

	SixDigitWatcher(PayAuthSms payauthsms)
	{
		super();
        sms = payauthsms;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		super.afterTextChanged(s);
		if (s.toString().replaceAll(" ", "").length() == 6)
            sms.nextButton.setEnabled(true);
		else
            sms.nextButton.setEnabled(false);
	}

	final PayAuthSms sms;
}
