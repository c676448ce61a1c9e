/*
 * On any edit of its watched field, moves focus to the CVV2 input if its layout is visible and to
 * the phone input otherwise, then toggles the soft keyboard through InputMethodManager.
 */
package com.zenbevio.secure.activity;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenbevio.secure.util.SimpleTextWatcher;

final class FocusNextFieldWatcher extends SimpleTextWatcher
{

	FocusNextFieldWatcher(PayMain paymain)
	{
		super();
        payMain = paymain;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
        // Runs on every change, not only when the field is full, so any single edit moves focus
        // away.
        if (payMain.cvv2Layout.getVisibility() == View.VISIBLE)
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
		((InputMethodManager) payMain.getSystemService("input_method"))
				.toggleSoftInput(0, 2);
	}

	final PayMain payMain;
}
