/*
 * Maps success or failure phrases in a Statustext message, ignoring case, onto the clearableState
 * of every calibration listener. The two checks run independently, so text containing both phrases
 * leaves the flow false because the failure update runs second.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlListener
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.common.Statustext as StatusTextMessage
import kotlinx.coroutines.flow.update

object CalibrationSuccessHandler {

    fun handle(mavMessage: MavMessage<*>, commandController: CommandController) {
        // Lowercasing makes the match ignore case, so "Calibration Successful" also counts.
        if ((mavMessage as StatusTextMessage).text.lowercase().contains("calibration successful")) {
            commandController.calibrationListeners.forEach {
                (it as FlightControlListener).viewModel.clearableState.update { true }
            }
        }

        if ((mavMessage as StatusTextMessage).text.lowercase().contains("calibration failed")) {
            commandController.calibrationListeners.forEach {
                (it as FlightControlListener).viewModel.clearableState.update { false }
            }
        }
    }
}
