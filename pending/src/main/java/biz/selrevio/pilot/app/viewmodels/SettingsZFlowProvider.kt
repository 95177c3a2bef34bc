/*
 * Exposes the view model's settingsZFlow as a read-only StateFlow, so callers can observe it but
 * cannot set it.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * settingsZFlow 的只读视图
 */
class SettingsZFlowProvider(
    private val viewModel: AppSettingViewModel
) {
    operator fun invoke(): StateFlow<Any?> = viewModel.settingsZFlow.asStateFlow()
}
