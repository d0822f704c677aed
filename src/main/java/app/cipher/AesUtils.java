/*
 * Makes a fresh random 128-bit AES key, seals UTF-8 text into a Base64 string of IV plus cipher
 * text and tag, and opens such bytes again. decrypt takes raw bytes, so callers Base64-decode
 * first.
 */
package app.cipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The per-request key: AES-128 in GCM mode, the 12-byte IV written before the cipher text. */
public final class AesUtils {
    public static byte[] generateKey() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        return generator.generateKey().getEncoded();
    }

    public static String encrypt(String text, byte[] key) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        // A new random IV is made on each call, so the same text and key give different output.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // For three bytes of text, adding the 16-byte tag gives 19 bytes; with the IV that makes
        // 31 bytes, or 44 Base64 characters.
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return ByteCodec.encode(out);
    }

    public static String decrypt(byte[] encrypted, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Input shorter than 12 bytes throws IllegalArgumentException from the IV spec. A wrong
        // key or altered bytes fail the tag check in doFinal.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, encrypted, 0, 12));
        return new String(cipher.doFinal(encrypted, 12, encrypted.length - 12), StandardCharsets.UTF_8);
    }
}
