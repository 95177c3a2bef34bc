/*
 * Confirm handler that closes the battery monitor reboot dialog and, when a pending value exists,
 * launches setMonitor with it in the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.setMonitor
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel

// Confirm button: hide the reboot dialog and apply the pending battery monitor value
class BatteryMonitorRebootDialogConfirm(
    private val showBatteryMonitorRebootDialog: MutableState<Boolean>,
    private val pendingBatteryMonitor: MutableState<Int?>,
    private val viewModel: BatterySettingViewModel
) : Function0<Unit> {
    override fun invoke() {
        showBatteryMonitorRebootDialog.value = false
        val pendingValue = pendingBatteryMonitor.value
        // With no pending value nothing is launched, but the dialog still closes and the field is
        // still cleared.
        if (pendingValue != null) {
            val intValue = pendingValue.toInt()
            val viewModelScope = viewModel.viewModelScope
            viewModelScope.launch { viewModel.setMonitor(intValue) }
        }
        // Clearing after the launch does not affect the job, which has already captured intValue.
        pendingBatteryMonitor.value = null
    }
}
