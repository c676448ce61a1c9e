/*
 * Turns a payment result message into a toast. For what == 1, the message's string is parsed into
 * a PayResult, and its status code picks the status text that the activity shows as a long toast.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.app.alipay.PayResult;
import com.zentarex.util.text.StringUtils;

final class AlipayResultHandler extends Handler
{
	final AlipayActivity activity;
	
	AlipayResultHandler(final AlipayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		// PayResult is built before the switch, so msg.obj is cast to String for any what value.
		PayResult payResult = new PayResult((String) msg.obj);
		switch (msg.what)
		{
		case 1:
			// 解析结果
			String resultStatus = payResult.getResultStatus();
			// An empty status shows no toast at all.
			if (!StringUtils.isEmpty(resultStatus))
			{
				String result = "";
				// 判断resultStatus 为9000则代表支付成功
				if (resultStatus.equals("9000"))
				{
					result = "订单支付成功";
				}
				else if (resultStatus.equals("8000"))
				{
					result = "正在处理中";
				}
				else if (resultStatus.equals("4000"))
				{
					result = "订单支付失败";
				}
				else if (resultStatus.equals("6001"))
				{
					result = "用户中途取消";
				}
				else if (resultStatus.equals("6002"))
				{
					result = "网络连接出错";
				}
				// A non-empty code outside the five listed, such as "5000", arrives here with
				// result still "", so the toast text is empty.
				activity.showLongToast(result);
			}
			break;
		}
	}
};
