/*
 * On an RtkConnection, marks the link up, applies that connection's settings through the view
 * model, then runs finishCallback.
 */
package biz.selrevio.pilot.gnss.viewmodel

import kotlinx.coroutines.flow.update
import rtk.RtkConnection

/**
 * 连接成功回调
 *
 * 连接成功后：
 * 1. 更新连接状态为 true
 * 2. 应用连接返回的配置
 * 3. 调用结束回调
 */
class DisconnectCallback(
    private val viewModel: RTKControlViewModel,
    private val finishCallback: () -> Unit
) : (RtkConnection) -> Unit {
    override fun invoke(connection: RtkConnection) {
        viewModel.connectedState.update { true }
        viewModel.applyConfig(connection)
        // This runs last, so the caller resumes with the state and config already applied.
        finishCallback()
    }
}
