package biz.selrevio.client.flycontrol.mavlink

import android.app.Application
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import biz.selrevio.core.flycontrol.controller.CompositeFlyController
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlConnectionCallback
import com.divpundir.mavlink.api.wrap
import com.divpundir.mavlink.connection.BufferedMavConnection
import com.divpundir.mavlink.definitions.minimal.Heartbeat
import com.divpundir.mavlink.definitions.minimal.MavType
import connection.UsbConfig
import connection.createConnection
import java.io.Closeable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import mavlink.siyi.CustomDialect
import okio.Buffer
import okio.Pipe
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vendor.Manufacturer

/**
 * The USB flight-controller client as createConnection builds it from a USB connection config (CompositeFlyController
 * over UsbFlyControlClient), on a plain stand-in of the opened device: a UsbDeviceConnection whose bulk OUT endpoint
 * takes the app's MAVLink bytes and whose bulk IN endpoint gives the vehicle's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsbFlyControlClientTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /** The vehicle's end of the USB link: what the app writes comes out of [written]; [send] queues frames to read. */
    private class Device : UsbDeviceConnection(null) {
        val inEndpoint = UsbEndpoint(0x81, 2, 64, 0)
        val outEndpoint = UsbEndpoint(0x01, 2, 64, 0)
        private val fromApp = Pipe(1 shl 16)
        val written = BufferedMavConnection(fromApp.source.buffer(), Buffer(), Closeable { }, CustomDialect.INSTANCE)
        private val appSink = fromApp.sink.buffer()
        private val toApp = LinkedBlockingQueue<ByteArray>()

        fun send(message: Heartbeat) {
            val frame = Buffer()
            BufferedMavConnection(Buffer(), frame, Closeable { }, CustomDialect.INSTANCE).sendUnsignedV2(1u, 1u, message)
            toApp += frame.readByteArray()
        }

        override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int): Int {
            if (endpoint === outEndpoint) {
                synchronized(appSink) { appSink.write(buffer, 0, length).flush() }
                return length
            }
            // a transfer that brings nothing within its timeout reads as 0 bytes
            val frame = toApp.poll(timeout.toLong(), TimeUnit.MILLISECONDS) ?: return 0
            frame.copyInto(buffer)
            return frame.size
        }
    }

    @Test
    fun theUsbClientTalksMavlinkOverTheBulkEndpoints() {
        val device = Device()
        val states = LinkedBlockingQueue<Boolean>()
        val config = UsbConfig(Manufacturer.PIX, device, device.inEndpoint, device.outEndpoint).apply {
            connectionCallback = object : FlyControlConnectionCallback {
                override fun onConnected() { states += true }
                override fun onDisConnected(message: String) { states += false }
            }
        }
        val connection = createConnection(config, tmp.root.path)
        assertTrue(connection.flyControl is CompositeFlyController)
        try {
            // the app's ground-station heartbeat goes out on the OUT endpoint
            assertEquals(MavType.GCS.wrap(), (device.written.next().message as Heartbeat).type)
            // the vehicle beats at 2 Hz until the link is reported up
            val beats = thread {
                while (states.isEmpty() && !Thread.currentThread().isInterrupted) {
                    device.send(Heartbeat(type = MavType.QUADROTOR.wrap()))
                    try { Thread.sleep(500) } catch (e: InterruptedException) { break }
                }
            }
            assertEquals(true, states.poll(20, TimeUnit.SECONDS))
            beats.interrupt()
        } finally {
            connection.disConnect()
        }
    }
}
