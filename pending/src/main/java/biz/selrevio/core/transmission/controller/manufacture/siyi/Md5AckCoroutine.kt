/*
 * Sends the file length and MD5 text in one reply-requesting frame (message type 0x6F, command
 * 0x04), then suspends until transferJob is completed elsewhere.
 */
package biz.selrevio.core.transmission.controller.manufacture.siyi

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import app.siyi.SiyiWrappedProtocol

/**
 * 发送文件长度与 MD5 并等待响应
 */
suspend fun UdpFileTransferController.md5AckCoroutine(fileLength: Long, md5String: Ref.ObjectRef<String>): Boolean {
    // Only the low 32 bits are sent, least significant byte first, followed by the MD5 string
    // bytes. For example, length 0x12345 becomes 45 23 01 00. A length of 0x1_0000_0010 wraps to
    // 10 00 00 00.
    val byteArray = (fileLength and 0xFFFFFFFF).toInt().let { intSize ->
        byteArrayOf(
            (intSize and 0xFF).toByte(),
            ((intSize shr 8) and 0xFF).toByte(),
            ((intSize shr 16) and 0xFF).toByte(),
            ((intSize shr 24) and 0xFF).toByte()
        ) + md5String.element.encodeToByteArray()
    }
    // The deferred is replaced before sending, so a reply that arrives right after sendProtocol
    // completes this call's wait. With no channel nothing is sent, and the await never ends unless
    // completed elsewhere.
    transferJob = CompletableDeferred()
    protocolClient().channel?.let { channel ->
        (channel as SiyiWrappedProtocol).getOrCreateProtocol().run {
            setData(byteArray)
            response = true
            messageType = 0x6F
            commandId = 0x04
            channel.sendProtocol(this)
        }
    }
    return transferJob!!.await()
}
