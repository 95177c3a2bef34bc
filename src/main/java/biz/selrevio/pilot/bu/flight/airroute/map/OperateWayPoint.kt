/*
 * Names a waypoint by index, with an optional coordinate.
 */
package biz.selrevio.pilot.bu.flight.airroute.map

import biz.selrevio.map.model.LatLng

data class OperateWayPoint(
    val wayPointIndex: Int,
    val latLng: LatLng? = null
)
