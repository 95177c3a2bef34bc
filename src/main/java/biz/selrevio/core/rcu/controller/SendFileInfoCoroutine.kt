/*
 * Sends the upgrade file's length and checksum as an 8-byte frame with command 0x26, addressed by
 * isSky, then suspends until the controller's upgradeEndDeferred completes. The deferred is
 * replaced before sending, so the returned UpgradeResult comes from whatever completes that new
 * instance.
 */
package biz.selrevio.core.rcu.controller

import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import upgrade.UpgradeResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

class SendFileInfoCoroutine(
    private val controller: RcuController,
    private val fileLen: Long,
    private val checksum: Ref.LongRef,
    private val isSky: Boolean
) {
    suspend fun invoke(): UpgradeResult {
        // toInt keeps only the low 32 bits of the checksum and of the length.
        val crc = checksum.element.toInt()
        val dataLen = fileLen.toInt()

        // Installed before sending, so the await below cannot pick up a result left from an
        // earlier call.
        controller.upgradeEndDeferred = CompletableDeferred()

        val client = controller.remoteControlClient
        val protocol = client.protocolChannel as SiyiRcuController?
        if (protocol != null) {
            val protocolObj = protocol.obtainProtocol()
            val dataBytes = ByteArray(8)
            // dataBytes[0-3] = fileLen (LSB first), dataBytes[4-7] = checksum (LSB first)
            dataBytes[0] = (dataLen and 0xFF).toByte()
            // Example: a length of 0x00012345 gives the bytes 45 23 01 00.
            dataBytes[1] = ((dataLen shr 8) and 0xFF).toByte()
            dataBytes[2] = ((dataLen shr 16) and 0xFF).toByte()
            dataBytes[3] = ((dataLen shr 24) and 0xFF).toByte()
            dataBytes[4] = (crc and 0xFF).toByte()
            dataBytes[5] = ((crc ushr 8) and 0xFF).toByte()
            dataBytes[6] = ((crc ushr 16) and 0xFF).toByte()
            dataBytes[7] = ((crc ushr 24) and 0xFF).toByte()

            protocolObj.setData(dataBytes)
            protocolObj.isResponse = true
            protocolObj.messageType = 0xF0
            protocolObj.commandId = 0x26
            // isSky chooses whether the frame is addressed to the receiver or to the remote
            // controller.
            protocolObj.setReceiverId(if (isSky) CheckVerifyCodeResponseType.Receiver else CheckVerifyCodeResponseType.RCU)
            protocol.sendProtocol(protocolObj)
        }

        val deferred = controller.upgradeEndDeferred!!
        return deferred.await()
    }
}
