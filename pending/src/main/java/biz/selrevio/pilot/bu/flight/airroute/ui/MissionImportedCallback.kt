/*
 * Success callback for a parsed waypoint file. It makes the mission the selected one, switches to
 * line editing and centres the camera on the first waypoint.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import mapapi.MapController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointRoute
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatOrLng

internal class MissionImportedCallback(
    private val mapView: MapController,
    private val selectedMission: MutableState<Mission2?>,
    private val airRouteType: MutableState<AirRouteMenuType>,
    private val isInEditMode: MutableState<Boolean>,
) : (Mission2) -> Unit {
    override fun invoke(mission: Mission2) {
        selectedMission.value = mission
        airRouteType.value = AirRouteMenuType.LINE
        isInEditMode.value = true
        // The cast throws ClassCastException if the mission's route is any other type.
        val route = mission.route as WayPointRoute
        val items = route.items
        // An empty waypoint list leaves the camera where it is, but the mission is still selected
        // and in edit mode.
        if (items.isNotEmpty()) {
            mapView.moveCamera(
                LatLng(
                    items.first().latitude.toMapLatOrLng(),
                    items.first().longitude.toMapLatOrLng()
                )
            )
        }
    }
}
