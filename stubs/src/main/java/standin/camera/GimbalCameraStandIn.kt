/*
 * Stand-in for the gimbal camera: its control link (the camera's framed request/answer protocol in
 * the inner framing, 0x6655BBAA head, 20-byte header, CRC-32, which StreamControlClient opens over
 * TCP and SIYICameraControl speaks), its firmware upgrade over that link and on its UDP upgrade
 * port (CameraUploadClient / CameraUpgradeProtocol), the common upgrade's transfer port (TCP, the
 * fixed port 37254, FileTransferClient / SIYICommonCameraUpgrade: 0xAA frames of message type 240),
 * its media HTTP API (the paths CameraFileApi calls, and the files' own URLs) and its multicast
 * discovery reply. All on its loopback host (127.0.0.1 unless given; free ports but the transfer
 * port, which only a stand-in made with `transferPort` opens), started by the tests that need it
 * (`GimbalCameraStandIn().start()`). Frames are checked and read with the project's own codecs
 * (SiyiCameraRequest.COMMAND_INFO and CameraControlParser's field readers for the inner framing,
 * SiyiCameraCommand.protocolVersion and SiyiCameraParser for the 0xAA frames) and answers are built
 * with SiyiCameraRequest and SiyiCameraCommand. It keeps the
 * camera's state: zoom, recording, work mode, stream configurations, network address, photo count,
 * firmware version and hardware id, the firmware it was sent, the media files per type.
 */
package standin.camera

