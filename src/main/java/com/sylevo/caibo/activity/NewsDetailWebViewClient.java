/*
 * Hides the news detail activity's loading display once the web view either finishes a page or
 * reports a load error, so a failed load also clears it. Both callbacks run the superclass
 * handling first.
 */
package com.sylevo.caibo.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NewsDetailWebViewClient extends WebViewClient
{
  final NewsDetailActivity activity;

  NewsDetailWebViewClient(NewsDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    this.activity.hideLogoWait();
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    super.onReceivedError(view, errorCode, description, failingUrl);
    this.activity.hideLogoWait();
  }
}
