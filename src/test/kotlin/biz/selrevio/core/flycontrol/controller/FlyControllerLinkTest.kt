package biz.selrevio.core.flycontrol.controller

import android.app.Application
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.vehicle.VehicleStandIn
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlyControllerLinkTest {

    @get:Rule
    val dir = TemporaryFolder()

    private fun tlogs() = dir.root.listFiles { f -> f.name.endsWith(".tlog") }!!.toList()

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
            val tlog = tlogs().single()
            waitFor("the .tlog written", 5) { tlog.takeIf { it.length() > 0 } }

            vehicle.close()
            assertEquals(false, link.nextState())
        }
    }

    /**
     * The link is kept through a dropout: once the vehicle is heard again the link is reported up again, the
     * recording goes on in a new .tlog file (the lost link closed the first one) and the parameters are downloaded
     * again.
     */
    @Test
    fun reportsTheLinkUpAgainAfterADropoutAndRecordsANewTlog() {
        VehicleLink(VehicleStandIn().start(), dir.root).use { link ->
            link.awaitHeartbeat()
            assertEquals(true, link.nextState())
            val first = waitFor("the first .tlog written") { tlogs().singleOrNull()?.takeIf { it.length() > 0 } }
            link.vehicle.silent = true
            assertEquals(false, waitFor("the link lost") { link.states.poll() })
            // The lost link's stop clears the saver on the main thread; a reconnect before that finds the stopped
            // saver (a narrow race of the app's, left), so the vehicle is heard again only after it.
            waitFor("the first .tlog closed") { (link.controller.telemetryLink == null).takeIf { it } }
            val parameter = link.controller.parameter
            parameter.paramCache.clear()

            link.vehicle.silent = false
            assertEquals(true, waitFor("the link up again") { link.states.poll() })
            waitFor("a second .tlog recorded") { tlogs().firstOrNull { it != first && it.length() > 0 } }
            assertEquals(link.vehicle.param("RTL_ALT"), waitFor("the parameters again") { parameter.paramCache["RTL_ALT"] }.paramValue)
        }
    }
}
