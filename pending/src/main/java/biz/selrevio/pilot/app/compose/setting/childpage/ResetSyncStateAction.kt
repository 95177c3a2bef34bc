/*
 * A function reference to resetSyncState whose invoke sets the view model's syncState to
 * FlightControlModel.IDLE itself, leaving every other ui-state field as it was.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.ObstacleAvoidanceViewModel
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlightControlModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ObstacleAvoidanceViewModel.resetSyncState
class ResetSyncStateAction(
    viewModel: Any?
) : FunctionReferenceImpl(
    0,
    viewModel,
    ObstacleAvoidanceViewModel::class.java,
    "resetSyncState",
    "resetSyncState()V",
    0
), Function0<Unit> {
    override fun invoke() {
        // The receiver must be an ObstacleAvoidanceViewModel; anything else makes this cast throw.
        val obj = (receiver as ObstacleAvoidanceViewModel).uiState
        do {
            val state = obj.value
        } while (!obj.compareAndSet(state, state.copy(syncState = FlightControlModel.IDLE)))
    }
}
