/*
 * Wraps a JSON object in a new object whose only field, pay_load, holds the Base64 text of the
 * AES-encrypted JSON string.
 */
package com.zenbevio.secure.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报文加密：整个 JSON 文本用 AES/ECB/PKCS5Padding 加密（密钥为 key 的 MD5 摘要16字节），
 * Base64 后放在 pay_load 字段里。
 */
public final class JsonEncryptor {

	public static JSONObject encrypt(JSONObject json, String key) {
		JSONObject form = new JSONObject();
		try {
			// An MD5 digest is always 16 bytes, so this gives an AES-128 key whatever the length
			// of key; key must be non-null.
			byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
			byte[] data = cipher.doFinal(json.toString().getBytes("UTF-8"));
			form.put("pay_load", java.util.Base64.getEncoder().encodeToString(data));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		} catch (Exception e) {
			throw new IllegalStateException("encrypt failed", e);
		}
		return form;
	}
}
