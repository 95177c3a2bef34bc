/*
 * Fills a lazy grid with one cell per flight mode item. The list size becomes the cell count.
 * IndexedItemContent gets the same list for per-index lookups. FlightModeGridItem builds each cell
 * from the list, the current mode, the confirm callback and the dirty bits.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.k_2
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.pilot.app.viewmodels.FlightModeItem

internal class FlightModeGrid(
    private val items: List<FlightModeItem>,
    private val currentFlightMode: FlightMode,
    private val onConfirm: (FlightModeItem) -> Unit,
    private val dirty: Int
) : (LazyGridScope) -> Unit {

    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        // items and itemsList are the same list; these locals are the values handed to the two
        // content objects below.
        val items = items
        // An empty list gives a count of zero, so the grid has no cells.
        val n = items.size
        val nullContent = NullContentType
        val intValue = dirty
        val itemsList = items
        val current = currentFlightMode
        val confirm = onConfirm
        (lazyVerticalGrid as k_2).q(
            n,
            null,
            null,
            IndexedItemContent(nullContent, itemsList),
            androidx.compose.runtime.internal.g_2(true, 699646206, FlightModeGridItem(itemsList, current, confirm, intValue))
        )
    }
}
