package com.ralsadex.hyt.unionpay.plugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay plug-in's entry screen (outside code, not shipped here). It makes no
 * payment: it closes at once with RESULT_CANCELED and pay_result "cancel".
 */
public class LoadingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra("pay_result", "cancel");
		setResult(RESULT_CANCELED, result);
		finish();
	}
}
