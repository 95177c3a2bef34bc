/*
 * Stores each sensor width text into sensorWidth unchanged, so partial or empty input is accepted.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

private class CustomCameraSensorWidthInput(
    private val sensorWidth: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        sensorWidth.value = it
    }
}
