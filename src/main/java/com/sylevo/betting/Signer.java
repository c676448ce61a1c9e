/*
 * Turns a text into a signature string; AesHexSigner supplies one built on AES and hex output.
 */
package com.sylevo.betting;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface Signer {
    /**
     * The checked exceptions are those of the JCE cipher calls.
     */
    String sign(String text) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
