/*
 * Renders one ImuItem row of a lazy list for the index it is handed. It first merges into its
 * change flags whether itemScope and index changed. If nothing changed and the composer can skip,
 * it leaves the group as it was. Otherwise it calls ImuItemRow with items[index] and the current
 * temperature unit.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import biz.selrevio.pilot.bu.flight.flightsetting.model.ImuItem
import units.TemperatureUnit

class LazyItemContent(
    private val items: List<ImuItem>,
    private val temperatureUnit: State<TemperatureUnit>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // If the caller set no bits under 0xe, the composer is asked whether itemScope changed and
        // 4 or 2 is merged in. The check under 0x70 below does the same for index, using 32 or 16.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when nothing relevant changed and the composer allows skipping
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reading temperatureUnit.value here makes the row depend on that state. index must lie
        // within items, or the lookup throws.
        ImuItemRow(
            imuItem = items[index],
            temperatureUnit = temperatureUnit.value,
            composer = composer,
            changed = 8
        )
    }
}
