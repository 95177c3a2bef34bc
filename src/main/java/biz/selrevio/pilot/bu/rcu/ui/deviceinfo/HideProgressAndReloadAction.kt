/*
 * Hides the progress dialog by clearing its shared flag, then asks the view model to cancel its
 * jobs.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class HideProgressAndReloadAction (val viewModel: DeviceInfoViewModel, val showProgressDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showProgressDialog.value = false
        viewModel.cancelJobs()
    }
}
