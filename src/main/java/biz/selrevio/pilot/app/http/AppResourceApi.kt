package biz.selrevio.pilot.app.http

import app.log.Log2
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import errors.ErrorCode
import images.CacheImageData
import io.ktor.client.call.body
import io.ktor.client.request.get

/**
 * Written for the rebuild (missing from the first commit): the app-resource API that ProviderFactory
 * builds and HomeViewModel asks for the first-screen image (getFirstScreenPageInfo). The first commit
 * names no endpoint: the request goes to [firstScreenPageUrl], a setting that is empty by default (so
 * no server is called); while it is empty, or when the request fails, the answer is an ERROR reply
 * without data (HomeViewModel then keeps its stored url).
 */
class AppResourceApi {

    @JvmField
    var firstScreenPageUrl: String = ""

    suspend fun getFirstScreenPageInfo(): ResponseData<CacheImageData> {
        val url = firstScreenPageUrl
        if (url.isBlank()) {
            return ResponseData("", ErrorCode.ERROR.code, null)
        }
        return try {
            val body = HttpClientWrapper(url).client.get(url).body<String>()
            Gson().fromJson(body, object : TypeToken<ResponseData<CacheImageData>>() {}.type)
        } catch (e: Exception) {
            Log2.error("first screen page info failed: ${e.message}", TAG)
            ResponseData(e.message ?: "", ErrorCode.ERROR.code, null)
        }
    }

    companion object {
        private const val TAG = "AppResourceApi"
    }
}
