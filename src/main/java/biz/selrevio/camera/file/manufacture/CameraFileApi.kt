/*
 * Wraps the camera's media HTTP endpoints for listing, counting and deleting media files and
 * directories. Each method builds its request from a MediaType and either query parameters or a
 * JSON body, sends it through the one shared httpClient, and decodes the reply into its own result
 * subtype. The decoded value is passed through HttpResponse and returned as CameraResultBase, so
 * callers downcast to the concrete type. The methods share only the client and its base URL, and
 * none of them needs another to have run first.
 */
package biz.selrevio.camera.file.manufacture

import app.log.Log2
import camera.media.CameraDirectoriesResult
import camera.media.CameraFileCountResult
import camera.media.CameraMediaListResult
import camera.media.CameraResultBase
import camera.media.DeleteFileResult
import biz.selrevio.camera.file.FailsafeAction
import biz.selrevio.camera.file.FirmwareRequestCoroutine
import camera.media.MediaType
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.network.http.HttpResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each call turns any thrown error into a result with code 400 and isSuccess false, so callers
 * inspect the result instead of catching. Coroutine cancellation is not caught: it propagates.
 */
class CameraFileApi(baseUrl: String) : FailsafeAction {

    /**
     * One client per instance. Every endpoint URL below is made by plain string concatenation onto
     * httpClient.baseUrl, so that base URL must already end with a path separator.
     */
    val httpClient: HttpClientWrapper = HttpClientWrapper(baseUrl)

    suspend fun getMediaList(mediaType: MediaType, path: String, count: Int): CameraResultBase {
        // LinkedHashMap keeps insertion order, so the query string always lists media_type, path,
        // start, then count.
        val params: MutableMap<String, String> = LinkedHashMap()
        // The enum ordinal is what goes over the wire, so reordering the MediaType constants
        // changes which media type the camera is asked for.
        params["media_type"] = mediaType.ordinal.toString()
        params["path"] = path
        // Listing always begins at the first entry. Only the size of the page can vary.
        params["start"] =  0.toString()
        // A count of zero or less omits the parameter. For example, count = 0 sends only
        // media_type, path and start=0.
        if (count > 0) {
            params["count"] = count.toString()
        }

        return try {
            val url = httpClient.baseUrl + "cgi-bin/media.cgi/api/v1/getmedialist"
            val response = httpClient.client.get(url) {
                for ((key, value) in params) {
                    parameter(key, value)
                }
            }
            // Status code and description are captured, but only the decoded body is returned. A
            // non-success reply whose body cannot be decoded as CameraMediaListResult throws and
            // becomes the 400 fallback.
            val code = response.status.value
            val description = response.status.description
            val result: CameraMediaListResult = response.body()
            HttpResponse(result, code, description).body as CameraResultBase
        } catch (e: Throwable) {
            // Rethrowing keeps structured concurrency working. Swallowing it would let the
            // coroutine carry on after its scope was cancelled.
            if (e is CancellationException) throw e
            Log2.error("getMediaList error: ${e.message}", "SIYICameraFileApi")
            // The fallback uses the same concrete type as a successful reply, so a caller's
            // downcast works on both paths.
            val result = CameraMediaListResult()
            result.code = 400
            result.message = e.message ?: "unknown error"
            result.isSuccess = false
            result
        }
    }

    suspend fun getDirectories(mediaType: MediaType): CameraResultBase {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["media_type"] = mediaType.ordinal.toString()

        return try {
            val url = httpClient.baseUrl + "cgi-bin/media.cgi/api/v1/getdirectories"
            val response = httpClient.client.get(url) {
                for ((key, value) in params) {
                    parameter(key, value)
                }
            }
            val code = response.status.value
            val description = response.status.description
            val result: CameraDirectoriesResult = response.body()
            HttpResponse(result, code, description).body as CameraResultBase
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Log2.error("getDirectories error: ${e.message}", "SIYICameraFileApi")
            val result = CameraDirectoriesResult()
            result.code = 400
            result.message = e.message ?: "unknown error"
            result.isSuccess = false
            result
        }
    }

    /**
     * 获取文件数
     */
    suspend fun getFileCount(mediaType: MediaType, path: String): CameraResultBase {
        // Same request pattern as getMediaList, sent to the media-count endpoint with only
        // media_type and path.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["media_type"] = mediaType.ordinal.toString()
        params["path"] = path

        return try {
            val url = httpClient.baseUrl + "cgi-bin/media.cgi/api/v1/getmediacount"
            val response = httpClient.client.get(url) {
                for ((key, value) in params) {
                    parameter(key, value)
                }
            }
            val code = response.status.value
            val description = response.status.description
            val result: CameraFileCountResult = response.body()
            HttpResponse(result, code, description).body as CameraResultBase
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Log2.error("getFileCount error: ${e.message}", "SIYICameraFileApi")
            val result = CameraFileCountResult()
            result.code = 400
            result.message = e.message ?: "unknown error"
            result.isSuccess = false
            result
        }
    }

    suspend fun deleteMediaList(mediaType: MediaType, medias: List<String>): CameraResultBase {
        // The body is encoded before the try block, so an exception from encoding reaches the
        // caller instead of becoming a 400 result.
        val body = Json.encodeToString<FirmwareRequestCoroutine>(FirmwareRequestCoroutine(mediaType.ordinal, medias))

        return try {
            val url = httpClient.baseUrl + "cgi-bin/media.cgi/api/v1/deletemedialist"
            // The already-encoded JSON string is sent as the body. The explicit JSON content type
            // tells the camera how to parse it.
            val response = httpClient.client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            val code = response.status.value
            val description = response.status.description
            val result: DeleteFileResult = response.body()
            HttpResponse(result, code, description).body as CameraResultBase
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Log2.error("getMediaList error: ${e.message}", "SIYICameraFileApi")
            val result = DeleteFileResult()
            result.code = 400
            result.message = e.message ?: "unknown error"
            result.isSuccess = false
            result
        }
    }

    /**
     * The request body has the same shape as in deleteMediaList but goes to the directory-deletion
     * endpoint. The reply is decoded as DeleteFileResult.
     */
    suspend fun deleteMediaDirectories(mediaType: MediaType, medias: List<String>): CameraResultBase {
        val body = Json.encodeToString<FirmwareRequestCoroutine>(FirmwareRequestCoroutine(mediaType.ordinal, medias))

        return try {
            val url = httpClient.baseUrl + "cgi-bin/media.cgi/api/v1/deletemediadirectories"
            val response = httpClient.client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            val code = response.status.value
            val description = response.status.description
            val result: DeleteFileResult = response.body()
            HttpResponse(result, code, description).body as CameraResultBase
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Log2.error("getMediaList error: ${e.message}", "SIYICameraFileApi")
            val result = DeleteFileResult()
            result.code = 400
            result.message = e.message ?: "unknown error"
            result.isSuccess = false
            result
        }
    }
}
