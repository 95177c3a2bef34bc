/*
 * Handles each drag step after a long press by adding the raw delta to the shared offset, with no
 * clamping. While longPress is set, it reports the movement since the drag start as fractions of
 * the view size.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import app.log.Log2

internal class ThermalDragHandler(
    private val offset: MutableState<Offset>,
    private val dragStartOffset: MutableState<Offset>,
    private val longPress: MutableState<Boolean>,
    private val size: MutableState<Size>,
    private val onMove: (Float, Float) -> Unit
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change stops other pointer handlers from acting on the same movement.
        change.consume()
        offset.value = Offset(
            x = offset.value.x + dragAmount.x,
            y = offset.value.y + dragAmount.y
        )
        Log2.debug(
            "detectDragGesturesAfterLongPress, offset: $offset, dragStartOffset: $dragStartOffset, longPress: $longPress, width: ${size.value.width}, height: ${size.value.height}",
            "ThermalStreamOperation"
        )
        // Example: size 400×300, dragStartOffset (100,100) and offset (180,40) give onMove(0.2,
        // -0.2). A zero width or height makes these Float divisions yield infinity or NaN.
        if (longPress.value) {
            // Movement since the drag started, as a fraction of the view size
            onMove.invoke(
                (offset.value.x - dragStartOffset.value.x) / size.value.width,
                (offset.value.y - dragStartOffset.value.y) / size.value.height
            )
        }
    }
}
