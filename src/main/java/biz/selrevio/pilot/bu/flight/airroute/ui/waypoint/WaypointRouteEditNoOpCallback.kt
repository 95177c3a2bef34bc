/*
 * A map tap callback that ignores every tapped position.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import biz.selrevio.map.model.LatLng

internal object WaypointRouteEditNoOpCallback : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {}
}
