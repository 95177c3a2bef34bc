/*
 * Handles marker taps during fence editing by finding the tapped marker's node and, when it is a
 * plus marker, inserting an intermediate node through addNodeByAddMarker; every tap is consumed,
 * including taps on distance labels.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FencePolygonViewModel
import java.util.LinkedList
import maps.MapController
import maps.Marker2
import maps.MarkerClickListener
import v0.b_2

internal class FenceMarkerClickListener(
    private val wayPointNodeLinkedList: LinkedList<WayPointNode?>,
    private val mapView: MapController?,
    private val viewModel: FencePolygonViewModel,
    private val density: b_2,
    private val speedUnit: v4_2<Int>,
    private val polygon: x1<*>

) : MarkerClickListener {

    override fun onMarkerClick(marker: Marker2): Boolean {
        val isAddMarker = isAddMarker(marker)
        val isTextMarker = isDistanceMarker(marker)

        // Linear search by marker id; every node and its marker must be non-null or the !! throws.
        var wayPointNode: WayPointNode? = null
        for (node in wayPointNodeLinkedList) {
            if (node!!.marker!!.id == marker.id) {
                wayPointNode = node
                break
            }
        }
        // Distance labels are consumed with no action, even when a matching node was found.
        if (isTextMarker) {
            return true
        }

        //点击带加号的marker,添加中间点
        if (isAddMarker && wayPointNode != null) {
            addNodeByAddMarker(
                wayPointNodeLinkedList,
                viewModel,
                density,
                speedUnit,
                polygon,
                mapView,
                marker
            )
        }
        // Always returns true, so a tapped marker never falls through to the map's default
        // handling, even when no node matched.
        return true
    }
}
