/*
 * On false, launches activate on the activation controller in the view model scope. True does
 * nothing, and a null controller is skipped.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AppSettingOffHandler(
    private val viewModel: AppSettingViewModel
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        if (!isEnabled) {
            viewModel.viewModelScope.launch {
                viewModel.activationController?.activate()
            }
        }
    }
}
