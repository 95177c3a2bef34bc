/*
 * Calls markNotBusy on the view model before setting showDownloadDialog to true, so the busy state
 * is already cleared when the dialog state changes.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class ShowDownloadDialogAction(
    private val viewModel: DeviceInfoViewModel,
    private val showDownloadDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.markNotBusy()
        showDownloadDialog.value = true
    }
}
