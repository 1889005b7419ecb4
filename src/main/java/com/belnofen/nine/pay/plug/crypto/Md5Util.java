/*
 * MD5 helpers that hash the GBK bytes of the text followed by the GBK bytes of a key, in that
 * order, and return the digest as 32 lowercase hex characters; md5 passes an empty key.
 */
package com.belnofen.nine.pay.plug.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String plainText) {
        return computeMd5(plainText, "");
    }

    /**
     * 计算带密钥的MD5
     * @param plainText 要计算的字符串
     * @param singKey 密钥
     * @return 十六进制字符串，出错时为null
     */
    public static String md5WithSalt(String plainText, String singKey) {
        return computeMd5(plainText, singKey);
    }

    private static String computeMd5(String plainText, String singKey) {
        try {
            MessageDigest ex = MessageDigest.getInstance("MD5");
            ex.update(plainText.getBytes("GBK"));
            byte[] secretKey = ex.digest(singKey.getBytes("GBK"));
            String md5Str = "";

            for(int i = 0; i < secretKey.length; ++i) {
                // ORing with -256 sets the upper 24 bits, so toHexString always gives 8 characters
                // and substring(6) keeps the last two; for example, byte 0x0a becomes ffffff0a and
                // then "0a".
                int tmp = secretKey[i] & 255 | -256;
                md5Str = md5Str + Integer.toHexString(tmp).substring(6);
            }
            return md5Str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returned after any caught exception, including a null plainText or singKey, whose
        // getBytes call throws NullPointerException.
        return null;
    }
}
