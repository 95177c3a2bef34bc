/*
 * Tracks one marker drag from start to end. Start finds the node by marker id and records original
 * positions. Each drag step moves the node's marker, reshapes both neighboring segments and
 * redraws the polygon. End commits the position through updateSurveyNodePosition with bounds and
 * anti-crossing checks enabled, passing the recorded originals. The three callbacks share dragNode
 * and originalDragNodeLatLng, so a drag that starts on a marker outside the list is ignored until
 * the next start.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import app.log.Log2
import mapcore.Marker2
import mapcore.MarkerDragListener
import java.util.LinkedList

class SurveyMarkerDragListener(
    private val density: Density,
    private val speedUnitState: State<*>,
    private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
    private val polygonState: MutableState<*>,
    private val viewModel: SurveyViewModel
) : MarkerDragListener {
    /**
     * Set only in onMarkerDragStart; it stays null for markers without a node.
     */
    private var dragNode: WayPointNode? = null

    // 拖动前的原始位置, 0是当前航点的位置; 1是上一个节点的位置; 2是下一个节点的位置
    private val originalDragNodeLatLng =
        MutableList<LatLng?>(3) { null }

    override fun onMarkerDrag(marker: Marker2) {
        // Skips drag steps when no node was matched at drag start.
        dragNode ?: return
        Log2.debug("onMarkerDrag: marker info: ${marker.position}", "SurveyRouteEdit")
        dragNode?.let { dragNode ->
            dragNode.marker.position = marker.position
            // 弧形更新
            updateNeighborNode(
                density,
                speedUnitState,
                dragNode,
                dragNode.prevNode,
                dragNode.prevNode?.prevNode
            )
            // The same update runs mirrored for the following side: the moved node, its next node
            // and the one after.
            updateNeighborNode(
                density,
                speedUnitState,
                dragNode,
                dragNode.nextNode,
                dragNode.nextNode?.nextNode
            )
            // 更新多边形
            updatePolygon(wayPointNodeLinkedList, polygonState)
        }
    }

    override fun onMarkerDragEnd(marker: Marker2) {
        Log2.debug("onMarkerDragEnd: marker info: ${marker.position}", "SurveyRouteEdit")
        dragNode?.let {
            // The recorded originals are handed over alongside the new position.
            updateSurveyNodePosition(
                viewModel,
                density,
                speedUnitState,
                wayPointNodeLinkedList,
                polygonState,
                it,
                marker.position,
                isBounds = true,
                antiCrossEnabled = true,
                originalDragNodeLatLng
            )
            // 重置需要
            dragNode = null
        }
    }

    override fun onMarkerDragStart(marker: Marker2) {
        Log2.debug("onMarkerDragStart: marker info: ${marker.position}", "SurveyRouteEdit")
        dragNode = wayPointNodeLinkedList.find {
            it.marker.id == marker.id
        }
        // 记录拖动前的位置
        dragNode?.let {
            // Slot 0 takes the view model's stored survey point for this node, not the marker
            // position.
            originalDragNodeLatLng[0] = viewModel.getSurveyPoint(it.index / 2)
        }
        dragNode?.prevNode?.let {
            // Slots 1 and 2 are written only when that neighbor exists.
            originalDragNodeLatLng[1] = it.marker.position
        }
        dragNode?.nextNode?.let {
            originalDragNodeLatLng[2] = it.marker.position
        }
    }
}
