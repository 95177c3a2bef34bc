/*
 * Moves the current drag point on the wide thermal view, clamping it to the right half.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import app.log.Log2

internal class WideThermalDragMoveAction(
    private val offset: MutableState<Offset>,
    private val size: MutableState<Size>,
    private val dragStarOffset: MutableState<Offset>,
    private val longPress: MutableState<Boolean>,
    private val onMove: (Float, Float) -> Unit
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change stops other pointer handlers from also acting on this movement.
        change.consume()
        // Keep the drag point inside the right half of the view
        val x = (offset.value.x + dragAmount.x) .coerceIn(
            size.value.width/2f, size.value.width - .1f)
        val y = (offset.value.y + dragAmount.y).coerceIn(0f, size.value.height - 0.1f)
        offset.value = Offset(x, y)
        Log2.debug(
            "detectDragGestures, offset: $offset, dragStartOffset: $dragStarOffset, longPress: $longPress, width: ${size.value.width}, height: ${size.value.height}",
            "WideThermalStreamOperation"
        )
        // Only long-press drags report motion. The displacement from the start point is divided by
        // the view size, so x moving from 600 to 850 on a width of 1000 sends 0.25.
        if (longPress.value) {
            onMove.invoke(
                (offset.value.x - dragStarOffset.value.x) / size.value.width,
                (offset.value.y - dragStarOffset.value.y) / size.value.height
            )
        }
    }
}
