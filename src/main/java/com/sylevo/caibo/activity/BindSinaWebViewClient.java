/*
 * Drives the web page used to bind or log in through Sina. It shows the activity's progress dialog
 * when a page starts and cancels it when the page finishes. When a finished URL contains the
 * callback_address string, the client copies the query parameters into fields of BindSinaActivity
 * and into shared preferences, then acts on them. In the share flow, the code parameter decides
 * between success and an error toast. Otherwise the type parameter picks one of three steps: log
 * in and go home, open BindSinaFinishInformation, or report an error. URLs are logged with their
 * query removed.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.ItemCache;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import com.zentarex.common.text.UrlCodec;

final class BindSinaWebViewClient extends WebViewClient {

    final BindSinaActivity bindSinaActivity;
    final Activity hostActivity;

	BindSinaWebViewClient(BindSinaActivity bindSinaActivity, Activity hostActivity) {
		this.bindSinaActivity = bindSinaActivity;
		this.hostActivity = hostActivity;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
		// Any SSL error cancels the request instead of loading the page, so the callback URL is
		// never reached over that connection.
		handler.cancel();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		bindSinaActivity.showLongToast("Oh no! " + description);
	}

	// 去掉携带令牌的查询部分后再写日志
	private static String withoutQuery(String url) {
		// A null URL is passed through, so the logging calls still get a value.
		if (url == null) {
			return null;
		}
		int queryStart = url.indexOf('?');
		return queryStart < 0 ? url : url.substring(0, queryStart);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		FileLogger.logInfo("BindSinaActivity", "RETURN url = " + withoutQuery(url));
		// Sends the page's html markup to a JavaScript object that the page sees as local_obj.
		String script ="javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
		view.loadUrl(script);

		// The isFinishing check keeps the dialog of an activity that is already closing from being
		// touched.
		if (bindSinaActivity.progressDialog2 != null && !bindSinaActivity.isFinishing()) {
			bindSinaActivity.progressDialog2.cancel();
		}

		if (url.contains(bindSinaActivity.getResources().getString(R.string.callback_address))) {
			// Splitting on ? or & gives the base URL first and then each name=value pair, for
			// example ".../cb?type=0&code=0" becomes ["…/cb", "type=0", "code=0"]; a length above
			// 1 means at least one parameter was present.
			String[] params = url.split("\\?|&");
			if (params != null && params.length > 1) {

				for (int i = 0; params.length > i; i++) {
					// Each substring offset equals the length of its prefix, for example "type="
					// is 5 characters. Integer.valueOf throws NumberFormatException if the value
					// is not numeric.
					if (params[i].startsWith("type=")) {
						bindSinaActivity.cacheMode = Integer.valueOf(params[i].substring(5));
					} else if (params[i].startsWith("digest=")) {
						SharedPrefsUtil.putString(bindSinaActivity, "bindSinaDigest", params[i].substring(7));
						bindSinaActivity.sinaUserId = params[i].substring(7);
					} else if (params[i].startsWith("ran=")) {
						// Both digest= and ran= write the bindSinaDigest key, so whichever comes
						// later in the URL is the one kept.
						SharedPrefsUtil.putString(bindSinaActivity, "bindSinaDigest", params[i].substring(4));
						bindSinaActivity.sinaToken = params[i].substring(4);
					}

					else if (params[i].startsWith("unionId=")) {
						SharedPrefsUtil.putString(bindSinaActivity, "bindSinaUnionId", params[i].substring(8));
						bindSinaActivity.sinaScreenName = params[i].substring(8); 
					} else if (params[i].startsWith("userId=")) {
						SharedPrefsUtil.putString(bindSinaActivity, "bindSinaUserId", params[i].substring(7));
						bindSinaActivity.sinaNickName = params[i].substring(7);
					} else if (params[i].startsWith("mid_image=")) {
						// mid_image and the parameters after it are URL-decoded, while digest,
						// ran, unionId, userId and accesstoken are stored as they appear.
						SharedPrefsUtil.putString(bindSinaActivity, "headUrl",UrlCodec.decode(params[i].substring(10)));

						bindSinaActivity.sinaAvatarUrl = UrlCodec.decode(params[i].substring(10));
					} else if (params[i].startsWith("nick_name=")) {
						SharedPrefsUtil.putString(bindSinaActivity, "bindSinaNickName",UrlCodec.decode((params[i].substring(10))));
						bindSinaActivity.sinaIdentifier = UrlCodec.decode((params[i].substring(10)));

					} else if (params[i].startsWith("wb_name=")) {
						bindSinaActivity.sinaProfileUrl = UrlCodec.decode(params[i].substring(8));
					}

					else if (params[i].startsWith("partnerid=")) {
						bindSinaActivity.sinaAccessKey = UrlCodec.decode(params[i].substring(10));
					} else if (params[i].startsWith("untion_status=")) {
						bindSinaActivity.sinaRefreshKey = UrlCodec.decode(params[i].substring(14));
					} else if (params[i].startsWith("user_name=")) {
						bindSinaActivity.sinaExpireTime = UrlCodec.decode(params[i].substring(10));
					}

					else if (params[i].startsWith("code=")) {
						// The numeric code parameter is kept in loadTimeout, and the share branch
						// below reads it as the result code.
						bindSinaActivity.loadTimeout = Integer.valueOf(params[i].substring(5));
					} else if (params[i].startsWith("isbindmobile=")) {
						bindSinaActivity.sinaBindCode = UrlCodec.decode(params[i].substring(13));
					} else if (params[i].startsWith("errinfo")) {
						bindSinaActivity.sinaPendingValue = UrlCodec.decode(params[i].substring(8));
					}

					else if (params[i].startsWith("error_code=")) {
						bindSinaActivity.sinaExtraText = UrlCodec.decode(params[i].substring(11));
					} else if (params[i].startsWith("msg=")) {
						bindSinaActivity.sinaTempText = UrlCodec.decode(params[i].substring(4));
					} else if (params[i].startsWith("accesstoken=")) {
						bindSinaActivity.sinaDefaultText = params[i].substring(12);
						CaiboApp.getInstance();
						CaiboApp.setAccessToken(bindSinaActivity.sinaDefaultText);
					}

				}

			}
			
			// In the share flow only loadTimeout decides the outcome. A code of 0 sets unionState
			// to "1" and returns RESULT_OK with key_binded set to loginSource; codes 2, 3 and 4
			// each get their own message, and any other code a generic one. The return here keeps
			// the type switch from running.
			if (bindSinaActivity.fromShare) {
				if (bindSinaActivity.loadTimeout == 0) {
					Toast.makeText(hostActivity, R.string.bind_successful, Toast.LENGTH_LONG).show();
					SharedPrefsUtil.putString(hostActivity, "unionState", "1");
					
					ActivityStack.getInstance().finishLoginActivities();
					Intent intent = bindSinaActivity.getIntent();
					intent.putExtra("key_binded", bindSinaActivity.loginSource);
					bindSinaActivity.setResult(Activity.RESULT_OK, intent);
					bindSinaActivity.finish();
				} else if (bindSinaActivity.loadTimeout == 2) {
					bindSinaActivity.showLongToast("连接服务器异常");
				} else if (bindSinaActivity.loadTimeout == 3) {
					bindSinaActivity.showLongToast("账户不存在");
				} else if (bindSinaActivity.loadTimeout == 4) {
					bindSinaActivity.showLongToast("该账户已被绑定,请更换绑定账户");
				} else {
					bindSinaActivity.showLongToast("连接异常");
				}

				return;
			}

			// cacheMode comes from the type parameter; a value other than 0, 1 or 2 does nothing
			// here.
			switch (bindSinaActivity.cacheMode) {
			case 2:
				// sinaExtraText holds error_code. Code "21330" shows msg and closes the activity;
				// any other code shows msg when it is non-empty and then "SEND_ERROR".
				if (bindSinaActivity.sinaExtraText.equals("21330")) {
					bindSinaActivity.showLongToast(bindSinaActivity.sinaTempText);
					bindSinaActivity.finish();
				} else {

					if (bindSinaActivity.sinaTempText !=null && !bindSinaActivity.sinaTempText.equals("")) {
						bindSinaActivity.showLongToast(bindSinaActivity.sinaTempText);
					}
					
					bindSinaActivity.showLongToast("SEND_ERROR");

				}
				break;
			case 0:
				
				LotteryInfo account = new LotteryInfo();
				// The account is rebuilt from the preferences written in the loop above, so the
				// userId= and nick_name= values of this URL win when they were present.
				account.userId = SharedPrefsUtil.getString2(bindSinaActivity, "bindSinaUserId");
				account.nickName = SharedPrefsUtil.getString2(bindSinaActivity,"bindSinaNickName");
				CaiboApp.getInstance().setCurrentAccount(account);
				// untion_status, partnerid and user_name are stored under the same keys that
				// BindSinaLoginHandler writes, so both login paths leave the same preference
				// state.
				SharedPrefsUtil.putString(hostActivity, "unionState",bindSinaActivity.sinaRefreshKey);				
				SharedPrefsUtil.putString(hostActivity, "partenerid",bindSinaActivity.sinaAccessKey);
				SharedPrefsUtil.putString(hostActivity, "loginUsername",bindSinaActivity.sinaExpireTime);
				bindSinaActivity.refreshUserData();
				// An isbindmobile value of "1" stores false, and any other value stores true.
				if(bindSinaActivity.sinaBindCode.equals("1")){
					SharedPrefsUtil.putBoolean(bindSinaActivity.context, "isbindmobile", false);
				}else{
					SharedPrefsUtil.putBoolean(bindSinaActivity.context, "isbindmobile", true);
				}
				SharedPrefsUtil.putString(hostActivity, "logintype",bindSinaActivity.loginSource);
				ItemCache cache = ItemCache.getInstance(bindSinaActivity);
				// The cache is keyed by nickName, so an existing entry is updated rather than
				// duplicated.
				if (cache.contains(account.nickName)) {
					cache.update(account.nickName, account);
				} else {
					cache.add(account);
				}
				
				Toast.makeText(bindSinaActivity, R.string.login_succeed,	Toast.LENGTH_LONG).show();
				
				ActivityStack.getInstance().finishLoginActivities();
				Intent homeIntent = new Intent(bindSinaActivity, Cp365HomeActivity.class);
				bindSinaActivity.startActivity(homeIntent);
				bindSinaActivity.finish();
				break;
			case 1:
				// Unlike type 0, this path leaves the activity open and passes wb_name, partnerid
				// and loginSource along as extras.
				Intent finishIntent = new Intent(bindSinaActivity,BindSinaFinishInformation.class);
				finishIntent.putExtra("wb_name", bindSinaActivity.sinaProfileUrl);
				finishIntent.putExtra("partenerid", bindSinaActivity.sinaAccessKey);
				finishIntent.putExtra("loginSource", bindSinaActivity.loginSource);

				Toast.makeText(bindSinaActivity, R.string.login_succeed,Toast.LENGTH_LONG).show();
				
				bindSinaActivity.startActivity(finishIntent);
				break;
			}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// onPageStarted runs for each redirect, so the dialog is shown only when it is not already
		// visible.
		if (bindSinaActivity.progressDialog2 != null && !bindSinaActivity.progressDialog2.isShowing()) {
			bindSinaActivity.progressDialog2.show();

		}

		FileLogger.logInfo("BindSinaActivity", "url = " + withoutQuery(url));
	}
}
