/*
 * Builds the device and app description sent with payment requests and posts it to the payment
 * service. buildRequestParams gathers device identifiers, versions, screen size, carrier and OS
 * details into a JSONObject. postRequest stamps the transaction code onto such an object, encrypts
 * it with a key chosen together with the URL by orderInfo.debug, posts it and parses the reply.
 * Network and parse failures come back as a JSONObject with ret_code and ret_msg rather than as
 * exceptions, while a null requestParams returns null.
 */
package com.zenbevio.secure.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.pay.PayParams;
import com.zenbevio.secure.util.Constants;
import com.zenbevio.secure.util.DeviceInfo;
import com.zenbevio.secure.util.JsonEncryptor;
import com.zenbevio.secure.util.Md5Encoder;
import com.zenbevio.secure.util.StringUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public final class HttpHelper {

	/**
	 * 设置请求参数
	 * 
	 * @param ctx
	 *            上下文
	 * @param orderInfo
	 *            {@link OrderInfo}支付订单
	 */
	public static JSONObject buildRequestParams(Context ctx,
			OrderInfo orderInfo) {
		Map<String, String> params = new HashMap<String, String>();

		// Missing identifiers are sent as empty strings rather than left out, so these three keys
		// are always present.
		String mac = DeviceInfo.getInstance(ctx).getMacAddress();
		String imei = DeviceInfo.getInstance(ctx).getImei();
		String imsi = DeviceInfo.getInstance(ctx).getImsi();
		String appVersion = DeviceInfo.getInstance(ctx).getAppVersion(ctx);

		params.put("imei_request", TextUtils.isEmpty(imei) ? "" : imei);
		params.put("imsi_request", TextUtils.isEmpty(imsi) ? "" : imsi);
		params.put("mac_request", TextUtils.isEmpty(mac) ? "" : mac);
		params.put("flag_chn", "1");
		params.put("ver_app", appVersion);
		params.put("ver_sdk", "2.3");
		params.put("pay_chnl", "10");

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE);
		// screen is added only when the window service is available, as width*height, e.g.
		// 1080*1920.
		if(wm != null) {
			wm.getDefaultDisplay().getMetrics(dm);
			
			params.put("screen", dm.widthPixels + "*" + dm.heightPixels);
		}

		String net_work = "";
		String sImsi = DeviceInfo.getInstance(ctx).getImsi();
		// The carrier code is chosen by IMSI prefix; an empty or unmatched IMSI leaves net_work
		// empty.
		if (!StringUtils.isEmpty(sImsi)) {
			if (sImsi.startsWith("46000") || sImsi.startsWith("46002")) {
				net_work = "YD";
			} else if (sImsi.startsWith("46001")) {
				net_work = "LT";
			} else if (sImsi.startsWith("46003")) {
				net_work = "DX";
			}
		}

		params.put("net_work", net_work);
		params.put("net_type", String.valueOf(DeviceInfo.getInstance(ctx).getNetType()));

		params.put("manufacturer", Build.MANUFACTURER);
		params.put("os_model", Build.MODEL);
		// Build.VERSION.SDK is the API level as a string.
		params.put("os_sdk", Build.VERSION.SDK);
		params.put("os_release", Build.VERSION.RELEASE);

		String unique = "";		
		// With a merchant key, machine_id is the lowercased Md5Encoder result over the UTF-8 bytes
		// of merchantId followed by merchantKey; UTF-8 is always supported, so the catch below
		// does not fire in practice.
		if(orderInfo != null && !TextUtils.isEmpty(orderInfo.merchantKey)) { 		
			try {
				Md5Encoder edco=new Md5Encoder();
				String  uniqueStr = new StringBuilder("")
				.append(orderInfo.merchantId).append(orderInfo.merchantKey).toString();
				unique = edco.encode(uniqueStr.getBytes("UTF-8")).toLowerCase();
			} catch(UnsupportedEncodingException e) {			
			}
		}
		// Without a merchant key the device id is used with hyphens removed, e.g. a1b2-c3d4
		// becomes a1b2c3d4.
		params.put("machine_id", TextUtils.isEmpty(unique) ? DeviceInfo
				.getInstance(ctx).getDeviceId().replaceAll("-", "") : unique);
		JSONObject result = new JSONObject(params);
		return result;
	}

	/**
	 * 使用POST方式提交数据
	 * 
	 * @param requestParams
	 *            json参数对象
	 * @param orderInfo
	 *            支付订单（debug为true时使用测试环境）
	 * @param params
	 *            交易码及接口路径
	 * @return 返回结果
	 */
	public static JSONObject postRequest(JSONObject requestParams,
			OrderInfo orderInfo, PayParams params) {
		JSONObject response = null;
		if (requestParams == null) {
			return response;
		}

		// The caller's transcode is kept before being overwritten and is used only in the debug
		// log of the reply.
		String old_transCode = requestParams.optString("transcode", "");
		try {
			// requestParams is changed in place, so the caller's object carries params.transCode
			// afterwards.
			requestParams.put("transcode", params.transCode);
		} catch (JSONException igonored) {
		}

		String url = "";
		String key = "";
		// One flag picks both base URL and key, so the test URL is always paired with the test
		// key.
		if (orderInfo.debug) {
			url = Constants.TEST_URL + params.apiPath;
			key = "TEST_KEY_PLACEHOLDER";
		} else {
			url = Constants.URL + params.apiPath;
			key = "KEY_PLACEHOLDER";
		}

		// The encrypted object, not requestParams, is what gets posted.
		JSONObject formParams = JsonEncryptor.encrypt(requestParams, key);

		if (orderInfo.debug) {
			Log.d("HttpRequest", "发起交易[" + params.transCode + "]请求报文:"
					+ formParams.toString());
		}

		// 发起http请求并取得响应实体内容

		HttpClient httpClient = HttpClientFactory.createClient();
		HttpPost httpPost = new HttpPost(url);
		if (orderInfo.debug) {
			Log.d("HttpRequest", "请求URL [" + url + "]");
		}
		httpPost.setHeader("Content-Type",
				"application/x-www-form-urlencoded;charset=utf-8");
		// data starts as the timeout reply and each catch sets a fixed reply: a connect or socket
		// timeout gives the timeout message, any other exception a generic error, so parsing below
		// always has input.
		String data = "{'ret_code':'999997','ret_msg':'网络连接超时，请检查网络设置！'}";
		try {
			httpPost.setEntity(new StringEntity(formParams.toString(), "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			
			// Decoded with the platform default charset; readLine drops line breaks, so the reply
			// is joined into one line.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					entity.getContent()));
			StringBuffer buffer = new StringBuffer();
			String line = reader.readLine();
			for (; line != null; line = reader.readLine()) {
				buffer.append(line);
			}
			data = buffer.toString();
		}  catch (ConnectTimeoutException e) {
			data = "{'ret_code':'999997','ret_msg':'网络连接超时，请检查网络设置！'}";
		}  catch (SocketTimeoutException e) {
			data = "{'ret_code':'999997','ret_msg':'网络连接超时，请检查网络设置！'}";
		} catch (Exception e) {
			data = "{'ret_code':'999996','ret_msg':'连接服务时发生未知错误，请稍后重试！'}";
		}
		if (orderInfo.debug) {
			Log.d("HttpRequest", "完成交易[" + old_transCode + "]返回报文:" + data);
		}

		// The fixed replies use single quotes, which the org.json parser accepts; a reply that is
		// not valid JSON is replaced by a fixed format-error reply.
		try {
			response = new JSONObject(data);
		} catch (JSONException e) {
			Log.e("HttpRequest", e.getMessage(), e);
			try {
				data = "{'ret_code':'999995','ret_msg':'返回数据格式错误'}";
				response = new JSONObject(data);
			} catch (JSONException e1) {
				Log.e("HttpRequest", e.getMessage(), e);
			}
		}
		return response;
	}
}
