/*
 * Handles a pattern-verification response for PatternLock. A failure runs the base handling, then
 * resets the pattern view for another try. A success finishes the screen, returning RESULT_OK with
 * the given string as an extra only when signCode is VERIFY.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.request.VerifyCallback;

import org.json.JSONObject;

final class PatternVerifyCallback extends VerifyCallback
{

	PatternVerifyCallback(PatternLock patternlock, Context context, PayContext paycontext, int i, String s)
	{
		super(context, paycontext, i);
        lock = patternlock;
		value = s;
	}

	@Override
	public final void onFailure(JSONObject jsonobject, String code, String message)
	{
		super.onFailure(jsonobject, code, message);
        lock.patternView.reset();
	}

	@Override
	public final void onSuccess(JSONObject jsonobject)
	{
		// Any other signCode finishes without setting a result here.
		if (lock.signCode.equals("VERIFY"))
		{
			Intent intent = new Intent();
			intent.putExtra("", value);
            lock.setResult(Activity.RESULT_OK, intent);
		}
        lock.finish();
	}

	final PatternLock lock;
	private final String value;
}
