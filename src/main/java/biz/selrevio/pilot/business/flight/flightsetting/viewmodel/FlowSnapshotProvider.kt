/*
 * Hands out the view model's initState as a read-only StateFlow, so callers can observe it but not
 * set it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FlowSnapshotProvider(
    private val viewModel: FlightControlSettingViewModel
) : Function0<StateFlow<Any?>> {

    override fun invoke(): StateFlow<Any?> {
        return viewModel.initState.asStateFlow()
    }
}
