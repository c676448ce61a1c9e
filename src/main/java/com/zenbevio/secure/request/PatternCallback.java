/*
 * Request that sets the gesture password. It adds the gesture string and the ID number.
 */
package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.pay.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置手势密码，参数：手势串、身份证号。
 */
public abstract class PatternCallback extends RequestTask {

	public PatternCallback(Context context, PayContext payContext, int msgResId) {
		super(context, payContext, msgResId);
	}

	@Override
	protected PayParams getParams() {
		return new PayParams("signs_set", "setsigns.htm");
	}

	@Override
	protected void putParams(JSONObject request, String[] args) throws JSONException {
		// execute needs two arguments, in this order.
		request.put("signs", args[0]);
		request.put("id_no", args[1]);
	}
}
