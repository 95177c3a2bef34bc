/*
 * Keeps the fence polygon in step while a vertex marker is dragged on the map. The node list
 * interleaves vertex markers with edge markers placed between vertices that show each segment's
 * length. Drag start finds the dragged node and saves its stored vertex plus both neighbouring
 * edge positions; each drag step moves and relabels the two adjacent edge markers and redraws the
 * polygon; drag end either commits the new vertex to the view model or restores the saved
 * positions. Calls must come in start, drag, end order, because drag and end return early until
 * start has set the node.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.app.viewmodels.offsetAndScaleLongitude
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.map.createMarkerBitmap
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FencePolygonViewModel
import java.util.LinkedList
import maps.GeoUtils
import maps.Marker2
import maps.MarkerDragListener
import units.formatDistance
import v0.b_2

internal class FenceMarkerDragListener(
    private val density: b_2,
    private val speedUnit: v4_2<Int>,
    private val wayPointNodeLinkedList: LinkedList<WayPointNode?>,
    private val polygon: x1<*>,
    private val viewModel: FencePolygonViewModel
) : MarkerDragListener {

    /**
     * Node found at drag start; null means the marker was not in the list, and the other callbacks
     * then return early.
     */
    private var dragNode: WayPointNode? = null
    /**
     * Saved at drag start: slot 0 is the vertex as stored in the view model, slot 1 the previous
     * edge marker, slot 2 the next edge marker.
     */
    private val originalDragNodeLatLng: MutableList<LatLng?> = MutableList(3) { null }

    override fun onMarkerDrag(marker: Marker2) {
        if (this.dragNode == null) {
            return
        }
        // prevNode and nextNode are the edge markers on either side, and their own prev/next nodes
        // are the neighbouring vertices that bound each edge.
        val prevNode: WayPointNode? = dragNode!!.prevNode
        var node2: WayPointNode? = null
        val node1 = prevNode?.prevNode
        val nextNode = dragNode!!.nextNode
        if (nextNode != null) {
            node2 = nextNode.nextNode
        }
        if (node1 != null) {
            val latLngs =
                ArrayList<LatLng?>(listOf<LatLng?>(node1.marker.position, marker.position))
            val distance = GeoUtils.distance(latLngs.first(), latLngs.last())
            // Truncates to one decimal rather than rounding: 123.48 becomes 1234.8, then 1234,
            // then 123.4.
            val distance1 = (distance * 10).toInt() / 10f
            // Latitude is the plain average of the two ends; longitude comes from
            // offsetAndScaleLongitude with factor 2.0.
            val lat1 =
                (latLngs.first()!!.latitude + latLngs.last()!!.latitude) / 2
            val lon = offsetAndScaleLongitude(
                latLngs.last(),
                latLngs.first()!!.longitude,
                2.0
            )
            val latLng = LatLng(lat1, lon)
            // An edge marker still showing a plus keeps it, with the distance below; any other
            // edge marker shows the distance as its main text.
            if (isAddMarker(prevNode!!.marker)) {
                val bitmap = createMarkerBitmap(
                    "+",
                    density.e0(20f).toInt(),
                    bottomText = formatDistance(distance1, speedUnit.value)
                )
                prevNode.marker!!.setIcon(bitmap)
            } else {
                val bitmap = createMarkerBitmap(
                    formatDistance(distance1, speedUnit.value),
                    density.e0(20f).toInt()
                )
                prevNode.marker!!.setIcon(bitmap)
            }
            prevNode.marker!!.setPosition(latLng)
        }
        if (node2 != null) {
            val latLngs =
                ArrayList<LatLng?>(listOf<LatLng?>(node2.marker.position, marker.position))
            val distance = GeoUtils.distance(latLngs.first(), latLngs.last())
            val distance2 = (distance * 10).toInt() / 10f
            val lat2 =
                (latLngs.first()!!.latitude + latLngs.last()!!.latitude) / 2
            val lon = offsetAndScaleLongitude(
                latLngs.last(),
                latLngs.first()!!.longitude,
                2.0
            )
            val latLng = LatLng(lat2, lon)
            if (isAddMarker(nextNode!!.marker)) {
                val bitmap = createMarkerBitmap(
                    "+",
                    density.e0(20f).toInt(),
                    bottomText = formatDistance(distance2, speedUnit.value)
                )
                nextNode.marker!!.setIcon(bitmap)
            } else {
                // Unlike the previous edge, a non-plus edge here gets no main text and shows the
                // distance only as bottom text.
                val bitmap = createMarkerBitmap(
                    null,
                    density.e0(20f).toInt(),
                    bottomText = formatDistance(distance2, speedUnit.value)
                )
                nextNode.marker!!.setIcon(bitmap)
            }
            nextNode.marker!!.setPosition(latLng)
        }
        // Rebuilds the polygon from the node list on every drag step, after the edge markers have
        // moved.
        updatePolygon(wayPointNodeLinkedList, polygon)
    }

    override fun onMarkerDragEnd(marker: Marker2) {
        if (this.dragNode == null) {
            return
        }
        // 判断当前拖动点后，轨迹点是否与其他线段相交
        val isIntersect1 = viewModel.checkFenceVertexIntersect(marker.position, dragNode!!.index / 2)
        if(isIntersect1){
            viewModel.updateFenceVertex(marker.position, dragNode!!.index / 2)
        }else{
            val nodePrev1 = originalDragNodeLatLng[0]
            //校验未通过，恢复相应的位置，点和距离回复到原来的样子。
            val node = dragNode?.prevNode
            val node1 = node?.prevNode
            val node4 = dragNode?.nextNode
            val nextNode1 = node4?.nextNode

            // Without a saved start position, nothing is restored.
            if (nodePrev1 == null) {
                dragNode = null
                return
            }
            // A missing neighbouring vertex means that side has no edge marker, so its label is
            // computed but never set.
            // Distances are recomputed from the original vertex position, truncated to one decimal
            // as during the drag.
            val distance1 =  GeoUtils.distance(node1?.marker?.position ?: nodePrev1, nodePrev1)
            // Both restored labels use the plus form, whatever each edge showed before the drag.
            val bitmap =  createMarkerBitmap(
                        "+",
                        density.e0(20f).toInt(),
                        bottomText = formatDistance((10 * distance1).toInt() / 10f, speedUnit.value)
                    )

            val distance2 =  GeoUtils.distance(nextNode1?.marker?.position ?: nodePrev1, nodePrev1)
            val bitmap2 =  createMarkerBitmap(
                "+",
                density.e0(20f).toInt(),
                bottomText = formatDistance((10 * distance2).toInt() / 10f, speedUnit.value)
            )
            // Markers go back only for slots that drag start filled; the polygon is then rebuilt
            // from the restored positions.
            val node2 = originalDragNodeLatLng[0]
            if (node2 != null) {
                dragNode?.marker?.setPosition(node2)
            }
            val node3 = originalDragNodeLatLng[1]
            if (node3 != null) {
                dragNode?.prevNode?.marker?.setPosition(node3)
                dragNode?.prevNode?.marker?.setIcon(bitmap)
            }
            val node5 = originalDragNodeLatLng[2]
            if (node5 != null) {
                dragNode?.nextNode?.marker?.setPosition(node5)
                dragNode?.nextNode?.marker?.setIcon(bitmap2)
            }
            updatePolygon(wayPointNodeLinkedList, polygon)
        }
        // Cleared on both paths so a later drag callback without a new start does nothing.
        dragNode = null
    }

    override fun onMarkerDragStart(marker: Marker2) {
        // Same id search as on click; every node and its marker must be non-null.
        var wayPointNode: WayPointNode? = null
        for (node in wayPointNodeLinkedList) {
            if (node!!.marker!!.id == marker.id) {
                wayPointNode = node
                break
            }
        }
        this.dragNode = wayPointNode
        if (dragNode != null) {
            // Slot 0 holds the view model's stored vertex, not the marker's current position, and
            // onMarkerDragEnd restores the vertex marker to it.
            originalDragNodeLatLng.set(0, viewModel.getFenceVertex(dragNode!!.index / 2))
        }
        if (dragNode != null && dragNode!!.prevNode != null) {
            originalDragNodeLatLng.set(1, dragNode!!.prevNode!!.marker!!.position)
        }
        if (dragNode != null && dragNode!!.nextNode != null) {
            originalDragNodeLatLng.set(2, dragNode!!.nextNode!!.marker!!.position)
        }
    }
}
