/*
 * Stand-in for the handheld remote controller's hardware on its serial link, for tests. The JVM
 * cannot open a pseudo-terminal itself, so start() runs a small python3 relay that opens a pty
 * pair (slave in raw mode), prints the slave's path and relays the master to a loopback TCP
 * socket that this class reads and writes; the code under test opens the slave path as its serial
 * device (`path`). Frames are read with the project's own protocol classes (RcuProtocol's codec
 * checks a frame, RemoteControlParser reads its ids and data) and answers are built as RcuProtocol
 * frames in the version the request came in. It answers the system settings query (stick mode,
 * binding, channel 15 mode) and takes their setter, the versions and date of the device info, the
 * channel mapping (all channels, and the setter of one), the channel reverses and strokes (all
 * channels, and the reverse and stroke setters of one), the receiver channel (query and setter), the receiver
 * state of the keep-alive (command 96), the
 * controller's unique id and the connected air unit's (with the aircraft's serial number), the key
 * modes and the data transmission (connect type, drone type, baud
 * rate; queries and setters), the loss-of-control protection (all channels, and the setter of one),
 * the image transmission's band (queries, and a setter that only a supported band passes),
 * addresses, down bandwidth and encryption (queries and setters), the interconnection (query and
 * setter), link-info reports while the app has them switched on, the
 * stick and dial calibration (steps, then a result), the debug-log switches and the binary log
 * it sends while that is on, LED state reports that a test sends, and the firmware upgrade over serial (start,
 * blocks, file info with length and byte sum, finish). It keeps that state; `refuseUpgrade` makes
 * the start fail.
 */
package standin.rcu

import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import rcu.control.RcuProtocol
import rcu.control.RemoteControlParser

class RcuSerialStandIn : AutoCloseable {

