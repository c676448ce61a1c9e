package com.sylevo.caibo.security;

/** Keys of the Baidu wallet recharge. */
public final class ApiConfig {
	/** The merchant's signing key; it is not in the sources. */
	public static String partnerKey = "";
}
