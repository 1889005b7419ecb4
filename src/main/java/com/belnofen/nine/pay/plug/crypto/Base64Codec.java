/*
 * Standard-alphabet Base64 with '=' padding, built on two lookup tables that the static block
 * fills. encode turns each 3 bytes into 4 characters and pads a 1- or 2-byte tail. decode first
 * strips spaces, tabs and line breaks, then reverses the mapping. decode returns null instead of
 * throwing for a null string, a length that is not a multiple of four, a character outside the
 * alphabet, or padding whose unused bits are not zero. Both methods use only local variables and
 * the static tables, which are never written after class loading.
 */
package com.belnofen.nine.pay.plug.crypto;

public final class Base64Codec {

    public static String encode(byte[] raw) {
        // 输入为空
        if (raw == null) {
            return null;
        } else {
            int encodedLen = 0;
            // Counts in bits, 8 per byte, so remainder is 0, 8 or 16 and tells whether 0, 1 or 2
            // bytes follow the full 3-byte groups.
            int rawLen = raw.length * 8;
            if (rawLen == 0) {
                return "";
            } else {
                int remainder = rawLen % 24;
                encodedLen = rawLen / 24;
                // Output length is always a multiple of 4; for example 4 bytes is 32 bits, giving
                // one full group plus remainder 8, so 8 characters.
                char[] base64 = new char[(remainder == 0) ? (encodedLen * 4) : (4 * encodedLen + 4)];

                int rawIndex = 0;
                int encodedIndex = 0;
                for (int i = 0; i < encodedLen; i++) { // 遍历3bytes拆分成4组
                    byte b0 = raw[rawIndex++]; // 获取第1个byte 并使rawIndex = rawIndex + 1
                    byte b1 = raw[rawIndex++]; // 获取第2个byte 并使rawIndex = rawIndex + 1
                    byte b2 = raw[rawIndex++]; // 获取第3个byte 并使rawIndex = rawIndex + 1

                    byte l0 = (byte) (b1 & 15);  // 取第2个字节的低4位
                    byte l1 = (byte) (b0 & 3);   // 取第1个字节的低2位

                    // b0 b1 b2 分别为原8位里的第1组 第2组 第3组byte
                    byte c0 = ((b0 & -128) == 0) ? (byte) (b0 >> 2) : (byte) ((b0 >> 2) ^ 192); // 获取第1个byte的高6位
                    // c0, c1 and c2 undo sign extension: Java's >> copies the top bit, so when it
                    // is set the XOR clears the 2, 4 or 6 copied bits. For example, b0 =
                    // (byte)0x89 gives b0>>2 = 0xE2, and XOR 192 gives 0x22 = 34, the top six bits
                    // of 10001001.
                    byte c1 = ((b1 & -128) == 0) ? (byte) (b1 >> 4) : (byte) ((b1 >> 4) ^ 240); // 获取第2个byte的高4位
                    byte c2 = ((b2 & -128) == 0) ? (byte) (b2 >> 6) : (byte) ((b2 >> 6) ^ 252); // 获取第3个byte的高两位

                    // Each index combines at most 6 bits (0..63), so the ENCODE_TABLE lookups stay
                    // in range.
                    base64[encodedIndex++] = ENCODE_TABLE[c0]; // 第1个byte的高6位映射为第1个字符
                    base64[encodedIndex++] = ENCODE_TABLE[(c1 | (l1 << 4))]; // 第1个byte的低2位左移4位 与第2个byte的高4位相或 映射为第2个字符
                    base64[encodedIndex++] = ENCODE_TABLE[(c2 | (l0 << 2))]; // 第2个byte的低4位左移2位 与第3个byte的高2位相或 映射为第3个字符
                    base64[encodedIndex++] = ENCODE_TABLE[(b2 & 63)];  //第4组就是当前byte直接取低6位映射后的base64
                    // base64encode是以每三个byte为一组 每组生成4个base64字符
                    // 例三组原8位byte为: 8位byte10001001，8位byte10101000，8位byte10011001
                    // 则base64encode后为:100010，011010，100010，011001
                }
                byte d0, d1, d2, d3;
                // 剩下的还未被编码的字节
                if (remainder == 8) {
                    // One byte left: its top six bits make one character and its low two bits,
                    // shifted up, make the next, followed by two '='. For example, 0x4D gives 'T'
                    // (19) and 'Q' (16), so the result is "TQ==".
                    d0 = raw[rawIndex];
                    d1 = (byte) (d0 & 3);
                    d2 = ((d0 & -128) == 0) ? (byte) (d0 >> 2)
                            : (byte) ((d0 >> 2) ^ 192);

                    base64[encodedIndex++] = ENCODE_TABLE[d2];
                    base64[encodedIndex++] = ENCODE_TABLE[(d1 << 4)];
                    base64[encodedIndex++] = '=';
                    base64[encodedIndex++] = '=';
                } else if (remainder == 16) {
                    // Two bytes left: 16 bits give three characters, the last holding d1's low
                    // four bits shifted up, then one '='. For example, 0x4D 0x61 gives 19, 22 and
                    // 4, so the result is "TWE=".
                    d0 = raw[rawIndex];
                    d1 = raw[(rawIndex + 1)];
                    d2 = (byte) (d1 & 15);
                    d3 = (byte) (d0 & 3);
                    byte c1 = ((d0 & -128) == 0) ? (byte) (d0 >> 2)
                            : (byte) ((d0 >> 2) ^ 192);
                    byte c2 = ((d1 & -128) == 0) ? (byte) (d1 >> 4)
                            : (byte) ((d1 >> 4) ^ 240);

                    base64[encodedIndex++] = ENCODE_TABLE[c1];
                    base64[encodedIndex++] = ENCODE_TABLE[(c2 | (d3 << 4))];
                    base64[encodedIndex++] = ENCODE_TABLE[(d2 << 2)];
                    base64[encodedIndex++] = '=';
                }
                return new String(base64);
            }
        }
    }


