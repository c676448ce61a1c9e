/*
 * Verifies the sign on the payment answer. checkSign parses the stored text, sets the sign aside,
 * re-sorts the other non-empty fields, joins them as key=value pairs and appends the merchant key
 * part. It then compares the MD5 hex of that string with the received sign. The result is one of
 * three codes, so callers can tell a missing sign from a wrong one.
 */
package com.sylevo.caibo.llytutil;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Checks the sign of the payer's JSON answer: MD5 over the other non-empty fields in key order
 * (key=value joined by "&") followed by "&key=" and the merchant key.
 */
public class ResultChecker {
	/**
	 * Returned when the answer has no sign at all, or when it is not JSON, since it then parses to
	 * an empty object.
	 */
	public static final int RESULT_INVALID_PARAM = 0;
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	/**
	 * Returned only when the computed digest matches the received sign, ignoring case.
	 */
	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	/** The merchant's MD5 key; it is not in the sources. */
	static final String MD5_KEY = "";

	String content;

	public ResultChecker(String content) {
		this.content = content;
	}

	public int checkSign() {
		// string2JSON never throws, so bad text ends in RESULT_INVALID_PARAM rather than an
		// exception.
		JSONObject json = BaseHelper.string2JSON(content);
		String sign = json.optString("sign");
		if (sign.length() == 0)
			return RESULT_INVALID_PARAM;
		TreeMap<String, String> fields = new TreeMap<String, String>();
		// JSON key order is not defined, so the fields go into a TreeMap to get the same key order
		// as BaseHelper.sortParam.
		for (Iterator<String> it = json.keys(); it.hasNext();) {
			String key = it.next();
			String value = json.optString(key);
			if (!key.equals("sign") && value.length() > 0)
				fields.put(key, value);
		}
		StringBuilder sb = new StringBuilder();
		for (String key : fields.keySet()) {
			if (sb.length() > 0)
				sb.append("&");
			sb.append(key).append("=").append(fields.get(key));
		}
		// With no fields other than sign, the string begins directly with "&key=".
		sb.append("&key=").append(MD5_KEY);
		try {
			// The digest is taken over the UTF-8 bytes, so any non-ASCII field changes the hash
			// exactly as the server's UTF-8 bytes would.
			byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString().equalsIgnoreCase(sign) ? RESULT_CHECK_SIGN_SUCCEED : RESULT_CHECK_SIGN_FAILED;
		} catch (Exception e) {
			// A digest or encoding failure is reported as a failed check, never as success.
			return RESULT_CHECK_SIGN_FAILED;
		}
	}
}
