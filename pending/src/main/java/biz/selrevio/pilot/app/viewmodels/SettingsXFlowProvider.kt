/*
 * Exposes the view model's settingsXFlow as a read-only StateFlow, so callers can observe it but
 * cannot set it.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * settingsXFlow 的只读视图
 */
class SettingsXFlowProvider(
    private val viewModel: AppSettingViewModel
) {
    operator fun invoke(): StateFlow<Any?> = viewModel.settingsXFlow.asStateFlow()
}
