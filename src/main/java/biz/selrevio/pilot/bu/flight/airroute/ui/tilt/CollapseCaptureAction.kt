/*
 * Sets captureExpanded to false on each call; it never sets it to true.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.MutableState

internal class CollapseCaptureAction(
    private val captureExpanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        captureExpanded.value = false
    }
}
