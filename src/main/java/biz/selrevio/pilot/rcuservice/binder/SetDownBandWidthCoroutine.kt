/*
 * Sets the downlink bandwidth: the choice is stored on the controller, encoded as a one-byte
 * payload and sent, a retry task is launched in the controller's scope, and the coroutine waits on
 * md5Deferred before broadcasting its value through setFlagSixty. A null result is not broadcast.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.manufacture.siyi.Request103Retry
import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import biz.selrevio.protocol.bu.rcu.DownBandWidth
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

internal suspend fun RemoteControlImpl.setDownBandWidthCoroutine(brandWidth: DownBandWidth) {
    val result = (controller as SiyiRcuController?)?.run {
        md5Deferred = CompletableDeferred()
        downBandWidth = brandWidth
        (remoteControlClient.protocolChannel as rcu.control.SiyiRcuController?)?.let {
            // The when must cover every DownBandWidth constant, so a new constant needs a byte
            // here before this compiles; DOWN_10M sends 3 and DOWN_20M sends 5.
            val value: Int = when (brandWidth) {
                DownBandWidth.DOWN_10M -> {
                    3
                }

                DownBandWidth.DOWN_20M -> {
                    5
                }
            }
            val protocol = it.obtainProtocol()
            protocol.setData(byteArrayOf(value.toByte()))
            protocol.isResponse = true
            protocol.messageType = 20
            protocol.commandId = 104
            it.sendProtocol(protocol)
        }
        bandFlag = false
        // Launched, not called, so the retry runs alongside the await below rather than before it.
        coroutineScope.launch {
            Request103Retry(this@run, kotlin.jvm.internal.Ref.IntRef()).run()
        }
        md5Deferred!!.await()
    }
    result?.let {
        callbackList.broadcast {
            it.setFlagSixty(result)
        }
    }
}
