/*
 * Calls ExportLayouts.ItemSurface again with the captured item and the composer. It passes changed
 * through y_2.r with bit 0 set, so 2 becomes 3.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2

import kotlin.jvm.internal.Lambda

class ItemRowContent(
    private val item: MetDetailItem,
    private val changed: Int
) : Lambda<Unit>(2), Function2<p?, Int, Unit> {
    override fun invoke(composer: p?, i: Int) {
        ExportLayouts.ItemSurface(item, composer, y_2.r(changed or 1))
    }
}
