/*
 * Shows a bank card help page in a WebView, opened from PayMain with an optional selected bank.
 * onCreate enables JavaScript, installs the web clients and a script bridge, then builds a URL
 * from the session's pay token, the partner order number and a timestamp. With a bank it loads the
 * bank list page and adds a hashcode parameter; without one it loads the more page. The order's
 * debug flag chooses between the test and production hosts. Back steps through the WebView history
 * before closing the activity.
 */
package com.zenbevio.secure.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.util.SessionLoader;

/**
 * 通用银行卡页面
 */
public class PayIntro extends BaseActivity {

    private BankItem selectedBank = null;
    WebView webView;

    @Override
    public final void onBackAction() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ll_webview);
        // Null when PayMain had no bank selected, which selects the more page below.
        selectedBank = getIntent().getParcelableExtra("EXTRA_SUPPORT_BANKITEM");

        webView = (WebView) findViewById(R.id.ll_webview);

        WebSettings webSetting = this.webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        setTitleBarMode(0);
        setTitle("");
        initTitleBar();
        this.webView.setWebViewClient(new IntroWebViewClient(this));
        this.webView.setWebChromeClient(new IntroChromeClient(this));
        // Page scripts reach the bridge object under the name mobileclient.
        this.webView.addJavascriptInterface(new PayIntroBridge(this), "mobileclient");

        String url = "";
        PayContext paySession = SessionLoader.getSession(sessionKey);
        String token = "";
        String orderNumber = "";
        // Without a session or order info the test host is used; token and order number stay empty
        // when their parts are missing.
        boolean isTestNet = true;
        if (paySession != null) {
            PayInfo payInfo = paySession.getPayInfo();
            OrderInfo orderInfo = paySession.getOrderInfo();
            token = payInfo != null ? payInfo.payToken : token;
            orderNumber = orderInfo != null ? orderInfo.oidPartner : orderNumber;
            isTestNet = orderInfo != null ? orderInfo.debug : isTestNet;
        }
        // The millisecond timestamp makes the URL differ on each visit.
        String t = "" + System.currentTimeMillis();
        String params = "?token=" + token + "&pro_id=10&oid_partener=" + orderNumber + "&t=" + t;
        String mainParams = "";
        String gotoUrl = "";

        if (selectedBank != null) {
            // Card type and bank code are concatenated with no separator, for example type 1 and
            // code 01020000 give 101020000.
            mainParams = "&hashcode=" + selectedBank.cardType + selectedBank.bankCode;
            gotoUrl = (isTestNet ? "https://test.payment.example" : "https://payment.example") + "/payh5/bank_list.html";
        } else {
            gotoUrl = (isTestNet ? "https://test.payment.example" : "https://payment.example") + "/payh5/more.html";
        }

        url = gotoUrl + params + mainParams;
        Log.d("123", gotoUrl);
        webView.loadUrl(url);
    }
}
