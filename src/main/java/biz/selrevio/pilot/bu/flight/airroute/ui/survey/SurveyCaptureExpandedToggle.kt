/*
 * Dismiss callback for the capture-mode dropdown; it only closes the menu, by setting
 * captureExpanded to false.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

internal class SurveyCaptureExpandedToggle(private val captureExpanded: MutableState<Boolean>): Function0<Unit> {
    override fun invoke() {
        captureExpanded.value = false
    }
}
