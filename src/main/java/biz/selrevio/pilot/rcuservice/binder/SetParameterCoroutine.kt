/*
 * Sends a one-byte parameter id to the controller, waits on parameterResultFlow for a Boolean
 * outcome and broadcasts it to callbackList, but only when a controller is present.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred

/**
 * 设置对应的参数
 * @param parameterId Int 参数的Id
 */
suspend fun RemoteControlImpl.setParameterCoroutine(parameterId: Int) {
    val result = (controller as RcuController?)?.run {
        parameterResultFlow = CompletableDeferred()
        remoteControlClient.protocolChannel?.apply {
            obtainProtocol().run {
                // toByte keeps only the low eight bits, so an id of 300 is sent as 44.
                setData(byteArrayOf(parameterId.toByte()))
                isResponse = true
                messageType = 240
                commandId = 59
                sendProtocol(this)
            }
        }
        parameterResultFlow!!.await()
    }
    if (result != null) {
        broadcastToListeners(callbackList, ParameterSetResultCallback(result))
    }
}
