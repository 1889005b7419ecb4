/*
 * Produces an RSA signature over a text string using a Base64-encoded PKCS#8 private key, and
 * returns the signature Base64-encoded, or null when any step throws.
 */
package com.pelverio.hutao.utiils.android.platform.pay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 私钥签名
 */
public class RsaSigner {

    public static String sign(String content, String privateKey) {
        try {
            // The key string is Base64-decoded to PKCS#8 bytes before the RSA key factory builds
            // the private key from them.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64Utils.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            java.security.Signature signature = java.security.Signature
                    .getInstance("");

            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));

            byte[] signed = signature.sign();

            return Base64Utils.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
