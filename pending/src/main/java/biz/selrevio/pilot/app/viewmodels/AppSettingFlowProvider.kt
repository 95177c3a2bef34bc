/*
 * Returns the view model's settingFlow as a read-only StateFlow via asStateFlow, so callers can
 * observe but not set it.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppSettingFlowProvider(
    private val viewModel: AppSettingViewModel,
) : () -> StateFlow<Any?> {
    override fun invoke(): StateFlow<Any?> {
        return viewModel.settingFlow.asStateFlow()
    }
}
