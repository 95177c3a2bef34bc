/*
 * Drops a camera-icon marker on the map at the drone's current position whenever a collected
 * status update reports state 1. Each added marker is appended to a shared snapshot list, so
 * anything observing that list sees it. Updates that arrive before any position is known are
 * ignored.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import mapapi.MapController
import mapapi.Marker2
import biz.selrevio.map.model.LatLng
import mapoverlay.MarkerOptions2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.DroneGlobalPosition
import status.StatusUpdate
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.FlowCollector

internal class CameraMarkerFlowCollector(
    private val droneGlobalPosition: State<DroneGlobalPosition?>,
    private val mapView: MapController,
    private val cameraImageCapturedMarkerList: SnapshotStateList<Marker2>,
) : FlowCollector<StatusUpdate> {
    override suspend fun emit(value: StatusUpdate) {
        // The position is read from the State at each access, so it is checked for null here
        // before the !! reads below.
        if (value.state.value == 1u && droneGlobalPosition.value != null) {
            val marker2 = mapView.addMarker(MarkerOptions2().apply {
                position = LatLng(
                    droneGlobalPosition.value!!.lat,
                    droneGlobalPosition.value!!.lng
                )
                icon = R.drawable.ic_camera_pos
                // Anchors of 0.5 centre the icon on the point rather than on its corner.
                anchorU = 0.5f
                anchorV = 0.5f
            })
            // addMarker may return null, and such markers are not recorded.
            if (marker2 != null) {
                cameraImageCapturedMarkerList.add(marker2)
            }
        }
    }
}
