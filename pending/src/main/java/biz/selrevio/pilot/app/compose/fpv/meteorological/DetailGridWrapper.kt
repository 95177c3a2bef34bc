/*
 * Replays DetailGrid with the captured items, column count and mask. The mask goes through y_2.r
 * after or 1, so 6 becomes 7.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2

class DetailGridWrapper(
    private val detailItems: List<MetDetailItem>,
    private val gridColumns: Int,
    private val changed: Int,
) : (p, Int) -> Unit {
    override fun invoke(
        composer: p,
        composerChanged: Int,
    ) {
        DetailGrid(detailItems, gridColumns, composer, y_2.r(changed or 1))
    }
}
