/*
 * Fills a lazy list with the gripper devices: a sticky header that can open the add dialog, then
 * one row per list entry, drawn by LazyFlightSettingItemContent with the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * Content of the gripper device list.
 *
 * Emits a header bound to [showAddDialog], then one item per entry of [gripperDeviceList].
 */
class GripperDeviceListContent(
    private val showAddDialog: MutableState<Boolean>,
    private val gripperDeviceList: State<List<*>>,
    private val viewModel: FlightControlSettingViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.stickyHeader(
            content = androidx.compose.runtime.internal.g_2(true, 1446701349, FlightSettingsStickyHeader(showAddDialog))
        )
        // Read once so the item count, the content type lookup and the row content all index the
        // same list.
        val list = gripperDeviceList.value
        // With key null, rows are identified by position, so reordering the list ties row state to
        // the index rather than the device.
        lazyListScope.items(
            count = list.size,
            key = null,
            contentType = ItemContentProvider(NullCallback, list),
            itemContent = androidx.compose.runtime.internal.g_2(true, -632812321, LazyFlightSettingItemContent(list, viewModel))
        )
    }
}
