/*
 * Builds the app's singleton component with a CameraDatabase(0) and takes the preferences, the
 * HTTP clients and the EventReportHandle from its providers by cast. It then checks what reaches
 * WebApiStandIn. reportEvent and report may return before the post arrives, so reports() polls the
 * server's recorded bodies and senders instead of reading them once. The DataStore outlives a test
 * in this JVM, so stop() clears it after shutting the server down.
 */
package biz.selrevio.pilot.business.common.intent.http

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import biz.selrevio.pilot.bu.common.intent.http.model.EventLog
import biz.selrevio.pilot.bu.common.intent.http.model.LoginDto
import biz.selrevio.pilot.bu.common.intent.http.model.LoginType
import biz.selrevio.pilot.bu.common.intent.http.model.RegisterDto
import biz.selrevio.pilot.bu.common.intent.http.model.UserEvent
import biz.selrevio.pilot.preferences.AppPreferences
import com.google.gson.JsonParser
import dagger.hilt.android.internal.modules.ApplicationContextModule
import errors.ErrorCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.web.WebApiStandIn
import testutil.pointedAt

/** Event reports: the app's EventReportHandle (as its component makes it) posts each event to the web API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventReportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val web = WebApiStandIn().start()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val prefs = component.preferencesStore.get() as AppPreferences
    /**
     * This EventReportApi, redirected to the local server, is used only by the second test.
     */
    private val api = (component.intentHttpClient.get() as EventReportApi).pointedAt(web.baseUrl)

    @After
    fun stop() {
        web.stop()
        runBlocking { prefs.dataStore.edit { it.clear() } }
    }

    /**
     * Waits up to 10 s for at least count reports, reading under the server's lock, and pairs each
     * body with its sender by index; zip stops at the shorter of the two lists.
     */
    private fun reports(count: Int): List<Pair<String, String?>> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            synchronized(web) { if (web.eventReports.size >= count) return web.eventReports.zip(web.eventReportSenders) }
            Thread.sleep(20)
        }
        // Reached only when the deadline passes with fewer than count reports recorded.
        throw AssertionError("no event report arrived")
    }

    /** Each event goes out in a batch of one, filed under the category of its type, with the signed-in user's token. */
    @Test
    fun eventsAreFiledByTypeAndPostedWithTheSignedInToken() = runBlocking {
        // Registering and signing in first gives the handle a token to send; without one the
        // recorded sender is null, as the second test shows.
        val login = (component.httpEventSource.get() as LoginRegisterApi).pointedAt(web.baseUrl)
        login.register(RegisterDto("eve", "pw"))
        login.login(LoginDto("eve", "pw", loginType = LoginType.USERNAME), true)
        val handle = component.rcuCommandSender.get() as EventReportHandle

        handle.reportEvent(mapOf("page" to "home"), UserEvent.EventType.LOGIN.value)
        val (body, sender) = reports(1)[0]
        assertEquals("eve", sender)
        // single() fails unless the batch holds exactly one log.
        val log = JsonParser.parseString(body).asJsonObject.getAsJsonArray("eventLogs").single().asJsonObject
        assertEquals("user", log.get("category").asString)
        assertEquals("login_v1", log.get("eventType").asString)
        // The unique id goes out as an empty string rather than being left out.
        assertEquals("", log.get("uniqueId").asString)
        assertEquals("home", log.getAsJsonObject("event").get("page").asString)

        // One known app event type and one unknown string: the unknown type is filed under UNKNOWN
        // instead of being dropped.
        handle.report(null, AppEvent.EventType.entries.first().value)
        handle.report(null, "no_such_event")
        // reports(3) waits for the two new posts and drop(1) skips the login report. The
        // categories are compared as a set, so the order the two posts arrive in does not matter.
        val categories = reports(3).drop(1).map {
            JsonParser.parseString(it.first).asJsonObject.getAsJsonArray("eventLogs")[0].asJsonObject.get("category").asString
        }
        assertEquals(setOf("app", "UNKNOWN"), categories.toSet())
    }

    /** Without a stored token the report still goes out; an unreachable service comes back as INTENT_TIMEOUT, never thrown. */
    @Test
    fun reportsWithoutTokenGoOutAndFailuresComeBackAsTimeout() = runBlocking {
        // This test signs no one in, so no token is in the store, and the server records the
        // sender as null.
        val sent = api.postEventLog(EventLog("app", "x", "", "e"))
        assertEquals(ErrorCode.SUCCESS.code, sent.code)
        assertEquals(listOf(null as String?), synchronized(web) { web.eventReportSenders.toList() })
        web.stop()
        assertEquals(ErrorCode.INTENT_TIMEOUT.code, api.postEventLog(EventLog("app", "x", "", "e")).code)
    }
}
