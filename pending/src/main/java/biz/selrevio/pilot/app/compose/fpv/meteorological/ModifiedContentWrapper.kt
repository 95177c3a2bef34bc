/*
 * Calls MeteorologicalPanels.PanelContainer again with the captured modifier and content and the
 * composer. The saved changed value goes through y_2.r with bit 0 set, so 0 becomes 1.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2

import kotlin.jvm.internal.Lambda

class ModifiedContentWrapper(
    private val modifier: s_2,
    private val content: Function2<p?, Int, Unit>,
    private val changed: Int
) : Lambda<Unit>(2), Function2<p?, Int, Unit> {
    override fun invoke(composer: p?, i: Int) {
        MeteorologicalPanels.PanelContainer(modifier, content, composer, y_2.r(changed or 1))
    }
}