    // ---- the controller's state
    /** Stick mode as the system settings carry it: 0 Japan, 1 USA, 2 China. */
    @Volatile var stickMode = 0
    /** Binding state code of the system settings (3 bound). */
    @Volatile var bindingState = 3
    @Volatile var language = 0
    @Volatile var throttle = 0
    @Volatile var channel15Mode = 0
    /** Channel 1..16 mapped to a physical control: (type ordinal, index) per channel. */
    val channelMap = Array(16) { intArrayOf(0, it) }
    /** Channel 1..16 reversed or not. */
    val reversed = BooleanArray(16)
    /** Stroke of channel 1..16: min, middle, max. */
    val strokes = Array(16) { intArrayOf(1050, 1500, 1950) }
    /** Key (button) modes of S1 and S2, as mode ordinals (0 unlock). */
    val buttonModes = IntArray(2)
    /**
     * Data transmission of the two serial channels: connect type, drone type and baud-rate code
     * each (code 1 = 9600, 3 = 57600), and the CAN channel's connect and drone type.
     */
    val dataTransfer = arrayOf(intArrayOf(1, 6, 3), intArrayOf(0, 0, 3))
    val canTransfer = intArrayOf(0, 0)
    /** The controller's name in the data-transmission reply (10 bytes; its first two the device type). */
    @Volatile var deviceName = "MK15-RC001"
    /** Loss-of-control protection: enabled, and per channel 1..16 its type ordinal and custom value. */
    @Volatile var protectEnabled = true
    val protectTypes = IntArray(16)
    val protectValues = IntArray(16) { 1500 }
    /** Image transmission: band ordinal (0 = 2.4 GHz), ground and air unit addresses. */
    @Volatile var frequencyBand = 0
    /** Band ordinals the controller's radio takes; a setter of another band leaves the band as it is. */
    val supportedBands: MutableSet<Int> = java.util.concurrent.ConcurrentHashMap.newKeySet<Int>().apply { addAll(0..5) }
    /** Down bandwidth code of the image transmission (3 = 10 MHz, 5 = 20 MHz; 20/103, setter 104). */
    @Volatile var downBandWidth = 3
    /** Encryption of the image transmission, as its value (0 none, 1 AES; 20/119, setter 120). */
    @Volatile var encryptMode = 0
    /**
     * Interconnection (16/65, setter 16/64): relay on, its plane mode, multi-control on, its plane
     * mode (0 main, 1 vice), then the repeat settings' ordinals when the setter sent them.
     */
    @Volatile var interconnection = byteArrayOf(0, 0, 0, 0)
    @Volatile var groundIp = intArrayOf(10, 0, 0, 11)
    @Volatile var skyIp = intArrayOf(10, 0, 0, 12)
    /** Link quality sent in the link-info reports (16/34) while the app has them switched on. */
    @Volatile var signalQuality = 90
    @Volatile var rssi = 60
    @Volatile var frequencyMhz = 2412
    /**
     * Calibration (16/4, [kind, action]; kind 1 the sticks, 2 the dial wheels): the first request of
     * a kind starts it, each later one is answered with its step (0 in progress) until
     * `calibrationPolls` requests have been answered, then with its result (1 done, 2 failed when
     * `calibrationFails`) once, which ends it.
     */
    @Volatile var calibrationPolls = 5
    @Volatile var calibrationFails = false
    /** The kinds whose calibration ended, in order, with their result step. */
    val calibrationResults = CopyOnWriteArrayList<Pair<Int, Int>>()
    private val calibrationRuns = java.util.concurrent.ConcurrentHashMap<Int, Int>()
    /**
     * The controller's debug-log switches (240/53 query, 240/54 setter): its own link's log, the
     * image transmitter's, and the binary log (uLog) that the controller sends as 240/62 packets
     * ([sendLog]) while it is on.
     */
    @Volatile var debugRcuLog = true
    @Volatile var debugImageLog = false
    @Volatile var binaryLog = false
    /** The receiver channel (16/87, setter 16/88), as its ordinal: 0 channel 1, 1 channel 2. */
    @Volatile var receiverChannel = 0
    /** Whether a receiver (air unit) is connected, as the keep-alive answer tells it. */
    @Volatile var receiverConnected = true
    /** Firmware versions (major, minor, patch) of the controller and of its air unit. */
    @Volatile var firmwareVersion = intArrayOf(1, 2, 3)
    @Volatile var skyFirmwareVersion = intArrayOf(1, 0, 7)
    /** Non-zero: the controller runs a customer's firmware (its custom code); the air unit's is standard. */
    @Volatile var customCode = 0
    /** The controller's unique id, as its unique-info reply (240/12) carries it. */
    @Volatile var deviceId = byteArrayOf(0x12, 0x34, 0x56, 0x78)
    /** The air unit's (receiver's) id (8 characters) and the aircraft's serial number (20), as its unique-info reply carries them. */
    @Volatile var receiverId = "AU000001"
    @Volatile var receiverSerial = "SIYIE900000000000001"
    /** Production date as the date reply carries it. */
    @Volatile var date = 20240115L
    /** Block size the upgrade start grants (the data length of a V2 frame is one byte). */
    @Volatile var upgradeBlockSize = 200
    @Volatile var refuseUpgrade = false
    /** The firmware put together from the blocks of the last upgrade, per target (RCU or Receiver). */
    val receivedFirmware = java.util.concurrent.ConcurrentHashMap<CheckVerifyCodeResponseType, ByteArray>()
    /** The firmware checked and installed by a finish packet, per target. */
    val installedFirmware = java.util.concurrent.ConcurrentHashMap<CheckVerifyCodeResponseType, ByteArray>()
    /** Every request taken, as (message type, command). */
    val requests = CopyOnWriteArrayList<Pair<Int, Int>>()

    /** The pty slave the code under test opens as its serial device. */
    lateinit var path: String
        private set

    private lateinit var server: ServerSocket
    private lateinit var socket: Socket
    private lateinit var relay: Process
    private lateinit var reader: Thread
    @Volatile private var closed = false
    @Volatile private var linkReports: Thread? = null
    private var sequence = 0
    /** The protocol version of the last request, the one the controller's own packets go in. */
    @Volatile private var lastVersion = SiyiProtocolVersion.V2
    private val upgrades = HashMap<CheckVerifyCodeResponseType, Upgrade>()

    private class Upgrade(val length: Int) {
        val blocks = java.util.TreeMap<Int, ByteArray>()
        var checked: ByteArray? = null
    }

    fun start(): RcuSerialStandIn {
        server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        server.soTimeout = 30_000
        relay = ProcessBuilder("python3", "-c", RELAY, server.localPort.toString())
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        path = relay.inputStream.bufferedReader().readLine() ?: error("the pty relay did not start")
        socket = server.accept()
        reader = Thread({ readLoop() }, "rcu-serial-stand-in").apply { isDaemon = true; start() }
        return this
    }

