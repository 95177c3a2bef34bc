/*
 * Wraps one backend's account endpoints as suspend calls over a shared Ktor client: login, logout,
 * registration, password reset, verification codes, user info, protocol lists and a server
 * timestamp. Most calls send a signature header from AesSignature or a Bearer token, read the
 * whole body as text and parse it with Gson into ResponseData, so success is judged by the body's
 * code rather than by the HTTP status. AppPreferences is the shared state. Login may store the
 * token, logout and getUserInfo read it, and getUserInfo writes or clears the stored user info and
 * token. Network failures mostly come back as ResponseData carrying an ErrorCode instead of being
 * thrown, but which exceptions are caught differs per method.
 */
package biz.selrevio.pilot.business.common.intent.http

import androidx.compose.ui.text.intl.Locale
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import biz.selrevio.pilot.app.login.AesSignature
import biz.selrevio.pilot.bu.common.intent.http.model.LoginDto
import biz.selrevio.pilot.bu.common.intent.http.model.NumberType
import biz.selrevio.pilot.bu.common.intent.http.model.ProtocolType
import biz.selrevio.pilot.bu.common.intent.http.model.RegisterDto
import biz.selrevio.pilot.bu.common.intent.http.model.ResetPasswordDto
import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData
import biz.selrevio.pilot.bu.common.intent.http.model.ServiceProtocol
import biz.selrevio.pilot.bu.common.intent.http.model.UserInfo
import biz.selrevio.pilot.bu.common.intent.http.model.VerifyCodeDto
import biz.selrevio.pilot.bu.common.intent.http.model.VerifyCodeType
import biz.selrevio.pilot.preferences.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import errors.ErrorCode
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.IOException
import app.log.Log2

/**
 * Holds one HttpClientWrapper for its whole lifetime and keeps no other mutable state of its own;
 * every call must run inside a coroutine.
 */
class LoginRegisterApi(private val userPreferencesRepository: AppPreferences) {
    /** Written for the rebuild (DroneHomeCollector2 collects it): the stored user-info JSON of the preferences this API signs in through. */
    val userInfoFlow: kotlinx.coroutines.flow.Flow<String> get() = userPreferencesRepository.userInfoFlow

    /**
     * Shared by all calls. Each request URL is apiClient.baseUrl followed by a path such as
     * /login.
     */
    private val apiClient = HttpClientWrapper(BASE_URL)

    /**
     * Posts the DTO as JSON with a signature header and returns the parsed envelope. The token in
     * data is persisted only when rememberMe is true; otherwise the stored token is left as it
     * was.
     */
    suspend fun login(loginDto: LoginDto, rememberMe: Boolean): ResponseData<String> {
        val gson = Gson()
        val jsonBody = gson.toJson(loginDto)
        // Computed before the try block, so an exception from getSignature reaches the caller
        // instead of becoming an error code; the same holds in the other signed calls.
        val signature = AesSignature().getSignature()
        val headers = mapOf("signature" to signature)
        try {
            val response = apiClient.client.post(apiClient.baseUrl + "/login") {
                for ((key, value) in headers) {
                    header(key, value)
                }
                contentType(ContentType.Application.Json)
                setBody(jsonBody)
            }
            val statusCode = response.status.value
            val statusMessage = response.status.description
            val httpResponse = HttpResponse(response.body<String>(), statusCode, statusMessage)
            val responseBody = httpResponse.body

            // The anonymous TypeToken subclass keeps the generic argument String, which erasure
            // would otherwise drop, so Gson can build ResponseData<String>.
            val responseType = object : TypeToken<ResponseData<String>>() {}.type
            val responseData = gson.fromJson<ResponseData<String>>(responseBody, responseType)
            if (rememberMe) {
                val token = responseData.data
                // A response whose data is null saves nothing, so any earlier token stays in
                // place.
                if (token != null) {
                    userPreferencesRepository.saveToken(token)
                }
            }
            return responseData
        } catch (e: IOException) {
            Log2.debug("网络异常", TAG)
            return ResponseData("", code = ErrorCode.INTENT_TIMEOUT.code, null)
        } catch (e: Exception) {
            Log2.debug("无响应", TAG)
            return ResponseData("", code = ErrorCode.ERROR.code, null)
        }
    }

    /**
     * Sends the stored token as Bearer auth, or sends no Authorization header if getToken returns
     * null. The stored token is not cleared here, whatever the server answers.
     */
    suspend fun logout(): ResponseData<String> {
        val token = userPreferencesRepository.getToken()
        try {
            val response = apiClient.client.get(apiClient.baseUrl + "/logout") {
                if (token != null) {
                    header("Authorization", "Bearer $token")
                }
            }
            val statusCode = response.status.value
            val statusMessage = response.status.description
            val httpResponse = HttpResponse(response.body<String>(), statusCode, statusMessage)
            // The HTTP status is wrapped but never inspected; only the parsed body's code tells
            // success from failure.
            return Gson().fromJson(httpResponse.body, object : TypeToken<ResponseData<String>>() {}.type)
        } catch (e: Exception) {
            Log2.error("网络异常", TAG)
            return ResponseData("", code = ErrorCode.ERROR.code, null)
        }
    }

