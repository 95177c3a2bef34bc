/*
 * Restarts the mission from the continue dialog: it hides that dialog right away, then calls the
 * view model's restartMission in a coroutine on the given scope.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RestartMissionAction(private val showContinueFlySeqDialog: MutableState<Boolean>, private val coroutineScope: CoroutineScope, private val airRouteViewModel: AirRouteViewModel) : () -> Unit {
    override fun invoke() {
        showContinueFlySeqDialog.value = false
        coroutineScope.launch {
            airRouteViewModel.restartMission()
        }
    }
}
