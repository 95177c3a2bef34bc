/*
 * Moves a survey node to a new LatLng. The callback finds the node from the survey index and hands
 * the move to updateSurveyNodePosition, with needUpdate and caculateAltAndSpeed both set to true.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import java.util.LinkedList
import v0.b_2

internal class SurveyNodePositionCallback(
    private val wayPointNodeList: LinkedList<WayPointNode>,
    private val viewModel: SurveyViewModel,
    private val density: b_2,
    private val speedUnitDelegate: v4_2,
    private val polygonDelegate: x1,
) : (Int, LatLng) -> Unit {
    override fun invoke(index: Int, latLon: LatLng) {
        // each survey point maps to every second node in the list
        val node = wayPointNodeList.getOrNull(index * 2) ?: return
        updateSurveyNodePosition(
            viewModel,
            density,
            speedUnitDelegate,
            wayPointNodeList,
            polygonDelegate,
            node,
            latLon,
            needUpdate = true,
            caculateAltAndSpeed = true
        )
    }
}
