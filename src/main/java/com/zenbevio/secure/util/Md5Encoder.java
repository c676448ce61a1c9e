/*
 * Returns the MD5 digest of a byte array as 32 uppercase hex characters.
 */
package com.zenbevio.secure.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，输出大写十六进制。
 */
public class Md5Encoder {

	public String encode(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns each byte into a value from 0 to 255, so every byte prints as
				// exactly two digits.
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
