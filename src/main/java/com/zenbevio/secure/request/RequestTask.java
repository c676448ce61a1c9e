/*
 * Base for every payment request, built on AsyncTask. onPreExecute builds the common request and
 * shows progress. doInBackground adds the order, the token and the fields from putParams, then
 * posts to the path from getParams. onPostExecute dismisses progress and routes the reply through
 * onFinished, onResponse and then onSuccess or onFailure.
 */
package com.zenbevio.secure.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zenbevio.secure.http.HttpHelper;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.pay.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次支付服务请求：后台线程组报文（设备信息 + 订单 + 令牌 + 各交易自己的字段）并提交，
 * 结果回到主线程。ret_code "0000" 走 onSuccess，其余走 onFailure（默认提示 ret_msg）。
 * msgResId 不为 0 时请求期间显示进度框。
 */
public abstract class RequestTask extends AsyncTask<String, Void, JSONObject> {
	/**
	 * Only this exact code counts as success in onResponse.
	 */
	public static final String CODE_SUCCESS = "0000";

	protected final Context context;
	protected final OrderInfo orderInfo;
	protected final PayContext payContext;
	private final int msgResId;
	private ProgressDialog progress;
	private JSONObject request;

	protected RequestTask(Context context, PayContext payContext, OrderInfo orderInfo, int msgResId) {
		this.context = context;
		this.payContext = payContext;
		this.orderInfo = orderInfo;
		this.msgResId = msgResId;
	}

	protected RequestTask(Context context, PayContext payContext, int msgResId) {
		// payContext must be non-null here, because its order is read during construction.
		this(context, payContext, payContext.getOrderInfo(), msgResId);
	}

	/** 交易码及接口路径 */
	protected abstract PayParams getParams();

	/** 写入本交易的字段，args 为 execute 的参数 */
	protected abstract void putParams(JSONObject request, String[] args) throws JSONException;

	/** 设备信息在主线程取，报文在后台线程补全并提交 */
	@Override
	protected void onPreExecute() {
		// request is created here on the main thread and completed in doInBackground, which runs
		// only after onPreExecute.
		request = HttpHelper.buildRequestParams(context, orderInfo);
		// Progress is shown only for an Activity that is not finishing. Other contexts run without
		// a dialog.
		if (msgResId != 0 && context instanceof Activity && !((Activity) context).isFinishing()) {
			progress = ProgressDialog.show(context, null, context.getString(msgResId), true, false);
		}
	}

	@Override
	protected JSONObject doInBackground(String... args) {
		try {
			request.put("oid_partner", orderInfo.merchantId);
			request.put("no_order", orderInfo.oidPartner);
			// With no PayContext or no PayInfo yet, as during pay_init, the token is left out.
			PayInfo payInfo = payContext == null ? null : payContext.getPayInfo();
			if (payInfo != null) {
				request.put("token", payInfo.payToken);
			}
			putParams(request, args);
		} catch (JSONException e) {
			// JSON errors are rethrown unchecked and escape doInBackground.
			throw new IllegalStateException(e);
		}
		return HttpHelper.postRequest(request, orderInfo, getParams());
	}

	@Override
	protected final void onPostExecute(JSONObject response) {
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
		onFinished(response);
	}

	protected void onFinished(JSONObject response) {
		// A null reply becomes {}, so the code and message are "". That reaches onFailure with an
		// empty message, and no toast is shown.
		if (response == null) {
			response = new JSONObject();
		}
		onResponse(response, response.optString("ret_code", ""), response.optString("ret_msg", ""));
	}

	public void onResponse(JSONObject response, String code, String message) {
		if (CODE_SUCCESS.equals(code)) {
			onSuccess(response);
		} else {
			onFailure(response, code, message);
		}
	}

	public void onSuccess(JSONObject response) {
	}

	public void onFailure(JSONObject response, String code, String message) {
		// A null or empty message shows nothing.
		if (message != null && message.length() > 0) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}
}
