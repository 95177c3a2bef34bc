/*
 * Redraws StorageUsageRow with the captured used and total strings, percentage, modifier and
 * defaultFlags. The changed value is passed through y_2.r with bit 0 set, and the lambda's own Int
 * argument is ignored.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class StorageUsageContent(
    private val usedGb: String,
    private val totalGb: String,
    private val usedPercent: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        StorageUsageRow(
            usedGb,
            totalGb,
            usedPercent,
            modifier,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1),
            defaultFlags
        )
    }
}
