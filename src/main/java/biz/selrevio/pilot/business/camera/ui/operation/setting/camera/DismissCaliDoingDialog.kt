/*
 * Callback that sets the calibration in-progress flag to false, which hides any dialog that
 * observes that MutableState.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

class DismissCaliDoingDialog(private val showThermalTempCaliDoingDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showThermalTempCaliDoingDialog.value = false
    }
}
