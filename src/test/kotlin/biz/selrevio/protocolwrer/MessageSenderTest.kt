/*
 * Checks that MessageSender, reading from a UdpPort bound on loopback, hands each datagram's bytes
 * to its callback. A second socket sends a text line to the port's local port, the callback queues
 * it as a string, and the test waits up to five seconds for it. Stopping the sender and cancelling
 * the scope happen in finally, so they run even when the check fails.
 */
package biz.selrevio.protocolwrer

import android.app.Application
import biz.selrevio.port.UdpPort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageSenderTest {

    @Test
    fun datagramsFromTheReceiverReachTheCallback() {
        val loopback = InetAddress.getByName("127.0.0.1")
        val port = UdpPort().apply {
            host = "127.0.0.1"
            // Port 0 binds a free port, and the sending socket reads it back through localPort.
            socket = DatagramSocket(0, loopback).apply { soTimeout = 200 }
            readLock = ReentrantLock()
            writeLock = ReentrantLock()
        }
        val scope = CoroutineScope(Dispatchers.IO)
        val received = LinkedBlockingQueue<String>()
        val sender = MessageSender(port, scope)
        // Empty arrays are ignored. The blocking queue carries strings from the reading thread to
        // the test thread.
        sender.callback = { bytes -> if (bytes.isNotEmpty()) received += String(bytes) }
        val gnss = DatagramSocket(0, loopback)
        try {
            val sentence = "\$GPGGA,092750.000,5321.6802,N,00630.3372,W,1,8,1.03,61.7,M,55.2,M,,*76\r\n".toByteArray()
            gnss.send(DatagramPacket(sentence, sentence.size, loopback, port.socket.localPort))
            // poll returns null after 5 s, which fails the comparison instead of blocking forever.
            assertEquals(String(sentence), received.poll(5, TimeUnit.SECONDS))
        } finally {
            sender.isStopped = true
            scope.cancel()
            gnss.close()
        }
    }
}
