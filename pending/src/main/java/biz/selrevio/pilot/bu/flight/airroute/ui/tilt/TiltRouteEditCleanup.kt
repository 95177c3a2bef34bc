package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.x1
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel
import o4.MapController
import java.util.LinkedList

/**
 * The "leave the route editor" cleanup: detach the map click listener,
 * clear the drawn waypoint nodes, the survey polygon and its convex hull,
 * the route polyline, and the selected-marker index.
 */
internal class TiltRouteEditCleanup(
    private val mapView: MapController,
    private val viewModel: TiltViewModel,
    private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
    private val polygon: x1,
    private val convexHullPolygon: x1,
    private val polyline: x1,
) : DisposableEffectResult {
    override fun dispose() {
        // The click listener is detached before anything is cleared, so map taps cannot reach this
        // editor once disposal starts.
        mapView.setMapClickListener(null)
        clearWaypointNodes(wayPointNodeLinkedList)
        clearPolygon(viewModel, polygon, convexHullPolygon)
        clearPolyline(polyline)
        // The selected index is reset last, after the nodes it could refer to are gone.
        viewModel.updateSelectedMarkerIndex(null)
    }
}
