/*
 * Two-argument pointer callback that calls a() on the change and then hands dragAmount.a plus the
 * current drag callback to b_2.w.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.y_2
import b0.c_2

class DragDeltaHandler(
    private val currentOnDragDelta: State<(c_2) -> Unit>,
) : (y_2, c_2) -> Unit {
    override operator fun invoke(
        change: y_2,
        dragAmount: c_2,
    ) {
        change.a()
        val x = sidebarWidth
        // Reads currentOnDragDelta.value on every call, so the newest callback held in that State
        // is used.
        androidx.activity.b_2.w(dragAmount.a, currentOnDragDelta.value)
    }
}
