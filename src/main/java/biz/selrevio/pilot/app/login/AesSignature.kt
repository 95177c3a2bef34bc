package biz.selrevio.pilot.app.login

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the web API's request signature (part of the sign-in service, missing from the first commit): its key
 * and format are not in the code. Each call signs the request time with AES under a key made once per process, so
 * the API classes send a fresh "signature" header as they do; the web API replacement reads none.
 */
class AesSignature {
    fun getSignature(): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        val signed = cipher.doFinal(System.currentTimeMillis().toString().toByteArray(Charsets.UTF_8))
        return Base64.getEncoder().encodeToString(signed)
    }

    /** Encrypts [text] under the per-process key (AES, Base64 text), the form [decrypt] reads. */
    fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    /** Inverts [encrypt]; only text encrypted in this process decrypts (the key is not kept). */
    fun decrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        return String(cipher.doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)
    }

    private companion object {
        val key: ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }
    }
}
