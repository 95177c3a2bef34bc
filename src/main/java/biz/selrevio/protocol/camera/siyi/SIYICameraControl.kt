/*
 * Runs a SIYI camera link over a port in one of two framings chosen by isGimbal. The gimbal
 * framing delegates to SiyiCameraCommand's protocol version and the codec at V3. The other framing
 * uses a fixed 20-byte header. The base class calls the framing overrides to cut incoming bytes
 * into packets, and resolveProtocol supplies the builder that each outgoing request is filled
 * into. A firmware upgrade runs in order: a start request retried until accepted, a block-by-block
 * file transfer with a running byte sum, then a checksum request. Each awaiting step stores a
 * CompletableDeferred in ackDeferred or checksumDeferred before sending, then suspends until that
 * deferred is completed.
 */
package biz.selrevio.protocol.camera.siyi

import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec as CommandCodec
import biz.selrevio.port.FileReader
import biz.selrevio.port.PortCommunication
import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion
import biz.selrevio.protocolwrer.ProtocolWrapper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2
import app.camera.CameraParameter
import app.camera.CodecType
import app.camera.FrameCallback
import app.camera.StreamType
import org.slf4j.helpers.B0
import upgrade.UpgradeStatus
import util.ByteArrayUtils

/**
 * The last base argument is 10240 divided by the header length. Without a gimbal that is 10240 /
 * 20 = 512. It comes from the companion because instance members are unusable before the
 * superclass is built.
 */
