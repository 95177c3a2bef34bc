/*
 * Returns a no-argument callback that calls resetImportState on viewModel each time it is invoked.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel

/**
 * 重置导入状态
 */
fun viewModelRefreshAction(viewModel: SystemSettingViewModel): () -> Unit {
    val action: () -> Unit = {
        viewModel.resetImportState()
    }
    return action
}
