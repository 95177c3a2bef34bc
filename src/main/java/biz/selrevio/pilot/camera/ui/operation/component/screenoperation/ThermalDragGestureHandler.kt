/*
 * Applies each drag step of the thermal view: it consumes the pointer change, adds the step to
 * offset clamped inside the measured size, and, only during a long press, reports the distance
 * from dragStarOffset as a fraction of width and height.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import app.log.Log2

/** Drag handler of ThermalStreamOperation: keeps [offset] inside [size] and reports the relative move while long-pressed. */
class ThermalDragGestureHandler(
    private val offset: MutableState<Offset>,
    private val size: MutableState<Size>,
    private val dragStarOffset: MutableState<Offset>,
    private val longPress: MutableState<Boolean>,
    private val onMove: Function2<Float, Float, Unit>,
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(
        change: PointerInputChange,
        dragAmount: Offset,
    ) {
        change.consume()
        val newX = offset.value.x + dragAmount.x
        val newY = offset.value.y + dragAmount.y
        offset.value =
            Offset(
                newX.coerceIn(0f, size.value.width - 0.1f),
                newY.coerceIn(0f, size.value.height - 0.1f),
            )
        Log2.debug(
            "detectDragGestures, offset: $offset, dragStartOffset: $dragStarOffset, longPress: $longPress, width: ${size.value.width}, height: ${size.value.height}",
            "ThermalStreamOperation",
        )
        if (longPress.value) {
            // Example: start x 40, current x 140, width 200 gives 0.5; moving left or up gives
            // negative fractions.
            onMove(
                (offset.value.x - dragStarOffset.value.x) / size.value.width,
                (offset.value.y - dragStarOffset.value.y) / size.value.height,
            )
        }
    }
}
