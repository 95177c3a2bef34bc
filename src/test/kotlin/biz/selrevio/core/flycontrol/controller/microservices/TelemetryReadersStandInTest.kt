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
import java.util.concurrent.atomic.AtomicReference

/** The flight controller's telemetry readers (GPS, battery) on the vehicle's telemetry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelemetryReadersStandInTest {

    @get:Rule
    val dir = TemporaryFolder()

    private fun link() =
        VehicleLink(VehicleStandIn(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat()

    private suspend fun until(condition: () -> Boolean) {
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
            val fix = AtomicReference<GpsFixType?>()
            val position = AtomicReference<GlobalPositionInt?>()
            gps.addGpsListener(object : PositionListener {
                override fun onGlobalPosition(message: GlobalPositionInt) { position.set(message) }
                override fun onGpsRawPosition(message: GpsRawInt) { fix.set(GpsFixType.getEntryFromValueOrNull(message.fixType.value)) }
                override fun onGps2RawPosition(message: Gps2Raw) {}
                override fun onAltitude(message: Altitude) {}
                override fun onHomePosition(message: HomePosition) {}
            })
            withTimeout(15_000) {
                gps.requestHomePosition()
                until { gps.homeLatLng != null }
                until { fix.get() == GpsFixType.GPS_FIX_TYPE_3D_FIX && position.get() != null }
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
            link.vehicle.setBatteryRemaining(57)
            withTimeout(15_000) {
                until { battery.state.value.currentBattery == 57 && heard.get()?.batteryRemaining == 57.toByte() }
            }
            val state = battery.state.value
            assertEquals(15.94f, state.voltage, 1e-4f)
            assertEquals(listOf(15.94f), state.cellVoltList)
            assertEquals(25f, state.temperature, 1e-4f)
        }
    }
}
