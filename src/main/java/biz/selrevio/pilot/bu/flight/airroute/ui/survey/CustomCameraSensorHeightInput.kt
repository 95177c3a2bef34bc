/*
 * Stores each sensor height text into sensorHeight unchanged, and even non-numeric input is kept
 * here.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

private class CustomCameraSensorHeightInput(
    private val sensorHeight: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        sensorHeight.value = it
    }
}
