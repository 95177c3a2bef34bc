/*
 * Redraws drawPressProgress with the max, min and size values captured at construction, and
 * ignores the incoming changed value.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class DpRangeSizeContent(
    private val maxDp: Float,
    private val minDp: Float,
    private val size: Float,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Passes the stored flags with the lowest bit set.
        drawPressProgress(
            maxDp,
            minDp,
            size,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
