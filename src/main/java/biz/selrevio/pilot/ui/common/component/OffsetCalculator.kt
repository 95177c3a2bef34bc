/*
 * Turns value as a fraction of max into a vertical pixel offset across rowHeightPx, then subtracts
 * half of iconSize in dp, converted with the captured density. The density argument d is ignored.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.ui.unit.IntOffset as PixelOffset
import androidx.compose.ui.unit.Density as ScreenDensity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class OffsetCalculator(
    private val value: Float,
    private val max: Float,
    private val rowHeightPx: Float,
    private val current: ScreenDensity,
    private val iconSize: Float
) : (ScreenDensity) -> PixelOffset {
    override fun invoke(d: ScreenDensity): PixelOffset {
        // Example: value 5, max 10, rowHeightPx 200, iconSize 24 and density 2 give 100 minus 24,
        // so the offset is 76.
        val percent = if (value == 0f) 0f else value / max
        val offsetValue = if (value == 0f) 0f else rowHeightPx * percent
        // Vertical offset that centres the icon on the value's position
        return PixelOffset(
                0,
                offsetValue.roundToInt()
                        - with(current) { (iconSize / 2).dp.toPx() }.roundToInt()
        )
    }
}
