package app.cipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

/**
 * A request's sign: SHA-256 of what the caller passes (the cipher text followed by the AES key),
 * which only a holder of that key, sent RSA-encrypted, can recompute.
 */
public final class SignUtils {
    public static String sign(String text) throws GeneralSecurityException {
        return ByteCodec.encode(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}
