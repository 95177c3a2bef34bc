package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

// Activation change handler - processes only when activation status is deactivated
private class ActivationChangeHandler(
    val viewModel: AppSettingViewModel
) : (Boolean) -> Unit {

    override fun invoke(isActivated: Boolean) {
        // True is ignored. On false, deactivate is launched rather than awaited, and skipped when
        // activationController is null.
        if (!isActivated) {
            viewModel.viewModelScope.launch {
                viewModel.activationController?.deactivate()
            }
        }
    }
}
