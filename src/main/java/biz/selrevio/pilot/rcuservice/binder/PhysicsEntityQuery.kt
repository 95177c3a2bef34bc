/*
 * Reads the remote controller's physics entity by sending an empty request and awaiting the
 * controller's deferred.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

/** 读取遥控器物理实体 */
internal suspend fun RemoteControlImpl.physicsEntityQuery() {
    // A non-null controller of another type makes this cast throw, while a null one skips the
    // request.
    val entity = (controller as RcuController?)?.run {
        physicsEntityDeferred = CompletableDeferred()
        val transport = remoteControlClient.protocolChannel
        if (transport != null) {
            val client = transport as SiyiRcuController
            val packet = client.obtainProtocol()
            packet.setData(null)
            packet.needAck = true
            packet.messageType = 16
            packet.commandId = 69
            client.sendProtocol(packet)
        }
        physicsEntityDeferred!!.await()
    }
    // The broadcast is unconditional, so a missing controller or a null reply reaches callbacks as
    // null.
    callbackList.broadcast { it.onPhysicsEntity(entity) }
}
