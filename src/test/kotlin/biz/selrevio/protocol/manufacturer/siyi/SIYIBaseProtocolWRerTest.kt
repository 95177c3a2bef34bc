/*
 * Runs a SIYIBaseProtocolWRer subclass over a real UdpPort whose peer is a plain DatagramSocket.
 * The test frame, parser and reader fix one V1 layout: length at byte 3, sequence at 5, command at
 * 9, data from 10, and a little-endian CRC-16 in the last two bytes. It checks sequence numbering
 * on send, and on receive the dropping of a corrupted datagram, the joining of a split frame and
 * the answer to an ack request.
 */
package biz.selrevio.protocol.manufacturer.siyi

import android.app.Application
import biz.selrevio.port.UdpPort
import biz.selrevio.protocol.camera.siyi.CrcUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class SIYIBaseProtocolWRerTest {

    /** V1 frame with a one-byte 0xAA head: 12 bytes of framing around the data. */
    private class Frame : SIYIPacket() {
        init {
            protocolType = SiyiProtocolVersion.V1.value
        }

        override fun getHead() = 0xAAL
        override fun getHeadLength() = 1
        /**
         * A 3-byte payload gives 15 bytes: data at 10..12, CRC at 13..14.
         */
        override fun getTotalLength() = dataLength + 12
    }

    /** Hands each parsed frame's command id and data to the test; answers with an empty frame. */
    private class Parser(val parsed: LinkedBlockingQueue<Pair<Int, ByteArray>>) : ProtocolParser() {
        override fun extractHeader(protocol: ByteArray) = byteArrayOf(protocol[9])
        /**
         * Only one length byte is read, so this parser handles payloads up to 255 bytes.
         */
        override fun getDeclaredLength(protocol: ByteArray) = protocol[3].toInt() and 0xFF
        override fun extractData(paramValue: Int, protocol: ByteArray) = protocol.copyOfRange(10, 10 + paramValue)
        override fun parsePacket(header: ByteArray, data: ByteArray, declaredLength: Int, device: CheckVerifyCodeResponseType): CameraCommandResult {
            parsed += (header[0].toInt() and 0xFF) to data
            // It is flagged as a response and keeps the parsed command id, which the test later
            // finds at byte 9 of the reply.
            return Frame().apply { isResponse = true; commandId = header[0].toInt() and 0xFF }
        }
    }

    private class Wrer(parser: ProtocolParser, port: UdpPort) : SIYIBaseProtocolWRer(parser, port, 0L, 5L, 16) {
        override fun getExpectedHeader() = 0xAAL
        override fun readHeader(data: ByteArray) = (data[0].toInt() and 0xFF).toLong()
        override fun getMinLength() = 12
        override fun getDataLength(headLength: Int, data: ByteArray) = data[3].toInt() and 0xFF
        override fun getPacketLength(dataLength: Int, headLength: Int) = dataLength + 12
        /**
         * The CRC-16 covers every byte but the last two and is stored low byte first.
         */
        override fun isValidPacket(data: ByteArray) =
            CrcUtils.crc16(data.size - 2, data) ==
                ((data[data.size - 2].toInt() and 0xFF) or ((data[data.size - 1].toInt() and 0xFF) shl 8))
        /**
         * A frame wants an answer when bit value 2 of byte 1 is set.
         */
        override fun needAck(data: ByteArray) = (data[1].toInt() and 2) != 0
        override fun findNextHeader(data: ByteArray): ByteArray? {
            // The search starts at 1 so the head at 0 is skipped; null when no other 0xAA follows.
            val i = (1 until data.size).firstOrNull { data[it] == 0xAA.toByte() } ?: return null
            return data.copyOfRange(i, data.size)
        }
        /**
         * An invalid frame is dropped up to the next 0xAA, so a valid frame behind it is not lost.
         */
        override fun discardInvalid(data: ByteArray) = findNextHeader(data)
    }

    @Test
    fun framesGoOutNumberedAndSplitOrCorruptFramesAreHandled() {
        val loopback = InetAddress.getByName("127.0.0.1")
        val peer = DatagramSocket(0, loopback).apply { soTimeout = 5000 }
        val port = UdpPort().apply {
            host = "127.0.0.1"
            this.port = peer.localPort
            // The 200 ms timeout lets each idle read of the port end instead of blocking.
            socket = DatagramSocket(0, loopback).apply { soTimeout = 200 }
            readLock = ReentrantLock()
            writeLock = ReentrantLock()
        }
        val parsed = LinkedBlockingQueue<Pair<Int, ByteArray>>()
        val wrer = Wrer(Parser(parsed), port)
        fun fromPeer(bytes: ByteArray) = peer.send(DatagramPacket(bytes, bytes.size, loopback, port.socket.localPort))
        fun atPeer(): ByteArray {
            val p = DatagramPacket(ByteArray(256), 256)
            peer.receive(p)
            return p.data.copyOf(p.length)
        }
        try {
            // sending: the writer numbers the frames 0, 1, ... in call order (each send is its
            // own coroutine, so they may reach the port in either order)
            wrer.sendProtocol(Frame().apply { commandId = 0x21; setData(byteArrayOf(5)) })
            wrer.sendProtocol(Frame().apply { commandId = 0x22; setData(byteArrayOf(6)) })
            // Frames are keyed by command (byte 9) with their sequence (byte 5), so the check does
            // not depend on arrival order.
            val sent = listOf(atPeer(), atPeer()).associate { it[9].toInt() to it[5].toInt() }
            assertEquals(mapOf(0x21 to 0, 0x22 to 1), sent)

            // receiving: a corrupted frame is dropped, a frame split over two datagrams is joined,
            // and its ack request is answered
            val good = Frame().apply { needAck = true; commandId = 0x30; setData(byteArrayOf(1, 2, 3)) }.toBytes()
            // Byte 11 is the second data byte (2 becomes 9), so only the CRC check can reject this
            // frame.
            val bad = good.copyOf().also { it[11] = 9 }
            fromPeer(bad)
            // The pause keeps the bad datagram apart from the split frame that follows.
            Thread.sleep(300)
            // The 15-byte frame goes as 7 bytes, then the other 8.
            fromPeer(good.copyOfRange(0, 7))
            Thread.sleep(100)
            fromPeer(good.copyOfRange(7, good.size))
            val (cmd, data) = parsed.poll(5, TimeUnit.SECONDS)!!
            assertEquals(0x30, cmd)
            assertArrayEquals(byteArrayOf(1, 2, 3), data)
            // The ack answer reaches the peer with the same command byte.
            assertEquals(0x30, atPeer()[9].toInt())
            // Nothing more is parsed, so the corrupted frame never reached the parser.
            assertNull(parsed.poll(300, TimeUnit.MILLISECONDS))
        } finally {
            wrer.close()
            port.socket.close()
            peer.close()
        }
    }
}
