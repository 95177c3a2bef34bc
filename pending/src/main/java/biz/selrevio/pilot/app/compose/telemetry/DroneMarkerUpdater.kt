/*
 * Keeps one map marker and the camera in step with droneGlobalPosition. A usable position creates
 * the marker once or else rotates and moves it. The camera then pans if following is on and
 * mapCameraMoving is false; otherwise the position is only recorded. Any other input removes the
 * marker. dronePosition is shared with FollowDroneToggleAction, which reads it when following is
 * switched on.
 */
package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.runtime.MutableState
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.DroneGlobalPosition
import com.reebot.unigcs.R
import maps.GeoUtils
import maps.MapController
import maps.Marker2
import options.MarkerOptions2

suspend fun DroneMarkerUpdater(
    droneGlobalPosition: DroneGlobalPosition?,
    droneMarker: MutableState<Marker2?>,
    mapView: MapController,
    mapCameraMoving: MutableState<Boolean>,
    mapFollowDrone: MutableState<Boolean>,
    dronePosition: MutableState<DroneGlobalPosition?>
) {
    val droneGlobalPositionValue: DroneGlobalPosition? = droneGlobalPosition

    if (droneGlobalPositionValue != null) {
        val dronePosition1 = droneGlobalPositionValue
        // A zero in either coordinate is handled like a null position, so lat 0.0 with lng 113.2
        // still removes the marker.
        if (dronePosition1.lat != 0.0 && dronePosition1.lng != 0.0) {
            val droneLatLng = LatLng(dronePosition1.lat, dronePosition1.lng)
            if (droneMarker.value == null) {
                droneMarker.value =
                    mapView.addMarker(
                        MarkerOptions2().apply {
                            this.position = droneLatLng
                            this.rotation = dronePosition1.headDegree
                            this.iconId = R.drawable.ic_map_fixed_wing
                            this.anchorX = 0.5f
                            this.anchorY = 0.5f
                            this.zIndex = 10f
                        }
                    )
            } else {
                droneMarker.value!!.apply {
                    this.setRotation(dronePosition1.headDegree)
                    this.setPosition(droneLatLng)
                }
            }
            if (!mapCameraMoving.value && mapFollowDrone.value) {
                if (dronePosition.value == null) {
                    mapView.moveCamera(droneLatLng)
                    dronePosition.value = dronePosition1
                    return
                }
                // Only follow once the drone has moved more than 3 units from the last followed position
                if (GeoUtils.distanceBetween(
                        LatLng(dronePosition1.lat, dronePosition1.lng),
                        LatLng(dronePosition.value!!.lat, dronePosition.value!!.lng)
                    ) > 3.0f
                ) {
                    mapView.moveCamera(droneLatLng)
                    dronePosition.value = dronePosition1
                }
                return
            }
            // When not following, or while the camera moves, every fix is recorded, so the next
            // follow compares against the latest one.
            dronePosition.value = dronePosition1
            return
        }
    }
    // dronePosition keeps its last value when the marker is removed.
    droneMarker.value?.remove()
    droneMarker.value = null
}
