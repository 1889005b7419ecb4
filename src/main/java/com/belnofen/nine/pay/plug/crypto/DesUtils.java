/*
 * Static DES helpers that build a fresh DesCipher with the given key on every call. encrypt
 * catches any failure, prints the stack trace and returns an empty string. decrypt instead passes
 * exceptions on to the caller, and returns null or empty input unchanged without building a
 * cipher.
 */
package com.belnofen.nine.pay.plug.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 *DES加密解密
 */
public class DesUtils {

    public static String encrypt(String value, String key) {
        try {
            DesCipher cipher = new DesCipher(key);
            return cipher.encrypt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(String value, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (null != value && !"".equals(value)) {
            String result = "";
            DesCipher cipher = new DesCipher(key);
            result = cipher.decrypt(value);
            return result;
        } else {
            return value;
        }
    }
}
