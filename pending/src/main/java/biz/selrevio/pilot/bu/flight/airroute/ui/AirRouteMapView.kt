/*
 * Keeps map overlays in step with the air route view model's flows and forwards mission pause and
 * resume requests to it. Each collector suspends for as long as its flow runs, so it has to be
 * launched in a coroutine that is cancelled when the map goes away. Downloaded missions are handed
 * to updateMissionItems together with the shared overlay state. The drone's flown track is drawn
 * into one polyline held in a MutableState, created once and then updated in place.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import biz.selrevio.map.manufacturer.amap.PolylineBridge
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import java.util.LinkedList
import app.log.Log2
import mapapi.MapController
import mapapi.Polyline

private suspend fun collectDownloadedMission(
    airRouteViewModel: AirRouteViewModel,
    currentIsInEdit: State<Boolean>,
    mapView: MapController,
    markerClickListener: MapController.OnMarkerClickListener,
    polygonNodeLinkedList: LinkedList<WayPointNode>,
    polylineList: List<Polyline>,
    polygon: MutableState<Polygon?>,
    convexHullBorder: MutableState<Polyline?>, // 凸包
    polyline: MutableState<Polyline?>,
    wayPointNodeLinkedList: LinkedList<WayPointNode>,
    context: Context,
    density: Density,
    speedUnit: State<AirspeedUnit?>,
    loiterRadius: State<Float?>,
) {
    // Null emissions are skipped, so the existing overlays stay as they are. The edit flag is read
    // again at each emission rather than once at start.
    airRouteViewModel.downloadedMission.collect { missionItemList ->
        if (missionItemList != null) {
            updateMissionItems(
                mapView,
                markerClickListener,
                polygonNodeLinkedList,
                polylineList,
                polygon,
                convexHullBorder,
                polyline,
                wayPointNodeLinkedList,
                context,
                density,
                speedUnit,
                airRouteViewModel,
                loiterRadius,
                missionItemList,
                currentIsInEdit.value
            )
        }
    }
}

private suspend fun collectDroneRouteLineTrack(
    airRouteViewModel: AirRouteViewModel,
    mapView: MapController,
    droneRouteLineTrackPolyline: MutableState<Polyline?>,
) {
    airRouteViewModel.droneRouteLineTrack.collect {
        Log2.debug("collect droneRouteLineTrack, size: ${it.size}", tag = "AirRouteMapView")
        if (it.isNotEmpty()) {
            // The first non-empty track creates the polyline, and later ones reuse it, so the map
            // holds a single track line.
            if (droneRouteLineTrackPolyline.value == null) {
                val polylineOptions =
                    createPolylineOptions(MapOverlay.COLOR_ROUTE_TRACK_POLYLINE, 8f)
                // This width replaces the 8f passed to createPolylineOptions, so the line is drawn
                // 10 wide.
                polylineOptions.width = 10f
                polylineOptions.points = it.toMutableList()
                droneRouteLineTrackPolyline.value = mapView.addPolyline(polylineOptions)
            } else {
                // Updating in place needs the concrete PolylineBridge, so a polyline of any other
                // type would throw here.
                droneRouteLineTrackPolyline.value?.let { polyline ->
                    (polyline as PolylineBridge).setPoints(it)
                }
            }
        } else {
            // An empty track is handed to clearRouteLineTrackPolyline instead of being drawn.
            clearRouteLineTrackPolyline(droneRouteLineTrackPolyline)
        }
    }
}

/**
 * These are thin suspend wrappers that let UI actions pause or resume the mission through the view
 * model.
 */
private suspend fun pauseMissionAction(airRouteViewModel: AirRouteViewModel) {
    airRouteViewModel.pauseMission()
}

private suspend fun resumeMissionAction(airRouteViewModel: AirRouteViewModel) {
    airRouteViewModel.resumeMission()
}
