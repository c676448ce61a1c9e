/*
 * Shows the usage agreement screen: onCreate fixes the orientation to portrait and sets up the
 * title bar. It then builds a WebView in code, adds it to the webview_layout container and loads
 * the URL held in the license_file_url string resource. The three result callbacks are empty
 * because the screen sends no requests.
 */
package com.sylevo.caibo.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.sylevo.zgzcw.R;

/**
 * 使用协议
 */
public class CP365UseProAgreeActivity extends BaseActivity {
	@Override
	public final void onResult(int what, Message msg) {

	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean flag) {

	}

	@Override
	public final void onResponse(int what, Message msg) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userproagree);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setCenterTitle("示例应用使用协议");
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		// The WebView is created on the application context, not the activity, and is attached
		// before the page is loaded.
		WebView webView = new WebView(getApplicationContext());
		webView.setVerticalScrollBarEnabled(false);
		final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.webview_layout);
		linearLayout.addView(webView);
		try {
			webView.loadUrl(getString(R.string.license_file_url));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
