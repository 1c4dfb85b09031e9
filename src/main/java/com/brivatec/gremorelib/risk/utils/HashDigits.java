/*
 * Derives short identifiers from input strings by stripping dashes and whitespace, hashing with
 * SHA-256, turning the digest into Base62-style characters and keeping the first 16 in lower case.
 * generateUnique16CharString wraps hashAndEncode and checks each result against every value it has
 * handed out before. It keeps those values in a static map that lives for the whole process and is
 * never cleared. base62Encode is only reached through hashAndEncode.
 */
package com.brivatec.gremorelib.risk.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class HashDigits {


    /**
     * Maps each input that was actually hashed (after any nanoTime suffixes) to the identifier
     * returned for it. It is a plain HashMap, so concurrent callers are not coordinated.
     */
    private static HashMap<String, String> uniqueStringsMap = new HashMap<>();

    public static String generateUnique16CharString(String input) throws NoSuchAlgorithmException {
        String random = hashAndEncode(input);
        // containsValue scans every stored identifier, so each check grows linearly with the
        // number issued. For example, two calls with an empty input both start from "unkown". The
        // second call finds it already stored, appends nanoTime to get a non-empty input, and
        // hashes that instead.
        while (uniqueStringsMap.containsValue(random)) {
            // 如果生成的字符串已经存在，则重新生成一个新的字符串
            input = input + System.nanoTime();
            random = hashAndEncode(input);
        }
        // 将生成的字符串添加到集合中，并返回该字符串
        uniqueStringsMap.put(input, random);
        return random;
    }

    /**
     * 对输入字符串进行转换得到16位小写字母和数字组成的字符串
     */
    public static String hashAndEncode(String input) {

        // Null or empty input skips hashing and returns the fixed text "unkown", which is not 16
        // characters long.
        if (TextUtils.isEmpty(input)) {
            return "unkown";
        }

        // 1. 去掉所有的 -
        String noDash = input.replace("-", "");
        // Stripping happens before hashing, so "ab-cd" and " abcd " hash to the same value.
        noDash = noDash.trim();

        String result = noDash;

        try {
            // 2. 使用 SHA-256 哈希算法计算哈希值，并将其转换为二进制数组
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that encoding. If SHA-256 is unavailable, the catch leaves result as the stripped
            // input rather than a hash.
            byte[] hashBytes = digest.digest(noDash.getBytes());

            // 3. 使用 Base62 编码算法将二进制数据转换为可打印字符
            String encoded = base62Encode(hashBytes);
            int length = 16;
            // A 32-byte digest gives 256 bits, which is 42 full 6-bit groups plus 4 leftover bits,
            // so 43 characters. Taking 16 never runs past the end. Lower-casing merges upper- and
            // lower-case letters, so the output alphabet is digits plus a-z.
            result = encoded.substring(0, length).toLowerCase();


        } catch (NoSuchAlgorithmException e) {

        }

        return result;
    }

    // Base62 编码字符集
    private static final char[] BASE62 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

    /**
     * Base62 编码算法
     */
    private static String base62Encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int carry = 0;
        int bits = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Bytes are pushed into carry eight bits at a time. The inner loop then emits every
            // complete 6-bit group from the top of the pending bits.
            carry = (carry << 8) | (bytes[i] & 0xFF);
            bits += 8;
            while (bits >= 6) {
                bits -= 6;
                int index = (carry >> bits) & 0x3F;
                // A 6-bit value can be 0 to 63, but the table has 62 entries, so 62 and 63 wrap to
                // "0" and "1".
                if (index >= 62) index %= 62; // 取余保证在范围内
                sb.append(BASE62[index]);
            }
        }
        // Leftover bits (4 for a 32-byte digest) are padded with zeros on the right to form one
        // last 6-bit group.
        if (bits > 0) {
            int index = (carry << (6 - bits)) & 0x3F;
            if (index >= 62) index %= 62;
            sb.append(BASE62[index]);
        }
        return sb.toString();
    }
}
