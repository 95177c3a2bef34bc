/*
 * Adapts a two-argument pointer callback into one that passes only the offset to the wrapped
 * function.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class PipPointerScaleHandler(private val onScale: (Offset) -> Unit) :
    (PointerInputChange, Offset) -> Unit {
    override fun invoke(
        change: PointerInputChange,
        offset: Offset
    ) {
        // Consumed before forwarding, so later handlers can see it as already handled.
        change.consume()
        onScale.invoke(offset)
    }
}
