package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class TiltViewModel3_15(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every preference string goes to TiltViewModel3_15_1.
     */
    suspend fun start() {
        viewModel.userPreferencesRepository.stringValueFlow
            .collect( TiltViewModel3_15_1(viewModel) )
    }


}
