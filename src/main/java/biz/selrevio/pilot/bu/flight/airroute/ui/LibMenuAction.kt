/*
 * Menu callback that switches the route screen to the library view. It also hides the menu and
 * sets edit mode to false.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

internal class LibMenuAction(
    private val airRouteType: MutableState<AirRouteMenuType>,
    private val displayMenu: MutableState<Boolean>,
    private val isInEditMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        airRouteType.value = AirRouteMenuType.LIB
        displayMenu.value = false
        isInEditMode.value = false
    }
}
