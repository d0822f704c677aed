/* Stand-in server (see StandInServer): how a stored password is compared with the one a client sends. */
package standin;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Cipher;

class Passwords {
    /** The app sends passwords encrypted with the server's public key (app.codec.PasswordEncoder). */
    static boolean matches(String stored, String sent) {
        return stored.equals(decode(sent));
    }

    static String decode(String sent) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            rsa.init(Cipher.DECRYPT_MODE, Transport.privateKey());
            return new String(rsa.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
