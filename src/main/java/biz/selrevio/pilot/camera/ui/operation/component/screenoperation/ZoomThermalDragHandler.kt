/*
 * Moves the shared offset by each drag delta, clamped to the right half of the view and its full
 * height. While longPress is set, it reports the movement since the drag start as fractions of the
 * view size.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import app.log.Log2

internal class ZoomThermalDragHandler(
    private val offset: MutableState<Offset>,
    private val size: MutableState<Size>,
    private val dragStartOffset: MutableState<Offset>,
    private val longPress: MutableState<Boolean>,
    private val onMove: (Float, Float) -> Unit
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change stops other pointer handlers from also acting on this movement.
        change.consume()
        // Keep the point inside the right half of the view
        offset.value = Offset(
            x = (offset.value.x + dragAmount.x).coerceIn(
                size.value.width / 2,
                size.value.width - 0.1f
            ),
            y = (offset.value.y + dragAmount.y).coerceIn(
                0f,
                size.value.height - 0.1f
            )
        )
        Log2.debug(
            "detectDragGestures, offset: $offset, dragStartOffset: $dragStartOffset, longPress: $longPress, width: ${size.value.width}, height: ${size.value.height}",
            "ZoomThermalStreamOperation"
        )
        // Example: size 400×300 clamps x to [200, 399.9] and y to [0, 299.9]. A start of (250,100)
        // and an offset of (330,160) give onMove(0.2, 0.2).
        if (longPress.value) {
            // Movement since the drag started, as a fraction of the view size
            onMove.invoke(
                (offset.value.x - dragStartOffset.value.x) / size.value.width,
                (offset.value.y - dragStartOffset.value.y) / size.value.height
            )
        }
    }
}
