/*
 * Reacts to connection changes: each true value refreshes the view model's parameterController,
 * while false values leave it as it was.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
    private val model: TiltViewModel
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // A null flyController yields null, which then clears parameterController.
            val parameter = (model.flyControlRepository as MavFlyControlRepository).flyController?.parameter
            model.parameterController = parameter
        }
    }
}
