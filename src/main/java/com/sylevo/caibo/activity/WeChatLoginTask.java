/*
 * Exchanges a WeChat authorization code for an access token and open id, then passes both to the
 * app's server. doInBackground runs requestAccessToken off the main thread, and onPostExecute
 * parses the reply on the main thread. It then sends action "10" through RequestSender with
 * LoginActivity's data callback.
 */
package com.sylevo.caibo.activity;

import android.os.AsyncTask;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 通过授权码请求令牌.
 */
public final class WeChatLoginTask extends AsyncTask
{
	final LoginActivity activity;
	
	public WeChatLoginTask(LoginActivity activity)
	{
		super();
		this.activity = activity;
	}

	private static String requestAccessToken(String... uri)
	{
		// Besides the reply body, the result can be "error" for a non-200 status or "exception"
		// for a network failure; onPostExecute relies on these two values.
		String result = "";
		String loginUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + uri[0] + "&grant_type=authorization_code";
		HttpGet request = new HttpGet(loginUrl);
		request.getParams().getParameter("true");
		HttpClient client = new DefaultHttpClient();
		try
		{
			HttpResponse resp = client.execute(request);
			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				HttpEntity entity = resp.getEntity();
				InputStream is = entity.getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				String str = "";
				// Lines are joined with no separator, which is enough for a one-line JSON reply.
				while ((str = reader.readLine()) != null)
				{
					result += str;
				}
				is.close();
				reader.close();
			}
			else
			{
				result = "error";
			}
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
			result = "exception";
		}
		catch (IOException e)
		{
			e.printStackTrace();
			result = "exception";
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		// LoginCodeReceiver passes a String[] to execute, which arrives as this very array, so the
		// cast succeeds.
		return requestAccessToken((String[]) params);
	}
	
	@Override
	protected final void onPostExecute(Object result)
	{
		String resultRead = (String) result;
		super.onPostExecute(resultRead);
		// Any other text is parsed as JSON. A body that fails to parse is only printed, so no
		// action is sent.
		if (!resultRead.equals("error") && !resultRead.equals("exception"))
		{
			try
			{
				JsonObject jobj = new JsonObject(resultRead);
				// A missing field becomes "", so a 200 reply without a token still sends the
				// action with empty values.
				String accessToken = jobj.optString("access_token", "");
				String openId = jobj.optString("openid", "");
				RequestSender.getInstance().sendAction(activity.getDataCallback(), "10", openId, accessToken);
			}
			catch (JsonException e)
			{
				e.printStackTrace();
			}
		}
	}
}
