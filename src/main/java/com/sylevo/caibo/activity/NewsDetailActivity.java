/*
 * Opens the URL from the launch intent in a WebView and puts the passed title in the title bar;
 * the three result callbacks have nothing to handle.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;

import com.sylevo.zgzcw.R;

/**
 * 文章浏览
 */
public class NewsDetailActivity extends BaseActivity {

    WebView webView;
    String url;

    /**
     * The keys "url" and "title" must match the ones read in onCreate.
     */
    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsdetail_layout);

        setCenterTitle(getIntent().getStringExtra("title"));
        setBackButton(titleLeftClick);
        setTitleRightButton((byte) 2, -1, null);

        webView = (WebView) findViewById(R.id.newsdetail_webview);
        // Bundle.getString returns null when the url extra is missing, and that value is passed to
        // loadUrl as it is.
        url = this.getIntent().getExtras().getString("url");

        webView.loadUrl(url);
        initLogoWait(true);
        webView.setWebViewClient(new NewsDetailWebViewClient(this));
    }

    @Override
    public final void onResult(int action, Message m) {
    }

    @Override
    public final void onResultSkipped(int action, Message msg,
                                               boolean isLocal) {
    }

    @Override
    public final void onResponse(int action, Message msg) {
    }

}
