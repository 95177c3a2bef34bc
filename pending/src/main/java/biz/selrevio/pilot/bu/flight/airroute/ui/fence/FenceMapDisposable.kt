/*
 * Tears down the fence editing overlay: it unhooks the map click listener first, then clears the
 * waypoint nodes, the polygon and the polyline in that order.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.x1
import java.util.LinkedList
import maps.MapController
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode

internal class FenceMapDisposable(
    val mapView: MapController?,
    val wayPointNodeLinkedList: LinkedList<WayPointNode?>,
    val polygon: x1<*>,
    val polyline: x1<*>
) : DisposableEffectResult {
    override fun dispose() {
        // The map controller must be non-null here; clearing the listener before the nodes stops
        // taps from adding nodes while they are removed.
        mapView!!.setMapClickListener(null)
        clearWaypointNodes(wayPointNodeLinkedList)
        clearPolygon(polygon)
        clearPolyline(polyline)
    }
}
