/*
 * Error callback that ignores the integer code and only clears the pending-delete mission state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

internal class DeleteRouteErrorCallback(
    private val missionToBeDelete: MutableState<Mission2?>
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        missionToBeDelete.value = null
    }
}
