/*
 * The pay_init request. It runs before a PayContext exists, so no token is sent. It sends the
 * order's goods, amount, bind flag and holder fields. A 0000 reply is parsed into PayInfo and
 * passed to onSuccess(PayInfo), which subclasses override.
 */
package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.pay.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付初始化：上送订单，成功时解析出 {@link PayInfo}。
 */
public abstract class AbstractPayCallback extends RequestTask {

	public AbstractPayCallback(Context context, OrderInfo orderInfo, int msgResId) {
		// With a null payContext, doInBackground skips the token field.
		super(context, null, orderInfo, msgResId);
	}

	@Override
	protected PayParams getParams() {
		return new PayParams("pay_init", "init.htm");
	}

	@Override
	protected void putParams(JSONObject request, String[] args) throws JSONException {
		request.put("name_goods", orderInfo.goodsName);
		request.put("money_order", orderInfo.amount);
		request.put("flag_bind", orderInfo.bindFlag);
		request.put("acct_name", orderInfo.userName);
		request.put("id_no", orderInfo.idNo);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		onSuccess(PayInfo.fromJson(response));
	}

	public void onSuccess(PayInfo payInfo) {
	}
}
