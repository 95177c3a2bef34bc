/*
 * Asks the frame controller for its configuration and publishes the result to frameTypeFlow.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

/** Loads frame configuration from the flight controller. */
class FrameTypeLoadContinuation(private val model: FlightFrameTypeViewModel) {
  suspend operator fun invoke() {
    val controller = model.frameController ?: return
    // A null configuration leaves the flow's previous frame in place.
    controller.loadFrameConfig()?.let { frame ->
      model.frameTypeFlow.update { frame }
    }
  }
}
