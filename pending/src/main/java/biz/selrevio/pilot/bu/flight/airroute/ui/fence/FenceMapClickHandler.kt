/*
 * Turns a map tap into a new fence marker node by passing everything captured at construction,
 * plus the tapped coordinate, to addMarkerNodeByMapClick, so it can serve directly as a (LatLng)
 * -> Unit click callback.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FencePolygonViewModel
import java.util.LinkedList
import maps.MapController
import v0.b_2

internal class FenceMapClickHandler(
    private val wayPointNodeLinkedList: LinkedList<WayPointNode?>,
    private val density: b_2,
    private val viewModel: FencePolygonViewModel,
    private val polygon: x1<*>,
    private val speedUnit: v4_2<Int>,
    private val mapView: MapController?
) : (LatLng) -> Unit {

    /**
     * Each tap forwards the same captured list, view model and map state, so nodes pile up in the
     * one shared list.
     */
    override fun invoke(latLng: LatLng) {
        addMarkerNodeByMapClick(
            wayPointNodeLinkedList,
            density,
            viewModel,
            polygon,
            speedUnit,
            mapView,
            latLng
        )
    }
}
