/*
 * Builds the drag listener for corridor node markers. On drag start it stores the marker's
 * position and the viewModel's selected position, and it selects the matching node. Each drag step
 * moves that node and updates the mission position. On drag end it either puts the marker back at
 * the stored position or commits the mission items. The start, drag and end calls share dragNode
 * and the two state holders, so they rely on the map delivering them in that order.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel
import java.util.LinkedList
import mapapi.Marker2
import mapapi.MarkerDragListener
import v0.b_2

@Suppress("FunctionName")
fun MarkerDragHandler(
    viewModel: CorridorViewModel,
    density: b_2,
    speedUnitState: State<Int>,
    dragStartRealPositionState: MutableState<LatLng?>,
    dragStartPositionState: MutableState<LatLng?>,
    centerPointNodeList: LinkedList<WayPointNode>,
    canNotAddPointState: MutableState<Boolean>,
): MarkerDragListener {
    return object : MarkerDragListener {
        /**
         * Set only in onMarkerDragStart when the marker id matches a node; drags of any other
         * marker leave it null and onMarkerDrag then does nothing.
         */
        private var dragNode: WayPointNode? = null
        override fun onMarkerDrag(mark: Marker2) {
            dragNode?.let {
                changeWayPointNodePosition(density, speedUnitState, mark.position, it)
                // UpdateDragRealPosition runs afterwards and writes back the stored start position
                // if the update reports it was not synchronized.
                viewModel.updateSelectMissionLatLng(
                    mark.position,
                    false,
                    UpdateDragRealPosition(viewModel, dragStartRealPositionState)
                )
            }

        }

        override fun onMarkerDragEnd(mark: Marker2) {
            // An end position equal to the start position counts as no move: the marker goes back
            // to the stored selected position and the mission is not updated.
            if (mark.position.latitude == dragStartPositionState.value?.latitude && mark.position.longitude == dragStartPositionState.value?.longitude) {
                dragStartRealPositionState.value?.let {
                    mark.position = it
                }
            } else {
                viewModel.updateMissionItems(false)
            }
            // Both are reset so that the next drag starts with no leftover node or position.
            dragStartRealPositionState.value = null
            dragNode = null
        }

        override fun onMarkerDragStart(mark: Marker2) {
            // Starting a drag clears the cannot-add-point flag.
            canNotAddPointState.value = false
            dragStartPositionState.value = mark.position

            centerPointNodeList.forEach {
                if (mark.id == it.marker.id) {
                    dragNode = it

                    // Passes the raw node index, unlike the click handler, which halves it.
                    viewModel.onMarkerClicked(mark, it.index)
                }
            }
            // Read after onMarkerClicked, so it holds whatever selection that call leaves behind.
            dragStartRealPositionState.value = viewModel.selectPosition
        }
    }
}
