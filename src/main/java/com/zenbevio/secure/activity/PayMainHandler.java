package com.zenbevio.secure.activity;

import android.os.Handler;
import android.os.Message;

final class PayMainHandler extends Handler
{

	PayMainHandler(PayMain paymain)
	{
		super();
        payMain = paymain;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		// Message 1 refreshes the get-code button, 2 the pay button; other codes are ignored.
		switch (msg.what)
		{
		case 1:
            payMain.updateResendButton();
			break;

		case 2:
            payMain.updateNextButton();
			break;
		}
	}

	final PayMain payMain;
}
