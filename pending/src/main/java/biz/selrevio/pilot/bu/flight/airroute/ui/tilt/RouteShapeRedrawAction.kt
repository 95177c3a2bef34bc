package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.model.RouteShapeType
import biz.selrevio.pilot.bu.flight.airroute.util.RouteBuilder
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatLng
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import o4.MapController
import v0.Density
import java.util.LinkedList

/**
 * The route-shape-driven route redraw. This clears the survey polygon,
 * its convex hull, the waypoint nodes, the route polyline and the view
 * model's survey points, waits 200 ms, and then regenerates the nodes for
 * the current shape via [RouteBuilder], adding each one to the map with a
 * 5 ms pause before resetting the route shape to
 * [biz.selrevio.pilot.bu.flight.airroute.model.RouteShapeType.CUSTOM].
 *
 * If the shape is neither a circle nor a rectangle, or its geometry is
 * missing, only the route shape position is cleared.
 */
internal class RouteShapeRedrawAction(
    private val viewModel: TiltViewModel,
    private val polygon: x1,
    private val convexHullPolygon: x1,
    private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
    private val polyline: x1,
    private val routeShape: x1,
    private val circleShape: x1,
    private val mapView: MapController,
    private val vertex: Int?,
    private val density: Density,
    private val speedUnit: v4_2,
    private val reactShape: x1,
    private val routeShapePos: x1,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Clear all drawn artifacts first
        clearPolygon(viewModel, polygon, convexHullPolygon)
        clearWaypointNodes(wayPointNodeLinkedList)
        clearPolyline(polyline)
        viewModel.onSurveyPointCleared()

        // Brief pause, then regenerate nodes for the current shape
        delay(200)

        when (routeShape(routeShape)) {
            RouteShapeType.CIRCLE -> {
                // A missing circle returns with the map already cleared. Only the position is
                // reset, and the shape is not switched to CUSTOM.
                val circle = circleShape(circleShape) ?: run {
                    setRouteShapePos(routeShapePos, null)
                    return
                }
                val mapCenter = circle.first.toMapLatLng(mapView)
                val radius = circle.second.toFloat()
                // vertex must be non-null whenever the shape is a circle. A null here throws after
                // the map has already been cleared.
                val latLons = RouteBuilder.generateCirclePoints(
                    centerLatLon = mapCenter,
                    vertex = vertex!!,
                    radius = radius,
                )
                drawPoints(latLons)
            }
            RouteShapeType.RECTANGLE -> {
                // A missing rectangle ends the redraw the same way as a missing circle.
                val pos = rectangleShape(reactShape) ?: run {
                    setRouteShapePos(routeShapePos, null)
                    return
                }
                val mapCenter = pos.first.toMapLatLng(mapView)
                // Width is taken from the triple's third element and height from its second.
                val latLons = RouteBuilder.generateRectanglePoints(
                    centerLatLon = mapCenter,
                    width = pos.third.toFloat(),
                    height = pos.second.toFloat(),
                )
                drawPoints(latLons)
            }
            else -> {
                // Any other shape type leaves the map cleared and returns without switching to
                // CUSTOM.
                setRouteShapePos(routeShapePos, null)
                return
            }
        }

        // Switch the shape to CUSTOM once its nodes are drawn
        setRouteShape(routeShape, RouteShapeType.CUSTOM)
        setRouteShapePos(routeShapePos, null)
    }

    private suspend fun drawPoints(points: List<LatLng>) {
        for (latLon in points) {
            // Nodes go through the same path as a map tap, in the order the builder returned them.
            addMarkerNodeByMapClick(
                wayPointNodeLinkedList = wayPointNodeLinkedList,
                density = density,
                viewModel = viewModel,
                polygon = polygon,
                speedUnit = speedUnit,
                mapView = mapView,
                latLon = latLon,
            )
            // The redraw takes at least 200 ms plus 5 ms per node. For example, 12 circle vertices
            // take at least 260 ms.
            delay(5)
        }
    }
}
