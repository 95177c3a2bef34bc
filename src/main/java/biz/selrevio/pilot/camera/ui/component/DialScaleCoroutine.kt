/*
 * Sets four dial states from curValue: its range fraction, the matching height offset, the initial
 * drag and the current value.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.dialScaleCoroutine(
    curValue: Float,
    minValue: Float,
    maxValue: Float,
    dialHeight: Float,
    initDrag: Float,
    scale: MutableFloatState,
    currentY: MutableFloatState,
    dragY: MutableFloatState,
    dragValue: MutableFloatState
) {
    // Example: curValue 30, min 10 and max 50 give 0.5. If min equals max, this divides by zero
    // and yields NaN or infinity.
    scale.floatValue = (curValue - minValue) / (maxValue - minValue)
    currentY.floatValue = (curValue - minValue) * dialHeight / (maxValue - minValue)
    dragY.floatValue = initDrag
    dragValue.floatValue = curValue
}
