/*
 * Wraps three mission endpoints on one fixed server as suspend functions that report through
 * callbacks instead of return values. Each call reads the stored token and sends it as a Bearer
 * header when one exists. It then reads the status and body into an HttpResponse and parses the
 * body with Gson into a ResponseData envelope. Success depends on the envelope's code being 200,
 * not on the HTTP status, and any other code goes to onError unchanged. Coroutine cancellation is
 * rethrown, while every other exception is logged and reported as the INTENT_TIMEOUT code.
 */
package biz.selrevio.pilot.business.common.intent.http

import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2Convert
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2Dto
import biz.selrevio.pilot.preferences.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import errors.ErrorCode
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import app.log.Log2
import kotlin.coroutines.cancellation.CancellationException

class MissionApi(
    private val userPreferencesRepository: AppPreferences
) {
    /**
     * One wrapper per MissionApi instance, and every request builds its URL by appending a path to
     * its baseUrl.
     */
    private val apiEndpoint = HttpClientWrapper("https://api.example:8080")

    /**
     * 任务列表
     */
    suspend fun list(
        onSuccess: (ArrayList<Mission2?>?) -> Unit,
        onError: (Int) -> Unit
    ) {

        // The token is read outside the try, so an exception from getToken reaches the caller
        // instead of onError.
        val accessToken = userPreferencesRepository.getToken()
        try {
            val httpResponse = apiEndpoint.client.get(apiEndpoint.baseUrl + "/mission/list") {
                accessToken?.let { header("Authorization", "Bearer $it") }
            }
            // Status is read before the body, as the response wrapper expects.
            val statusCode = httpResponse.status.value
            val statusMessage = httpResponse.status.description
            val response = HttpResponse(httpResponse.body<String>(), statusCode, statusMessage)
            // The anonymous TypeToken subclass keeps the generic type
            // ResponseData<List<Mission2Dto>>, which Gson needs in order to build typed list
            // elements.
            val type = object : TypeToken<ResponseData<List<Mission2Dto>>>() {}.type
            // Only list parses with the Gson from Mission2Convert, while the other two calls use a
            // plain Gson().
            val model = Mission2Convert().getGson().fromJson<ResponseData<List<Mission2Dto>>>(response.body, type)
            if (model.code == 200) {
                // Each DTO is converted with toMission2, and a null data field passes null to
                // onSuccess.
                onSuccess.invoke(model.data?.map { it.toMission2() } as ArrayList<Mission2?>?)
            } else {
                onError.invoke(model.code)
            }
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation propagate; without it the generic catch below would
            // swallow it and call onError.
            throw e
        } catch (e: Exception) {
            // Any other exception, including an empty or unparseable body, reports this same timeout
            // code, so callers cannot tell the cases apart.
            val errorCode = ErrorCode.INTENT_TIMEOUT.code
            onError.invoke(errorCode)
            e.printStackTrace()
            Log2.debug("网络异常, $e", "MissionApi")
        }
    }

    /**
     * 增加或更新任务列表
     */
    suspend fun addOrUpdate(
        missions: List<Any?>,
        onSuccess: (List<Long>) -> Unit,
        onError: (Int) -> Unit
    ) {
        val accessToken = userPreferencesRepository.getToken()
        try {
            val gson = Gson()
            // The elements are typed Any?, so Gson serializes each object by reflection as given,
            // and null elements become JSON null.
            val jsonBody = gson.toJson(missions)
            val httpResponse = apiEndpoint.client.post(apiEndpoint.baseUrl + "/mission/addOrUpdate") {
                accessToken?.let { header("Authorization", "Bearer $it") }
                contentType(ContentType.Application.Json)
                setBody(jsonBody)
            }
            val statusCode = httpResponse.status.value
            val statusMessage = httpResponse.status.description
            val response = HttpResponse(httpResponse.body<String>(), statusCode, statusMessage)
            val type = object : TypeToken<ResponseData<List<Long>>>() {}.type
            val model = gson.fromJson<ResponseData<List<Long>>>(response.body, type)
            if (model.code == 200) {
                // A 200 envelope without data yields an empty list here, whereas list passes null
                // in the same case.
                onSuccess.invoke(model.data ?: emptyList())
            } else {
                onError.invoke(model.code)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val errorCode = ErrorCode.INTENT_TIMEOUT.code
            onError.invoke(errorCode)
            e.printStackTrace()
            Log2.debug("网络异常, $e", "MissionApi")
        }
    }

    /**
     * 删除数据
     */
    suspend fun delete(
        missions: List<Any?>,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit
    ) {
        val accessToken = userPreferencesRepository.getToken()
        try {
            val gson = Gson()
            val jsonBody = gson.toJson(missions)
            val httpResponse = apiEndpoint.client.post(apiEndpoint.baseUrl + "/mission/delete") {
                accessToken?.let { header("Authorization", "Bearer $it") }
                contentType(ContentType.Application.Json)
                setBody(jsonBody)
            }
            val statusCode = httpResponse.status.value
            val statusMessage = httpResponse.status.description
            val response = HttpResponse(httpResponse.body<String>(), statusCode, statusMessage)
            // Data is parsed as Any? because only the envelope code decides the outcome.
            val type = object : TypeToken<ResponseData<Any?>>() {}.type
            val model = gson.fromJson<ResponseData<Any?>>(response.body, type)
            if (model.code == 200) {
                // onSuccess takes no arguments, so the server's data for a delete is not passed
                // on.
                onSuccess.invoke()
            } else {
                onError.invoke(model.code)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val errorCode = ErrorCode.INTENT_TIMEOUT.code
            onError.invoke(errorCode)
            e.printStackTrace()
            Log2.debug("网络异常, $e", "MissionApi")
        }
    }
}
