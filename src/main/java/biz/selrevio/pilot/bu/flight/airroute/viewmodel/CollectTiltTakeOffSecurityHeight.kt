package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class CollectTiltTakeOffSecurityHeight(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every height goes to TiltTakeOffSecurityHeightCollector.
     */
    suspend fun start() {
        viewModel._takeOffSecurityHeight
            .collect(TiltTakeOffSecurityHeightCollector(viewModel))
    }


}
