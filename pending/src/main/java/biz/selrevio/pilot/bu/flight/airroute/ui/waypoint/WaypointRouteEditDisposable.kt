/*
 * Cleans up when the Compose effect leaves: the map click listener is detached first, then the
 * shared waypoint node list is cleared through clearWaypointNodes.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import androidx.compose.runtime.DisposableEffectResult

import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode

import java.util.LinkedList

import mapapi.MapController

class WaypointRouteEditDisposable(
    private val mapView: MapController,
    private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
) : DisposableEffectResult {
    override fun dispose() {
        mapView.setMapClickListener(null)
        clearWaypointNodes(wayPointNodeLinkedList)
    }
}
