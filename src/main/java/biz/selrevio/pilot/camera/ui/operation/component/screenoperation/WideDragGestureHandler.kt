/*
 * Moves the wide-view offset by each drag step without clamping and, on every step whether or not
 * longPress is set, reports the distance from dragStarOffset as a fraction of the measured size.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import app.log.Log2

/** Drag handler of WideStreamOperation: moves [offset] and reports the move relative to [size]. */
class WideDragGestureHandler(
    private val offset: MutableState<Offset>,
    private val dragStarOffset: MutableState<Offset>,
    private val longPress: MutableState<Boolean>,
    private val size: MutableState<Size>,
    private val onMove: Function2<Float, Float, Unit>,
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(
        change: PointerInputChange,
        dragAmount: Offset,
    ) {
        change.consume()
        // With no clamp the offset can leave the view, so the reported fractions can grow past 1
        // or below -1.
        offset.value =
            Offset(
                offset.value.x + dragAmount.x,
                offset.value.y + dragAmount.y,
            )
        Log2.debug(
            "offset: $offset, dragStartOffset: $dragStarOffset, longPress: $longPress, width: ${size.value.width}, height: ${size.value.height}",
            "WideStreamOperation",
        )
        // Example: start (0, 0), offset (300, 150) and size 600x300 give (0.5, 0.5); a zero width
        // or height makes the float division yield Infinity or NaN.
        onMove(
            (offset.value.x - dragStarOffset.value.x) / size.value.width,
            (offset.value.y - dragStarOffset.value.y) / size.value.height,
        )
    }
}
