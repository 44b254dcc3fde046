// Stand-in for the native crypto helpers of the player library (com.taltalia.qvplayer.jni.util.QvJniUntil):
// the security code and the VSU AES-256 are done in Java with javax.crypto.
package com.taltalia.qvplayer.jni.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class QvJniUntil {
    private static final int DEFAULT_CODE_LENGTH = 8;
    private static final SecureRandom RANDOM = new SecureRandom();

    private QvJniUntil() {
    }

    public static String MakeSecurityCode(int type, String adminPwd, String rand) {
        return MakeSecurityCode(type, adminPwd, rand, DEFAULT_CODE_LENGTH);
    }

    /**
     * A decimal code of length digits: HMAC-SHA256 keyed by the SHA-256 of adminPwd over "type:rand".
     */
    public static String MakeSecurityCode(int type, String adminPwd, String rand, int length) {
        int digits = length > 0 ? length : DEFAULT_CODE_LENGTH;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sha256(nonNull(adminPwd)), "HmacSHA256"));
            byte[] digest = mac.doFinal(bytes(type + ":" + nonNull(rand)));
            String code = new BigInteger(1, digest).mod(BigInteger.TEN.pow(digits)).toString();
            StringBuilder sb = new StringBuilder();
            for (int i = code.length(); i < digits; i++) sb.append('0');
            return sb.append(code).toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES-256-CBC with the SHA-256 of key and a random IV; Base64 of IV followed by ciphertext.
     */
    public static String sslAes256EncryptForVSU(String key, String plainText) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sha256(nonNull(key)), "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(bytes(nonNull(plainText)));
            byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encrypts randNum under passNum, the same way as sslAes256EncryptForVSU.
     */
    public static String sslAes256EncryptForAuthVSU(String randNum, String passNum) {
        return sslAes256EncryptForVSU(passNum, randNum);
    }

    /**
     * Reverses sslAes256EncryptForVSU. Key id 0 uses szKey itself; another id uses "id:szKey".
     * Returns null when input is not such a ciphertext or the key does not fit.
     */
    public static String sslAes256DecryptForVSU(String input, int nKeyId, String szKey) {
        String key = nKeyId <= 0 ? nonNull(szKey) : nKeyId + ":" + nonNull(szKey);
        try {
            byte[] data = Base64.getDecoder().decode(nonNull(input));
            if (data.length <= 16) return null;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sha256(key), "AES"),
                    new IvParameterSpec(Arrays.copyOf(data, 16)));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] sha256(String text) throws GeneralSecurityException {
        return MessageDigest.getInstance("SHA-256").digest(bytes(text));
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
