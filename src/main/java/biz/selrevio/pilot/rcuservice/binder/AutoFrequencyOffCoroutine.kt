/*
 * Resets a Siyi controller's auto-frequency state to OFF with an AUTOMATIC frequency point and
 * sends one request. It then forwards every state change to RemoteControlImplCollector until the
 * calling coroutine is cancelled.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo
import biz.selrevio.protocol.bu.rcu.AutoFrequencyState
import biz.selrevio.protocol.bu.rcu.FrequencyPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 自动跳频状态协程
 * 重置自动跳频状态并发送协议,随后持续收集状态变化
 *
 * @param remoteControlImpl RemoteControlImpl 实例
 * @param isLoop 为 false 时,控制器不存在则取消所在作用域
 */
class AutoFrequencyOffCoroutine(
    private val remoteControlImpl: RemoteControlImpl,
    private val isLoop: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Without a controller, nothing is installed or sent, and outside loop mode the caller's
        // scope is also cancelled.
        val controller = remoteControlImpl.controller ?: run {
            if (!isLoop) scope.cancel()
            return
        }
        // Throws ClassCastException for any other controller type.
        val manufacture = controller as SiyiRcuController

        // 创建 AutoFrequencyState.OFF / FrequencyPoint.AUTOMATIC 的 StateFlow
        val autoFrequencyFlow = MutableStateFlow(
            AutoFrequencyInfo(AutoFrequencyState.OFF, FrequencyPoint.AUTOMATIC)
        )
        // Installed before the request is sent, replacing any earlier flow.
        manufacture.autoFrequencyFlow = autoFrequencyFlow

        // 发送自动跳频协议
        (manufacture.remoteControlClient.protocolChannel as rcu.control.SiyiRcuController?)
            ?.run {
                obtainProtocol().apply {
                    setData(null)
                    isResponse = true
                    messageType = 16
                    commandId = 56
                    sendProtocol(this)
                }
            }

        // 持续收集状态变化(不会返回)
        val flow = manufacture.autoFrequencyFlow!!
        // A StateFlow delivers its current value first, so the collector starts with
        // OFF/AUTOMATIC.
        flow.collect(RemoteControlImplCollector(remoteControlImpl, 2))
    }
}
