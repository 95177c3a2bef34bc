package biz.selrevio.core.flycontrol.controller

import android.app.Application
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.vehicle.VehicleStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlyControllerLinkTest {

    @get:Rule
    val dir = TemporaryFolder()

    /**
     * The UDP link the program builds for a connection config finds the vehicle by its heartbeat, reports the link
     * up (after the heartbeat monitor's first 5 s window), records the telemetry to a .tlog file, and reports the
     * link lost once the vehicle stops (the next window without a heartbeat).
     */
    @Test
    fun connectsRecordsTelemetryAndReportsTheLinkLostWhenTheVehicleStops() {
        val vehicle = VehicleStandIn(MavAutopilot.PX4, MavType.FIXED_WING).start()
        VehicleLink(vehicle, dir.root).use { link ->
            link.awaitHeartbeat()
            val info = link.controller.heartbeat.vehicleInfo
            assertEquals(MavAutopilot.PX4, info.autopilotType)
            assertEquals(MavType.FIXED_WING, info.vehicleType)
            assertFalse(info.armed)

            assertEquals(true, link.nextState())
            val tlog = dir.root.listFiles { f -> f.name.endsWith(".tlog") }!!.single()
            val deadline = System.currentTimeMillis() + 5_000
            while (tlog.length() == 0L && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertTrue(tlog.length() > 0)

            vehicle.close()
            assertEquals(false, link.nextState())
        }
    }
}
