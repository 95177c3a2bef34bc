/*
 * Turns a center point into the rounded top-left integer offset of a square of side currentSizePx
 * and ignores the density; for example, center (100, 60) with size 40 gives IntOffset(80, 40).
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class CenteredOffsetProvider(
    val currentOffset: Offset,
    val currentSizePx: Float,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(
            (currentOffset.x - currentSizePx / 2).roundToInt(),
            (currentOffset.y - currentSizePx / 2).roundToInt()
        )
    }
}
