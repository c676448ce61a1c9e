/*
 * Runs a third-party account login inside a WebView. onCreate turns on scripting and zoom, turns
 * off caching, and registers an InJavaScriptLocalObj under "local_obj" so that page script can
 * send back its source. It then attaches the chrome and view clients and opens a cancelable
 * progress dialog. Last, it builds the login URL from the login source, the share flag and the
 * channel name, and loads it. onDestroy clears the WebView's session cookies and dismisses the
 * dialog.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;

/**
 * 绑定新浪微博页面
 */
public class BindSinaActivity extends BaseActivity {

	WebView webView;
	ProgressDialog progressDialog2;
	int cacheMode = 2;
	int loadTimeout = 5;
	boolean fromShare;

	String loginSource = "1";// 登录来源：1-新浪微博，2-腾讯微博
	String sinaExtraText ="";
	String sinaTempText ="";
	String sinaDefaultText ="";
	String sinaBindCode;
	String sinaPendingValue;
	String sinaAccessKey;
	String sinaRefreshKey;
	String sinaExpireTime;
	String sinaNickName;
	String sinaUserId;
	String sinaIdentifier;
	String sinaAvatarUrl;
	String sinaToken;
	String sinaScreenName;
	String sinaProfileUrl;

	@Override
	public final void onResult(int types, Message reqMsg) {
	}
	@Override
	public final void onResultSkipped(int types, Message reqMsg,
			boolean flag) {
	}
	@Override
	public final void onResponse(int types, Message reqMsg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_sina);
		setBackButton(titleLeftClick);
		fromShare = getIntent().getBooleanExtra("key_fromshare",false);
		// This is null when the extra is absent; the check further down changes null to "1".
		loginSource = getIntent().getStringExtra("key_loginsource");
		layout.titleBar.setVisibility(View.GONE);
		layout.titleDivider.setVisibility(View.GONE);
		setCenterTitle(getResources().getString(R.string.app_name));
		webView = (WebView) findViewById(R.id.bind_sina_webview);
	    webView.getSettings().setJavaScriptEnabled(true); 
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
		webView.addJavascriptInterface(new BindSinaActivity$InJavaScriptLocalObj(this), "local_obj");
		
		// The dialog is kept in a field so that onDestroy can dismiss it if it is still showing.
		progressDialog2 = ProgressDialog.show(BindSinaActivity.this, null, "");
		progressDialog2.setCancelable(true);
		
		webView.setWebChromeClient(new BindSinaWebChromeClient(this, this));
		webView.setWebViewClient(new BindSinaWebViewClient(this, this));
		if (loginSource == null) {
			loginSource = "1";
		}
		StringBuilder sb=null;
		// Example: loginSource "2", not from share, gives
		// "...postLogin.action?&loginSource=2&source=9" followed by the channel name.
		sb=new StringBuilder("https://api.lottery.example/api/unionLogin/postLogin.action?");
		sb.append("&loginSource="+ loginSource);
		sb.append("&source=9");
		// Only a share-started login sends type=1 and the current account's userId, so a current
		// account must exist on this path.
		if(fromShare){
			sb.append("&type="+ "1");
			sb.append("&userId="+ CaiboApp.getInstance().getCurrentAccount().userId);
		}
		// The channel name is appended as returned, and nothing is inserted before it.
		sb.append(""+ CaiboApp.getInstance().getChannelName());
		String url = sb.toString();
		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// 清除webView的会话Cookie
		CookieSyncManager.createInstance(this);
		// createInstance runs first because getInstance needs an existing sync manager; session
		// cookies are then removed so the next login starts with no web session.
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeSessionCookie();
		
		// Setting the field to null after dismiss means a second pass through this code does
		// nothing.
		if (progressDialog2 != null) {
			progressDialog2.dismiss();
			progressDialog2 = null;
		}
	}
}
