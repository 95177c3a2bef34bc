/*
 * Changes the baud rate of one data-transfer type and reports whether the change succeeded. The
 * controller is cast to the core SiyiRcuController, which holds bindDeferred. Its protocol channel
 * is cast to a different class with the same name from rcu.control, which holds dataTransferInfos.
 * For a known type, the function rebuilds the full settings map with only that entry replaced. It
 * stores the map in pendingParams and sends all entries in one protocol message. For an unknown
 * type, it completes the deferred with false. In both cases a non-null result is broadcast through
 * SetBaudRateResultAction.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import rcu.control.DataTransferInfo
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.DataTransferType
import kotlinx.coroutines.CompletableDeferred
import app.log.Log2
import rcutil.setDataTransferInfos

suspend fun RemoteControlImpl.setBaudRateCoroutine(baudRate: BaudRate, type: DataTransferType) {
    val rcController = controller as SiyiRcuController? ?: return

    // A new deferred is created per call, so an earlier completion is not read as this call's
    // answer.
    rcController.bindDeferred = CompletableDeferred()
    (rcController.remoteControlClient.protocolChannel as rcu.control.SiyiRcuController?)?.let { siyi ->
        if (siyi.dataTransferInfos[type] != null) {
            siyi.apply {
                // mapValues copies every other type's info unchanged. With two types configured,
                // only the entry matching type gets the new baud code, but both are sent.
                pendingParams = dataTransferInfos.mapValues { (dataType, info) ->
                    if (dataType == type) {
                        // Protocol code of the selected baud rate
                        DataTransferInfo.copy(
                            info, 0,
                            when (baudRate) {
                                // The codes are not consecutive. For example, BAUD_57600 is sent
                                // as 3 and BAUD_230400 as 6.
                                BaudRate.BAUD_9600 -> 1
                                BaudRate.BAUD_57600 -> 3
                                BaudRate.BAUD_115200 -> 5
                                BaudRate.BAUD_230400 -> 6
                            }, 0, 5
                        )
                    } else info
                }
                obtainProtocol().also { protocol ->
                    setDataTransferInfos(protocol, pendingParams!!.values.toList())
                    siyi.sendProtocol(protocol)
                }
            }
        } else {
            // Nothing is sent for an unknown type, so no reply comes: the result is false at once.
            Log2.debug("setDataTransferDrone, failed to set baudRate $baudRate")
            rcController.bindDeferred!!.complete(false)
        }
    }

    // If the protocol channel is not the rcu.control SiyiRcuController, neither branch runs and
    // this await depends on some other completer.
    rcController.bindDeferred!!.await()?.let {
        broadcastToListeners(callbackList, SetBaudRateResultAction(it))
    }
}
