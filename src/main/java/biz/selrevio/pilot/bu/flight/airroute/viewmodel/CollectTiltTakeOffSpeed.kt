package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class CollectTiltTakeOffSpeed(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every take-off speed goes to TiltTakeOffSpeedCollector.
     */
    suspend fun start() {
        viewModel._takeOffSpeed
            .collect(TiltTakeOffSpeedCollector(viewModel))
    }


}
