/*
 * Suspending effect that asks the view model to refresh its flight modes, returning when that call
 * returns.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeViewModel

internal suspend fun FlightModeRefreshEffect(
    viewModel: FlightModeViewModel,
) {
    viewModel.refreshFlightModes()
}
