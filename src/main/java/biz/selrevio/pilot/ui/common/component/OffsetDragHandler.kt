package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState

class OffsetDragHandler(
    private val rowHeightPx: Float,
    private val onValueChange: (Float) -> Unit,
    private val max: Float,
    private val offsetY: MutableFloatState,
) : (Float) -> Unit {
    /**
     * Drag moves at half speed, clamped to 0..rowHeightPx: delta 20 from 50 gives 60. A
     * rowHeightPx of zero yields NaN.
     */
    override fun invoke(delta: Float) {
        offsetY.floatValue = (delta / 2 + offsetY.floatValue).coerceIn(0.0f, rowHeightPx)
        // Map the offset within the row height onto the value range
        onValueChange(offsetY.floatValue / rowHeightPx * max)
    }
}
