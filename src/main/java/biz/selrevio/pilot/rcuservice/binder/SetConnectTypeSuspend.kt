/*
 * Changes the connect type of one data transfer type and reports the Boolean outcome to listeners
 * through BroadcastBooleanResult. The whole transfer-info map is resent with just that entry
 * replaced. The edited map is kept in pendingParams while the coroutine waits on startDeferred for
 * completion.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import rcu.control.DataTransferInfo
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import kotlinx.coroutines.CompletableDeferred
import app.log.Log2
import rcutil.setDataTransferInfos

internal suspend fun RemoteControlImpl.setConnectTypeSuspend(
    connectType: ConnectType,
    transferType: DataTransferType
) {
    val result = (controller as SiyiRcuController?)?.run {
        startDeferred = CompletableDeferred()
        val protocol = remoteControlClient.protocolChannel
        if (protocol != null) {
            val siyiProtocol = protocol as rcu.control.SiyiRcuController
            // Only an already reported transfer type can change. Otherwise this logs and sends
            // nothing, and startDeferred is completed with false.
            if (siyiProtocol.dataTransferInfos[transferType] != null) {
                // mapValues builds a new map, so dataTransferInfos itself is left unchanged here;
                // with two entries, only the one keyed by transferType gets connectType.value.
                siyiProtocol.pendingParams = siyiProtocol.dataTransferInfos.mapValues {
                    if (it.key == transferType) {
                        DataTransferInfo.copy(it.value, connectType.value, null, 0, 6)
                    } else {
                        it.value
                    }
                }
                val packet = siyiProtocol.obtainProtocol()
                // All entries are sent, not only the changed one.
                setDataTransferInfos(
                    packet,
                    siyiProtocol.pendingParams!!.values.toList()
                )
                siyiProtocol.sendProtocol(packet)
            } else {
                Log2.debug("setDataTransferDrone, failed to set connectType $connectType")
                startDeferred!!.complete(false)
            }
        } else {
            startDeferred!!.complete(false)
        }
        // Completed above when nothing was sent; otherwise this suspends until the reply completes
        // it.
        startDeferred!!.await()
    }
    // result is null only when the controller is absent; a false result is still broadcast.
    if (result != null) {
        broadcastToListeners(callbackList, BroadcastBooleanResult(result))
    }
}
