/*
 * Finds the baud rate for one data transfer type and broadcasts it to listeners, or broadcasts
 * null when no controller is set. A fresh baudRateDeferred is installed first. It is then either
 * completed at once from the cached transfer info, or left for the reply to a connect-type
 * request. In both cases the coroutine suspends on it.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.DataTransferType
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController
import rcutil.prepareConnectTypeRequest

internal suspend fun RemoteControlImpl.getBaudRateSuspend(transferType: DataTransferType) {
    val result = (controller as RcuController?)?.run {
        baudRateDeferred = CompletableDeferred()
        val protocol = remoteControlClient.protocolChannel
        if (protocol != null) {
            val siyiProtocol = protocol as SiyiRcuController
            val info = siyiProtocol.dataTransferInfos[transferType]
            if (info != null) {
                // Cached codes map directly; for example, 3 gives BAUD_57600, and any code other
                // than 1, 3 or 6 falls back to BAUD_115200.
                val baudRate = when (info.baudRate) {
                    1 -> BaudRate.BAUD_9600
                    3 -> BaudRate.BAUD_57600
                    6 -> BaudRate.BAUD_230400
                    else -> BaudRate.BAUD_115200
                }
                (siyiProtocol.listener as RcuController?)?.baudRateDeferred?.complete(baudRate)
            } else {
                val packet = siyiProtocol.obtainProtocol()
                prepareConnectTypeRequest(packet)
                siyiProtocol.sendProtocol(packet)
            }
        }
        baudRateDeferred!!.await()
    }
    broadcastToListeners(callbackList, BroadcastBaudRate(result))
}
