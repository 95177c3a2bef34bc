/*
 * Logs the view model's current stage name on each stage emission and changes no state.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2

internal class BevelRouteStageCollector(private val viewModel: BevelRouteViewModel): FlowCollector<BevelRouteStage> {
    override suspend fun emit(value: BevelRouteStage) {
        Log2.debug("_bevelRouteStage: ${viewModel._bevelRouteStage.value.name}", "awdnawidawd")
    }
}
