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
		// Message 1 validates input, 2 handles an input update; other codes are ignored.
		switch (msg.what)
		{
		case 1:
            payMain.validateInput();
			break;

		case 2:
            payMain.handleInputUpdate();
			break;
		}
	}

	final PayMain payMain;
}
