/*
 * Stores each emitted value as the current mission config's takeOffSpeed when a mission is set,
 * and logs it in every case.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2

internal class TiltTakeOffSpeedCollector(private val viewModel : TiltViewModel) : FlowCollector<Float> {

    override suspend fun emit(d : Float) {
        if ( viewModel.currentMission != null )
            viewModel.currentMission!!.config.takeOffSpeed = d
        Log2.debug("takeOff: $d", "TiltViewModel")
    }

}
