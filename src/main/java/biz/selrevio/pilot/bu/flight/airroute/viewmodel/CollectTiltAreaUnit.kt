package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class CollectTiltAreaUnit(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every stored area unit index goes to TiltAreaUnitCollector.
     */
    suspend fun start() {
        viewModel.userPreferencesRepository.stringValueFlow
            .collect( TiltAreaUnitCollector(viewModel) )
    }


}
