/*
 * Renders one row of a lazy list by looking up the gripper device entity at the given index and
 * passing it to the shared item button component, together with an apply action bound to the view
 * model and that entity. When the changed flags and the composer allow it, the whole row is
 * skipped instead.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * LazyFlightSetting 项内容
 */
class LazyFlightSettingItemContent(
    private val items: List<GripperDeviceEntity>,
    private val viewModel: FlightControlSettingViewModel
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        `$this$itemsIndexed`: LazyItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        var p2 = `$changed`
        if ((`$changed` and 0xe) == 0) {
            p2 = `$changed` or if (`$composer`.changed(`$this$itemsIndexed`)) 0x4 else 0x2
        }
        if ((`$changed` and 0x70) == 0) {
            p2 = p2 or if (`$composer`.changed(index)) 0x20 else 0x10
        }
        if ((p2 and 0x2db) == 0x92) {
            if (`$composer`.skipping) {
                `$composer`.skipToGroupEnd()
                return
            }
        }
        // The index comes from itemsIndexed and must lie within items, or get throws.
        val itemData = items.get(index)
        // Infix calls group left to right, so the last argument is ((p2 and 0xe) shr 3) and 0xe;
        // with p2 = 0x96 that is 6, then 0, then 0.
        ButtonComponents.item(
            itemData,
            ItemApplyAction(viewModel, itemData),
            `$composer`,
            p2 and 0xe shr 0x3 and 0xe
        )
    }
}
