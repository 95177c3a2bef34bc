package biz.selrevio.core.transmission.controller.manufacture.siyi

import kotlinx.coroutines.CompletableDeferred
import upgrade.UpgradeProgress
import upgrade.UpgradeResult
import upgrade.UpgradeStart
import v5.WrappedProtocol as SiyiWrappedProtocol

/*
 * Written for the rebuild (missing from the first commit): the transfer steps UploadFileCoroutine
 * calls on its controller, over message type 0x6F as TransParser answers them: command 2 (the file
 * name; sendJob gets UpgradeStart, acceptance and block size), 3 (one block, sendPacket; pendingAck
 * gets UpgradeProgress) and 4 (length and MD5; transferJob gets UpgradeResult). None has a timeout:
 * the caller wraps each in one.
 */

/**
 * Starts a transfer: clears stopFlag, which callers set to stop it (isTransCancelled) and which
 * checkVersion reads.
 */
internal fun UdpFileTransferController.startPumpResponseTask() {
    stopFlag = false
}

internal suspend fun UdpFileTransferController.startSendJobRequest(fileName: String): UpgradeStart? {
    // Replaced before sending so a reply arriving at once completes this request.
    val deferred = CompletableDeferred<Any?>()
    sendJob = deferred
    sendTransCommand(0x02, fileName.encodeToByteArray())
    return deferred.await() as UpgradeStart?
}

internal suspend fun UdpFileTransferController.sendFileBlock(blockId: Int, data: ByteArray): UpgradeProgress? =
    sendPacket(blockId, data) as UpgradeProgress?

/**
 * The same block again; the device answers PACK_REPEAT for a block it already has.
 */
internal suspend fun UdpFileTransferController.resendFileBlock(blockId: Int, data: ByteArray): UpgradeProgress? =
    sendPacket(blockId, data) as UpgradeProgress?

/**
 * Only the low 32 bits of the length are sent, least significant byte first, then the MD5 text.
 */
internal suspend fun UdpFileTransferController.completeTransRequest(fileLength: Long, md5: String): UpgradeResult? {
    val size = (fileLength and 0xFFFFFFFF).toInt()
    val deferred = CompletableDeferred<Any?>()
    transferJob = deferred
    sendTransCommand(
        0x04,
        byteArrayOf(size.toByte(), (size shr 8).toByte(), (size shr 16).toByte(), (size shr 24).toByte()) +
            md5.encodeToByteArray()
    )
    return deferred.await() as UpgradeResult?
}

/**
 * Nothing is sent while the controller has no protocol.
 */
private fun UdpFileTransferController.sendTransCommand(command: Int, payload: ByteArray) {
    (dataStore.protocol as SiyiWrappedProtocol?)?.apply {
        getOrCreateProtocol().apply {
            setData(payload)
            isResponse = true
            messageType = 0x6F
            commandId = command
        }.also { sendProtocol(it) }
    }
}
