package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class TiltViewModel3_7(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every take-off speed goes to TiltViewModel3_7_1.
     */
    suspend fun start() {
        viewModel._takeOffSpeed
            .collect(TiltViewModel3_7_1(viewModel))
    }


}
