/*
 * Drives the resend button of PayAuthSms from a countdown: each tick disables it and shows the
 * remaining count, and onFinish re-enables it with its plain label.
 */
package com.zenbevio.secure.activity;

import com.zenbevio.secure.R;

final class SmsCountdownListener
	implements com.zenbevio.secure.widget.CountDownListener
{

	SmsCountdownListener(PayAuthSms payauthsms)
	{
        sms = payauthsms;
	}

	@Override
	public final void onFinish()
	{
        sms.resendButton.setEnabled(true);
        sms.resendButton.setText("获取");
	}

	@Override
	public final void onTick(long unitCount)
	{
        sms.resendButton.setEnabled(false);
        // Integer division truncates, so a unitCount of 59500 is shown as 59.
        sms.resendButton.setText(sms.getString(R.string.ll_auth_code_count_down, Long.valueOf(unitCount / 1000L)));
	}

	final PayAuthSms sms;
}
