/*
 * Copies each emitted survey camera's cameraInfo onto the current mission's TiltRoute, skipping
 * the write when no mission is set.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2

internal class TiltSurveyCameraCollector(private val viewModel : TiltViewModel) : FlowCollector<SurveyCameraParameter?> {

    override suspend fun emit(camera : SurveyCameraParameter?) {
        if ( viewModel.currentMission != null ) {
            val route = viewModel.currentMission!!.route as TiltRoute
            // A null emission sets surveyCameraInfo to null, clearing any earlier camera.
            route.surveyCameraInfo = camera?.cameraInfo
        }
        Log2.debug("camera: $camera", "TiltViewModel")
    }

}
