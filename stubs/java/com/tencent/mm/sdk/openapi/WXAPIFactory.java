package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's API factory under its long name: the same not-installed handle as
 * com.tencent.mm.sdk.f.c_2.
 */
public final class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return (IWXAPI) com.tencent.mm.sdk.f.c_2.a(context, appId, checkSignature);
	}
}
