/*
 * Unbinds a SiyiRcuController in order: it optionally starts a looping sender in the controller's
 * scope, resets the pending binding state to UNBOUND, sends the unbind request and then collects
 * state changes. Because collecting a StateFlow does not finish, the call suspends until its
 * coroutine is cancelled.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.manufacture.siyi.BindingState67Sender
import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import biz.selrevio.protocol.bu.rcu.BindingState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * 解绑操作呢
 * @param isLoop Boolean 是否循环解绑呢
 */
suspend fun RemoteControlImpl.unbindCoroutine(isLoop: Boolean) {
    when (val controller = controller as SiyiRcuController?) {
        is SiyiRcuController -> {
            if (isLoop) {
                // In loop mode transFlag is cleared first, and BindingState67Sender runs
                // concurrently in the controller scope, so it does not hold up the request and
                // collection below.
                controller.transFlag = false
                controller.coroutineScope.launch {
                    BindingState67Sender(controller).run()
                }
            }
            //重置绑定状态为未绑定
            controller.pendingBindingStateFlow = MutableStateFlow(BindingState.UNBOUND)
            //发送解绑指令
            controller.remoteControlClient.protocolChannel?.apply {
                obtainProtocol().run {
                    setData(null)
                    isResponse = true
                    messageType = 16
                    commandId = 67
                    sendProtocol(this)
                }
            }
            //监听绑定状态改变呢
            // Collector index 6 hands each state to BindingStateCallback.
            controller.pendingBindingStateFlow!!.collect(RemoteControlImplCollector(this, 6))

        }
        else -> {
            // With no controller, a non-loop call cancels the caller's coroutine, while a loop
            // call simply returns.
            if (!isLoop) coroutineContext.cancel()
        }
    }
}
