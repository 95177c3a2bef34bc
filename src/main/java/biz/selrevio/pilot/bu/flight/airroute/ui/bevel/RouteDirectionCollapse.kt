/*
 * Closes the route-direction dropdown by setting its shared expanded state to false when invoked.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.runtime.MutableState

internal class RouteDirectionCollapse(
    private val routeDirectionExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        routeDirectionExpanded.value = false
    }
}
