/*
 * Replays a LocalizedItemCard call for one MetDetailItem and its grid metrics, passing the stored
 * changed mask with its lowest bit set through updateChangedFlags.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class MetricsItemContentC(
    private val item: MetDetailItem,
    private val metrics: MetGridCellMetrics,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed1: Int,
    ) = LocalizedItemCard(item,metrics,composer,updateChangedFlags(changed or 1))
}
