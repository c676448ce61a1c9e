/*
 * Handles the order request made by Plugin. Success stores the returned PayInfo in the pay
 * session, caches the session's copy on the plugin and opens the next page. Failure reports a
 * fixed result to the session: one for code 600103, another for any other code.
 */
package com.zenbevio.secure.activity;

import android.content.Context;

import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.AbstractPayCallback;

import org.json.JSONObject;

final class PluginPayCallback extends AbstractPayCallback
{

	PluginPayCallback(Plugin plugin1, Context context, OrderInfo orderinfo, int i)
	{
		super(context, orderinfo, i);
        plugin = plugin1;
	}

	@Override
	public final void onFailure(JSONObject jsonobject, String code, String message)
	{
		if (code.equals("600103"))
            plugin.paySession.setResult(new PayResult("{'ret_code':'1001','ret_msg':'\u5546\u6237\u8BF7\u6C42\u7B7E\u540D\u9519\u8BEF'}"));
		else
            plugin.paySession.setResult(new PayResult("{'ret_code':'9999','ret_msg':'\u4EA4\u6613\u5F02\u5E38\uFF0C\u8BF7\u8054\u7CFB\u5BA2\u670D'}"));
	}

	@Override
	public final void onSuccess(PayInfo payinfo)
	{
		super.onSuccess(payinfo);
		plugin.paySession.setPayInfo(payinfo);
		// Read back from the session, so plugin.payInfo matches what the session holds.
		plugin.payInfo = plugin.paySession.getPayInfo();
		plugin.startNextPage();
	}

	final Plugin plugin;
}
