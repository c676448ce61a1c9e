package com.tencent.mm.sdk.f;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the WeChat SDK's API factory: the handle it makes acts as if WeChat is not
 * installed (nothing is sent, every call answers false).
 */
public final class c_2 {

	public static a_2 a(Context context, String appId) {
		return a(context, appId, true);
	}

	public static a_2 a(Context context, String appId, boolean checkSignature) {
		return new NotInstalled();
	}

	static final class NotInstalled implements a_2, com.tencent.mm.sdk.openapi.IWXAPI {
		@Override
		public boolean a(String appId) {
			return false;
		}

		@Override
		public boolean a(Intent intent, b_2 handler) {
			return false;
		}

		@Override
		public boolean a(com.tencent.mm.sdk.d.a_2 request) {
			return false;
		}

		@Override
		public boolean sendReq(com.tencent.mm.sdk.d.a_2 request) {
			return false;
		}
	}
}
