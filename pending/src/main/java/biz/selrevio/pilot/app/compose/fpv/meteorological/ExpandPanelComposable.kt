/*
 * Stores the arguments of a SidePanel call and replays them when invoked. The incoming flags are
 * not used, and changed gets its low bit set and passes through y_2.r.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2

class ExpandPanelComposable(
    private val config: PanelConfig,
    private val onExpand: () -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        SidePanel(
            config = config,
            onExpand = onExpand,
            composer = composer,
            changed = y_2.r(changed or 0x1)
        )
    }
}
