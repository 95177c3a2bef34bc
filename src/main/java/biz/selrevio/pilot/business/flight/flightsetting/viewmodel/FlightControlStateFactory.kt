/*
 * Function object that returns a new FlightControlSettingListener bound to the same view model on
 * each call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

class FlightControlStateFactory(private val viewModel: FlightControlSettingViewModel) : () -> FlightControlSettingListener {
    override fun invoke(): FlightControlSettingListener {
        return FlightControlSettingListener(viewModel)
    }
}