class SIYICameraControl private constructor(
    private val streamType: StreamType,
    private val isGimbal: Boolean,
    private val connector: CameraProtocolBase,
    communication: PortCommunication
) : SIYIBaseProtocolWRer(
    connector,
    communication,
    16L,
    16L,
    10240 / headerLength(isGimbal)
), ProtocolWrapper, FrameCallback {

    private val commonProtocolVersion: SiyiProtocolVersion = SiyiProtocolVersion.V3
    /**
     * Holds the latest parameters per stream type. A repeated type overwrites its entry but keeps
     * its first position.
     */
    private val streamConfigs = LinkedHashMap<StreamType, CameraParameter>()
    /**
     * Holds the callback passed to the most recent upgradeFirmware call.
     */
    @JvmField
    var upgradeCallback: ((UpgradeStatus, Int) -> Unit)? = null
    /**
     * Completed by something other than this class; sendAndAwaitAck returns whatever value it
     * receives.
     */
    @JvmField
    var ackDeferred: CompletableDeferred<Any?>? = null
    /**
     * The checksum reply value; verifyChecksum treats only 1 as success.
     */
    @JvmField
    var checksumDeferred: CompletableDeferred<Int>? = null
    /**
     * Holds the firmware file opened for transfer. It is closed at the start of each upgrade,
     * after the transfer loop and in release.
     */
    var port: FileReader? = null

    /**
     * Builds the connector that matches the framing chosen by isGimbal.
     */
    constructor(
        streamType: StreamType,
        isGimbal: Boolean,
        communication: PortCommunication
    ) : this(streamType, isGimbal, createConnector(streamType, isGimbal), communication)

    /**
     * Registering this as a callback is what lets onFrame fill streamConfigs. The handler and the
     * listener are two separate adapter instances.
     */
    init {
        val handler = UpgradeCallbackAdapter(this, 0)
        startHeartbeat()
        connector.addCallback(this)
        connector.handler = handler
        connector.listener = UpgradeCallbackAdapter(this, 0)
    }

    override fun onFrame(
        streamType: StreamType,
        mime: CodecType,
        width: Int,
        height: Int,
        maxBuffer: Int,
        fps: Int
    ) {
        val entry = streamType to CameraParameter(streamType, mime, width, height, maxBuffer, fps)
        streamConfigs.put(entry.first, entry.second)
    }

    override fun release() {
        super.release()
        if (port != null) {
            port?.close()
            port = null
        }
    }

    /**
     * 丢弃无效数据
     */
    override fun discardInvalid(data: ByteArray): ByteArray? {
        // This and the following framing overrides all pick the gimbal or non-gimbal rules by
        // isGimbal.
        return if (isGimbal) {
            SiyiCameraCommand.protocolVersion.discardInvalid(data)
        } else {
            SiyiCameraRequest.COMMAND_INFO.discardInvalid(data)
        }
    }

    /**
     * 判断数据是否为相机的交互数据
     */
    override fun isValidPacket(protocolData: ByteArray): Boolean {
        return if (isGimbal) {
            SiyiCameraCommand.protocolVersion.isValidPacket(protocolData)
        } else {
            SiyiCameraRequest.COMMAND_INFO.isValidPacket(protocolData)
        }
    }

    /**
     * 找到协议头位置
     */
    override fun findNextHeader(buff: ByteArray): ByteArray? {
        return if (isGimbal) {
            SiyiCameraCommand.protocolVersion.findNextHeader(buff)
        } else {
            SiyiCameraRequest.COMMAND_INFO.findNextHeader(buff)
        }
    }

    /**
     * 创建数据包结构
     */
    override fun createPacket(): CameraCommandResult {
        return resolveProtocol().buildStatus()
    }

    /**
     * 通过包头数据获取整个数据包长度
     */
    override fun getDataLength(headLen: Int, headData: ByteArray): Int {
        return if (isGimbal) {
            CommandCodec.getDataLength(headData, headLen, commonProtocolVersion)
        } else {
            // A header shorter than 20 bytes yields length 0. Otherwise the length is read from
            // the header by ByteArrayUtils.readInt.
            if (headData.size >= 20) {
                ByteArrayUtils.readInt(
                    headData,
                    5,
                    4,
                    8
                ).toInt()
            } else 0
        }
    }

    /**
     * 通过数据包长度获取整个数据包数据所在缓冲区域的长度
     */
    override fun getPacketLength(dataLen: Int, headLen: Int): Int {
        return if (isGimbal) {
            CommandCodec.getPacketLength(dataLen, headLen, commonProtocolVersion)
        } else {
            // A non-gimbal packet is its payload plus the 20-byte header, so a payload of 100
            // gives 120.
            dataLen + 20
        }
    }

    /**
     * 获取想要解析的包头,Long 类型
     */
    override fun getExpectedHeader(): Long {
        return if (isGimbal) {
            // Both branches apply one rule: id 25 yields 170L and any other id yields 3148506709L.
            when (SiyiCameraCommand.protocolVersion.id) {
                25 -> 170L
                else -> 3148506709L
            }
        } else {
            when (SiyiCameraRequest.COMMAND_INFO.id) {
                25 -> 170L
                else -> 3148506709L
            }
        }
    }

    /**
     * 从包头数据中读取包头
     */
    override fun readHeader(headData: ByteArray): Long {
        return if (isGimbal) {
            SiyiCameraCommand.protocolVersion.parseHeader(headData)
        } else {
            SiyiCameraRequest.COMMAND_INFO.parseHeader(headData)
        }
    }

    /**
     * 获取协议头长度
     */
    override fun getMinLength(): Int {
        return if (isGimbal) {
            CommandCodec.headerLength(commonProtocolVersion)
        } else {
            20
        }
    }

    /**
     * 该数据是否需要应答
     */
    override fun needAck(head: ByteArray): Boolean {
        return if (isGimbal) {
            CommandCodec.needAck(head, commonProtocolVersion)
        } else {
            // The lowest bit of byte 4 flags an ack, so 0x05 needs one and 0x04 does not.
            head.size >= 20 &&
                    (head[4].toInt() and 1 == 1)
        }
    }

    /**
     * Sends the transfer's byte sum truncated to Int and returns true only when the awaited reply
     * equals 1. It suspends until checksumDeferred is completed, and callers bound the wait.
     */
    suspend fun verifyChecksum(volume: Long): Boolean {
        Log2.debug("checksum:${volume}", "SIYICameraControlWRer")
        val command = resolveProtocol()
        command.withVolume(volume.toInt())
        val deferred = CompletableDeferred<Int>().also { checksumDeferred = it }
        sendProtocol(command)
        return deferred.await() == 1
    }

    /**
     * Reuses the builder from receiveProtocol only when it is the subtype that matches isGimbal. A
     * mismatch is logged and, like null, falls through to a freshly built builder.
     */
    fun resolveProtocol(): CameraCommandBuilder {
        val current = receiveProtocol()
        if (current != null && current is CameraCommandBuilder) {
            if (isGimbal) {
                if (current is SiyiCameraCommand) {
                    return current
                } else {
                    Log2.debug(
                        "Protocol type mismatch! Expected: CommonProtocol, Actual：$current",
                        "SIYICameraControlWRer"
                    )
                }
            } else {
                if (current is SiyiCameraRequest) {
                    return current
                } else {
                    Log2.debug(
                        "Protocol type mismatch! Expected: InnerProtocol, Actual： $current",
                        "SIYICameraControlWRer"
                    )
                }
            }
        }
        return if (isGimbal) {
            SiyiCameraCommand(commonProtocolVersion, streamType)
        } else {
            SiyiCameraRequest()
        }
    }

    /**
     * Sends the firmware size through withFileChunk, then suspends until ackDeferred is completed.
     */
    suspend fun sendAndAwaitAck(volume: Long): Any? {
        val command = resolveProtocol()
        command.withFileChunk(volume, 0L, null)
        val deferred = CompletableDeferred<Any?>().also { ackDeferred = it }
        sendProtocol(command)
        return deferred.await()
    }

    /**
     * A file of 4 bytes or fewer fails at once, before anything is sent.
     */
    suspend fun upgradeFirmware(firmwarePath: String, callback: (UpgradeStatus, Int) -> Unit) {
        port?.close()
        upgradeCallback = callback
        val size = B0(firmwarePath).size()
        if (size <= 4L) {
            Log2.info("file size($size) not correct", "SIYICameraControlWRer")
            callback(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0)
            return
        }

        // One attempt plus up to three retries, each capped at 30 s and followed by 2 s. Retries
        // repeat while the result is null or has status 0, so the worst case is 4 × 30 s + 3 × 2 s
        // = 126 s.
        var result = withTimeoutOrNull(30000L) { sendAndAwaitAck(size) } as StartUpgradeResult?
        var count = 0
        while (count < 3 && (result == null || result.status == 0)) {
            result = withTimeoutOrNull(30000L) { sendAndAwaitAck(size) } as StartUpgradeResult?
            Log2.debug("retryCount: $count, startResult: $result", "SIYICameraControlWRer")
            ++count
            delay(2000)
        }

        if (result == null) {
            callback(UpgradeStatus.FAILED_TIMEOUT, 0)
            Log2.debug("start upgrade timeout", "SIYICameraControlWRer")
            return
        }

        // After the retries, status 2 reports nothing to the callback.
        when (result.status) {
            -1 -> callback(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0)
            0 -> callback(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0)
            // Status 1 accepts the upgrade, and the reply's blockSize sets the chunk size. The
            // checksum step runs only if the whole file was read.
            1 -> {
                val transferResult = transferFileData(firmwarePath, result.blockSize.toInt(), size)
                Log2.debug("transferData result: $transferResult", "SIYICameraControlWRer")
                if (!transferResult.first) {
                    callback(UpgradeStatus.FAILED_TIMEOUT, 0)
                } else {
                    // The byte sum from the transfer is checked under its own 30 s limit, and null
                    // here means no reply came.
                    when (withTimeoutOrNull(30000L) { verifyChecksum(transferResult.second) }) {
                        null -> callback(UpgradeStatus.FAILED_TIMEOUT, 0)
                        true -> callback(UpgradeStatus.TRANSFERRED_SUCCEED, 100)
                        false -> callback(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0)
                    }
                }
            }
            2 -> {}
        }
    }

    /**
     * Reads the file block by block and sends each block as raw data, 100 ms apart. The first
     * value of the pair is true only when end of file was reached; a read that throws gives false.
     */
    suspend fun transferFileData(
        firmwarePath: String,
        blockSize: Int,
        fileSize: Long
    ): Pair<Boolean, Long> {
        var checksum: Long = 0
        var isComplete = false
        // Used only in the log, and a trailing partial block is not counted, so 2500 bytes in
        // blocks of 1024 give 2.
        val totalPackets = (fileSize / blockSize).toInt()
        port = B0(firmwarePath)
        val buffer = ByteArray(blockSize)

        var pkgIndex = 0
        while (true) {
            val bytesRead = try {
                port!!.stream?.read(buffer) ?: 0
            } catch (e: Exception) {
                Log2.warn(e.message.orEmpty(), "SIYICameraControlWRer", e)
                break
            }
            if (bytesRead == -1) {
                Log2.debug("read file end, pkgIndex: $pkgIndex, total: $totalPackets", "SIYICameraControlWRer")
                isComplete = true
                break
            }
            // A short final read is cut to the bytes actually read, while a full read sends the
            // shared buffer itself.
            val packetData = if (bytesRead == blockSize) buffer else ByteArrayUtils.subBytes(0, bytesRead, buffer)
            val command = resolveProtocol()
            command.withRawData(packetData)
            sendProtocol(command)
            ++pkgIndex
            // Adds each byte as unsigned, so bytes 0xFF and 0x01 add 256.
            for (byte in packetData) {
                checksum += byte.toInt().toLong() and 0xFF
            }
            delay(100)
        }

        port?.close()
        return Pair(isComplete, checksum)
    }

    /**
     * The request builder to fill for the next packet (resolveProtocol).
     */
    fun packetBuilder(): CameraCommandBuilder = resolveProtocol()

    /**
     * Sends one built packet (sendProtocol).
     */
    fun sendPacket(packet: CameraCommandBuilder) = sendProtocol(packet)

    companion object {
        // A gimbal gets a V3 SiyiCameraParser for the stream; any other link gets a
        // CameraControlParser.
        private fun createConnector(streamType: StreamType, isGimbal: Boolean): CameraProtocolBase {
            return if (isGimbal) SiyiCameraParser(SiyiProtocolVersion.V3, streamType) else CameraControlParser()
        }

        // Mirrors getMinLength, but can be called from the superclass constructor call.
        private fun headerLength(isGimbal: Boolean): Int {
            return if (isGimbal) CommandCodec.headerLength(SiyiProtocolVersion.V3)
            else 20
        }
    }
}
