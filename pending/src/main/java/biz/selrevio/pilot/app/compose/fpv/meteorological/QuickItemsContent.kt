/*
 * Replays QuickItemsList for the captured list of MetItem, with the stored changed mask ORed with
 * 1 and passed through updateChangedFlags.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class QuickItemsContent(
    private val quickItems: List<MetItem>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed1: Int,
    ) = QuickItemsList(quickItems, composer, updateChangedFlags(changed or 1))
}
