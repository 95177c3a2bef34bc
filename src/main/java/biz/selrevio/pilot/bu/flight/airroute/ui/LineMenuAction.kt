/*
 * Menu callback for line routes. It sets the line menu type, hides the menu, clears the selected
 * mission and turns edit mode on.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

internal class LineMenuAction(
    private val airRouteType: MutableState<AirRouteMenuType>,
    private val displayMenu: MutableState<Boolean>,
    private val selectedMission: MutableState<WorkFlightItem?>,
    private val isInEditMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        airRouteType.value = AirRouteMenuType.LINE
        displayMenu.value = false
        // After this reset, editing does not start from a previously selected mission.
        selectedMission.value = null
        isInEditMode.value = true
    }
}
