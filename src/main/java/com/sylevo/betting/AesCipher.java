/*
 * Encrypts a byte array with AES under a caller-supplied raw key and returns the ciphertext bytes,
 * passing the JCE checked exceptions for bad keys or algorithms up to the caller.
 */
package com.sylevo.betting;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密算法实现.
 */
public final class AesCipher {

	public static byte[] encrypt(byte[] key, byte[] clear)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		// Only the algorithm is named, so the mode and padding come from the provider's default
		// for "AES".
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;
	}

}
