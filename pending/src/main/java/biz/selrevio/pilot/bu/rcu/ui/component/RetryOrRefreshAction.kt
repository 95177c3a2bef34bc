/*
 * Retry handler that reuses the existing check results when there are any, and otherwise runs a
 * new firmware check.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState
import kotlinx.coroutines.launch

/**
 * 重试/刷新处理器
 */
class RetryOrRefreshAction(
    private val state: MismatchUpgradeState,
    private val viewModel: FirmwareMismatchViewModel
) : () -> Unit {
    override fun invoke() {
        // An empty result map means nothing has been checked yet. In that case a full firmware
        // check runs in a coroutine instead of the upgrade check.
        if (state.checkResults.isNotEmpty()) {
            viewModel.startUpgradeCheck(state.checkResults)
        } else {
            viewModel.getViewModelScope().launch {
                viewModel.performFirmwareCheck()
            }
        }
    }
}
