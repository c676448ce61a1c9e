package com.tencent.mm.sdk.f;

import android.content.Intent;

/**
 * Stand-in for the WeChat SDK's API handle (short name as the app calls it). WeChat is taken as
 * not installed: registering, sending and handling answer false, and no response comes back.
 */
public interface a_2 {

	/** Registers the app id. */
	boolean a(String appId);

	/** Hands an intent from WeChat to the handler. */
	boolean a(Intent intent, b_2 handler);

	/** Sends a request to WeChat. */
	boolean a(com.tencent.mm.sdk.d.a_2 request);
}
