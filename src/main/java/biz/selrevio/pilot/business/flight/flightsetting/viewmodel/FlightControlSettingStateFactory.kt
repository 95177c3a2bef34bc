/*
 * Each invoke creates a new FlightControlSettingHolder bound to the same view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

class FlightControlSettingStateFactory(private val viewModel: FlightControlSettingViewModel)
    : () -> FlightControlSettingHolder {

    override fun invoke() = FlightControlSettingHolder(viewModel)
}
