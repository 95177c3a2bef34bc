/*
 * Connects a UdpClientMavConnection, as the GCS side given to HeartbeatSender2, to a
 * UdpServerMavConnection on loopback that plays the vehicle. The vehicle's first received frame
 * must be the sender's heartbeat, and a heartbeat sent back must reach the listener registered
 * through handleFrame.
 */
package biz.selrevio.protocol.flycontrol.mavlink

import android.app.Application
import com.divpundir.mavlink.adapters.coroutines.asCoroutine
import com.divpundir.mavlink.api.MavFrame
import com.divpundir.mavlink.api.wrap
import com.divpundir.mavlink.connection.udp.UdpClientMavConnection
import com.divpundir.mavlink.connection.udp.UdpServerMavConnection
import com.divpundir.mavlink.definitions.minimal.Heartbeat
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import com.divpundir.mavlink.definitions.minimal.MinimalDialect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import mavlink.MavFrameListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.DatagramSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeartbeatSender2Test {

    /** Once the link is up the GCS heartbeat goes out every second; frames from the vehicle reach the listener. */
    @Test
    fun heartbeatGoesOutOnceActiveAndFramesReachTheListener() {
        // A free UDP port is found by binding and closing a socket.
        val port = DatagramSocket(0).use { it.localPort }
        val vehicle = UdpServerMavConnection(port, MinimalDialect)
        vehicle.connect()
        val gcs = UdpClientMavConnection("127.0.0.1", port, MinimalDialect).asCoroutine()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val sender = HeartbeatSender2(gcs, scope) {}
        val received = LinkedBlockingQueue<MavFrame<*>>()
        // The listener only queues frames, so the test thread can wait on them with a timeout.
        sender.handleFrame(object : MavFrameListener {
            override fun handleFrame(frame: MavFrame<*>) { received += frame }
        })
        try {
            // connect suspends, so it runs in runBlocking with the test's IO scope passed to it.
            runBlocking { gcs.connect(scope) }
            // next blocks until the first frame arrives at the vehicle side.
            val frame = vehicle.next()
            val heartbeat = frame.message as Heartbeat
            assertEquals(255, frame.systemId.toInt())
            assertEquals(190, frame.componentId.toInt())
            assertEquals(MavType.GCS.wrap(), heartbeat.type)
            assertEquals(MavAutopilot.INVALID.wrap(), heartbeat.autopilot)

            // Sent from system 1, component 1 with only the type set; the other heartbeat fields
            // keep their defaults.
            vehicle.sendUnsignedV2(1u, 1u, Heartbeat(type = MavType.QUADROTOR.wrap()))
            // !! fails the test if nothing reaches the listener within 5 s.
            val back = received.poll(5, TimeUnit.SECONDS)!!
            assertEquals(MavType.QUADROTOR.wrap(), (back.message as Heartbeat).type)
        } finally {
            // The sender is released before its scope is cancelled, then the vehicle socket is
            // closed.
            sender.release()
            scope.cancel()
            vehicle.close()
        }
    }
}
