/*
 * Resumes a mission at a chosen point: invoking it closes the continue dialog at once, then runs
 * the view model calls in a coroutine on the given scope.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContinueFlySeqAction(private val showContinueFlySeqDialog: MutableState<Boolean>, private val coroutineScope: CoroutineScope, private val airRouteViewModel: AirRouteViewModel, private val continueFlySeq: State<Int>) : () -> Unit {
    override fun invoke() {
        showContinueFlySeqDialog.value = false
        coroutineScope.launch {
            // The dialog's selected value is read when the coroutine runs, mapped through
            // getMissionSeq, and set current before the combined set-current-and-action call.
            val currentSeq = airRouteViewModel.getMissionSeq(continueFlySeq.value)
            airRouteViewModel.setMissionCurrent(currentSeq, true)
            airRouteViewModel.setMissionCurrentAndAction()
        }
    }
}
