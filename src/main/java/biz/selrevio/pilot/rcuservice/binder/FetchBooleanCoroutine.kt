/*
 * Asks the controller for a boolean value and passes it to the listeners through setFlagSixtyNine
 * only when one comes back. A new deferred is stored in booleanFlow before the request is sent,
 * and this call resumes only once something completes it. With no controller the result is null
 * and nothing is broadcast.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import rcu.control.SiyiRcuController
import kotlinx.coroutines.CompletableDeferred

internal class FetchBooleanCoroutine(private val remoteControl: RemoteControlImpl) :
    suspend () -> Unit {

    override suspend fun invoke() {

        val sendResult: Boolean? =
            (remoteControl.controller as RcuController?)?.run {
                val deferred = CompletableDeferred<Boolean>().also { booleanFlow = it }
                val protocol = remoteControlClient.protocolChannel
                if (protocol != null) {
                    val protocolController = protocol as SiyiRcuController
                    val request = protocolController.obtainProtocol()
                    request.setData(null)
                    request.isResponse = true
                    request.messageType = 20
                    request.commandId = 115
                    protocolController.sendProtocol(request)
                }
                // Awaiting the local reference keeps this call tied to its own deferred, even if
                // booleanFlow is replaced in the meantime.
                deferred.await()
            }

        if (null != sendResult) {
            remoteControl.broadcastToListeners(
                callbackList = remoteControl.callbackList,
                action = { it.setFlagSixtyNine(sendResult) }
            )
        }
    }
}
