/*
 * Stand-in for a GNSS receiver that streams over the network, for the tests of the GNSS clients
 * (UdpGnssClient, TcpGnssClient): every 200 ms it sends one epoch of NMEA 0183 sentences (RMC, GGA,
 * GSA, GLL, each with its real XOR checksum) built from its state, as UDP datagrams to the client's
 * local port (`sendTo`) and over TCP to every client connected to its server (127.0.0.1, free port).
 * It reads the UBX frames clients send (Fletcher checksum checked), answers each configuration
 * frame (class 0x06) with UBX-ACK-ACK and takes CFG-TMODE3's time mode; in survey-in or fixed mode
 * it acts as a base station and adds an RTCM3 1005 frame (its position in ECEF, CRC-24Q) to every
 * epoch. Started by the tests that need it (`GnssReceiverStandIn().start()`). It keeps its position,
 * speed, course, fix and satellites in use (tests move it), its time mode and survey-in time, and
 * the bytes clients sent it.
 */
package standin.gnss

import java.io.ByteArrayOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class GnssReceiverStandIn {
    @Volatile var latitude = 22.543096
    @Volatile var longitude = 113.934111
    @Volatile var altitude = 35.2
    @Volatile var speedKnots = 1.5f
    @Volatile var course = 84.4f
    /** GGA fix quality: 1 GPS, 4 RTK fixed, 0 none. */
    @Volatile var fixQuality = 4
    @Volatile var satellites = listOf(3, 8, 11, 14, 22, 27)

    /** CFG-TMODE3 time mode: 0 off, 1 survey-in, 2 fixed; and the least survey-in time in seconds. */
    @Volatile var timeMode = 0
    @Volatile var surveyInSeconds = 0

    /** Bytes the clients sent to the receiver (corrections, commands). */
    val received = ByteArrayOutputStream()

    private val udp = DatagramSocket(0, InetAddress.getLoopbackAddress())
    private val server = ServerSocket(0, 4, InetAddress.getLoopbackAddress())
    /** The TCP clients accepted so far and not dropped. */
    val clients = CopyOnWriteArrayList<Socket>()
    @Volatile private var udpTarget: InetSocketAddress? = null
    @Volatile private var open = true
    private var epoch = 0

    /** "127.0.0.1:port" of the TCP server, the form the clients' address takes. */
    val tcpAddress get() = "127.0.0.1:${server.localPort}"
    /** "127.0.0.1:port" of the UDP end. */
    val udpAddress get() = "127.0.0.1:${udp.localPort}"

    /** Streams the NMEA datagrams to a client's local UDP port. */
    fun sendTo(port: Int) {
        udpTarget = InetSocketAddress(InetAddress.getLoopbackAddress(), port)
    }

    fun start(): GnssReceiverStandIn {
        thread(isDaemon = true, name = "gnss-stand-in-tcp") {
            while (open) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                clients += socket
                thread(isDaemon = true) {
                    drain(socket.getInputStream()::read) { reply -> synchronized(socket) { socket.getOutputStream().write(reply) } }
                }
            }
        }
        thread(isDaemon = true, name = "gnss-stand-in-udp") {
            val buffer = ByteArray(2048)
            while (open) {
                val packet = DatagramPacket(buffer, buffer.size)
                try { udp.receive(packet) } catch (e: Exception) { break }
                synchronized(received) { received.write(buffer, 0, packet.length) }
                val from = packet.socketAddress
                readUbx(buffer.copyOf(packet.length)) { reply -> udp.send(DatagramPacket(reply, reply.size, from)) }
            }
        }
        thread(isDaemon = true, name = "gnss-stand-in-epochs") {
            while (open) {
                val bytes = epoch().toByteArray() + if (timeMode != 0) stationFrame() else ByteArray(0)
                udpTarget?.let { runCatching { udp.send(DatagramPacket(bytes, bytes.size, it)) } }
                for (socket in clients) {
                    try { synchronized(socket) { socket.getOutputStream().apply { write(bytes); flush() } } } catch (e: Exception) { clients -= socket }
                }
                Thread.sleep(200)
            }
        }
        return this
    }

    /** Resets the connected TCP clients' connections (RST), as a receiver that restarts does. */
    fun dropClients() {
        clients.forEach { runCatching { it.setSoLinger(true, 0); it.close() } }
        clients.clear()
    }

    fun close() {
        open = false
        udp.close()
        server.close()
        dropClients()
    }

    private fun drain(read: (ByteArray) -> Int, reply: (ByteArray) -> Unit) {
        val buffer = ByteArray(1024)
        var rest = ByteArray(0)
        while (open) {
            val n = try { read(buffer) } catch (e: Exception) { -1 }
            if (n < 0) break
            synchronized(received) { received.write(buffer, 0, n) }
            rest = runCatching { readUbx(rest + buffer.copyOf(n), reply) }.getOrDefault(ByteArray(0))
        }
    }

    /** Handles the whole UBX frames in [data]; returns the bytes of an unfinished one. */
    private fun readUbx(data: ByteArray, reply: (ByteArray) -> Unit): ByteArray {
        var at = 0
        while (true) {
            while (at < data.size && data[at] != SYNC1) at++
            if (data.size - at < 8) return data.copyOfRange(at, data.size)
            if (data[at + 1] != SYNC2) { at++; continue }
            val length = (data[at + 4].toInt() and 0xff) or ((data[at + 5].toInt() and 0xff) shl 8)
            if (length > 1024) { at++; continue }
            if (data.size - at < length + 8) return data.copyOfRange(at, data.size)
            val frame = data.copyOfRange(at, at + length + 8)
            if (!fletcher(frame, length + 4).contentEquals(frame.copyOfRange(length + 6, length + 8))) { at++; continue }
            at += length + 8
            val cls = frame[2].toInt() and 0xff
            val id = frame[3].toInt() and 0xff
            if (cls != 0x06) continue
            if (id == 0x71 && length >= 32) {
                // payload offsets: flags (mode in the low byte) at 2, svinMinDur at 24
                timeMode = frame[6 + 2].toInt() and 0xff
                surveyInSeconds = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN).getInt(6 + 24)
            }
            reply(ubx(0x05, 0x01, byteArrayOf(cls.toByte(), id.toByte())))
        }
    }

    /** RTCM3 1005: station ARP in ECEF (WGS84) from its position, 0.1 mm units. */
    private fun stationFrame(): ByteArray {
        val a = 6378137.0
        val f = 1 / 298.257223563
        val e2 = f * (2 - f)
        val lat = Math.toRadians(latitude)
        val lon = Math.toRadians(longitude)
        val n = a / sqrt(1 - e2 * sin(lat) * sin(lat))
        val x = (n + altitude) * cos(lat) * cos(lon)
        val y = (n + altitude) * cos(lat) * sin(lon)
        val z = (n * (1 - e2) + altitude) * sin(lat)
        val bits = Bits(19)
        bits.put(1005, 12); bits.put(0, 12); bits.put(0, 6)
        bits.put(1, 1); bits.put(1, 1); bits.put(0, 1); bits.put(0, 1)
        bits.put((x * 10000).roundToLong(), 38); bits.put(0, 2)
        bits.put((y * 10000).roundToLong(), 38); bits.put(0, 2)
        bits.put((z * 10000).roundToLong(), 38)
        val body = byteArrayOf(0xD3.toByte(), 0, bits.bytes.size.toByte()) + bits.bytes
        var crc = 0
        for (b in body) {
            crc = crc xor ((b.toInt() and 0xff) shl 16)
            repeat(8) { crc = if (crc and 0x800000 != 0) (crc shl 1) xor 0x1864CFB else crc shl 1 }
        }
        return body + byteArrayOf((crc shr 16).toByte(), (crc shr 8).toByte(), crc.toByte())
    }

    private class Bits(size: Int) {
        val bytes = ByteArray(size)
        private var pos = 0
        fun put(value: Long, width: Int) {
            for (i in width - 1 downTo 0) {
                if ((value shr i) and 1L == 1L) bytes[pos / 8] = (bytes[pos / 8].toInt() or (0x80 ushr (pos % 8))).toByte()
                pos++
            }
        }
    }

    /** One epoch of sentences; the time advances a second per epoch. */
    fun epoch(): String {
        val second = epoch++
        val time = String.format(Locale.ROOT, "0812%02d.00", second % 60)
        val lat = coordinate(latitude, 2)
        val lon = coordinate(longitude, 3)
        val ns = if (latitude >= 0) "N" else "S"
        val ew = if (longitude >= 0) "E" else "W"
        val valid = if (fixQuality > 0) "A" else "V"
        val prns = (satellites + List(12) { "" }).take(12).joinToString(",")
        return sentence("GNRMC,$time,$valid,$lat,$ns,$lon,$ew,${fmt(speedKnots)},${fmt(course)},151226,,,D") +
            sentence("GNGGA,$time,$lat,$ns,$lon,$ew,$fixQuality,${satellites.size},0.8,${fmt(altitude.toFloat())},M,-3.2,M,1.0,0000") +
            sentence("GNGSA,A,3,$prns,1.4,0.8,1.1") +
            sentence("GNGLL,$lat,$ns,$lon,$ew,$time,$valid,D")
    }

    private fun fmt(value: Float) = String.format(Locale.ROOT, "%.1f", value)

    /** ddmm.mmmmmm (latitude, 2 degree digits) or dddmm.mmmmmm (longitude, 3). */
    private fun coordinate(value: Double, degreeDigits: Int): String {
        val degrees = abs(value).toInt()
        val minutes = (abs(value) - degrees) * 60
        return String.format(Locale.ROOT, "%0${degreeDigits}d%09.6f", degrees, minutes)
    }

    companion object {
        private const val SYNC1 = 0xB5.toByte()
        private const val SYNC2 = 0x62.toByte()

        /** Fletcher checksum of a UBX frame's class, id, length and payload ([count] bytes from index 2). */
        fun fletcher(frame: ByteArray, count: Int): ByteArray {
            var a = 0
            var b = 0
            for (i in 2 until 2 + count) { a = (a + (frame[i].toInt() and 0xff)) and 0xff; b = (b + a) and 0xff }
            return byteArrayOf(a.toByte(), b.toByte())
        }

        fun ubx(cls: Int, id: Int, payload: ByteArray): ByteArray {
            val head = byteArrayOf(SYNC1, SYNC2, cls.toByte(), id.toByte(), payload.size.toByte(), (payload.size shr 8).toByte())
            val frame = head + payload + byteArrayOf(0, 0)
            return head + payload + fletcher(frame, payload.size + 4)
        }

        /** "$body*CS\r\n" with the XOR of the body's characters as checksum. */
        fun sentence(body: String): String {
            val checksum = body.fold(0) { acc, c -> acc xor c.code }
            return String.format(Locale.ROOT, "$%s*%02X\r\n", body, checksum)
        }
    }
}
