/*
 * Wraps RSA for the plugin, with public keys carried as Base64 text of their X.509 encoding.
 * parsePublicKey turns that text back into a key, and encrypt uses the key to encrypt a string and
 * return Base64 ciphertext. generateAndStoreKeys creates a fresh pair and saves both halves as
 * Base64 text through PrefUtils, so the stored public text can later be passed back to
 * parsePublicKey.
 */
package com.belnofen.nine.pay.plug.crypto;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.util.PrefUtils;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaCrypto {
    private static final String logTag = RsaCrypto.class.getName();

    public static String encrypt(String src, String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // With PKCS1 padding each call handles one block, so a 1024-bit key accepts at most 117
        // plaintext bytes; longer input makes doFinal throw IllegalBlockSizeException.
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        byte[] bytes = src.getBytes();
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, parsePublicKey(key));
        // Base64 flag 0 is DEFAULT, which breaks lines every 76 characters and adds a trailing
        // newline, so callers that put the result in a URL must encode it.
        return new String(Base64.encode(cipher.doFinal(bytes), 0));
    }

    public static String encodeKey(Key key) {
        return Base64Codec.encode(key.getEncoded());
    }

    /**
     * Expects Base64 of an X.509 public key, as encodeKey produces for a public key; text from a
     * private key gives InvalidKeySpecException.
     */
    public static PublicKey parsePublicKey(String pk) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] publicKeyBytes = Base64Codec.decode(pk);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyBytes);
        return KeyFactory.getInstance("RSA").generatePublic(spec);
    }

    public static void generateAndStoreKeys(Context context) {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            keyGen.initialize(1024);
            KeyPair keyPair = keyGen.generateKeyPair();
            String pubKey = encodeKey(keyPair.getPublic());
            String priKey = encodeKey(keyPair.getPrivate());
            PrefUtils.putString(context, ParamKeys.pluginPublicKeyKey, pubKey);
            PrefUtils.putString(context, ParamKeys.privateKeyKey, priKey);
            System.out.println("public:\n" + pubKey);
        } catch (Exception e) {
            Log.e(logTag, e.getMessage());
        }

    }

}
