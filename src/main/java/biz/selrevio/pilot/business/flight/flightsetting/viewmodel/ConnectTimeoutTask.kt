package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

/**
 * Written for the rebuild (missing from the first commit): the Bluetooth connect timeout. Run when
 * the wait for a connection ends; a connection still pending then counts as failed.
 */
class ConnectTimeoutTask(
    private val viewModel: FlightControlSettingViewModel,
) : Runnable {
    override fun run() {
        if (viewModel._isConnecting.value) {
            viewModel._isConnecting.value = false
            viewModel._connectResult.value = false
        }
    }
}
