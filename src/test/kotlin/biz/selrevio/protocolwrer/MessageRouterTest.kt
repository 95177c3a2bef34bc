/*
 * Checks on loopback that MessageRouter, given a UdpPort and a coroutine scope, writes a packet
 * taken from its send channel to the port's peer and then delivers that same packet object on its
 * receive channel. A plain DatagramSocket acts as the peer. The test sends with trySend, reads the
 * datagram the router wrote, and then waits on the receive channel. The finally block cancels the
 * scope and closes both sockets whether or not the checks pass.
 */
package biz.selrevio.protocolwrer

import android.app.Application
import biz.selrevio.port.UdpPort
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rcu.control.RcuProtocol
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.locks.ReentrantLock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageRouterTest {

    /** A queued packet is framed onto the port and then handed on to the receive channel. */
    @Test
    fun queuedPacketIsWrittenToThePortThenPassedOn() {
        val loopback = InetAddress.getByName("127.0.0.1")
        // Port 0 lets the system choose a free loopback port. The 5 s timeout makes receive throw
        // instead of hanging if nothing is written.
        val peer = DatagramSocket(0, loopback).apply { soTimeout = 5000 }
        val port = UdpPort().apply {
            host = "127.0.0.1"
            this.port = peer.localPort
            // The port's own socket also binds a free loopback port, and its 200 ms timeout limits
            // each blocking receive on it.
            socket = DatagramSocket(0, loopback).apply { soTimeout = 200 }
            readLock = ReentrantLock()
            writeLock = ReentrantLock()
        }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        try {
            val router = MessageRouter(port, scope)
            val packet = RcuProtocol(SiyiProtocolVersion.V1).apply { commandId = 0x10; setData(byteArrayOf(4, 5)) }
            // trySend does not suspend and its result is not checked, so a rejected send would
            // show up only as the receive below timing out.
            router.sendChannel.trySend(packet)
            val datagram = DatagramPacket(ByteArray(64), 64)
            peer.receive(datagram)
            // copyOf(length) trims the unused tail of the 64-byte buffer, so the datagram must
            // match the framed bytes exactly.
            assertArrayEquals(packet.toBytes(), datagram.data.copyOf(datagram.length))
            // assertSame, not equals: the router must pass on the very instance that was queued.
            assertSame(packet, runBlocking { withTimeout(5000) { router.receiveChannel.receive() } })
        } finally {
            scope.cancel()
            port.socket.close()
            peer.close()
        }
    }
}
