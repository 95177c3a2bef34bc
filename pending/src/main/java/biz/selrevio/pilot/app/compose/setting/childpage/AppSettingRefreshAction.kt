/*
 * A no-argument callback that starts an AppSettingRefreshJob for the given settings view model.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.AppSettingRefreshJob
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import kotlinx.coroutines.launch
import lifecycle.getViewModelScope

class AppSettingRefreshAction(
    private val viewModel: AppSettingViewModel
) : Function0<Unit> {
    override fun invoke() {
        val model = viewModel
        // Each invoke launches a fresh job and returns at once, without waiting for it; earlier
        // jobs are neither cancelled nor merged.
        getViewModelScope(model).launch(block = AppSettingRefreshJob(model))
    }
}
