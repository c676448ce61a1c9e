/*
 * Adds no behaviour to BankListTask. start shows the same bound-card picker, and payment and
 * polling follow that class.
 */
package com.zenbevio.secure.dialog;

import android.app.Activity;

import com.zenbevio.secure.model.PayContext;

/**
 * 认证支付（payType "2"/"5"）：与绑卡列表同样选已绑定卡支付，认证在服务端完成。
 */
public class AuthTask extends BankListTask {

	public AuthTask(Activity activity, PayContext session) {
		super(activity, session);
	}
}
