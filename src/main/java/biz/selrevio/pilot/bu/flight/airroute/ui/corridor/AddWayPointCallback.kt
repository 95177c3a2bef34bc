/*
 * Stores the index and position as a new OperateWayPoint in the shared state, so each call
 * replaces the previous request.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.OperateWayPoint

internal class AddWayPointCallback(
    private val operateWayPointDelegate: MutableState<in OperateWayPoint>
) : (Int, LatLng) -> Unit {
    override fun invoke(p1: Int, p2: LatLng) {
        operateWayPointDelegate.value = OperateWayPoint(p1, p2)
    }
}
