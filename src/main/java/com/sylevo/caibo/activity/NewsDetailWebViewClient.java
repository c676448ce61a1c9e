package com.sylevo.caibo.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the activity's wait indicator when the page finishes loading and also when loading fails.
 */
final class NewsDetailWebViewClient extends WebViewClient
{
  final NewsDetailActivity activity;

  NewsDetailWebViewClient(NewsDetailActivity paramNewsDetailActivity)
  {
    this.activity = paramNewsDetailActivity;
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
    this.activity.hideLogoWait();
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
    this.activity.hideLogoWait();
  }
}
