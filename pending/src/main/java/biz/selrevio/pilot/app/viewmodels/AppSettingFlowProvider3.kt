/*
 * Each call wraps the view model's mutableState as a read-only StateFlow, so observers can watch
 * it but cannot write it.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppSettingFlowProvider3(
    private val viewModel: AppSettingViewModel
) : () -> StateFlow<Any?> {
    override fun invoke(): StateFlow<Any?> {
        return viewModel.mutableState.asStateFlow()
    }
}
