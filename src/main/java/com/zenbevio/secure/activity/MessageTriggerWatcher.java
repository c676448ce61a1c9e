/*
 * Text watcher with no state of its own that forwards each edit to PayMain's handler instead of
 * acting on the text.
 */
package com.zenbevio.secure.activity;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class MessageTriggerWatcher extends SimpleTextWatcher
{

	MessageTriggerWatcher(PayMain paymain)
	{
        payMain = paymain;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
        // Every edit posts message 2, handled as updateNextButton.
        payMain.handler.obtainMessage(2).sendToTarget();
	}

	final PayMain payMain;
}
