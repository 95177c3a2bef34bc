/*
 * Flips gimbal control visibility after first hiding the light mode and strobe states, so opening
 * gimbal control never leaves either of them shown.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

internal class ToggleGimbalControlAction(
    private val showLightMode: MutableState<Boolean>,
    private val showStrobe: MutableState<Boolean>,
    private val showGimbalControl: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLightMode.value = false
        showStrobe.value = false
        showGimbalControl.value = !showGimbalControl.value
        if (showGimbalControl.value) {
            showStrobe.value = false
        }
    }
}
