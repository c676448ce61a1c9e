package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.sylevo.zgzcw.R;

/**
 * Shows one page whose address arrives in the URL_KEY extra.
 */
public class ZuCaiWebViewActivity extends Activity
{
  public static String URL_KEY = "url";

  public static Intent newIntent(Context paramContext, String paramString)
  {
    Intent localIntent = new Intent(paramContext, ZuCaiWebViewActivity.class);
    Bundle localBundle = new Bundle();
    localBundle.putString(URL_KEY, paramString);
    localIntent.putExtras(localBundle);
    return localIntent;
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // FEATURE_NO_TITLE must be requested before setContentView, or the call
    // throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.zucaiwebview);
    ((WebView)findViewById(R.id.webview_zucai)).loadUrl(getIntent().getExtras().getString(URL_KEY));
  }
}
