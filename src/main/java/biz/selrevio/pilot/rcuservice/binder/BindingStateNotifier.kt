/*
 * Captures one BindingState and passes it to notifyBindingStateFour each time it is invoked with a
 * RemoteCallback.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.BindingState
import app.rcu.callback.RemoteCallback

/**
 * 绑定状态广播者
 * 将绑定状态通知给指定的监听器
 *
 * @param bindingState 绑定状态值
 */
class BindingStateNotifier(
    private val bindingState: BindingState
) : (RemoteCallback) -> Unit {
    override fun invoke(listener: RemoteCallback) {
        listener.notifyBindingStateFour(bindingState)
    }
}
