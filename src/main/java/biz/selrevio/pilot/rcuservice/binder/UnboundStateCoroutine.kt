package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.manufacture.siyi.BindingPollLoop
import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import biz.selrevio.protocol.bu.rcu.BindingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 未绑定状态协程
 * 设置遥控器为未绑定状态
 *
 * @param remoteControlImpl RemoteControlImpl 实例
 * @param isLoop 为 true 时启动后台协程;为 false 时,控制器不存在则取消所在作用域
 */
class UnboundStateCoroutine(
    private val remoteControlImpl: RemoteControlImpl,
    private val isLoop: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val controller = remoteControlImpl.controller ?: run {
            // In non-loop mode a missing controller cancels the caller's scope, not only this
            // call.
            if (!isLoop) scope.cancel()
            return
        }
        val manufacture = controller as SiyiRcuController

        // 循环模式下重置标志并在控制器作用域中启动后台协程
        if (isLoop) {
            // pendingCalibrationFlag is reset before BindingPollLoop starts, so the loop begins from a
            // cleared flag.
            manufacture.pendingCalibrationFlag = false
            // This is launched in the controller's scope, so it outlives this call and the collect
            // below.
            manufacture.coroutineScope.launch {
                BindingPollLoop(manufacture).run()
            }
        }

        // 创建 BindingState.UNBOUND StateFlow
        manufacture.bindingStateFlow = MutableStateFlow(BindingState.UNBOUND)

        // 调用 initBasicProtocol() 发送协议
        (manufacture.remoteControlClient.protocolChannel as rcu.control.SiyiRcuController?)?.initBasicProtocol()

        // 持续收集 bindingStateFlow 的绑定状态(不会返回)
        val bindingState = manufacture.bindingStateFlow!!
        // bindingStateFlow is read again, so this collects whatever flow is installed at this
        // point.
        bindingState.collect(RemoteControlImplCollector(remoteControlImpl, 3))
    }
}
