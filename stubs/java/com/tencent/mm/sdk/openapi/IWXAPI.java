package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's API handle under its long name. WeChat is taken as not installed.
 */
public interface IWXAPI {
	boolean sendReq(com.tencent.mm.sdk.d.a_2 request);
}
