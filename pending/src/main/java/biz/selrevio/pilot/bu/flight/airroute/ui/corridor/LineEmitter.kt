/*
 * Builds a flow collector that redraws the route lines and their numbered markers each time new
 * line data arrives, but only while the ROUTE tab is selected. Each emission first clears the
 * previous polylines and marker nodes with clearLineAll. It then adds an "S" marker at the first
 * point of the first line, one polyline per line, and numbered markers placed by the viewModel's
 * singleRoute flag. The caller owns polylineList and lineMarkNodeList and shares them across
 * emissions, so after each call they hold only the latest drawing.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.map.createMarkerBitmap
import biz.selrevio.pilot.bu.flight.airroute.map.utils.CorridorLineData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorSettingType
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel
import java.util.LinkedList
import kotlinx.coroutines.flow.FlowCollector
import mapapi.MapController
import mapapi.Polyline2
import v0.b_2

@Suppress("FunctionName")
fun LineEmitter(
    density: b_2,
    mapView: MapController,
    lineMarkNodeList: LinkedList<WayPointNode>,
    viewModel: CorridorViewModel,
    selectedTabTypeState: State<CorridorSettingType>,
    polylineList: MutableList<Polyline2>,
) = FlowCollector<CorridorLineData?> { lineList ->
    val selectedTabType by selectedTabTypeState

    // While another tab is selected the emission is dropped and whatever is already on the map
    // stays.
    if (selectedTabType == CorridorSettingType.ROUTE) {
        // Data whose lines are all empty counts as empty: lines [[], []] flattens to nothing and
        // takes the clear branch.
        if (lineList != null && lineList.lines.flatten().isNotEmpty()) {
            // Clearing before drawing keeps the map from stacking old and new lines on each
            // emission.
            clearLineAll(polylineList, lineMarkNodeList)
            val startPoint = lineList.lines.first().first()
            mapView.addMarker(
                createMarkerOptions(false).apply {
                    icon = createMarkerBitmap(
                        "S", density.e0(20f).toInt()
                    )
                    position = LatLng(
                        startPoint.latitude, startPoint.longitude
                    )
                })?.let {
                // addMarker can return null, so only markers that were really added are tracked
                // for later removal.
                lineMarkNodeList.add(WayPointNode(it, null, null, 0))
            }
            //绘制线条
            lineList.lines.forEach { points ->
                val rectOptions = createCorridorLineOptions()
                points.forEach { point ->
                    rectOptions.addPoint(point)
                }
                val rPolyline = mapView.addPolyline(rectOptions)
                if (rPolyline != null) {
                    polylineList.add(rPolyline)
                }
            }
            // Single-route numbering runs on across line boundaries: lines [[a, b], [c]] give
            // labels 1, 2, 3.
            if (viewModel.singleRoute.value) {
                lineList.lines.flatten().forEachIndexed { index, item ->
                    val centerMarker = mapView.addMarker(
                        createMarkerOptions(false).apply {
                            icon = createMarkerBitmap(
                                (index + 1).toString(), density.e0(20f).toInt()
                            )
                            position = LatLng(
                                item.latitude, item.longitude
                            )
                        })
                    if (centerMarker != null) {
                        lineMarkNodeList.add(WayPointNode(centerMarker, null, null, 0))
                    }
                }
            } else {
                // Otherwise markers are numbered by blockPositionList order, not by line points.
                lineList.blockPositionList.forEachIndexed { index, item ->
                    val marker = mapView.addMarker(
                        createMarkerOptions(false).apply {
                            icon = createMarkerBitmap(
                                (index + 1).toString(), density.e0(20f).toInt()
                            )
                            position = LatLng(
                                item.latitude, item.longitude
                            )
                        })

                    if (marker != null) {
                        lineMarkNodeList.add(WayPointNode(marker, null, null, 0))
                    }
                }
            }
        } else {
            // Null or empty data removes the previous drawing.
            clearLineAll(polylineList, lineMarkNodeList)
        }
    }
}