    override fun close() {
        closed = true
        linkReports?.interrupt()
        // End of its stdin ends the relay, which closes the pty: the reader of the slave sees the
        // hang-up.
        runCatching { relay.outputStream.close() }
        runCatching { socket.close() }
        runCatching { server.close() }
        if (!relay.waitFor(10, TimeUnit.SECONDS)) relay.destroyForcibly().waitFor(10, TimeUnit.SECONDS)
        reader.join(10_000)
        linkReports?.join(10_000)
    }

    private fun readLoop() {
        val input = socket.getInputStream()
        val output = socket.getOutputStream()
        var buffer = ByteArray(0)
        val chunk = ByteArray(4096)
        try {
            while (!closed) {
                val n = input.read(chunk)
                if (n < 0) break
                buffer += chunk.copyOf(n)
                buffer = takeFrames(buffer, output)
            }
        } catch (e: java.io.IOException) {
            if (!closed) throw e
        }
    }

    /** Handles every whole frame at the start of [buffer] and gives back what is left. */
    private fun takeFrames(start: ByteArray, output: OutputStream): ByteArray {
        var buffer = start
        while (buffer.isNotEmpty()) {
            if (buffer[0].toInt() and 0xFF != 0xAA) {
                buffer = RcuProtocol.codec.findNextHeader(buffer) ?: ByteArray(0)
                continue
            }
            if (buffer.size < 3) break
            val version = SiyiProtocolVersion.entries.firstOrNull { it.value == buffer[2].toInt() }
            if (version == null) {
                buffer = RcuProtocol.codec.findNextHeader(buffer) ?: ByteArray(0)
                continue
            }
            val parser = RemoteControlParser(version)
            if (buffer.size < SiyiPacketCodec.headerLength(version)) break
            val length = SiyiPacketCodec.headerLength(version) + parser.getDeclaredLength(buffer)
            if (buffer.size < length) break
            val frame = buffer.copyOfRange(0, length)
            if (!RcuProtocol.codec.isValidPacket(frame)) {
                buffer = RcuProtocol.codec.findNextHeader(buffer) ?: ByteArray(0)
                continue
            }
            buffer = buffer.copyOfRange(length, buffer.size)
            val ids = parser.extractHeader(frame)
            val data = parser.extractData(parser.getDeclaredLength(frame), frame)
            // the receiver byte follows the sender: 8 in V1 and V2, 9 in V3
            val receiverAt = if (version == SiyiProtocolVersion.V3) 9 else 8
            val target = CheckVerifyCodeResponseType.entries.firstOrNull { it.value == frame[receiverAt].toInt() }
                ?: CheckVerifyCodeResponseType.RCU
            handle(version, ids[0].toInt() and 0xFF, ids[1].toInt() and 0xFF, data, target, output)
        }
        return buffer
    }

