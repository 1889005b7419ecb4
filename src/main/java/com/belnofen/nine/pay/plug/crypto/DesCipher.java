/*
 * Wraps one DES key in two Cipher objects created once in the constructor, one for each direction,
 * with string helpers on top. encrypt converts the message to bytes in the platform default
 * charset, encrypts them and returns lowercase hex. decrypt parses that hex back into bytes,
 * decrypts them and builds a String with the same default charset. Cipher.getInstance("DES") uses
 * the provider's default mode and padding, and Cipher objects keep state between calls, so one
 * instance should not be used from several threads at once.
 */
package com.belnofen.nine.pay.plug.crypto;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

class DesCipher {
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    public DesCipher(String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Key theKey = this.makeKey(key.getBytes());
        this.encryptCipher = Cipher.getInstance("DES");
        // Modes 1 and 2 are Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE.
        this.encryptCipher.init(1, theKey);
        this.decryptCipher = Cipher.getInstance("DES");
        this.decryptCipher.init(2, theKey);
    }

    private Key makeKey(byte[] keyBytes) {
        // DES takes exactly 8 key bytes: a 10-byte key loses its last two bytes, and a 3-byte key
        // is followed by five zero bytes.
        byte[] rightKey = new byte[8];

        for(int j = 0; j < keyBytes.length && j < rightKey.length; ++j) {
            rightKey[j] = keyBytes[j];
        }

        Key newKey = new SecretKeySpec(rightKey, "DES");
        return newKey;
    }

    public String encrypt(String msg) throws BadPaddingException, IllegalBlockSizeException {
        String ret = null;
        byte[] msgb = msg.getBytes();
        byte[] cipb = this.encryptBytes(msgb);
        ret = this.toHex(cipb);
        return ret;
    }

    public String toHex(byte[] barr) {
        StringBuffer buf = new StringBuffer(barr.length * 2);
        int i = 0;

        for(int len = barr.length; i < len; ++i) {
            int tmp;
            // Adds 256 once to bring a negative byte into 0..255; for example, (byte)-1 becomes
            // 255, which prints as "ff".
            for(tmp = barr[i]; tmp < 0; tmp += 256) {
                ;
            }

            // Pads each byte to two digits, so every byte becomes exactly two hex characters,
            // which fromHex relies on; for example, 10 prints as "0a".
            if (tmp < 16) {
                buf.append("0");
            }

            buf.append(Integer.toString(tmp, 16));
        }

        return buf.toString();
    }

    public byte[] fromHex(String hex_str) {
        byte[] barr = hex_str.getBytes();
        int len = barr.length;
        byte[] lar = new byte[len / 2];

        // Reads two characters per byte: an odd-length string throws an index exception on the
        // last pair, and a non-hex pair throws NumberFormatException. "ff" parses to 255 and is
        // stored as (byte)-1.
        for(int i = 0; i < len; i += 2) {
            String s = new String(barr, i, 2);
            lar[i / 2] = (byte)Integer.parseInt(s, 16);
        }

        return lar;
    }

    public byte[] encryptBytes(byte[] msg) throws BadPaddingException, IllegalBlockSizeException {
        return this.encryptCipher.doFinal(msg);
    }

    public String decrypt(String cipher) throws BadPaddingException, IllegalBlockSizeException {
        String ret = null;
        byte[] cbs = this.fromHex(cipher);
        byte[] bmsg = this.decryptBytes(cbs);
        // Uses the default charset, matching the getBytes call in encrypt, so results agree only
        // on the same platform charset.
        ret = new String(bmsg);
        return ret;
    }

    public byte[] decryptBytes(byte[] cipher) throws BadPaddingException, IllegalBlockSizeException {
        return this.decryptCipher.doFinal(cipher);
    }
}
