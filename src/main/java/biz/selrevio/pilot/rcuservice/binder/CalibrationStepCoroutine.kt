/*
 * Puts a Siyi controller's calibration step back to NORMAL, sends one calibration request, then
 * forwards every step change to RemoteControlImplCollector until the calling coroutine is
 * cancelled. In loop mode it first clears bindingFlag and starts CalibrationStep2Sender alongside.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.manufacture.siyi.CalibrationStep2Sender
import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import biz.selrevio.protocol.bu.rcu.CalibrationStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import rcutil.setCalibrationStep

/**
 * 校准步骤设置协程
 *
 * 设置遥控器校准步骤
 *
 * @param remoteControlImpl RemoteControlImpl 实例
 * @param isLoop 为 true 时启动后台协程;为 false 时,控制器不存在则取消所在作用域
 */
class CalibrationStepCoroutine(
    private val remoteControlImpl: RemoteControlImpl,
    private val isLoop: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Without a controller, nothing is sent, and outside loop mode the caller's scope is also
        // cancelled.
        val controller = remoteControlImpl.controller ?: run {
            if (!isLoop) scope.cancel()
            return
        }
        val manufacture = controller as SiyiRcuController

        // 循环模式下重置标志并在控制器作用域中启动后台协程
        if (isLoop) {
            manufacture.bindingFlag = false
            // Launched in the controller's own scope and not awaited, so the flow reset and the
            // request below go ahead at once.
            manufacture.coroutineScope.launch {
                CalibrationStep2Sender(manufacture).run()
            }
        }

        // 初始化 calibrationStepFlow 为 CalibrationStep.NORMAL
        manufacture.calibrationStepFlow = MutableStateFlow(CalibrationStep.NORMAL)

        // 发送校准协议命令
        (manufacture.remoteControlClient.protocolChannel as rcu.control.SiyiRcuController?)
            ?.run {
                obtainProtocol().apply {
                    setCalibrationStep(2, 0)
                    // Skipped when protocolChannel is null, but collection still starts.
                    sendProtocol(this)
                }
            }

        // 持续收集 calibrationStepFlow 的状态更新(不会返回)
        val step = manufacture.calibrationStepFlow!!
        step.collect(RemoteControlImplCollector(remoteControlImpl, 5))
    }
}
