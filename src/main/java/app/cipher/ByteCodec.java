package app.cipher;

import android.util.Base64;

/** Bytes as text on the wire (keys, cipher text, signatures): Base64 without line breaks. */
public final class ByteCodec {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
