/*
 * Builds the SMS-code check request: getParams gives RequestTask a PayParams made of two fixed
 * strings, and putParams copies the positional arguments into the JSON request. The class is
 * abstract, so a subclass supplies the reply handling.
 */
package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.pay.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验短信验证码，参数：手机号、卡号后4位、验证码。
 */
public abstract class SmsCallback extends RequestTask {

	public SmsCallback(Context context, PayContext payContext, int msgResId) {
		super(context, payContext, msgResId);
	}

	@Override
	protected PayParams getParams() {
		return new PayParams("sms_verify", "checksms.htm");
	}

	@Override
	protected void putParams(JSONObject request, String[] args) throws JSONException {
		// args needs at least three entries in the order phone, last four card digits, code; a
		// shorter array throws ArrayIndexOutOfBoundsException.
		request.put("bind_mob", args[0]);
		request.put("card_last4", args[1]);
		request.put("verify_code", args[2]);
	}
}
