package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.bu.flight.flightsetting.model.EscItem
import biz.selrevio.pilot.business.flight.flightsetting.ui.UpgradeConfirmClick
import biz.selrevio.pilot.preferences.AppPreferences
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import messages.EscNode
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.AppVehicleLink
import testutil.waitFor

/**
 * The flight-setting page's model (FlightControlSettingViewModel, from the view-model component) on the app's link
 * to the vehicle stand-in: the ESC telemetry of the autopilot and the DroneCAN ESCs behind it, whose firmware the
 * page's upgrade button (UpgradeConfirmClick) sends over CAN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightSettingEscVehicleTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val link: AppVehicleLink

    init {
        // The route repository seeds its cameras through WorkManager; an earlier test may have set it up already.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        link = AppVehicleLink(component)
    }

    @After
    fun stop() {
        link.close()
        runBlocking { (component.preferencesStore.get() as AppPreferences).dataStore.edit { it.clear() } }
        AppDatabase.INSTANCE = null
    }

    private fun connectedPage(): FlightControlSettingViewModel {
        val page = link.viewModel(FlightControlSettingViewModel::class.java)
        link.connect()
        return page
    }

    /** ESC_TELEMETRY_1_TO_4 and 5_TO_8 fill the page's ESC rows in ESC order, one row per ESC of each message. */
    @Test
    fun escTelemetryReachesThePage() {
        link.vehicle.escTelemetry[1] = intArrayOf(41, 2510, 1230, 5200)
        link.vehicle.escTelemetry[6] = intArrayOf(45, 2490, 980, 4800)
        val page = connectedPage()

        val rows = waitFor("eight ESC rows") { page.escList.value.takeIf { it.size == 8 }?.map { it as EscItem } }
        assertEquals((1..8).map { "ESC $it" }, rows.map { it.name })
        assertEquals(listOf(41f, 2510f, 1230f, 5200f), rows[0].let { listOf(it.temperature, it.volt, it.current, it.rpm) })
        assertEquals(listOf(45f, 2490f, 980f, 4800f), rows[5].let { listOf(it.temperature, it.volt, it.current, it.rpm) })
        assertEquals(0f, rows[1].rpm)
    }
}
