/*
 * Closes the light mode, gimbal control and calibration menus and flips the strobe menu.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

internal class HideMenusAction(
    private val showLightMode: MutableState<Boolean>,
    private val showGimbalControl: MutableState<Boolean>,
    private val showCalibration: MutableState<Boolean>,
    private val showStrobe: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showLightMode.value = false
        showGimbalControl.value = false
        showCalibration.value = false
        // Strobe is toggled rather than cleared, so a second call opens it again while the other
        // three stay closed.
        showStrobe.value = !showStrobe.value
    }
}
