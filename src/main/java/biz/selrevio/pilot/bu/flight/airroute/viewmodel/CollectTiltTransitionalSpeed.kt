package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class CollectTiltTransitionalSpeed(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every route speed goes to TiltTransitionalSpeedCollector.
     */
    suspend fun start() {
        viewModel._routeSpeed
            .collect(TiltTransitionalSpeedCollector(viewModel))
    }


}
