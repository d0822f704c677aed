package app.codec

import app.cipher.KeyEncryptor

/**
 * A password leaves the app encrypted with the server's public key, as each request's key does,
 * so only the server can read it.
 */
object PasswordEncoder {
    fun encode(password: String): String = KeyEncryptor.encrypt(password)
}
