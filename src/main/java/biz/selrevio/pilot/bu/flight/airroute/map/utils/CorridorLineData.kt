/*
 * Groups LatLng polylines with block positions; both lists default to empty.
 */
package biz.selrevio.pilot.bu.flight.airroute.map.utils

import biz.selrevio.map.model.LatLng

data class CorridorLineData(val lines: List<List<LatLng>> = listOf(),
                            val blockPositionList: List<LatLng> = listOf())
