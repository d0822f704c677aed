/*
 * Stand-in server (see StandInServer): the app's encrypted transport (app.net.crypto.DataEncryptInterceptor).
 * A request {"encryptData","encryptKey","sign"}: encryptKey is the request's AES key (Base64), RSA-encrypted with
 * this server's public key; sign is SHA-256 of encryptData + that key text; encryptData is the {"body","head"}
 * JSON under AES-GCM (12-byte IV first). An answer {"encryptData","sign"} is the envelope under the same AES key,
 * signed (SHA256withRSA over the cipher bytes) with this server's private key.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Transport {
    /** The private half of the key pair whose public half the app holds (app.cipher.KeyEncryptor.publicKey). */
    static final String PRIVATE_KEY = "MIIEugIBADANBgkqhkiG9w0BAQEFAASCBKQwggSgAgEAAoIBAQDcdIfUARowQ6XN1zVH0doWaUpyRuUollExQzQay5Ga9Az/8HOjUu+/Lszv1yDJBnMKE7LjMNPeKWxxovHOATGr3z4wu+IV77FM/lxy1P7S246WNCDmZB4iYucBIDq4uy5I51UW/Maz3BnalrEmjqGEnWxkKjRatQR8vVJdGVZEAvFylDcJDfB5tAoyieeHbHFmCfJ3dL/lozpDrGUnFD3mT2qGRYFqSi40HxG2gpfz5w0XtZykGJcBM9rQ7qn+GWO1fW9beMhM/auVx1Xvst/Ma7I4S6VatKMp89/TR/sApb8zweKQbdY7CtSA4y8ucxyCMHAPWadjsiS239kHfEDVAgMBAAECgf9W3KDeCVtBgKlhNM+M4dhxWnb0Fref7sK+JkoJ2PXrET3zE4DNj1KkMNM9/eqwctNaRscGKSLK5lGKI/PsnH5a1Q3bJdt8hdM0icEZR+4tNCy9sTg3388NRC46Iaf0BqQvS2KgimRiG3jQ/3QeSo3tuXekNbmGHufHZuwhLmf+OxETc2D6/iog08avAI7raGesmtGV6YjmR3PQkittAizA3R1ui2cT8SZdMH7Nt0zbcqmYYBbweu3T4JnPm6BgRru2TnJGP//s6mQv0VEiWk4N4Yq88yjaUyXm8PXjiwDUvFY+/2vxpwbFr6bHUKOnNtdIb0pGAMK4Wk3pFJVa1DECgYEA8o1hnbg2efHT/5O2AT79jlbzjoBt+DyprZkjePtxGUgaxVKhiavW9TsY7ASsPbdyNOqk6TO63c4O7VtpZujJL3OVeuAVYnJEQ4HK1gUQB2FueOA5kOE81NApiew9BA6VFyrfDQAKJNjcpwZjIKLpafbLdZQBNtUp6JgONH9v7z0CgYEA6K2Ey+pyYMjQdJYKQKVa5R8XiziPl1DAjdSed9VLmF2XF3YXQ5JuGld4T8oDPO438z/ezvVddNQg1awGQXREGug9+hZfkCdYXEOLJnm72GMJeCgjK53XLXuPG+TUeNW90DiGcNyKXyhnNVDGl/Fcfx/mbeXuOfVuufMZDhaHsXkCgYB3UQNXIdpyjHq8O/6JiGIU1kNDs3vlZHoXssCXcCGHzUeWD/r1DXpV8ndlCztrtMVSsKblLRRcrlP7gT9NZ3AojpRW+MqsPgfEqaGNPLpQ1yYQAkVvNs3E5o24kmTFjSLcXbOR4pYa4C9TXrn+wQVPoh8ePOuH/L578+jw/EulBQKBgE1i8Mj1h+ciwxoTkQNhO7L6vVTjkfZsuC4z6iTG/yaE8iyubRxfRlligDRhZuRMArXXp15EAzpJF0aZuVbpuYENfxd/e3cxbtT47f30/QICJnMdPl1SWO/aqYVIfVZXGJN5SVWeNDNj97emzvZYI0Bwtq4UjEAgnhwge1PRMH5ZAoGAbT1HAhH6IF24TA3C7KjegKL8sZlQNz2l9v5taJnFJoJcZR2iWJ41hzzxQskaz91HyJUKPYIgESGsyfoTDlOahxTsqnjWUGrOU6LoCn2YlVpLRUrMifwrZzahIi/voKsLER9iS4pEdYKy3YP2jLbNyHcayrfN0ajnv9LJbujwcdk=";

    /** The key that decrypts requests' keys, and the key that signs answers (a test may swap in another). */
    final PrivateKey key = privateKey();
    public PrivateKey signKey = key;

    static PrivateKey privateKey() {
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The encrypted request in raw, opened; null for a plain one (isSkip). */
    Exchange open(byte[] raw) {
        JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        if (!e.isJsonObject() || !e.getAsJsonObject().has("encryptData")) return null;
        try {
            return new Exchange(e.getAsJsonObject());
        } catch (GeneralSecurityException x) {
            throw new IllegalStateException(x);
        }
    }

    /** One encrypted request: its AES key and its plaintext; valid is false when its sign does not match. */
    class Exchange {
        final byte[] aesKey;
        final byte[] plain;
        final boolean valid;

        Exchange(JsonObject req) throws GeneralSecurityException {
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            rsa.init(Cipher.DECRYPT_MODE, key);
            String keyText = new String(rsa.doFinal(Base64.getDecoder().decode(req.get("encryptKey").getAsString())), StandardCharsets.UTF_8);
            String data = req.get("encryptData").getAsString();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((data + keyText).getBytes(StandardCharsets.UTF_8));
            valid = MessageDigest.isEqual(digest, Base64.getDecoder().decode(req.get("sign").getAsString()));
            aesKey = Base64.getDecoder().decode(keyText);
            byte[] sealed = Base64.getDecoder().decode(data);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
            plain = aes.doFinal(sealed, 12, sealed.length - 12);
        }

        /** The answer {"encryptData","sign"} for the plaintext bytes out. */
        byte[] seal(byte[] out) {
            try {
                return sealed(out);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        private byte[] sealed(byte[] out) throws GeneralSecurityException {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = aes.doFinal(out);
            byte[] data = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, data, iv.length, sealed.length);
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(signKey);
            signer.update(data);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("encryptData", Base64.getEncoder().encodeToString(data));
            m.put("sign", Base64.getEncoder().encodeToString(signer.sign()));
            return StandInServer.GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
        }
    }
}
