/*
 * Handles taps on route markers by matching the tapped marker's id against the waypoint node list.
 * Distance markers are ignored. Add markers of a node call addNodeByAddMarker, and other node
 * markers report their index and position to the view model as the selected marker.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import app.log.Log2
import mapcore.MapController
import mapcore.Marker2
import mapcore.MarkerClickListener
import java.util.LinkedList

class SurveyMarkerClickListener(
    private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
    private val mapView: MapController,
    private val viewModel: SurveyViewModel,
    private val density: Density,
    private val speedUnitState: State<*>,
    private val polygonState: MutableState<*>
) : MarkerClickListener {
    override fun onMarkerClick(marker: Marker2): Boolean {
        // Both checks run before any branch, but a distance marker short-circuits everything
        // below.
        val isAddMarker = isAddMarker(marker)
        val isDistanceMarker = isDistanceMarker(marker)
        val markerWayPointNode = wayPointNodeLinkedList.find {
            it.marker.id == marker.id
        }
        if (isDistanceMarker) {
            return true
        }
        // A marker with no matching node falls through every branch and does nothing.
        if (isAddMarker && markerWayPointNode != null) {
            // + marker的回调
            addNodeByAddMarker(
                wayPointNodeLinkedList,
                viewModel,
                density,
                speedUnitState,
                polygonState,
                mapView,
                marker
            )
        } else if (!isAddMarker && markerWayPointNode != null) {
            // 普通marker的回调
            Log2.debug("onMarkerClick: ${markerWayPointNode.index}", "SurveyRouteEdit")
            // The full node index is passed here, not the halved survey-point index.
            viewModel.updateSelectedMarkerIndex(
                Pair(
                    markerWayPointNode.index,
                    marker.position
                )
            )
        }
        // Every path returns true, so each marker click counts as consumed.
        return true
    }
}
