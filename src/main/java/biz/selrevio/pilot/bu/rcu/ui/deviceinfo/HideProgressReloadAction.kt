/*
 * Hides the progress dialog and calls cancelJobs on the view model directly, without a coroutine,
 * so both steps finish before the click returns.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class HideProgressReloadAction(
    private val viewModel: DeviceInfoViewModel,
    private val showProgressDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showProgressDialog.value = false
        viewModel.cancelJobs()
    }
}
