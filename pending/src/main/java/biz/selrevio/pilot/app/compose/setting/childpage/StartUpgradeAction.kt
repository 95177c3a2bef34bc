/*
 * Upgrade confirmation handler that swaps the tip dialog for the progress dialog, records the
 * start state, then runs FirmwareUpgradeFlow in viewModelScope.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.upgrade.UpgradeStates
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FirmwareUpgradeFlow
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StartUpgradeAction(
    private val showUpgradeTipDialog: MutableState<Boolean>,
    private val showUpgradeProgressDialog: MutableState<Boolean>,
    private val viewModel: FlightControlSettingViewModel,
    private val filePath: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        showUpgradeTipDialog.value = false
        showUpgradeProgressDialog.value = true
        val viewModel = viewModel
        // The path is read once at click time, so edits to filePath after this point do not change
        // which file the running upgrade uses.
        val filePath = filePath.value
        // Mark the upgrade as started before the upgrade coroutine runs
        viewModel.upgradeStatusState.update { UpgradeStates }
        viewModel.viewModelScope.launch(block = FirmwareUpgradeFlow(filePath, viewModel, null))
    }
}
