package biz.selrevio.core.flycontrol.controller.microservices.parameter

import android.app.Application
import biz.selrevio.core.flycontrol.controller.VehicleLink
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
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
class ParameterControllerStandInTest {

    @get:Rule
    val dir = TemporaryFolder()

    /**
     * When the link comes up the controller downloads the vehicle's whole parameter list; a flight-mode slot
     * written through it is stored on the vehicle and read back from the vehicle once the cache is dropped; a
     * refresh (reset, as the settings page's refresh does) downloads the whole list again.
     */
    @Test
    fun downloadsTheListOnConnectAndWritesAFlightModeSlot() = runBlocking {
        VehicleLink(VehicleStandIn(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat().use { link ->
            val parameter = link.controller.parameter
            assertEquals(true, link.nextState())
            withTimeout(15_000) {
                while (parameter.state != ComponentHolder.IDLE || parameter.paramList.value.size < 15) delay(50)
                assertEquals(link.vehicle.param("RTL_ALT"), parameter.paramCache.getValue("RTL_ALT").paramValue)
                assertEquals(FlightMode.STABILIZE, parameter.getFlightMode(1))

                assertEquals(true, parameter.writeFlightMode(1, FlightMode.LOITER))
                assertEquals(5f, link.vehicle.param("FLTMODE1"))
                parameter.paramCache.remove("FLTMODE1")
                assertEquals(FlightMode.LOITER, parameter.getFlightMode(1))

                val count = parameter.paramList.value.size
                parameter.reset()
                while (parameter.state != ComponentHolder.IDLE || parameter.paramList.value.size < count) delay(50)
                assertEquals(5f, parameter.paramCache.getValue("FLTMODE1").paramValue)
            }
        }
    }

    /** The fence switch written through the controller reports success both ways, on (1) and off (0). */
    @Test
    fun switchesTheFenceOnAndOff() = runBlocking {
        VehicleLink(VehicleStandIn(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat().use { link ->
            val parameter = link.controller.parameter
            withTimeout(15_000) {
                while (parameter.state != ComponentHolder.IDLE || !parameter.paramCache.containsKey("FENCE_ENABLE")) delay(50)
                assertTrue(parameter.checkFenceEnable(true))
                assertEquals(1f, link.vehicle.param("FENCE_ENABLE"))
                assertTrue(parameter.checkFenceEnable(false))
                assertEquals(0f, link.vehicle.param("FENCE_ENABLE"))
            }
        }
    }
}
