/*
 * Menu action that starts a new corridor route. It picks the corridor type, closes the menu,
 * clears any selected mission and enters edit mode.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

internal class CorridorMenuAction(
    private val airRouteType: MutableState<AirRouteMenuType>,
    private val displayMenu: MutableState<Boolean>,
    private val selectedMission: MutableState<Mission2?>,
    private val isInEditMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        airRouteType.value = AirRouteMenuType.CORRIDOR
        displayMenu.value = false
        // Clearing the selection means editing begins with no existing mission.
        selectedMission.value = null
        isInEditMode.value = true
    }
}
