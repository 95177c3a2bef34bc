package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class TiltViewModel3_6(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every route speed goes to TiltViewModel3_6_1.
     */
    suspend fun start() {
        viewModel._routeSpeed
            .collect(TiltViewModel3_6_1(viewModel))
    }


}
