package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's media message: the shared object and its thumbnail.
 */
public class WXMediaMessage {
	public WXImageObject mediaObject;
	public byte[] thumbData;
}
