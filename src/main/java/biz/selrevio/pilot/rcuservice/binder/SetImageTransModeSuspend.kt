/*
 * Requests a new image transmission mode, suspends on modeDeferred until it is completed, then
 * broadcasts the Boolean outcome. The requested mode is stored on the controller before sending,
 * and imageTransEnabled is cleared. A Request101Retry then runs alongside in the controller's
 * coroutine scope, sharing a fresh IntRef.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.manufacture.siyi.Request101Retry
import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

internal suspend fun RemoteControlImpl.setImageTransModeSuspend(mode: ImageTransMode) {
    val result = (controller as SiyiRcuController?)?.run {
        modeDeferred = CompletableDeferred()
        imageTransMode = mode
        val protocol = remoteControlClient.protocolChannel
        if (protocol != null) {
            val siyiProtocol = protocol as rcu.control.SiyiRcuController
            val packet = siyiProtocol.obtainProtocol()
            // The payload is one byte holding the mode's ordinal.
            packet.setData(byteArrayOf(mode.ordinal.toByte()))
            packet.isResponse = true
            packet.messageType = 20
            packet.commandId = 102
            siyiProtocol.sendProtocol(packet)
        }
        imageTransEnabled = false
        val retryState = kotlin.jvm.internal.Ref.IntRef()
        coroutineScope.launch { Request101Retry(this@run, retryState).run() }
        modeDeferred!!.await()
    }
    if (result != null) {
        broadcastToListeners(callbackList, BooleanResultAction(result))
    }
}
