/*
 * Flips mapFollowDrone. When following goes from off to on and dronePosition holds a value, the
 * camera first jumps to that position. Turning following off, or having no position, leaves the
 * camera where it is.
 */
package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.runtime.MutableState
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.DroneGlobalPosition
import maps.MapController

class FollowDroneToggleAction(
    private val mapView: MapController,
    private val mapFollowDrone: MutableState<Boolean>,
    private val dronePosition: MutableState<DroneGlobalPosition?>
) : () -> Unit {
    override fun invoke() {
        if (!mapFollowDrone.value && dronePosition.value != null) {
            mapView.moveCamera(
                LatLng(
                    dronePosition.value!!.lat,
                    dronePosition.value!!.lng
                )
            )
        }
        mapFollowDrone.value = mapFollowDrone.value.not()
    }
}
