/*
 * Handles a map tap while a waypoint route is edited. With the CUSTOM shape type, the tapped point
 * becomes a new waypoint marker through addMarkerNodeByMapClick, which gets the shared node list,
 * loiter settings, view model and speed unit. For any other shape type, the point is only stored
 * in routeShapePosDelegate, and whoever reads that state decides what to draw.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density

import app.log.Log2

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.model.RouteShapeType
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.WayPointViewModel

import java.util.LinkedList

import mapapi.MapController

internal class WaypointRouteEditLatLngCallback(
    private val mapView: MapController,
    private val routeShapeDelegate: MutableState<RouteShapeType>,
    private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
    private val density: Density,
    private val loiterRadius: Float?,
    private val wayPointViewModel: WayPointViewModel,
    private val showLoiterCircle: Boolean,
    private val speedUnitDelegate: State<String>,
    private val routeShapePosDelegate: MutableState<LatLng?>,
) : (LatLng) -> Unit {

    @Override
    override fun invoke(latLng: LatLng) {
        Log2.debug("showAirRouteOperationState:", "WaypointRoute")

        // The shape type is read again on each tap, so a change to that state takes effect on the
        // next tap without building a new callback.
        when (routeShapeDelegate.value) {

            RouteShapeType.CUSTOM -> {
                addMarkerNodeByMapClick(
                    wayPointNodeLinkedList, density, loiterRadius,
                    wayPointViewModel, showLoiterCircle,
                    mapView, speedUnitDelegate, mapView, latLng
                )
            }

            else -> {
                routeShapePosDelegate.value = latLng
            }
        }
    }
}
