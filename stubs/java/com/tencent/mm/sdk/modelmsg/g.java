package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's auth response (short name): e code, g url.
 */
public class g extends com.tencent.mm.sdk.d.b_2 {
	public String e;
	public String g;
}
