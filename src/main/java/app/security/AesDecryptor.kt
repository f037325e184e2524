package app.security

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Reverses the backend's response encryption: Base64 text of AES/CBC/PKCS5 cipher text, with the
 * key and IV the app holds. The cipher is built on each call, so empty or wrong values only make
 * [decrypt] throw (the caller then keeps the body as it came).
 */
class AesDecryptor(private val iv: String, private val secret: String) {
    fun decrypt(text: String): ByteArray {
        // A new Cipher is made on each call because Cipher instances are not safe to share across
        // threads.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.toByteArray(Charsets.UTF_8)),
        )
        // trim drops surrounding whitespace and newlines before Base64 decoding.
        return cipher.doFinal(Base64.decode(text.trim(), Base64.DEFAULT))
    }
}
