package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal class CollectTiltSurveyCamera(private val viewModel : TiltViewModel) {

    /**
     * Suspends while collecting; every camera value goes to TiltSurveyCameraCollector.
     */
    suspend fun start() {
        viewModel._surveyCamera
            .collect(TiltSurveyCameraCollector(viewModel))
    }


}
