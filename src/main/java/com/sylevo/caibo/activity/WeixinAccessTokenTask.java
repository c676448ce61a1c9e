/*
 * Exchanges an authorization code for an access token in the background, then on the main thread
 * parses access_token and openid from the JSON reply and passes them to RequestSender.sendChat
 * with the fixed argument 10. fetchAccessToken returns the joined response body, or the markers
 * 'error' for a non-200 status and 'exception' for network failures, both of which onPostExecute
 * skips.
 */
package com.sylevo.caibo.activity;

import android.os.AsyncTask;

import com.sylevo.caibo.service.RequestSender;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public  final class WeixinAccessTokenTask extends AsyncTask  {

	/**
	 * 异步联结服务器，用授权码 code 获取 access_token 与 openid
	 * */
	
	final RegisterAcitivity activity;
	
	
	public WeixinAccessTokenTask(RegisterAcitivity acitivity) {
		this.activity = acitivity;
	}

	/**
	 * args[0] is the authorization code, placed directly into the query string.
	 */
	private static String fetchAccessToken(String... args) {
		String ret = "";
		String request = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WEIXIN_APP_ID"
				+ "&secret=YOUR_WEIXIN_APP_SECRET"
				+ "&code="
				+ args[0]
				+ "&grant_type=authorization_code";
		HttpGet httpGet = new HttpGet(request);
		httpGet.getParams().getParameter("true");
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == 200) { // 读取响应
				InputStream inputStream = httpResponse.getEntity().getContent();
				// Line breaks are dropped while joining, e.g. lines '{"a":' and '1}' give
				// '{"a":1}'.
				BufferedReader in = new BufferedReader(new InputStreamReader(
						inputStream));
				String tmp = "";
				while ((tmp = in.readLine()) != null) {
					ret += tmp;
				}
				inputStream.close();
				in.close();
			} else {
				ret = "error";
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			ret = "exception";
		} catch (IOException e) {
			ret = "exception";
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast holds because the receiver calls execute with a String[], which becomes the
		// params array itself.
		return fetchAccessToken((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		String ret = (String) result;
		super.onPostExecute(ret);
		// A body that is not valid JSON throws JSONException, which is only logged, so nothing is
		// sent.
		if (!ret.equals("error") && !ret.equals("exception")) {
			try {
				JSONObject json=new JSONObject(ret);
				// optString yields empty values for missing keys rather than throwing, so a reply
				// lacking them still reaches sendChat.
				String access_token=json.optString("access_token");
				String openid=json.optString("openid");
				RequestSender requestSender = RequestSender.getInstance();
				requestSender.sendChat(activity.getDataCallback(), "10", openid, access_token);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
