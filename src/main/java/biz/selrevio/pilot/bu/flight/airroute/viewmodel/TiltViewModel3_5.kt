package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class TiltViewModel3_5(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every tilt speed goes to TiltViewModel3_5_1.
     */
    suspend fun start() {
        viewModel._tiltRouteSpeed
            .collect(TiltViewModel3_5_1(viewModel))
    }


}
