/*
 * Switches the route screen into fence editing when called as a plain no-argument callback. It
 * does this by writing to Compose state holders that the caller shares.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import map.Polyline2
import shape.Polygon

internal class FenceMenuAction(
    private val selectedFence: MutableState<WorkFlightItem?>,
    private val airRouteType: MutableState<AirRouteMenuType>,
    private val displayMenu: MutableState<Boolean>,
    private val isInEditMode: MutableState<Boolean>,
    private val fencePolygon: MutableState<Polygon?>,
    private val fenceLine: MutableState<Polyline2?>,
) : () -> Unit {
    override fun invoke() {
        airRouteType.value = AirRouteMenuType.FENCE
        selectedFence.value = null
        displayMenu.value = false
        isInEditMode.value = true
        // Take the previous fence outline off the map before editing a new one
        fencePolygon.value?.remove()
        // Each shape is nulled after removal, so a second call skips it through the safe calls.
        fencePolygon.value = null
        fenceLine.value?.remove()
        fenceLine.value = null
    }
}
