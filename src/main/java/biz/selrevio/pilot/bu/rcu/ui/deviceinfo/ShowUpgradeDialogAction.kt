/*
 * Click handler that calls markNotBusy and then opens one dialog, picked by the supportUpgradeMcu
 * state.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class ShowUpgradeDialogAction(
    private val viewModel: DeviceInfoViewModel,
    private val supportUpgradeMcu: State<Boolean>,
    private val showDownloadDialog: MutableState<Boolean>,
    private val showUpdateToWebsite: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.markNotBusy()
        // False sets showUpdateToWebsite and true sets showDownloadDialog; the other flag keeps
        // its value.
        if (!supportUpgradeMcu.value) {
            showUpdateToWebsite.value = true
        } else {
            showDownloadDialog.value = true
        }
    }
}
