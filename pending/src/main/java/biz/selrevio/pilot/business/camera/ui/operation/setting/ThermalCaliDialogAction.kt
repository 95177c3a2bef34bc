/*
 * Swaps dialogs: it first passes false to the view model's showThermalCaliDialog, then sets the
 * local parameter-set dialog state to true, in that order.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

class ThermalCaliDialogAction(
    private val controlViewModel: CameraControlViewModel,
    private val showThermalEnvironmentCaliParameterSetDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        controlViewModel.showThermalCaliDialog(false)
        showThermalEnvironmentCaliParameterSetDialogState.value = true
    }
}
