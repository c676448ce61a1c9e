/*
 * Makes a signature by AES-encrypting the text's bytes under a key fixed in the constructor and
 * writing the ciphertext as uppercase hexadecimal, as the Signer implementation.
 */
package com.sylevo.betting;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesHexSigner implements Signer {
    private byte[] key = null;
    private String signKey = "";
    private String channel = "";
    private String appName = "";

    public AesHexSigner(final String appName) {
        this.appName = appName;
        // The key must be 16, 24 or 32 bytes long, or cipher.init in sign throws
        // InvalidKeyException.
        key = "YOUR_AES_KEY_16B".getBytes();
        signKey = "YOUR_SIGN_KEY";
    }

    private static String toHex(byte[] buffer) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            // Masking with 0xFF maps a negative byte into 0–255, so byte -1 becomes "ff"; a byte
            // of 10 gives "a", which the next step pads to "0A".
            String hex = Integer.toHexString(0xFF & buffer[i]);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    @Override
    public final String sign(final String s) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        final Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        // getBytes uses the platform default charset, so the same text can give different
        // ciphertext where that default differs.
        final byte[] encrypted = cipher.doFinal(s.getBytes());
        return toHex(encrypted);
    }
}
