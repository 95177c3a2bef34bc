/*
 * Runs RestrictApi.fetchRestrictUpdate against a JDK HttpServer on a free loopback port, swapping
 * the private client field by reflection for an HttpClientWrapper aimed at that port. Each test
 * registers one context, replies with fixed JSON and stops the server in finally. The first test
 * queues two replies in order to check the query sent, the success path and a body error code. The
 * second sends JSON nulls in zone fields to see which fields tolerate them.
 */
package biz.selrevio.pilot.business.common.intent.http

import android.app.Application
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.pilot.bu.flight.airroute.model.RestrictUpdate
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The no-fly-zone update check against a stand-in of the web service (the JDK's HTTP server on
 * 127.0.0.1); RestrictApi's base URL is a literal, so the test points its client at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestrictApiTest {

    @Test
    fun updateCheckSendsCountryAndVersionAndReadsTheAreas() = runBlocking {
        // The areas field is a JSON string holding an array, not a nested array; the client parses
        // it into the list read below through areas.single().
        val area = """{"areaId":7,"name":"Airport","type":1,"lat":22.5,"lng":113.9,"radius":5000,"level":2,"country":"CN","color":"#FF0000","areas":"[{\"lat\":22.5,\"lng\":113.9,\"radius\":5000}]"}"""
        // an area without its required fields is read as null
        val broken = """{"areaId":8,"name":"Half","areas":"[]"}"""
        // removeFirst serves one reply per request in order; a third request would throw
        // NoSuchElementException inside the handler.
        val replies = ArrayDeque(listOf(
            """{"msg":"ok","code":200,"data":{"hasUpdate":true,"version":5,"noFlyAreas":[$area,$broken]}}""",
            """{"msg":"bad country","code":4001,"data":null}""",
        ))
        // rawQuery keeps the query as it was sent, without decoding.
        val queries = mutableListOf<String?>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/noFlyArea/v1/checkUpdate") { ex ->
            queries += ex.requestURI.rawQuery
            val bytes = replies.removeFirst().toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val api = RestrictApi()
            // Depends on the private field being named client.
            RestrictApi::class.java.getDeclaredField("client").apply { isAccessible = true }
                .set(api, HttpClientWrapper("http://127.0.0.1:${server.address.port}"))

            var update: RestrictUpdate? = null
            api.fetchRestrictUpdate("CN", 4, { update = it }, { error("update check failed: $it") })
            // The arguments go out as the query parameters country and clientVersion, in that
            // order.
            assertEquals("country=CN&clientVersion=4", queries.single())
            assertEquals(true, update!!.hasUpdate)
            assertEquals(5, update!!.version)
            // Both zones count toward the size, the broken one as a null entry, so callers of the
            // list must handle nulls.
            assertEquals(2, update!!.noFlyAreas.size)
            assertEquals("Airport", update!!.noFlyAreas[0]!!.name)
            assertEquals(5000, update!!.noFlyAreas[0]!!.areas.single().radius)
            assertNull(update!!.noFlyAreas[1])

            var code: Int? = null
            api.fetchRestrictUpdate("XX", 0, { error("no update expected") }, { code = it })
            // A body code other than 200 reaches onError as that code, and onSuccess is not
            // called.
            assertEquals(4001, code)
        } finally {
            server.stop(0)
        }
    }

    // A zone whose optional city and description come as JSON null is read with empty ones, and one whose
    // required colour is null is read as null, instead of the whole update failing.
    @Test
    fun nullFieldsOfAZoneCountAsMissing() = runBlocking {
        // city and description are explicit JSON nulls here.
        val area = """{"areaId":7,"name":"Airport","type":1,"lat":22.5,"lng":113.9,"radius":5000,"level":2,"country":"CN","city":null,"color":"#FF0000","areas":"[{\"lat\":22.5,\"lng\":113.9,\"radius\":5000}]","description":null}"""
        val noColour = """{"areaId":8,"name":"Heliport","type":1,"lat":22.6,"lng":114.0,"radius":500,"level":2,"country":"CN","color":null,"areas":"[{\"lat\":22.6,\"lng\":114.0,\"radius\":500}]"}"""
        val reply = """{"msg":"ok","code":200,"data":{"hasUpdate":true,"version":6,"noFlyAreas":[$area,$noColour]}}""".toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/noFlyArea/v1/checkUpdate") { ex ->
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            val api = RestrictApi()
            RestrictApi::class.java.getDeclaredField("client").apply { isAccessible = true }
                .set(api, HttpClientWrapper("http://127.0.0.1:${server.address.port}"))

            var update: RestrictUpdate? = null
            api.fetchRestrictUpdate("CN", 5, { update = it }, { error("update check failed: $it") })
            assertEquals("Airport", update!!.noFlyAreas[0]!!.name)
            // The null optional fields come back as empty strings.
            assertEquals("", update!!.noFlyAreas[0]!!.city)
            assertEquals("", update!!.noFlyAreas[0]!!.description)
            assertNull(update!!.noFlyAreas[1])
        } finally {
            server.stop(0)
        }
    }
}
