/*
 * Web view client for PayIntro. It copies each finished page's title, when not empty, into the
 * activity title. It refuses pages with SSL errors. It keeps navigation inside the web view,
 * except for tel: links, which go to the dialer.
 */
package com.zenbevio.secure.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class IntroWebViewClient extends WebViewClient
{

	IntroWebViewClient(PayIntro payintro)
	{
		super();
        intro = payintro;
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		String title = view.getTitle();
		if (!TextUtils.isEmpty(title))
            intro.setTitle(title);
	}

	@Override
	public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror)
	{
		// Cancelling aborts the load rather than going on past the certificate error.
		sslerrorhandler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Phone links open the dialer, everything else stays in the web view
		if (url.startsWith("tel:"))
        {
            Intent intent = new Intent("android.intent.action.DIAL", Uri
					.parse(url));
            intro.startActivity(intent);	
        }
		else
            intro.webView.loadUrl(url);
		// Returning true tells WebView that this client has handled the URL itself.
		return true;
	}

	final PayIntro intro;
}
