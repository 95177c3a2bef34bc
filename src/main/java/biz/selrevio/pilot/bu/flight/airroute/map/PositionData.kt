/*
 * Holds a list of map coordinates and whether they may be edited.
 */
package biz.selrevio.pilot.bu.flight.airroute.map

import biz.selrevio.map.model.LatLng

data class PositionData(
    val positions: List<LatLng>,
    val editable: Boolean = false
)
