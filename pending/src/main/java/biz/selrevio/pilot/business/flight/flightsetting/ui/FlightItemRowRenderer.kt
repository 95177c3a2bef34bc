/*
 * Draws one row of a lazy list. It looks up the FlightItem at the given index in items and passes
 * it to ButtonComponents.FlightItemRow, together with an ItemCheckedSetter built for that same
 * item.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightItem
import components.ButtonComponents

class FlightItemRowRenderer(
    private val items: List<FlightItem>
) : (androidx.compose.foundation.lazy.c_2, Int, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.c_2, index: Int, composer: androidx.compose.runtime.p, changed: Int) {
        var flags = changed
        if ((changed and 0xe) == 0) {
            flags = flags or (if ((composer as androidx.compose.runtime.w_2).h(itemScope)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            flags = flags or (if ((composer as androidx.compose.runtime.w_2).f(index)) 32 else 16)
        }
        // Example: with changed = 0 and both h and f false, flags = 2 or 16 = 18. Then 18 and
        // 0x2db is 18, not 146, so the row is drawn without consulting H().
        if ((flags and 0x2db) == 146 && (composer as androidx.compose.runtime.w_2).H()) {
            composer.V()
            return
        }
        val flightItem = items[index]
        ButtonComponents.FlightItemRow(flightItem, ItemCheckedSetter(flightItem), composer, 8)
    }
}
