/*
 * Hashes text with a JDK MessageDigest and renders the digest as lowercase hex: 32 characters for
 * MD5, 64 for SHA-256.
 */
package com.taltalia.publico.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class QvEncrypt {
    /**
     * The password a device is logged in with for a given auth code: the lowercase hex MD5 of the
     * code. Null or empty gives "".
     */
    public static String EncodeDevicePassword(String authCode) {
        // Unlike sha256, an empty code gives "" rather than the hash of empty text.
        if (authCode == null || authCode.isEmpty()) return "";
        return hex(digest("MD5", authCode));
    }

    /** Lowercase hex SHA-256 of the text (UTF-8); null gives "". */
    public static String sha256(String text) {
        if (text == null) return "";
        return hex(digest("SHA-256", text));
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // MD5 and SHA-256 are algorithms every Java platform must provide, so this path is not
            // expected; it surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The high nibble goes first, and masking with 0xf drops the sign extension of
            // negative bytes, e.g. byte -1 (0xff) gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
