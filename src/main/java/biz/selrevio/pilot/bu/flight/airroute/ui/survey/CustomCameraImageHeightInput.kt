/*
 * Stores each typed image height string into imageHeight as is, without checking it.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

private class CustomCameraImageHeightInput(
    private val imageHeight: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        imageHeight.value = it
    }
}
