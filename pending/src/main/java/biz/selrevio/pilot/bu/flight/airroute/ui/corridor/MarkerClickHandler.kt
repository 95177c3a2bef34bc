/*
 * Returns a marker click listener that ignores distance markers, expands the node list on add
 * markers, and selects ordinary node markers.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel
import java.util.LinkedList
import mapapi.MapController
import mapapi.MarkerClickListener
import v0.b_2

@Suppress("FunctionName")
fun MarkerClickHandler(
    centerPointNodeList: LinkedList<WayPointNode>,
    mapView: MapController,
    viewModel: CorridorViewModel,
    density: b_2,
    speedUnitState: State<Int>,
    prevClickedNodeState: MutableState<WayPointNode?>,
): MarkerClickListener {
    return MarkerClickListener { mark ->
        val isAddMarker = mark.isAddMarker()
        val isDistanceMarker = mark.isDistanceMarker()
        // Nodes are matched by marker id, so a clicked marker that is not in the list gives null
        // and does nothing.
        val remove = centerPointNodeList.find { it.marker.id == mark.id }

        if (isDistanceMarker) {  // 点击距离标的时，不处理
            true
        } else {
            if (isAddMarker && remove != null) {
                addNodeByAddMarker(
                    centerPointNodeList, density, viewModel, speedUnitState, mapView, mark
                )
            } else if (!isAddMarker && remove != null) {
                updateSelectedNode(density, prevClickedNodeState, remove)
                // Integer division maps node index to marker index: index 0 gives 0, 1 and 2 give
                // 1, 3 and 4 give 2.
                val markerIndex = (remove.index + 1) / 2
                viewModel.onMarkerClicked(mark, markerIndex)
            }
            // Every branch returns true, which marks the click as consumed.
            true //不展示默认infowindow
        }
    }
}
