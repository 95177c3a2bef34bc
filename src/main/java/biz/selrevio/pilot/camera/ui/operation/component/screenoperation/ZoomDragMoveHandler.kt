/*
 * Move handler for zoom drags. It adds each drag step to the shared offset unless that step is
 * vertically large, then reports the displacement from the drag start as a fraction of the
 * measured width and height.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import app.log.Log2

class ZoomDragMoveHandler(
    private val offset: MutableState<Offset>,
    private val dragStartOffset: MutableState<Offset>,
    private val longPress: MutableState<Boolean>,
    private val size: MutableState<Size>,
    private val onMove: (Float, Float) -> Unit,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        // Vertical steps of 1000 or more are not applied to the offset
        if (dragAmount.y < 1000 && dragAmount.y > -1000) {
            val offsetNew = offset.value.plus(dragAmount)
            offset.value = offsetNew
        }
        Log2.debug("offset: $offset, dragStartOffset: $dragStartOffset, longPress: $longPress, width: ${size.value.width}, height: ${size.value.height}", "ZoomStreamOperation")
        // With a start of (0, 0), an offset of (50, -200) and a size of 500 x 800, this reports
        // (0.1, -0.25).
        onMove.invoke(
            (offset.value.x - dragStartOffset.value.x) / size.value.width,
            (offset.value.y - dragStartOffset.value.y) / size.value.height
        )
    }
}
