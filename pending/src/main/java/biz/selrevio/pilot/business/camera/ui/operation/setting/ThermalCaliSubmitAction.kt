/*
 * Checks thermal calibration input and, when it passes, launches SetThermalParamsAction in the
 * view model's viewModelScope with all five values.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.text.m1_2
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetThermalParamsAction
import com.reebot.unigcs.R
import kotlinx.coroutines.launch

class ThermalCaliSubmitAction(
    private val controlViewModel: CameraControlViewModel
) : (Float?, Float?, Int?, Float?, Float?) -> Unit {
    override fun invoke(
        distance: Float?,
        humidity: Float?,
        emissivity: Int?,
        freetemp: Float?,
        airTemp: Float?
    ) {
        // Distance, humidity and the zoom state's current value must be non-null; emissivity,
        // freetemp and airTemp may be null and go through as they are. For example, distance 5f
        // with humidity null reports the error string via m1_2.x and launches nothing.
        if (distance == null || humidity == null || controlViewModel.manualZoom.zoomState.value == null) {
            val context = controlViewModel.context
            m1_2.x(context, R.string.camera_thermal_environment_cali_parameter_wrong, context, 0)
            return
        }
        controlViewModel.viewModelScope.launch(
            block = SetThermalParamsAction(
                controlViewModel,
                distance,
                humidity,
                emissivity,
                freetemp,
                airTemp
            )
        )
    }
}
