/*
 * Moves the current drag point on the zoom thermal view and reports every movement as a
 * displacement from the start point relative to the view size.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import app.log.Log2

internal class ZoomThermalDragMoveAction(
    private val offset: MutableState<Offset>,
    private val dragStarOffset: MutableState<Offset>,
    private val longPress: MutableState<Boolean>,
    private val size: MutableState<Size>,
    private val onMove: (Float, Float) -> Unit
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        // Unlike the wide thermal variant, the point is not clamped, so it can leave the view
        // bounds.
        var x2 = offset.value.x + dragAmount.x
        var y2 = offset.value.y + dragAmount.y
        offset.value = Offset(x2, y2)
        Log2.debug(
            "detectDragGesturesAfterLongPress, offset: $offset, dragStartOffset: $dragStarOffset, longPress: $longPress, width: ${size.value.width}, height: ${size.value.height}",
            "ZoomThermalStreamOperation"
        )
        // onMove is called on every movement regardless of the long-press flag. For example, start
        // x 200, current x 450 and width 1000 give 0.25. A zero width or height gives infinite or
        // NaN values.
        onMove.invoke(
            (offset.value.x - dragStarOffset.value.x) / size.value.width,
            (offset.value.y - dragStarOffset.value.y) / size.value.height
        )
    }
}
