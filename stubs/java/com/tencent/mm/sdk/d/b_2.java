package com.tencent.mm.sdk.d;

/**
 * Stand-in for the WeChat SDK's base response (short name as the app calls it). a: error code
 * (0 done, -2 cancelled, -4 denied).
 */
public abstract class b_2 {
	public int a;
}
