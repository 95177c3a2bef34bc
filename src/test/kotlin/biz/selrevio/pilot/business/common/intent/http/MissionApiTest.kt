/*
 * Checks MissionApi's list, addOrUpdate and delete, which report through success and error
 * callbacks. The first two tests run a JDK HttpServer on a free loopback port with one fixed reply
 * per path. Each handler records the Authorization header and the request body, and MissionApi's
 * private apiEndpoint field is swapped by reflection for an HttpClientWrapper on that port. The
 * list reply is a var so a test can replace it before calling. The third test uses WebApiStandIn
 * through pointedAt and signs in, so its calls carry a token.
 */
package biz.selrevio.pilot.business.common.intent.http

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2Convert
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2Dto
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import biz.selrevio.pilot.bu.common.intent.http.model.LoginDto
import biz.selrevio.pilot.bu.common.intent.http.model.LoginType
import biz.selrevio.pilot.bu.common.intent.http.model.RegisterDto
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.PreferenceKeys
import biz.selrevio.pilot.preferences.dataStore
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import errors.ErrorCode
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.pointedAt

/**
 * The missions web API (list, add or update, delete) against a stand-in of the web service: the
 * JDK's HTTP server on 127.0.0.1, keeping what it is sent. The client's base URL is a literal in
 * MissionApi, so the test points its HTTP client at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissionApiTest {
    private lateinit var server: HttpServer
    /**
     * Keyed by path, so a second request to the same path overwrites the body recorded first.
     */
    private val received = mutableMapOf<String, String>()
    /**
     * One entry per request in arrival order, null when the header is missing.
     */
    private val authorization = mutableListOf<String?>()
    /**
     * Serialised with Mission2Convert's Gson, so the route is written the way list() reads it
     * back.
     */
    private var listReply = """{"msg":"ok","code":200,"data":[${Mission2Convert().getGson().toJson(Mission2Dto(id = 12L, name = "field", route = TiltRoute()))}]}"""

    @Before
    fun startStandIn() {
        // Port 0 lets the system pick a free port, which the tests read back from
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // body is a lambda evaluated on each request, so a change to listReply after start still
        // takes effect.
        fun reply(path: String, body: () -> String) = server.createContext(path) { ex ->
            authorization += ex.requestHeaders.getFirst("Authorization")
            received[path] = ex.requestBody.readBytes().decodeToString()
            val bytes = body().toByteArray()
            // Sending the exact length before writing gives a fixed-length reply.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        reply("/mission/list") { listReply }
        // The reply holds two ids although one mission is sent, so the test shows onSuccess gets
        // the list exactly as the server returns it.
        reply("/mission/addOrUpdate") { """{"msg":"ok","code":200,"data":[31,32]}""" }
        // The HTTP status is 200 but the body's code is 403; the client goes by the body code.
        reply("/mission/delete") { """{"msg":"no right","code":403,"data":null}""" }
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
        // the store outlives a test in this JVM: leave no token behind
        runBlocking { ApplicationProvider.getApplicationContext<Application>().dataStore.edit { it.remove(PreferenceKeys.userToken) } }
    }

    private fun api(baseUrl: String): MissionApi {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val api = MissionApi(AppPreferences(context.dataStore))
        // Depends on the private field being named apiEndpoint; a rename makes this throw
        // NoSuchFieldException.
        MissionApi::class.java.getDeclaredField("apiEndpoint").apply { isAccessible = true }
            .set(api, HttpClientWrapper(baseUrl))
        return api
    }

    @Test
    fun listAddAndDeleteTalkToTheServiceWithTheStoredToken() = runBlocking {
        // The token is written before the API is built, and every call below must send it as a
        // Bearer header.
        ApplicationProvider.getApplicationContext<Application>().dataStore.edit { it[PreferenceKeys.userToken] = "tk" }
        val api = api("http://127.0.0.1:${server.address.port}")

        var missions: List<Mission2?>? = null
        var listError: Int? = null
        api.list({ missions = it }, { listError = it })
        assertNull(listError)
        assertEquals(12L, missions!!.single()!!.id)
        assertEquals("field", missions!!.single()!!.name)
        // the route comes back as the subtype its type field names; the local row id is left to Room
        assertEquals(true, missions!!.single()!!.route is TiltRoute)
        assertEquals(0, missions!!.single()!!.uid)

        var ids: List<Long>? = null
        // The mission is passed as a plain map, and the recorded body shows it is sent as a JSON
        // array of that map with its fields unchanged.
        api.addOrUpdate(listOf(mapOf("id" to 12, "name" to "field")), { ids = it }, { error("add failed: $it") })
        assertEquals(listOf(31L, 32L), ids)
        assertEquals("""[{"id":12,"name":"field"}]""", received["/mission/addOrUpdate"])

        // a reply code other than 200 goes to onError with that code
        var deleteError: Int? = null
        api.delete(listOf(12), { error("delete should fail") }, { deleteError = it })
        assertEquals(403, deleteError)
        // Three requests, each carrying the header, so the token is sent on every call, including
        // the one that fails.
        assertEquals(listOf<String?>("Bearer tk", "Bearer tk", "Bearer tk"), authorization)
    }

    @Test
    fun nullListAndUnreachableServiceAreReportedAsTheyCome() = runBlocking {
        // Set before the call, and the handler reads listReply on each request.
        listReply = """{"msg":"ok","code":200,"data":null}"""
        var called = false
        var missions: List<Mission2?>? = listOf()
        // Null data reaches onSuccess as null, not as an empty list or an error. missions starts
        // as an empty list so that the null can be told apart.
        api("http://127.0.0.1:${server.address.port}").list({ called = true; missions = it }, { error("failed: $it") })
        assertEquals(true, called)
        assertNull(missions)

        // Binds a free port and closes it at once, so nothing is listening there when the call is
        // made.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        var code: Int? = null
        api("http://127.0.0.1:$closedPort").list({ error("no service, no list") }, { code = it })
        // A refused connection is reported through onError as INTENT_TIMEOUT.
        assertEquals(ErrorCode.INTENT_TIMEOUT.code, code)
    }

    /** Against the web API stand-in: a signed-in user's mission is kept, listed and deleted; unsigned calls are refused. */
    @Test
    fun missionsAreKeptByTheWebApiStandIn() = runBlocking {
        // Started inside the test and stopped in finally, so a failing assertion still shuts the
        // server down.
        val web = standin.web.WebApiStandIn().start()
        try {
            val prefs = AppPreferences(ApplicationProvider.getApplicationContext<Application>().dataStore)
            val api = MissionApi(prefs).pointedAt(web.baseUrl)
            var refused: Int? = null
            // Before sign-in the list is refused, and UNAUTHORIZED reaches onError.
            api.list({ error("not signed in") }, { refused = it })
            assertEquals(ErrorCode.UNAUTHORIZED.code, refused)

            val signIn = LoginRegisterApi(prefs).pointedAt(web.baseUrl)
            signIn.register(RegisterDto("ann", "pw"))
            signIn.login(LoginDto("ann", "pw", loginType = LoginType.USERNAME), true)
            // Round-trips the DTO through Mission2Convert's Gson and back into a plain Map, the
            // form addOrUpdate takes; the id the server returns is then compared with the listed
            // one.
            val mission = Gson().fromJson(Mission2Convert().getGson().toJson(Mission2Dto(id = 0L, name = "field", route = TiltRoute())), Map::class.java)
            var ids: List<Long>? = null
            api.addOrUpdate(listOf(mission), { ids = it }, { error("add failed: $it") })
            var missions: List<Mission2?>? = null
            api.list({ missions = it }, { error("list failed: $it") })
            assertEquals(ids!!.single(), missions!!.single()!!.id)
            assertEquals(true, missions!!.single()!!.route is TiltRoute)
            // Deleting by the returned ids leaves an empty list, not null.
            api.delete(ids!!, {}, { error("delete failed: $it") })
            api.list({ missions = it }, { error("list failed: $it") })
            assertEquals(0, missions!!.size)
        } finally {
            web.stop()
        }
    }
}
