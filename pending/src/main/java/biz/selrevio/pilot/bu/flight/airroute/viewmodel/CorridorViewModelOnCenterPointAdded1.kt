/*
 * Inserts a corridor center point built from the marker at the given index, selects it, and copies
 * the new point order into the current route. It then redraws the shape lines and rebuilds the
 * mission items.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.model.CorridorItem
import kotlinx.coroutines.flow.update
import marker.Marker2

class CorridorViewModelOnCenterPointAdded1(
    private val marker: Marker2,
    private val index: Short,
    private val model: CorridorViewModel,
    private val callback: (Boolean) -> Unit
) {

    suspend fun run() {
        // index is an unsigned 16-bit value
        val item = CorridorItem(marker.position, index.toInt() and 0xffff, marker.markerId)
        // The masked value is both the item's index and the insert position, so a value above the
        // list size throws IndexOutOfBoundsException.
        model.corridorList.add(index.toInt() and 0xffff, item)
        model._selectedCentPoint.update { item }
        (model.currentMission!!.route as CorridorRoute).corridorList =
            model.corridorList.map { it.position }
        model.updateCorridorShapeLines(callback)
        model.updateMissionItems(false, {})
    }

}
