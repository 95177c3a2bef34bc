/*
 * Replays StatusIcon with the captured isCompact flag and exportState. The stored mask has its low
 * bit set before y_2.r, so 0 becomes 1.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.app.viewmodels.ScreenState

class ExportPanelWrapper(
    private val isCompact: Boolean,
    private val exportState: ScreenState,
    private val changed: Int,
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        composerChanged: Int,
    ) {
        StatusIcon(isCompact, exportState, composer, y_2.r(changed or 1))
    }
}
