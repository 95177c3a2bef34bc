package biz.selrevio.core.flycontrol.controller.microservices

import android.app.Application
import biz.selrevio.core.flycontrol.controller.VehicleLink
import com.divpundir.mavlink.definitions.common.Altitude
import com.divpundir.mavlink.definitions.common.BatteryStatus
import com.divpundir.mavlink.definitions.common.GlobalPositionInt
import com.divpundir.mavlink.definitions.common.Gps2Raw
import com.divpundir.mavlink.definitions.common.GpsFixType
import com.divpundir.mavlink.definitions.common.GpsRawInt
import com.divpundir.mavlink.definitions.common.HomePosition
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mavlink.listeners.BatteryStatusListener
import mavlink.listeners.PositionListener
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.vehicle.VehicleStandIn
import biz.selrevio.core.flycontrol.controller.microservices.meteorological.MeteorologicalController
import com.divpundir.mavlink.definitions.minimal.MavComponent
import java.util.concurrent.atomic.AtomicReference

/** The flight controller's telemetry readers (GPS, battery, weather station) on the vehicle's telemetry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelemetryReadersStandInTest {

    /**
     * Gives each test its own folder for the .tlog file the link records.
     */
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Blocks up to 30 s for the first accepted heartbeat, so each test starts with the controller
     * already targeting the vehicle.
     */
    private fun link() =
        VehicleLink(VehicleStandIn(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat()

    /**
     * Has no limit of its own: each caller wraps it in withTimeout, so a value that never arrives
     * fails the test instead of hanging it.
     */
    private suspend fun until(condition: () -> Boolean) {
        // The suspending delay is what lets withTimeout cancel the loop between checks.
        while (!condition()) delay(20)
    }

    /**
     * The GPS service asks for the home position and keeps it, and hands its listeners the fix of each GPS_RAW_INT
     * (a lost fix included) and the position of each GLOBAL_POSITION_INT.
     */
    @Test
    fun readsHomeFixAndPosition() = runBlocking {
        link().use { link ->
            val gps = link.controller.gps
            // Atomic references because the listeners are called from the link's threads while the
            // test coroutine reads the values.
            val fix = AtomicReference<GpsFixType?>()
            val position = AtomicReference<GlobalPositionInt?>()
            gps.addGpsListener(object : PositionListener {
                override fun onGlobalPosition(message: GlobalPositionInt) { position.set(message) }
                // An unknown fix value maps to null, which never satisfies the waits below.
                override fun onGpsRawPosition(message: GpsRawInt) { fix.set(GpsFixType.getEntryFromValueOrNull(message.fixType.value)) }
                override fun onGps2RawPosition(message: Gps2Raw) {}
                override fun onAltitude(message: Altitude) {}
                override fun onHomePosition(message: HomePosition) {}
            })
            withTimeout(15_000) {
                // Home is asked for explicitly, and homeLatLng stays null until the answer comes.
                gps.requestHomePosition()
                until { gps.homeLatLng != null }
                until { fix.get() == GpsFixType.GPS_FIX_TYPE_3D_FIX && position.get() != null }
                // Dropping the fix checks that a lost fix is passed on too, not only good ones.
                link.vehicle.gpsFix = GpsFixType.NO_FIX
                until { fix.get() == GpsFixType.NO_FIX }
            }
            assertEquals(22.54, gps.homeLatLng.latitude, 1e-9)
            assertEquals(113.93, gps.homeLatLng.longitude, 1e-9)
            assertEquals(225_400_000, position.get()!!.lat)
        }
    }

    /** The battery service turns BATTERY_STATUS into the charge, cell voltages and temperature, and passes it on. */
    @Test
    fun readsTheBatteryStatus() = runBlocking {
        link().use { link ->
            val battery = link.controller.battery
            val heard = AtomicReference<BatteryStatus?>()
            battery.addBatteryListener(object : BatteryStatusListener {
                override fun onBatteryStatus(status: BatteryStatus) { heard.set(status) }
            })
            // Set before waiting, so a later BATTERY_STATUS carries 57; the message's field is a
            // byte, hence toByte below.
            link.vehicle.setBatteryRemaining(57)
            withTimeout(15_000) {
                // Waits for both the service state and the listener, because each is updated on
                // its own.
                until { battery.state.value.currentBattery == 57 && heard.get()?.batteryRemaining == 57.toByte() }
            }
            val state = battery.state.value
            assertEquals(15.94f, state.voltage, 1e-4f)
            // A single cell whose voltage equals the pack voltage of 15.94.
            assertEquals(listOf(15.94f), state.cellVoltList)
            assertEquals(25f, state.temperature, 1e-4f)
        }
    }

    /**
     * The meteorological service finds the weather station by its heartbeat, keeps its GNSS and readings, and
     * drops it once the station has been silent for over 5 s.
     */
    @Test
    fun readsTheWeatherStationUntilItFallsSilent() = runBlocking {
        link().use { link ->
            val weather = link.controller.meteorologicalService.value as MeteorologicalController
            // The readings are set before the station is switched on, so they are already present
            // when the waits below check it.
            link.vehicle.setWeather(18.5f, 64f, 1002.5f, 270f, 6.5f)
            link.vehicle.weatherStation = true
            withTimeout(30_000) {
                until { weather.stateFlow.value?.sensorData != null && weather.stateFlow.value?.gnssData != null }
                val device = weather.stateFlow.value!!
                // The componentId byte is masked to 0..255 so it compares equal to the enum's
                // unsigned value.
                assertEquals(MavComponent.MAV_COMP_ID_USER1.value.toInt(), device.componentId.toInt() and 0xFF)
                assertEquals(18.5f, device.sensorData.airTemperatureC)
                assertEquals(1002.5f, device.sensorData.pressureAbsHpa)
                assertEquals(270.toShort(), device.sensorData.relativeWindDirDeg)
                assertEquals(6.5f, device.sensorData.relativeWindSpeedMS)
                assertEquals(225_400_000, device.gnssData.latitude)

                // The 30 s timeout leaves room for the 5 s of silence after which the station is
                // dropped.
                link.vehicle.weatherStation = false
                until { weather.stateFlow.value == null }
            }
        }
    }
}
