package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class TiltViewModel3_4(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every height goes to TiltViewModel3_4_1.
     */
    suspend fun start() {
        viewModel._takeOffSecurityHeight
            .collect(TiltViewModel3_4_1(viewModel))
    }


}
