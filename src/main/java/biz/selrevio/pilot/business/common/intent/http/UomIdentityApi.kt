/*
 * Sends a signed GET request that reports an identity, decrypts the response's data field with
 * AesSignature, and parses it into a RequestSigner. The parsed uid and code are written to
 * AppPreferences only when both are non-blank and differ from the stored pair. Any exception is
 * logged rather than thrown to the caller.
 */
package biz.selrevio.pilot.business.common.intent.http

import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import biz.selrevio.pilot.app.login.AesSignature
import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData
import biz.selrevio.pilot.preferences.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import identity.RequestSigner
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import app.log.Log2 as Logger

class UomIdentityApi(private val userPreferencesRepository: AppPreferences) {

    /**
     * Each instance builds its own client wrapper, and request URLs are formed from its baseUrl.
     */
    private val client = HttpClientWrapper("https://api.vendor.example:8080")

    /**
     * 上报信息
     */
    suspend fun reportIdentity() {
        try {
            val gson = Gson()
            val signature = AesSignature().getSignature()
            // Only the signature header is sent here, and no access token.
            val headers = mapOf("signature" to signature)

            val response = client.client.get("${client.baseUrl}/flight/log/report/identity") {
                headers.forEach { (key, value) -> header(key, value) }
            }
            val code = response.status.value
            val message = response.status.description
            val httpResponse = HttpResponse(response.body<String>(), code, message)
            // The TypeToken keeps the generic argument, so Gson reads data as a String instead of
            // an untyped value.
            val responseData = gson.fromJson<ResponseData<String>>(
                httpResponse.body,
                object : TypeToken<ResponseData<String>>() {}.type
            )
            Logger.debug("responseData: $responseData", "UomIdentityApi")
            // A null data field ends the call and leaves the stored identity as it was.
            val data = responseData.data ?: return
            val decrypted = AesSignature().decrypt(data)
            val localUomIdentity = userPreferencesRepository.getUomIdentity()

            val uomIdentity = gson.fromJson(decrypted, RequestSigner::class.java)
            // A blank uid or code is treated as unusable, so the stored identity is kept.
            if (uomIdentity.uid.isBlank() || uomIdentity.code.isBlank()) {
                return
            }
            // Only uid and code are compared; an identical pair skips the write.
            if (localUomIdentity != null
                && localUomIdentity.uid == uomIdentity.uid
                && localUomIdentity.code == uomIdentity.code
            ) {
                Logger.debug("uomIdentity: $uomIdentity localUomIdentity: $localUomIdentity", "UomIdentityApi")
                return
            }

            // This write also runs when nothing was stored before, because a null local identity
            // fails the check above.
            userPreferencesRepository.saveUomIdentity(uomIdentity)
            Logger.debug("uomIdentity: $uomIdentity localUomIdentity: $localUomIdentity", "UomIdentityApi")
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("fail, $e", "UomIdentityApi")
        }
    }
}
