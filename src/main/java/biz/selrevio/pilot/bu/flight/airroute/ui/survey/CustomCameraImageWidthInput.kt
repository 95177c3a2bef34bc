/*
 * Stores each typed image width text into imageWidth verbatim, without any validation.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

private class CustomCameraImageWidthInput(
    private val imageWidth: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        imageWidth.value = it
    }
}
