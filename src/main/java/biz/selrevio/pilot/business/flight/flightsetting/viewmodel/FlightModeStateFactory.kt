/*
 * Supplies a fresh FlightModeEventHandler for the held view model each time it is invoked.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

class FlightModeStateFactory(private val viewModel: FlightModeViewModel) : () -> FlightModeEventHandler {
    override fun invoke(): FlightModeEventHandler {
        return FlightModeEventHandler(viewModel)
    }
}
