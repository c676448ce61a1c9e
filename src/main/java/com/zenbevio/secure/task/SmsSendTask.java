/*
 * Requests an SMS code through RequestTask using three positional arguments. The class is concrete
 * and overrides no response method, so replies are handled entirely by RequestTask.
 */
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.pay.PayParams;
import com.zenbevio.secure.request.RequestTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送短信验证码，参数：手机号、卡号后4位、业务类型。失败时提示 ret_msg。
 */
public class SmsSendTask extends RequestTask {

	public SmsSendTask(Context context, PayContext payContext) {
		super(context, payContext, 0);
	}

	@Override
	protected PayParams getParams() {
		return new PayParams("sms_send", "sendsms.htm");
	}

	@Override
	protected void putParams(JSONObject request, String[] args) throws JSONException {
		// Order matters: phone, last four card digits, SMS type; fewer than three entries throw
		// ArrayIndexOutOfBoundsException.
		request.put("bind_mob", args[0]);
		request.put("card_last4", args[1]);
		request.put("sms_type", args[2]);
	}
}
