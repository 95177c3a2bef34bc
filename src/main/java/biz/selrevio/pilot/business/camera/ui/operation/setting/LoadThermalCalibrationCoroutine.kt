/*
 * Copies the five calibration fields of a ThermalEnvironmentCaliParameter into their matching
 * Compose states synchronously.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import app.camera.ThermalEnvironmentCaliParameter

fun LoadThermalCalibrationCoroutine(
    thermalEnvironmentCaliParameter: ThermalEnvironmentCaliParameter?,
    targetDistance: MutableState<Float?>,
    targetEmissivity: MutableState<Float?>,
    ambientHumidity: MutableState<Int?>,
    atmosphericTemp: MutableState<Float?>,
    reflectTemp: MutableState<Float?>,
) {
    // If the parameter is null, every state is set to null, which clears earlier values instead of
    // keeping them.
    targetDistance.value = thermalEnvironmentCaliParameter?.targetDistance
    targetEmissivity.value = thermalEnvironmentCaliParameter?.targetEmissivity
    ambientHumidity.value = thermalEnvironmentCaliParameter?.ambientHumidity
    atmosphericTemp.value = thermalEnvironmentCaliParameter?.atmosphericTemp
    reflectTemp.value = thermalEnvironmentCaliParameter?.reflectTemp
}
