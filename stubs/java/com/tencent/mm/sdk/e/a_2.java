package com.tencent.mm.sdk.e;

/**
 * Stand-in for the WeChat SDK's pay request: c app id, d partner id, e prepay id, f package,
 * g time stamp, h nonce, i sign. With no WeChat installed nothing is paid.
 */
public class a_2 extends com.tencent.mm.sdk.d.a_2 {
	public String c;
	public String d;
	public String e;
	public String f;
	public String g;
	public String h;
	public String i;
}
