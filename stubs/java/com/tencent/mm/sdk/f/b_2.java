package com.tencent.mm.sdk.f;

/**
 * Stand-in for the WeChat SDK's event handler: a(response) receives WeChat's answer.
 */
public interface b_2 {
	void a(com.tencent.mm.sdk.d.b_2 response);
}
