package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class TiltViewModel3_2(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every emitted name goes to TiltViewModel3_2_1.
     */
    suspend fun start() {
        viewModel.missionNameFlow
            .collect(TiltViewModel3_2_1(viewModel))
    }


}
