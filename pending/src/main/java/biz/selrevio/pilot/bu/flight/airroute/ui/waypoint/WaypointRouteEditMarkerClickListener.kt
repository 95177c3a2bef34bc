/*
 * Decides what a marker tap means while a waypoint route is edited. The tapped marker is matched
 * to a node in the shared list by marker id, then classified. Distance markers are ignored, and a
 * plus marker inserts a node and then selects the tapped node. A waypoint marker is selected and
 * reported to the view model, and a marker not in the list is reported with -1. Every tap returns
 * true, so the event is always consumed.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density

import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.WayPointViewModel

import java.util.LinkedList

import mapapi.MapController
import mapapi.Marker2
import mapapi.MarkerClickListener

class WaypointRouteEditMarkerClickListener(
    private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
    private val mapView: MapController,
    private val wayPointViewModel: WayPointViewModel,
    private val density: Density,
    private val speedUnitDelegate: State<String>,
    private val prevClickedNodeDelegate: MutableState<WayPointNode?>,
) : MarkerClickListener {

    override fun onMarkerClick(marker: Marker2): Boolean {

        val t = isAddMarker(marker)
        val isDisMarker = isDistanceMarker(marker)
        val index2 = wayPointNodeLinkedList.indexOfFirst { it.marker.id == marker.id }
        val wayPointNode = wayPointNodeLinkedList.getOrNull(index2)
        if (isDisMarker) return true
        if (t && wayPointNode != null) {
            //+号
            addNodeByAddMarker(
                wayPointNodeLinkedList,
                wayPointViewModel,
                density,
                speedUnitDelegate,
                mapView,
                marker
            )
            updateSelectedNode(density, prevClickedNodeDelegate, wayPointNode)
        } else if (!t && wayPointNode != null) {

            updateSelectedNode(density, prevClickedNodeDelegate, wayPointNode)
            // Integer division: node index 4 gives (4 + 1) / 2 = 2, and index 3 also gives 2.
            wayPointViewModel.onMarkerClicked(marker, (wayPointNode.index + 1) / 2)
        } else {
            wayPointViewModel.onMarkerClicked(marker, -1)
        }

        return true
    }
}