import app.camera.StreamType
import biz.selrevio.protocol.camera.siyi.CameraControlParser
import biz.selrevio.protocol.camera.siyi.SiyiCameraCommand
import biz.selrevio.protocol.camera.siyi.SiyiCameraParser
import biz.selrevio.protocol.camera.siyi.SiyiCameraRequest
import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MulticastSocket
import java.net.NetworkInterface
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class GimbalCameraStandIn(val host: String = "127.0.0.1", transferPort: Boolean = false) : AutoCloseable {

    // ---- the camera's state
    /** Firmware version (major, minor, patch) and hardware id, as the version answer (0x94) gives them. */
    @Volatile var firmwareVersion = intArrayOf(1, 2, 3)
    @Volatile var hardwareId = 0x6b
    /** Zoom in tenths (10 = 1.0x); set by 0x98 and answered back. */
    @Volatile var zoomTenths = 10
    /** Recording runs from the camera's own record button; the card can be taken out. */
    @Volatile var recording = false
        set(value) {
            if (value && !field) recordStartedAt = System.currentTimeMillis()
            field = value
        }
    @Volatile var cardInserted = true
    private var recordStartedAt = 0L
    /** Photos taken (0xc6 / 0x9f); each one is refused without a card. */
    val photoCount = AtomicInteger()
    /** Work mode (main, sub) set by 0x93. */
    @Volatile var workMode = 0 to 0
    /** Stream configurations by stream number: codec (1 H.264, 2 H.265), width, height, bitrate, frame rate. */
    val streams = mutableMapOf(0 to intArrayOf(1, 1920, 1080, 4000, 30), 1 to intArrayOf(1, 1280, 720, 2000, 30),
        2 to intArrayOf(2, 3840, 2160, 8000, 30))
    /** Address, mask, gateway (0x74 answers them, 0x75 sets them). */
    @Volatile var network = listOf("192.0.2.25", "255.255.255.0", "192.0.2.1")
    /** Heartbeats (0xee) received and control connections accepted. */
    val heartbeats = AtomicInteger()
    val controlConnections = AtomicInteger()
    /** Command ids received on the control link, in order. */
    val received = CopyOnWriteArrayList<Int>()

    // ---- firmware upgrade: over the control link (start 5, blocks 6 in order, checksum 7) and on
    // the upgrade port (UDP, inner framing: start 5, indexed blocks 9 each acknowledged, checksum 7)
    /** Block size the start answer gives. */
    @Volatile var upgradeBlockSize = 256
    /** Ways to make an upgrade fail: the start is refused (-1, also on the transfer port); that block is lost on the control link. */
    @Volatile var refuseUpgrade = false
    @Volatile var dropBlock = -1
    /** That block is refused once on the upgrade port or the transfer port (the sender sends it again). */
    @Volatile var rejectBlockOnce = -1
    private val blocks = java.util.TreeMap<Int, ByteArray>()
    private var blocksReceived = 0
    /** The firmware kept after a matching checksum. */
    @Volatile var installedFirmware: ByteArray? = null

    // ---- the common upgrade on the transfer port: start 32 (file size), blocks 35 (index, data), each
    // acknowledged, end 38 (size and byte sum); the gimbal is then sent 4
    /** The firmware taken on the transfer port by the device it was sent to (its receiver id: 4 camera, 3 gimbal), kept once the end's size and byte sum match. */
    val transferredFirmware = ConcurrentHashMap<Int, ByteArray>()
    /** The common upgrade's command ids received on the transfer port, in order. */
    val transferRequests = CopyOnWriteArrayList<Int>()
    private val transferBlocks = java.util.TreeMap<Int, ByteArray>()
    private var transferSize = -1L

    // ---- media files per media type (0 photos, 1 videos), per directory
    val media = mapOf(0 to "101SIYI_IMG", 1 to "101SIYI_VID").mapValues { (_, dir) -> dir to LinkedHashMap<String, ByteArray>() }

    private val loopback = InetAddress.getByName(host)
    private val control = ServerSocket(0, 8, loopback)
    private val clients = CopyOnWriteArrayList<Socket>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(loopback, 0), 0)
    private val upgrade = java.net.DatagramSocket(0, loopback)
    private val transfer = if (transferPort) ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(loopback, TRANSFER_PORT)) } else null
    @Volatile private var closed = false
    private var transferAccept: Thread? = null

    /** The control address, as a camera setting's control URL holds it. */
    val controlAddress: String get() = "$host:${control.localPort}"
    /** The upgrade port's address. */
    val upgradeAddress: String get() = "$host:${upgrade.localPort}"
    /** The media API's base URL (a connection's file API address). */
    val mediaUrl: String get() = "http://$host:${http.address.port}/"

    fun start(): GimbalCameraStandIn {
        Thread({
            while (!closed) {
                val socket = try { control.accept() } catch (e: Exception) { break }
                controlConnections.incrementAndGet()
                clients += socket
                Thread({ serve(socket) }, "camera-standin-client").apply { isDaemon = true }.start()
            }
        }, "camera-standin-accept").apply { isDaemon = true }.start()
        Thread({ serveUpgradePort() }, "camera-standin-upgrade").apply { isDaemon = true }.start()
        if (transfer != null) transferAccept = Thread({
            while (!closed) {
                val socket = try { transfer.accept() } catch (e: Exception) { break }
                clients += socket
                Thread({ serveTransfer(socket) }, "camera-standin-transfer").apply { isDaemon = true }.start()
            }
        }, "camera-standin-transfer-accept").apply { isDaemon = true; start() }
        serveMedia()
        http.start()
        return this
    }

    /** Drops the control connections (the camera going away); the listener stays, so a client may reconnect. */
    fun dropClients() {
        clients.forEach { runCatching { it.close() } }
        clients.clear()
    }

    /**
     * Closes the transfer port (connections to it are refused from then on). It returns once the accept thread has
     * left accept(): while a thread waits in accept() the JDK closes the socket only when that thread wakes, and a
     * connection made before then is accepted and served.
     */
    fun closeTransferPort() {
        runCatching { transfer?.close() }
        transferAccept?.join()
    }

    override fun close() {
        closed = true
        runCatching { control.close() }
        closeTransferPort()
        upgrade.close()
        dropClients()
        http.stop(0)
    }

    // ---------------------------------------------------------------- control link

    private fun serve(socket: Socket) {
        val input = socket.getInputStream()
        val out = socket.getOutputStream()
        try {
            while (!closed) {
                val frame = readFrame(input) ?: break
                if (!SiyiCameraRequest.COMMAND_INFO.isValidPacket(frame)) continue // a bad check: dropped
                val reader = CameraControlParser()
                val command = reader.extractHeader(frame)[0].toInt() and 0xFF
                val data = reader.extractData(reader.getDeclaredLength(frame), frame)
                received += command
                val answers = answer(command, data, upgradePort = false)
                if (answers.isNotEmpty()) Thread.sleep(ANSWER_DELAY_MS)
                for ((id, answer) in answers) {
                    val reply = SiyiCameraRequest().apply { commandId = id; setData(answer) }
                    synchronized(out) { out.write(reply.toBytes()); out.flush() }
                }
            }
        } catch (e: Exception) {
            // the connection ended
        } finally {
            runCatching { socket.close() }
            clients.remove(socket)
        }
    }

    /** Each datagram on the upgrade port is one inner frame; the answers go back to its sender. */
    private fun serveUpgradePort() {
        val buffer = ByteArray(65536)
        while (!closed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try { upgrade.receive(packet) } catch (e: Exception) { break }
            val frame = buffer.copyOf(packet.length)
            if (!SiyiCameraRequest.COMMAND_INFO.isValidPacket(frame)) continue
            val reader = CameraControlParser()
            val command = reader.extractHeader(frame)[0].toInt() and 0xFF
            val data = reader.extractData(reader.getDeclaredLength(frame), frame)
            received += command
            val answers = answer(command, data, upgradePort = true)
            if (answers.isNotEmpty()) Thread.sleep(ANSWER_DELAY_MS)
            for ((id, answer) in answers) {
                val reply = SiyiCameraRequest().apply { commandId = id; setData(answer) }.toBytes()
                runCatching { upgrade.send(DatagramPacket(reply, reply.size, packet.socketAddress)) }
            }
        }
    }

    /**
     * The transfer port: each 0xAA frame (V3) is checked with the common codec and read with the
     * gimbal link's parser; the upgrade's requests (message type 240) are answered in kind to the
     * device they were sent to, the link's status requests (its heartbeat) only taken.
     */
    private fun serveTransfer(socket: Socket) {
        val input = socket.getInputStream()
        val out = socket.getOutputStream()
        val parser = SiyiCameraParser(SiyiProtocolVersion.V3, StreamType.Main)
        try {
            while (!closed) {
                val frame = readCommonFrame(input) ?: break
                if (!SiyiCameraCommand.protocolVersion.isValidPacket(frame)) continue
                val header = parser.extractHeader(frame)
                if ((header[1].toInt() and 0xFF) != SiyiCameraParser.UPGRADE_MESSAGE_TYPE) continue
                val command = header[0].toInt() and 0xFF
                transferRequests += command
                // sender and receiver ids stand just before the message type
                val (sender, receiver) = frame[8].toInt() and 0xFF to (frame[9].toInt() and 0xFF)
                val answer = transferAnswer(command, receiver, parser.extractData(parser.getDeclaredLength(frame), frame)) ?: continue
                Thread.sleep(ANSWER_DELAY_MS)
                val reply = SiyiCameraCommand(SiyiProtocolVersion.V3).apply {
                    isResponse = false
                    messageType = SiyiCameraParser.UPGRADE_MESSAGE_TYPE
                    commandId = command
                    senderId = receiver
                    receiverId = sender
                    setData(answer)
                }
                synchronized(out) { out.write(reply.toBytes()); out.flush() }
            }
        } catch (e: Exception) {
            // the connection ended
        } finally {
            runCatching { socket.close() }
            clients.remove(socket)
        }
    }

    /** One 0xAA frame (V3) from the stream: resyncs on the head, then the length its header declares. */
    private fun readCommonFrame(input: InputStream): ByteArray? {
        while (true) {
            val b = input.read()
            if (b < 0) return null
            if (b == 0xAA) break
        }
        val head = byteArrayOf(0xAA.toByte()) + input.readNBytes(4)
        if (head.size < 5) return null
        val length = SiyiPacketCodec.getDataLength(head, head.size, SiyiProtocolVersion.V3)
        val rest = input.readNBytes(SiyiPacketCodec.getPacketLength(length, 0, SiyiProtocolVersion.V3) - head.size)
        return head + rest
    }

    /** The answer to one of the common upgrade's requests to device [target]; null for those it only takes. */
    @Synchronized
    private fun transferAnswer(command: Int, target: Int, data: ByteArray): ByteArray? = when (command) {
        32 -> {
            transferBlocks.clear()
            transferSize = if (data.size >= 4) le(data, 0, 4).toLong() and 0xFFFFFFFFL else -1L
            transferredFirmware.remove(target)
            // status 1 with the block size and the protocol version; -1 refuses the file
            byteArrayOf(if (refuseUpgrade || transferSize <= 0) -1 else 1) + le32(upgradeBlockSize) + byteArrayOf(1)
        }
        35 -> {
            val index = if (data.size >= 2) le(data, 0, 2) else -1
            val accepted = index >= 0 && index != rejectBlockOnce
            if (index == rejectBlockOnce) rejectBlockOnce = -1
            if (accepted) transferBlocks[index] = data.copyOfRange(2, data.size)
            le16(index) + byteArrayOf(if (accepted) 1 else 0)
        }
        38 -> {
            // the blocks in order with none missing, of the size the start named and the end repeats,
            // whose unsigned byte sum (its low 32 bits) is the one sent
            val firmware = transferBlocks.values.fold(ByteArray(0)) { acc, b -> acc + b }
            val inOrder = transferBlocks.isNotEmpty() && transferBlocks.lastKey() - transferBlocks.firstKey() == transferBlocks.size - 1
            val sum = firmware.fold(0L) { acc, b -> acc + (b.toLong() and 0xFF) }.toInt()
            val ok = data.size >= 8 && inOrder && firmware.size.toLong() == transferSize &&
                (le(data, 0, 4).toLong() and 0xFFFFFFFFL) == transferSize && le(data, 4, 4) == sum
            if (ok) transferredFirmware[target] = firmware
            byteArrayOf(if (ok) 1 else 0)
        }
        else -> null
    }

    /** One inner frame from the stream: resyncs on the head, then 20 header bytes and the declared data. */
    private fun readFrame(input: InputStream): ByteArray? {
        val head = byteArrayOf(0x55, 0x66, 0xAA.toByte(), 0xBB.toByte())
        var matched = 0
        while (matched < 4) {
            val b = input.read()
            if (b < 0) return null
            matched = if (b.toByte() == head[matched]) matched + 1 else if (b.toByte() == head[0]) 1 else 0
        }
        val header = head + input.readNBytes(16)
        if (header.size < 20) return null
        val length = le(header, 5, 4)
        if (length < 0 || length > 1 shl 20) return ByteArray(0)
        return header + input.readNBytes(length)
    }

    private fun le(bytes: ByteArray, from: Int, n: Int) =
        (0 until n).fold(0) { acc, k -> acc or ((bytes[from + k].toInt() and 0xFF) shl (8 * k)) }

    private fun le16(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte())
    private fun le32(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())

    /** The answers (command id, data) to one request; none for requests the camera only takes. */
    @Synchronized
    private fun answer(command: Int, data: ByteArray, upgradePort: Boolean): List<Pair<Int, ByteArray>> = when (command) {
        0x94 -> listOf(0x94 to versionAnswer())
        0xee -> { heartbeats.incrementAndGet(); emptyList() }
        0x80 -> {
            val state = when { !cardInserted -> 2; recording -> 1; else -> 0 }
            val seconds = if (recording) ((System.currentTimeMillis() - recordStartedAt) / 1000).toInt() else 0
            listOf(0x80 to byteArrayOf(state.toByte()) + le32(seconds))
        }
        0x98 -> {
            if (data.isNotEmpty()) zoomTenths = (data[0].toInt() and 0xFF) * 10
            listOf(0x98 to le16(zoomTenths))
        }
        0x92 -> listOf(0x92 to byteArrayOf(workMode.first.toByte(), workMode.second.toByte()))
        0x93 -> {
            if (data.size >= 2) workMode = (data[0].toInt() and 0xFF) to (data[1].toInt() and 0xFF)
            listOf(0x93 to byteArrayOf(workMode.first.toByte(), workMode.second.toByte()))
        }
        0x83 -> {
            val number = if (data.isNotEmpty()) data[0].toInt() and 0xFF else 0
            val s = streams[number]
            if (s == null) emptyList() else listOf(0x83 to byteArrayOf(number.toByte(), s[0].toByte()) + le16(s[1]) +
                le16(s[2]) + le16(s[3]) + byteArrayOf(s[4].toByte()))
        }
        0xc6, 0x9f -> {
            val taken = cardInserted
            if (taken) photoCount.incrementAndGet()
            listOf(0xc6 to byteArrayOf(if (taken) 1 else 0))
        }
        0x74 -> listOf(0x74 to networkAnswer())
        0x75 -> {
            // address, mask and gateway, four bytes each
            val ok = data.size >= 12
            if (ok) network = (0 until 3).map { i -> (0 until 4).joinToString(".") { (data[i * 4 + it].toInt() and 0xFF).toString() } }
            listOf(0x75 to byteArrayOf(if (ok) 1 else 0))
        }
        5 -> {
            blocks.clear()
            blocksReceived = 0
            installedFirmware = null
            // status 1 with the block size; never status 2, which sends the client to the fixed address
            listOf(5 to byteArrayOf(if (refuseUpgrade) -1 else 1) + le32(upgradeBlockSize) + byteArrayOf(1))
        }
        6 -> {
            if (blocksReceived != dropBlock) blocks[blocksReceived] = data
            blocksReceived++
            emptyList()
        }
        9 -> {
            val index = if (data.size >= 2) le(data, 0, 2) else -1
            val accepted = index >= 0 && index != rejectBlockOnce
            if (index == rejectBlockOnce) rejectBlockOnce = -1
            if (accepted) blocks[index] = data.copyOfRange(2, data.size)
            listOf(9 to le16(index) + byteArrayOf(if (accepted) 1 else 0))
        }
        7 -> {
            // the checksum request carries no sum: the camera checks that it holds every block
            // from the first to the last, none lost
            val complete = blocks.isNotEmpty() && blocks.lastKey() == blocks.size - 1 &&
                (upgradePort || blocksReceived == blocks.size)
            if (complete) installedFirmware = blocks.values.fold(ByteArray(0)) { acc, b -> acc + b }
            val answers = mutableListOf(7 to byteArrayOf(if (complete) 1 else 0))
            // then the camera installs it and reports its progress (status 2, 8: status, progress)
            // on the upgrade port; over the control link the sender has finished by then
            if (complete && upgradePort) for (progress in listOf(50, 100)) answers += 8 to byteArrayOf(2, progress.toByte())
            answers
        }
        else -> emptyList()
    }

    private fun versionAnswer(): ByteArray {
        val (major, minor, patch) = firmwareVersion.toList()
        return byteArrayOf(patch.toByte(), minor.toByte(), major.toByte(), hardwareId.toByte())
    }

    private fun networkAnswer(): ByteArray {
        val out = ByteArrayOutputStream()
        // address, mask, gateway: four bytes each, then a secondary address
        for (text in network + network[0]) out.write(text.split(".").map { it.toInt().toByte() }.toByteArray())
        out.write(ByteArray(4))
        return out.toByteArray()
    }

    // ---------------------------------------------------------------- discovery

    /**
     * Sends the discovery reply, the camera's version answer (0x94 in the inner framing: firmware
     * version and hardware id), to the multicast group on the port a scan client listens on. The
     * datagram goes out with time-to-live 0 on each multicast interface that is up, so the host
     * delivers it to its own group members and nothing leaves the machine.
     */
    fun announce(group: String, port: Int) {
        val frame = SiyiCameraRequest().apply { commandId = 0x94; setData(versionAnswer()) }.toBytes()
        MulticastSocket().use { socket ->
            socket.timeToLive = 0
            socket.loopbackMode = false
            for (nif in NetworkInterface.getNetworkInterfaces()) {
                if (!nif.isUp || !(nif.supportsMulticast() || nif.isLoopback)) continue
                runCatching {
                    socket.networkInterface = nif
                    socket.send(DatagramPacket(frame, frame.size, InetAddress.getByName(group), port))
                }
            }
        }
    }

    // ---------------------------------------------------------------- media HTTP API

    /** Puts a file into the camera's media store; it is listed and can be downloaded at its URL. */
    fun addMedia(type: Int, name: String, bytes: ByteArray) {
        synchronized(media) { media.getValue(type).second[name] = bytes }
    }

    fun mediaNames(type: Int): List<String> = synchronized(media) { media.getValue(type).second.keys.toList() }

    private fun fileUrl(type: Int, name: String) = "${mediaUrl}DCIM/${media.getValue(type).first}/$name"

    private fun serveMedia() {
        val api = "/cgi-bin/media.cgi/api/v1/"
        http.createContext(api + "getdirectories") { ex ->
            val type = query(ex).getValue("media_type").toInt()
            val dir = media.getValue(type).first
            answer(ex, """{"code":200,"success":true,"message":"ok","data":{"media_type":$type,"directories":[{"name":"$dir","path":"$dir"}]}}""")
        }
        http.createContext(api + "getmedialist") { ex ->
            val q = query(ex)
            val type = q.getValue("media_type").toInt()
            val names = mediaNames(type).drop(q["start"]?.toInt() ?: 0).let { l -> q["count"]?.let { l.take(it.toInt()) } ?: l }
            val list = names.joinToString(",") { """{"media_type":$type,"name":"$it","url":"${fileUrl(type, it)}"}""" }
            answer(ex, """{"code":200,"success":true,"message":"ok","data":{"media_type":$type,"path":"${q["path"]}","list":[$list]}}""")
        }
        http.createContext(api + "getmediacount") { ex ->
            val q = query(ex)
            val type = q.getValue("media_type").toInt()
            answer(ex, """{"code":200,"success":true,"message":"ok","data":{"media_type":$type,"path":"${q["path"]}","count":${mediaNames(type).size}}}""")
        }
        http.createContext(api + "deletemedialist") { ex ->
            val body = String(ex.requestBody.readBytes(), Charsets.UTF_8)
            val type = Regex("\"media_type\"\\s*:\\s*(\\d+)").find(body)!!.groupValues[1].toInt()
            val names = Regex("\"medias\"\\s*:\\s*\\[(.*?)]").find(body)!!.groupValues[1]
                .split(",").map { it.trim().trim('"') }.filter { it.isNotEmpty() }
            val missing = synchronized(media) {
                val files = media.getValue(type).second
                names.filter { it !in files }.also { if (it.isEmpty()) names.forEach(files::remove) }
            }
            if (missing.isEmpty()) answer(ex, """{"code":200,"success":true,"message":"deleted"}""")
            else answer(ex, """{"code":404,"success":false,"message":"no such file: ${missing.joinToString()}"}""")
        }
        http.createContext("/DCIM/") { ex ->
            val parts = ex.requestURI.path.removePrefix("/DCIM/").split("/")
            val bytes = synchronized(media) {
                media.values.firstOrNull { it.first == parts.getOrNull(0) }?.second?.get(parts.getOrNull(1))
            }
            if (bytes == null) {
                ex.sendResponseHeaders(404, -1)
                ex.close()
            } else {
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
        }
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate { p ->
            p.substringBefore("=") to URLDecoder.decode(p.substringAfter("="), "UTF-8")
        }

    private fun answer(ex: HttpExchange, json: String) {
        val bytes = json.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private companion object {
        /** A camera answers over its link after a few milliseconds, not at once. */
        const val ANSWER_DELAY_MS = 20L
        /** The common upgrade's transfer port, which the program fixes (on the host of the camera's control URL). */
        const val TRANSFER_PORT = 37254
    }
}
