/*
 * Cancels an upgrade-file download by hiding the download dialog and then cancelling the view
 * model's transfer job.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class CancelDownloadAction(
    private val viewModel: DeviceInfoViewModel,
    private val showDownloadDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDownloadDialog.value = false
        // The ?. call skips cancellation when no transfer job has been set.
        viewModel.transferJob?.cancel()
    }
}
