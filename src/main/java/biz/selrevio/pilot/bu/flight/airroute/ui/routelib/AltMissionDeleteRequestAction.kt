/*
 * Marks one mission as pending deletion by writing it into a shared mutable state; nothing is
 * removed here.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

internal class AltMissionDeleteRequestAction(
    private val mission: Mission2,
    private val missionToBeDeleteState: MutableState<Mission2?>,
) : () -> Unit {
    override fun invoke() {
        missionToBeDeleteState.value = mission
    }
}
