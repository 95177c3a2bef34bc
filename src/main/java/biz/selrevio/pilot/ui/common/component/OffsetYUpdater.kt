/*
 * Places offsetY at value/max of rowHeightPx, so 25 of 100 in a 200 px row gives 50.
 */
package biz.selrevio.pilot.ui.common.component

fun OffsetYUpdater(
    value: Float,
    max: Float,
    rowHeightPx: Float,
    offsetY: androidx.compose.runtime.MutableFloatState
) {
    val f: Float
    // Zero is checked first, so value 0 yields 0 even when max is 0.
    if (value == 0.0f) {
        f = 0.0f
    } else {
        val calculated = (value / max) * rowHeightPx
        f = calculated
    }
    offsetY.floatValue = f
}