    /**
     * Same request shape and error mapping as login, but it never touches preferences; the raw
     * body is logged before parsing.
     */
    suspend fun register(registerDto: RegisterDto): ResponseData<String> {
        val gson = Gson()
        val jsonBody = gson.toJson(registerDto)
        val signature = AesSignature().getSignature()
        val headers = mapOf("signature" to signature)
        try {
            val response = apiClient.client.post(apiClient.baseUrl + "/register") {
                for ((key, value) in headers) {
                    header(key, value)
                }
                contentType(ContentType.Application.Json)
                setBody(jsonBody)
            }
            val statusCode = response.status.value
            val statusMessage = response.status.description
            val httpResponse = HttpResponse(response.body<String>(), statusCode, statusMessage)
            val responseBody = httpResponse.body
            Log2.debug("ResponseBody: $responseBody", TAG)
            val responseType = object : TypeToken<ResponseData<String>>() {}.type
            return gson.fromJson(responseBody, responseType)
        } catch (e: IOException) {
            Log2.debug("网络异常", TAG)
            return ResponseData("", code = ErrorCode.INTENT_TIMEOUT.code, null)
        } catch (e: Exception) {
            Log2.debug("未知异常", TAG)
            return ResponseData("", code = ErrorCode.ERROR.code, null)
        }
    }

    /**
     * Uses the token passed in rather than the stored one, and sends no Authorization header when
     * it is null. Only IOException is caught, so a parse error or any other failure propagates to
     * the caller.
     */
    suspend fun resetPassword(resetPassword: ResetPasswordDto, token: String?): ResponseData<String> {
        val gson = Gson()
        val jsonBody = gson.toJson(resetPassword)
        try {
            val response = apiClient.client.post(apiClient.baseUrl + "/system/user/resetPassword") {
                if (token != null) {
                    header("Authorization", "Bearer $token")
                }
                contentType(ContentType.Application.Json)
                setBody(jsonBody)
            }
            val statusCode = response.status.value
            val statusMessage = response.status.description
            val httpResponse = HttpResponse(response.body<String>(), statusCode, statusMessage)
            return gson.fromJson(httpResponse.body, object : TypeToken<ResponseData<String>>() {}.type)
        } catch (e: IOException) {
            Log2.debug("网络异常", TAG)
            return ResponseData("", code = ErrorCode.INTENT_TIMEOUT.code, null)
        }
    }

    /**
     * Sends everything as query parameters on a GET. The enum values go by their name() and locale
     * is passed through unchanged. The signature header is added as in the POST calls.
     */
    suspend fun verifyCode(number: String, numberType: NumberType, verifyCodeType: VerifyCodeType, locale: String): ResponseData<String> {
        val params = mapOf(
            "number" to number,
            "numberType" to numberType.name,
            "verifyCodeType" to verifyCodeType.name,
            "locale" to locale
        )
        val signature = AesSignature().getSignature()
        val headers = mapOf("signature" to signature)
        try {
            val response = apiClient.client.get(apiClient.baseUrl + "/verifyCode") {
                for ((key, value) in headers) {
                    header(key, value)
                }
                for ((key, value) in params) {
                    // Ktor's parameter appends each pair to the URL query string, encoding the
                    // value.
                    parameter(key, value)
                }
            }
            val statusCode = response.status.value
            val statusMessage = response.status.description
            val httpResponse = HttpResponse(response.body<String>(), statusCode, statusMessage)
            val gson = Gson()
            return gson.fromJson(httpResponse.body, object : TypeToken<ResponseData<String>>() {}.type)
        } catch (e: IOException) {
            Log2.debug("网络异常", TAG)
            return ResponseData("", code = ErrorCode.INTENT_TIMEOUT.code, null)
        } catch (e: Exception) {
            Log2.debug("无响应", TAG)
            return ResponseData("", code = ErrorCode.ERROR.code, null)
        }
    }

