/*
 * Registers cleanup that runs when this composable leaves composition. It unsets the map click
 * listener, removes waypoint markers, polygon and polyline, and clears the selected marker in the
 * view model.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import mapcore.MapController
import java.util.LinkedList

@Composable
fun SurveyRouteEditDisposable(
    mapView: MapController,
    viewModel: SurveyViewModel,
    wayPointNodeLinkedList: LinkedList<WayPointNode>,
    polygonState: MutableState<*>,
    polylineState: MutableState<*>
) {
    // A Unit key means the effect is never restarted on recomposition, so disposal happens only on
    // exit.
    DisposableEffect(Unit) {
        onDispose {
            // 组件销毁时的清理操作
            mapView.setMapClickListener(null)

            // 清理所有航点标记、航点连线、多边形（航线）
            clearWaypointNodes(wayPointNodeLinkedList)

            clearPolygon(polygonState)

            clearPolyline(polylineState)

            // 清理全局状态, 非Compose状态
            viewModel.updateSelectedMarkerIndex(null)
        }
    }
}
