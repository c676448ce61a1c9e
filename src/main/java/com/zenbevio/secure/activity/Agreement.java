/*
 * Shows the service agreement page in a WebView. It picks the test or live host from the current
 * order.
 */
package com.zenbevio.secure.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.util.SessionLoader;

/**
 * 服务协议页面，与 PayIntro 同一站点（测试订单用测试站点）。
 */
public class Agreement extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ll_webview);
		setTitle(R.string.ll_agreement);
		PayContext session = SessionLoader.getSession(sessionKey);
		OrderInfo order = session == null ? null : session.getOrderInfo();
		// A missing session or order also selects the test host. For example, when no session is
		// found, isTestNet is true.
		boolean isTestNet = order == null || order.debug;
		WebView webView = (WebView) findViewById(R.id.ll_webview);
		webView.loadUrl((isTestNet ? "https://test.payment.example" : "https://payment.example")
				+ "/payh5/agreement.html");
	}

	@Override
	public void onBackAction() {
		// This closes the page directly, without BaseActivity's abandon-payment dialog.
		finish();
	}
}
