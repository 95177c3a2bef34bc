package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class TiltViewModel3_3(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every camera value goes to TiltViewModel3_3_1.
     */
    suspend fun start() {
        viewModel._surveyCamera
            .collect(TiltViewModel3_3_1(viewModel))
    }


}
