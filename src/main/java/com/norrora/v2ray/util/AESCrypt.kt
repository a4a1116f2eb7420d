/*
 * Encrypts and decrypts text with a password: the key is the 32-byte SHA-256 of the UTF-8
 * password, the cipher is AES in CBC mode with PKCS5 padding, and cipher text travels as Base64
 * without line breaks. Both methods share one fixed IV, so decrypt reverses encrypt only with the
 * same password.
 */
package com.norrora.v2ray.util

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES-256-CBC with the SHA-256 of the password as key; the cipher text is Base64. */
object AESCrypt {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    /**
     * Created once; the same 16 bytes serve every call, so equal password and message always give
     * equal output.
     */
    private val iv = IvParameterSpec(ByteArray(16))

    private fun key(password: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8)), "AES")

    fun encrypt(password: String, message: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(password), iv)
        // NO_WRAP keeps the text on one line, and decrypt decodes with the same flag.
        return Base64.encodeToString(cipher.doFinal(message.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** A wrong password or damaged text throws. */
    fun decrypt(password: String, base64EncodedCipherText: String?): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key(password), iv)
        return String(cipher.doFinal(Base64.decode(base64EncodedCipherText, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
