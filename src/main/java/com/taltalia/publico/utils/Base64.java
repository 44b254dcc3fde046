/*
 * Wraps java.util.Base64: it encodes with the basic encoder and decodes more loosely.
 */
package com.taltalia.publico.utils;

import java.nio.charset.StandardCharsets;

/** Standard Base64 (RFC 4648, padded, no line breaks). */
public class Base64 {
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /** Also accepts the URL-safe alphabet and surrounding whitespace. */
    public static byte[] decode(String text) {
        // Maps '-' and '_' back to '+' and '/', so URL-safe text decodes too; text must not be
        // null.
        String s = text.trim().replace('-', '+').replace('_', '/');
        // The MIME decoder skips characters outside the alphabet, such as line breaks inside the
        // text.
        return java.util.Base64.getMimeDecoder().decode(s.getBytes(StandardCharsets.US_ASCII));
    }
}
