/*
 * Wraps four calls to a remote activation service, each one a suspend function that returns a
 * parsed response model. Every call creates a fresh AesSignature header. The three device calls
 * also add a bearer token read from preferences at call time. Each request goes through one shared
 * HttpClientWrapper. The body is read as a String, passed through HttpResponse, and parsed by Gson
 * into the response type. IOException and JsonSyntaxException become an error object carrying
 * ErrorCode.ERROR instead of being thrown. The calls share no mutable state and need no particular
 * order.
 */
package biz.selrevio.pilot.business.common.intent.http

import errors.ErrorCode
import app.log.Log2
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import biz.selrevio.pilot.app.login.AesSignature
import biz.selrevio.pilot.bu.common.intent.http.model.ActivateReportData
import biz.selrevio.pilot.bu.common.intent.http.model.ActivationResponse
import biz.selrevio.pilot.bu.common.intent.http.model.DeActivationResponse
import biz.selrevio.pilot.bu.common.intent.http.model.DeActiveReportData
import biz.selrevio.pilot.bu.common.intent.http.model.IpRegionResponse
import biz.selrevio.pilot.bu.common.intent.http.model.RealNameStatusResponse
import biz.selrevio.pilot.preferences.AppPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.IOException

/**
 * The preferences are used only to read the token, once per call, so a token stored between calls
 * is picked up by the next request.
 */
class ActivationApi(private val userPreferencesRepository: AppPreferences) {
    /**
     * All four methods share this client, and each URL is built as baseUrl plus a path beginning
     * with a slash.
     */
    private val httpClient = HttpClientWrapper("https://api.vendor.example:8080")

    suspend fun detectIsInChinaMainland(): IpRegionResponse {
        Log2.debug("detectIsInChinaMainlandByNetwork: not implemented yet", "IsInChinaLand")
        // This request sends only the signature header, never an Authorization header.
        val signature = AesSignature()
        val signStr = signature.getSignature()
        val headers: Map<String, String> = mapOf("signature" to signStr)
        val gson = Gson()

        return try {
            val httpResponse = httpClient.client.get(httpClient.baseUrl + "/app/ip") {
                for ((key, value) in headers) {
                    header(key, value)
                }
            }
            val code = httpResponse.status.value
            val message = httpResponse.status.description
            // The status code and description go into HttpResponse, but only its body is kept. A
            // non-2xx reply with a JSON body is therefore parsed the same way as a success.
            val responseData = HttpResponse(httpResponse.body<String>(), code, message).body

            Log2.debug("response: $responseData", "IsInChinaLand")
            val response = gson.fromJson(responseData, IpRegionResponse::class.java)
            Log2.debug("responseData: $response", "IsInChinaLand")
            response
        } catch (e: IOException) {
            Log2.debug("reportDeActive, exception:${e.message}", "IsInChinaLand")
            IpRegionResponse(ErrorCode.ERROR.code, "", null)
        } catch (e: JsonSyntaxException) {
            Log2.debug("reportDeActive, exception:${e.message}", "IsInChinaLand")
            IpRegionResponse(ErrorCode.ERROR.code, "", null)
        }
    }

