/*
 * Builds a flow collector that redraws the corridor outline polyline while the CORRIDOR tab is
 * selected. polylineShapeState holds the single current outline. Each emission removes that
 * outline, builds one polyline from the shape's line points, stores it back in the state, and then
 * calls hideOrShowCorridorShapeView with true.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.map.utils.CorridorShapeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorSettingType
import java.util.LinkedList
import kotlinx.coroutines.flow.FlowCollector
import mapapi.MapController
import mapapi.Polyline2

@Suppress("FunctionName")
fun ShapeEmitter(
    mapView: MapController,
    selectedTabTypeState: State<CorridorSettingType>,
    polylineShapeState: MutableState<Polyline2?>,
    centerPointNodeList: LinkedList<WayPointNode>,
) = FlowCollector<CorridorShapeData?> { corridorShape ->
    val selectedTabType by selectedTabTypeState
    // Delegated to the MutableState, so assignments below also update the state the caller and
    // MapDisposable see.
    var polylineShape by polylineShapeState
    if (selectedTabType == CorridorSettingType.CORRIDOR) {
        // The old outline is removed even when the new data is null, so a null emission leaves no
        // outline drawn.
        polylineShape?.remove()
        polylineShape = null
        corridorShape?.let {
            val polyShapeOptions = createExpansionPolylineOptions()
            corridorShape.lines.forEach {
                polyShapeOptions.addPoint(it)
            }
            // addPolyline may return null, in which case the state stays null.
            polylineShape = mapView.addPolyline(polyShapeOptions)
            hideOrShowCorridorShapeView(centerPointNodeList, polylineShapeState, true)
        }
    }
}