    public static byte[] decode(String s) {
        if (s == null) {
            return null;
        }
        char[] base64 = s.toCharArray();
        // Compacts the array in place; only the first len characters are meaningful afterwards,
        // and the indexes below never pass len.
        int len = removeWhitespace(base64);
        if (len % 4 != 0) {
            return null;// 不是4个字节的整数倍
        }
        if (len == 0) {
            return new byte[0];
        }
        int numberQuadruple = (len / 4); // 每4个字符为一组
        // Sized for full groups; the padded cases below copy into a shorter array.
        byte[] raw = new byte[numberQuadruple * 3];
        int encodedIndex = 0;
        int rawIndex = 0;
        // Every quadruple except the last is decoded here and may not contain '='; the last one is
        // handled separately because it may carry padding.
        for (int i = 0; i < numberQuadruple - 1; i++) {
            char b0, b1, b2, b3;
            // 判断获取的4字节是否合法
            if (!isBase64Char(b0 = base64[encodedIndex++]))
                return null;
            if (!isBase64Char(b1 = base64[encodedIndex++]))
                return null;
            if (!isBase64Char(b2 = base64[encodedIndex++]))
                return null;
            if (!isBase64Char(b3 = base64[encodedIndex++]))
                return null;
            // b0 b1 b2 b3 为base64字符
            // c0 c1 c2 c3 分别为其对应的6位值 拼接后形成3个8位byte
            byte c0 = (byte) DECODE_TABLE[b0];
            byte c1 = (byte) DECODE_TABLE[b1];
            byte c2 = (byte) DECODE_TABLE[b2];
            byte c3 = (byte) DECODE_TABLE[b3];

            // Example: "TWFu" maps to 19, 22, 5, 46, and these three lines produce 0x4D, 0x61,
            // 0x6E.
            raw[rawIndex++] = (byte) (c0 << 2 | c1 >> 4);  //c1右移4位减少成2位的有效位 然后移位相或 左移2位转为首位 变成byte第1位
            // & binds tighter than |, so this is c1<<4 | ((c2>>2)&15); the byte cast drops c1's
            // bits above eight.
            raw[rawIndex++] = (byte) (c1 << 4 | c2 >> 2 & 15);
            raw[rawIndex++] = (byte) (c2 << 6 | c3);
        }
        // 解码最后一组4个字符
        char d0 = base64[encodedIndex++];
        char d1 = base64[encodedIndex++];
        if (isBase64Char(d0) && isBase64Char(d1)) {
            byte l0, l1, l2, l3;
            l0 = DECODE_TABLE[d0];
            l1 = DECODE_TABLE[d1];

            char d2 = base64[encodedIndex++];
            char d3 = base64[encodedIndex++];
            if (isBase64Char(d2) && isBase64Char(d3)) { // 完整
                l2 = DECODE_TABLE[d2];
                l3 = DECODE_TABLE[d3];
                raw[rawIndex++] = (byte) (l0 << 2 | l1 >> 4); // 两个有效 6bit
                raw[rawIndex++] = (byte) (l1 << 4 | l2 >> 2 & 15); // 四个有效 4 bit
                raw[rawIndex++] = (byte) (l2 << 6 | l3); // 六个有效 2 bit
                return raw;
            } else if (isPadding(d2) && isPadding(d3)) { // 只需解码1字节
                // With "xx==" only 8 bits are real, so the second character's low four bits must
                // be zero; "TQ==" passes (Q is 16) while "TR==" is rejected (R is 17).
                if ((l1 & 15) != 0) {
                    return null;
                }
                // Shrinks the output to the full groups plus one byte; rawIndex already points
                // just past the copied part.
                byte[] tmp = new byte[(numberQuadruple - 1) * 3 + 1];
                System.arraycopy(raw, 0, tmp, 0, (numberQuadruple - 1) * 3);
                tmp[rawIndex] = (byte) (l0 << 2 | l1 >> 4); // 两个有效 6bit
                return tmp;
            } else if (!isPadding(d2) && isPadding(d3)) {   // 解码两字节
                // With "xxx=" the third character's low two bits must be zero; "TWE=" passes (E is
                // 4) and yields 0x4D 0x61.
                byte[] dd2 = new byte[(numberQuadruple - 1) * 3 + 2];
                System.arraycopy(raw, 0, dd2, 0, (numberQuadruple - 1) * 3);
                l2 = DECODE_TABLE[d2];
                if ((l2 & 3) != 0) {
                    return null;
                }
                dd2[rawIndex++] = (byte) (l0 << 2 | l1 >> 4); // 两个有效 6bit
                dd2[rawIndex++] = (byte) (l1 << 4 | l2 >> 2 & 15); // 四个有效 4 bit
                return dd2;
            }
        }
        // Reached when the last group's first two characters are not in the alphabet, or when its
        // last two are neither both valid, both '=', nor valid followed by '='.
        return null;
    }

