package biz.selrevio.core.flycontrol.controller.microservices

import android.app.Application
import biz.selrevio.core.flycontrol.controller.VehicleLink
import biz.selrevio.core.flycontrol.controller.microservices.activation.ActivationController
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscAlarm
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscController
import biz.selrevio.core.flycontrol.controller.microservices.illuminator.ColorMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ComponentHolder
import com.divpundir.mavlink.definitions.common.UavcanNodeHealth
import com.divpundir.mavlink.definitions.common.UavcanNodeMode
import com.divpundir.mavlink.definitions.minimal.MavComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import messages.IlluminatorMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.vehicle.DroneCanEscs
import standin.vehicle.VehicleStandIn

/**
 * The flight controller's illuminator, remote-ID activation and ESC services (the ones FlyController builds in its
 * illuminator, activation and esc services) against the vehicle's illuminator component and its DroneCAN ESCs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IlluminatorActivationEscStandInTest {

    @get:Rule
    val dir = TemporaryFolder()

    private fun link(vehicle: VehicleStandIn = VehicleStandIn()) = VehicleLink(vehicle.start(), dir.root).awaitHeartbeat()

    private suspend fun until(condition: () -> Boolean) {
        while (!condition()) delay(20)
    }

    /**
     * The illuminator is configured and switched on by command, its colour and zoom written as its own parameters
     * (a zoom step first turns it white), and the gimbal-sync offsets written to and read back from the autopilot.
     */
    @Test
    fun configuresSwitchesAndColoursTheIlluminator() = runBlocking {
        link(VehicleStandIn().mountIlluminator()).use { link ->
            val light = link.controller.illuminator
            val vehicle = link.vehicle
            withTimeout(20_000) {
                assertTrue(light.configureIlluminator(25))
                light.setIlluminatorOn(true)
                until { vehicle.illuminatorOn }
                light.setColorMode(ColorMode.RED)
                until { vehicle.illuminatorParam("color_mode") == 1f }
                light.setZoomLevel101()
                until { vehicle.illuminatorParam("zoom_level") == 101f && vehicle.illuminatorParam("color_mode") == 0f }
                val parameter = link.controller.parameter
                until { parameter.state == ComponentHolder.IDLE && parameter.paramCache.containsKey("gimb_sync_yofs") }
                assertTrue(light.setGimbalOffset(-5f, 12.5f))
                assertEquals(-5f to 12.5f, light.getGimbalOffsets())
            }
            assertEquals(25f, vehicle.illuminatorConfig[1])
            assertEquals(12.5f, vehicle.param("gimb_sync_yofs"))
        }
    }

    /**
     * The illuminator's heartbeat (FlyController hands every heartbeat to the illuminator service) makes it the
     * tracked device; once its heartbeats stop for more than 5 s the state is cleared again.
     */
    @Test
    fun tracksTheIlluminatorWhileItsHeartbeatComes() = runBlocking<Unit> {
        link(VehicleStandIn().mountIlluminator()).use { link ->
            val light = link.controller.illuminator
            val device = withTimeout(15_000) { light.state.first { it != null }!! }
            assertEquals(1.toByte(), device.systemId)
            assertEquals(MavComponent.MAV_COMP_ID_ILLUMINATOR.value.toByte(), device.componentId)
            link.vehicle.close()
            withTimeout(15_000) { light.state.first { it == null } }
        }
    }

    /** The red-blue strobe alternates the two colours until OFF, which configures the off period (100) and stops it. */
    @Test
    fun redBlueStrobeAlternatesUntilOff() = runBlocking {
        link(VehicleStandIn().mountIlluminator()).use { link ->
            val light = link.controller.illuminator
            val vehicle = link.vehicle
            withTimeout(20_000) {
                light.setMode(IlluminatorMode.RED_BLUE_STROBE)
                until { vehicle.illuminatorParam("color_mode") == 2f }
                until { vehicle.illuminatorParam("color_mode") == 1f }
                assertEquals(10f, vehicle.illuminatorConfig[3])
                light.setMode(IlluminatorMode.OFF)
                assertEquals(100f, vehicle.illuminatorConfig[3])
                assertTrue(light.blinkJob!!.isCancelled)
            }
        }
    }

    /** Activation and deactivation are acknowledged by the module, and the autopilot's activation flag follows. */
    @Test
    fun activatesAndDeactivatesTheRemoteIdModule() = runBlocking {
        link(VehicleStandIn().mountIlluminator()).use { link ->
            val activation = link.controller.activationService.value as ActivationController
            withTimeout(20_000) {
                assertFalse(activation.isActivationEnabled())
                assertTrue(activation.activate())
                assertTrue(activation.isActivationEnabled())
                assertTrue(activation.deactivate())
                assertFalse(activation.isActivationEnabled())
            }
        }
    }

    /**
     * The ESC service keeps each DroneCAN ESC that sends its NodeStatus over CAN_FRAME (health and mode as sent),
     * asks each new one for its node info (GetNodeInfo, answered in a multi-frame transfer) and takes its name and
     * versions from it, and turns SIYI_ESC_FAULT_STATUS into the ESC's alarms.
     */
    @Test
    fun keepsTheCanEscsAndReportsAnEscsFaults() = runBlocking {
        link().use { link ->
            val esc = link.controller.escService.value as EscController
            link.vehicle.escNodes[11] = 0 to 0
            link.vehicle.escNodes[12] = 1 to 2
            withTimeout(15_000) {
                until { esc.escSettings[11] != null && esc.escSettings[12] != null }
            }
            assertEquals(UavcanNodeHealth.OK, esc.escSettings[11]!!.health)
            assertEquals(UavcanNodeHealth.WARNING, esc.escSettings[12]!!.health)
            assertEquals(UavcanNodeMode.MAINTENANCE, esc.escSettings[12]!!.mode)
            withTimeout(15_000) { until { esc.escSettings[12]!!.deviceName == "standin.esc.12" } }
            assertEquals("1.2.${DroneCanEscs.VCS_COMMIT}", esc.escSettings[12]!!.softwareVersion)
            assertEquals("3.1", esc.escSettings[12]!!.hardwareVersion)

            link.vehicle.escFault(2, EscAlarm.PHASE_LOSS.mask or EscAlarm.STALL.mask)
            val fault = withTimeout(15_000) { esc.escFaultFlow.first() }
            assertEquals(2, fault.escId)
            assertEquals(listOf(EscAlarm.PHASE_LOSS, EscAlarm.STALL), fault.faultFlags)
        }
    }
}
