/*
 * Copies each edited camera name into cameraName, and an empty entry is stored too.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

private class CustomCameraNameInput(
    private val cameraName: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        cameraName.value = it
    }
}
