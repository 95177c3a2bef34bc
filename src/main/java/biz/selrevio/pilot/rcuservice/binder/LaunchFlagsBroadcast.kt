/*
 * Function object that, when called with three status flags, launches a coroutine on the remote
 * control's scope to broadcast them through StatusFlagsInvoker.
 */
package biz.selrevio.pilot.rcuservice.binder

import kotlinx.coroutines.launch

class LaunchFlagsBroadcast(private val remoteControl: RemoteControlImpl) :
    (Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(rcu: Boolean, img: Boolean, uLog: Boolean) {
        //向每个回调发送相关事件
        remoteControl.coroutineScope.launch {
            remoteControl.broadcastToListeners(
                remoteControl.callbackList,
                StatusFlagsInvoker(rcu, img, uLog)
            )
        }
    }
}
