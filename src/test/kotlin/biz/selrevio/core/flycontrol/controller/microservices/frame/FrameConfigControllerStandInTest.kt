package biz.selrevio.core.flycontrol.controller.microservices.frame

import android.app.Application
import biz.selrevio.core.flycontrol.controller.VehicleLink
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ComponentHolder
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
class FrameConfigControllerStandInTest {

    @get:Rule
    val dir = TemporaryFolder()

    /**
     * The frame service of an ArduPilot copter reads its frame from the downloaded parameters, writes a new class
     * and type (class first) to the vehicle, and reads the new frame back.
     */
    @Test
    fun readsAndChangesTheVehiclesFrame() = runBlocking {
        VehicleLink(VehicleStandIn(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).start(), dir.root).awaitHeartbeat().use { link ->
            val parameter = link.controller.parameter
            val frames = link.controller.frameService.value as FrameConfigController
            withTimeout(20_000) {
                // Polls every 50 ms; the surrounding 20 s timeout ends the test if the download
                // never finishes.
                while (parameter.state != ComponentHolder.IDLE || !parameter.paramCache.containsKey("FRAME_TYPE")) delay(50)
                val before = frames.loadFrameConfig()!!
                assertEquals(FrameClass.QUAD, before.frameClass)
                assertEquals(DefaultFrameType.X, before.frameType)

                assertTrue(frames.checkFrameConfig(FrameClass.OCTA, DefaultFrameType.H))
                val after = frames.loadFrameConfig()!!
                assertEquals(FrameClass.OCTA, after.frameClass)
                assertEquals(DefaultFrameType.H, after.frameType)
            }
            assertEquals(3f, link.vehicle.param("FRAME_CLASS"))
            assertEquals(3f, link.vehicle.param("FRAME_TYPE"))
        }
    }
}
