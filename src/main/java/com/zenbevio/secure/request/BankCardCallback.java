/*
 * Request that unbinds a card. It adds the agreement number and the binding state to the common
 * request.
 */
package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.pay.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解绑银行卡，参数：签约协议号、是否验证中（"1"/"0"）。
 */
public abstract class BankCardCallback extends RequestTask {

	public BankCardCallback(Context context, PayContext payContext, int msgResId) {
		super(context, payContext, msgResId);
	}

	@Override
	protected PayParams getParams() {
		return new PayParams("bankcard_unbind", "unbindcard.htm");
	}

	@Override
	protected void putParams(JSONObject request, String[] args) throws JSONException {
		// execute needs two arguments: the agreement number, then the status.
		request.put("no_agree", args[0]);
		request.put("bind_status", args[1]);
	}
}
