package biz.selrevio.pilot.app.viewmodels

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.preferences.AppPreferences
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.AppVehicleLink
import testutil.waitFor

/** The drone home's flight card (DroneHomeViewModel, from the view-model component) on the link to the vehicle stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DroneHomeVehicleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = AppSingletonComponent(ApplicationContextModule(app), CameraDatabase(0))
    private val link: AppVehicleLink

    init {
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        link = AppVehicleLink(component)
    }

    @After
    fun stop() {
        link.close()
        runBlocking { (component.preferencesStore.get() as AppPreferences).dataStore.edit { it.clear() } }
        AppDatabase.INSTANCE = null
    }

    @Test
    fun flightCardFollowsTheVehiclesLinkAndBattery() {
        link.vehicle.setBatteryRemaining(42)
        val home = link.viewModel(DroneHomeViewModel::class.java)
        assertEquals(false, home.flightConnectionFlow.value)
        link.connect()

        waitFor { home.flightConnectionFlow.value.takeIf { it == true } }
        // 14.8 V + 2 V * 42 % = 15.64 V.
        val battery = waitFor { home.batteryStateFlow.value?.takeIf { it.capacityPercent == 42 } }
        assertEquals(15.64f, battery.voltage, 0.001f)

        // The vehicle falls silent: its heartbeats end and the card shows the link lost.
        link.vehicle.close()
        waitFor(30) { home.flightConnectionFlow.value.takeIf { it == false } }
    }
}
