package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class CollectTiltMissionName(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every emitted name goes to TiltMissionNameCollector.
     */
    suspend fun start() {
        viewModel.missionNameFlow
            .collect(TiltMissionNameCollector(viewModel))
    }


}
