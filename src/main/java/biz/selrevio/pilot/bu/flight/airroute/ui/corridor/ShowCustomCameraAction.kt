/*
 * Raises the custom-camera flag and hides the camera picker in one step, so the two never show
 * together after a click.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState

internal class ShowCustomCameraAction(
    private val showCustomCamera: MutableState<Boolean>,
    private val displayCameraSelect: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCustomCamera.value = true
        displayCameraSelect.value = false
    }
}