    // 去除字符数组中的空白字符 返回剩余字符数
    private static int removeWhitespace(char[] chars) {
        if (chars == null) {
            return 0;
        }
        int newSize = 0;
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(chars[i])) {
                chars[newSize++] = chars[i];
            }
        }
        return newSize;
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isBase64Char(char c) {
        // The c < 128 test keeps the table index in range; every other character, '=' included,
        // maps to -1 and is rejected.
        return c < 128 && DECODE_TABLE[c] != -1;
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }

    // base64 索引和字符映射表
    private static final char[] ENCODE_TABLE = new char[64];
    private static final byte[] DECODE_TABLE = new byte[128];
    static {
        // 共128位,其中大写英文为0-25 小写为26-51这个位置
        for (int i = 0; i < DECODE_TABLE.length; i++) {
            // Every entry starts at -1, so isBase64Char rejects any character the loops below do
            // not set.
            DECODE_TABLE[i] = -1;
        }
        // 大写字母和对应索引
        for (int i ='Z'; i >='A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        // 小写字母和对应索引
        for (int i ='z'; i >='a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        // 数字和对应索引
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        // '+'和对应索引
        DECODE_TABLE['+'] = 62;
        // '/'和对应索引
        DECODE_TABLE['/'] = 63;

        // 构建对应索引和base64字符
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
}
