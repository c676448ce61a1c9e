/*
 * Full-screen page that loads one URL in a WebView. newIntent stores the URL under URL_KEY, and
 * onCreate reads it back from the extras after removing the window title.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.sylevo.zgzcw.R;

public class ZuCaiWebViewActivity extends Activity
{
  /**
   * Extras key written by newIntent and read in onCreate; both must use the same value.
   */
  public static String URL_KEY = "url";

  public static Intent newIntent(Context context, String url)
  {
    Intent intent = new Intent(context, ZuCaiWebViewActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(URL_KEY, url);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // FEATURE_NO_TITLE must be requested before setContentView, or the call
    // throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The WebView is looked up only after the layout is set. The intent must come from newIntent,
    // because getExtras returns null when an intent has no extras.
    setContentView(R.layout.zucaiwebview);
    ((WebView)findViewById(R.id.webview_zucai)).loadUrl(getIntent().getExtras().getString(URL_KEY));
  }
}
