/*
 * Applies the coordinates read from a kml file according to the route type chosen for it. Point
 * routes become a waypoint mission named after the file. Survey and tilt routes only store the
 * polygon vertices for the editor. Each of these three branches switches the menu type, enters
 * edit mode and moves the camera to the first coordinate. Any other route type leaves all state
 * unchanged.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import mapapi.MapController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.map.utils.WayPointsKmlImportUtils
import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import app.log.Log2
import java.io.File

internal class KmlRouteLoadedCallback(
    private val routeType: RouteType,
    private val file: File,
    private val mapView: MapController,
    private val importLatLngList: MutableState<List<LatLng>>,
    private val selectedMission: MutableState<Mission2?>,
    private val airRouteType: MutableState<AirRouteMenuType>,
    private val isInEditMode: MutableState<Boolean>,
) : (List<LatLng>) -> Unit {
    override fun invoke(latLngList: List<LatLng>) {
        when (routeType) {
            RouteType.POINT -> {
                Log2.log("kml route: $latLngList", "WayPointsKmlImportUtils")
                // The mission takes the file name without its extension, so route.kml gives route.
                selectedMission.value =
                    WayPointsKmlImportUtils.getWayPointMissionByLatLngList(
                        file.nameWithoutExtension,
                        latLngList
                    )
                airRouteType.value = AirRouteMenuType.LINE
                isInEditMode.value = true
                // first() throws on an empty list, so every handled branch needs the parser to
                // deliver at least one coordinate.
                mapView.moveCamera(latLngList.first())
            }

            RouteType.SURVEY -> {
                Log2.log("kml polygon: $latLngList", "WayPointsKmlImportUtils")
                // Unlike the point branch, selectedMission is left as it was; only the raw
                // coordinate list is set.
                importLatLngList.value = latLngList
                airRouteType.value = AirRouteMenuType.SURVEY
                isInEditMode.value = true
                mapView.moveCamera(latLngList.first())
            }

            RouteType.TILT -> {
                Log2.log("kml polygon: $latLngList", "WayPointsKmlImportUtils")
                importLatLngList.value = latLngList
                airRouteType.value = AirRouteMenuType.TILT
                isInEditMode.value = true
                mapView.moveCamera(latLngList.first())
            }

            else -> {}
        }
    }
}
