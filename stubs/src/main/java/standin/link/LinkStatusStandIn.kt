/*
 * Stand-in for the ground unit's TCP link-status peer (the peer the app's SIYI data-link client, ManufacturerLink,
 * connects to at LinkConnectionConfig.url), for tests. It listens on 127.0.0.1 (a free port, or the port given) and
 * speaks the link framing (0xBBAA5555 head, flags, length, sequence, command, two CRC-32s): frames are checked and
 * read with the app's own LinkProtocolPacket codec and LinkParser field readers, answers are built with
 * LinkProtocolPacket. The client sends its heartbeat (command 47) every second; each heartbeat is answered with the
 * ground unit's current air-relay (45) and remote-controller (131) link parameter reports, nine 4-byte values each.
 * It keeps those parameters, the heartbeats it received and the connections it accepted.
 */
package standin.link

import link.LinkParser
import link.LinkProtocolPacket
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class LinkStatusStandIn(port: Int = 0) : AutoCloseable {

    /** The air relay's link parameters (report 45): nine values, the third to sixth in thousandths. */
    @Volatile var airRelayParams = intArrayOf(1, -62, 5800, 20000, 12500, 3000, 7, 2, 95)
    /** The remote controller's link parameters (report 131), in the same layout. */
    @Volatile var rcuParams = intArrayOf(2, -70, 2400, 10000, 6000, 1500, 5, 1, 88)
    /** Whether heartbeats are answered with the two reports (a test turns it off to send its own frames alone). */
    @Volatile var reporting = true
    /** Heartbeats (47) received, and connections accepted. */
    val heartbeats = AtomicInteger()
    val connections = AtomicInteger()

    private val server = ServerSocket(port, 8, InetAddress.getByName("127.0.0.1"))
    private val clients = CopyOnWriteArrayList<Socket>()
    private val sequence = AtomicInteger()
    @Volatile private var closed = false

    val port: Int get() = server.localPort
    /** The address as LinkConnectionConfig reads it (the `link.url` property). */
    val address: String get() = "127.0.0.1:$port"

    fun start(): LinkStatusStandIn {
        Thread({
            while (!closed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                connections.incrementAndGet()
                clients += socket
                Thread({ serve(socket) }, "link-standin-client").apply { isDaemon = true }.start()
            }
        }, "link-standin-accept").apply { isDaemon = true }.start()
        return this
    }

    /** Sends a frame of that command and data to the connected clients. */
    fun send(commandId: Int, data: ByteArray) = sendRaw(frame(commandId, data))

    /** Sends bytes as they are (a test's damaged frame). */
    fun sendRaw(bytes: ByteArray) = clients.forEach { socket -> runCatching { write(socket, bytes) } }

    private fun write(socket: Socket, bytes: ByteArray) = synchronized(socket) {
        socket.getOutputStream().apply { write(bytes); flush() }
    }

    /** A link frame of that command and data, as the ground unit sends it (a response, no ack asked). */
    fun frame(commandId: Int, data: ByteArray): ByteArray = LinkProtocolPacket().apply {
        isResponse = true
        needAck = false
        this.commandId = commandId
        sequenceNumber = sequence.getAndIncrement() and 0xFFFF
        setData(data)
    }.toBytes()

    /** Drops the connections (the ground unit going away); the listener stays, so the client may reconnect. */
    fun dropClients() {
        clients.forEach { runCatching { it.close() } }
        clients.clear()
    }

    override fun close() {
        closed = true
        runCatching { server.close() }
        dropClients()
    }

    private fun serve(socket: Socket) {
        val reader = LinkParser()
        try {
            val input = socket.getInputStream()
            while (!closed) {
                val frame = readFrame(input) ?: break
                if (!LinkProtocolPacket.crcCodec.validate(frame)) continue // a bad check: dropped
                val command = reader.extractHeader(frame)[0].toInt() and 0xFF
                if (command == HEARTBEAT) {
                    heartbeats.incrementAndGet()
                    // Checked under the socket's lock, so once reporting is off no report follows a test's frames.
                    synchronized(socket) {
                        if (reporting) {
                            write(socket, frame(AIR_RELAY_PARAMS, values(airRelayParams)))
                            write(socket, frame(RCU_PARAMS, values(rcuParams)))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // the connection ended
        } finally {
            clients -= socket
            runCatching { socket.close() }
        }
    }

    /** Reads one frame: skips to the four-byte head, then the 14 header bytes, the declared data and its CRC. */
    private fun readFrame(input: InputStream): ByteArray? {
        var head = 0L
        while (head != LinkProtocolPacket.COMMAND_ID) {
            val b = input.read()
            if (b < 0) return null
            head = (head ushr 8) or (b.toLong() shl 24)
        }
        val header = ByteArray(14)
        for (i in 0 until 4) header[i] = (LinkProtocolPacket.COMMAND_ID ushr (8 * i)).toByte()
        if (!readFully(input, header, 4, 10)) return null
        val length = LinkParser().getDeclaredLength(header)
        val frame = header.copyOf(LinkProtocolPacket.crcCodec.getPacketLength(length))
        return if (readFully(input, frame, 14, frame.size - 14)) frame else null
    }

    private fun readFully(input: InputStream, into: ByteArray, offset: Int, count: Int): Boolean {
        var done = 0
        while (done < count) {
            val n = input.read(into, offset + done, count - done)
            if (n < 0) return false
            done += n
        }
        return true
    }

    private fun values(params: IntArray) = ByteArray(params.size * 4) { (params[it / 4] ushr (8 * (it % 4))).toByte() }

    companion object {
        const val HEARTBEAT = 47
        const val AIR_RELAY_PARAMS = 45
        const val RCU_PARAMS = 131
    }
}
