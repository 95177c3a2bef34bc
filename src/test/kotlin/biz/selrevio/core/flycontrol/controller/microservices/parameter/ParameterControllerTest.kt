/*
 * Runs ParameterController against a MAVLink vehicle simulated on a loopback UDP port, and against
 * controllers whose parameter cache is filled by hand. In the first test, PARAM_VALUE frames go
 * from the Vehicle thread through the client's frame listener into one ParamMessageHandler
 * coroutine per frame. Meanwhile the test thread polls the controller's state, then writes and
 * reads parameters through it. Only the Vehicle thread changes its values map, on PARAM_SET; the
 * test reads that map to see what actually reached the vehicle. The other two tests open no
 * connection: they seed paramCache and the client's vehicle info, then check the frame class and
 * ESC calibration mode derived from them.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter

import android.app.Application
import biz.selrevio.protocol.flycontrol.mavlink.HeartbeatSender2
import com.divpundir.mavlink.adapters.coroutines.asCoroutine
import com.divpundir.mavlink.api.MavFrame
import com.divpundir.mavlink.api.wrap
import com.divpundir.mavlink.connection.udp.UdpClientMavConnection
import com.divpundir.mavlink.connection.udp.UdpServerMavConnection
import com.divpundir.mavlink.definitions.common.CommonDialect
import com.divpundir.mavlink.definitions.common.MavParamType
import com.divpundir.mavlink.definitions.common.ParamRequestList
import com.divpundir.mavlink.definitions.common.ParamRequestRead
import com.divpundir.mavlink.definitions.common.ParamSet
import com.divpundir.mavlink.definitions.common.ParamValue
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass
import biz.selrevio.core.flycontrol.controller.microservices.frame.Px4FrameClass
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import messages.CalibrationMode
import mavlink.MavFrameListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.DatagramSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParameterControllerTest {

    /**
     * A small ArduCopter-like vehicle on UDP 127.0.0.1 that keeps its parameters: PARAM_REQUEST_LIST sends them all
     * (the first time without index 2, which the controller has to ask for again), PARAM_REQUEST_READ one by name or
     * index, PARAM_SET stores the value and echoes it.
     */
    private class Vehicle(port: Int) : Thread("param-vehicle") {
        /**
         * The server socket is bound and connected while the object is built, so the port is
         * already listening when the test starts the thread and opens its client on it.
         */
        val conn = UdpServerMavConnection(port, CommonDialect).also { it.connect() }
        /**
         * The position in this list is the parameter index the vehicle reports, and the order the
         * test expects back from the controller's list.
         */
        val names = listOf("RTL_ALT", "RTL_SPEED", "FENCE_ENABLE", "WPNAV_SPEED")
        /**
         * A linked map keeps insertion order; the test reads this map directly to see whether a
         * PARAM_SET reached the vehicle.
         */
        val values = linkedMapOf("RTL_ALT" to 1500f, "RTL_SPEED" to 0f, "FENCE_ENABLE" to 0f, "WPNAV_SPEED" to 500f)
        /**
         * Counts PARAM_REQUEST_LIST requests handled so far; only the first request leaves index 2
         * out.
         */
        var listsSent = 0

        /**
         * A daemon thread cannot keep the JVM alive while it is blocked in conn.next().
         */
        init { isDaemon = true }

        /**
         * Builds one PARAM_VALUE carrying the total count and this index. For example, send(2)
         * reports FENCE_ENABLE = 0 with count 4 and index 2. Every parameter is typed INT16.
         */
        fun send(index: Int) {
            val name = names[index]
            conn.sendUnsignedV2(1u, 1u, ParamValue(name, values.getValue(name), MavParamType.INT16.wrap(),
                names.size.toUShort(), index.toUShort()))
        }

        /**
         * The loop only ends when conn.next() throws, as it does once the test closes conn in its
         * finally block; the exception is swallowed so the thread just stops.
         */
        override fun run() {
            try {
                while (true) {
                    when (val m = conn.next().message) {
                        is ParamRequestList -> {
                            // On the first request this filter passes indices 0, 1 and 3; on any
                            // later request it passes all four.
                            names.indices.filter { listsSent > 0 || it != 2 }.forEach { send(it) }
                            listsSent++
                        }
                        is ParamRequestRead -> send(if (m.paramIndex >= 0) m.paramIndex.toInt() else names.indexOf(m.paramId))
                        is ParamSet -> { values[m.paramId] = m.paramValue; send(names.indexOf(m.paramId)) }
                        else -> Unit
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    @Test
    fun listsThenWritesAndReadsBackThroughTheVehicle() {
        // Binding port 0 makes the OS pick a free port; the socket is closed again so the vehicle
        // can bind that number.
        val port = DatagramSocket(0).use { it.localPort }
        val vehicle = Vehicle(port).also { it.start() }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val gcs = UdpClientMavConnection("127.0.0.1", port, CommonDialect).asCoroutine()
        // An anonymous client with a no-op release is enough for the controller to send through
        // and attach listeners to.
        val client = object : FlyControlClientBase() { override fun release() {} }
        client.transport = HeartbeatSender2(gcs, scope) {}
        val controller = ParameterController(client)
        // As FlyController does: each PARAM_VALUE is handled in a coroutine of its own.
        client.attach(object : MavFrameListener {
            override fun handleFrame(frame: MavFrame<*>) {
                val message = frame.message
                // Only PARAM_VALUE frames are forwarded. Each one is launched on the shared IO
                // scope, so several replies can be handled concurrently, as in FlyController.
                if (message is ParamValue) scope.launch(block = ParamMessageHandler(controller, message, null))
            }
        })
        // The finally block runs even when an assertion or timeout fails, so the socket and the
        // vehicle thread never outlive the test.
        try {
            runBlocking {
                // The connection must be running in the scope before reset() sends anything
                // through the client's transport.
                gcs.connect(scope)
                controller.reset()
                withTimeout(15_000) {
                    // Polls every 50 ms. withTimeout turns a download that never returns to IDLE
                    // into a test failure after 15 s, instead of a hang.
                    while (controller.state != ComponentHolder.IDLE) kotlinx.coroutines.delay(50)
                }
                // Index 2 was missing from the first list; the controller asked for it again.
                assertEquals(vehicle.names, controller.paramList.value.map { it.paramId })
                // Progress reads exactly 1 only when all 4 of 4 parameters, including the
                // re-requested index 2, have been received.
                assertEquals(1f, controller.progress)

                assertTrue(controller.setRtlAltitude(3000f))
                assertEquals(3000f, vehicle.values["RTL_ALT"])
                // With the cached entry gone, the value read back has to come from the vehicle's
                // reply to a fresh request.
                controller.paramCache.remove("RTL_ALT")
                assertEquals(3000f, withTimeout(5_000) { controller.readRtlAltitude() })

                // Rules of a write: an unknown name sends nothing, a value that does not fit the type is refused.
                assertNull(controller.writeParam("NO_SUCH_PARAM", 1))
                // runCatching keeps the expected exception from escaping runBlocking, so its type
                // can be checked.
                val refused = runCatching { controller.writeParam("FENCE_ENABLE", 0.5f) }.exceptionOrNull()
                assertTrue(refused is IllegalArgumentException)
                // Still 0 on the vehicle: the refused write sent no PARAM_SET. Every parameter is
                // typed INT16, so 0.5 has no exact value there.
                assertEquals(0f, vehicle.values["FENCE_ENABLE"])
            }
        } finally {
            // Stops the transport before cancelling the scope it runs in; closing the vehicle's
            // socket then makes its blocked next() throw and ends the thread.
            client.transport?.release()
            scope.cancel()
            vehicle.conn.close()
        }
    }

    /** Frame class: PX4 takes it from the vehicle type without a request; ArduPilot looks its cached FRAME_CLASS up. */
    @Test
    fun frameClassFromPx4VehicleTypeOrCachedParameter() = runBlocking {
        val client = object : FlyControlClientBase() { override fun release() {} }
        val controller = ParameterController(client)
        // Seeds the cache directly. No transport is set on this client, so the check has nothing
        // to ask a vehicle with.
        controller.paramCache["FRAME_CLASS"] = ParamValue("FRAME_CLASS", 2f, MavParamType.INT8.wrap(), 1u, 0u)
        assertEquals(FrameClass.HEXA, controller.getFrameClass())
        // A value no frame has is the family's UNDEFINED, still without asking the vehicle.
        controller.paramCache["FRAME_CLASS"] = ParamValue("FRAME_CLASS", 5f, MavParamType.INT8.wrap(), 1u, 0u)
        assertEquals(FrameClass.UNDEFINED, controller.getFrameClass())
        // From here on the autopilot type alone decides. The expected value pairs
        // MavType.QUADROTOR's number with its name, whatever FRAME_CLASS still holds in the cache.
        client.vehicleInfo.vehicleInfo.autopilotType = MavAutopilot.PX4
        assertEquals(Px4FrameClass(MavType.QUADROTOR.value.toInt(), "QUADROTOR"), controller.getFrameClass())
    }

    /** ESC calibration as ArduPilot numbers it: 3 is the automatic calibration (9 is disabled). */
    @Test
    fun escCalibrationThreeIsTheAutomaticCalibration() = runBlocking {
        val controller = ParameterController(object : FlyControlClientBase() { override fun release() {} })
        // The mode is derived from the cached value 3 alone; this client has no transport set.
        controller.paramCache["ESC_CALIBRATION"] = ParamValue("ESC_CALIBRATION", 3f, MavParamType.INT8.wrap(), 1u, 0u)
        assertEquals(CalibrationMode.AUTO_CALIBRATION, controller.getEscCalibration())
    }
}
