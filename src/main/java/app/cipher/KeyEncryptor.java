package app.cipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** Sends the per-request AES key encrypted with the server's RSA public key. */
public final class KeyEncryptor {
    /**
     * The server's public key (X.509, Base64): this installation's own pair, made for it; the
     * stand-in server (stubs/server/standin/Transport.java) holds the private half.
     */
    public static final String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3HSH1AEaMEOlzdc1R9HaFmlKckblKJZRMUM0GsuRmvQM//Bzo1Lvvy7M79cgyQZzChOy4zDT3ilscaLxzgExq98+MLviFe+xTP5cctT+0tuOljQg5mQeImLnASA6uLsuSOdVFvzGs9wZ2paxJo6hhJ1sZCo0WrUEfL1SXRlWRALxcpQ3CQ3webQKMonnh2xxZgnyd3S/5aM6Q6xlJxQ95k9qhkWBakouNB8RtoKX8+cNF7WcpBiXATPa0O6p/hljtX1vW3jITP2rlcdV77LfzGuyOEulWrSjKfPf00f7AKW/M8HikG3WOwrUgOMvLnMcgjBwD1mnY7Iktt/ZB3xA1QIDAQAB";

    static PublicKey toKey(String key) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(ByteCodec.decode(key)));
    }

    public static String encrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, toKey(publicKey));
        return ByteCodec.encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
