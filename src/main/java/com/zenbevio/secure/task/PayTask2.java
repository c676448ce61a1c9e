/*
 * Sends a card payment through RequestTask: the positional arguments carry the token, agreement
 * number and SMS code, and the remaining fields come from the BankCard fixed at construction.
 * onResponse sends each reply down exactly one path: accepted, a 9999-prefixed error, or a failure
 * for which a PayResult is built and given to onResult before onFailure.
 */
package com.zenbevio.secure.task;

import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.pay.PayParams;
import com.zenbevio.secure.request.RequestTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡支付请求，参数：支付令牌、签约协议号（新卡为空）、短信验证码（为空时只请求下发验证码）。
 * 受理（"0000"）走 onSuccess()；网络或报文错误（9999xx）只提示并回调 onMessage；
 * 其余返回码生成 {@link PayResult}，先 onResult 再 onFailure。
 */
public abstract class PayTask2 extends RequestTask {
	/**
	 * Read only in putParams; it must be non-null, because every card field is dereferenced there.
	 */
	private final BankCard card;

	public PayTask2(Context context, PayContext payContext, BankCard card, int msgResId) {
		super(context, payContext, msgResId);
		this.card = card;
	}

	@Override
	protected PayParams getParams() {
		return new PayParams("bankcard_pay", "bankcardpay.htm");
	}

	@Override
	protected void putParams(JSONObject request, String[] args) throws JSONException {
		// args needs at least three entries, in this order.
		request.put("token", args[0]);
		request.put("no_agree", args[1]);
		request.put("verify_code", args[2]);
		request.put("card_no", card.cardNo);
		request.put("bank_code", card.bankCode);
		request.put("card_type", card.cardType);
		request.put("acct_name", card.userName);
		request.put("id_no", card.idNo);
		request.put("bind_mob", card.phone);
		request.put("vali_date", card.validDate);
		request.put("cvv2", card.cvv2);
	}

	@Override
	public void onResponse(JSONObject response, String code, String message) {
		if (CODE_SUCCESS.equals(code)) {
			onSuccess();
		} else if (code.startsWith("9999")) {
			// Toast.show needs a thread with a Looper, so this branch assumes onResponse is
			// delivered on one, such as the main thread.
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			onMessage(message);
		} else {
			// The whole reply text goes to PayResult, so its parsing sees every field the server
			// returned.
			PayResult result = new PayResult(response.toString());
			onResult(result);
			onFailure(result, code);
		}
	}

	public abstract void onSuccess();

	public abstract void onResult(PayResult result);

	public abstract void onFailure(PayResult result, String code);

	public abstract void onMessage(String message);
}
