/*
 * Hides the progress dialog at once, then runs deviceInfoStop in a coroutine on the view model's
 * scope, so the stop continues after this call returns.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import kotlinx.coroutines.launch

class HideProgressRefreshAction(
    private val viewModel: DeviceInfoViewModel,
    private val showProgressDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showProgressDialog.value = false
        viewModel.viewModelScope.launch { viewModel.deviceInfoStop() }
    }
}
