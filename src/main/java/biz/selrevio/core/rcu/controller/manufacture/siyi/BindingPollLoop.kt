/*
 * Polls the controller every 200 ms by calling initBasicProtocol on its protocol channel, and
 * stops once pendingCalibrationFlag is set or bindingState reaches BOUND or FAILED.
 */
package biz.selrevio.core.rcu.controller.manufacture.siyi

import biz.selrevio.protocol.bu.rcu.BindingState
import kotlinx.coroutines.delay

/** Binding state poll loop. */
internal class BindingPollLoop(private val controller: SiyiRcuController) {
    suspend fun run() {
        delay(200L)
        while (true) {
            if (controller.pendingCalibrationFlag || controller.bindingState == BindingState.BOUND || controller.bindingState == BindingState.FAILED) return
            val store = controller.remoteControlClient.protocolChannel
            // A null channel skips only this round; the loop keeps polling.
            store?.initBasicProtocol()
            delay(200L)
        }
    }
}
