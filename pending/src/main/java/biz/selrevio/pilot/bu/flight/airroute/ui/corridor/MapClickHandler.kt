/*
 * Returns the map tap callback for corridor editing, which logs the tap and passes the tapped
 * coordinate, together with all the given state holders, to addMarkerNodeByMapClick.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorSettingType
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel
import app.log.Log2
import java.util.LinkedList
import mapapi.MapController
import v0.b_2

@Suppress("FunctionName")
fun MapClickHandler(
    mapView: MapController,
    centerPointNodeList: LinkedList<WayPointNode>,
    density: b_2,
    viewModel: CorridorViewModel,
    selectedTabTypeState: State<CorridorSettingType>,
    speedUnitState: State<Int>,
    showCanNotAddPointDialogState: MutableState<Boolean>
): (LatLng) -> Unit {
    return {
        Log2.debug("showAirRouteOperationState:", "CorridorRouteEdit")

        // The lambda keeps no state of its own, so the state objects are read when each tap
        // happens, not when the handler is built.
        addMarkerNodeByMapClick(
            centerPointNodeList,
            density,
            viewModel,
            selectedTabTypeState,
            speedUnitState,
            showCanNotAddPointDialogState,
            mapView,
            it
        )
    }
}
