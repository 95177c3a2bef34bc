/*
 * Sets each emitted speed as the current mission config's globalTransitionalSpeed, calling
 * computeExpectTime on the view model just before; with no mission only the log runs.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2

internal class TiltTransitionalSpeedCollector(private val viewModel : TiltViewModel) : FlowCollector<Float> {

    override suspend fun emit(speed : Float) {
        if ( viewModel.currentMission != null ) {
            viewModel.computeExpectTime()
            viewModel.currentMission!!.config.globalTransitionalSpeed = speed
        }
        Log2.debug("_routeSpeed: $speed", "TiltViewModel")
    }

}
