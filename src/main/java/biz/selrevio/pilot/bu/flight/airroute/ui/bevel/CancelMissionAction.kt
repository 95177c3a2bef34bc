/*
 * Each invocation launches viewModel.cancelMission in the given coroutine scope, so the call
 * itself returns at once instead of waiting for the cancellation.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CancelMissionAction(
    private val scope: CoroutineScope,
    private val viewModel: BevelRouteViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.cancelMission()
        }
    }
}
