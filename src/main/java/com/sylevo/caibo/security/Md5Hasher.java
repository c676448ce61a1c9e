/*
 * Returns the MD5 of the text's GBK bytes as 32 lower-case hex digits. Any exception, a null text
 * included, gives "". ASCII text hashes the same as it would in UTF-8, but Chinese characters take
 * two bytes in GBK, so their hash differs from a UTF-8 one.
 */
package com.sylevo.caibo.security;

import java.security.MessageDigest;

/** MD5 as lower-case hex, over the text's GBK bytes (the Baidu wallet's sign). */
public final class Md5Hasher {
	public static String md5Gbk(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("GBK"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
