/*
 * Handles taps on the map while a survey route is being edited. Taps are ignored while
 * isImportRouteState is true. For the CUSTOM shape, the tap adds a waypoint node via
 * addMarkerNodeByMapClick. For any other shape, the tapped position is only written to
 * routeShapePosState for observers of that state to act on.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.model.RouteShapeType
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import app.log.Log2
import mapcore.MapController
import java.util.LinkedList

/**
 * 地图点击事件处理的回调接口实现
 */
internal class SurveyRouteMapClickHandler(
    private val mapView: MapController,
    private val isImportRouteState: MutableState<Boolean>,
    private val routeShapeState: MutableState<RouteShapeType>,
    private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
    private val density: Density,
    private val viewModel: SurveyViewModel,
    private val polygonState: MutableState<*>,
    private val speedUnitState: State<*>,
    private val routeShapePosState: MutableState<LatLng?>
) : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {
        // A route being imported takes priority, so no node is added and no position is stored.
        if (isImportRouteState.value) {
            return
        }
        Log2.debug("showAirRouteOperationState:", "SurveyRouteEdit")
        when (routeShapeState.value) {
            RouteShapeType.CUSTOM -> {
                addMarkerNodeByMapClick(
                    wayPointNodeLinkedList,
                    density,
                    viewModel,
                    polygonState,
                    speedUnitState,
                    mapView,
                    it
                )
            }

            else -> {
                // Each tap overwrites the previous position.
                routeShapePosState.value = it
            }
        }
    }
}
