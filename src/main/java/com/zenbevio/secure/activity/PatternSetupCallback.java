/*
 * Handles a successful pattern-setup request for PatternLock: it shows the success toast, sets
 * RESULT_OK and finishes the screen, while failures are left to the PatternCallback base handling.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.request.PatternCallback;

import org.json.JSONObject;

final class PatternSetupCallback extends PatternCallback
{

	PatternSetupCallback(PatternLock patternlock, Context context, PayContext paycontext, int i)
	{
		super(context, paycontext, i);
        lock = patternlock;
	}

	@Override
	public final void onSuccess(JSONObject jsonobject)
	{
		// The toast uses the activity as its context and is shown before finish runs.
		Toast.makeText(lock, R.string.ll_setpattern_success_msg, Toast.LENGTH_SHORT).show();
        // RESULT_OK is reported to the caller before finishing.
        lock.setResult(Activity.RESULT_OK);
        lock.finish();
	}

	final PatternLock lock;
}
