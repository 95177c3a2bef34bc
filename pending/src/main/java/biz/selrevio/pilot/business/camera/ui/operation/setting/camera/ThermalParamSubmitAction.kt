/*
 * Validates and submits four thermal temperature thresholds, taken from the low-gain and high-gain
 * low and high limit states. If any value is null, the camera_thermal_temp_parameter_wrong string
 * is passed to m1_2.x and nothing is sent. Otherwise setTemperatureThresholds is launched in
 * viewModelScope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.launch

internal class ThermalParamSubmitAction(private val controlViewModel: CameraViewModel,
                                        private val lowGainLowTemp: MutableState<Int?>,
                                        private val lowGainHighTemp: MutableState<Int?>,
                                        private val highGainLowTemp: MutableState<Int?>,
                                        private val highGainHighTemp: MutableState<Int?>) : () -> Unit {
    override fun invoke() {
        // Reading each state once into a local allows the non-null smart cast after the check. It
        // also fixes the values that are sent, even if the states change before the coroutine
        // runs.
        val thermalTemperatureL = lowGainLowTemp.value
        val highThermalAL = lowGainHighTemp.value
        val thermalTemperatureH = highGainLowTemp.value
        val highThermalI = highGainHighTemp.value
        if (highThermalAL == null || thermalTemperatureL == null || thermalTemperatureH == null || highThermalI == null) {
            val context = controlViewModel.context
            m1_2.x(context, R.string.camera_thermal_temp_parameter_wrong, context, 0)
        } else {
            controlViewModel.viewModelScope.launch {
                // The order is low-gain low, low-gain high, high-gain low, high-gain high,
                // matching the fields whatever the local names suggest.
                setTemperatureThresholds(
                    controlViewModel,
                    thermalTemperatureL,
                    highThermalAL,
                    thermalTemperatureH,
                    highThermalI
                )
            }
        }
    }
}
