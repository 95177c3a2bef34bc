/*
 * Feeds a flow collector the fly controller's storage status flow when given true, and a single
 * null otherwise, so the value switches storage monitoring on or off.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ConditionalStorageFlowCollector(private val viewModel: FlyControlViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Boolean) {
        // emitAll suspends until the chosen flow ends. The repository must be a
        // MavFlyControlRepository or the cast throws. A missing controller or storage also emits
        // one null.
        collector.emitAll(
            if (value) {
                ((viewModel.flyControlRepository as MavFlyControlRepository)
                    .getFlyController() as FlyController?)?.storage?.statusFlow ?: flowOf(null)
            } else {
                flowOf(null)
            }
        )
    }
}
