/*
 * Finishes a drag on the thermal stream. After a long press, it stops movement and clears the
 * flag. For a plain drag, it reports a normalized rectangle for measurement and remembers it for
 * restoring later. In both cases it then clears the shared drag offsets.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import app.log.Log2

/**
 * End of a drag on the stream: stops a long-press move, or reports the dragged
 * rectangle for measurement when the drag started in the right half.
 */
class ZoomThermalDragEnd(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val onMove: (Float, Float) -> Unit,
    private val dragStartOffset: MutableState<Offset>,
    private val size: MutableState<Size>,
    private val onRectMeasure: (Rect) -> Unit,
    private val prevMeasureRect: MutableState<Rect?>
) : () -> Unit {
    override fun invoke() {
       Log2.debug(
            "onDragEnd, longPress: $longPress, offset: $offset",
           "ZoomThermalStreamOperation"
        )
        // onMove(0f, 0f) stops the movement that the long press drove.
        if (longPress.value) {
            onMove(0f, 0f)
            longPress.value = false
        } else {
            // Only drags that start in the right half of the area measure. With a width of 1000, a
            // start at x = 600 measures, while x = 400 does nothing except the reset below.
            if (dragStartOffset.value.x > size.value.width / 2) {
                // Min and max give a rectangle with left ≤ right and top ≤ bottom whatever the
                // drag direction.
                val rect2 = Rect(
                    minOf(dragStartOffset.value.x, offset.value.x),
                    minOf(dragStartOffset.value.y, offset.value.y),
                    maxOf(dragStartOffset.value.x, offset.value.x),
                    maxOf(dragStartOffset.value.y, offset.value.y)
                )
                onRectMeasure(rect2)
                // The saved rectangle is used when leaving full screen. It is only written when it
                // differs from the current one.
                if ((prevMeasureRect.value == rect2).not()) {
                    prevMeasureRect.value = rect2
                }
            }
        }
        // The offsets are reset to Unspecified on every path, so the overlay switches back to
        // showing the measured result.
        offset.value = Offset.Unspecified
        dragStartOffset.value = Offset.Unspecified
    }
}
