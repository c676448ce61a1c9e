/*
 * Chrome client for the PayIntro web view that shows JavaScript alert messages as short toasts
 * before the default alert handling runs.
 */
package com.zenbevio.secure.activity;

import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

final class IntroChromeClient extends WebChromeClient
{

	IntroChromeClient(PayIntro payintro)
	{
        intro = payintro;
	}

	@Override
	public final boolean onJsAlert(WebView webview, String url, String message, JsResult jsresult)
	{
		// Empty or null messages produce no toast, and the super call runs either way.
		if (!TextUtils.isEmpty(message))
			Toast.makeText(intro.getApplicationContext(), message, Toast.LENGTH_SHORT)
           .show();
		return super.onJsAlert(webview, url, message, jsresult);
	}

	final PayIntro intro;
}
