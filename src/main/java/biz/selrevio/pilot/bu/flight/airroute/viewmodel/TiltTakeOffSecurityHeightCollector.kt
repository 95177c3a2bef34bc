/*
 * Writes each emitted value to the current mission config's takeOffSecurityHeight; values arriving
 * with no mission set are not stored, though they are still logged.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2

internal class TiltTakeOffSecurityHeightCollector(private val viewModel : TiltViewModel) : FlowCollector<Float> {

    override suspend fun emit(d : Float) {
        if ( viewModel.currentMission != null )
            viewModel.currentMission!!.config.takeOffSecurityHeight = d
        Log2.debug("height: $d", "TiltViewModel")
    }

}
