/*
 * Suspends in j5_2.d on this pointer scope, passing three nulls and a DragValueChangeHandler built
 * from rowHeightPx, onValueChange, max and offsetY.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.gestures.j5_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.input.pointer.f0_2

suspend fun f0_2.VerticalDragHandler(
    rowHeightPx: Float,
    onValueChange: (Float) -> Unit,
    max: Float,
    offsetY: u1_2,
) {
    j5_2.d(
        this,
        null,
        null,
        null,
        DragValueChangeHandler(rowHeightPx, onValueChange, max, offsetY)
    )
}