    private fun handle(
        version: SiyiProtocolVersion, type: Int, command: Int, data: ByteArray,
        target: CheckVerifyCodeResponseType, output: OutputStream,
    ) {
        requests += type to command
        lastVersion = version
        fun answer(bytes: ByteArray) = send(output, version, type, command, bytes, target)
        when (type) {
            16 -> when (command) {
                22 -> answer(systemSettings())
                23 -> if (data.size >= 5) {
                    bindingState = data[0].toInt() and 0xFF
                    language = data[1].toInt() and 0xFF
                    throttle = data[2].toInt() and 0xFF
                    stickMode = data[3].toInt() and 0xFF
                    channel15Mode = data[4].toInt() and 0xFF
                }
                72 -> answer(versions())
                36 -> answer(ByteArray(4) { (date shr (8 * it)).toByte() })
                12 -> answer(ByteArray(32) { channelMap[it / 2][it % 2].toByte() })
                14 -> if (data.size >= 3) {
                    val channel = data[0].toInt() and 0xFF
                    if (channel in 1..16) {
                        channelMap[channel - 1] = intArrayOf(data[1].toInt() and 0xFF, data[2].toInt() and 0xFF)
                    }
                }
                7 -> answer(ByteArray(16) { if (reversed[it]) -1 else 0 })
                9 -> if (data.size >= 2 && (data[0].toInt() and 0xFF) in 1..16) reversed[(data[0].toInt() and 0xFF) - 1] = data[1].toInt() == -1
                15 -> answer(ByteArray(96) { (strokes[it / 6][it % 6 / 2] shr (8 * (it % 2))).toByte() })
                17 -> if (data.size >= 7) {
                    val channel = data[0].toInt() and 0xFF
                    if (channel in 1..16) strokes[channel - 1] = IntArray(3) { u16(data, 1 + 2 * it) }
                }
                4 -> if (data.size >= 2 && (data[0].toInt() and 0xFF) in 1..2) answer(calibration(data[0].toInt() and 0xFF))
                87 -> answer(byteArrayOf(receiverChannel.toByte()))
                88 -> if (data.isNotEmpty() && (data[0].toInt() and 0xFF) < 2) receiverChannel = data[0].toInt() and 0xFF
                96 -> answer(byteArrayOf(if (receiverConnected) 1 else 0))
                52 -> answer(byteArrayOf(0, buttonModes[0].toByte(), 1, buttonModes[1].toByte()))
                50 -> if (data.size >= 2 && data[0].toInt() and 0xFF < 2) buttonModes[data[0].toInt() and 0xFF] = data[1].toInt() and 0xFF
                20 -> answer(dataTransferReply())
                21 -> if (data.size >= 6) {
                    for (i in 0 until 2) dataTransfer[i] = IntArray(3) { data[3 * i + it].toInt() and 0xFF }
                    if (data.size >= 8) canTransfer.indices.forEach { canTransfer[it] = data[6 + it].toInt() and 0xFF }
                    answer(byteArrayOf(1))
                }
                25 -> answer(protection())
                29 -> if (data.size >= 4 && data[0].toInt() and 0xFF < 16) {
                    // the channel goes as its index from 0
                    val index = data[0].toInt() and 0xFF
                    protectTypes[index] = data[1].toInt() and 0xFF
                    protectValues[index] = u16(data, 2)
                }
                34 -> if (data.isNotEmpty()) switchLinkReports(data[0].toInt() == 1, version, output)
                64 -> if (data.size >= 4) {
                    // the setter's vice flags tell the plane mode of the mode that is on
                    interconnection = byteArrayOf(data[0], data[1], data[2], data[3]) + data.copyOfRange(4, minOf(data.size, 6))
                    answer(byteArrayOf(1))
                }
                65 -> answer(interconnection.copyOf())
            }
            20 -> when (command) {
                103 -> answer(byteArrayOf(downBandWidth.toByte()))
                104 -> if (data.isNotEmpty() && (data[0].toInt() and 0xFF) in setOf(3, 5)) downBandWidth = data[0].toInt() and 0xFF
                119 -> answer(byteArrayOf(encryptMode.toByte()))
                120 -> if (data.isNotEmpty()) {
                    val known = (data[0].toInt() and 0xFF) in 0..1
                    if (known) encryptMode = data[0].toInt() and 0xFF
                    answer(byteArrayOf(if (known) 1 else 0))
                }
                105 -> answer(byteArrayOf(frequencyBand.toByte()))
                106 -> if (data.isNotEmpty() && (data[0].toInt() and 0xFF) in supportedBands) frequencyBand = data[0].toInt() and 0xFF
                117 -> answer(ByteArray(8) { (if (it < 4) groundIp[it] else skyIp[it - 4]).toByte() })
                118 -> if (data.size >= 8) {
                    val ground = IntArray(4) { data[it].toInt() and 0xFF }
                    val sky = IntArray(4) { data[4 + it].toInt() and 0xFF }
                    // an unset (0.0.0.0) address is refused
                    val accepted = ground.any { it != 0 } && sky.any { it != 0 }
                    if (accepted) {
                        groundIp = ground
                        skyIp = sky
                    }
                    answer(byteArrayOf(if (accepted) 1 else 0))
                }
            }
            240 -> if (command == 12) {
                if (target == CheckVerifyCodeResponseType.RCU) answer(deviceId.copyOf())
                // the air unit: its id, 8 bytes not read, its serial number
                else if (target == CheckVerifyCodeResponseType.Receiver && receiverConnected)
                    answer(receiverId.toByteArray().copyOf(16) + receiverSerial.toByteArray().copyOf(20))
            } else if (command == 0x35) {
                answer(debugSwitches())
            } else if (command == 0x36) {
                if (data.isNotEmpty()) {
                    debugRcuLog = data[0].toInt() == 1
                    if (data.size >= 2) debugImageLog = data[1].toInt() == 1
                    if (data.size >= 3) binaryLog = data[2].toInt() == 1
                    answer(byteArrayOf(1))
                }
            } else if (command == 0x3E) {
                // the app's acknowledgement of a binary-log packet
            } else {
                upgrade(command, data, target, ::answer)
            }
        }
    }

