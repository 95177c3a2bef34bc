/*
 * Click handler that cancels running upgrades, then starts a fresh upgrade check in the view
 * model's scope.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import kotlinx.coroutines.launch

/**
 * 固件下载处理器
 * 
 * 职责：
 * - 取消所有升级任务
 * - 重新检查不匹配的固件
 */
class FirmwareDownloadAction(
    private val viewModel: FirmwareMismatchViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.cancelUpgrades()
        // The check runs in a coroutine, so invoke returns before it finishes.
        viewModel.getViewModelScope().launch {
            viewModel.performFirmwareUpgradeCheck()
        }
    }
}
