/*
 * Holds one AES key in a static field, which either initAes overload sets, and uses it for encrypt
 * and decrypt. Both of those throw IllegalStateException until an initAes has run, which isIsInit
 * reports. The no-argument overload makes a 16-byte key on first use and reuses the stored copy
 * afterwards; the other takes the app's bytes. A later init replaces the key, so text encrypted
 * under the old key no longer decrypts.
 */
package com.taltalia.qvweb.publico.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltalia.publico.common.SDKVariates;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES (CBC, PKCS5 padding, random IV) for data the SDK keeps on the phone. */
public class EncryptUtil {
    /**
     * Declared volatile because the init methods set it under the class lock while encrypt and
     * decrypt read it without taking the lock.
     */
    private static volatile SecretKeySpec key;

    public static boolean isIsInit() {
        return key != null;
    }

    /** Initialises with a random key made once and kept in the app's preferences. */
    public static synchronized void initAes() {
        SharedPreferences sp = SDKVariates.applicationContext.getSharedPreferences("qv_encrypt", Context.MODE_PRIVATE);
        String stored = sp.getString("aes_key", null);
        byte[] raw;
        // Only on the first run: the key is stored Base64-encoded and read back on later starts,
        // so text encrypted in an earlier run still decrypts.
        if (stored == null) {
            raw = new byte[16];
            new SecureRandom().nextBytes(raw);
            sp.edit().putString("aes_key", Base64.getEncoder().encodeToString(raw)).apply();
        } else {
            raw = Base64.getDecoder().decode(stored);
        }
        key = new SecretKeySpec(raw, "AES");
    }

    /** Initialises with the app's key; keys not 16, 24 or 32 bytes long are hashed to 16 bytes. */
    public static synchronized void initAes(byte[] aesKey) {
        byte[] raw = aesKey;
        // AES accepts only 16, 24 or 32 byte keys. A 10-byte key, for example, is hashed with
        // SHA-256 and its first 16 bytes are kept, giving AES-128. A key that already has a valid
        // length is used as given.
        if (raw.length != 16 && raw.length != 24 && raw.length != 32) {
            try {
                raw = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(aesKey), 16);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        key = new SecretKeySpec(raw, "AES");
    }

    /** Base64 of IV followed by the cipher text. */
    public static String encrypt(String plain) {
        try {
            // A fresh IV on each call makes the same plain text encrypt differently every time.
            // The IV is stored in front of the cipher text so decrypt can get it back.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, requireKey(), new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Example: 5 bytes of text pad to one 16-byte block, so out is 32 bytes (IV then
            // block) and 44 Base64 characters.
            byte[] out = Arrays.copyOf(iv, iv.length + data.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String encrypted) {
        try {
            byte[] in = Base64.getDecoder().decode(encrypted);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Reads the IV from the first 16 bytes that encrypt wrote and treats the rest as
            // cipher text. Input shorter than 16 bytes throws. A wrong key most often fails the
            // padding check, which becomes IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, requireKey(), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec requireKey() {
        // Reads the volatile field once so the null check and the cipher use the same key.
        SecretKeySpec k = key;
        if (k == null) throw new IllegalStateException("encrypt util is not initialized");
        return k;
    }
}
