/*
 * Looks up the card issuer by card-number prefix through RequestTask and turns the reply into one
 * of two callbacks. putParams records the prefix in bin while building the request, and onResponse
 * hands that same prefix back with the parsed BankItem, so putParams must run before the reply for
 * the prefix to be reported.
 */
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.pay.PayParams;
import com.zenbevio.secure.request.RequestTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按卡号前10位查询发卡行，参数：卡号前缀、产品标志。
 * 找到时回调 onBinFound(银行, 前缀, 卡号长度)，否则 onBinNotFound()。
 */
public abstract class BankLookupTask extends RequestTask {
	/** 本次查询的卡号前缀 */
	public volatile String bin = "";

	public BankLookupTask(Context context, PayContext payContext) {
		super(context, payContext, 0);
	}

	@Override
	protected PayParams getParams() {
		return new PayParams("bankcard_query", "bankcardbin.htm");
	}

	@Override
	protected void putParams(JSONObject request, String[] args) throws JSONException {
		// Stored so onResponse can report which prefix the answer belongs to; volatile makes the
		// write visible if the reply is handled on another thread.
		bin = args[0];
		request.put("card_no", args[0]);
		request.put("flag_pay_product", args[1]);
	}

	@Override
	public void onResponse(JSONObject response, String code, String message) {
		if (CODE_SUCCESS.equals(code)) {
			// card_length falls back to an empty string when the reply lacks it.
			onBinFound(BankItem.fromJson(response), bin, response.optString("card_length", ""));
		} else {
			// Every code other than CODE_SUCCESS ends here, and no message is passed on.
			onBinNotFound();
		}
	}

	public abstract void onBinNotFound();

	public abstract void onBinFound(BankItem bank, String bin, String cardLength);
}
