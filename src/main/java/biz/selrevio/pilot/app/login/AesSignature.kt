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

    private companion object {
        val key: ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }
    }
}
