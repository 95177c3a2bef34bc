/*
 * Adds each positive drag delta to the shared dragOffset state, so during a drag the offset can
 * only grow.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange

class DragOffsetUpdater(
    private val dragOffset: MutableFloatState,
) : Function2<PointerInputChange, Float, Unit> {
    override fun invoke(pointer: PointerInputChange, delta: Float) {
        // Zero and negative deltas are ignored; e.g. from 0, deltas 5, -3 and 2 leave 7.
        if (delta > 0) {
            dragOffset.floatValue = dragOffset.floatValue + delta
        }
    }
}
