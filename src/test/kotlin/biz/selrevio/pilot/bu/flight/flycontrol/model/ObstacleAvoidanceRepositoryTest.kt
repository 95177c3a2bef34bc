/*
 * Checks ObstacleAvoidanceRepository over a MAVLink link on loopback UDP and against a parameter
 * cache filled by hand. In the first test a daemon thread plays the vehicle, answering each
 * ParamRequestRead and ParamSet with a ParamValue from its own table. On the ground side, the
 * frame listener hands each incoming ParamValue to a ParamMessageHandler coroutine. The repository
 * works only through the ParameterController.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.model

import android.app.Application
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamMessageHandler
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.protocol.flycontrol.mavlink.HeartbeatSender2
import com.divpundir.mavlink.adapters.coroutines.asCoroutine
import com.divpundir.mavlink.api.MavFrame
import com.divpundir.mavlink.api.wrap
import com.divpundir.mavlink.connection.udp.UdpClientMavConnection
import com.divpundir.mavlink.connection.udp.UdpServerMavConnection
import com.divpundir.mavlink.definitions.common.CommonDialect
import com.divpundir.mavlink.definitions.common.MavParamType
import com.divpundir.mavlink.definitions.common.ParamRequestRead
import com.divpundir.mavlink.definitions.common.ParamSet
import com.divpundir.mavlink.definitions.common.ParamValue
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mavlink.MavFrameListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.DatagramSocket

// Obstacle avoidance settings read from and written to an ArduCopter on UDP 127.0.0.1.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObstacleAvoidanceRepositoryTest {

    /**
     * Expected readings: AVOID_ENABLE 3 means enabled, AVOID_BEHAVE 0 means BrakeMode.BYPASS, and
     * AVOID_MARGIN 2 gives 2f. Writing 2.46 must reach the vehicle table as 2.5.
     */
    @Test
    fun readsEnableBehaveAndMarginAndWritesTheMarginRounded() {
        // Port 0 lets the OS pick a free port, and use closes the probe socket straight away so
        // the vehicle connection can bind that number.
        val port = DatagramSocket(0).use { it.localPort }
        val vehicleConn = UdpServerMavConnection(port, CommonDialect).also { it.connect() }
        // Insertion order makes keys.indexOf a stable param_index from 0 to 2. The map is mutable,
        // so a ParamSet write reaches the final check.
        val values = linkedMapOf("AVOID_ENABLE" to 3f, "AVOID_BEHAVE" to 0f, "AVOID_MARGIN" to 2f)
        // getValue throws for a name that is not in the table, and the catch below turns that into
        // the end of the responder loop.
        fun send(name: String) = vehicleConn.sendUnsignedV2(1u, 1u, ParamValue(name, values.getValue(name),
            MavParamType.REAL32.wrap(), values.size.toUShort(), values.keys.indexOf(name).toUShort()))
        // Any exception ends the loop silently, and isDaemon keeps this thread from holding the
        // JVM open.
        Thread {
            try {
                while (true) when (val m = vehicleConn.next().message) {
                    is ParamRequestRead -> send(m.paramId)
                    is ParamSet -> { values[m.paramId] = m.paramValue; send(m.paramId) }
                    else -> Unit
                }
            } catch (_: Exception) {
            }
        }.apply { isDaemon = true }.start()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val gcs = UdpClientMavConnection("127.0.0.1", port, CommonDialect).asCoroutine()
        val client = object : FlyControlClientBase() { override fun release() {} }
        client.transport = HeartbeatSender2(gcs, scope) {}
        val controller = ParameterController(client)
        // Only ParamValue frames are routed, each to its own coroutine on scope.
        client.attach(object : MavFrameListener {
            override fun handleFrame(frame: MavFrame<*>) {
                val message = frame.message
                if (message is ParamValue) scope.launch(block = ParamMessageHandler(controller, message, null))
            }
        })
        try {
            runBlocking {
                gcs.connect(scope)
                val repository = ObstacleAvoidanceRepository(controller)
                // The 10 s cap makes a lost reply fail the test instead of hanging it.
                withTimeout(10_000) { repository.refreshFromDevice() }
                assertTrue(repository.enabled.value)
                assertEquals(BrakeMode.BYPASS, repository.mode.value)
                assertEquals(2f, repository.distanceFlow.value)

                assertTrue(withTimeout(10_000) { repository.setAvoidMargin(2.46f) }.isSuccess)
                assertEquals(2.5f, values["AVOID_MARGIN"])
            }
        } finally {
            // Runs even when an assertion or a timeout fails, so the UDP port is always given
            // back.
            client.transport?.release()
            scope.cancel()
            vehicleConn.close()
        }
    }

    /**
     * AVOID_BEHAVE 7 matches no BrakeMode, so mode stays BRAKE while refreshFromDevice still
     * returns success.
     */
    @Test
    fun aBehaveOfNoKnownModeKeepsTheModeAndStillSucceeds() {
        val controller = ParameterController(object : FlyControlClientBase() { override fun release() {} })
        for ((name, value) in listOf("AVOID_ENABLE" to 3f, "AVOID_BEHAVE" to 7f, "AVOID_MARGIN" to 2f)) {
            controller.paramCache[name] = ParamValue(name, value)
        }
        val repository = ObstacleAvoidanceRepository(controller)
        assertTrue(runBlocking { repository.refreshFromDevice() }.isSuccess)
        assertEquals(BrakeMode.BRAKE, repository.mode.value)
    }
}
