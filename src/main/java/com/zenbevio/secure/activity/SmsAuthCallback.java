/*
 * Completes SMS verification for PayAuthSms: after the base SmsCallback success handling runs, it
 * returns RESULT_OK to the caller and finishes the screen.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Context;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.request.SmsCallback;

import org.json.JSONObject;

final class SmsAuthCallback extends SmsCallback
{

	SmsAuthCallback(PayAuthSms payauthsms, Context context, PayContext paycontext, int i)
	{
		super(context, paycontext, i);
        sms = payauthsms;
	}

	@Override
	public final void onSuccess(JSONObject jsonobject)
	{
		super.onSuccess(jsonobject);
        sms.setResult(Activity.RESULT_OK);
        sms.finish();
	}

	final PayAuthSms sms;
}
