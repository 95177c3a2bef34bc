/*
 * Applies each emitted speed as the tiltSpeed of the current mission's TiltRoute, calling
 * computeExpectTime on the view model first; the debug log runs whether or not a mission is set.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2

internal class TiltSpeedCollector(private val viewModel : TiltViewModel) : FlowCollector<Float> {

    override suspend fun emit(d : Float) {
        if ( viewModel.currentMission != null ) {
            viewModel.computeExpectTime()
            (viewModel.currentMission!!.route as TiltRoute).tiltSpeed = d
        }
        Log2.debug("tiltSpeed: $d", "TiltViewModel")
    }

}
