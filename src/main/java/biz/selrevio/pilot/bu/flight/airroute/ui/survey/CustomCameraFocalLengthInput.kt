/*
 * Stores each focal length text into focalLength unchanged, with no trimming or number check.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

private class CustomCameraFocalLengthInput(
    private val focalLength: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        focalLength.value = it
    }
}
