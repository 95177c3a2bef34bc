/*
 * Starts temperature calibration, but only after a thermal gear has been selected. A toast
 * function bound to the context is passed along so the coroutine can report results.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import android.content.Context
import app.ui.screens.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.TempCalibrationCoroutine
import kotlinx.coroutines.launch

class ThermalRangeCheckAction(
    private val controlViewModel: CameraViewModel,
    private val context: Context
): () -> Unit {
    override fun invoke() {
        val show = ShowToastAction(context);
        // With no gear selected, a fixed toast message is shown and nothing is launched.
        if (controlViewModel.thermalGear.value == null) {
            show("未选择温度档位")
        } else {
            // The same toast action built above goes to the coroutine as its message callback.
            controlViewModel.viewModelScope.launch(block = TempCalibrationCoroutine(controlViewModel, show))
        }
    }
}
