/*
 * Keeps the route drawing in step while a waypoint marker is dragged. onMarkerDragStart finds the
 * node by marker id, notes whether it had loiter graphics, reports the start and hides those
 * graphics. onMarkerDrag then reshapes the polylines on both sides and moves their midpoint
 * markers. onMarkerDragEnd reports the result and redraws the loiter circle at the final spot. The
 * callbacks share dragNode and hadLoiterCircleBeforeDrag, so they rely on start coming before drag
 * and end.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import app.log.Log2

import biz.selrevio.map.manufacturer.amap.PolylineBridge
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.map.createMarkerBitmap
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.WayPointViewModel

import flightsetting.ui.ComposeTextUtils

import java.util.LinkedList

import mapapi.GeoUtils
import mapapi.MapController
import mapapi.Marker2
import mapapi.MarkerDragListener

class WaypointRouteEditMarkerDragListener(
    private val density: Density,
    private val speedUnitDelegate: State<String>,
    private val wayPointViewModel: WayPointViewModel,
    private val showLoiterCircle: Boolean,
    private val loiterRadius: Float?,
    private val mapView: MapController,
    private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
) : MarkerDragListener {
    /**
     * Set only when onMarkerDragStart finds the marker in the list, and cleared in
     * onMarkerDragEnd; while it is null, onMarkerDrag and onMarkerDragEnd do nothing.
     */
    private var dragNode: WayPointNode? = null

    /** 拖拽开始时是否有盘旋图形（圆+箭头）*/
    private var hadLoiterCircleBeforeDrag: Boolean = false

    override fun onMarkerDrag(marker: Marker2) {
        val selectedNode = dragNode ?: return
        val prevNode = selectedNode.prevNode
        val prevPolyline = selectedNode.prevPolyline
        val nextNode = selectedNode.nextNode
        val nextPolyline = selectedNode.nextPolyline

        if (prevPolyline != null) {

            // The polyline must be a PolylineBridge; any other type throws ClassCastException
            // here.
            val prevGradientLine = prevPolyline as PolylineBridge
            val newPrevPolyline = prevGradientLine.getPoints2().toMutableList()
            // The segment ends at the dragged marker and, when prevNode.prevNode exists, starts at
            // that node's marker, two steps back in the chain.
            newPrevPolyline.last().latitude = marker.position.latitude
            newPrevPolyline.last().longitude = marker.position.longitude
            if (prevNode != null && prevNode.prevNode != null) {
                newPrevPolyline.first().latitude = prevNode.prevNode!!.marker.position.latitude
                newPrevPolyline.first().longitude = prevNode.prevNode!!.marker.position.longitude
            }
            prevGradientLine.setPoints(newPrevPolyline)
            val distance =
                GeoUtils.distance(newPrevPolyline.first(), newPrevPolyline.last())
            // The distance is cut, not rounded, to one decimal: 123.47 becomes 1234, then 123.4,
            // before it is formatted in the current speed unit.
            val formatDistance = ComposeTextUtils.formatDistance(
                (distance * 10).toInt() / 10f,
                speedUnitDelegate.value
            )
            // The plain average of the end coordinates, e.g. latitudes 30.0 and 30.2 give 30.1;
            // this is not a geodesic midpoint.
            val latLng = LatLng(
                (newPrevPolyline.first().latitude + newPrevPolyline.last().latitude) / 2,
                (newPrevPolyline.first().longitude + newPrevPolyline.last().longitude) / 2
            )
            // A plus marker keeps its "+" icon with the distance as label; any other marker shows
            // the distance as its icon text.
            if (prevNode != null && prevNode.marker != null && isAddMarker(prevNode.marker)) {
                val drawableMarker = createMarkerBitmap(
                    "+", with(density) { 20.dp.toPx() }.toInt(), label = formatDistance
                )
                prevNode.marker.setIcon(drawableMarker)
            } else {
                val drawableMarker = createMarkerBitmap(formatDistance, with(density) { 20.dp.toPx() }.toInt())
                prevNode?.marker?.setIcon(drawableMarker)
            }
            prevNode?.marker?.setPosition(latLng)
        }
        if (nextPolyline != null) {

            val nextGradientLine = nextPolyline as PolylineBridge
            val newNextPolyline = nextGradientLine.getPoints2().toMutableList()
            // Mirror of the previous side: the segment starts at the dragged marker and ends at
            // nextNode.nextNode's marker when there is one.
            newNextPolyline.first().latitude = marker.position.latitude
            newNextPolyline.first().longitude = marker.position.longitude
            if (nextNode != null && nextNode.nextNode != null) {
                newNextPolyline.last().latitude = nextNode.nextNode!!.marker.position.latitude
                newNextPolyline.last().longitude = nextNode.nextNode!!.marker.position.longitude
            }
            nextGradientLine.setPoints(newNextPolyline)
            val distance =
                GeoUtils.distance(newNextPolyline.first(), newNextPolyline.last())
            val formatDistance = ComposeTextUtils.formatDistance(
                (distance * 10).toInt() / 10f,
                speedUnitDelegate.value
            )
            val latLng = LatLng(
                (newNextPolyline.first().latitude + newNextPolyline.last().latitude) / 2,
                (newNextPolyline.first().longitude + newNextPolyline.last().longitude) / 2
            )
            if (nextNode != null && nextNode.marker != null && isAddMarker(nextNode.marker)) {
                val drawableMarker = createMarkerBitmap(
                    "+", with(density) { 20.dp.toPx() }.toInt(), label = formatDistance
                )
                nextNode.marker.setIcon(drawableMarker)
            } else {
                val nextMarker = createMarkerBitmap(
                    null, with(density) { 20.dp.toPx() }.toInt(), label = formatDistance
                )
                nextNode?.marker?.setIcon(nextMarker)
            }
            nextNode?.marker?.setPosition(latLng)
        }
    }

    override fun onMarkerDragEnd(marker: Marker2) {

        val selectedNode = dragNode ?: return
        // Integer division: node index 4 reports 2 and index 5 also reports 2, passed to the view
        // model as a UShort.
        wayPointViewModel.onMarkerDragEnd(marker, (selectedNode.index / 2).toUShort())

        // Redrawn only if the node had loiter graphics when the drag started and showLoiterCircle
        // allows them; the old circle and arrows are removed first, and then a new set is built at
        // the marker's final position.
        if (hadLoiterCircleBeforeDrag && showLoiterCircle) {
            val radius = getLoiterRadiusForNode(wayPointViewModel, loiterRadius, selectedNode)

            selectedNode.loiterCircle?.remove2()
            selectedNode.loiterArrows.forEach { it?.remove4() }

            val circleArrowResult = createLoiterCircleWithArrows(
                showLoiterCircle, mapView, marker.position, radius
            )
            // On a null result, the node keeps its earlier circle and arrow references, and only
            // an error is logged.
            if (circleArrowResult != null) {
                val (newCircle, newArrows) = circleArrowResult
                selectedNode.loiterCircle = newCircle
                selectedNode.loiterArrows = newArrows
                Log2.debug(
                    msg = "DragEnd: Recreated loiter circle (r=${radius}m, ${newArrows.size} arrows) for marker ${marker.id}",
                    from = "WaypointRoute"
                )
            } else {
                Log2.error(
                    msg = "DragEnd: Failed to recreate loiter circle for marker ${marker.id}",
                    from = "WaypointRoute"
                )
            }
        }

        // Resetting the shared state means a later drag of a marker not found in the list does
        // nothing.
        dragNode = null
        hadLoiterCircleBeforeDrag = false
    }

    override fun onMarkerDragStart(marker: Marker2) {
        val selectedNode = wayPointNodeLinkedList.find { it.marker.id == marker.id }
        if (selectedNode == null) {
            return
        }

        // 先检查再移除
        hadLoiterCircleBeforeDrag = selectedNode.hasLoiterGraphics()
        wayPointViewModel.onMarkerDragStart(marker, (selectedNode.index / 2).toUShort())
        dragNode = selectedNode

        // The loiter graphics stay hidden for the whole drag; only onMarkerDragEnd draws them
        // again.
        hideLoiterGraphics(selectedNode)
    }

}
