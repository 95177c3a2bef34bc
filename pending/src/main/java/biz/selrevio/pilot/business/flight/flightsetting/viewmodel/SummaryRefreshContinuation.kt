package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update
import messages.VehicleType

/** Refreshes the frame data and whether the summary is ready. */
class SummaryRefreshContinuation(private val model: FlightSummaryViewModel) {
  suspend operator fun invoke() {
    val frame = model.frameController?.loadFrameConfig()
    // A null config is published too, clearing any earlier frame data.
    model.frameDataFlow.update { frame }
    val ready =
        if (model.parameterController?.getVehicleType() == VehicleType.FixedWing) {
          model.fixedWingState.value != null
        } else {
          model.frameState.value?.frameClass?.hasDefined() == true
        }
    model.readyFlow.update { ready }
  }
}
