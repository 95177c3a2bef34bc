/*
 * Drives a firmware upgrade of a SIYI camera or gimbal over a port link, using V3 packet framing.
 * runUpgrade keeps sending a start request until the device accepts it with status 1 and a block
 * size. transferData then streams the file in packets of that block size, resending each one until
 * it is acknowledged. sendChecksum finally sends the byte sum and waits for the device's verdict.
 * Each wait stores a fresh CompletableDeferred in a field and suspends on it with a timeout, while
 * the remaining overrides give the base reader its framing rules.
 */
package biz.selrevio.protocol.camera.siyi

import biz.selrevio.port.FileReader
import biz.selrevio.port.PortCommunication
import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2 as AppLogger
import org.slf4j.helpers.B0
import biz.selrevio.protocol.camera.siyi.StartUpgradeResult as UpgradeStartResult
import upgrade.UpgradeStatus
import util.ByteArrayUtils

/*********
 *          封装通用相机/吊舱升级通信协议
 */
class SIYICommonCameraUpgrade(portCommunication: PortCommunication) :
    SIYIBaseProtocolWRer(
        SiyiCameraParser(SiyiProtocolVersion.V3, app.camera.StreamType.Main), portCommunication, 0L, 28
    ) {

    /**
     * Fixed to V3, the same version as the parser built in the constructor; the length,
     * header-size and ack overrides and the fallback command use it, while the three frame checks
     * use SiyiCameraCommand.protocolVersion instead.
     */
    val protocolType: SiyiProtocolVersion = SiyiProtocolVersion.V3

    /**
     * Opened by transferData for each transfer and closed when its read loop ends; runUpgrade also
     * closes it first, so a file left open by an earlier aborted run is released.
     */
    @JvmField
    var firmwareFile: FileReader? = null
    /**
     * Each wait creates a new deferred, stores it in one of these fields and suspends on it, so a
     * reply reaches the waiting call only if it is completed into the deferred that is current at
     * that moment.
     */
    var startDeferred: CompletableDeferred<UpgradeStartResult>? = null
    var responseDeferred: CompletableDeferred<Pair<Int, Int>>? = null
    @JvmField
    var progressCallback: ((UpgradeStatus, Int) -> Unit)? = null
    /**
     * Holds the device's checksum verdict; sendChecksum treats only the value 1 as accepted.
     */
    var checksumDeferred: CompletableDeferred<Int>? = null

    init {
        // Runs at construction, so the heartbeat is already running and the parser's listener
        // already holds this instance before any upgrade call.
        updateTimepeatMilis()
        (parser as SiyiCameraParser).listener = UpgradeCallbackAdapter(this, 1)
    }

    /**
     * Starts the link's heartbeat loop (startHeartbeat, every 1000 ms), which the camera needs to
     * keep answering during the upgrade; the control protocol starts it the same way.
     */
    private fun updateTimepeatMilis() {
        startHeartbeat()
    }

    suspend fun sendChecksum(
        isGimbal: Boolean,
        size: Long,
        checksum: Long,
        model: Int?
    ): Boolean {

        AppLogger.info("checksum:$checksum", TAG)

        val protocol = getUpgradeProtocol()
        // toInt keeps only the low 32 bits of the running byte sum.
        protocol.withTimestampedPacket(isGimbal, size, checksum.toInt(), model)
        // Here the deferred is stored before the send, so a reply that arrives right after
        // sendProtocol already has a target.
        val deferred = CompletableDeferred<Int>().also { checksumDeferred = it }
        sendProtocol(protocol)
        // True only when the device answers with 1; no answer within 30 s counts as false.
        return withTimeoutOrNull(30000L) { deferred.await() } == 1
    }


    /**
     * Every request in this class is built through here: the base's receiveProtocol() result is
     * reused when it is a CameraCommandBuilder, otherwise a new V3 SiyiCameraCommand is made.
     */
    fun getUpgradeProtocol(): CameraCommandBuilder {
        val c = receiveProtocol()
        return if (c is CameraCommandBuilder) {
            c
        } else {
            SiyiCameraCommand(protocolType)
        }
    }


    suspend fun runUpgrade(
        isGimbal: Boolean,
        path: String,
        model: Int?,
        callback: (UpgradeStatus, Int) -> Unit
    ) {
        AppLogger.info("prepareUpgrade, model:$model", TAG)
        firmwareFile?.close()
        progressCallback = callback
        val size = B0(path).size()

        // Files of 4 bytes or less are rejected before anything is sent.
        if (size <= 4L) {
            AppLogger.warn("file size($size) not correct", TAG)
            callback.invoke(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0)
            return
        }

        var startResult: UpgradeStartResult? = withTimeoutOrNull(1000L) {
            val protocol = getUpgradeProtocol()
            protocol.withRetry(isGimbal, size, model)
            sendProtocol(protocol)
            CompletableDeferred<UpgradeStartResult>().also { startDeferred = it }.await()
        }
        var count = 0
        // 未收到回复或状态为 -2 时重发，前 5 次等待 1 秒，之后等待 3 秒
        while (count < 10 && (startResult == null || startResult.status == -2)) {
            val second = if (count < 5) 1000L else 3000L
            startResult = withTimeoutOrNull(second) {
                val protocol = getUpgradeProtocol()
                protocol.withRetry(isGimbal, size, model)
                sendProtocol(protocol)
                CompletableDeferred<UpgradeStartResult>().also { startDeferred = it }.await()
            }
            AppLogger.info("retryCount: $count, startResult: $startResult", TAG)
            count++
        }

        // A null result after the retries means no reply came at all; any status other than 1,
        // including a final -2, is reported as invalid firmware.
        if (startResult == null) {
            callback.invoke(UpgradeStatus.FAILED_TIMEOUT, 0)
            AppLogger.info("start upgrade timeout", TAG)
            return
        }
        if (startResult.status != 1) {
            callback.invoke(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0)
            return
        }

        // The block size chosen by the device in its start reply sets both the packet size and the
        // read offsets.
        val blockSize = startResult.blockSize.toInt()
        val transferResult = transferData(
            isGimbal,
            path,
            blockSize,
            size,
            model,
            callback
        )
        AppLogger.info("transferData result: $transferResult", TAG)
        val (endOfFile, checksum) = transferResult
        // The checksum is sent even when the read stopped early, so a failed read still goes
        // through the checksum wait of up to 30 s before it is reported as invalid.
        val result = sendChecksum(isGimbal, size, checksum, model)
        if (!endOfFile) callback.invoke(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0)
        else if (result) {
            // For a gimbal only, once the checksum is accepted, one more request built by
            // withGridValue is sent without waiting for a reply.
            if (isGimbal) {
                val protocol = getUpgradeProtocol()
                protocol.withGridValue(model)
                sendProtocol(protocol)
            }
            callback.invoke(UpgradeStatus.TRANSFERRED_SUCCEED, 100)
        } else {
            callback.invoke(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0)
        }
    }

    suspend fun transferData(
        isGimbal: Boolean,
        path: String,
        blockSize: Int,
        size: Long,
        model: Int?,
        callback: (UpgradeStatus, Int) -> Unit
    ): Pair<Boolean, Long> {
        // 这两种型号的包序号从 1 开始
        val indexFromOne =
            model == AiModelType.AI_TYPE_HS.value || model == AiModelType.AI_TYPE_SIGMA_STAR_369.value
        AppLogger.info("indexFromOne ==== $indexFromOne", TAG)
        var pkgIndex = 0
        // blockSize comes from the device's start reply and must be positive here. total is
        // rounded up, e.g. 10000 / 4096 gives 3.
        val total = ((size + blockSize - 1) / blockSize).toInt()
        // The read position is pkgIndex * blockSize, so the index the device acknowledges decides
        // which block is read next.
        firmwareFile = B0(path)
        val ba = ByteArray(blockSize)
        var endOfFile = false
        var totalCheckSum = 0L
        while (true) {
            // A read exception ends the loop with endOfFile still false, which runUpgrade reports
            // as invalid firmware.
            val count = try {
                firmwareFile!!.read(ba, pkgIndex.toLong() * blockSize)
            } catch (e: Exception) {
                AppLogger.error(e.message ?: e.toString(), TAG, e)
                break
            }
            if (count == -1) {
                AppLogger.info("read file end, pkgIndex: $pkgIndex, total: $total", TAG)
                endOfFile = true
                break
            }

            // A full block is sent straight from ba. The last short block is copied to its exact
            // length: a 10000-byte file with 4096-byte blocks ends with 1808 bytes.
            val packageData = if (count == blockSize) ba else ByteArrayUtils.copyOfRange(0, count, ba)

            // 先发送然后等待是否发送成功的结果
            // 如果接收到状态码为 1、3 时，则表示一次数据传输成功
            var result = withTimeoutOrNull(1000L) {
                val protocol = getUpgradeProtocol()
                protocol.withPacket(
                    isGimbal, getSiyiIndex(indexFromOne, pkgIndex), packageData, model
                )
                sendProtocol(protocol)
                CompletableDeferred<Pair<Int, Int>>().also { responseDeferred = it }.await()
            }
            // A failing reply that carries a different index ends the retries at once, and the
            // check below then aborts the transfer.
            var index = 0
            // 超时未回复，或回复的序号与本包一致但未成功时，重发本包
            while (index < 10 && (result == null || (result.second != 1 && result.second != 3 && result.first == getSiyiIndex(indexFromOne, pkgIndex)))) {
                result = withTimeoutOrNull(1000L) {
                    val protocol = getUpgradeProtocol()
                    protocol.withPacket(
                        isGimbal, getSiyiIndex(indexFromOne, pkgIndex), packageData, model
                    )
                    sendProtocol(protocol)
                    CompletableDeferred<Pair<Int, Int>>().also { responseDeferred = it }.await()
                }
                index++
            }

            // Returns with endOfFile false, so the caller treats the upgrade as failed.
            if (result == null || (result.second != 1 && result.second != 3)) {
                return Pair(endOfFile, totalCheckSum)
            }

            AppLogger.info("trans success:${result.second}", TAG)

            // The checksum is a sum of unsigned bytes; for example, bytes 0xFF and 0x01 add 256.
            packageData.forEach {
                totalCheckSum += it.toLong() and 0xFFL
            }
            // Converts the acknowledged index back to zero-based and steps one past it. With
            // indexFromOne, block 0 goes out as 1 and reply index 1 gives pkgIndex 1; without it,
            // block 0 goes out as 0 and reply index 0 gives 1.
            pkgIndex = getSiyiIndex(!indexFromOne, result.first)
            // Progress is blocks done over total, truncated, so 2 of 3 gives 66.
            callback.invoke(UpgradeStatus.TRANSFERRING, ((pkgIndex.toFloat() / total) * 100).toInt())
        }
        firmwareFile?.close()
        return Pair(endOfFile, totalCheckSum)
    }

    /**
     * This and the next two frame overrides delegate to the version held by SiyiCameraCommand, not
     * to protocolType.
     */
    override fun discardInvalid(data: ByteArray): ByteArray {
        return SiyiCameraCommand.protocolVersion.discardInvalid(data)
    }

    override fun isValidPacket(protocolData: ByteArray): Boolean {
        return SiyiCameraCommand.protocolVersion.isValidPacket(protocolData)
    }

    override fun findNextHeader(buff: ByteArray): ByteArray {
        return SiyiCameraCommand.protocolVersion.findNextHeader(buff)
    }

    /**
     * Returns the result of buildStatus on the builder from getUpgradeProtocol.
     */
    override fun createPacket(): CameraCommandResult {
        return getUpgradeProtocol().buildStatus()
    }

    /**
     * The length field is read with V3 rules through SiyiPacketCodec.
     */
    override fun getDataLength(headLength: Int, headData: ByteArray): Int {
        return SiyiPacketCodec.getDataLength(
            headData,
            headLength,
            protocolType
        )
    }

    override fun getPacketLength(headLength: Int, dataLength: Int): Int {
        return SiyiPacketCodec.getPacketLength(
            headLength,
            dataLength,
            protocolType
        )
    }

    /**
     * Picks one of two header values, depending on whether the shared protocol version's id is 25.
     */
    override fun getExpectedHeader(): Long {
        return if (SiyiCameraCommand.protocolVersion.id == 25) 170L else 3148506709L
    }

    override fun readHeader(headData: ByteArray): Long {
        return SiyiCameraCommand.protocolVersion.parseHeader(headData)
    }

    override fun getMinLength(): Int {
        return SiyiPacketCodec.headerLength(protocolType)
    }

    /**
     * SiyiPacketCodec decides under V3 whether a received header needs an acknowledgement.
     */
    override fun needAck(head: ByteArray): Boolean {
        return SiyiPacketCodec.needAck(head, protocolType)
    }

}

/**
 * Log tag used by all logging in this file.
 */
private const val TAG = "SIYICommonCameraUpgradeWRer"

/**
 * Maps a zero-based block index to the index put on the wire; transferData passes the negated flag
 * to map a reply index back.
 */
private fun getSiyiIndex(indexFromOne: Boolean, pkgIndex: Int) =
    if (indexFromOne) pkgIndex + 1 else pkgIndex
