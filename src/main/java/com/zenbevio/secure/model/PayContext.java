/*
 * Per-payment state shared by the payment screens: the order, the PayInfo after init, the latest
 * result, and the pages registered by BaseActivity.
 */
package com.zenbevio.secure.model;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次支付的上下文：订单、支付信息和结果。setResult 记下最终结果并关闭本次支付打开的页面。
 */
public class PayContext {
	private final OrderInfo orderInfo;
	private PayInfo payInfo;
	private PayResult payResult;
	private final List<Activity> activities = new ArrayList<Activity>();

	public PayContext(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public PayInfo getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(PayInfo payInfo) {
		this.payInfo = payInfo;
	}

	public PayResult getPayResult() {
		return payResult;
	}

	/** 记下结果，不关闭页面 */
	public void setPayResult(PayResult payResult) {
		this.payResult = payResult;
	}

	/** 结束支付：记下结果并关闭所有支付页面 */
	public void setResult(PayResult result) {
		this.payResult = result;
		// The list is copied and cleared before finishing. Later detach calls from the closing
		// pages then find it empty, and the loop only walks the private copy.
		List<Activity> open = new ArrayList<Activity>(activities);
		activities.clear();
		for (Activity activity : open) {
			activity.finish();
		}
	}

	public void processResult(PayResult result) {
		// Same effect as setResult.
		setResult(result);
	}

	public void attach(Activity activity) {
		// There is no duplicate check. A page attached twice needs two detach calls.
		activities.add(activity);
	}

	public void detach(Activity activity) {
		activities.remove(activity);
	}
}
