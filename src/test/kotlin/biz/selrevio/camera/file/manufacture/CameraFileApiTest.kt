package biz.selrevio.camera.file.manufacture

import android.app.Application
import camera.media.CameraFileCountResult
import camera.media.CameraMediaListResult
import camera.media.DeleteFileResult
import camera.media.MediaType
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Stand-in for the gimbal camera's media HTTP API (the paths CameraFileApi calls under
 * cgi-bin/media.cgi/api/v1/), on the JDK's HTTP server at 127.0.0.1. It keeps a real list of
 * files per media type: listing and counting read it, deleting removes the named files.
 */
class CameraMediaStandIn {
    /**
     * The PHOTO calls in the test read key 0 and the VIDEO calls read key 1; any other media_type
     * makes getValue throw inside the handler.
     */
    val files = mutableMapOf(0 to mutableListOf("a.jpg", "b.jpg", "c.jpg"), 1 to mutableListOf("v.mp4"))
    /**
     * Port 0 lets the system pick a free port, and backlog 0 takes the system default; create
     * binds at once, so the port is known before start.
     */
    val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * A getter, so the URL is built from the bound port each time it is read.
     */
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        val api = "/cgi-bin/media.cgi/api/v1/"
        server.createContext(api + "getmedialist") { ex ->
            val q = query(ex)
            val type = q.getValue("media_type").toInt()
            val start = q.getValue("start").toInt()
            // Drops start names, then takes count names only if the query has a count; with no
            // count the rest of the list is returned. Example: a, b, c with start 0 and count 2
            // gives a and b.
            val names = files.getValue(type).drop(start).let { l -> q["count"]?.let { l.take(it.toInt()) } ?: l }
            val list = names.joinToString(",") { """{"media_type":$type,"name":"$it","url":"${baseUrl}$it"}""" }
            // The path query value is echoed back, and the string null is echoed if the request
            // has none.
            answer(ex, """{"code":200,"success":true,"message":"ok","data":{"media_type":$type,"path":"${q["path"]}","list":[$list]}}""")
        }
        server.createContext(api + "getmediacount") { ex ->
            val q = query(ex)
            val type = q.getValue("media_type").toInt()
            answer(ex, """{"code":200,"success":true,"data":{"media_type":$type,"path":"${q["path"]}","count":${files.getValue(type).size}}}""")
        }
        server.createContext(api + "deletemedialist") { ex ->
            val body = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
            val type = body.getValue("media_type").jsonPrimitive.int
            body.getValue("medias").jsonArray.forEach { files.getValue(type).remove(it.jsonPrimitive.content) }
            answer(ex, """{"code":200,"success":true,"message":"deleted"}""")
        }
    }

    /**
     * Splits the raw query at & and URL-decodes each value; a pair with no = maps to itself as
     * both key and value.
     */
    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery.split("&").associate { p ->
            p.substringBefore("=") to URLDecoder.decode(p.substringAfter("="), "UTF-8")
        }

    private fun answer(ex: HttpExchange, json: String) {
        val bytes = json.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        // The exact body length is announced before writing, so the client reads a fixed-length
        // response.
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

// MainApplication is not in the build yet: the plain Application hosts the code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraFileApiTest {

    /**
     * JUnit makes a new test instance per test, so each test starts with a.jpg, b.jpg, c.jpg and
     * v.mp4.
     */
    private val camera = CameraMediaStandIn()

    @Before
    fun start() = camera.server.start()

    @After
    fun stop() = camera.server.stop(0)

    @Test
    fun listsCountsAndDeletesTheCamerasMediaFiles() = runBlocking {
        val api = CameraFileApi(camera.baseUrl)

        val list = api.getMediaList(MediaType.PHOTO, "101SIYI_IMG", 2) as CameraMediaListResult
        assertTrue(list.isSuccess)
        assertEquals(listOf("a.jpg", "b.jpg"), list.data.list.map { it.name })
        assertEquals("101SIYI_IMG", list.data.path)

        // Removing a.jpg and c.jpg leaves only b.jpg, so the photo count below reads 1.
        val deleted = api.deleteMediaList(MediaType.PHOTO, listOf("a.jpg", "c.jpg")) as DeleteFileResult
        assertTrue(deleted.isSuccess)
        assertEquals("deleted", deleted.message)

        val count = api.getFileCount(MediaType.PHOTO, "101SIYI_IMG") as CameraFileCountResult
        assertEquals(1, count.data.count)
        assertEquals(listOf("b.jpg"), (api.getMediaList(MediaType.PHOTO, "101SIYI_IMG", 0) as CameraMediaListResult).data.list.map { it.name })
        // the video list is untouched
        assertEquals(1, (api.getFileCount(MediaType.VIDEO, "101SIYI_VID") as CameraFileCountResult).data.count)
    }

    @Test
    fun aFailedCallBecomesA400Result() = runBlocking {
        // getdirectories is not served: the 404 page is no JSON answer
        val result = CameraFileApi(camera.baseUrl).getDirectories(MediaType.VIDEO)
        assertEquals(400, result.code)
        assertFalse(result.isSuccess)
        assertTrue(result.message.isNotEmpty())
    }
}
