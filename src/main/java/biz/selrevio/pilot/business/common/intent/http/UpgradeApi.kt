/*
 * Posts a DeviceInfo as JSON to the upgrade endpoint with a signature header, plus a Bearer
 * authorization header when an access token is stored. The response body is parsed into
 * UpgradeResponseData. An IOException becomes an INTENT_TIMEOUT result and other exceptions become
 * an ERROR result, while coroutine cancellation is rethrown.
 */
package biz.selrevio.pilot.business.common.intent.http

import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import biz.selrevio.pilot.app.login.AesSignature
import biz.selrevio.pilot.bu.common.intent.http.model.DeviceInfo
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeResponseData
import biz.selrevio.pilot.preferences.AppPreferences
import com.google.gson.Gson
import errors.ErrorCode
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import app.log.Log2

class UpgradeApi(private val userPreferencesRepository: AppPreferences) {

    private val client = HttpClientWrapper("https://api.example:8080")

    /**
     * 获取设备升级信息
     */
    suspend fun getDeviceUpgradeInfo(deviceInfo: DeviceInfo): UpgradeResponseData {
        // The signature, JSON body and token are prepared outside the try, so an exception here
        // reaches the caller instead of becoming an error result.
        val signature = AesSignature().getSignature()
        val headers = mapOf("signature" to signature)
        val gson = Gson()
        Log2.debug("request param: $deviceInfo", "UpgradeApi")
        val body = gson.toJson(deviceInfo)
        Log2.debug("request param: $body", "UpgradeApi")
        val accessToken = userPreferencesRepository.getAccessToken()
        try {
            val response = client.client.post("${client.baseUrl}/upgrade/getDeviceUpgradeInfo") {
                // When no token is stored, the Authorization header is left out and the request
                // still goes out.
                accessToken?.let { header(HttpHeaders.Authorization, "Bearer $it") }
                headers.forEach { (key, value) -> header(key, value) }
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            val code = response.status.value
            val message = response.status.description
            val httpResponse = HttpResponse(response.body<String>(), code, message)
            LogBody@ Log2.debug("ResponseBody: ${httpResponse.body}", "UpgradeApi")
            // The status code is not checked, so a non-2xx body is parsed the same way, and a
            // parse failure lands in the generic catch.
            return gson.fromJson(httpResponse.body, UpgradeResponseData::class.java)
        } catch (e: IOException) {
            Log2.debug("网络异常", "UpgradeApi")
            // IOException covers connection and read failures. Each is reported as INTENT_TIMEOUT
            // with an empty first field and null data.
            return UpgradeResponseData("", ErrorCode.INTENT_TIMEOUT.code, null)
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation of the calling coroutine from turning into an ERROR
            // result. This catch must stay before the Exception catch.
            throw e
        } catch (e: Exception) {
            Log2.debug("未知异常", "UpgradeApi")
            return UpgradeResponseData("", ErrorCode.ERROR.code, null)
        }
    }
}
