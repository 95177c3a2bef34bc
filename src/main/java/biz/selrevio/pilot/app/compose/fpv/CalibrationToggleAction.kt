/*
 * After each call light mode and strobe are hidden whatever state calibration flips to.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

// 标定开关动作
class CalibrationToggleAction(
    private val showLightMode: MutableState<Boolean>,
    private val showStrobe: MutableState<Boolean>,
    private val showCalibration: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLightMode.value = false
        showStrobe.value = false
        showCalibration.value = !showCalibration.value
    }
}
