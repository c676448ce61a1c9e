/*
 * Completes an ID-card authentication: after the base AuthCallback handling, it stores the given
 * string as the accountId of the session's current pay card, then returns RESULT_OK and closes the
 * screen.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Context;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.request.AuthCallback;

import org.json.JSONObject;

final class BankCardSaveCallback extends AuthCallback
{

	BankCardSaveCallback(PayAuthIdCard payauthidcard, Context context, PayContext paycontext, int i, String s)
	{
		super(context, paycontext, i);
        card = payauthidcard;
		value = s;
	}

	@Override
	public final void onSuccess(JSONObject jsonobject)
	{
		super.onSuccess(jsonobject);
		// A null session, PayInfo or card skips the store, but the screen still finishes with
		// RESULT_OK.
		if (card.session != null)
		{
			PayInfo payinfo = card.session.getPayInfo();
			if (payinfo != null && payinfo.card != null)
				payinfo.card.accountId = value;
		}
        card.setResult(Activity.RESULT_OK);
        card.finish();
	}

	final PayAuthIdCard card;
	private final String value;
}
