/*
 * Sets the dialog flag to true, runs the view model's thermal balance, and clears the flag once
 * that call returns.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

private suspend fun ThermalBalanceDialogCoroutine(
    controlViewModel: CameraViewModel,
    showThermalBalanceDialog: MutableState<Boolean>
) {
    // The flag is set before the call, so the dialog is already showing when the balance starts.
    showThermalBalanceDialog.value = true
    controlViewModel.performThermalBalance()
    showThermalBalanceDialog.value = false
}
