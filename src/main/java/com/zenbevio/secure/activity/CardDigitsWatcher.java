/*
 * Watches PayAuthIdCard's ID-card input, removing 'x' from texts shorter than 4 characters and
 * enabling the confirm button only when exactly 4 characters remain once spaces are removed.
 */
package com.zenbevio.secure.activity;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class CardDigitsWatcher extends SimpleTextWatcher
{

	CardDigitsWatcher(PayAuthIdCard payauthidcard)
	{
		super();
        card = payauthidcard;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		super.afterTextChanged(s);
		if (s.toString().contains("x") && s.toString().length() < 4)
		{
            card.idCardInput.setText(s.toString().replaceAll("x", ""));
		}
		// '12 34' counts 4 characters without its space and enables the button; '123' disables it.
		if (s.toString().replaceAll(" ", "").length() == 4)
            card.confirmButton.setEnabled(true);
		else
            card.confirmButton.setEnabled(false);
	}

	final PayAuthIdCard card;
}
