/*
 * Reloads the frame configuration, decides from the vehicle type whether the summary is ready, and
 * publishes that flag to loadingFlow.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameData
import kotlinx.coroutines.flow.update
import messages.VehicleType

/** Refreshes the frame data and whether the summary is ready. */
class SummaryRefreshContinuation(private val model: FlightSummaryViewModel) {
  suspend operator fun invoke() {
    val frame = model.frameController?.loadFrameConfig()
    // A null frame is written as well, which replaces any earlier value.
    model.frameDataFlow.update { frame }
    // Fixed-wing vehicles only need some frame data in frameDataState. Every other type, including
    // a null vehicle type, also needs a defined frame class.
    val ready =
        if (model.parameterController?.vehicleType == VehicleType.FixedWing) {
          model.frameDataState.value != null
        } else {
          (model.frameDataState.value as FrameData?)?.frameClass?.hasDefined() == true
        }
    model.loadingFlow.update { ready }
  }
}
