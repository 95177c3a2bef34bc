/*
 * Writes each Boolean it receives into captureExpanded, so a change callback can set the shared
 * flag either way.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.MutableState

internal class CaptureExpandedChange(
    private val captureExpanded: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        captureExpanded.value = value
    }
}
