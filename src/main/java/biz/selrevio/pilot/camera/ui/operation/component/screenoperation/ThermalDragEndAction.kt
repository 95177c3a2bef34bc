/*
 * Finishes a thermal drag in one of two ways: a long-press drag sends a zero move and clears the
 * long-press flag, while a plain drag turns the start and current offsets into a rectangle that is
 * passed to onRectMeasure and stored in prevMeasureRect. Both paths then zero the two offsets, so
 * the next drag starts fresh.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlin.math.max
import kotlin.math.min
import app.log.Log2

/** `onDragEnd` handler of ThermalStreamOperation: ends a long-press move or reports the dragged rectangle. */
class ThermalDragEndAction(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val onMove: Function2<Float, Float, Unit>,
    private val dragStarOffset: MutableState<Offset>,
    private val onRectMeasure: Function1<Rect, Unit>,
    private val prevMeasureRect: MutableState<Rect>,
) : Function0<Unit> {
    override fun invoke() {
        Log2.debug("onDragEnd, longPress: $longPress, offset: $offset", "ThermalStreamOperation")
        if (longPress.value) {
            onMove(0f, 0f)
            longPress.value = false
        } else {
            // min and max order the corners, so a drag from (50, 80) back to (10, 20) still gives
            // Rect(10, 20, 50, 80), whatever the drag direction.
            val measureRect = Rect(
                min(dragStarOffset.value.x, offset.value.x),
                min(dragStarOffset.value.y, offset.value.y),
                max(dragStarOffset.value.x, offset.value.x),
                max(dragStarOffset.value.y, offset.value.y),
            )
            // onRectMeasure fires on every plain drag end, even for a rectangle equal to the
            // stored one; only the stored copy below is skipped.
            onRectMeasure(measureRect)
            if (prevMeasureRect.value != measureRect) {
                prevMeasureRect.value = measureRect
            }
        }
        offset.value = Offset.Zero
        dragStarOffset.value = Offset.Zero
    }
}
