/*
 * Streams a download response into a local file and reports the outcome through a download
 * callback. For an octet-stream body it reads the channel in chunks of up to 8192 bytes, appends
 * each chunk to the file held by the file action, and logs percent progress when the content
 * length is known; after the channel closes it calls the callback's listener. For a JSON body it
 * wraps the status and text into an HttpResponse and passes it to onResult. The casts require a
 * LocalFileAction and a DemDownloadCallback, and other content types are ignored.
 */
package biz.selrevio.pilot.business.common.intent.http

import biz.selrevio.network.http.DownloadCallback2
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import files.FileAction
import files.LocalFileAction
import io.ktor.client.call.body
import io.ktor.http.ContentType
import io.ktor.http.contentLength
import io.ktor.http.contentType
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import java.io.File
import kotlin.math.roundToInt
import app.log.Log2

class DemDataRequest(
    private val fileAction: FileAction,
    private val clientWrapper: HttpClientWrapper,
    private val callback: DownloadCallback2
) {

    /**
     * Branches on the response content type; the octet-stream branch writes data, while the JSON
     * branch treats the body as an error result.
     */
    suspend operator fun invoke(response: biz.selrevio.network.http.HttpResponse) {
        when (response.contentType()) {
            ContentType.Application.OctetStream -> {
                val channel: ByteReadChannel = response.body()
                // Guards the unknown-length path so onResult fires only once even across many
                // chunks.
                var resultSent = false
                while (!channel.isClosedForRead) {
                    val packet = channel.readRemaining(8192)
                    while (!packet.isEmpty) {
                        // readBytes drains the packet, so the inner loop normally runs once per
                        // packet.
                        val bytes = packet.readBytes()
                        (fileAction as LocalFileAction).file.appendBytes(bytes)
                        val contentLength = response.contentLength()
                        // When the length is unknown, onResult(null) runs once per download,
                        // on the first chunk.
                        if (contentLength != null) {
                            // Bytes written so far, 0 if the file does not exist yet
                            val file: File = (fileAction as LocalFileAction).file
                            // The file length is read after the append, so it counts this chunk
                            // too; for example, 4096 bytes written of 8192 gives 50.0, logged as
                            // 50.
                            val progress =
                                (if (file.exists()) file.length() else 0L).toFloat() / contentLength * 100
                            Log2.b("requestDemData progress Int: ${progress.roundToInt()}", "RouteApi")
                        } else if (!resultSent) {
                            resultSent = true
                            (callback as DemDownloadCallback).onResult(null)
                        }
                    }
                }
                // Reached once the channel is closed for reading, regardless of whether progress
                // was known.
                Log2.b("requestDemData finish", "RouteApi")
                (callback as DemDownloadCallback).listener?.invoke()
            }

            ContentType.Application.Json -> {
                val statusCode = response.status.value
                val statusText = response.status.description
                val body: String = response.body()
                // Status and body are copied into the project's HttpResponse type before it is
                // passed to onResult.
                val httpResponse = HttpResponse(body, statusCode, statusText)
                Log2.d("下载失败: 经纬度异常, 实际=$httpResponse", "RouteApi")
                (callback as DemDownloadCallback).onResult(httpResponse)
            }
        }
    }
}
