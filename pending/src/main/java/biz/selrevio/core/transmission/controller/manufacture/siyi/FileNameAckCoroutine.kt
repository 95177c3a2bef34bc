/*
 * Sends the file name as UTF-8 in a reply-requesting frame (message type 0x6F, command 0x02), then
 * suspends until another part of the controller completes the new sendJob. With no channel nothing
 * is sent, and the await has no timeout.
 */
package biz.selrevio.core.transmission.controller.manufacture.siyi

import kotlinx.coroutines.CompletableDeferred
import app.siyi.SiyiWrappedProtocol

/**
 * 发送文件名并等待响应
 *
 * @param fileName 文件名
 */
suspend fun UdpFileTransferController.fileNameAckCoroutine(fileName: String): Boolean {
    sendJob = CompletableDeferred()
    protocolClient().channel?.let { channel ->
        (channel as SiyiWrappedProtocol).getOrCreateProtocol().run {
            setData(fileName.encodeToByteArray())
            response = true
            messageType = 0x6F
            commandId = 0x02
            channel.sendProtocol(this)
        }
    }
    return sendJob!!.await()
}
