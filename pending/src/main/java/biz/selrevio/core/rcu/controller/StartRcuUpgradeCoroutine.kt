package biz.selrevio.core.rcu.controller

import biz.selrevio.protocol.manufacturer.siyi.TargetDevice
import kotlinx.coroutines.CompletableDeferred
import logging.AppLogger
import rcu.control.SiyiRcuController

class StartRcuUpgradeCoroutine(
    private val tryCount: Int,
    private val controller: RcuController,
    private val fileLen: Long,
    private val isSky: Boolean
) {
    suspend fun invoke(): Any? {
        // The length is cut to its low 32 bits for the four-byte field.
        val len = fileLen.toInt()
        androidx.fragment.app.u_2.u(StringBuilder("startRcuUpgrade, tryCount:"), tryCount, AppLogger, "BaseRCController", 4)
        // Replaced before sending, so the ack completes this attempt's wait, not an earlier one.
        controller.upgradeAck = CompletableDeferred()

        val client = controller.remoteControlClient
        val protocol = client.protocol as SiyiRcuController?
        if (protocol != null) {
            val protocolObj = protocol.obtainProtocol()
            val dataBytes = ByteArray(4)
            // dataBytes[0-3] = len (LSB first)
            dataBytes[0] = (len and 0xFF).toByte()
            dataBytes[1] = ((len ushr 8) and 0xFF).toByte()
            dataBytes[2] = ((len ushr 16) and 0xFF).toByte()
            dataBytes[3] = ((len ushr 24) and 0xFF).toByte()

            protocolObj.setData(dataBytes)
            protocolObj.response = true
            protocolObj.messageType = 0xF0
            protocolObj.commandId = 0x20
            protocolObj.setReceiverId(if (isSky) TargetDevice.Receiver else TargetDevice.RCU)
            protocol.sendProtocol(protocolObj)
        }

        // Suspends until the ack arrives, even if no protocol sent the request.
        val deferred = controller.upgradeAck!!
        return deferred.await()
    }
}
