/*
 * Cleans up when the effect leaves composition: it detaches the map tap listener, removes the
 * drawn shape and center point nodes through clearAll, then tells the viewModel the corridor
 * points are cleared.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel
import java.util.LinkedList
import mapapi.MapController
import mapapi.Polyline2

class MapDisposable(
    private val mapView: MapController,
    private val viewModel: CorridorViewModel,
    private val polylineShapeState: MutableState<Polyline2?>,
    private val centerPointNodeList: LinkedList<WayPointNode>,
) : DisposableEffectResult {
    override fun dispose() {
        // The listener is removed first so that no tap can add a point while the rest is torn
        // down.
        mapView.setMapClickListener(null)
        clearAll(polylineShapeState, viewModel, centerPointNodeList)
        viewModel.onCorridorPointCleared()
    }
}