    /** Firmware upgrade over serial: 0x20 start (length), 0x23 block (index, bytes), 0x26 file info (length, byte sum), 0x04 finish. */
    private fun upgrade(command: Int, data: ByteArray, target: CheckVerifyCodeResponseType, answer: (ByteArray) -> Unit) {
        when (command) {
            0x20 -> if (data.size >= 4) {
                if (refuseUpgrade) {
                    answer(byteArrayOf(0, 0, 0))
                    return
                }
                upgrades[target] = Upgrade(u32(data, 0).toInt())
                answer(byteArrayOf(1, upgradeBlockSize.toByte(), (upgradeBlockSize shr 8).toByte()))
            }
            0x23 -> {
                val upgrade = upgrades[target]
                if (upgrade == null || data.size < 2) {
                    answer(byteArrayOf(-3, 0, 0))
                    return
                }
                val index = (data[0].toInt() and 0xFF) or ((data[1].toInt() and 0xFF) shl 8)
                val status: Byte = if (upgrade.blocks.containsKey(index)) 3 else 1
                upgrade.blocks[index] = data.copyOfRange(2, data.size)
                answer(byteArrayOf(status, index.toByte(), (index shr 8).toByte()))
            }
            0x26 -> {
                val upgrade = upgrades[target]
                if (upgrade == null || data.size < 8) {
                    answer(byteArrayOf(-3))
                    return
                }
                val file = ByteArrayOutputStream().apply { upgrade.blocks.values.forEach { write(it) } }.toByteArray()
                receivedFirmware[target] = file
                val sum = file.fold(0L) { acc, b -> acc + (b.toLong() and 0xFF) } and 0xFFFFFFFFL
                val status: Byte = when {
                    file.size.toLong() != u32(data, 0) || file.size != upgrade.length -> -13
                    sum != u32(data, 4) -> -7
                    else -> 1
                }
                if (status.toInt() == 1) upgrade.checked = file
                answer(byteArrayOf(status))
            }
            0x04 -> upgrades[target]?.checked?.let { installedFirmware[target] = it }
        }
    }

    private fun debugSwitches() = byteArrayOf(if (debugRcuLog) 1 else 0, if (debugImageLog) 1 else 0, if (binaryLog) 1 else 0)

    /**
     * Sends the controller's LED state report (240/63: its own LED state, then the air unit's, as
     * their values), in the protocol version of the app's last request.
     */
    fun sendLedStatus(rc: Int, sky: Int) =
        send(socket.getOutputStream(), lastVersion, 240, 0x3F, byteArrayOf(rc.toByte(), sky.toByte()), CheckVerifyCodeResponseType.RCU)

    /**
     * Sends [bytes] (at most 200 in a V2 frame) as one binary-log packet (240/62, asking for the
     * app's acknowledgement) if the binary log is on; false if it is off.
     */
    fun sendLog(bytes: ByteArray): Boolean {
        if (!binaryLog) return false
        send(socket.getOutputStream(), lastVersion, 240, 0x3E, bytes, CheckVerifyCodeResponseType.RCU, ack = true)
        return true
    }

    /** One calibration answer of [kind] (16/4): kind, then the step as two bytes that add up to it. */
    private fun calibration(kind: Int): ByteArray {
        val answered = calibrationRuns.merge(kind, 1, Int::plus)!!
        val step = if (answered <= calibrationPolls) 0 else if (calibrationFails) 2 else 1
        if (step != 0) {
            calibrationRuns.remove(kind)
            calibrationResults += kind to step
        }
        return byteArrayOf(kind.toByte(), step.toByte(), 0)
    }

    /** The data-transmission reply (16/20): per serial channel connect, drone, baud; the CAN pair; the 10-byte name. */
    private fun dataTransferReply(): ByteArray {
        val out = ByteArrayOutputStream()
        dataTransfer.forEach { info -> info.forEach { out.write(it) } }
        canTransfer.forEach { out.write(it) }
        out.write(deviceName.toByteArray(Charsets.UTF_8).copyOf(10))
        return out.toByteArray()
    }

    /** The protection reply (16/25): enabled, the type of channel 1..16, then their values (two bytes each). */
    private fun protection() = ByteArray(49).also { out ->
        out[0] = if (protectEnabled) 1 else 0
        for (i in 0 until 16) {
            out[1 + i] = protectTypes[i].toByte()
            out[17 + 2 * i] = protectValues[i].toByte()
            out[18 + 2 * i] = (protectValues[i] shr 8).toByte()
        }
    }

