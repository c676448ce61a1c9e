/*
 * Request that checks the last four ID digits. It adds a single field to the common request.
 */
package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.pay.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证身份证号后4位，参数：身份证号后4位。
 */
public abstract class AuthCallback extends RequestTask {

	public AuthCallback(Context context, PayContext payContext, int msgResId) {
		super(context, payContext, msgResId);
	}

	@Override
	protected PayParams getParams() {
		return new PayParams("auth_idcard", "authidcard.htm");
	}

	@Override
	protected void putParams(JSONObject request, String[] args) throws JSONException {
		// execute must get at least one argument, because args[0] is read on the background
		// thread.
		request.put("id_no", args[0]);
	}
}
