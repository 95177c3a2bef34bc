/*
 * Finishes a drag on the wide thermal view in one of two ways. A long-press drag stops its motion
 * with onMove(0, 0). A plain drag that began on the right half is turned into a measurement
 * rectangle.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import kotlin.math.max
import kotlin.math.min
import app.log.Log2

internal class WideThermalDragEndAction(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val onMove: (Float, Float) -> Unit,
    private val dragStarOffset: MutableState<Offset>,
    private val size: MutableState<Size>,
    private val onRectMeasure: (Rect) -> Unit,
    private val prevMeasureRect: MutableState<Rect?>
) : () -> Unit {
    override fun invoke() {
        Log2.debug(
            "onDragEnd, longPress: $longPress, offset: $offset",
            "WideThermalStreamOperation"
        )

        if (longPress.value) {
            onMove.invoke(0.0f, 0.0f)
            longPress.value = false
        } else if (dragStarOffset.value.x > size.value.width / 2f) {
            // min and max order the corners, so any drag direction gives a valid rectangle. For
            // example, a start of (800, 300) and an end of (600, 100) give Rect(600, 100, 800,
            // 300).
            val left = min(dragStarOffset.value.x, offset.value.x)
            val top = min(dragStarOffset.value.y, offset.value.y)
            val right = max(dragStarOffset.value.x, offset.value.x)
            val bottom = max(dragStarOffset.value.y, offset.value.y)
            val rect = Rect(left, top, right, bottom)
            onRectMeasure.invoke(rect)
            // The rectangle is stored as the previous measurement only when it changed.
            if (prevMeasureRect.value != rect) {
                prevMeasureRect.value = rect
            }
        }

        offset.value = Offset.Zero
        dragStarOffset.value = Offset.Zero
    }
}
