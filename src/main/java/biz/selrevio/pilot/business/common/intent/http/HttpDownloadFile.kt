package biz.selrevio.pilot.business.common.intent.http

import biz.selrevio.network.http.DownloadCallback2
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File

/**
 * Written for the rebuild (missing from the first commit): downloads [url] (with [headers]) into
 * [filePath], the form DemRepository calls on its client. A successful reply that is not JSON is the
 * file: it is written to [filePath] and [handler] gets a reply without body. Any other reply (the
 * server's JSON answer or an error status) goes to [handler] with its text as body and nothing is
 * written. Exceptions of the request are not caught here (the caller catches them).
 */
suspend fun HttpClientWrapper.downloadFile(
    filePath: String,
    url: String,
    headers: Map<String, String>,
    handler: DownloadCallback2,
) {
    client.prepareGet(url) {
        headers.forEach { (key, value) -> header(key, value) }
    }.execute { response ->
        val code = response.status.value
        val message = response.status.description
        val isJson = response.contentType()?.match(ContentType.Application.Json) == true
        if (response.status.isSuccess() && !isJson) {
            val file = File(filePath)
            file.parentFile?.mkdirs()
            response.bodyAsChannel().toInputStream().use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            handler.onResult(HttpResponse<String>(null, code, message))
        } else {
            handler.onResult(HttpResponse(response.bodyAsText(), code, message))
        }
    }
}
