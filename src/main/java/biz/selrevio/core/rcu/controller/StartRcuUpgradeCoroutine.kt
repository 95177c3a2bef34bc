/*
 * Opens an upgrade by sending the file length as a 4-byte little-endian frame with command 0x20,
 * then suspends until the controller's upgradeStartDeferred completes with an UpgradeStart.
 * tryCount only appears in the debug log.
 */
package biz.selrevio.core.rcu.controller

import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import app.log.Log2
import upgrade.UpgradeStart
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

class StartRcuUpgradeCoroutine(
    private val tryCount: Int,
    private val controller: RcuController,
    private val fileLen: Long,
    private val isSky: Boolean
) {
    suspend fun invoke(): UpgradeStart {
        val len = fileLen.toInt()
        Log2.debug("startRcuUpgrade, tryCount:$tryCount", "BaseRCController")
        // Replaced before sending so the await waits on a fresh instance, not one completed by an
        // earlier attempt.
        controller.upgradeStartDeferred = CompletableDeferred()

        val client = controller.remoteControlClient
        // A null channel skips sending, but the call still awaits the deferred.
        val protocol = client.protocolChannel as SiyiRcuController?
        if (protocol != null) {
            val protocolObj = protocol.obtainProtocol()
            val dataBytes = ByteArray(4)
            // dataBytes[0-3] = len (LSB first)
            dataBytes[0] = (len and 0xFF).toByte()
            // ushr and the 0xFF mask take one byte each; a length of 1024 gives 00 04 00 00.
            dataBytes[1] = ((len ushr 8) and 0xFF).toByte()
            dataBytes[2] = ((len ushr 16) and 0xFF).toByte()
            dataBytes[3] = ((len ushr 24) and 0xFF).toByte()

            protocolObj.setData(dataBytes)
            protocolObj.isResponse = true
            protocolObj.messageType = 0xF0
            protocolObj.commandId = 0x20
            protocolObj.setReceiverId(if (isSky) CheckVerifyCodeResponseType.Receiver else CheckVerifyCodeResponseType.RCU)
            protocol.sendProtocol(protocolObj)
        }

        val deferred = controller.upgradeStartDeferred!!
        return deferred.await()
    }
}
