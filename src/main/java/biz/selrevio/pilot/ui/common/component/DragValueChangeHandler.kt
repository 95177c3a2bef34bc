package biz.selrevio.pilot.ui.common.component

fun DragValueChangeHandler(
    rowHeightPx: Float,
    onValueChange: (Float) -> Unit,
    max: Float,
    offsetY: androidx.compose.runtime.MutableFloatState
): (androidx.compose.ui.geometry.Offset) -> Unit {
    return { offset ->
        // Keep the offset inside the row, then map it onto 0..max
        val coercedValue = offset.y.coerceIn(0.0f, rowHeightPx)
        offsetY.floatValue = coercedValue
        // This is the inverse of OffsetYUpdater. For example, a coerced 20 with rowHeightPx 40 and
        // max 10 reports 5.
        val calculatedValue = (coercedValue / rowHeightPx) * max
        onValueChange.invoke(calculatedValue)
        Unit
    }
}
