package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's share request (short name): c the message, d the scene
 * (0 chat, 1 moments).
 */
public class i extends com.tencent.mm.sdk.d.a_2 {
	public WXMediaMessage c;
	public int d;
}
