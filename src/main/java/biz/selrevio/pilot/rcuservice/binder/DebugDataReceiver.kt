/*
 * Receives debug data as a plain function and, without blocking the caller, launches a coroutine
 * on the remote control's scope that broadcasts it to the registered callbacks.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.RcuDebugData
import kotlinx.coroutines.launch

internal class DebugDataReceiver(
    private val remoteControl: RemoteControlImpl
) : (RcuDebugData) -> Unit {

    override fun invoke(data: RcuDebugData) {
        remoteControl.coroutineScope.launch {
            remoteControl.broadcastToListeners(
                callbackList = remoteControl.callbackList,
                action = BroadcastDebugData(data)
            )
        }
    }
}
