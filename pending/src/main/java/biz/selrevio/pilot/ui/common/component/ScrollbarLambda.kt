/*
 * Calls Scrollbar again with the scroll state, modifier and two size values captured at
 * construction. The Composer it is given and $default are passed through unchanged.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.s_2

class ScrollbarLambda(
    private val scrollState: androidx.compose.foundation.g4_2,
    private val modifier: s_2?,
    private val minThumbHeight: Float,
    private val thumbHeightPx: Float,
    private val `$changed`: Int,
    private val `$default`: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$force`: Int
    ) {
        // $changed or 1 sets bit 0 before y_2.r: 0 becomes 1, 6 becomes 7, and 7 stays 7.
        Scrollbar(
            scrollState,
            modifier,
            minThumbHeight,
            thumbHeightPx,
            `$composer`,
            androidx.compose.runtime.y_2.r(`$changed` or 1),
            `$default`
        )
    }
}
