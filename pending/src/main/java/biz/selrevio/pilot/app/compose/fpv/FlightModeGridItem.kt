/*
 * Renders one grid cell: index picks an entry from items, which must be below items.size. That
 * entry is drawn as a FlightModeRow, marked selected when its flightMode equals currentFlightMode.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.pilot.app.viewmodels.FlightModeItem

class FlightModeGridItem(private val items: List<FlightModeItem>, private val currentFlightMode: FlightMode, private val onConfirm: (FlightModeItem) -> Unit) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        val itemData = items.get(index)
        val sel = itemData.flightMode == currentFlightMode
        // remember keyed on onConfirm and itemData keeps one click handler per cell across
        // recompositions until either key changes.
        FlightModeRow(selected = sel, item = itemData, onClick = remember(onConfirm, itemData) { ConfirmItemAction(onConfirm, itemData) })
    }
}
