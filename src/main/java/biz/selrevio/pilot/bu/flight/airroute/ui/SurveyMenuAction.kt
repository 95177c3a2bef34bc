/*
 * Menu callback for survey routes. It sets the survey menu type, hides the menu, clears the
 * selected mission and turns edit mode on.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

internal class SurveyMenuAction(
    private val airRouteType: MutableState<AirRouteMenuType>,
    private val displayMenu: MutableState<Boolean>,
    private val selectedMission: MutableState<WorkFlightItem?>,
    private val isInEditMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        airRouteType.value = AirRouteMenuType.SURVEY
        displayMenu.value = false
        // After this reset, editing does not start from a previously selected mission.
        selectedMission.value = null
        isInEditMode.value = true
    }
}
