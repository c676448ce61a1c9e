/*
 * Reformats the ID-card input as the user types and advances focus once it is full. On each edit
 * it detaches itself, formats the text and cursor through TextFormatter.formatIdCard, writes both
 * back, strips any 'x' while the text is under 20 characters, and then reattaches. At exactly 20
 * characters focus moves to the next visible field, and message 1 is always posted to PayMain's
 * handler.
 */
package com.zenbevio.secure.activity;

import android.text.Editable;
import android.view.View;

import com.zenbevio.secure.util.FormattedText;
import com.zenbevio.secure.util.SimpleTextWatcher;
import com.zenbevio.secure.util.TextFormatter;

final class BankCardNumberWatcher extends SimpleTextWatcher
{

	BankCardNumberWatcher(PayMain paymain)
	{
        payMain = paymain;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
        // Removing the watcher first stops the setText calls below from re-entering
        // afterTextChanged.
        payMain.idcardInput.removeTextChangedListener(this);
		FormattedText idCard = new FormattedText(s.toString(), payMain.idcardInput
				.getSelectionStart());
		TextFormatter.formatIdCard(idCard);
        payMain.idcardInput.setText(idCard.text);
        payMain.idcardInput.setSelection(idCard.cursor);
		// A 12-character text holding 'x' loses every 'x'; at the full 20 characters an 'x' is
		// kept.
		if (idCard.text.contains("x") && idCard.text.length() < 20)
		{
            payMain.idcardInput.setText(idCard.text.replaceAll("x", ""));
		}
        payMain.idcardInput.addTextChangedListener(this);
        // Once the input is complete, move focus to the next visible field
        if (payMain.idcardInput.isFocused() && idCard.text.length() == 20)
        {
            if (payMain.validTimeLayout.getVisibility() == View.VISIBLE)
            {
                payMain.validTimeView.setFocusable(true);
                payMain.validTimeView.setFocusableInTouchMode(true);
                payMain.validTimeView.requestFocus();
            }
            else if (payMain.cvv2Layout.getVisibility() == View.VISIBLE)
            {
                payMain.cvv2Input.setFocusable(true);
                payMain.cvv2Input.setFocusableInTouchMode(true);
                payMain.cvv2Input.requestFocus();
            }
            else
            {
                payMain.phoneInput.setFocusable(true);
                payMain.phoneInput.setFocusableInTouchMode(true);
                payMain.phoneInput.requestFocus();
            }
        }
        // Posted on every edit, complete or not, so PayMainHandler runs updateResendButton each
        // time.
        payMain.handler.obtainMessage(1).sendToTarget();
	}

	final PayMain payMain;
}
