/*
 * Calls MeteorologicalPanels.ExpandSection again with the captured config, onExpand and
 * showExpand, and passes the composer on.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2

import kotlin.jvm.internal.Lambda

class ExpandSectionContent(
    private val config: MeteorologicalState,
    private val onExpand: Function0<Unit>,
    private val showExpand: Boolean,
    private val changed: Int
) : Lambda<Unit>(2), Function2<p?, Int, Unit> {
    override fun invoke(composer: p?, i: Int) {
        // The saved changed value gets bit 0 set before it goes through y_2.r, so 4 becomes 5 and
        // 5 stays 5.
        MeteorologicalPanels.ExpandSection(config, onExpand, showExpand, composer, y_2.r(changed or 1))
    }
}
