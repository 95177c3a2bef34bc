/*
 * Holds a Ktor HttpClient on the OkHttp engine with hostname checks from trustUrlMap, JSON content
 * negotiation and full logging with Authorization masked. getInputStream streams a GET response
 * into a local file. It reports progress, success or failure through DownloadCallback instead of
 * throwing.
 */
package biz.selrevio.network.http

import files.FilePath
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.http.contentLength
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.core.isEmpty
import io.ktor.utils.io.core.readBytes

class HttpClientWrapper(
    val baseUrl: String,
    trustUrlMap: Map<String, String> = emptyMap()
) {

    /**
     * 使用OkHttp引擎，按trustUrlMap校验主机名
     */
    val client: HttpClient = HttpClient(OkHttp) {
        engine(TrustUrlConfigLambda(trustUrlMap))
        install(ContentNegotiation, JsonNegotiationInstaller)
        install(Logging, LoggingInstaller)
    }

    suspend fun getInputStream(
        path: String,
        url: String,
        callback: DownloadCallback,
        headerParameters: Map<String, String>? = null
    ) {
        try {
            val fileAction = FilePath(path)
            val file = fileAction.file
            // Needed because bytes are appended below; otherwise a repeat download would append to
            // the old content.
            if (file.exists()) {
                file.delete()
            }

            // prepareGet with execute streams the body inside the block instead of buffering it
            // all.
            client.prepareGet(url) {
                headerParameters?.let {
                    headerParameters.forEach { (key, value) ->
                        header(key, value)
                    }
                }
            }.execute { httpResponse ->
                if (!httpResponse.status.isSuccess()) {
                    // A non-2xx status reports failure only; onSuccess is not called.
                    callback.onFailure()
                    return@execute
                }
                // 逐块读取响应并追加写入文件，按已写入大小回调进度
                val channel: ByteReadChannel = httpResponse.body()
                while (!channel.isClosedForRead) {
                    // Reads at most 8192 bytes per packet.
                    val packet = channel.readRemaining(8192L)
                    while (!packet.isEmpty) {
                        val bytes = packet.readBytes()
                        file.appendBytes(bytes)
                        val contentLength = httpResponse.contentLength()
                        contentLength?.let {
                            // Progress is file length on disk over Content-Length: 4096 of 16384
                            // bytes gives 25.0 before format. There is no progress when the server
                            // sends no length.
                            val progress =
                                format(((if (file.exists()) file.length() else 0L).toFloat() / contentLength) * 100)
                            callback.onProgress(progress)
                        }
                    }
                }
                callback.onSuccess()
            }
        } catch (e: Exception) {
            // Any exception, including file I/O, ends in onFailure.
            e.printStackTrace()
            callback.onFailure()
        }
    }

}
