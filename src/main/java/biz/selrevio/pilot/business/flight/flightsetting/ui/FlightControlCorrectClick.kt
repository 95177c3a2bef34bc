/*
 * Click handler that starts compass calibration on the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * Handles "Correct" button click: starts calibration in the view model.
 */
class FlightControlCorrectClick(
    private val viewModel: FlightControlSettingViewModel,
    private val showCorrectBtn: MutableState<Boolean>,
    private val showCorrectProgress: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // A new CorrectButtonStateSetter over the two button states is built on every click; this
        // handler itself never writes showCorrectBtn or showCorrectProgress.
        viewModel.calibrateCompass(CorrectButtonStateSetter(showCorrectBtn, showCorrectProgress), true)
    }
}
