package biz.selrevio.core.flycontrol.controller.microservices

import android.app.Application
import biz.selrevio.core.flycontrol.controller.VehicleLink
import biz.selrevio.core.flycontrol.controller.microservices.airspeed.AirspeedMicroservice
import biz.selrevio.core.flycontrol.controller.microservices.airspeed.CalibrationState
import biz.selrevio.core.flycontrol.controller.microservices.airspeed.sendCalibrationCommand
import biz.selrevio.core.flycontrol.controller.microservices.gripper.GripperController
import biz.selrevio.core.flycontrol.controller.microservices.motor.MotorController
import biz.selrevio.core.flycontrol.controller.microservices.servo.ServoController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ComponentHolder
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import messages.GripperDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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

/** The flight controller's actuator services (gripper, servo, motor test, airspeed calibration) against the vehicle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActuatorCommandsStandInTest {

    @get:Rule
    val dir = TemporaryFolder()

    private fun link(type: MavType = MavType.QUADROTOR, autopilot: MavAutopilot = MavAutopilot.ARDUPILOTMEGA) =
        VehicleLink(VehicleStandIn(autopilot, type).start(), dir.root).awaitHeartbeat()

    private suspend fun until(condition: () -> Boolean) {
        while (!condition()) delay(20)
    }

    /** A gripper the user set up is seen connected by its heartbeat and releases its load on command. */
    @Test
    fun releasesTheGripper() = runBlocking {
        link().use { link ->
            val gripper = link.controller.gripperService.value as GripperController
            val device = GripperDevice(1, 1)
            gripper.items = listOf(device)
            withTimeout(15_000) {
                until { device in gripper.connectedDevices }
                assertTrue(gripper.sendGripperCommand(1, device))
            }
            assertTrue(link.vehicle.gripperReleased)
        }
    }

    /**
     * The servo check of a channel disables its function, sweeps trim + 400, trim - 400 and back to trim (the
     * vehicle takes DO_SET_SERVO only on a disabled output), then gives the channel its function back.
     */
    @Test
    fun sweepsAServoChannelAndRestoresItsFunction() = runBlocking {
        link().use { link ->
            val parameter = link.controller.parameter
            val servo = link.controller.servoService.value as ServoController
            withTimeout(20_000) {
                until { parameter.state == ComponentHolder.IDLE && parameter.paramCache.containsKey("SERVO5_TRIM") }
                servo.disableSequence(5)
                until { link.vehicle.servoOutputs(5).size == 3 && parameter.paramCache["SERVO5_FUNCTION"]?.paramValue == 1f }
            }
            assertEquals(listOf(1920, 1120, 1520), link.vehicle.servoOutputs(5))
            assertEquals(1f, link.vehicle.param("SERVO5_FUNCTION"))
        }
    }

    /** A motor test runs the chosen motor at the throttle given, until its timeout. */
    @Test
    fun runsAMotorTestUntilItsTimeout() = runBlocking {
        link().use { link ->
            val motor = link.controller.motorService.value as MotorController
            motor.launchCommand(2, 15, 3)
            withTimeout(15_000) {
                until { link.vehicle.motorThrottle(2) == 15 }
                until { link.vehicle.motorThrottle(2) == 0 }
            }
            assertEquals(0, link.vehicle.motorThrottle(1))
        }
    }

    /** The airspeed calibration of a plane is in progress once the vehicle takes it; an armed vehicle fails it. */
    @Test
    fun calibratesTheAirspeedSensorOnlyWhileDisarmed() = runBlocking {
        link(MavType.FIXED_WING).use { link ->
            val airspeed = link.controller.airspeedService.value as AirspeedMicroservice
            withTimeout(15_000) {
                airspeed.sendCalibrationCommand()
                assertEquals(CalibrationState.IN_PROGRESS, airspeed.state.value)
                until { link.vehicle.airspeedCalibrations == 1 }

                assertTrue(link.controller.command.armDisarm(isArm = true, force = false))
                airspeed.sendCalibrationCommand()
                assertEquals(CalibrationState.FAIL, airspeed.state.value)
            }
        }
    }

    /**
     * Refusals: a gripper the vehicle does not have reports false; a servo output that drives a motor keeps its
     * output (the result is only logged).
     */
    @Test
    fun refusedActuatorCommands() = runBlocking {
        link().use { link ->
            val gripper = link.controller.gripperService.value as GripperController
            val servo = link.controller.servoService.value as ServoController
            withTimeout(15_000) {
                assertFalse(gripper.sendGripperCommand(2, GripperDevice(1, 1)))
                servo.sendServoPwm(1, 1900)
                servo.sendServoPwm(6, 1900)
            }
            assertFalse(link.vehicle.gripperReleased)
            assertEquals(emptyList<Int>(), link.vehicle.servoOutputs(1))
            assertEquals(listOf(1900), link.vehicle.servoOutputs(6))
        }
    }
}
