package app.cipher;

import java.security.GeneralSecurityException;
import java.security.Signature;

/** Checks an answer's sign: SHA256withRSA over the cipher bytes, made with the server's private key. */
public final class SignVerifier {
    public static boolean verify(byte[] data, String publicKey, String sign) throws GeneralSecurityException {
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(KeyEncryptor.toKey(publicKey));
        verifier.update(data);
        return verifier.verify(ByteCodec.decode(sign));
    }
}
