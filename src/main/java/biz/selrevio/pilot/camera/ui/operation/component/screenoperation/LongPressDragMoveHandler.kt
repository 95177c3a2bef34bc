/*
 * Move handler for a long-press drag. It adds each drag step to the shared offset and reports the
 * displacement from the drag start as a fraction of the measured size.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import app.log.Log2

class LongPressDragMoveHandler(
    private val offset: MutableState<Offset>,
    private val dragStartOffset: MutableState<Offset>,
    private val longPress: MutableState<Boolean>,
    private val size: MutableState<Size>,
    private val onMove: (Float, Float) -> Unit,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change stops other pointer handlers from acting on the same movement.
        change.consume()
        val offsetNew = offset.value.plus(dragAmount)
        offset.value = offsetNew
        Log2.debug("detectDragGesturesAfterLongPress, offset: $offset, dragStartOffset: $dragStartOffset, longPress: $longPress, width: ${size.value.width}, height: ${size.value.height}", "WideThermalStreamOperation")
        // With a start x of 100, a current x of 300 and a width of 1000, the x value is 0.2. A
        // zero width, as happens before measurement, gives a non-finite result.
        onMove.invoke(
            (offset.value.x - dragStartOffset.value.x) / size.value.width,
            (offset.value.y - dragStartOffset.value.y) / size.value.height
        )
    }
}
