/*
 * Posts one event log as JSON to the report endpoint and parses the reply into a
 * ResponseData<String>. The token and signature are read anew on each call and sent as headers,
 * and any exception comes back as an error result instead of being thrown.
 */
package biz.selrevio.pilot.business.common.intent.http

import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import biz.selrevio.pilot.app.login.AesSignature
import biz.selrevio.pilot.bu.common.intent.http.model.EventLog
import biz.selrevio.pilot.bu.common.intent.http.model.EventLogs
import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData
import biz.selrevio.pilot.preferences.AppPreferences
import com.google.gson.Gson
import errors.ErrorCode
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class EventReportApi(userPreferencesRepository: AppPreferences) {

    private val userPreferences = userPreferencesRepository

    /** 业务服务器http地址 */
    private val httpClient = HttpClientWrapper("https://events.example:8080")

    suspend fun postEventLog(log: EventLog<*>): ResponseData<String> {
        val token = userPreferences.getToken()

        val signature = AesSignature().getSignature()
        val headers = mapOf("signature" to signature)
        val gson = Gson()
        // The single log is wrapped in an EventLogs list, so the body always carries a one-element
        // batch.
        val body = gson.toJson(EventLogs(listOf(log)))
        return try {
            val response = httpClient.client.post(httpClient.baseUrl + "/bp/eventlog/report") {
                // With no stored token, the request goes out with only the signature header.
                if (token != null) {
                    header("Authorization", "Bearer $token")
                }
                for ((key, value) in headers) {
                    header(key, value)
                }
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            val code = response.status.value
            val message = response.status.description
            val text = response.body<String>()
            val h = HttpResponse(text, code, message)

            // Only the body text is parsed, and the status code and message are not checked; the
            // anonymous TypeToken keeps the String type argument that erasure would drop.
            val responseData = gson.fromJson<ResponseData<String>>(h.body, object :
                com.google.gson.reflect.TypeToken<ResponseData<String>>() {}.type)
            responseData

        } catch (e: Exception) {
            // Network errors and bodies Gson cannot parse both land here and are reported with the
            // INTENT_TIMEOUT code.
            ResponseData("", ErrorCode.INTENT_TIMEOUT.code, null)
        }
    }

}