    suspend fun getRegisterStatus(
        accountId: String,
        model: String,
        displayName: String
    ): RealNameStatusResponse {
        // Unlike the two report methods, the token, signature and Gson setup happen inside the
        // try. Only the two listed exception types are converted into an error response, though.
        return try {
            val token = userPreferencesRepository.getToken()
            val signature = AesSignature()
            val signStr = signature.getSignature()
            val headers: Map<String, String> = mapOf("signature" to signStr)
            val gson = Gson()
            // For example, model "M1" and displayName "X" give the query
            // ?productModel=M1&productName=X.
            val query = mapOf(
                "productModel" to model,
                "productName" to displayName
            )

            Log2.debug("request param: $query", "ActivationApi")
            // accountId is placed in the path as given, so "42" yields
            // /flight/activation/device/registerStatus/42.
            val path = "/flight/activation/device/registerStatus/$accountId"
            val httpResponse = httpClient.client.get(httpClient.baseUrl + path) {
                // A null token leaves out Authorization entirely, while the token "abc" sends
                // "Bearer abc".
                if (token != null) {
                    header("Authorization", "Bearer $token")
                }
                for ((key, value) in headers) {
                    header(key, value)
                }
                for ((key, value) in query) {
                    parameter(key, value)
                }
            }
            val code = httpResponse.status.value
            val message = httpResponse.status.description
            val responseData = HttpResponse(httpResponse.body<String>(), code, message).body
            Log2.debug("ResponseBody: $responseData", "ActivationApi")
            gson.fromJson(responseData, RealNameStatusResponse::class.java)
        }
        catch (e: IOException) {
            Log2.info("getRegisterStatus fail, ${e.message}", "ActivationApi")
            RealNameStatusResponse("", ErrorCode.ERROR.code, null)
        }
        catch (e: JsonSyntaxException) {
            Log2.info("getRegisterStatus fail, ${e.message}", "ActivationApi")
            RealNameStatusResponse("", ErrorCode.ERROR.code, null)
        }
    }

    suspend fun reportActivate(uavInfo: ActivateReportData): ActivationResponse {
        // The token, signature and JSON body are all built before the try. An exception from any
        // of them escapes to the caller rather than becoming an ActivationResponse error.
        val token = userPreferencesRepository.getToken()
        val signature = AesSignature()
        val signStr = signature.getSignature()
        val headers: Map<String, String> = mapOf("signature" to signStr)
        val gson = Gson()
        val body = gson.toJson(uavInfo)
        return try {
            val httpResponse = httpClient.client.post(httpClient.baseUrl + "/flight/activation/device/activate/report") {
                if (token != null) {
                    header("Authorization", "Bearer $token")
                }
                for ((key, value) in headers) {
                    header(key, value)
                }
                // The body is a String that is already serialized. Without an explicit JSON
                // content type it would not be labelled as JSON, and the Gson output of uavInfo is
                // sent unchanged.
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            val code = httpResponse.status.value
            val message = httpResponse.status.description
            val responseData = HttpResponse(httpResponse.body<String>(), code, message).body
            gson.fromJson(responseData, ActivationResponse::class.java)
        } catch (e: IOException) {
            Log2.debug("reportActivate,exception:${e.message}", "ActivationApi")
            ActivationResponse("", ErrorCode.ERROR.code, null)
        } catch (e: JsonSyntaxException) {
            Log2.debug("reportActivate,exception:${e.message}", "ActivationApi")
            ActivationResponse("", ErrorCode.ERROR.code, null)
        }
    }

    /**
     * Follows reportActivate step for step, differing only in the path, the payload type and the
     * response type. Exceptions raised before the try escape here as well.
     */
    suspend fun reportDeActivate(uavInfo: DeActiveReportData): DeActivationResponse {
        val token = userPreferencesRepository.getToken()
        val signature = AesSignature()
        val signStr = signature.getSignature()
        val headers: Map<String, String> = mapOf("signature" to signStr)
        val gson = Gson()
        val body = gson.toJson(uavInfo)
        return try {
            val httpResponse = httpClient.client.post(httpClient.baseUrl + "/flight/activation/device/deactivate/report") {
                if (token != null) {
                    header("Authorization", "Bearer $token")
                }
                for ((key, value) in headers) {
                    header(key, value)
                }
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            val code = httpResponse.status.value
            val message = httpResponse.status.description
            val responseData = HttpResponse(httpResponse.body<String>(), code, message).body
            gson.fromJson(responseData, DeActivationResponse::class.java)
        } catch (e: IOException) {
            Log2.debug("reportDeActive, exception:${e.message}", "ActivationApi")
            DeActivationResponse("", ErrorCode.ERROR.code, null)
        } catch (e: JsonSyntaxException) {
            Log2.debug("reportDeActive, exception:${e.message}", "ActivationApi")
            DeActivationResponse("", ErrorCode.ERROR.code, null)
        }
    }
}
