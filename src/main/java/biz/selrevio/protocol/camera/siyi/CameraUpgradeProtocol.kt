/*
 * Drives a camera firmware upgrade over a framed protocol whose packets have a 20-byte header, run
 * as three request and reply exchanges. startUpgrade sends the file size and first four bytes, and
 * on status 1 calls transferFile to send the file block by block, then checkChecksum. Each
 * exchange stores a fresh CompletableDeferred in startDeferred, chunkDeferred or checksumDeferred
 * before sending, then suspends on it. Because each field holds one instance, a new request
 * replaces the one before it. Results reach the caller through the status callback.
 */
package biz.selrevio.protocol.camera.siyi

import biz.selrevio.port.FileReader
import biz.selrevio.port.PortCommunication
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer
import kotlinx.coroutines.CompletableDeferred
import biz.selrevio.protocol.camera.siyi.StartUpgradeResult as UpgradeStartResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2 as Log
import org.slf4j.helpers.B0
import upgrade.UpgradeStatus
import util.ByteArrayUtils

/**
 * 相机升级协议
 */
class CameraUpgradeProtocol(@JvmField val ip: String, connector: PortCommunication) :
    SIYIBaseProtocolWRer(CameraUpgradeParser(), connector, 0L, 28) {

    /**
     * Used by transferFile. startUpgrade closes any earlier reader on entry, and transferFile
     * closes it when its loop ends.
     */
    var fileReader: FileReader? = null

    /**
     * Each deferred below is replaced on every request, and the matching method resumes only when
     * the instance held here is completed.
     */
    @JvmField
    var startDeferred: CompletableDeferred<UpgradeStartResult>? = null
    @JvmField
    var chunkDeferred: CompletableDeferred<Pair<Int, Int>>? = null
    @JvmField
    var checksumDeferred: CompletableDeferred<Int>? = null

    /**
     * Set from startUpgrade's argument. The methods here report through their statusCallback
     * parameter rather than this field.
     */
    @JvmField
    var progressCallback: ((UpgradeStatus, Int) -> Unit)? = null

    /**
     * The cast holds because the constructor always passes a CameraUpgradeParser.
     */
    init {
        (parser as CameraUpgradeParser).handler = UpgradeCallbackAdapter(this, 1)
    }

    override fun discardInvalid(data: ByteArray): ByteArray? = SiyiCameraRequest.COMMAND_INFO.discardInvalid(data)

    override fun isValidPacket(protocolData: ByteArray): Boolean = SiyiCameraRequest.COMMAND_INFO.isValidPacket(protocolData)

    override fun findNextHeader(buff: ByteArray): ByteArray? = SiyiCameraRequest.COMMAND_INFO.findNextHeader(buff)

    /**
     * A header shorter than the 20-byte minimum yields a data length of 0.
     */
    override fun getDataLength(msgId: Int, headData: ByteArray): Int {
        return if (headData.size >= 20) ByteArrayUtils.getInt(headData, 5, 4, 8).toInt() else 0
    }

    /**
     * dLen is ignored, so the packet length is the 20-byte header plus pLen; for example, pLen 100
     * gives 120.
     */
    override fun getPacketLength(pLen: Int, dLen: Int): Int {
        return 20 + pLen
    }

    // 帧头取决于命令信息的类型
    override fun getExpectedHeader(): Long = if (CameraRequest.COMMAND_INFO.type == 25) 0xAAL else 0xBBAA6655L

    override fun readHeader(headData: ByteArray): Long = SiyiCameraRequest.COMMAND_INFO.parseHeader(headData)

    override fun getMinLength(): Int = 20

    /**
     * An ack is needed when bit 0 of header byte 4 is set; for example, 0x03 needs one and 0x02
     * does not.
     */
    override fun needAck(head: ByteArray): Boolean {
        return head.size >= 20 && (head[4].toInt() and 1) == 1
    }

    /**
     * Waits with no timeout of its own. Only a reply value of 1 returns true, and toInt keeps just
     * the low 32 bits of the sum.
     */
    suspend fun checkChecksum(checksum: Long): Boolean {
        Log.debug("checksum:$checksum", TAG)
        val protocol = obtainPacket()
        protocol.setChecksum(checksum.toInt())
        val deferred = CompletableDeferred<Int>()
        checksumDeferred = deferred
        this.sendProtocol(protocol)
        val result = deferred.await()
        return result == 1
    }

    /**
     * Falls back to a new CameraRequest when createPacket does not give a CameraCommandBuilder.
     */
    fun obtainPacket(): CameraCommandBuilder {
        return createPacket() as? CameraCommandBuilder ?: CameraRequest()
    }

    /**
     * Has no timeout of its own; startUpgrade limits each call to 30 s.
     */
    private suspend fun start(filesize: Long, headData: ByteArray): UpgradeStartResult {
        val protocol = obtainPacket()
        protocol.setStartInfo(filesize, headData)
        val deferred = CompletableDeferred<UpgradeStartResult>()
        startDeferred = deferred
        this.sendProtocol(protocol)
        return deferred.await()
    }

    /**
     * Every exit reports exactly one final status, either a FAILED_ value or TRANSFERRED_SUCCEED,
     * after any TRANSFERRING progress updates.
     */
    suspend fun startUpgrade(
        filePath: String,
        statusCallback: (UpgradeStatus, Int) -> Unit
    ) {
        this.fileReader?.close()
        progressCallback = statusCallback
        val fileReader = B0(filePath)
        val filesize = fileReader.size()
        // The file must be longer than the 4 head bytes. Otherwise it fails as invalid firmware
        // before anything is sent.
        if (filesize <= 4) {
            Log.warn("file size($filesize) not correct", TAG)
            fileReader.close()
            statusCallback.invoke(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0)
            return
        }

        // Only these 4 bytes are read here; transferFile builds its own reader.
        val headData = ByteArray(4)
        fileReader.inputStream?.read(headData, 0, 4)
        fileReader.close()
        Log.debug("headData:${ByteArrayUtils.toHexString(headData)}", TAG)
        var startResult = withTimeoutOrNull(30_000) { start(filesize, headData) }

        // 重试
        var retryCount = 0
        // Makes up to 3 more attempts while there is no reply or the status is 0, each up to 30 s
        // followed by a 2 s pause. A status of 0 that remains afterwards ends in the else branch
        // as invalid firmware.
        while (retryCount < 3 && (startResult == null || startResult.status == 0)) {
            startResult = withTimeoutOrNull(30_000) { start(filesize, headData) }
            Log.debug("retryCount: $retryCount, startResult: $startResult", TAG)
            retryCount++
            delay(2000)
        }

        if (startResult == null) {
            statusCallback.invoke(UpgradeStatus.FAILED_TIMEOUT, 0)
            Log.debug("start upgrade timeout", TAG)
            return
        }

        // Only status 1 goes on, and its blockSize sets the chunk size for the transfer.
        when (startResult.status) {
            1 -> {
                val transferResult =
                    transferFile(filePath, startResult.blockSize.toInt(), filesize, statusCallback)
                Log.debug("transferData result: $transferResult", TAG)
                if (!transferResult.first) {
                    statusCallback.invoke(UpgradeStatus.FAILED_TIMEOUT, 0)
                    return
                }
                if (checkChecksum(transferResult.second)) {
                    statusCallback.invoke(UpgradeStatus.TRANSFERRED_SUCCEED, 100)
                } else {
                    statusCallback.invoke(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0)
                }
            }

            else -> {
                statusCallback.invoke(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0)
            }
        }
    }


    /**
     * Returns whether end of file was reached, along with the unsigned sum of every acknowledged
     * byte. A read error or 30 s without a reply stops the loop with false.
     */
    suspend fun transferFile(
        filePath: String,
        blockSize: Int,
        filesize: Long,
        statusCallback: (UpgradeStatus, Int) -> Unit
    ): Pair<Boolean, Long> {
        // Ceiling division, e.g. filesize 1050 with block 100 gives 11; used only for progress.
        val totalPackageCount: Int = ((filesize + blockSize - 1) / blockSize).toInt()  //需要传输的总包个数
        fileReader = B0(filePath)
        var checksum = 0L
        val buff = ByteArray(blockSize)
        var currPackageIndex = 0
        var readSize: Int
        var success = false
        while (true) {
            try {
                // The read offset is index times block size; for example, index 3 with block 100
                // starts at byte 300.
                readSize = fileReader!!.read(buff, currPackageIndex.toLong() * blockSize)
            } catch (e: Exception) {
                Log.error(e.message.orEmpty(), TAG, e)
                break
            }
            // Reaching end of file is the only way to succeed.
            if (readSize == -1) {  // 已到达文件末尾，退出循环
                Log.debug(
                    "read file end, pkgIndex: $currPackageIndex, total: $totalPackageCount",
                    TAG
                )
                success = true
                break
            }
            // A short last block is copied so the packet carries only readSize bytes.
            val data = if (readSize == blockSize) {
                buff
            } else ByteArrayUtils.copyOf(0, readSize, buff)

            val protocol = obtainPacket()
            protocol.setIndexedData(currPackageIndex, data)
            val deferred = CompletableDeferred<Pair<Int, Int>>()
            chunkDeferred = deferred

            this.sendProtocol(protocol)

            // No answer within 30 s ends the transfer as failed.
            val result = withTimeoutOrNull(30_000) { deferred.await() } ?: break
            // A second value of 1 is an acknowledgement, and its first value is the acknowledged
            // index.
            if (result.second == 1) {
                //计算校验值
                for (b in data) {
                    checksum += (b.toLong() and 0xFF)
                }
                // The next index follows the index in the reply, not the local counter.
                currPackageIndex = result.first + 1
                // For example, next index 5 of 11 packets gives 45 percent.
                val i = (currPackageIndex / totalPackageCount.toFloat() * 100).toInt()
                statusCallback.invoke(UpgradeStatus.TRANSFERRING, i)
            } else {
                Log.warn("transfer failed, pkgIndex: $currPackageIndex, result: ${result.second}", TAG)
            }
        }
        fileReader?.close()
        return Pair(success, checksum)
    }

    companion object {
        private const val TAG = "SIYICameraUpgradeWRer"
    }
}
