package biz.selrevio.core.flycontrol.controller.microservices.frame

import android.app.Application
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import com.divpundir.mavlink.api.wrap
import com.divpundir.mavlink.definitions.common.MavParamType
import com.divpundir.mavlink.definitions.common.ParamValue
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrameConfigControllerTest {

    /** The frame service reads class and type through the parameter controller, as the flight controller wires it. */
    @Test
    fun loadsFrameConfigByAutopilot() = runBlocking {
        val client = object : FlyControlClientBase() { override fun release() {} }
        val parameters = ParameterController(client)
        val frames = FrameConfigController(CoroutineScope(Dispatchers.IO), client.vehicleInfo, parameters)
        parameters.paramCache["FRAME_CLASS"] = ParamValue("FRAME_CLASS", 2f, MavParamType.INT8.wrap(), 2u, 0u)
        parameters.paramCache["FRAME_TYPE"] = ParamValue("FRAME_TYPE", 1f, MavParamType.INT8.wrap(), 2u, 1u)

        // ArduPilot multirotor: the cached class and type, and the five selectable classes with their types.
        val ardu = frames.loadFrameConfig()!!
        assertEquals(FrameClass.HEXA, ardu.frameClass)
        assertEquals(DefaultFrameType.X, ardu.frameType)
        assertEquals(listOf(FrameClass.QUAD, FrameClass.HEXA, FrameClass.OCTA, FrameClass.OCTA_QUAD, FrameClass.TRI),
            ardu.frameClassList.map { (it as FrameClassData).frameClass })
        assertEquals(listOf(DefaultFrameType.X), FrameConfigController.getFrameTypes(FrameClass.TRI))

        // PX4: class from the vehicle type, a PX4 frame type, nothing to choose from.
        client.vehicleInfo.vehicleInfo.autopilotType = MavAutopilot.PX4
        val px4 = frames.loadFrameConfig()!!
        assertTrue(px4.frameClass is Px4FrameClass)
        assertEquals(Px4FrameType(), px4.frameType)
        assertTrue(px4.frameClassList.isEmpty())

        // Any other autopilot has no frame configuration.
        client.vehicleInfo.vehicleInfo.autopilotType = MavAutopilot.GENERIC
        assertNull(frames.loadFrameConfig())
    }
}
