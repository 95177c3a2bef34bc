/*
 * Cancel handler that clears pending mismatches, then cancels all upgrades through the view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel

/**
 * 取消下载处理器
 * 
 * 职责：
 * - 清除待处理的不匹配项
 * - 取消所有升级任务
 */
class ResetDownloadAction(
    private val viewModel: FirmwareMismatchViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel.clearPendingMismatches()
        viewModel.cancelUpgrades()
    }
}