    /** Link-info reports on or off: while on, one report every 100 ms. */
    private fun switchLinkReports(on: Boolean, version: SiyiProtocolVersion, output: OutputStream) {
        linkReports?.interrupt()
        linkReports = if (!on) null else Thread({
            try {
                while (!closed && !Thread.currentThread().isInterrupted) {
                    send(output, version, 16, 34, linkInfo(), CheckVerifyCodeResponseType.RCU)
                    Thread.sleep(100)
                }
            } catch (e: InterruptedException) {
            } catch (e: java.io.IOException) {
            }
        }, "rcu-link-reports").apply { isDaemon = true; start() }
    }

    /**
     * A link-info report (16/34, its 25 bytes): frequency, packet loss, signal quality, up and
     * down bandwidth, RSSI and SNR of the controller and the air unit, latencies, channel.
     */
    private fun linkInfo(): ByteArray {
        val out = ByteArray(25)
        fun put(at: Int, value: Long, size: Int) { for (i in 0 until size) out[at + i] = (value shr (8 * i)).toByte() }
        put(0, frequencyMhz.toLong(), 2)
        put(2, 1, 2)
        put(4, signalQuality.toLong(), 1)
        put(5, 4_000_000, 4)
        put(9, 8_000_000, 4)
        put(13, rssi.toLong(), 1)
        put(14, 25, 2)
        put(16, rssi.toLong(), 1)
        put(17, 25, 2)
        put(19, 20, 2)
        put(21, 30, 2)
        put(23, 6, 2)
        return out
    }

    /** The system settings reply (16/22): binding, language, throttle, stick mode, channel 15 mode. */
    private fun systemSettings() = byteArrayOf(
        bindingState.toByte(), language.toByte(), throttle.toByte(), stickMode.toByte(), channel15Mode.toByte(),
    )

    /**
     * The versions reply (16/72) in its long form: controller, air unit, and the two image
     * transmitters (prefix byte then patch, minor, major), then per version its custom code
     * (two bytes) and a release byte (1).
     */
    private fun versions(): ByteArray {
        val out = ByteArray(28)
        fun version(at: Int, v: IntArray) { out[at] = v[2].toByte(); out[at + 1] = v[1].toByte(); out[at + 2] = v[0].toByte() }
        version(0, firmwareVersion)
        out[3] = 0x0A
        version(4, skyFirmwareVersion)
        out[7] = 0x0B
        version(8, intArrayOf(0, 9, 1))
        out[11] = 1
        version(12, intArrayOf(0, 9, 1))
        for (i in 0 until 4) {
            val at = 16 + 3 * i
            val code = if (i == 0) customCode else 0
            out[at] = code.toByte()
            out[at + 1] = (code shr 8).toByte()
            out[at + 2] = 1
        }
        return out
    }

    @Synchronized
    private fun send(
        output: OutputStream, version: SiyiProtocolVersion, type: Int, command: Int, data: ByteArray,
        from: CheckVerifyCodeResponseType, ack: Boolean = false,
    ) {
        val packet = RcuProtocol(version).apply {
            // the low flag bit asks the other side for an answer (the app's needAck reads it)
            isResponse = ack
            messageType = type
            commandId = command
            sequenceNumber = sequence++ and 0xFFFF
            setSenderId(from)
            setReceiverId(CheckVerifyCodeResponseType.ParamAdTool)
            setData(data)
        }
        output.write(packet.toBytes())
        output.flush()
    }

    private fun u16(b: ByteArray, at: Int): Int = (b[at].toInt() and 0xFF) or ((b[at + 1].toInt() and 0xFF) shl 8)

    private fun u32(b: ByteArray, at: Int): Long =
        (0 until 4).fold(0L) { acc, i -> acc or ((b[at + i].toLong() and 0xFF) shl (8 * i)) }

    companion object {
        /** The pty relay: prints the slave's path, relays master <-> TCP until its stdin ends. */
        private val RELAY = """
import os, pty, select, socket, sys, tty
master, slave = pty.openpty()
tty.setraw(slave)
print(os.ttyname(slave), flush=True)
link = socket.create_connection(("127.0.0.1", int(sys.argv[1])))
try:
    while True:
        ready = select.select([master, link, sys.stdin], [], [])[0]
        if master in ready:
            data = os.read(master, 65536)
            if not data:
                break
            link.sendall(data)
        if link in ready:
            data = link.recv(65536)
            if not data:
                break
            os.write(master, data)
        if sys.stdin in ready and not os.read(0, 1):
            break
except OSError:
    pass
finally:
    link.close()
    os.close(master)
    os.close(slave)
""".trimIndent()
    }
}
