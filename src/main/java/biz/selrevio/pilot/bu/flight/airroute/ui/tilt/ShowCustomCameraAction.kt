/*
 * Sets showCustomCamera to true and displayCameraSelect to false on each call, in that order.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.MutableState

internal class ShowCustomCameraAction(
    private val showCustomCamera: MutableState<Boolean>,
    private val displayCameraSelect: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showCustomCamera.value = true
        displayCameraSelect.value = false
    }
}
