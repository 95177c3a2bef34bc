/*
 * Adds each drag step to a shared offset state while a drag runs, then writes a debug line with
 * the drag state and the current size.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import app.log.Log2

/**
 * The offset, start offset, long-press flag and size are read or written in states shared with the
 * other handlers of the same drag.
 */
class DragOffsetUpdater(
    private val offset: MutableState<Offset>,
    private val dragStarOffset: MutableState<Offset>,
    private val longPress: MutableState<Boolean>,
    private val size: MutableState<Size>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(
        change: PointerInputChange,
        dragAmount: Offset,
    ) {
        // Marks this pointer change as consumed, so that other pointer handlers which check
        // consumption can skip it.
        change.consume()
        // The offset adds up step by step: from (10, 20), a dragAmount of (3, -5) gives (13, 15),
        // and the next step starts from that value.
        offset.value = Offset(
            offset.value.x + dragAmount.x,
            offset.value.y + dragAmount.y
        )
        Log2.debug(
            "detectDragGestures, offset: $offset, dragStartOffset: $dragStarOffset, " +
                "longPress: $longPress, width: ${size.value.width}, height: ${size.value.height}",
            "ZoomStreamOperation"
        )
    }
}
