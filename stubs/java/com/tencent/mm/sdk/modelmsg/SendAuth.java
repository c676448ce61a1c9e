package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's login (auth) messages under their long names.
 */
public final class SendAuth {

	public static class Req extends com.tencent.mm.sdk.d.a_2 {
		public String scope;
		public String state;
	}
}
