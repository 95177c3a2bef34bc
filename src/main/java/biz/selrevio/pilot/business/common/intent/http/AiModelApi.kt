/*
 * Fetches AI model info from a remote HTTP endpoint. It builds a signed GET request from the
 * request's fields, adds a bearer token when one exists, and parses the JSON body into
 * AIModelResponse. Any failure other than coroutine cancellation becomes an error response instead
 * of an exception.
 */
package biz.selrevio.pilot.business.common.intent.http

import app.log.Log2
import biz.selrevio.pilot.app.login.AesSignature
import biz.selrevio.pilot.bu.common.intent.http.model.AIModelRequest
import biz.selrevio.pilot.bu.common.intent.http.model.AIModelResponse
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.protocol.camera.siyi.AiModelType
import errors.ErrorCode
import com.google.gson.Gson
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import kotlin.coroutines.cancellation.CancellationException

class AiModelApi(private val userPreferencesRepository: AppPreferences) {
    private val apiClient = HttpClientWrapper("https://api.example:8080")

    suspend fun getAiModelInfo(request: AIModelRequest): AIModelResponse {
        return try {
            // May be null, in which case no Authorization header is added and the request still
            // goes out without it.
            val token = userPreferencesRepository.getToken()
            val signature = AesSignature().getSignature()
            val headers = mapOf(
                "signature" to signature,
            )
            val gson = Gson()
            // Because this when is used as an expression, it must cover every AiModelType, so
            // adding a new type fails to compile until it gets a platform string here.
            val aiTypeString = when (request.aiModeType) {
                AiModelType.UNDEFINED -> "UNDEFINED"
                AiModelType.AI_TYPE_SIGMA_STAR_369 -> "SIGMA_STAR_369"
                AiModelType.AI_TYPE_HS -> "HS"
            }
            val params = mapOf(
                "countryCode" to request.countryCode,
                "modelType" to request.modelType,
                "inferencePlatform" to aiTypeString
            )
            Log2.debug("request param: $params", "AIModelApi")
            val endpoint = "/ptzModel/v1/info"
            val httpStatement = apiClient.client.prepareGet(apiClient.baseUrl + endpoint) {
                if (token != null) {
                    header("Authorization", "Bearer $token")
                }
                for ((key, value) in headers) {
                    header(key, value)
                }
                for ((key, value) in params) {
                    parameter(key, value)
                }
            }
            val httpResponse = httpStatement.execute()
            // Only the body is used after this point: the status code and description are wrapped
            // but never checked, so any body is handed to Gson whatever the status.
            val response = HttpResponse(httpResponse.body<String>(), httpResponse.status.value, httpResponse.status.description)
            val responseBody: String = response.body

            Log2.debug("ResponseBody: $responseBody", "AIModelApi")
            val responseData = gson.fromJson(responseBody, AIModelResponse::class.java)
            responseData
        } catch (e: Exception) {
            // Rethrown so that cancelling the calling coroutine still propagates instead of being
            // reported as a failed request.
            if (e is CancellationException) throw e
            e.printStackTrace()
            Log2.info("getInfo fail, ${e}", "AIModelApi")
            // Every other failure, including a network error or JSON that Gson cannot parse, ends
            // here with an empty first field, the ERROR code and a null third field.
            AIModelResponse("", ErrorCode.ERROR.code, null)
        }
    }
}
