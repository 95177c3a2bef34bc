/*
 * Accepts an Offset and ignores it, serving as an empty callback.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.ui.geometry.Offset

internal object PipOffsetNoOpAction : (Offset) -> Unit {
    override fun invoke(value: Offset) {}
}
