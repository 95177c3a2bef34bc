/*
 * Redraws the survey route on the map each time the flow emits. A non-null emission builds a new
 * polyline from the data's lines, removes the polyline held in polylineState and stores the new
 * one there. It also finds the waypoint nodes matching the data's start and end indices, and
 * relabels them "S" and "E" after resetting the pair kept in surveyLineEndPointState. A null
 * emission only removes the current polyline. The two states carry what was drawn last, so each
 * emission can undo the previous one.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.map.createMarkerBitmap
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyLineData
import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2
import mapcore.MapController
import mapcore.Polyline2
import java.util.LinkedList

/**
 * 处理航线并渲染的收集器
 */
internal class SurveyLinesCollector(
    private val mapView: MapController,
    private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
    private val density: Density,
    private val polylineState: MutableState<Polyline2?>,
    private val surveyLineEndPointState: MutableState<Pair<WayPointNode, WayPointNode>?>
) : FlowCollector<SurveyLineData?> {

    override suspend fun emit(surveyLineData: SurveyLineData?) {
        Log2.debug("surveyLines: $surveyLineData", "SurveyRouteEdit")
        if (surveyLineData != null) {
            // 创建和添加航线多段线
            val polyline = createPolylineOptions()
            surveyLineData.lines.forEach { line ->
                polyline.add(line)
            }

            // 移除之前的多段线
            polylineState.value?.remove()
            // 添加新的多段线
            polylineState.value = mapView.addPolyline(polyline)

            // Node indices are halved before comparing, so nodes 4 and 5 both match survey point
            // 2, and find returns whichever comes first in list order.
            val startWayPointNode = wayPointNodeLinkedList.find {
                it.index / 2 == surveyLineData.startIndex
            }
            val endWayPointNode = wayPointNodeLinkedList.find {
                it.index / 2 == surveyLineData.endIndex
            }
            // If either node is missing, the old labels and the stored pair stay unchanged.
            if (startWayPointNode != null && endWayPointNode != null) {
                // 先重置上一次的点
                surveyLineEndPointState.value?.let {
                    // A null label gives the plain waypoint icon, at the same 20 dp size as the
                    // labeled ones.
                    it.first.marker.iconBitmap = createMarkerBitmap(
                        null,
                        with(density) {
                            // 航点标记大小
                            20.dp.toPx()
                        }.toInt()
                    )

                    it.second.marker.iconBitmap = createMarkerBitmap(
                        null,
                        with(density) {
                            // 航点标记大小
                            20.dp.toPx()
                        }.toInt()
                    )
                }

                // Store the pair before relabeling so that the next emission knows which icons to
                // reset.
                surveyLineEndPointState.value = Pair(startWayPointNode, endWayPointNode)
                // 更新航点标记为起点和终点的标记
                startWayPointNode.marker.iconBitmap = createMarkerBitmap(
                    "S",
                    with(density) {
                        // 航点标记大小
                        20.dp.toPx()
                    }.toInt()
                )
                endWayPointNode.marker.iconBitmap = createMarkerBitmap(
                    "E",
                    with(density) {
                        // 航点标记大小
                        20.dp.toPx()
                    }.toInt()
                )
            }
        } else {
            // Nothing is drawn for null data, and the start/end labels are left as they are.
            polylineState.value?.remove()
        }
    }
}
