package biz.selrevio.pilot.ui.common.component

fun DragValueChangeHandler(
    rowHeightPx: Float,
    onValueChange: (Float) -> Unit,
    max: Float,
    offsetY: androidx.compose.runtime.u1_2
): (b0.c_2) -> Unit {
    return { offset ->
        // Keep the offset inside the row, then map it onto 0..max
        val coercedValue = r7.b_2.s2(b0.c_2.e(offset.a), 0.0f, rowHeightPx)
        (offsetY as androidx.compose.runtime.w3_2).k(coercedValue)
        // This is the inverse of OffsetYUpdater. For example, a coerced 20 with rowHeightPx 40 and
        // max 10 reports 5.
        val calculatedValue = (coercedValue / rowHeightPx) * max
        onValueChange.invoke(calculatedValue)
        Unit
    }
}
