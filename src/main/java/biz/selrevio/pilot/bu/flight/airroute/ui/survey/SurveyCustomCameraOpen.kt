/*
 * Switches from the camera selector to the custom camera view in one call, showing the custom view
 * and hiding the selector.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

internal class SurveyCustomCameraOpen(
    private val showCustomCamera: MutableState<Boolean>,
    private val displayCameraSelect: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        showCustomCamera.value = true
        displayCameraSelect.value = false
    }
}
