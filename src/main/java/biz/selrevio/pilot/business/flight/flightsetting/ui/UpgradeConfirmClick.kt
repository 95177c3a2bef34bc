/*
 * Confirm handler for a firmware upgrade: it swaps the tip dialog for the progress dialog, resets
 * the download state, then launches the update.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FirmwareUpdateCoroutine
import messages.EscNode
import upgrade.UpgradeState
import upgrade.UpgradeStatus

/**
 * Handles "OK" click in upgrade confirmation: resets the upgrade state, starts the upgrade and shows the progress dialog.
 */
class UpgradeConfirmClick(
    private val showUpgradeTipDialog: MutableState<Boolean>,
    private val showUpgradeProgressDialog: MutableState<Boolean>,
    private val viewModel: FlightControlSettingViewModel,
    private val filePath: MutableState<String>,
    private val selectedNode: MutableState<EscNode?>
) : Function0<Unit> {
    override fun invoke() {
        showUpgradeTipDialog.value = false
        showUpgradeProgressDialog.value = true
        // Path and node are read at click time, so later changes to those states do not reach the
        // launched job; a null node is passed through as is.
        val fileName = filePath.value
        val nodeInfo = selectedNode.value
        val stateFlow = viewModel._downloadState
        // Retries compareAndSet until no concurrent write intervenes; since UpgradeState(INIT, 0,
        // null) ignores the old value, the net effect is a reset before the job starts.
        do {
            val oldValue = stateFlow.value
            val newValue = UpgradeState(UpgradeStatus.INIT, 0, null)
            if (stateFlow.compareAndSet(oldValue, newValue)) break
        } while (true)
        viewModel.viewModelScope.launch {
            FirmwareUpdateCoroutine(fileName, nodeInfo, viewModel)
        }
    }
}
