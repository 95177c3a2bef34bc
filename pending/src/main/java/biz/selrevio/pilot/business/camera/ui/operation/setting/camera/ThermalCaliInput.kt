/*
 * Starts a low-gain thermal temperature calibration from text input. Text that is not an integer
 * is ignored. Otherwise the in-progress dialog flag is set, and calibrateThermalTemp gets the
 * value, false, and a callback that clears the flag.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ThermalGainMode

class ThermalCaliInput(private val column: ColumnScope, private val controlViewModel: CameraViewModel, private val showThermalTempCaliDoingDialog: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(it: String) {
        val tempValue = it.toIntOrNull() ?: return
        setFlagState(showThermalTempCaliDoingDialog, true)
        controlViewModel.calibrateThermalTemp(tempValue, ThermalGainMode.LOW, DismissCaliDoingDialog(showThermalTempCaliDoingDialog), false)
    }
}
