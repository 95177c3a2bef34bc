/*
 * Handles taps on waypoint markers. A distance marker is ignored. An add marker inserts a new node
 * into the list. Any other marker that matches a node makes that node's index and position the
 * selected marker in the view model.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1

import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

import java.util.LinkedList

import o4.MapController
import o4.Marker2
import o4.MarkerClickListener

import v0.Density

class TiltRouteEditMarkerClickHandler(
    private val wayPointNodeLinkedList:LinkedList<WayPointNode>,
    private val mapView: MapController,
    private val viewModel: TiltViewModel,
    private val density: Density,
    private val speedUnitDelegate: v4_2<*>,
    private val polygonDelegate: x1<*>
):MarkerClickListener{
    override fun onMarkerClick(marker: Marker2): Boolean {
        val isAddMarker = tiltRouteEditIsAddMarker(marker)
        val isDistanceMarker = tiltRouteEditIsDistanceMarker(marker)
        // Matches by comparing b() on each node's marker with the tapped marker's b(). When
        // nothing matches the result is null, and both node branches are skipped.
        val node =  wayPointNodeLinkedList
            .firstOrNull { it.marker.b() == marker.b() }
        if(isDistanceMarker){
            //do nothing
        } else if (isAddMarker && node != null) {
            tiltRouteEditAddNodeByAddMarker(
                wayPointNodeLinkedList,
                viewModel,
                density,
                speedUnitDelegate,
                polygonDelegate,
                mapView,
                marker,
            )
        } else if (!isAddMarker && node != null) {
            viewModel.updateSelectedMarkerIndex(
                Pair(
                    node.index,
                    marker.position
                )
            )
        }
        // True is returned on every path, including ignored taps.
        return true
    }

}
