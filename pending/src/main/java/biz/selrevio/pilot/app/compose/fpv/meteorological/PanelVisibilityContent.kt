/*
 * Replays ExportRangeCount with the captured visible flag, a count that may be null, and the
 * stored mask with bit 1 set, so 2 becomes 3.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2

class PanelVisibilityContent(
    private val visible: Boolean,
    private val count: Long?,
    private val changed: Int,
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        composerChanged: Int,
    ) {
        ExportRangeCount(visible, count, composer, y_2.r(changed or 1))
    }
}
