package biz.selrevio.client.flycontrol.mavlink

import android.app.Application
import biz.selrevio.core.flycontrol.controller.NetworkFlyController
import com.divpundir.mavlink.api.wrap
import com.divpundir.mavlink.connection.udp.UdpServerMavConnection
import com.divpundir.mavlink.definitions.minimal.Heartbeat
import com.divpundir.mavlink.definitions.minimal.MavType
import connection.TcpConfig
import connection.createConnection
import mavlink.siyi.CustomDialect
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.DatagramSocket
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import vendor.Manufacturer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkFlyControlClientTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /** The UDP client sends the GCS heartbeat and reports the link up once the vehicle's heartbeats are counted. */
    @Test
    fun udpClientReportsTheLinkOnceVehicleHeartbeatsArrive() {
        val port = DatagramSocket(0).use { it.localPort }
        val vehicle = UdpServerMavConnection(port, CustomDialect.INSTANCE)
        vehicle.connect()
        val client = UdpClientFactory("127.0.0.1", port)
        val links = LinkedBlockingQueue<Pair<Boolean, String>>()
        client.statusCallback = { connected, message -> links += connected to message }
        try {
            assertEquals(MavType.GCS.wrap(), (vehicle.next().message as Heartbeat).type)
            // The vehicle beats at 2 Hz, as a vehicle does, until the 5 s window has counted it.
            val beats = thread {
                while (links.isEmpty() && !Thread.currentThread().isInterrupted) {
                    vehicle.sendUnsignedV2(1u, 1u, Heartbeat(type = MavType.QUADROTOR.wrap()))
                    try { Thread.sleep(500) } catch (e: InterruptedException) { break }
                }
            }
            assertEquals(true to "connected", links.poll(15, TimeUnit.SECONDS))
            beats.interrupt()
        } finally {
            client.release()
            vehicle.close()
        }
    }

    /**
     * The TCP client, as createConnection builds it from a TCP connection config, keeps retrying every second until
     * the vehicle's port opens, then sends its heartbeat there.
     */
    @Test
    fun tcpClientRetriesUntilTheVehicleListens() {
        val port = ServerSocket(0).use { it.localPort }
        val config = TcpConfig(Manufacturer.PIX).apply {
            host = "127.0.0.1"
            this.port = port
        }
        val connection = createConnection(config, tmp.root.path)
        val client = (connection.flyControl as NetworkFlyController).session as TcpMavConnectionFactory
        try {
            Thread.sleep(1500)
            ServerSocket(port).use { server ->
                server.soTimeout = 5000
                server.accept().use { socket ->
                    socket.soTimeout = 5000
                    // MAVLink v2 start byte of the GCS heartbeat
                    assertEquals(0xFD, socket.getInputStream().read())
                }
            }
        } finally {
            connection.disConnect()
        }
    }
}
