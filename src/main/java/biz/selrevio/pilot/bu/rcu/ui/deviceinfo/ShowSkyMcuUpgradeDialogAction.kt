/*
 * Click handler that calls markNotBusy and then opens one of two dialogs, chosen by whether
 * SKY_MCU upgrade is supported.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class ShowSkyMcuUpgradeDialogAction(
    private val viewModel: DeviceInfoViewModel,
    private val supportUpgradeSkyMcu: State<Boolean>,
    private val showDownloadDialog: MutableState<Boolean>,
    private val showUpdateToWebsite: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.markNotBusy()
        // When it is unsupported, this sets showUpdateToWebsite; when it is supported, it sets
        // showDownloadDialog. Neither flag is cleared here.
        if (!supportUpgradeSkyMcu.value) {
            showUpdateToWebsite.value = true
        } else {
            showDownloadDialog.value = true
        }
    }
}
