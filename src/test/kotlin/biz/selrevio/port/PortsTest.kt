/*
 * Runs both byte ports against real host resources: two loopback UdpPort objects that send to each
 * other, and a SerialPortCommunication on a pseudo-terminal whose master side a python3 process
 * echoes. Each port gets its socket or streams and both locks set before the first read or write.
 */
package biz.selrevio.port

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PortsTest {

    /**
     * Ephemeral loopback bind; the 5 s timeout turns a lost datagram into a failure rather than a
     * hang.
     */
    private fun udpPort(peerPort: Int) = UdpPort().apply {
        host = "127.0.0.1"
        port = peerPort
        socket = DatagramSocket(0, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 5000 }
        readLock = ReentrantLock()
        writeLock = ReentrantLock()
    }

    @Test
    fun udpPortsExchangeDatagramsOnLoopback() {
        val a = udpPort(0)
        val b = udpPort(a.socket.localPort)
        // a starts with 0 because b's bound port exists only once b is built.
        a.port = b.socket.localPort
        try {
            b.write(byteArrayOf(0x55, 0x66, 1, 2))
            val buffer = ByteArray(64)
            // The datagram's length, 4, not the buffer's 64.
            assertEquals(4, a.read(buffer))
            assertArrayEquals(byteArrayOf(0x55, 0x66, 1, 2), buffer.copyOf(4))
        } finally {
            a.close()
            b.close()
        }
    }

    @Test
    fun udpReadFailureReturnsZero() {
        val a = udpPort(9)
        // Nothing is sent, so the receive times out after 100 ms and read is expected to give 0
        // instead of throwing.
        a.socket.soTimeout = 100
        try {
            assertEquals(0, a.read(ByteArray(16)))
        } finally {
            a.close()
        }
    }

    @Test
    fun serialPortTalksToAPeerOnAPseudoTerminal() {
        // The peer: a raw pseudo-terminal whose master side echoes every byte back.
        val peer = ProcessBuilder(
            "python3", "-c",
            "import os,pty,tty,sys\nm,s=pty.openpty()\ntty.setraw(s)\nprint(os.ttyname(s),flush=True)\n" +
                "while True:\n d=os.read(m,256)\n os.write(m,d)",
        ).start()
        try {
            // The first printed line is the slave path.
            val path = peer.inputStream.bufferedReader().readLine()
            val serial = SerialPort(path, 115200)
            val communication = SerialPortCommunication().apply {
                port = serial
                readLock = ReentrantLock()
                writeLock = ReentrantLock()
                inputStream = serial.inputStream
                outputStream = serial.outputStream
            }
            communication.write(byteArrayOf(0x55, 0x66, 0x01, 0x00))
            val received = ArrayList<Byte>()
            val chunk = ByteArray(64)
            // Reads may return fewer bytes than were sent, so they are gathered until all 4
            // arrive.
            while (received.size < 4) {
                val n = communication.read(chunk)
                for (i in 0 until n) received += chunk[i]
            }
            val buffer = received.toByteArray()
            assertArrayEquals(byteArrayOf(0x55, 0x66, 0x01, 0x00), buffer.copyOf(4))
            communication.close()
        } finally {
            peer.destroy()
            peer.waitFor(5, TimeUnit.SECONDS)
        }
    }
}
