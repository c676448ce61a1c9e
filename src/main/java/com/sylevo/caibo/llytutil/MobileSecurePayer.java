/*
 * Starts a payment in the secure-pay module and routes its result back to the caller's Handler.
 * pay maps the order JSON onto an OrderInfo, wraps that object and the handler in a CallerSession,
 * and stores the session in SessionLoader. It then starts Plugin with only the session key in the
 * Intent. When the module later calls setResult on the session, the result text is posted to the
 * handler with the caller's what code.
 */
package com.sylevo.caibo.llytutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.activity.Plugin;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.SessionLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's entry into the secure-pay module (com.zenbevio.secure): pay builds the module's
 * PayContext from the order JSON (BaseHelper.toJSONString of a PayOrder), registers it with
 * SessionLoader and starts Plugin with its session key. The module's final answer (the result
 * JSON with ret_code, ret_msg and result_pay) reaches the caller's handler as message what.
 */
public class MobileSecurePayer {

	/** Starts the payment; false when content is not an order JSON. */
	public boolean pay(String content, Handler callback, int what, Activity activity) {
		JSONObject order;
		try {
			order = new JSONObject(content);
		} catch (JSONException e) {
			// Only unparseable text gives false; a JSON object that lacks every order key still
			// starts a payment, with empty fields.
			return false;
		}
		OrderInfo info = new OrderInfo();
		// Each value is copied by optString, so missing keys give "", and flag_modify defaults to
		// "0". The target names differ from the key names: merchantId takes oid_partner and
		// oidPartner takes no_order.
		info.merchantId = order.optString("oid_partner", "");
		info.oidPartner = order.optString("no_order", "");
		info.goodsName = order.optString("name_goods", "");
		info.amount = order.optString("money_order", "");
		info.bindFlag = order.optString("flag_modify", "0");
		info.userName = order.optString("acct_name", "");
		info.idNo = order.optString("id_no", "");
		// The session, which holds the Handler, stays in memory in SessionLoader, and only its key
		// string travels in the Intent.
		String key = SessionLoader.putSession(new CallerSession(info, callback, what));
		Intent intent = new Intent(activity, Plugin.class);
		intent.putExtra(BaseActivity.EXTRA_SESSION_KEY, key);
		activity.startActivity(intent);
		// true means the payment screen was started, not that the payment succeeded; the outcome
		// arrives later through the handler.
		return true;
	}

	/** A payment whose final result goes to the caller's handler. */
	static final class CallerSession extends PayContext {
		private final Handler callback;
		private final int what;

		CallerSession(OrderInfo orderInfo, Handler callback, int what) {
			super(orderInfo);
			this.callback = callback;
			this.what = what;
		}

		@Override
		public void setResult(PayResult result) {
			// The superclass result is stored first, and only then is the caller told; the message
			// carries what as its code and the result's text as its obj, and it is handled on the
			// handler's own thread.
			super.setResult(result);
			callback.obtainMessage(what, result.toString()).sendToTarget();
		}
	}
}
