/*
 * Refreshes the flight logs only when the armed state reads false at the moment of the call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogViewModel

suspend fun ArmedCheckCoroutine(viewModel: FlightLogViewModel, armed: State<Boolean>) {
    if (!(armed.value)) {
        viewModel.refreshLogs()
    }
}
