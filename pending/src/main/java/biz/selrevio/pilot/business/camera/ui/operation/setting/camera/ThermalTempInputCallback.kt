/*
 * Parses typed text as an integer. On success it raises the calibration-in-progress flag, then
 * asks the view model to apply HIGH thermal gain mode at that temperature, passing a
 * CloseThermalCaliDialogAction built on the same flag. Input such as "" or "12.5" parses to null
 * and is ignored without showing anything.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState
import app.camera.ThermalGainMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal class ThermalTempInputCallback(private val controlViewModel: CameraViewModel,
                                        private val showThermalTempCaliDoingDialog: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(input: String) {
        val v = input.toIntOrNull()
        if (null != v) {
            val imageTemperature = v
            setFlagState(showThermalTempCaliDoingDialog, true)
            controlViewModel.setThermalGainMode(
                imageTemperature,
                ThermalGainMode.HIGH,
                CloseThermalCaliDialogAction(showThermalTempCaliDoingDialog),
                true
            )
        }
    }
}
