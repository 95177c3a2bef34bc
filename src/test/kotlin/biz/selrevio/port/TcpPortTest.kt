/*
 * Checks TcpPort against a loopback ServerSocket: the port starts connecting on its own once
 * constructed, and the callback's first argument carries the connected flag, which the tests
 * collect in a queue.
 */
package biz.selrevio.port

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TcpPortTest {

    @Test
    fun connectsThenExchangesBytesAndReportsOnlyStateChanges() {
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            val states = LinkedBlockingQueue<Boolean>()
            val port = TcpPort("127.0.0.1", server.localPort) { connected: Any?, _: Any? -> states += connected as Boolean }
            server.accept().use { peer ->
                assertEquals(true, states.poll(5, TimeUnit.SECONDS))
                port.write(byteArrayOf(1, 2, 3))
                val got = ByteArray(3)
                peer.getInputStream().read(got)
                assertArrayEquals(byteArrayOf(1, 2, 3), got)

                peer.getOutputStream().write(byteArrayOf(7, 8))
                val buffer = ByteArray(16)
                assertEquals(2, port.read(buffer))
                assertEquals(7, buffer[0].toInt())

                // Repeating the current state must not reach the callback, so the 100 ms poll is
                // expected to find nothing.
                port.notifyConnectState(true)
                assertNull(states.poll(100, TimeUnit.MILLISECONDS))
                port.close()
                // After close, read gives 0 rather than throwing.
                assertEquals(0, port.read(buffer))
            }
        }
    }

    @Test
    fun failedConnectReportsDisconnected() {
        // Binding and then closing a socket leaves a port with no listener, so the connect fails.
        val free = ServerSocket(0).use { it.localPort }
        val states = LinkedBlockingQueue<Boolean>()
        val port = TcpPort("127.0.0.1", free) { connected: Any?, _: Any? -> states += connected as Boolean }
        // A failed connect is reported through the same callback, as false.
        assertEquals(false, states.poll(5, TimeUnit.SECONDS))
        port.close()
    }
}
