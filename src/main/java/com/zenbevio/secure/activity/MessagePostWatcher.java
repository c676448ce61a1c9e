package com.zenbevio.secure.activity;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class MessagePostWatcher extends SimpleTextWatcher
{

	MessagePostWatcher(PayMain paymain)
	{
        payMain = paymain;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
        // Every edit posts message 1, which PayMainHandler turns into updateResendButton.
        payMain.handler.obtainMessage(1).sendToTarget();
	}

	final PayMain payMain;
}
