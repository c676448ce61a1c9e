package com.zenbevio.secure.activity;

import android.view.View;

final class PayMainFocusListener
	implements android.view.View.OnFocusChangeListener
{

	PayMainFocusListener(PayMain paymain)
	{
		super();
        payMain = paymain;
	}

	@Override
	public final void onFocusChange(View view, boolean focused)
	{
        // Called both when focus is gained and when it is lost; the picker opens only on gain.
        if (focused)
        {
            payMain.showExpiryPicker();
        }
	}

	final PayMain payMain;
}
