/*
 * Writes each emitted name onto the view model's current mission and logs it; names emitted while
 * no mission is set are dropped without logging.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2

internal class TiltMissionNameCollector(private val viewModel : TiltViewModel) : FlowCollector<String> {

    override suspend fun emit(name : String) {
        if ( viewModel.currentMission != null ) {
            viewModel.currentMission!!.name = name
            Log2.debug("name: ${viewModel.currentMission?.name}", "TiltViewModel")
        }
    }

}
