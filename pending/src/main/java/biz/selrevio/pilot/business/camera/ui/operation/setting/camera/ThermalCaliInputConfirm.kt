/*
 * Follows the same flow as ThermalCaliInput but passes true as the last argument and
 * DismissThermalCaliDialog as the callback. Text that does not parse, such as "25.5", returns
 * before the dialog flag is touched.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ThermalGainMode

class ThermalCaliInputConfirm(private val column: ColumnScope, private val controlViewModel: CameraViewModel, private val showThermalTempCaliDoingDialog: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(it: String) {
        val parsedValue = it.toIntOrNull() ?: return
        setFlagState(showThermalTempCaliDoingDialog, true)
        controlViewModel.calibrateThermalTemp(parsedValue, ThermalGainMode.LOW, DismissThermalCaliDialog(showThermalTempCaliDoingDialog), true)
    }
}
