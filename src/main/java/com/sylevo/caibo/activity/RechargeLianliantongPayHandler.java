/*
 * Main-thread handler that turns a payment result string into a dialog. For what 1 it parses
 * msg.obj as JSON, checks ret_code, then result_pay, and shows one of three AlarmDialog2 variants:
 * a success dialog whose callback finishes the activity, a status dialog with a no-op callback, or
 * a failure dialog. Other message codes go straight to the base handler.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.caibo.llytutil.BaseHelper;
import com.sylevo.caibo.llytutil.ResultChecker;
import com.zentarex.control.AlarmDialog2;

import org.json.JSONObject;

/**
 * 支付处理接口
 *
 */
final class RechargeLianliantongPayHandler extends Handler {

	final Recharge_lianliantong activity;

	RechargeLianliantongPayHandler(Recharge_lianliantong recharge_lianliantong) {
		this.activity = recharge_lianliantong;
	}

	@Override
	public void handleMessage(Message msg) {
		// The cast runs before the what check, so msg.obj must be a String or null for every
		// message sent here.
		String tradeStatusMsg = (String) msg.obj;
		switch (msg.what) {
		case 1:
			JSONObject JsonResult = BaseHelper.string2JSON(tradeStatusMsg);
			String retCode = JsonResult.optString("ret_code");
			String retMsg = JsonResult.optString("ret_msg");

			// 判断交易状态是否成功
			if ("0000".equals(retCode) || "2008".equals(retCode)) {
				// 验签处理（结果未使用）
				ResultChecker resultChecker = new ResultChecker(tradeStatusMsg);
				resultChecker.checkSign();
				String result_pay = JsonResult.optString("result_pay");
				// Compared case-insensitively, and PROCESSING is handled the same as SUCCESS, so
				// both show the success dialog.
				if ("SUCCESS".equalsIgnoreCase(result_pay) || "PROCESSING".equalsIgnoreCase(result_pay)) {
					// Type 1 dialog labelled close and finish; its callback sets RESULT_OK and
					// finishes on style 0.
					AlarmDialog2 dialog = new AlarmDialog2(this.activity.context, 1, new RechargeLianliantongSuccessCallback(this), "充值提醒", "支付成功");
					dialog.setCancelText("关闭");
					dialog.setOkText("完成");
					dialog.show();
				} else {
					new AlarmDialog2(this.activity.context, 2, new RechargeLianliantongNoopCallback(this), "充值提醒", retMsg + "，交易状态码:" + retCode).show();
				}
			} else {
				// A ret_code outside 0000 and 2008 lands here; e.g. ret_code 1001 with ret_msg X
				// shows 'X，交易状态码:1001'.
				new AlarmDialog2(this.activity.context, 2, new RechargeLianliantongRetryCallback(this), "充值提醒", retMsg + "，交易状态码:" + retCode).show();
			}
		}
		// Reached for every message, including what values other than 1.
		super.handleMessage(msg);
	}
}
