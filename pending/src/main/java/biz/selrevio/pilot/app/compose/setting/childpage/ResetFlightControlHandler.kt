/*
 * Wraps a flight-control reset as a no-argument callback for the UI.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ResetFlightControlAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ResetFlightControlHandler(private val viewModel: FlightControlSettingViewModel) :
    () -> Unit {
    override fun invoke() {
        // Running in viewModelScope ties the job to the view model's lifetime, and Dispatchers.IO
        // keeps the reset off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ResetFlightControlAction(viewModel, null))
    }
}
