/*
 * Queries the no-fly-area update endpoint for a country and client version and passes the parsed
 * result to callbacks. fetchRestrictUpdate sends a GET with both values as query parameters, reads
 * the body as text, and parses it with Gson into ResponseData<RestrictUpdate>, using
 * RestrictDeserializer for Restrict values. A code of 200 calls onSuccess only when data is
 * non-null, any other code goes to onError, and any exception is reported as INTENT_TIMEOUT's
 * code.
 */
package biz.selrevio.pilot.business.common.intent.http

import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData
import biz.selrevio.pilot.bu.flight.airroute.domain.RestrictDeserializer
import biz.selrevio.pilot.bu.flight.airroute.model.Restrict
import biz.selrevio.pilot.bu.flight.airroute.model.RestrictUpdate
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import errors.ErrorCode
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import app.log.Log2

class RestrictApi {

    /**
     * Each RestrictApi instance creates its own wrapper, and its base URL is prefixed to every
     * endpoint path.
     */
    val client = HttpClientWrapper("https://api.example:8080")

    suspend fun fetchRestrictUpdate(
        country: String,
        clientVersion: Int,
        onSuccess: suspend (restrict: RestrictUpdate) -> Unit,
        onError: (errorCode: Int) -> Unit
    ) {
        try {
            // Query values must be strings, so clientVersion is converted here.
            val map = mapOf("country" to country, "clientVersion" to clientVersion.toString())
            val urL = client.baseUrl + "/noFlyArea/v1/checkUpdate"
            val response = client.client.get(urL) {
                map.forEach { (key, value) ->
                    parameter(key, value)
                }
            }
            val httpResponse = HttpResponse(
                response.body<String>(),
                response.status.value,
                response.status.description
            )
            // The custom deserializer is registered for Restrict so nested Restrict values inside
            // RestrictUpdate are parsed by it.
            val gson = GsonBuilder().registerTypeAdapter(
                Restrict::class.java,
                RestrictDeserializer()
            ).create()
            val responseData: ResponseData<RestrictUpdate> = gson.fromJson(
                httpResponse.body,
                object : TypeToken<ResponseData<RestrictUpdate>>() {}.type
            )
            // When the code is 200 but data is null, neither callback runs.
            if (responseData.code == 200) {
                responseData.data?.let {
                    onSuccess.invoke(it)
                }
            } else {
                onError.invoke(responseData.code)
            }
        } catch (e: Exception) {
            // Exceptions from the request, from parsing or from onSuccess itself all end up here
            // with the same code.
            onError.invoke(ErrorCode.INTENT_TIMEOUT.code)
            e.printStackTrace()
            Log2.debug("intent error, $Unit", "RestrictApi")
        }
    }
}