    /**
     * Posts the entered code and returns the server's verdict in the envelope's code. All
     * exceptions collapse to ERROR, so a timeout cannot be told apart from other failures.
     */
    suspend fun checkVerifyCode(verifyCodeDto: VerifyCodeDto): ResponseData<String> {
        val gson = Gson()
        val jsonBody = gson.toJson(verifyCodeDto)
        val signature = AesSignature().getSignature()
        val headers = mapOf("signature" to signature)
        try {
            val response = apiClient.client.post(apiClient.baseUrl + "/checkVerifyCode") {
                for ((key, value) in headers) {
                    header(key, value)
                }
                contentType(ContentType.Application.Json)
                setBody(jsonBody)
            }
            val statusCode = response.status.value
            val statusMessage = response.status.description
            val httpResponse = HttpResponse(response.body<String>(), statusCode, statusMessage)
            val responseType = object : TypeToken<ResponseData<String>>() {}.type
            return gson.fromJson(httpResponse.body, responseType)
        } catch (e: Exception) {
            Log2.debug("请求异常", TAG)
            return ResponseData("", code = ErrorCode.ERROR.code, null)
        }
    }

    /**
     * Fetches the profile with the stored Bearer token and syncs preferences with the result. Data
     * is stored when present, and then a non-success code wipes both user info and token.
     */
    suspend fun getUserInfo(): ResponseData<UserInfo> {
        try {
            val gson = Gson()
            val token = userPreferencesRepository.getToken()
            val response = apiClient.client.get(apiClient.baseUrl + "/system/user/getUserInfo") {
                if (token != null) {
                    header("Authorization", "Bearer $token")
                }
            }
            val statusCode = response.status.value
            val statusMessage = response.status.description
            val httpResponse = HttpResponse(response.body<String>(), statusCode, statusMessage)
            val responseType = object : TypeToken<ResponseData<UserInfo>>() {}.type
            val responseData = gson.fromJson<ResponseData<UserInfo>>(httpResponse.body, responseType)
            // Runs before the code check, so a failing response that still carries data ends with
            // nothing stored.
            responseData.data?.let { userPreferencesRepository.saveUserInfo(it) }
            // Any non-success code clears the stored user info and token
            if (ErrorCode.SUCCESS.code != responseData.code) {
                userPreferencesRepository.saveUserInfo(null)
                userPreferencesRepository.saveToken("")
            }
            // Logs what preferences hold after the sync, not the raw response.
            Log2.debug("UserInfo: ${userPreferencesRepository.getUserInfo()}", TAG)
            return responseData
        } catch (e: IOException) {
            Log2.debug("网络异常", TAG)
            return ResponseData("", code = ErrorCode.INTENT_TIMEOUT.code, null)
        }
    }

    /**
     * Signed GET whose query language comes from Compose's Locale.current.language, a bare
     * language code such as "en". Unlike verifyCode, the caller does not supply it. Only
     * IOException is caught here.
     */
    suspend fun getProtocolList(protocolType: ProtocolType): ResponseData<List<ServiceProtocol>> {
        val gson = Gson()
        val signature = AesSignature().getSignature()
        val headers = mapOf("signature" to signature)
        try {
            val params = mapOf(
                "protocolType" to protocolType.name,
                "locale" to Locale.current.language
            )
            val response = apiClient.client.get(apiClient.baseUrl + "/protocol/list") {
                for ((key, value) in headers) {
                    header(key, value)
                }
                for ((key, value) in params) {
                    parameter(key, value)
                }
            }
            val statusCode = response.status.value
            val statusMessage = response.status.description
            val httpResponse = HttpResponse(response.body<String>(), statusCode, statusMessage)
            // The nested TypeToken keeps both generic levels, so each list element is parsed as
            // ServiceProtocol.
            return gson.fromJson(httpResponse.body, object : TypeToken<ResponseData<List<ServiceProtocol>>>() {}.type)
        } catch (e: IOException) {
            Log2.debug("网络异常", TAG)
            return ResponseData("", code = ErrorCode.INTENT_TIMEOUT.code, null)
        }
    }

    /**
     * Returns the raw HttpResponse without Gson parsing and with no signature or token header.
     */
    suspend fun getTimestamp(): HttpResponse<String> {
        try {
            val response = apiClient.client.get(apiClient.baseUrl + "/timestamp")
            val statusCode = response.status.value
            val statusMessage = response.status.description
            return HttpResponse(response.body<String>(), statusCode, statusMessage)
        } catch (e: IOException) {
            Log2.error("网络异常", "AesSignature")
            // On failure the body and message are empty and the status slot holds an ErrorCode
            // value rather than an HTTP status, so callers must tell the two apart by value.
            return HttpResponse("", ErrorCode.INTENT_TIMEOUT.code, "")
        } catch (e: Exception) {
            Log2.error("未知异常", "AesSignature")
            return HttpResponse("", ErrorCode.ERROR.code, "")
        }
    }

    /**
     * TAG labels the log lines of the other methods, while getTimestamp logs under its own tag;
     * BASE_URL is the root given to HttpClientWrapper.
     */
    companion object {
        private const val TAG = "LoginRegisterApi"
        private const val BASE_URL = "https://api.example:8080"
    }
}
