/*
 * Starts CheckUpgradeContinuation on the view model's scope and returns without waiting for it to
 * finish.
 */
package biz.selrevio.pilot.app.viewmodels

import extensions.getViewModelScope
import kotlinx.coroutines.launch

internal suspend fun AppSettingViewModel.appSettingReloader() {
    getViewModelScope().launch(block = CheckUpgradeContinuation(this, false))
}
