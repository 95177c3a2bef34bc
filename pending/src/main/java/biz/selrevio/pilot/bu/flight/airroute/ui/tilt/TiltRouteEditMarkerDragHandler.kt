/*
 * Keeps a waypoint and its neighbours in step while its marker is dragged. onMarkerDragStart finds
 * the node and records its survey point and its neighbours' positions. onMarkerDrag updates the
 * neighbours on each side and the polygon as the marker moves. onMarkerDragEnd hands the final
 * position and those recorded positions to the view model, then clears the node. The calls must
 * come in that order, since drag and drag-end do nothing unless a start found a node.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

import java.util.LinkedList

import o4.Marker2
import o4.MarkerDragListener

import v0.Density

class TiltRouteEditMarkerDragHandler(private val density: Density,
                                     private val speedUnitDelegate: v4_2<*>,
                                     private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
                                     private val polygonDelegate: x1<*>,
                                     private val viewModel: TiltViewModel
):MarkerDragListener{
    private var dragNode: WayPointNode ?= null
    /**
     * Slot 0 holds the survey point, slot 1 the previous node's marker position and slot 2 the
     * next node's. A slot is only written when that node exists.
     */
    private val originalDragNodeLatLng = MutableList<LatLng?>(3) {null}
    override fun onMarkerDrag(marker: Marker2) {
        dragNode?.also{ node ->
            node.marker.f(marker.position)

            // 更新前一个航点
            val prevNode = node.prevNode
            // This is null when the node has fewer than two predecessors; the update is called
            // either way.
            val prevPrevNode = node.prevNode?.prevNode
            tiltRouteEditUpdateNeighborNode(density,
                                        speedUnitDelegate,
                                        node,
                                        prevNode,
                                        prevPrevNode)

            // 更新后一个航点
            val nextNode = node.nextNode
            val nextNextNode = node.nextNode?.nextNode
            tiltRouteEditUpdateNeighborNode(density,
                                        speedUnitDelegate,
                                        node,
                                        nextNode,
                                        nextNextNode)
            // 更新多边形
            tiltRouteEditUpdatePolygon(wayPointNodeLinkedList, polygonDelegate)
        }
    }

    override fun onMarkerDragEnd(marker: Marker2) {
        dragNode?.also { node ->
            tiltRouteEditUpdateSurveyNodePosition(
                viewModel,
                density,
                speedUnitDelegate,
                wayPointNodeLinkedList,
                polygonDelegate,
                node,
                marker.position,
                true,
                true,
                originalDragNodeLatLng
            )

            // Cleared so that drag events do nothing until the next drag start finds a node.
            dragNode = null
        }
    }

    override fun onMarkerDragStart(marker: Marker2) {
        dragNode = wayPointNodeLinkedList.firstOrNull { it.marker.b() == marker.b() }

        dragNode?.also { node ->
            originalDragNodeLatLng[0] = viewModel.getSurveyPoint(node.index / 2)
        }

        dragNode?.also { node->
            node.prevNode?.also {
                originalDragNodeLatLng[1] = it.marker.position
            }
        }

        dragNode?.also { node->
            node.nextNode?.also {
                originalDragNodeLatLng[2] = it.marker.position
            }
        }
    }
}
