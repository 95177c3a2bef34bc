/*
 * Passes the view model and the export config unchanged to SystemSettingViewModel.applyConfig.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.RcuExportConfig

internal object ExportConfigRunner {
    suspend fun run(model: SystemSettingViewModel, config: RcuExportConfig) {
        SystemSettingViewModel.applyConfig(model, config)
    }
}
