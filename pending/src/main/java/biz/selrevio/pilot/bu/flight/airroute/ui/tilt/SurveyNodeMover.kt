/*
 * Turns an (index, location) callback into a move of one waypoint node held in the shared linked
 * list. The index is scaled to a list position, and the move itself is done by
 * updateSurveyNodePosition on the same list, view model, polygon, density and speed unit this
 * object was built with.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel
import v0.Density
import java.util.LinkedList

/**
 * The "move a survey point" gesture: moves the waypoint node at twice the
 * given index to [latLon], if there is one.
 */
internal class SurveyNodeMover(
    private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
    private val viewModel: TiltViewModel,
    private val density: Density,
    private val speedUnit: v4_2,
    private val polygon: x1,
) : (Int, LatLng) -> Unit {
    override fun invoke(index: Int, latLon: LatLng) {
        // For example, index 3 reads node 6; a negative index or one at or past the list size
        // makes getOrNull return null, so the call returns with nothing changed.
        val node = wayPointNodeLinkedList.getOrNull(index * 2) ?: return
        updateSurveyNodePosition(
            viewModel = viewModel,
            density = density,
            speedUnit = speedUnit,
            wayPointNodeLinkedList = wayPointNodeLinkedList,
            polygon = polygon,
            dragMarker = node,
            latLon = latLon,
            isSort = true,
            autoDraw = true,
        )
    }
}
