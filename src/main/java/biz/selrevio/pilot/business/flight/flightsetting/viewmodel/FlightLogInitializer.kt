/*
 * A factory function object that creates a new FlightLogHeartbeatListener bound to the given view
 * model each time it is called.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

class FlightLogInitializer(private val viewModel: FlightLogViewModel) : () -> FlightLogHeartbeatListener {
    override fun invoke(): FlightLogHeartbeatListener {
        return FlightLogHeartbeatListener(viewModel)
    }
}
