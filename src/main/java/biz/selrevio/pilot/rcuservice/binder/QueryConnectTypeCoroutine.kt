/*
 * Looks up the connect type for the given transfer type through the controller's getConnectType
 * and broadcasts it to all callbacks. With no controller, null is broadcast instead.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.DataTransferType

class QueryConnectTypeCoroutine(
    private val remoteControl: RemoteControlImpl,
    private val transferType: DataTransferType,
) {

    suspend fun run() {
        val rcuController = remoteControl.controller as RcuController?
        val data = rcuController?.getConnectType(transferType)
        remoteControl.broadcastToListeners(remoteControl.callbackList, BroadcastConnectType(data))
    }
}
