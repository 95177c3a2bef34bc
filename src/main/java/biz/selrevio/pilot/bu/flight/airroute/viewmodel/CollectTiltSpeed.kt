package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class CollectTiltSpeed(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every tilt speed goes to TiltSpeedCollector.
     */
    suspend fun start() {
        viewModel._tiltRouteSpeed
            .collect(TiltSpeedCollector(viewModel))
    }


}
