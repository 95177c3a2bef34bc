/*
 * Rebuilds the survey route from the selected route shape. It first clears the existing polygon,
 * waypoint nodes and polyline, then turns a circle or rectangle into a list of points and adds
 * each point through the same path as a map click. Every return resets the shape position delegate
 * to null. The shape type is switched to CUSTOM only after the point loop finishes.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.model.RouteShapeType
import biz.selrevio.pilot.bu.flight.airroute.util.RouteBuilder
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatLng
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import java.util.LinkedList
import kotlinx.coroutines.delay
import mapview.MapController
import v0.b_2

internal suspend fun applyRouteShape(
    viewModel: SurveyViewModel,
    polygonDelegate: x1,
    wayPointNodeList: LinkedList<WayPointNode>,
    polylineDelegate: x1,
    routeShapeDelegate: x1,
    circleShapeDelegate: x1,
    mapView: MapController,
    vertex: Int?,
    density: b_2,
    speedUnitDelegate: v4_2,
    reactShapeDelegate: x1,
    routeShapePosDelegate: x1
) {
    // Clearing happens before the shape type is checked, so even an early return below leaves the
    // map without waypoints.
    clearPolygon(polygonDelegate)
    clearWaypointNodes(wayPointNodeList)
    clearPolyline(polylineDelegate)
    viewModel.onSurveyPointCleared()
    delay(200L)

    val shapePoints = when (readRouteShape(routeShapeDelegate)) {
        RouteShapeType.CIRCLE -> {
            val shape = readCircleShape(circleShapeDelegate) ?:  run {
                writeRouteShapePos(routeShapePosDelegate, null)
                return
            }
            val (center, radiusPx) = shape
            val radiusM = radiusPx.toFloat()
            // vertex must be non-null for a circle, or the !! operator throws.
            RouteBuilder.generateCirclePoints(center.toMapLatLng(mapView), vertex!!, radiusM)
        }

        RouteShapeType.RECTANGLE-> {
            val rectangleShape = readRectShape(reactShapeDelegate) ?: run {
                writeRouteShapePos(routeShapePosDelegate, null)
                return
            }
            // The triple's third element is passed before its second.
            RouteBuilder.generateRectanglePoints(
                rectangleShape.first.toMapLatLng(mapView),
                rectangleShape.third.toFloat(),
                rectangleShape.second.toFloat()
            )
        }
        else -> {
            writeRouteShapePos(routeShapePosDelegate, null)
            return
        }
    }
    // markers are added one by one with a short pause in between
    shapePoints.forEach {
        addMarkerNodeByMapClick(
            wayPointNodeList,
            density,
            viewModel,
            polygonDelegate,
            speedUnitDelegate,
            mapView,
            it
        )
        delay(5)
    }
    writeRouteShape(routeShapeDelegate, RouteShapeType.CUSTOM)
    writeRouteShapePos(routeShapePosDelegate, null)
}
