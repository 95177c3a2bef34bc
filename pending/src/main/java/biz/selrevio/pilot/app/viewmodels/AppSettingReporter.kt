/*
 * Starts the status fetch in the view model scope. After a fixed wait it records whether
 * activation is enabled, and only when it is does it report the current active state.
 */
package biz.selrevio.pilot.app.viewmodels

import app.ui.screens.getViewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 启动状态获取协程，等待 500ms 后读取激活状态并写入 `activationState`；
 * 已激活时向服务端上报激活状态。
 */
internal class AppSettingReporter(private val viewModel: AppSettingViewModel) {
    suspend fun run() {
        getViewModelScope(viewModel).launch(block = AppSettingStatusFetcher(viewModel))
        delay(500)
        // This is null when activationController is null, so activationState becomes null rather
        // than false.
        val enableActivation = viewModel.activationController?.isActivationEnabled()
        viewModel.activationState.update {
            enableActivation
        }
        if (enableActivation == true) {
            viewModel.reporter.reportActiveStateToServe(viewModel.activeStateFlow.value, FlyControlController(viewModel))
        }
    }
}
