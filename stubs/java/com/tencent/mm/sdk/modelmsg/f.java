package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's auth request (short name): c scope, d state.
 */
public class f extends com.tencent.mm.sdk.d.a_2 {
	public String c;
	public String d;
}
