package com.tencent.mm.sdk.d;

/**
 * Stand-in for the WeChat SDK's base request (short name as the app calls it). a: transaction.
 */
public abstract class a_2 {
	public String a;
}
