/*
 * Sends a gesture check through RequestTask: the gesture string is the only argument and goes
 * under the signs key; subclasses handle the reply.
 */
package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.pay.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验手势密码，参数：手势串。
 */
public abstract class VerifyCallback extends RequestTask {

	public VerifyCallback(Context context, PayContext payContext, int msgResId) {
		super(context, payContext, msgResId);
	}

	@Override
	protected PayParams getParams() {
		return new PayParams("signs_verify", "checksigns.htm");
	}

	@Override
	protected void putParams(JSONObject request, String[] args) throws JSONException {
		// Only args[0] is read, so extra entries are ignored; an empty array throws
		// ArrayIndexOutOfBoundsException.
		request.put("signs", args[0]);
	}
}
