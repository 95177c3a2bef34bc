/*
 * Checks that createConnection builds MAVLink clients from a Bluetooth config and from a serial
 * config, and that each client sends a GCS heartbeat and reports the link up once it receives the
 * vehicle's heartbeats. Each test plays the vehicle with a BufferedMavConnection on the other end
 * of the transport: a Robolectric Bluetooth socket in one test, and in the other a pseudo-terminal
 * relayed by a Python child process. Link changes reach the test through a shared callback that
 * queues true or false.
 */
package biz.selrevio.client.flycontrol.mavlink

import android.app.Application
import android.bluetooth.BluetoothSocket
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlConnectionCallback
import com.divpundir.mavlink.api.wrap
import com.divpundir.mavlink.connection.BufferedMavConnection
import com.divpundir.mavlink.definitions.minimal.Heartbeat
import com.divpundir.mavlink.definitions.minimal.MavType
import connection.BluetoothConfig
import connection.SerialConfig
import connection.createConnection
import mavlink.siyi.CustomDialect
import okio.Buffer
import okio.buffer
import okio.sink
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothSocket
import java.io.Closeable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import vendor.Manufacturer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothSerialFlyControlClientTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /** The link changes the connection config's callback is told (the clients come from createConnection). */
    private val links = LinkedBlockingQueue<Boolean>()
    /**
     * The callback is shared by both configs; polling links with a timeout waits for the client's
     * report.
     */
    private val callback = object : FlyControlConnectionCallback {
        override fun onConnected() { links += true }
        override fun onDisConnected(message: String) { links += false }
    }

    /**
     * Over a Bluetooth socket (Robolectric's), the client createConnection builds from a Bluetooth config sends the GCS
     * heartbeat and reports the link up on the vehicle's.
     */
    @Test
    fun bluetoothClientTalksMavlinkOverTheSocket() {
        // The shadow exposes the socket's two directions: bytes the client writes come out of
        // outputStreamSink, and bytes written to inputStreamFeeder are what the client reads.
        val socket = Shadow.newInstanceOf(BluetoothSocket::class.java)
        val shadow = Shadow.extract<ShadowBluetoothSocket>(socket)
        val vehicle = BufferedMavConnection(
            shadow.outputStreamSink.source().buffer(), shadow.inputStreamFeeder.sink().buffer(), Closeable { }, CustomDialect.INSTANCE)
        val connection = createConnection(BluetoothConfig(Manufacturer.PIX).apply {
            this.socket = socket
            connectionCallback = callback
        }, tmp.root.path)
        try {
            // The first frame the client sends must be a heartbeat whose type is GCS.
            assertEquals(MavType.GCS.wrap(), (vehicle.next().message as Heartbeat).type)
            // Three vehicle heartbeats are sent, and the link-up report is awaited for up to 8
            // seconds.
            repeat(3) { vehicle.sendUnsignedV2(1u, 1u, Heartbeat(type = MavType.QUADROTOR.wrap())) }
            assertEquals(true, links.poll(8, TimeUnit.SECONDS))
        } finally {
            // Runs even when an assertion fails, so the client's connection is always closed.
            connection.disConnect()
        }
    }

    /** On a serial device (a pseudo-terminal whose peer relays it to this test), the serial config's client does the same. */
    @Test
    fun serialClientTalksMavlinkOverTheDevice() {
        // The script opens a pseudo-terminal pair in raw mode and prints the device name. It
        // copies its stdin to the terminal and copies what the client writes to the device onto
        // its stdout.
        val peer = ProcessBuilder(
            "python3", "-c",
            "import os,pty,tty,sys,threading\nm,s=pty.openpty()\ntty.setraw(s)\nprint(os.ttyname(s),flush=True)\n" +
                "def up():\n while True:\n  d=os.read(0,256)\n  if not d: break\n  os.write(m,d)\n" +
                "threading.Thread(target=up,daemon=True).start()\n" +
                "while True:\n d=os.read(m,256)\n sys.stdout.buffer.write(d)\n sys.stdout.flush()",
        ).start()
        try {
            val path = run {
                // read the name byte by byte, so no MAVLink bytes after it are taken into a reader buffer
                generateSequence { peer.inputStream.read().takeIf { it != '\n'.code } }.map { it.toChar() }.joinToString("")
            }
            // The vehicle reads the client's frames from the relay's stdout. Its own writes go to
            // an unused Buffer, because frames for the client are written to the relay's stdin
            // instead.
            val vehicle = BufferedMavConnection(
                peer.inputStream.source().buffer(), Buffer(), Closeable { }, CustomDialect.INSTANCE)
            val connection = createConnection(SerialConfig(Manufacturer.PIX).apply {
                this.path = path
                baudRate = 115200
                connectionCallback = callback
            }, tmp.root.path)
            try {
                assertEquals(MavType.GCS.wrap(), (vehicle.next().message as Heartbeat).type)
                // The heartbeats are encoded into a buffer first and then written to the relay's
                // stdin, which copies them to the device the client reads.
                val frames = Buffer()
                val writer = BufferedMavConnection(Buffer(), frames, Closeable { }, CustomDialect.INSTANCE)
                repeat(3) { writer.sendUnsignedV2(1u, 1u, Heartbeat(type = MavType.QUADROTOR.wrap())) }
                peer.outputStream.write(frames.readByteArray())
                peer.outputStream.flush()
                assertEquals(true, links.poll(8, TimeUnit.SECONDS))
            } finally {
                connection.disConnect()
            }
        } finally {
            // Stops the relay even if the test fails, waiting up to 5 seconds for it to exit.
            peer.destroy()
            peer.waitFor(5, TimeUnit.SECONDS)
        }
    }
}
