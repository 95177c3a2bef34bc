/*
 * Drives the route library view model end to end against a local web API server: a refused listing
 * before sign-in, then registration and login, the upload of one mission, listing it back and
 * deleting it. Each callback stores its result in a local variable that waitFor polls until it is
 * non-null, and event(n) waits for the nth event report the server has received. stop() clears the
 * view model store, the server, the stored preferences and the shared database instance so the
 * next test starts empty.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.ViewModelSwitchProvider
import biz.selrevio.pilot.bu.common.intent.http.model.LoginDto
import biz.selrevio.pilot.bu.common.intent.http.model.LoginType
import biz.selrevio.pilot.bu.common.intent.http.model.RegisterDto
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import biz.selrevio.pilot.business.common.intent.http.EventReportApi
import biz.selrevio.pilot.business.common.intent.http.LoginRegisterApi
import biz.selrevio.pilot.business.common.intent.http.MissionApi
import biz.selrevio.pilot.business.common.intent.http.RestrictApi
import biz.selrevio.pilot.preferences.AppPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.internal.modules.ApplicationContextModule
import errors.ErrorCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.web.WebApiStandIn
import testutil.pointedAt
import testutil.waitFor

/**
 * The route library's cloud sync (AirRouteLibViewModel, made by its ViewModelSwitchProvider case): missions uploaded,
 * listed and deleted on the web API stand-in, each sync reported as an event; a refused sync reported as failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirRouteLibCloudSyncTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val web = WebApiStandIn().start()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val store = ViewModelStore()

    @After
    fun stop() {
        store.clear()
        web.stop()
        runBlocking { (component.preferencesStore.get() as AppPreferences).dataStore.edit { it.clear() } }
        AppDatabase.INSTANCE = null
    }

    /** The event of the [n]th report (1-based) once it has arrived. */
    private fun event(n: Int): JsonObject = waitFor {
        // The server's report list is read under a lock on the server object; getOrNull gives null
        // until report n exists, which keeps waitFor polling, and the event is the first entry of
        // the report's eventLogs array.
        synchronized(web) { web.eventReports.getOrNull(n - 1) }
    }.let { JsonParser.parseString(it).asJsonObject.getAsJsonArray("eventLogs")[0].asJsonObject }

    @Test
    fun missionsAreUploadedListedAndDeletedAndEachSyncIsReported() {
        // WorkManager.initialize throws if WorkManager is already initialized in the process, so a
        // repeated initialization is ignored.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        AppDatabase.INSTANCE = null
        (component.httpConfig.get() as RestrictApi).pointedAt(web.baseUrl)
        (component.httpNotifier.get() as MissionApi).pointedAt(web.baseUrl)
        (component.intentHttpClient.get() as EventReportApi).pointedAt(web.baseUrl)
        // The factory ignores modelClass and returns whatever case 1 of ViewModelSwitchProvider
        // builds; the provider's lookup then hands it back as AirRouteLibViewModel.
        val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelSwitchProvider(component, null, 1).get() as T
        })[AirRouteLibViewModel::class.java]

        var refused: Int? = null
        viewModel.listFromCloud(failCallback = { refused = it })
        // Before any login the listing fails and the callback gets the UNAUTHORIZED code; the
        // matching report is the first event, carrying error code 401.
        assertEquals(ErrorCode.UNAUTHORIZED.code, waitFor { refused })
        val failed = event(1)
        assertEquals("sync_failed_v1", failed.get("eventType").asString)
        assertEquals(401, failed.getAsJsonObject("event").getAsJsonObject("params").get("errorCode").asInt)

        val signIn = (component.httpEventSource.get() as LoginRegisterApi).pointedAt(web.baseUrl)
        runBlocking {
            signIn.register(RegisterDto("ann", "pw"))
            signIn.login(LoginDto("ann", "pw", loginType = LoginType.USERNAME), true)
        }
        var ids: List<Long>? = null
        viewModel.addOrUpdateMissionListToCloud(listOf(Mission2(name = "field", route = TiltRoute())), { ids = it })
        // single() checks that the one uploaded mission produced exactly one cloud id.
        val id = waitFor { ids }.single()
        val batch = event(2).getAsJsonObject("event").getAsJsonObject("params")
        assertEquals("BATCH", batch.get("syncMode").asString)
        assertEquals(1, batch.get("successCount").asInt)
        assertEquals("TILT", batch.getAsJsonArray("routeTypes").single().asString)

        var listed: List<Mission2>? = null
        viewModel.listFromCloud({ listed = it })
        val mission = waitFor { listed }.single()
        // Comparing pairs checks id and name together; the route comes back as TiltRoute, the type
        // it was uploaded with.
        assertEquals(id to "field", mission.id to mission.name)
        assertTrue(mission.route is TiltRoute)
        assertEquals(1, event(3).getAsJsonObject("event").getAsJsonObject("params").get("cloudMissionCount").asInt)

        var deleted = false
        viewModel.deleteByMissionIds(listOf(id), { deleted = true })
        // waitFor returns on a non-null value, so takeIf turns false into null and keeps it
        // waiting until the delete callback has run.
        waitFor { deleted.takeIf { it } }
        // Reset so the wait below returns the new listing, not the one still held from the earlier
        // listing.
        listed = null
        viewModel.listFromCloud({ listed = it })
        assertEquals(emptyList<Mission2>(), waitFor { listed })
    }
}
