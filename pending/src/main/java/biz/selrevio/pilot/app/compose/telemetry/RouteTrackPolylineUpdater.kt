/*
 * Mirrors the track list onto a single polyline held in droneRouteLineTrackPolyline. The first
 * non-empty track creates the polyline and later non-empty tracks replace its points. An empty
 * track clears and removes it and resets the state to null, so the next points build a fresh one.
 */
package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.runtime.MutableState
import biz.selrevio.map.manufacturer.amap.PolylineBridge
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.ui.MapOverlay
import maps.MapController
import maps.Polyline2
import options.JointType
import options.PolylineOptions2

suspend fun RouteTrackPolylineUpdater(
    droneRouteLineTrack: List<LatLng>,
    mapView: MapController,
    droneRouteLineTrackPolyline: MutableState<Polyline2?>
) {
    if (droneRouteLineTrack.isNotEmpty()) {
        val polyline2 = droneRouteLineTrackPolyline.value
        if (polyline2 == null) {
            droneRouteLineTrackPolyline.value =
                mapView.addPolyline(
                    PolylineOptions2().apply {
                        this.color = MapOverlay.COLOR_ROUTE_TRACK_POLYLINE
                        this.setJointType(JointType.ROUND)
                        this.width = 8.0f
                        this.zIndex = 10f
                        // toList copies the track at creation, while later updates pass the
                        // caller's list straight to setPoints.
                        this.points = droneRouteLineTrack.toList()
                    }
                )
        } else {
            (polyline2 as PolylineBridge).setPoints(droneRouteLineTrack)
        }
    } else {
        droneRouteLineTrackPolyline.value?.let {
            (it as PolylineBridge).setPoints(emptyList())
            it.remove()
        }
        droneRouteLineTrackPolyline.value = null
    }
}
