package biz.selrevio.core.flycontrol.controller.microservices.command

import android.app.Application
import biz.selrevio.core.flycontrol.controller.VehicleLink
import com.divpundir.mavlink.definitions.ardupilotmega.CopterMode
import com.divpundir.mavlink.definitions.common.GpsFixType
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import biz.selrevio.protocolwrer.MavTransport
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.common.CommandAck
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavResult
import com.divpundir.mavlink.definitions.common.SetMode
import flyclient.FlyControlClientBase
import mavlink.MavFrameListener
import vehicle.VehicleState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import px4.Px4FlightMode
import standin.vehicle.VehicleStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommandControllerStandInTest {

    @get:Rule
    val dir = TemporaryFolder()

    private fun link(autopilot: MavAutopilot, type: MavType) =
        VehicleLink(VehicleStandIn(autopilot, type).start(), dir.root).awaitHeartbeat()

    private suspend fun until(condition: () -> Boolean) {
        while (!condition()) delay(20)
    }

    /**
     * An ArduPilot copter is armed, put in GUIDED, takes off, lands, returns to launch, is disarmed and its
     * autopilot rebooted (it comes back in its first mode).
     */
    @Test
    fun fliesAnArduPilotCopterThroughItsCommands() = runBlocking {
        link(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).use { link ->
            val command = link.controller.command
            val vehicle = link.vehicle
            withTimeout(15_000) {
                assertTrue(command.armDisarm(isArm = true, force = false))
                assertTrue(vehicle.armed)
                assertTrue(command.setFlightMode(FlightMode.GUIDED))
                assertEquals(CopterMode.GUIDED.value.toInt(), vehicle.customMode)
                assertTrue(command.takeoff(0f, 10f))
                until { vehicle.relativeAltitude >= 3.0 }
                // The heartbeat carries the new state back to the app.
                until { link.controller.heartbeat.vehicleInfo.armed && link.controller.heartbeat.vehicleInfo.modeName == "GUIDED" }

                assertTrue(command.land(MavType.QUADROTOR))
                assertEquals(CopterMode.LAND.value.toInt(), vehicle.customMode)
                assertTrue(command.returnToLaunch())
                assertEquals(CopterMode.RTL.value.toInt(), vehicle.customMode)
                until { link.controller.heartbeat.vehicleInfo.flightMode == FlightMode.RTL }

                assertTrue(command.armDisarm(isArm = false, force = true))
                assertFalse(vehicle.armed)
                assertTrue(command.rebootAutopilot())
                assertEquals(CopterMode.STABILIZE.value.toInt(), vehicle.customMode)
            }
        }
    }

    /** A PX4 vehicle changes mode through SET_MODE (acked under id 11) with PX4's custom mode encoding. */
    @Test
    fun changesAPx4VehiclesModeAndTakesOff() = runBlocking {
        link(MavAutopilot.PX4, MavType.QUADROTOR).use { link ->
            val command = link.controller.command
            val vehicle = link.vehicle
            withTimeout(15_000) {
                assertTrue(command.setFlightMode(FlightMode.LOITER))
                assertEquals(Px4FlightMode.POSITION.value, vehicle.customMode)
                until { link.controller.heartbeat.vehicleInfo.modeName == "POSITION" }

                assertTrue(command.armDisarm(isArm = true, force = false))
                assertTrue(command.takeoff(0f, 60f))
                assertEquals(Px4FlightMode.TAKEOFF.value, vehicle.customMode)
                assertTrue(command.setFlightMode(FlightMode.RTL))
                assertEquals(Px4FlightMode.RETURN.value, vehicle.customMode)
            }
        }
    }

    /**
     * Refusals come back as false: arming without a 3D fix (a forced arm passes), take-off outside GUIDED, a
     * reboot while armed, a command the autopilot does not support; a disarm in the air needs force.
     */
    @Test
    fun refusedCommandsReturnFalse() = runBlocking {
        link(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).use { link ->
            val command = link.controller.command
            val vehicle = link.vehicle
            withTimeout(15_000) {
                vehicle.gpsFix = GpsFixType.NO_FIX
                assertFalse(command.armDisarm(isArm = true, force = false))
                assertFalse(vehicle.armed)
                assertTrue(command.armDisarm(isArm = true, force = true))

                assertFalse(command.takeoff(0f, 10f))
                assertFalse(command.rebootAutopilot())
                assertFalse(command.startMagCalibration())

                assertTrue(command.setFlightMode(FlightMode.GUIDED))
                assertTrue(command.takeoff(0f, 5f))
                until { vehicle.relativeAltitude > 1.0 }
                assertFalse(command.armDisarm(isArm = false, force = false))
                assertTrue(vehicle.armed)
            }
        }
    }

    /**
     * RTCM corrections go out as GPS_RTCM_DATA, with the flags and length the GNSS side gives each 180-byte
     * fragment (GnssRtcmListener: fragmented, fragment id, sequence), and the vehicle puts them together again; a
     * short message goes whole. Before, they went as GPS_INJECT_DATA, whose 110 bytes could not hold a fragment.
     * The mount is pointed with DO_MOUNT_CONTROL.
     */
    @Test
    fun forwardsRtcmCorrectionsAndPointsTheMount() = runBlocking {
        link(MavAutopilot.ARDUPILOTMEGA, MavType.QUADROTOR).use { link ->
            val command = link.controller.command
            val vehicle = link.vehicle
            val long = ByteArray(400) { (it * 31 + 7).toByte() }
            long.toList().chunked(180).forEachIndexed { i, part ->
                command.sendGpsRtcmData((1 or (i shl 1) or (5 shl 3)).toByte(), part.size.toByte(), part + List(180 - part.size) { 0 })
            }
            val short = ByteArray(60) { it.toByte() }
            command.sendGpsRtcmData((6 shl 3).toByte(), 60, short.toList() + List(120) { 0 })
            withTimeout(15_000) {
                until { vehicle.rtcmMessages().size == 2 }
                assertTrue(command.mountControl(-45f, 30f))
            }
            // Each message is written on its own coroutine, so they may arrive in either order.
            assertEquals(setOf(long.toList(), short.toList()), vehicle.rtcmMessages().map { it.toList() }.toSet())
            assertEquals(-45f, vehicle.mountPitch)
            assertEquals(30f, vehicle.mountYaw)
        }
    }

    /**
     * An ack that comes back before the send call has returned (a fast link) still answers the command, and a PX4
     * mode change (SET_MODE, acked under id 11): the waiter is registered before the command goes out. Before,
     * such an ack found no waiter and the call never returned.
     */
    @Test
    fun anAckArrivingBeforeTheSendReturnsIsNotLost() = runBlocking {
        val client = object : FlyControlClientBase() { override fun release() {} }
        val command = CommandController(client, VehicleState())
        client.transport = object : MavTransport {
            override fun handleFrame(listener: MavFrameListener) {}
            override fun release() {}
            override fun sendMessage(componentId: Byte, message: MavMessage<*>) {
                if (message is SetMode) command.handleMessage(1, 1, CommandAck(command = MavEnumValue.fromValue(11u), result = MavEnumValue.of(MavResult.ACCEPTED)))
                if (message !is CommandLong) return
                val result = if (message.command.value == MavCmd.NAV_TAKEOFF.value) MavResult.DENIED else MavResult.ACCEPTED
                command.handleMessage(1, 1, CommandAck(command = message.command, result = MavEnumValue.of(result)))
            }
        }
        withTimeout(2_000) {
            assertTrue(command.armDisarm(isArm = true, force = false))
            assertFalse(command.takeoff(0f, 10f))
            assertTrue(command.setPx4Mode(1, Px4FlightMode.POSITION.value))
        }
    }
}
