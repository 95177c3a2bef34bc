/*
 * Builds a dismiss callback that first collapses the cross-track menu and then hands the captured
 * value, as xtrack, to notifyChange with the radius state and location.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal fun loiterToAltDismissAction(
    xtrackExpanded: MutableState<Boolean>,
    value: Float,
    radiusState: MutableFloatState,
    xtrackLocation: Float,
    onValueChange: (Float, Float) -> Unit
): () -> Unit = {
    xtrackExpanded.value = false
    notifyChange(radiusState, xtrackLocation, onValueChange, xtrack = value)
}
