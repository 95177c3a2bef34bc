/*
 * Stand-in for the camera's RTSP server, for the tests of the RTSP client (RtspClient, RtspClient2 and
 * its TCP/UDP tasks). A TCP server on 127.0.0.1 (free port), started by the tests that need it
 * (`RtspStandIn().start()`), one thread per connection. It answers OPTIONS, DESCRIBE (an SDP for one
 * H.264 or H.265 video track, with its parameter sets), SETUP (interleaved TCP or UDP client ports),
 * PLAY and TEARDOWN, and checks Basic or Digest authentication for real (RFC 2617 without qop:
 * MD5(MD5(user:realm:password):nonce:MD5(method:uri))), answering 401 with its challenge otherwise.
 * After PLAY it sends RTP packets of its SSRC, interleaved on channel 0 or as UDP datagrams to the
 * client's RTP port, until TEARDOWN or close. It keeps the requests it was sent, its sessions and the
 * SSRCs named by the receiver reports it got (interleaved channel 1 or the UDP RTCP port).
 */
package standin.rtsp

import java.io.InputStream
import java.io.OutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class RtspStandIn(
    /** "H264" or "H265": the codec the SDP names. */
    val codec: String = "H264",
    /** "none", "Basic" or "Digest". */
    val auth: String = "none",
    val user: String = "admin",
    val password: String = "secret",
) {
    /** A request as the stand-in read it: method, uri and headers. */
    class Request(val method: String, val uri: String, val headers: Map<String, String>)

    val realm = "camera"
    val nonce = "%016x".format(System.nanoTime())
    val ssrc = 0x1234ABCD
    val sps = byteArrayOf(0x67, 0x42, 0x00, 0x1f, 0x95.toByte(), 0xa8.toByte(), 0x14, 0x01)
    val pps = byteArrayOf(0x68, 0xce.toByte(), 0x3c, 0x80.toByte())
    val vps = byteArrayOf(0x40, 0x01, 0x0c, 0x01, 0xff.toByte(), 0xff.toByte())

    val requests = CopyOnWriteArrayList<Request>()
    /** Requests refused with 401 (no or wrong credentials). */
    val refused = CopyOnWriteArrayList<Request>()
    /** Session ids set up and not torn down. */
    val sessions = ConcurrentHashMap.newKeySet<String>()
    /** The sender SSRC named in each receiver report block received. */
    val reportedSsrcs = CopyOnWriteArrayList<Int>()
    /** The stream path that is served; DESCRIBE of any other path gets 404. */
    var path = "live"

    private val server = ServerSocket(0, 8, InetAddress.getLoopbackAddress())
    private val rtpSocket = DatagramSocket(0, InetAddress.getLoopbackAddress())
    private val rtcpSocket = DatagramSocket(0, InetAddress.getLoopbackAddress())
    private val sockets = CopyOnWriteArrayList<Socket>()
    @Volatile private var open = true

    val port get() = server.localPort

    fun url(credentials: Boolean = true) =
        "rtsp://" + (if (credentials) "$user:$password@" else "") + "127.0.0.1:$port/$path"

    fun start(): RtspStandIn {
        thread(isDaemon = true, name = "rtsp-stand-in") {
            while (open) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                sockets += socket
                thread(isDaemon = true, name = "rtsp-stand-in-conn") { serve(socket) }
            }
        }
        thread(isDaemon = true, name = "rtsp-stand-in-rtcp") {
            val buffer = ByteArray(1500)
            while (open) {
                val packet = DatagramPacket(buffer, buffer.size)
                try { rtcpSocket.receive(packet) } catch (e: Exception) { break }
                readReport(buffer.copyOf(packet.length))
            }
        }
        return this
    }

    fun close() {
        open = false
        server.close()
        rtpSocket.close()
        rtcpSocket.close()
        sockets.forEach { runCatching { it.close() } }
    }

    private fun serve(socket: Socket) {
        val input = socket.getInputStream()
        val output = socket.getOutputStream()
        try {
            while (open) {
                val first = input.read()
                if (first < 0) break
                if (first == '$'.code) {
                    val channel = input.read()
                    val length = (input.read() shl 8) or input.read()
                    val data = input.readNBytes(length)
                    if (channel == 1) readReport(data)
                    continue
                }
                val request = readRequest(first, input) ?: break
                requests += request
                answer(request, socket, output)
            }
        } catch (e: Exception) {
            // the client closed the connection
        } finally {
            runCatching { socket.close() }
        }
    }

    private fun readRequest(first: Int, input: InputStream): Request? {
        val text = StringBuilder().append(first.toChar())
        while (!text.endsWith("\r\n\r\n")) {
            val c = input.read()
            if (c < 0) return null
            text.append(c.toChar())
        }
        val lines = text.trim().split("\r\n")
        val start = lines[0].split(" ")
        val headers = lines.drop(1).filter { ':' in it }
            .associate { it.substringBefore(':').trim() to it.substringAfter(':').trim() }
        return Request(start[0], start.getOrElse(1) { "" }, headers)
    }

    /** An RTCP receiver report (PT 201): the first report block's SSRC is the source reported on. */
    private fun readReport(data: ByteArray) {
        if (data.size >= 12 && (data[1].toInt() and 0xff) == 201 && (data[0].toInt() and 0x1f) > 0) {
            reportedSsrcs += readInt(data, 8)
        }
    }

    private fun readInt(data: ByteArray, at: Int) =
        (data[at].toInt() and 0xff shl 24) or (data[at + 1].toInt() and 0xff shl 16) or
            (data[at + 2].toInt() and 0xff shl 8) or (data[at + 3].toInt() and 0xff)

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun authorized(request: Request): Boolean {
        val header = request.headers["Authorization"] ?: return auth == "none"
        return when (auth) {
            "Basic" -> header == "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())
            "Digest" -> {
                if (!header.startsWith("Digest ")) return false
                val fields = Regex("(\\w+)=\"?([^\",]*)\"?").findAll(header.removePrefix("Digest "))
                    .associate { it.groupValues[1] to it.groupValues[2] }
                val uri = fields["uri"] ?: return false
                fields["username"] == user && fields["realm"] == realm && fields["nonce"] == nonce &&
                    fields["response"] == md5("${md5("$user:$realm:$password")}:$nonce:${md5("${request.method}:$uri")}")
            }
            else -> true
        }
    }

    private fun answer(request: Request, socket: Socket, output: OutputStream) {
        val cseq = request.headers["CSeq"] ?: "0"
        if (!authorized(request)) {
            refused += request
            val challenge = if (auth == "Basic") "Basic realm=\"$realm\"" else "Digest realm=\"$realm\", nonce=\"$nonce\""
            send(output, "401 Unauthorized", cseq, listOf("WWW-Authenticate: $challenge"))
            return
        }
        val base = "rtsp://127.0.0.1:$port/$path"
        when (request.method) {
            "OPTIONS" -> send(output, "200 OK", cseq, listOf("Public: OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN"))
            "DESCRIBE" -> {
                if (request.uri.trimEnd('/') != base) {
                    send(output, "404 Not Found", cseq)
                    return
                }
                send(output, "200 OK", cseq, listOf("Content-Type: application/sdp", "Content-Base: $base/"), sdp())
            }
            "SETUP" -> {
                val transport = request.headers["Transport"] ?: ""
                val session = "%08x".format((System.nanoTime() and 0x7fffffff).toInt())
                sessions += session
                val answerTransport = if (transport.contains("client_port=")) {
                    val ports = transport.substringAfter("client_port=").substringBefore(';').split("-")
                    udpTarget = InetSocketAddress(socket.inetAddress, ports[0].toInt())
                    "RTP/AVP/UDP;unicast;client_port=${ports[0]}-${ports[1]};server_port=${rtpSocket.localPort}-${rtcpSocket.localPort}"
                } else {
                    udpTarget = null
                    "RTP/AVP/TCP;unicast;interleaved=0-1"
                }
                send(output, "200 OK", cseq, listOf("Session: $session;timeout=60", "Transport: $answerTransport"))
            }
            "PLAY" -> {
                val session = request.headers["Session"]
                if (session == null || session !in sessions) {
                    send(output, "454 Session Not Found", cseq)
                    return
                }
                send(output, "200 OK", cseq, listOf("Session: $session", "Range: npt=0.000-"))
                stream(session, output, udpTarget)
            }
            "TEARDOWN" -> {
                sessions -= request.headers["Session"]
                send(output, "200 OK", cseq)
            }
            else -> send(output, "405 Method Not Allowed", cseq)
        }
    }

    @Volatile private var udpTarget: InetSocketAddress? = null

    private fun sdp(): String {
        val b64 = Base64.getEncoder()
        val fmtp = if (codec == "H265") {
            "a=rtpmap:96 H265/90000\r\na=fmtp:96 sprop-vps=${b64.encodeToString(vps)};" +
                " sprop-sps=${b64.encodeToString(sps)}; sprop-pps=${b64.encodeToString(pps)}\r\n"
        } else {
            "a=rtpmap:96 H264/90000\r\na=fmtp:96 packetization-mode=1;" +
                " sprop-parameter-sets=${b64.encodeToString(sps)},${b64.encodeToString(pps)}\r\n"
        }
        return "v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=camera\r\nt=0 0\r\n" +
            "m=video 0 RTP/AVP 96\r\n" + fmtp + "a=control:trackID=0\r\n"
    }

    /** Sends an RTP packet (one single-NAL IDR slice) every 40 ms while the session lasts. */
    private fun stream(session: String, output: OutputStream, target: InetSocketAddress?) {
        thread(isDaemon = true, name = "rtsp-stand-in-rtp") {
            var sequence = 0
            while (open && session in sessions) {
                val nal = byteArrayOf(if (codec == "H265") 0x26 else 0x65, 0x01, 0x02, 0x03)
                val rtp = ByteArray(12 + nal.size)
                rtp[0] = 0x80.toByte()
                rtp[1] = 96
                rtp[2] = (sequence shr 8).toByte(); rtp[3] = sequence.toByte()
                val timestamp = sequence * 3600
                for (i in 0..3) {
                    rtp[4 + i] = (timestamp shr (24 - 8 * i)).toByte()
                    rtp[8 + i] = (ssrc shr (24 - 8 * i)).toByte()
                }
                nal.copyInto(rtp, 12)
                sequence++
                try {
                    if (target != null) {
                        rtpSocket.send(DatagramPacket(rtp, rtp.size, target))
                    } else {
                        val frame = byteArrayOf('$'.code.toByte(), 0, (rtp.size shr 8).toByte(), rtp.size.toByte()) + rtp
                        synchronized(output) { output.write(frame); output.flush() }
                    }
                } catch (e: Exception) {
                    break
                }
                Thread.sleep(40)
            }
        }
    }

    private fun send(output: OutputStream, status: String, cseq: String, headers: List<String> = emptyList(), body: String = "") {
        val text = StringBuilder("RTSP/1.0 $status\r\nCSeq: $cseq\r\n")
        headers.forEach { text.append(it).append("\r\n") }
        if (body.isNotEmpty()) text.append("Content-Length: ${body.toByteArray().size}\r\n")
        text.append("\r\n").append(body)
        synchronized(output) { output.write(text.toString().toByteArray()); output.flush() }
    }
}
