/*
 * Stand-in for a GNSS receiver that streams over the network, for the tests of the GNSS clients
 * (UdpGnssClient, TcpGnssClient): every 200 ms it sends one epoch of NMEA 0183 sentences (RMC, GGA,
 * GSA, GLL, each with its real XOR checksum) built from its state, as UDP datagrams to the client's
 * local port (`sendTo`) and over TCP to every client connected to its server (127.0.0.1, free port).
 * Started by the tests that need it (`GnssReceiverStandIn().start()`). It keeps its position,
 * speed, course, fix and satellites in use (tests move it), and the bytes clients sent it.
 */
package standin.gnss

import java.io.ByteArrayOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlin.math.abs

class GnssReceiverStandIn {
    @Volatile var latitude = 22.543096
    @Volatile var longitude = 113.934111
    @Volatile var altitude = 35.2
    @Volatile var speedKnots = 1.5f
    @Volatile var course = 84.4f
    /** GGA fix quality: 1 GPS, 4 RTK fixed, 0 none. */
    @Volatile var fixQuality = 4
    @Volatile var satellites = listOf(3, 8, 11, 14, 22, 27)

    /** Bytes the clients sent to the receiver (corrections, commands). */
    val received = ByteArrayOutputStream()

    private val udp = DatagramSocket(0, InetAddress.getLoopbackAddress())
    private val server = ServerSocket(0, 4, InetAddress.getLoopbackAddress())
    private val clients = CopyOnWriteArrayList<Socket>()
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
                thread(isDaemon = true) { drain(socket.getInputStream()::read) }
            }
        }
        thread(isDaemon = true, name = "gnss-stand-in-udp") {
            val buffer = ByteArray(2048)
            while (open) {
                val packet = DatagramPacket(buffer, buffer.size)
                try { udp.receive(packet) } catch (e: Exception) { break }
                synchronized(received) { received.write(buffer, 0, packet.length) }
            }
        }
        thread(isDaemon = true, name = "gnss-stand-in-epochs") {
            while (open) {
                val bytes = epoch().toByteArray()
                udpTarget?.let { runCatching { udp.send(DatagramPacket(bytes, bytes.size, it)) } }
                for (socket in clients) {
                    try { socket.getOutputStream().apply { write(bytes); flush() } } catch (e: Exception) { clients -= socket }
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

    private fun drain(read: (ByteArray) -> Int) {
        val buffer = ByteArray(1024)
        while (open) {
            val n = try { read(buffer) } catch (e: Exception) { -1 }
            if (n < 0) break
            synchronized(received) { received.write(buffer, 0, n) }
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
        /** "$body*CS\r\n" with the XOR of the body's characters as checksum. */
        fun sentence(body: String): String {
            val checksum = body.fold(0) { acc, c -> acc xor c.code }
            return String.format(Locale.ROOT, "$%s*%02X\r\n", body, checksum)
        }
    }
}
