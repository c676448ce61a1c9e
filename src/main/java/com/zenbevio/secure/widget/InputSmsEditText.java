/*
 * EditText whose hint says where the SMS code was sent; showSmsInfo inserts cardNo and amount as
 * given, with no masking or formatting.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 短信验证码输入框，发送验证码后在提示里写明卡号和金额。
 */
public class InputSmsEditText extends EditText {

	public InputSmsEditText(Context context) {
		super(context);
	}

	public InputSmsEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showSmsInfo(String cardNo, String amount) {
		setHint("验证码已发送（卡号 " + cardNo + "，金额 " + amount + " 元）");
	}
}
