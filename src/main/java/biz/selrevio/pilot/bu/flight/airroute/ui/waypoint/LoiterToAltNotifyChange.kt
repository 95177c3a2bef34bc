package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import androidx.compose.runtime.MutableFloatState

// Written for the rebuild: the loiter-to-altitude item's local notifyChange (Actions.kt) as its
// compiled menu action calls it, with the item's states passed in.

/**
 * Reports [radius] and [xtrack] (the heading requirement) to [onValueChange]; the radius defaults
 * to the typed radius in [radiusState], the heading to the item's current [xtrackLocation].
 */
internal fun notifyChange(
    radiusState: MutableFloatState,
    xtrackLocation: Float,
    onValueChange: (Float, Float) -> Unit,
    radius: Float = radiusState.floatValue,
    xtrack: Float = xtrackLocation,
) {
    onValueChange(radius, xtrack)
}
