/*
 * Sets the in-progress dialog flag to false; ThermalCaliInputConfirm passes this to
 * calibrateThermalTemp as its callback argument.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

class DismissThermalCaliDialog(private val showThermalTempCaliDoingDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showThermalTempCaliDoingDialog.value = false
    }
}
